/*
 * Turns the gap between a post's start date and an end date (now by default) into a localized
 * label: seconds, minutes, hours or days from plural resources, or the plain date once the gap
 * passes 30 days. The init block fills startDateConv, which getDiffLabel and diffMilis both read.
 * getDurationString is a separate countdown formatter that uses no instance state.
 */
package com.dalnebex.utils

import android.content.Context
import android.content.res.Resources

import com.dalnebex.R

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Representation of timestamp of a post in a human readable format. */
class PostTimeLabel(
    var context: Context,
    var startDate: Date,
    var endDate: Date = Calendar.getInstance().time
) {

    val dateFormatSource =  SimpleDateFormat("HH:mm MMMM dd, yyyy")
    /**
     * Used only by the fallback label, which shows month name, day and year.
     */
    val dateFormat = SimpleDateFormat("MMMM dd, yyyy")

    // startDate formatted and parsed back in the default timezone, which drops its seconds
    var startDateConv: Date? = null

    init {
        dateFormatSource.timeZone = TimeZone.getDefault()
        val date = dateFormatSource.format(startDate)
        startDateConv = dateFormatSource.parse(date)
    }

    fun getDiffLabel(): String {
        // If startDate lies after endDate, diff is negative and falls into the seconds branch with
        // a negative count.
        val diff = endDate.time - startDateConv!!.time
        val diffSeconds = diff / 1000
        val diffMinutes = diff / (60 * 1000)
        val diffHours = diff / (60 * 60 * 1000)

        return when {
            diffSeconds < 60 -> {
                getSeconds(diffSeconds)
            }
            diffHours < 1 -> {
                getMinutes(diffMinutes)
            }
            // Integer division truncates: 90 minutes gives diffHours 1, so one hour; exactly 24
            // hours still counts as hours.
            diffHours <= 24 -> {
                getHours(diffHours)
            }
            // diffHours/24 equals the day count passed below; 30 days still shows days, 31 shows
            // the date.
            diffHours/24 <= 30 -> {
                getDays(diff / (60 * 60 * 1000 * 24))
            }
            else -> { dateFormat.format(startDateConv!!) }
        }
    }

    val diffMilis : Long get() {
        return endDate.time - startDateConv!!.time
    }

    /**
     * A countdown of millis as "hh:mm:ss", with whole days in front ("2d 03:04:05"). Negative
     * values count as zero.
     */
    fun getDurationString(millis: Long, resources: Resources, context: Context): String {
        // For example, 93784000 ms gives 93784 seconds, which is 1 day and 7384 seconds, so "1d
        // 02:03:04".
        val totalSeconds = Math.max(0L, millis) / 1000
        val days = totalSeconds / 86400
        val time = String.format(Locale.US, "%02d:%02d:%02d", totalSeconds % 86400 / 3600, totalSeconds % 3600 / 60, totalSeconds % 60)
        return if (days > 0) "${days}d $time" else time
    }

    private fun getSeconds(seconds: Long): String {
        // The count both picks the plural form and fills the placeholder.
        return context.resources.getQuantityString(R.plurals.seconds_label, seconds.toInt(), seconds.toInt())
    }

    private fun getMinutes(minutes: Long): String {
        return context.resources.getQuantityString(R.plurals.minutes_label, minutes.toInt(), minutes.toInt())
    }

    private fun getHours(hours: Long): String {
        return context.resources.getQuantityString(R.plurals.hours_label, hours.toInt(), hours.toInt())
    }

    private fun getDays(days: Long): String {
        return context.resources.getQuantityString(R.plurals.days_label, days.toInt(), days.toInt())
    }
}
