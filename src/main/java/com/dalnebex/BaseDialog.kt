/*
 * Template for dialogs with a title, a swappable content area, an optional icon, and OK and Cancel
 * buttons. Subclasses supply the title and content. onCreateView inflates the shared layout and
 * captures the containers, and onViewCreated wires the buttons and inserts the content. The
 * setters that go through requireView therefore work only once the view exists. Button clicks go
 * to the overridable onAccept and onCancel, which forward to listeners registered by the caller.
 */
package com.dalnebex

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.dalnebex.core.utils.gone
import com.dalnebex.core.utils.visible

abstract class BaseDialog : DialogFragment() {
    private lateinit var viewContainer: FrameLayout
    private lateinit var iconContainer: FrameLayout
    private var acceptEvent: ((String) -> Unit)? = null
    private var cancelEvent: (() -> Unit)? = null

    abstract fun getTitle(): String?
    abstract fun getContentView(): View?

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The transparent window background lets the inflated layout define the visible shape
        // instead of the default dialog frame.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Back presses and outside taps do not dismiss the dialog. It closes only when code
        // dismisses it, because the buttons just invoke listeners.
        isCancelable = false
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val dialog = inflater.inflate(R.layout.base_dialog,null)
        viewContainer = dialog.findViewById(R.id.contentView)
        iconContainer = dialog.findViewById(R.id.iconContainer)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<Button>(R.id.btnCancel).setOnClickListener { onCancel() }
        requireView().findViewById<Button>(R.id.btnOk).setOnClickListener { onAccept()}
        requireView().findViewById<TextView>(R.id.dialogTitle).apply { text = getTitle() }
        // getContentView must return non-null by this point, or this line throws.
        addContentView(getContentView()!!)
    }

    fun disableCancel() = requireView().findViewById<Button>(R.id.btnCancel).gone()

    fun enableCancel() = requireView().findViewById<Button>(R.id.btnCancel).visible()

    /**
     * Clears the old content first, so calling it again swaps the view rather than stacking views.
     */
    fun addContentView(view:View){
        viewContainer.removeAllViews()
        viewContainer.addView(view)
    }

    fun setIconView(view:View){
        iconContainer.removeAllViews()
        iconContainer.addView(view)
        iconContainer.visible()
    }

    fun setNegativeText(text: String) = requireView().findViewById<Button>(R.id.btnCancel).setText(text)
    fun setPositiveText(text: String) = requireView().findViewById<Button>(R.id.btnOk).setText(text)

    /**
     * Opens a separate platform AlertDialog on top of this one. An empty title or message is left
     * out of it.
     */
    fun showMessage(title:String,message:String) {
        val dialog = AlertDialog.Builder(context)
        dialog.setPositiveButton(getString(R.string.custom_dialog_ok)) { dialog, which ->
            dialog.dismiss()
        }
        if (title.isNotEmpty()) {
            dialog.setTitle(title)
        }
        if (message.isNotEmpty()) {
            dialog.setMessage(message)
        }

        dialog.show()
    }

    /**
     * Returns null when no listener is set, so the click then does nothing. The OK button passes
     * the default empty string.
     */
    open fun onAccept(data:String = ""): Unit? = acceptEvent?.invoke(data)

    open fun onCancel(): Unit? = cancelEvent?.invoke()

    fun setAcceptListener(acceptFun:((String)->Unit)){ acceptEvent = acceptFun}

    fun setCancelListener(cancelFun:()->Unit){ cancelEvent = cancelFun}

    fun acceptListener(function: (data:String) -> Unit){ setAcceptListener(function) }

    /**
     * Adapts a one-argument callback to the no-argument cancel slot by always passing an empty
     * string.
     */
    fun cancelListener(function: (data: String) -> Unit){ setCancelListener {function("")} }
}
