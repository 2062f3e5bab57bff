/*
 * Counts down a promotion deal shown in a dialog. Each tick rewrites a label with the time left,
 * and the finish dismisses the dialog, so the caller starts it after building the dialog view.
 */
package com.dalnebex.modules.gift

import android.app.Dialog
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.widget.TextView
import com.dalnebex.R
import com.dalnebex.utils.MediaUtil
import com.dalnebex.utils.PostTimeLabel

class DetailPromotionCountDownTimer(
    private val mDialogView: View,
    private val mDialog: Dialog,
    private val diff_time: PostTimeLabel,
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {

    /**
     * Called once per countDownInterval with the milliseconds still left, formatted by MediaUtil.
     */
    override fun onTick(millisUntilFinished: Long) {
        val timeString = MediaUtil.timeString(millisUntilFinished)
        val txtCounting = mDialogView.findViewById<TextView>(R.id.catchDealText)
        txtCounting.text = "${"Catch this deal in next"} $timeString"
    }

    override fun onFinish() {
        Log.d("Promotion", "onFinish")
        mDialog.dismiss()
    }
}
