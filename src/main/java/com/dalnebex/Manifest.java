/*
 * Holds the permission name for flashlight access as a constant.
 */
package com.dalnebex;

public final class Manifest {
    public static final class permission {
        public static final String FLASHLIGHT = "android.permission.FLASHLIGHT";
    }
}
