/*
 * Handles the server's answer to creating a promotion from the AR screen, and closes the shared
 * progress dialog on every outcome. On success it reveals the deal view, opens the gift screen
 * with the voucher id and finishes the AR screen. Other statuses show the server's message in a
 * dialog that leads home, and failures are reported by toast.
 */
package com.dalnebex.modules.ar

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Intent
import android.widget.FrameLayout
import android.widget.Toast
import com.dalnebex.R
import com.dalnebex.core.utils.gone
import com.dalnebex.core.utils.visible
import com.dalnebex.modules.gift.GiftActivity
import org.json.JSONObject
import retrofit.Callback
import retrofit.RetrofitError
import retrofit.client.Response
import retrofit.mime.TypedByteArray
import kotlin.jvm.internal.Ref

/**
 * The dialog is read from the reference only when a result arrives, so it may be set after
 * construction but must be set by then.
 */
class SendCreatePromotionCallback(val screen: ArScreen, private val progress: Ref.ObjectRef<ProgressDialog>):
    Callback<Response> {

    override fun success(user: Response?, response: Response) {
        val reader = (response.body as TypedByteArray).bytes
        val bodyString = String(reader)
        // The dialog is dismissed before parsing, so the spinner closes even when the body fails
        // to parse.
        progress.element.dismiss()
        try{
            val resultJson = JSONObject(bodyString)
            val status = resultJson.optString("status")
            val message = resultJson.optString("message")
            if (status.equals("success")) {
                screen.findViewById<FrameLayout>(R.id.dealView).visible()
                screen.findViewById<FrameLayout>(R.id.dealContainer).gone()
                val intent = Intent(screen,GiftActivity::class.java)
                intent.putExtra("user_voucher_id", screen.userVoucherId)
                screen.startActivity(intent)
                // Finishing removes the AR screen from the back stack, so pressing back on the
                // gift screen skips it.
                screen.finish()
            } else {
                AlertDialog.Builder(screen).apply {
                    setMessage(message).setCancelable(false).setPositiveButton(
                        "ok",
                        PromotionDismissListener(this@SendCreatePromotionCallback)
                    )
                }.create().show()
            }
        }catch (ex: Exception) {
            ex.printStackTrace()
            Toast.makeText(screen, ex.message, Toast.LENGTH_LONG).show()
        }
    }

    override fun failure(retrofitError: RetrofitError) {
        progress.element.dismiss()
        if (retrofitError.kind == RetrofitError.Kind.NETWORK) {
            Toast.makeText(screen, screen.getString(R.string.internet_msg), Toast.LENGTH_LONG).show()
        } else {
            Toast.makeText(screen, retrofitError.message, Toast.LENGTH_LONG).show()
        }
    }
}
