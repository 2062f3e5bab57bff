// Stand-in for play-services-maps 17 (its map needs Google Play services, absent here): told when the map can be used.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
