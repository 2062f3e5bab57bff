/*
 * Report dialog with five reason buttons. Tapping one dismisses it and opens a yes/no
 * confirmation, and only a positive answer passes the chosen reason to the registered ReportCLick
 * listener.
 */
package com.dalnebex.utils

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Button
import com.afollestad.materialdialogs.MaterialDialog
import com.dalnebex.R

class DialogReport(context: Context):Dialog(context), View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView, so this call comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.window?.setBackgroundDrawableResource(android.R.color.transparent)
        this.setContentView(R.layout.dialog_report)
        findViewById<Button>(R.id.btn_bully).setOnClickListener(this)
        findViewById<Button>(R.id.btn_porno).setOnClickListener(this)
        findViewById<Button>(R.id.btn_violence).setOnClickListener(this)
        findViewById<Button>(R.id.btn_offensive).setOnClickListener(this)
        findViewById<Button>(R.id.btn_emergency).setOnClickListener(this)


    }

    override fun onClick(v: View?) {
        // The report type is the button's visible label. The cast holds because only the five
        // buttons register this listener.
        val reportType = (v as Button).text.toString()

        dismiss()

        val builder = MaterialDialog.Builder(context)
                .title(R.string.warning)
                .content(R.string.report_content)
                .positiveText(R.string.yes)
                .negativeText(R.string.no)
        builder.show()
        // The shown dialog reads its callbacks from the builder, so this still takes effect
        builder.onPositive { dialog, which ->
                    reportClick?.onConfirmClick(reportType)
                }
    }

    /**
     * Read only when the confirmation is accepted, so it can be set any time before then; if it is
     * null, accepting does nothing.
     */
    private var reportClick: ReportCLick? = null
    fun setOnReportClick(report: ReportCLick){
        this.reportClick = report
    }

    interface ReportCLick {
        fun onConfirmClick(type: String)
    }
}
