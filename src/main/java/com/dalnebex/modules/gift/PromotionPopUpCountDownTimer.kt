/*
 * Counts down the remaining time on a promotion pop-up and writes it into a countdown label on
 * each tick. Unlike the detail timer, it only logs when finished and dismisses nothing.
 */
package com.dalnebex.modules.gift

import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.widget.TextView
import com.dalnebex.R
import com.dalnebex.utils.MediaUtil
import com.dalnebex.utils.PostTimeLabel

class PromotionPopUpCountDownTimer(
    private val mDialogView: View?,
    private val diff_time: PostTimeLabel,
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {
        val timeString: String = MediaUtil.timeString(millisUntilFinished)
        // If the view or its label is absent, the tick does nothing.
        if (mDialogView != null) {
            val txtCounting = mDialogView.findViewById<TextView>(R.id.txtCountdown)
            if (txtCounting != null) {
                txtCounting.text =timeString
            }
        }
    }

    override fun onFinish() {
        Log.d("Promotion", "onFinish")
    }
}
