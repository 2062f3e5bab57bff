// Stand-in for play-services-maps 17 (its map needs Google Play services, absent here): a marker on a GoogleMap.
package com.google.android.gms.maps.model;

public final class Marker {
    private final String title;
    private final String snippet;
    private Object tag;

    public Marker(MarkerOptions options) {
        if (options.getPosition() == null) throw new IllegalArgumentException("no position");
        this.title = options.getTitle();
        this.snippet = options.getSnippet();
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }
}
