// Stand-in for play-services-maps 17 (its map needs Google Play services, absent here): a camera move for GoogleMap.moveCamera.
package com.google.android.gms.maps;

/** The stand-in map lists every marker, so a camera move carries nothing it could use. */
public final class CameraUpdate {
    CameraUpdate() {
    }
}
