/*
 * Dismisses the dialog held in the shared reference when the countdown ends; ticks do nothing.
 */
package com.dalnebex.modules.dashboard

import android.app.Dialog
import android.os.CountDownTimer
import kotlin.jvm.internal.Ref

class DialogCountdownTimer(
    private val dialogs: Ref.ObjectRef<Dialog?>,
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {
    override fun onTick(millisUntilFinished: Long) { }

    /**
     * The reference is read only here, so a dialog stored after the timer starts is used; an empty
     * reference throws.
     */
    override fun onFinish() { dialogs.element!!.dismiss() }
}
