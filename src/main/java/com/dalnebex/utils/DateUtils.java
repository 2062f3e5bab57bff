/*
 * Static date helpers on SimpleDateFormat, each call building its own formatter in the default
 * locale and zone. Day checks format both instants as yyyyMMdd and compare the strings, so they
 * follow local calendar days. The string-input methods parse a fixed pattern; getTimeAgo and
 * isToday(String) read it as UTC. On a parse failure they print the stack trace and fall back to
 * an empty string or false.
 */
package com.dalnebex.utils;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {
    private DateUtils() {
    }

    /**
     * 获取24小时制时间
     */
    public static String formatTime(long milliseconds) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
        return sdf.format(milliseconds);
    }

    /**
     * 获取12小时制时间
     */
    public static String formatTimeWithMarker(long milliseconds) {
        SimpleDateFormat sdf = new SimpleDateFormat("h:mm a", Locale.getDefault());
        return sdf.format(milliseconds);
    }

    public static int getHourOfDay(long times) {
        SimpleDateFormat sdf = new SimpleDateFormat("H", Locale.getDefault());
        // Formats the hour alone, 0 to 23 with no padding, and parses it back as a number.
        return Integer.valueOf(sdf.format(times));
    }

    public static int getMinute(long times) {
        SimpleDateFormat sdf = new SimpleDateFormat("m", Locale.getDefault());
        return Integer.valueOf(sdf.format(times));
    }

    public static String formatDateTime(long milliseconds) {
        // Today's instants show only the 24-hour time such as "14:05"; others show the full month
        // name and the day.
        if (isToday(milliseconds)) {
            return formatTime(milliseconds);
        }
        return formatDate(milliseconds);
    }

    public static String formatDate(long milliseconds) {
        SimpleDateFormat sdf = new SimpleDateFormat("MMMM dd", Locale.getDefault());
        return sdf.format(milliseconds);
    }

    public static String toDayMonthYear(String date) {
        String inputPattern = "yyyy-MM-dd";
        String outputPattern = "dd-MM-yyyy";
        // Input parsing is pinned to English while output uses the default locale; the two
        // patterns reorder year-month-day into day-month-year.
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern, Locale.ENGLISH);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

        Date oldDate = null;
        try {
            oldDate = inputFormat.parse(date);
            System.out.println(oldDate);
            System.out.println(inputFormat.format(oldDate));

        } catch (ParseException e) {
            e.printStackTrace();
        }

        String str = "";
        // An unparsable input leaves oldDate null and returns the empty string.
        if (oldDate != null)
            str = outputFormat.format(oldDate);

        return str;
    }

    public static boolean isToday(long messageTime) {
        // 获得年月日
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        String format1 = dateFormat.format(messageTime);
        String format2 = dateFormat.format(System.currentTimeMillis());
        return format1.equals(format2);
    }

    public static boolean hasSameDate(long oneTime, long otherTime) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        String format1 = dateFormat.format(oneTime);
        String format2 = dateFormat.format(otherTime);
        return format1.equals(format2);
    }

    /**
     * @param date UTC timestamp in "yyyy-MM-dd HH:mm:ss" format
     * @return relative time span such as "2 minutes ago", or an empty string if the date cannot be parsed
     */
    public static String getTimeAgo(String date) {

        Log.d("Created : " , date);
        String inputPattern = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat dateFormat = new SimpleDateFormat(inputPattern, Locale.ENGLISH);

        Date oldDate = null;

        try {
            // The zone is set before parsing so the text is read as UTC and the resulting instant
            // is absolute.
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            oldDate = dateFormat.parse(date);
            System.out.println(oldDate);
            System.out.println(dateFormat.format(oldDate));

        } catch (ParseException e) {
            e.printStackTrace();
        }

        String str = "";
        if (oldDate != null) {
            long time = oldDate.getTime();
            long now = System.currentTimeMillis();
            // Compares with the current time at second resolution, giving relative text for past
            // or future instants.
            CharSequence ago = android.text.format.DateUtils.getRelativeTimeSpanString(time, now, android.text.format.DateUtils.SECOND_IN_MILLIS);
            str = ago.toString();

        }
        return str;
    }

    /**
     * @param date UTC timestamp in "yyyy-MM-dd HH:mm:ss" format
     * @return whether the date falls on today in the local time zone
     */
    public static boolean isToday(String date) {

        Log.d("Created : " , date);
        String inputPattern = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat dateFormat = new SimpleDateFormat(inputPattern, Locale.ENGLISH);

        Date oldDate = null;

        try {
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            oldDate = dateFormat.parse(date);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Parsed as UTC, then checked against today in the local zone, so near midnight a UTC time
        // can land on a different local day.
        return oldDate != null && isToday(oldDate.getTime());
    }

    /**
     * Convert milliseconds to whole seconds
     */
    public static int toWholeSeconds(long totalMilliSeconds) {
        // Integer division truncates toward zero, e.g. 1999 gives 1 and -1500 gives -1.
        long seconds = totalMilliSeconds / 1000;
        return (int) seconds;
    }

}
