package com.dalnebex.modules.ar

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.widget.Toast

import com.google.ar.core.ArCoreApk
import com.google.ar.core.Config
import com.google.ar.core.Session
import com.google.ar.core.exceptions.UnavailableApkTooOldException
import com.google.ar.core.exceptions.UnavailableArcoreNotInstalledException
import com.google.ar.core.exceptions.UnavailableDeviceNotCompatibleException
import com.google.ar.core.exceptions.UnavailableException
import com.google.ar.core.exceptions.UnavailableSdkTooOldException

import uk.co.appoly.arcorelocation.utils.ARLocationPermissionHelper

object ArUtils {

    private const val TAG = "ArUtils"

    /**
     * Displays an error [errorMsg] in [context] and logs the error as well as
     * the exception [problem], if specified, in a centered Toast.
     *
     * @param context: Context through which the error and exception are displayed.
     * @param errorMsg: The message indicating a brief description of the error.
     * @param problem: The exception object to show. Can be 'null' as well.
     *
     */
    fun displayError(context: Context, errorMsg: String, problem: Throwable?) {
        // Define tag and message
        val className = context.javaClass.simpleName
        var toastText = errorMsg

        // Check if problem is available
        if (problem != null && problem.message != null) {
            Log.e(className, errorMsg, problem)
            // The exception text is appended only when it exists, for example "Camera failed:
            // timeout".
            toastText += ": ${problem.message}"
        } else if (problem != null) {
            Log.e(className, errorMsg, problem)
        } else {
            Log.e(className, errorMsg)
        }

        // Show prepared log message to user
        Handler(Looper.getMainLooper()).post {
            // Toasts need a Looper thread, so posting to the main looper lets callers report
            // errors from any thread.
            val toast = Toast.makeText(context, toastText, Toast.LENGTH_LONG)

            // Place in screen center
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.show()
        }
    }

    /**
     * Configure an AR session
     *
     * @param activity Recording activity.
     * @param installRequested Whether an ARCore install has already been requested.
     * @return The configured AR session, or null if an install was requested
     * or the permission is missing.
     */
    @Throws(UnavailableException::class)
    fun createArSession(activity: Activity, installRequested: Boolean): Session? {
        var session: Session? = null

        // Without the permission, null is returned and ARCore is never touched.
        if (ARLocationPermissionHelper.hasPermission(activity)) {
            // Once an install has been requested, false is passed so ARCore does not prompt the
            // user again.
            val installStatus =
                ArCoreApk.getInstance().requestInstall(activity, !installRequested)
            when (installStatus) {
                // The install flow leaves this activity, so null is returned. The caller retries
                // later with installRequested set to true.
                ArCoreApk.InstallStatus.INSTALL_REQUESTED -> {
                    return session
                }
                else -> {
                    // Create the session
                    session = Session(activity)
                    // Specify the configuration of ARCore session
                    val config = Config(session)
                    // update() returns the newest camera image straight away instead of waiting
                    // for a new frame.
                    config.updateMode = Config.UpdateMode.LATEST_CAMERA_IMAGE
                    // Planes are not detected, which saves that work on every frame.
                    config.planeFindingMode = Config.PlaneFindingMode.DISABLED
                    // Configure the session
                    session.configure(config)
                }
            }
        }

        return session
    }

    fun handleSessionException(
        activity: Activity, sessionException: UnavailableException
    ) {
        // Known failures map to a hint the user can act on. Any other subclass is logged and gets
        // a generic message.
        val message: String? = when (sessionException) {
            is UnavailableArcoreNotInstalledException -> "Please install ARCore"
            is UnavailableApkTooOldException -> "Please update ARCore"
            is UnavailableSdkTooOldException -> "Please update this app"
            is UnavailableDeviceNotCompatibleException -> "This device does not support AR"
            else -> {
                Log.e(TAG, "Exception: ${sessionException.message}")
                "Failed to create AR session"
            }
        }
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
    }
}
