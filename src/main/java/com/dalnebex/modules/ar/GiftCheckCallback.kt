/*
 * Handles the server's answer to a gift check for one gift id shown on an AR screen. A success
 * reply opens the home screen carrying the gift id. Any other status shows the server's message in
 * a dialog whose only button leads home through GiftCheckDismissListener. Network failures show
 * the app's internet message, and other failures show the error text.
 */
package com.dalnebex.modules.ar

import android.app.AlertDialog
import android.content.Intent
import android.widget.Toast
import com.dalnebex.App
import com.dalnebex.R
import com.dalnebex.modules.home.HomeActivity
import org.json.JSONObject
import retrofit.Callback
import retrofit.RetrofitError
import retrofit.client.Response
import retrofit.mime.TypedByteArray
import kotlin.random.Random

class GiftCheckCallback(val screen:ArScreen, private val giftId: String): Callback<Response> {
    override fun success(user: Response?, response: Response) {
        // The raw body is read as bytes and decoded as UTF-8 by Kotlin's String constructor.
        val reader = (response.body as TypedByteArray).bytes
        val bodyString = String(reader)
        try{
            val resultJson = JSONObject(bodyString)
            val status = resultJson.optString("status")
            val message = resultJson.optString("message")
            // Only the exact status success counts; a missing or different status falls through to
            // the dialog.
            if (status.equals("success")) {
                Intent(App.instance, HomeActivity::class.java).let { intent ->
                    val requestCode = Random(100).toString()
                    intent.action =requestCode;
                    intent.putExtra("gift_id",giftId);
                    screen.startActivity(intent);
                }
            } else {
                AlertDialog.Builder(screen).apply {
                    setMessage(message).setCancelable(false).setPositiveButton(
                        "ok",
                        GiftCheckDismissListener(this@GiftCheckCallback)
                    )
                }.create().show()
            }
        }catch (ex: Exception) {
            // Parse errors are logged and their message is shown to the user.
            ex.printStackTrace()
            Toast.makeText(screen, ex.message, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Network errors get the localized internet message; HTTP and conversion errors show
     * Retrofit's own message.
     */
    override fun failure(retrofitError: RetrofitError) {
        if (retrofitError.kind == RetrofitError.Kind.NETWORK) {
            Toast.makeText(screen, screen.getString(R.string.internet_msg), Toast.LENGTH_LONG).show()
        } else {
            Toast.makeText(screen, retrofitError.message, Toast.LENGTH_LONG).show()
        }
    }

}
