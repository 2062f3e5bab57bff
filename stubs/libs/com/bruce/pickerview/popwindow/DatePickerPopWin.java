// Stand-in for the brucetoo PickView library (not served): a bottom popup with a date picker and cancel/confirm buttons.
package com.bruce.pickerview.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Popup shown at the bottom of an activity. Confirm reports the picked date as
 * (year, month 1..12, day, "yyyy-MM-dd"); cancel just closes it. Dates in the builder
 * (dateChose, minDate) use the same "yyyy-MM-dd" form.
 */
public class DatePickerPopWin extends PopupWindow {

    public interface OnDatePickedListener {
        /** month is 1-based (January = 1); dateDesc is "yyyy-MM-dd". */
        void onDatePickCompleted(int year, int month, int day, String dateDesc);
    }

    private static final String DATE_PATTERN = "yyyy-MM-dd";

    private final Context context;
    private final OnDatePickedListener listener;
    private final DatePicker datePicker;

    private DatePickerPopWin(Builder b) {
        super(b.context);
        this.context = b.context;
        this.listener = b.listener;

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        Button cancel = makeButton(b.textCancel, b.colorCancel, b.btnTextSize);
        Button confirm = makeButton(b.textConfirm, b.colorConfirm, b.btnTextSize);
        View spacer = new View(context);
        bar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bar.addView(spacer, new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(confirm, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The picker is the platform spinner DatePicker rather than the library's own scrolling
        // wheels, so the wheel styling options of the library's builder have nothing to act on.
        datePicker = new DatePicker(context, null, 0, android.R.style.Widget_DatePicker);
        datePicker.setCalendarViewShown(false);
        datePicker.setSpinnersShown(true);
        applyRange(b);
        LinearLayout.LayoutParams pickerParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pickerParams.gravity = Gravity.CENTER_HORIZONTAL;
        root.addView(datePicker, pickerParams);

        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));

        cancel.setOnClickListener(v -> dismiss());
        confirm.setOnClickListener(v -> {
            datePicker.clearFocus(); // commits a value typed into a spinner
            int year = datePicker.getYear();
            int month = datePicker.getMonth() + 1;
            int day = datePicker.getDayOfMonth();
            String desc = String.format(Locale.US, "%04d-%02d-%02d", year, month, day);
            dismiss();
            if (listener != null) {
                listener.onDatePickCompleted(year, month, day, desc);
            }
        });
    }

    private Button makeButton(String text, int color, int textSizeSp) {
        Button button = new Button(context, null, android.R.attr.borderlessButtonStyle);
        button.setText(text);
        button.setAllCaps(false);
        if (color != 0) button.setTextColor(color);
        if (textSizeSp > 0) button.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        return button;
    }

    private void applyRange(Builder b) {
        Calendar min = Calendar.getInstance();
        min.clear();
        min.set(b.minYear, Calendar.JANUARY, 1);
        Date minDate = parse(b.minDate);
        if (minDate != null && minDate.getTime() > min.getTimeInMillis()) {
            min.setTime(minDate);
        }
        Calendar max = Calendar.getInstance();
        max.clear();
        max.set(b.maxYear, Calendar.DECEMBER, 31);
        if (max.before(min)) max.setTimeInMillis(min.getTimeInMillis());
        datePicker.setMinDate(min.getTimeInMillis());
        datePicker.setMaxDate(max.getTimeInMillis());

        Calendar initial = Calendar.getInstance();
        Date chosen = parse(b.dateChose);
        if (chosen != null) initial.setTime(chosen);
        if (initial.before(min)) initial.setTimeInMillis(min.getTimeInMillis());
        if (initial.after(max)) initial.setTimeInMillis(max.getTimeInMillis());
        datePicker.updateDate(initial.get(Calendar.YEAR), initial.get(Calendar.MONTH), initial.get(Calendar.DAY_OF_MONTH));
    }

    private static Date parse(String text) {
        if (text == null || text.isEmpty()) return null;
        try {
            return new SimpleDateFormat(DATE_PATTERN, Locale.US).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /** Shows the popup at the bottom of the activity's window. */
    public void showPopWin(Activity activity) {
        if (activity == null || activity.isFinishing()) return;
        View anchor = activity.getWindow().getDecorView();
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    public static class Builder {
        private final Context context;
        private final OnDatePickedListener listener;
        private String textConfirm = "Confirm";
        private String textCancel = "Cancel";
        private int btnTextSize = 16;
        private int colorCancel = Color.parseColor("#999999");
        private int colorConfirm = Color.parseColor("#303F9F");
        private int minYear = 1900;
        private int maxYear = Calendar.getInstance().get(Calendar.YEAR) + 1;
        private String minDate;
        private String dateChose;

        public Builder(Context context, OnDatePickedListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder textConfirm(String text) { this.textConfirm = text; return this; }

        public Builder textCancel(String text) { this.textCancel = text; return this; }

        /** Button text size in sp. */
        public Builder btnTextSize(int size) { this.btnTextSize = size; return this; }

        /** Not kept: the platform date picker keeps its own text size. */
        public Builder viewTextSize(int size) { return this; }

        public Builder colorCancel(int color) { this.colorCancel = color; return this; }

        public Builder colorConfirm(int color) { this.colorConfirm = color; return this; }

        public Builder minYear(int year) { this.minYear = year; return this; }

        public Builder maxYear(int year) { this.maxYear = year; return this; }

        /** Earliest selectable date, "yyyy-MM-dd". */
        public Builder minDate(String date) { this.minDate = date; return this; }

        /** Date shown when the popup opens, "yyyy-MM-dd". */
        public Builder dateChose(String date) { this.dateChose = date; return this; }

        /** Not kept: field order follows the device locale in the platform picker. */
        public Builder showDayMonthYear(boolean show) { return this; }

        /** Not kept: the platform spinner picker always shows month names. */
        public Builder showMonthName(boolean show) { return this; }

        public DatePickerPopWin build() {
            if (minYear > maxYear) {
                throw new IllegalArgumentException("minYear " + minYear + " is after maxYear " + maxYear);
            }
            return new DatePickerPopWin(this);
        }
    }
}
