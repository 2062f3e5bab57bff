package com.dalnebex.utils

import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Compares the installed version with the versions the server announces and asks the user to
 * update when needed.
 */
object CheckVersionUtility {

    /**
     * Below minSupportVersion: a dialog that cannot be dismissed, whose button opens the store.
     * Below latestVersion only: a dialog that offers the store or "Later". Otherwise nothing.
     * Versions are compared number by number ("1.0.33" < "1.0.100"); a missing or unreadable
     * version never asks for an update. Needs an Activity context to show the dialog.
     */
    @JvmStatic
    fun doVersionCheck(context: Context?, latestVersion: String?, minSupportVersion: String?) {
        val activity = context as? Activity ?: return
        if (activity.isFinishing) return
        val installed = installedVersion(activity) ?: return
        when {
            isOlder(installed, minSupportVersion) -> showUpdateDialog(activity, force = true)
            isOlder(installed, latestVersion) -> showUpdateDialog(activity, force = false)
        }
    }

    /**
     * True when version is older than required; false when either is missing or unreadable.
     */
    private fun isOlder(version: String?, required: String?): Boolean {
        val have = parse(version) ?: return false
        val need = parse(required) ?: return false
        for (i in 0 until maxOf(have.size, need.size)) {
            val a = have.getOrElse(i) { 0 }
            val b = need.getOrElse(i) { 0 }
            if (a != b) return a < b
        }
        return false
    }

    private fun parse(version: String?): List<Int>? {
        if (version.isNullOrBlank()) return null
        val parts = version.trim().split('.').map { part -> part.takeWhile { it.isDigit() } }
        if (parts.any { it.isEmpty() }) return null
        return parts.map { it.toIntOrNull() ?: return null }
    }

    private fun installedVersion(context: Context): String? = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName
    } catch (e: Exception) {
        null
    }

    private fun showUpdateDialog(activity: Activity, force: Boolean) {
        val builder = AlertDialog.Builder(activity)
            .setTitle("Update available")
            .setMessage(
                if (force) "This version is no longer supported. Please update the app to continue."
                else "A new version of the app is available."
            )
            .setCancelable(!force)
            .setPositiveButton("Update") { _, _ ->
                openStore(activity)
                if (force) activity.finish()
            }
        if (!force) builder.setNegativeButton("Later") { dialog, _ -> dialog.dismiss() }
        builder.show()
    }

    private fun openStore(activity: Activity) {
        val packageName = activity.packageName
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            try {
                activity.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
                )
            } catch (ignored: ActivityNotFoundException) {
            }
        }
    }
}
