@file:JvmName("ScanQrActKt")

package com.dalnebex.modules.qrcode

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast

import androidx.core.content.ContextCompat

fun openWebPage(url: String, context: Context) {

    val webpage: Uri = Uri.parse(url)

    val hasValidScheme: Boolean = url.startsWith("http://")
        .or(url.startsWith("https://"))

    val UrlPageUri: Uri = if (hasValidScheme) {
        webpage
    } else {
        Uri.parse("http://$url")
    }

    val intent = Intent(Intent.ACTION_VIEW, UrlPageUri)
    // resolveActivity returns null when no installed activity handles the intent. Checking first
    // avoids starting an intent that nothing can receive.
    if (intent.resolveActivity(context.packageManager) != null) {
        ContextCompat.startActivity(context, intent, null)
    } else {
        Toast.makeText(context, "Invalid...Please use valid QR Code", Toast.LENGTH_SHORT).show()
    }
}
