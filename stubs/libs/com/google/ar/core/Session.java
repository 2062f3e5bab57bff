// Stand-in for ARCore's Session (the served ARCore 1.56.0 needs its native runtime on a device): an AR session whose creation reports the device's ARCore answer.
package com.google.ar.core;

import android.content.Context;

import com.google.ar.core.exceptions.CameraNotAvailableException;
import com.google.ar.core.exceptions.UnavailableApkTooOldException;
import com.google.ar.core.exceptions.UnavailableArcoreNotInstalledException;
import com.google.ar.core.exceptions.UnavailableDeviceNotCompatibleException;
import com.google.ar.core.exceptions.UnavailableSdkTooOldException;

/**
 * An AR session. Creating one asks ArCoreApk (the served library) about this device: it succeeds
 * only when ARCore is installed and supported, and otherwise throws the exception the real
 * session throws for that answer. There is no camera or tracking, so configure and pause change
 * nothing; a closed session cannot be resumed.
 */
public class Session {

    private boolean closed;

    public Session(Context context) throws UnavailableArcoreNotInstalledException, UnavailableApkTooOldException,
            UnavailableSdkTooOldException, UnavailableDeviceNotCompatibleException {
        ArCoreApk.Availability availability = ArCoreApk.getInstance().checkAvailability(context);
        switch (availability) {
            case SUPPORTED_INSTALLED:
                break;
            case SUPPORTED_APK_TOO_OLD:
                throw new UnavailableApkTooOldException();
            case SUPPORTED_NOT_INSTALLED:
                throw new UnavailableArcoreNotInstalledException();
            default:
                throw new UnavailableDeviceNotCompatibleException();
        }
    }

    public void configure(Config config) {
    }

    public void resume() throws CameraNotAvailableException {
        if (closed) {
            throw new IllegalStateException("Session is closed");
        }
    }

    public void pause() {
    }

    public void close() {
        closed = true;
    }
}
