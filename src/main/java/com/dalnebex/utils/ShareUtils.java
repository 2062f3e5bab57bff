/*
 * Sends a post's text and link to a given social app, falling back to a web page or the system
 * share sheet when that app is missing. It also formats card numbers as they are typed. Each share
 * method checks the package with isInstalled and builds its text with join. It then hands an
 * ACTION_SEND intent to startShare or a link to openWeb. Both end in launch, which turns a missing
 * handler into a toast instead of an exception. applyCardFormat attaches a TextWatcher that
 * rewrites the field through formatCardNumber.
 */
package com.dalnebex.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

/**
 * Sharing a post's link to social apps, and card number formatting.
 */
public class ShareUtils {

    private static final String FACEBOOK_PACKAGE = "com.facebook.katana";
    private static final String TWITTER_PACKAGE = "com.twitter.android";
    private static final String INSTAGRAM_PACKAGE = "com.instagram.android";

    /**
     * Shares text and url to the Facebook app when it is installed, otherwise opens Facebook's web
     * share page for url.
     */
    public static void shareFacebook(Context context, String text, String url) {
        if (context == null) {
            return;
        }
        // join trims its result, so a null or empty text leaves just the url with no leading
        // space.
        String body = join(text, url);
        if (isInstalled(context, FACEBOOK_PACKAGE)) {
            startShare(context, FACEBOOK_PACKAGE, body);
        } else {
            // Only the url goes to the web fallback; a null url becomes an empty parameter.
            openWeb(context, "https://www.facebook.com/sharer/sharer.php?u=" + Uri.encode(nonNull(url)));
        }
    }

    /**
     * Shares a tweet with text and url (and via account and comma-separated hashtags, when not
     * empty) to the Twitter app when installed, otherwise through Twitter's web intent page.
     */
    public static void shareTwitter(Context context, String text, String url, String via, String hashtags) {
        if (context == null) {
            return;
        }
        if (isInstalled(context, TWITTER_PACKAGE)) {
            StringBuilder body = new StringBuilder(join(text, url));
            if (!isEmpty(via)) {
                body.append(" via @").append(via);
            }
            if (!isEmpty(hashtags)) {
                // Example: hashtags " a, ,b" appends " #a #b"; each piece is trimmed and blank
                // pieces between commas are skipped.
                for (String tag : hashtags.split(",")) {
                    if (!tag.trim().isEmpty()) {
                        body.append(" #").append(tag.trim());
                    }
                }
            }
            // The final trim matters when text and url are both empty, where the body would
            // otherwise begin with the space before "via" or the first tag.
            startShare(context, TWITTER_PACKAGE, body.toString().trim());
        } else {
            // On the web path each non-empty value becomes its own encoded query pair, and
            // hashtags stay one comma-separated value. With every value empty the link ends in a
            // bare "?".
            List<String> query = new ArrayList<>();
            if (!isEmpty(text)) {
                query.add("text=" + Uri.encode(text));
            }
            if (!isEmpty(url)) {
                query.add("url=" + Uri.encode(url));
            }
            if (!isEmpty(via)) {
                query.add("via=" + Uri.encode(via));
            }
            if (!isEmpty(hashtags)) {
                query.add("hashtags=" + Uri.encode(hashtags));
            }
            openWeb(context, "https://twitter.com/intent/tweet?" + android.text.TextUtils.join("&", query));
        }
    }

    /**
     * Shares url to the Instagram app when installed, otherwise offers the system share sheet.
     */
    public static void shareInstagram(Context context, String url) {
        if (context == null) {
            return;
        }
        if (isInstalled(context, INSTAGRAM_PACKAGE)) {
            startShare(context, INSTAGRAM_PACKAGE, nonNull(url));
        } else {
            // A null package makes startShare wrap the intent in a chooser, so the user picks any
            // app that takes plain text.
            startShare(context, null, nonNull(url));
        }
    }

    /**
     * Groups the digits typed into editText in fours ("4111 1111 1111 1111"), up to 19 digits.
     * Anything else typed is dropped, so the text holds only digits and the separating spaces.
     */
    public static void applyCardFormat(final EditText editText) {
        if (editText == null) {
            return;
        }
        // 19 digits plus the 4 spaces formatCardNumber puts between five groups gives 23
        // characters.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(19 + 4)});
        editText.addTextChangedListener(new TextWatcher() {
            private boolean formatting;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The replace below calls this watcher again from inside itself; the flag makes
                // that nested call return at once. The equals check skips a rewrite when the text
                // is already formatted.
                if (formatting) {
                    return;
                }
                String formatted = formatCardNumber(s.toString());
                if (!formatted.equals(s.toString())) {
                    formatting = true;
                    s.replace(0, s.length(), formatted);
                    formatting = false;
                }
            }
        });
    }

    /**
     * "4111111111111111" gives "4111 1111 1111 1111"; non-digits are dropped, and digits past 19.
     */
    static String formatCardNumber(String input) {
        StringBuilder digits = new StringBuilder();
        // Collection stops at 19 digits, so further typed digits are dropped rather than shifting
        // the groups.
        for (int i = 0; i < input.length() && digits.length() < 19; i++) {
            char c = input.charAt(i);
            if (c >= '0' && c <= '9') {
                digits.append(c);
            }
        }
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            // A space goes before every fourth digit after the first group: "123456" gets its
            // space at i = 4, giving "1234 56".
            if (i > 0 && i % 4 == 0) {
                out.append(' ');
            }
            out.append(digits.charAt(i));
        }
        return out.toString();
    }

    private static void startShare(Context context, String packageName, String body) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, body);
        if (packageName != null) {
            intent.setPackage(packageName);
        }
        // With a package the intent goes straight to that app; without one it goes through an
        // untitled chooser.
        launch(context, packageName != null ? intent : Intent.createChooser(intent, null), "No app can share this");
    }

    private static void openWeb(Context context, String url) {
        launch(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)), "No browser found");
    }

    /**
     * Starts intent (in a new task when context is no activity), or toasts notFound when no app
     * takes it.
     */
    private static void launch(Context context, Intent intent, String notFound) {
        // The platform needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is
        // not an activity.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, notFound, Toast.LENGTH_SHORT).show();
        }
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            // Flags 0 asks for no extra details; only whether the lookup throws
            // NameNotFoundException matters.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static String join(String text, String url) {
        return (nonNull(text) + " " + nonNull(url)).trim();
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    private static boolean isEmpty(String s) {
        // Whitespace-only counts as empty, so a via of "  " adds nothing.
        return s == null || s.trim().isEmpty();
    }
}
