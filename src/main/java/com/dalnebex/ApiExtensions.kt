/*
 * Extension helpers for the app: loading images into views through the generated Glide API, a
 * blocking bitmap download, replacing the current activity, looking up colors, and showing or
 * hiding the soft keyboard. Each function stands alone and none shares state.
 */
package com.dalnebex

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView

import androidx.annotation.RawRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import java.net.URL

/**
 * A null url does nothing and leaves the current image in place. A failed load shows the
 * placeholder avatar.
 */
fun ImageView.loadFromUrl(url: String?) {
    url?.let {
        GlideApp.with(context).load(url)
            .centerCrop()
            .error(R.drawable.dummy_ava)
            .placeholder(R.drawable.dummy_ava)
            .into(this)
    }
}

fun ImageView.loadGifResource(@RawRes rawGif: Int) {
    GlideApp.with(this)
        .asGif()
        .load(rawGif)
        .into(this)
}

fun AppCompatActivity.startActivityAndFinish(intent: Intent) {
    startActivity(intent)
    finish()
}

/**
 * Runs the network read on the calling thread. Any exception, such as a malformed URL or network
 * access rejected on the main thread, yields null. decodeStream can also return null for data it
 * cannot decode.
 */
fun loadBitmapFromUrl(imageUrl: String): Bitmap? {

    return try {
        val url = URL(imageUrl)
        url.openStream().use {
            return@use BitmapFactory.decodeStream(it)
        }
    } catch (e: Exception) {
        null
    }
}

fun Context.takeColor(colorId: Int) =  ContextCompat.getColor(this, colorId)

fun View.hideSoftKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(this.windowToken, 0)
}

fun View.showSoftKeyboard() {
    // Posting defers the focus request until the view is attached. The keyboard is shown only if
    // focus was actually granted.
    this.post {
        if (this.requestFocus()) {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}
