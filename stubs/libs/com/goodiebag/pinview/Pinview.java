// Stand-in for the goodiebag Pinview library (not served): a row of one-digit boxes that reports when every box is filled.
package com.goodiebag.pinview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Six numeric boxes (every child is an EditText). Typing a digit moves to the next box, delete
 * on an empty box moves back, and filling the last empty box calls
 * PinViewEventListener.onDataEntered(this, true).
 */
public class Pinview extends LinearLayout {

    public interface PinViewEventListener {
        void onDataEntered(Pinview pinview, boolean fromUser);
    }

    private static final int DEFAULT_PIN_LENGTH = 6;

    private final List<EditText> boxes = new ArrayList<>();
    private PinViewEventListener listener;
    private boolean notifying;

    public Pinview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // The pin length is fixed at six here and attrs go only to LinearLayout, so every box gets
        // the same fixed size, frame and numeric input; the library instead reads pin length, box
        // size and input type from its XML attributes.
        for (int i = 0; i < DEFAULT_PIN_LENGTH; i++) {
            addBox(i);
        }
    }

    private int dp(float v) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics()));
    }

    private void addBox(final int index) {
        final EditText box = new EditText(getContext());
        box.setInputType(InputType.TYPE_CLASS_NUMBER);
        box.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
        box.setGravity(Gravity.CENTER);
        box.setSingleLine(true);
        box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        box.setPadding(0, 0, 0, 0);
        GradientDrawable frame = new GradientDrawable();
        frame.setColor(Color.TRANSPARENT);
        frame.setStroke(dp(1), Color.GRAY);
        frame.setCornerRadius(dp(4));
        box.setBackground(frame);
        box.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override public void afterTextChanged(Editable s) {
                if (s.length() == 1 && index + 1 < boxes.size()) {
                    boxes.get(index + 1).requestFocus();
                }
                if (s.length() == 1) notifyIfComplete();
            }
        });
        box.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                    && box.getText().length() == 0 && index > 0) {
                EditText previous = boxes.get(index - 1);
                previous.setText("");
                previous.requestFocus();
                return true;
            }
            return false;
        });
        LayoutParams lp = new LayoutParams(dp(40), dp(48));
        lp.setMargins(dp(4), 0, dp(4), 0);
        addView(box, lp);
        boxes.add(box);
    }

    private void notifyIfComplete() {
        if (notifying || listener == null) return;
        if (getValue().length() != boxes.size()) return;
        notifying = true;
        try {
            listener.onDataEntered(this, true);
        } finally {
            notifying = false;
        }
    }

    /** The digits entered so far, left to right. */
    public String getValue() {
        StringBuilder sb = new StringBuilder();
        for (EditText box : boxes) sb.append(box.getText());
        return sb.toString();
    }

    /** Number of boxes. */
    public int getPinLength() {
        return boxes.size();
    }

    public void setTextColor(int color) {
        for (EditText box : boxes) box.setTextColor(color);
    }

    public void setPinViewEventListener(PinViewEventListener listener) {
        this.listener = listener;
    }

    /** Focuses the first empty box (or the last one) and opens the keyboard. */
    public void requestPinEntryFocus() {
        EditText target = boxes.get(boxes.size() - 1);
        for (EditText box : boxes) {
            if (box.getText().length() == 0) {
                target = box;
                break;
            }
        }
        target.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(target, InputMethodManager.SHOW_IMPLICIT);
    }
}
