// Stand-in for ARCore-Location (not served): camera and fine-location permission helpers for the AR screen.
package uk.co.appoly.arcorelocation.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/** The AR screen needs the camera and fine location. */
public final class ARLocationPermissionHelper {

    private static final String[] PERMISSIONS = {
            Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION
    };
    private static final int REQUEST_CODE = 0;

    private ARLocationPermissionHelper() {
    }

    /** Whether both permissions are granted. */
    public static boolean hasPermission(Activity activity) {
        for (String p : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Asks for both permissions; the answer arrives in onRequestPermissionsResult. */
    public static void requestPermission(Activity activity) {
        ActivityCompat.requestPermissions(activity, PERMISSIONS, REQUEST_CODE);
    }

    /** Whether the system suggests explaining either permission before asking again. */
    public static boolean shouldShowRequestPermissionRationale(Activity activity) {
        for (String p : PERMISSIONS) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, p)) {
                return true;
            }
        }
        return false;
    }

    /** Opens this app's page in the system settings, where permissions can be granted. */
    public static void launchPermissionSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
