/*
 * Formats instants as display strings, mostly with Joda-Time in the device's default zone.
 * Instance methods run on one lazily created shared object and write their working values into the
 * dateTime and now fields, which each call overwrites. The static chat-section methods label an
 * instant Today, Yesterday or a formatted date by comparing it with local midnights from Calendar.
 * They read the labels from string resources through App.instance, which must be set before they
 * run.
 */
package com.dalnebex.utils;

import com.dalnebex.App;
import com.dalnebex.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Period;
import org.joda.time.PeriodType;
import org.joda.time.format.DateTimeFormat;

public class DateHelper {

    public static DateHelper instance;
    private DateTime dateTime;
    private DateTime now;

    /**
     * Created on the first call, then the same object is returned.
     */
    public static DateHelper getInstance() {
        if (instance == null)
            instance = new DateHelper();
        return instance;
    }

    /**
     * Adds valid days to the current date, so 30 gives the date thirty days ahead and -1 gives
     * yesterday, printed as day/month/year.
     */
    public String getValidDate(int valid) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, valid);
        Date resultDate = c.getTime();
        return new SimpleDateFormat("dd/MM/yyyy").format(resultDate);
    }

    public String getNowTime() {
        dateTime = new DateTime().toDateTime(DateTimeZone.forTimeZone(TimeZone.getDefault()));
        return dateTime.toString(DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")).toLowerCase(Locale.getDefault());
    }

    public String getShortTime(long milliSeconds) {
        dateTime = new DateTime(milliSeconds).toDateTime(DateTimeZone.forTimeZone(TimeZone.getDefault()));
        // Lower-cased 12-hour time, so the marker reads am or pm, e.g. "3:05 pm".
        return dateTime.toString(DateTimeFormat.forPattern("h:mm a")).toLowerCase(Locale.getDefault());
    }

    public String getFullTime(long milliSeconds) {
        dateTime = new DateTime(milliSeconds).toDateTime(DateTimeZone.forTimeZone(TimeZone.getDefault()));
        return dateTime.toString(DateTimeFormat.forPattern("dd MMM h:mma"));
    }

    public String getFullTime2(long milliSeconds) {
        dateTime = new DateTime(milliSeconds).toDateTime(DateTimeZone.forTimeZone(TimeZone.getDefault()));
        return dateTime.toString(DateTimeFormat.forPattern("dd-MM-yyyy h:mm:ss")).toUpperCase(Locale.getDefault());
    }

    public String getRelativeTime(long milliSeconds) {
        dateTime = new DateTime(milliSeconds).toDateTime(DateTimeZone.forTimeZone(TimeZone.getDefault()));
        now = new DateTime();
        // Count whole days only, so weeks and months are not split off
        Period period = new Period(dateTime, now, PeriodType.days());

        // Days count whole 24-hour spans, not calendar days: 23 hours back gives 0 and shows the
        // time, 30 hours back gives 1 and reads Yesterday. Future instants give negative days and
        // also show the time.
        if (period.getDays() > 0) {
            if (period.getDays()==1)
                return "Yesterday";
            else
                return dateTime.toString(DateTimeFormat.forPattern("dd/MM/yy"));
        } else
            return getShortTime(milliSeconds);
    }

    public String getRelativeDate(long milliSeconds) {
        dateTime = new DateTime(milliSeconds).toDateTime(DateTimeZone.forTimeZone(TimeZone.getDefault()));
        now = new DateTime();
        Period period = new Period(dateTime, now, PeriodType.days());

        // Same day count as getRelativeTime, without the Yesterday case.
        if (period.getDays() > 0)
            return dateTime.toString(DateTimeFormat.forPattern("dd/MM/yy"));
        else
            return getShortTime(milliSeconds);
    }

    public String getTimeDuration(long milliSeconds) {
        dateTime = new DateTime(milliSeconds).toDateTime(DateTimeZone.forTimeZone(TimeZone.getDefault()));
        // Prints only the minute and second fields of the value read as an instant, e.g. 125000 ms
        // reads "02.05" in a zone whose offset is whole hours; whole hours are dropped.
        return dateTime.toString(DateTimeFormat.forPattern("mm.ss"));
    }

    /**
     * Sets the calendar to midnight of its own day in place and returns the same object.
     */
    private static Calendar clearTimes(Calendar c) {
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }
    
    public static String getRelativeTimeChatSection(long milliSeconds, boolean showTime) {
        Calendar today = clearTimes(Calendar.getInstance());
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        yesterday = clearTimes(yesterday);

        String retVal;
        // Strictly after today's midnight counts as today; an instant exactly at midnight drops to
        // the Yesterday branch, which takes anything from yesterday's midnight on.
        if (milliSeconds > today.getTimeInMillis()) {
            retVal = App.instance.getApplicationContext().getResources().getString(R.string.today);
        } else if (milliSeconds >= yesterday.getTimeInMillis()) {
            retVal = App.instance.getApplicationContext().getResources().getString(R.string.yesterday);
        } else {
            retVal = DateTimeFormat.forPattern("MMM dd, YYYY").print(milliSeconds);
        }

        if (showTime) {
            // The time is appended to the label, e.g. the label followed by " - 3:05 PM".
            retVal = retVal + DateTimeFormat.forPattern(" - h:mm a").print(milliSeconds);
        }

        return retVal;
    }

    public static String getRelativeTimeChatSection(long milliSeconds) {
        return getRelativeTimeChatSection(milliSeconds, false);
    }

    public static String getRelativeTimeChatSection(long milliSeconds, String dateFormat, String timeFormat) {
        return getRelativeTimeChatSection(milliSeconds, false, dateFormat, timeFormat);
    }

    /**
     * Same logic as the two-argument form, with the caller's Joda patterns for older dates and for
     * the time suffix, which must carry its own separator.
     */
    public static String getRelativeTimeChatSection(long milliSeconds, boolean showTime, String dateFormat, String timeFormat) {
        Calendar today = clearTimes(Calendar.getInstance());
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        yesterday = clearTimes(yesterday);

        String retVal;
        if (milliSeconds > today.getTimeInMillis()) {
            retVal = App.instance.getApplicationContext().getResources().getString(R.string.today);
        } else if (milliSeconds >= yesterday.getTimeInMillis()) {
            retVal = App.instance.getApplicationContext().getResources().getString(R.string.yesterday);
        } else {
            retVal = DateTimeFormat.forPattern(dateFormat).print(milliSeconds);
        }

        if (showTime) {
            retVal = retVal + DateTimeFormat.forPattern(timeFormat).print(milliSeconds);
        }

        return retVal;
    }
}
