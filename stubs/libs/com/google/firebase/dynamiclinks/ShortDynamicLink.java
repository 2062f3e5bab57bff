// Stand-in for Firebase Dynamic Links (served 18.0.0 does not fit the ktx calls): the result of shortening a link.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

/** The shortened link; with no shortening server it is the long link itself. */
public interface ShortDynamicLink {
    Uri getShortLink();
}
