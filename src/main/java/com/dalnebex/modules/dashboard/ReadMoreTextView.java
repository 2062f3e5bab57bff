/*
 * Renders text trimmed either to a character count or to a number of laid-out lines, followed by
 * "... " and a clickable collapsed label, and expands to the full text plus an expanded label when
 * that label is tapped. Each setText call stores the raw text and buffer type, then re-renders
 * through getTrimmedText, which picks the collapsed or expanded form from readMore and trimMode.
 * Line mode needs the layout to find where the visible lines end, so a one-shot global layout
 * listener computes lineEndIndex and renders again once the view is laid out. The clickable span
 * flips readMore, re-renders and notifies an optional listener.
 */
package com.dalnebex.modules.dashboard;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.dalnebex.R;

/**
 * TextView that trims its text to a number of lines or characters and appends
 * a clickable "read more" / "read less" toggle.
 */
public class ReadMoreTextView extends AppCompatTextView {
    private static final boolean DEFAULT_SHOW_TRIM_EXPANDED_TEXT = true;
    private static final int DEFAULT_TRIM_LENGTH = 240;
    private static final int DEFAULT_TRIM_LINES = 2;
    private static final String ELLIPSIZE = "... ";
    /**
     * Marks text with fewer laid-out lines than trimLines; any lineEndIndex not above zero
     * disables line trimming.
     */
    private static final int INVALID_END_INDEX = -1;
    private static final int TRIM_MODE_LENGTH = 1;
    private static final int TRIM_MODE_LINES = 0;
    private ReadMoreClickableSpan viewMoreSpan;
    private boolean showTrimExpandedText;
    private CharSequence trimCollapsedText;
    private CharSequence trimExpandedText;
    private BufferType bufferType;
    /**
     * True means the collapsed form is shown; the span toggles it.
     */
    private boolean readMore = true;
    private int trimLength;
    /**
     * Raw text as last passed to setText; the displayed text is derived from it on every render.
     */
    private CharSequence text;
    private int trimLines;
    private int colorClickableText;
    private int trimMode;
    /**
     * Character offset just past the last visible line in line mode; it starts at 0, which leaves
     * the text untrimmed until layout has run.
     */
    private int lineEndIndex;
    private ExpandCollapseChangeListener expandCollapseChangeListener;

    public ReadMoreTextView(Context context) {
        this(context, null);
    }

    public ReadMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Attributes missing from XML fall back to 240 characters, 2 lines, line mode and showing
        // the expanded label.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ReadMoreTextView);
        this.trimLength = a.getInt(R.styleable.ReadMoreTextView_trimLength, DEFAULT_TRIM_LENGTH);
        int readMoreTextId = a.getResourceId(R.styleable.ReadMoreTextView_trimCollapsedText, R.string.read_more);
        int readLessTextId = a.getResourceId(R.styleable.ReadMoreTextView_trimExpandedText, R.string.read_less);
        trimCollapsedText = getResources().getString(readMoreTextId);
        trimExpandedText = getResources().getString(readLessTextId);
        trimLines = a.getInt(R.styleable.ReadMoreTextView_trimLines, DEFAULT_TRIM_LINES);
        colorClickableText = a.getColor(R.styleable.ReadMoreTextView_colorClickableText, ContextCompat.getColor(context, R.color.colorAccent));
        showTrimExpandedText = a.getBoolean(R.styleable.ReadMoreTextView_showTrimExpandedText, DEFAULT_SHOW_TRIM_EXPANDED_TEXT);
        trimMode = a.getInt(R.styleable.ReadMoreTextView_trimMode, TRIM_MODE_LINES);
        a.recycle();

        viewMoreSpan = new ReadMoreClickableSpan();

        // The first render happens before layout, so in line mode the text appears untrimmed until
        // the listener fires and renders again.
        onGlobalLayoutLineEndIndex();
        setText();
    }

    private void setText() {
        // LinkMovementMethod routes touches to the ClickableSpan; the transparent highlight hides
        // the tap tint.
        super.setText(getDisplayableText(), bufferType);
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(Color.TRANSPARENT);
    }

    private CharSequence getDisplayableText() {
        return getTrimmedText(text);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        this.text = text;
        bufferType = type;
        setText();
    }

    private CharSequence getTrimmedText(CharSequence text) {
        if (trimMode == TRIM_MODE_LENGTH) {
            // With trimLength 240, a 241-character text is collapsed while a 240-character text is
            // shown unchanged.
            if (text != null && text.length() > trimLength) {
                if (readMore) {
                    try {
                        return updateCollapsedText();
                    } catch (IndexOutOfBoundsException e) {
                        // Trimming failed, show the full text instead
                        return updateExpandedText();
                    }
                }
                return updateExpandedText();
            }
            return text;
        }

        if (trimMode == TRIM_MODE_LINES) {
            if (text != null && lineEndIndex > 0) {
                if (readMore) {
                    // When the text fits within trimLines lines, control falls through to the
                    // final return and the text is shown untrimmed.
                    if (getLayout().getLineCount() > trimLines) {
                        try {
                            return updateCollapsedText();
                        } catch (IndexOutOfBoundsException e) {
                            // Trimming failed, show the full text instead
                            return updateExpandedText();
                        }
                    }
                } else {
                    return updateExpandedText();
                }
            }
        }

        return text;
    }

    private CharSequence updateCollapsedText() {
        int trimEndIndex = text.length();
        switch (trimMode) {
            case TRIM_MODE_LINES:
                // Leaves room for the 4-character ellipsis, the label and one more character: with
                // lineEndIndex 80 and a 9-character label, 80 - (4 + 9 + 1) = 66 characters are
                // kept.
                trimEndIndex = lineEndIndex - (ELLIPSIZE.length() + trimCollapsedText.length() + 1);

                // Fall back to the length limit when the visible lines are too short for the suffix
                if (trimEndIndex < 0) {
                    // If this end is past the text's length, the builder below throws and the
                    // IndexOutOfBoundsException catch in getTrimmedText shows the expanded form
                    // instead.
                    trimEndIndex = trimLength + 1;
                }
                break;
            case TRIM_MODE_LENGTH:
                // Keeps trimLength + 1 characters, for example 241 for the default 240; the length
                // check in getTrimmedText ensures the text has that many.
                trimEndIndex = trimLength + 1;
                break;
        }

        SpannableStringBuilder modifiedText = new SpannableStringBuilder(text, 0, trimEndIndex).append(ELLIPSIZE).append(trimCollapsedText);
        return addClickableSpan(modifiedText, trimCollapsedText);
    }

    private CharSequence updateExpandedText() {
        if (showTrimExpandedText) {
            SpannableStringBuilder modifiedText = new SpannableStringBuilder(text, 0, text.length()).append(trimExpandedText);
            return addClickableSpan(modifiedText, trimExpandedText);
        }
        return text;
    }

    private CharSequence addClickableSpan(SpannableStringBuilder builder, CharSequence trimText) {
        // The span covers only the appended label: a 79-character builder ending in a 9-character
        // label gets the span on 70 to 79.
        builder.setSpan(viewMoreSpan, builder.length() - trimText.length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    public void setReadMore(boolean readMore) {
        // Only the flag changes; the new state appears at the next setText or layout-driven
        // render.
        this.readMore = readMore;
    }

    public void setTrimLength(int trimLength) {
        this.trimLength = trimLength;
        setText();
    }

    public void setColorClickableText(@ColorInt int color) {
        colorClickableText = color;
    }

    public void setTrimCollapsedText(CharSequence text) {
        trimCollapsedText = text;
    }

    public void setTrimExpandedText(CharSequence text) {
        trimExpandedText = text;
    }

    public void setTrimMode(int trimMode) {
        this.trimMode = trimMode;
    }

    public void setTrimLines(int trimLines) {
        this.trimLines = trimLines;
    }

    private void onGlobalLayoutLineEndIndex() {
        if (trimMode == TRIM_MODE_LINES) {
            getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    final ViewTreeObserver obs = getViewTreeObserver();
                    // removeOnGlobalLayoutListener exists from API 16, and older versions only
                    // have removeGlobalOnLayoutListener; removing the listener on its first call
                    // makes the computation run once.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
                        obs.removeOnGlobalLayoutListener(this);
                    }
                    else{
                        obs.removeGlobalOnLayoutListener(this);
                    }

                    refreshLineEndIndex();
                    setText();
                }
            });
        }
    }

    private void refreshLineEndIndex() {
        // getLayout() may be null here; the exception is caught to avoid a crash
        try{
            // trimLines 0 behaves like 1 and trims after the first line.
            if (trimLines == 0) {
                lineEndIndex = getLayout().getLineEnd(0);
            } else if (trimLines > 0 && getLineCount() >= trimLines) {
                // For example, trimLines 2 on a five-line text reads getLineEnd(1), the offset
                // just after the second line.
                lineEndIndex = getLayout().getLineEnd(trimLines - 1);
            } else {
                // Text with fewer lines than trimLines gets -1, which getTrimmedText treats as
                // nothing to trim.
                lineEndIndex = INVALID_END_INDEX;
            }
        }catch (Exception e){
            // Any exception, including a null layout, leaves lineEndIndex at its previous value.
            e.printStackTrace();
        }

    }

    public void setExpandCollapseChangeListener(ExpandCollapseChangeListener onExpandCollapseChangeListener) {
        this.expandCollapseChangeListener = onExpandCollapseChangeListener;
    }

    interface ExpandCollapseChangeListener {
        void onChanged(boolean expanded);
    }

    private class ReadMoreClickableSpan extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            // readMore true means collapsed, so the listener receives !readMore as the expanded
            // state.
            readMore = !readMore;
            setText();

            if (expandCollapseChangeListener != null) {
                expandCollapseChangeListener.onChanged(!readMore);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(colorClickableText);
        }
    }
}
