/*
 * Runs a countdown for an SMS verification code and decides whether a resend is allowed,
 * publishing both as LiveData. resetVerificationCodeExpiry sets the expiry 60 seconds ahead and
 * publishes 60. It then starts a coroutine in viewModelScope that publishes the seconds left once
 * per second, and publishes -1 once the expiry passes. Resending is allowed only when no response
 * is pending and the expiry lies in the past, and the countdown ending or any change to
 * isWaitingForResponse recomputes that flag. updateResendVerificationCodeButton reads both values
 * to set a button's text, clickability and opacity.
 */
package com.dalnebex.modules.login

import android.widget.TextView
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalnebex.R
import kotlin.properties.Delegates
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit
import org.joda.time.DateTime
import org.joda.time.Seconds

class SmsVerificationViewModel : ViewModel() {
    companion object {
        const val VERIFICATION_CODE_VALIDITY_DURATION_SECONDS = 60
    }

    /**
     * The epoch start lies in the past, so resending is allowed from construction until the first
     * reset.
     */
    private var verificationCodeExpiry : DateTime = DateTime(0L)

    /**
     * -1 means no countdown is running; zero or more is the number of seconds shown.
     */
    val secondsToVerificationCodeExpiry = MutableLiveData(-1)

    val canResendVerificationCode = MutableLiveData(true)

    /**
     * The observer runs on every assignment, even of an unchanged value, and each time it
     * recomputes canResendVerificationCode.
     */
    var isWaitingForResponse : Boolean by Delegates.observable(false) { _, _, _ -> updateCanResendVerificationCode() }

    init {
        updateCanResendVerificationCode()
    }

    fun resetVerificationCodeExpiry() {
        verificationCodeExpiry = DateTime.now().plusSeconds(VERIFICATION_CODE_VALIDITY_DURATION_SECONDS)
        secondsToVerificationCodeExpiry.value = VERIFICATION_CODE_VALIDITY_DURATION_SECONDS
        updateCanResendVerificationCode()

        viewModelScope.launch {
            if (!verificationCodeExpiry.isAfterNow) {
                secondsToVerificationCodeExpiry.value = -1
                updateCanResendVerificationCode()
            }
            else {
                // The first tick was already set above, so wait before the next one.
                delay(TimeUnit.SECONDS.toMillis(1))
                do {
                    val currentTime = DateTime.now()
                    val secondsLeftUntilExpiry = Seconds.secondsBetween(currentTime, verificationCodeExpiry)
                    // secondsBetween truncates to whole seconds, so the +1 rounds up. With 58.7 s
                    // left it gives 58 and the label shows 59, following the 60 set at reset.
                    secondsToVerificationCodeExpiry.value = 1 + secondsLeftUntilExpiry.seconds

                    // Just past expiry, at -0.3 s, truncation gives 0 and the line above publishes
                    // 1. This check replaces that with -1 and stops the loop.
                    if (!verificationCodeExpiry.isAfterNow) {
                        secondsToVerificationCodeExpiry.value = -1
                        updateCanResendVerificationCode()
                        break
                    }

                    delay(TimeUnit.SECONDS.toMillis(1))
                } while (true)
            }
        }
    }

    @VisibleForTesting
    internal fun updateCanResendVerificationCode() {
        // A pending response forces false whatever the expiry; otherwise it is true only once the
        // expiry has passed.
        canResendVerificationCode.value =
                if (isWaitingForResponse) false else verificationCodeExpiry.isBeforeNow
    }

    fun updateResendVerificationCodeButton(button: TextView) {
        // A null or negative value shows the plain resend text, and zero or more fills the
        // countdown text with that number.
        val resendVerificationCodeButtonText =
                secondsToVerificationCodeExpiry.value?.let {
                    if (it >= 0)
                        button.context.getString(R.string.resend_sms_code_count_down, it)
                    else
                        button.context.getString(R.string.resend_sms_code)
                } ?:
                button.context.getString(R.string.resend_sms_code)

        button.text = resendVerificationCodeButtonText
        // A null value counts as not clickable.
        button.isClickable = canResendVerificationCode.value == true
        // The button is dimmed to 40% whenever it cannot be clicked.
        button.alpha = if (button.isClickable) 1f else 0.4f
    }
}
