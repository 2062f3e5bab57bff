package com.dalnebex.modules.notification

import android.os.Bundle
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.dalnebex.Constants.PrefConstants
import com.dalnebex.R
import com.dalnebex.loadFromUrl
import com.dalnebex.models.entities.Value

/**
 * A wallet transaction from a push or the notification list (types 37, 38, 39 and 41): who it was
 * with and what happened. The notification's Value comes under PrefConstants.PREF_NOT_DETAIL.
 */
class TransactionsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_transactions)
        findViewById<ImageButton>(R.id.btn_back).setOnClickListener { finish() }

        val detail = intent.getParcelableExtra<Value>(PrefConstants.PREF_NOT_DETAIL) ?: return
        findViewById<ImageView>(R.id.transaction_photo).loadFromUrl(detail.profile_image_url)
        findViewById<TextView>(R.id.transaction_username).text = detail.username
        findViewById<TextView>(R.id.transaction_message).text = detail.message
    }
}
