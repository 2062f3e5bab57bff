// Stand-in for Firebase Dynamic Links (served 18.0.0 does not fit the ktx calls): the deep link an opened dynamic link carries.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

/** The deep link taken from an opened dynamic link. */
public class PendingDynamicLinkData {

    private final Uri link;

    public PendingDynamicLinkData(Uri link) {
        this.link = link;
    }

    public Uri getLink() {
        return link;
    }
}
