package com.dalnebex.core.utils

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes

/*
 * View helpers, as extensions (view.gone()) and, where callers use that form, as plain functions
 * taking the view first (gone(view)). A null view is ignored.
 */

fun View?.visible() {
    this?.visibility = View.VISIBLE
}

@JvmName("visibleView")
fun visible(view: View?) = view.visible()

fun View?.invisible() {
    this?.visibility = View.INVISIBLE
}

fun View?.gone() {
    this?.visibility = View.GONE
}

@JvmName("goneView")
fun gone(view: View?) = view.gone()

/**
 * True only while the view's own visibility is VISIBLE; its parents are not checked.
 */
val View.isVisible: Boolean
    get() = visibility == View.VISIBLE

@JvmName("isVisibleCall")
fun View.isVisible(): Boolean = visibility == View.VISIBLE

/**
 * False for a null view.
 */
@JvmName("isVisibleView")
fun isVisible(view: View?): Boolean = view?.visibility == View.VISIBLE

/**
 * Inflates layoutRes with this group's layout params without attaching it, as adapters need for
 * their rows: `parent inflate R.layout.row` or `parent.inflate(R.layout.row)`.
 */
infix fun ViewGroup.inflate(@LayoutRes layoutRes: Int): View =
    LayoutInflater.from(context).inflate(layoutRes, this, false)

@JvmName("inflateInto")
fun inflate(parent: ViewGroup, @LayoutRes layoutRes: Int): View = parent.inflate(layoutRes)
