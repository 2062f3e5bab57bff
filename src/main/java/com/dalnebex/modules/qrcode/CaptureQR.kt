package com.dalnebex.modules.qrcode

import com.journeyapps.barcodescanner.CaptureActivity

/**
 * The scanner screen that IntentIntegrator opens for HomeActivity and ScanQrAct
 * (setCaptureActivity): zxing-android-embedded's capture activity, declared under the app's own
 * name so its manifest entry (theme, no state, hidden keyboard) applies.
 */
class CaptureQR : CaptureActivity()
