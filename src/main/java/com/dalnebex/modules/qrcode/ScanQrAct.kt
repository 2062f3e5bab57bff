/*
 * Shows one button that starts a ZXing scan in the CaptureQR activity. Any text it reads is passed
 * to openWebPage.
 */
package com.dalnebex.modules.qrcode

import android.content.Intent
import android.os.Bundle
import android.widget.Button

import androidx.appcompat.app.AppCompatActivity

import com.google.zxing.integration.android.IntentIntegrator
import com.dalnebex.R

class ScanQrAct : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_decoder)
        findViewById<Button>(R.id.btn).setOnClickListener { letsScan() }
    }

    private fun letsScan() {
        val intentIntegrator = IntentIntegrator(this)
        // Accepts every barcode format, uses camera 0, and turns off the beep and saving of the
        // barcode image.
        intentIntegrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES)
        intentIntegrator.setCaptureActivity(CaptureQR::class.java)
        intentIntegrator.setCameraId(0)
        intentIntegrator.setBeepEnabled(false)
        intentIntegrator.setBarcodeImageEnabled(false)
        intentIntegrator.initiateScan()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // This returns null when the requestCode does not belong to the integrator. In that case,
        // as with an empty scan, the method returns early.
        val result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
        // nothing was scanned (e.g. the scan was cancelled)
        val contents = result?.contents ?: return

        openWebPage(contents, this)

    }
}
