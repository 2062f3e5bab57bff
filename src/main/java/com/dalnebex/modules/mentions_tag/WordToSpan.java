package com.dalnebex.modules.mentions_tag;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Turns the #tags, @mentions and web links of a text into coloured, clickable spans and puts the
 * result into a TextView. A click reports the kind (TAG, MENTION or URL) and the matched text
 * ("#tag", "@name", the link) to the ClickListener.
 */
public class WordToSpan {

    public static final String TAG = "tag";
    public static final String MENTION = "mention";
    public static final String URL = "url";

    public interface ClickListener {
        void onClick(String type, String text);
    }

    private static final Pattern URL_PATTERN =
            Pattern.compile("(?i)\\b(?:https?://|www\\.)[^\\s<>\"]+[^\\s<>\".,;:!?)\\]]");
    private static final Pattern TAG_PATTERN = Pattern.compile("#[\\p{L}\\p{N}_]+");
    private static final Pattern MENTION_PATTERN = Pattern.compile("@[A-Za-z0-9._]+");

    private int color = Color.BLUE;
    private boolean boldTag = false;
    private boolean boldUrl = true;
    private String text;
    private List<String> mentions;
    private boolean onlyListedMentions;
    private int boldPrefixLength;
    private ClickListener clickListener;

    public WordToSpan setColorAll(int color) {
        this.color = color;
        return this;
    }

    public WordToSpan setBoldTAG(boolean bold) {
        this.boldTag = bold;
        return this;
    }

    public WordToSpan setBoldURL(boolean bold) {
        this.boldUrl = bold;
        return this;
    }

    /**
     * text replaces the TextView's own text. With onlyListedMentions and a non-null mentions list,
     * only @names found in that list (the users the server resolved) become mention spans;
     * otherwise every @name does. The first boldPrefixLength characters (a leading username) are
     * bold and never linked.
     */
    public WordToSpan setLink(String text, List<String> mentions, boolean onlyListedMentions,
                              int boldPrefixLength) {
        this.text = text;
        this.mentions = mentions;
        this.onlyListedMentions = onlyListedMentions;
        this.boldPrefixLength = boldPrefixLength;
        return this;
    }

    /**
     * Spans the text given to setLink, or else the view's current text, and shows it in view.
     */
    public WordToSpan into(TextView view) {
        String source = text != null ? text : String.valueOf(view.getText());
        SpannableString spannable = new SpannableString(source);
        int prefix = Math.max(0, Math.min(boldPrefixLength, source.length()));
        if (prefix > 0) {
            spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, prefix, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        List<int[]> taken = new ArrayList<>();
        boolean linked = false;
        linked |= span(spannable, URL_PATTERN, URL, boldUrl, prefix, taken);
        linked |= span(spannable, TAG_PATTERN, TAG, boldTag, prefix, taken);
        linked |= span(spannable, MENTION_PATTERN, MENTION, true, prefix, taken);
        view.setText(spannable);
        if (linked) {
            view.setMovementMethod(LinkMovementMethod.getInstance());
        }
        return this;
    }

    public WordToSpan setClickListener(ClickListener listener) {
        this.clickListener = listener;
        return this;
    }

    private boolean span(SpannableString spannable, Pattern pattern, final String type, boolean bold,
                         int prefix, List<int[]> taken) {
        boolean any = false;
        Matcher m = pattern.matcher(spannable);
        while (m.find()) {
            int start = m.start();
            int end = m.end();
            if (start < prefix || overlaps(taken, start, end)) continue;
            // A tag or mention must start a word ("a#b" and "me@mail.com" are not matched).
            if (!type.equals(URL) && start > 0 && isWordChar(spannable.charAt(start - 1))) continue;
            String word = spannable.subSequence(start, end).toString();
            if (type.equals(MENTION)) {
                while (word.endsWith(".")) {
                    word = word.substring(0, word.length() - 1);
                    end--;
                }
                if (word.length() < 2 || !mentionAllowed(word.substring(1))) continue;
            }
            final String content = type.equals(URL) && !word.contains("://") ? "http://" + word : word;
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (clickListener != null) clickListener.onClick(type, content);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(color);
                    ds.setUnderlineText(false);
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (bold) {
                spannable.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            taken.add(new int[]{start, end});
            any = true;
        }
        return any;
    }

    private boolean mentionAllowed(String name) {
        if (!onlyListedMentions || mentions == null) return true;
        for (String m : mentions) {
            if (m != null && m.toLowerCase(Locale.ROOT).equals(name.toLowerCase(Locale.ROOT))) return true;
        }
        return false;
    }

    private static boolean overlaps(List<int[]> taken, int start, int end) {
        for (int[] r : taken) {
            if (start < r[1] && end > r[0]) return true;
        }
        return false;
    }

    private static boolean isWordChar(char c) {
        return Character.isLetterOrDigit(c) || c == '_';
    }
}
