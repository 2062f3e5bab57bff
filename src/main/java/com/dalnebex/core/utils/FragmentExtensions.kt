package com.dalnebex.core.utils

import android.view.View

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

/*
 * Fragment transactions, called either on the host (activity.replaceFragment(f, id, tag, back))
 * or with the host first (replaceFragment(activity, f, id, tag, back)). With addToBackStack the
 * transaction is put on the back stack under tag, so Back undoes it. After the host has saved its
 * state the transaction is committed allowing state loss instead of throwing.
 */

/**
 * Adds fragment on top of what containerId shows. A fragment that is already added is left as it
 * is.
 */
fun FragmentActivity.addFragment(
    fragment: Fragment,
    @IdRes containerId: Int,
    tag: String? = null,
    addToBackStack: Boolean = true
) = supportFragmentManager.addNow(fragment, containerId, tag, addToBackStack)

/**
 * As FragmentActivity.addFragment. A container inside this fragment's own view is filled through
 * its child fragment manager; any other container (the activity's) through the manager this
 * fragment belongs to.
 */
fun Fragment.addFragment(
    fragment: Fragment,
    @IdRes containerId: Int,
    tag: String? = null,
    addToBackStack: Boolean = true
) = managerFor(containerId).addNow(fragment, containerId, tag, addToBackStack)

@JvmName("addFragmentFrom")
fun addFragment(
    activity: FragmentActivity,
    fragment: Fragment,
    @IdRes containerId: Int,
    tag: String?,
    addToBackStack: Boolean
) = activity.addFragment(fragment, containerId, tag, addToBackStack)

@JvmName("addFragmentFrom")
fun addFragment(
    host: Fragment,
    fragment: Fragment,
    @IdRes containerId: Int,
    tag: String?,
    addToBackStack: Boolean
) = host.addFragment(fragment, containerId, tag, addToBackStack)

/**
 * Replaces whatever containerId shows with fragment.
 */
fun FragmentActivity.replaceFragment(
    fragment: Fragment,
    @IdRes containerId: Int,
    tag: String? = null,
    addToBackStack: Boolean = false
) = supportFragmentManager.replaceNow(fragment, containerId, tag, addToBackStack)

/**
 * As FragmentActivity.replaceFragment, with the manager chosen as in Fragment.addFragment.
 */
fun Fragment.replaceFragment(
    fragment: Fragment,
    @IdRes containerId: Int,
    tag: String? = null,
    addToBackStack: Boolean = false
) = managerFor(containerId).replaceNow(fragment, containerId, tag, addToBackStack)

@JvmName("replaceFragmentFrom")
fun replaceFragment(
    activity: FragmentActivity,
    fragment: Fragment,
    @IdRes containerId: Int,
    tag: String?,
    addToBackStack: Boolean
) = activity.replaceFragment(fragment, containerId, tag, addToBackStack)

@JvmName("replaceFragmentFrom")
fun replaceFragment(
    host: Fragment,
    fragment: Fragment,
    @IdRes containerId: Int,
    tag: String?,
    addToBackStack: Boolean
) = host.replaceFragment(fragment, containerId, tag, addToBackStack)

private fun Fragment.managerFor(@IdRes containerId: Int): FragmentManager =
    if (view?.findViewById<View>(containerId) != null) childFragmentManager else parentFragmentManager

private fun FragmentManager.addNow(fragment: Fragment, containerId: Int, tag: String?, addToBackStack: Boolean) {
    if (fragment.isAdded) return
    commitTransaction(tag, addToBackStack) { add(containerId, fragment, tag) }
}

private fun FragmentManager.replaceNow(fragment: Fragment, containerId: Int, tag: String?, addToBackStack: Boolean) =
    commitTransaction(tag, addToBackStack) { replace(containerId, fragment, tag) }

private inline fun FragmentManager.commitTransaction(
    tag: String?,
    addToBackStack: Boolean,
    body: FragmentTransaction.() -> Unit
) {
    val transaction = beginTransaction()
    transaction.body()
    if (addToBackStack) transaction.addToBackStack(tag)
    if (isStateSaved) transaction.commitAllowingStateLoss() else transaction.commit()
}
