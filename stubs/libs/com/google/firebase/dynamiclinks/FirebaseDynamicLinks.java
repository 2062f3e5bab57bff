// Stand-in for Firebase Dynamic Links (served 18.0.0 does not fit the ktx calls): builds links locally and reads deep links from intents.
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/** Builds dynamic links locally and extracts the deep link of an opened one. No server is used. */
public class FirebaseDynamicLinks {

    private static final FirebaseDynamicLinks INSTANCE = new FirebaseDynamicLinks();

    FirebaseDynamicLinks() {
    }

    public static FirebaseDynamicLinks getInstance() {
        return INSTANCE;
    }

    public DynamicLink.Builder createDynamicLink() {
        return new DynamicLink.Builder();
    }

    /**
     * Completes at once. The result is null when the intent carries no data uri; otherwise its
     * deep link is the uri's "link" query parameter when present (a dynamic link), handed back
     * with the names and values of its query form-encoded as the service does ("?referral=7 =bob"
     * comes back as "?referral=7+%3Dbob"), or the uri itself (a direct deep link).
     */
    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        Uri data = intent == null ? null : intent.getData();
        if (data == null) {
            return Tasks.forResult(null);
        }
        Uri deepLink = data;
        if (data.isHierarchical()) {
            String link = data.getQueryParameter("link");
            if (link != null && !link.isEmpty()) {
                deepLink = formEncodedQuery(Uri.parse(link));
            }
        }
        return Tasks.forResult(new PendingDynamicLinkData(deepLink));
    }

    private static Uri formEncodedQuery(Uri link) {
        String query = link.getEncodedQuery();
        if (query == null) {
            return link;
        }
        StringBuilder out = new StringBuilder();
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            out.append(out.length() == 0 ? "" : "&").append(formEncoded(eq < 0 ? pair : pair.substring(0, eq)));
            if (eq >= 0) {
                out.append('=').append(formEncoded(pair.substring(eq + 1)));
            }
        }
        return link.buildUpon().encodedQuery(out.toString()).build();
    }

    private static String formEncoded(String part) {
        try {
            return URLEncoder.encode(Uri.decode(part), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
