/*
 * A single shared Play services failure listener that logs each exception as a warning.
 */
package com.dalnebex.modules.home

import android.util.Log

import com.google.android.gms.tasks.OnFailureListener

object DeepLinkFailureListener: OnFailureListener {
    override fun onFailure(e: Exception) {
        Log.w("Sib deep link>", "getDynamicLink:onFailure", e)
    }
}
