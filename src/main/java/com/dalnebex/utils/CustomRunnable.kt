/*
 * Countdown display that writes the remaining time into a TextView and reposts itself through the
 * Handler every second. It does not stop at zero, so it runs until it is removed from the handler.
 */
package com.dalnebex.utils

import android.os.Handler
import android.widget.TextView

class CustomRunnable: Runnable {
    var handler: Handler
    var holder: TextView
    var millisUntilFinished: Long = 40000
    constructor(handler: Handler, holder: TextView, millisUntilFinished: Long) {
        this.handler = handler
        this.holder = holder
        this.millisUntilFinished = millisUntilFinished
    }
    override fun run() {
        val sec = millisUntilFinished / 1000
        val min = sec / 60
        val hour = min / 60
        val day = hour / 24
        // For example, 90061000 ms gives "1 Days 1h 1m 1s ".
        val calculateResult: String =
            day.toString() + " Days " + (hour % 24) + "h " + (min % 60) + "m " + sec % 60 + "s "
        holder.text = calculateResult
        millisUntilFinished -= 1000
        handler.postDelayed(this, 1000)
    }
}
