/*
 * Shared failure handler for Dynamic Link tasks that writes a debug log line and prints the
 * exception.
 */
package com.dalnebex.modules.profile

import android.util.Log

import com.google.android.gms.tasks.OnFailureListener

object DynamicLinkFailureListener : OnFailureListener {
    override fun onFailure(exception: Exception) {
        Log.d("AAA", "test1 fail")
        exception.printStackTrace()
    }
}
