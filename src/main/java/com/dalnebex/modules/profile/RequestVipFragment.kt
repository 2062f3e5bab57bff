/*
 * Collects a VIP request made of a full name, email, known-as name and category, checks it with
 * Saripaar annotations and sends it through ProfileViewModel. onViewCreated binds the fields and
 * wires the submit button to validator.validate(), which calls back either onValidationFailed or
 * onValidationSucceeded. On success a VipJsonBody is built, the loading view is shown and
 * requestVip is called. The outcome returns through the resolver from getResolution, which hides
 * the loading view and then either confirms and leaves the screen or toasts the error.
 */
package com.dalnebex.modules.profile

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.animation.AnimationUtils
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

import com.dalnebex.R
import com.dalnebex.core.resolver.DefaultResolution
import com.dalnebex.core.resolver.DefaultUiResolver
import com.dalnebex.core.resolver.Resolution
import com.dalnebex.core.resolver.UiResolver
import com.dalnebex.core.simple.SimpleFragment
import com.dalnebex.core.utils.inject
import com.dalnebex.models.entities.VipJsonBody
import com.mobsandgeeks.saripaar.Rule
import com.mobsandgeeks.saripaar.Validator
import com.mobsandgeeks.saripaar.annotation.Email
import com.mobsandgeeks.saripaar.annotation.Required
import com.mobsandgeeks.saripaar.annotation.TextRule

class RequestVipFragment  : SimpleFragment<ProfileViewModel>(), Validator.ValidationListener {
    /**
     * The order values run 1 to 8 across the four fields, so the checks go top to bottom, with
     * each field's Required rule before its text rule.
     */
    @Required(message = "A full name is required.", order = 1)
    @TextRule(minLength = 2, maxLength = 30, message = "A full name is required.", order = 2)
    private lateinit var etFullName:EditText
    @Required(message = "Your email address is required.", order = 3)
    @Email(message = "Incorrect email address.", order = 4)
    private lateinit var etEmail:EditText
    @Required(message = "Known as is required.", order = 5)
    @TextRule(message = "Known as is required.", order = 6)
    private lateinit var etKnownAs:EditText
    /**
     * Normally filled from the picker in populateList rather than typed.
     */
    @Required(message = "Category is required.", order = 7)
    @TextRule(message = "Category is required.", order = 8)
    private lateinit var etCondtion:EditText

    lateinit   var validator: Validator

    /**
     * Replaced on every successful validation and then sent to the view model.
     */
    lateinit var vip_data:VipJsonBody

    override fun getViewModel(): ProfileViewModel {
        return inject(VIEW_MODEL_FACTORY, this, ProfileViewModel::class.java)
    }

    /**
     * Supplies a single resolver, the inner updateSettingsUiResolver, whose overrides handle
     * success and error results.
     */
    override fun getResolution(): Resolution {
        return DefaultResolution(
            mutableListOf<UiResolver>(
                updateSettingsUiResolver(
                    this
                )
                )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // onValidationSucceeded reads all four fields, so they are bound here before the submit
        // button can trigger validation.
        etFullName=view!!.findViewById<EditText>(R.id.etFullName)
        etEmail=view!!.findViewById<EditText>(R.id.etEmail)
        etKnownAs=view!!.findViewById<EditText>(R.id.etKnownAs)
        etCondtion=view!!.findViewById<EditText>(R.id.etCOndtion)
        validator =  Validator(this)
        validator.setValidationListener(this)

        // The submit button only validates; the request itself is sent from onValidationSucceeded.
        requireView().findViewById<TextView>(R.id.btn_submit_request).setOnClickListener(object :View.OnClickListener{
            override fun onClick(p0: View?) {
                validator!!.validate()
            }
        })

        requireView()!!.findViewById<ImageButton>(R.id.btn_back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                activity?.onBackPressed()
            }
        })
        // The row and the field both open the same picker, so a tap anywhere on the category row
        // lets the user choose.
        requireView().findViewById<LinearLayout>(R.id.lyoutCondtion).setOnClickListener(object :View.OnClickListener{
            override fun onClick(p0: View?) {
                populateList()
            }
        })
        etCondtion.setOnClickListener(object :View.OnClickListener{
            override fun onClick(p0: View?) {
                populateList()
            }
        })
        val navTitle = requireView().findViewById<TextView>(R.id.nav_title)
        navTitle.setText(resources.getText(R.string.request_vip))

    }

    // Shows a dialog with the categories; picking one fills etCondtion.
    private fun populateList() {
        // Builds a title-less dialog from the blood_list layout, whose ListView shows the fixed
        // category array below.
        var dialog = context?.let { Dialog(it) }
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.setContentView(R.layout.blood_list)
        var listView = dialog!!.findViewById<ListView>(R.id.list)
        // The picker offers exactly these eight labels.
        var blood_list= arrayOf("News/Media","Sports","Government/Politics","Fashion","Entertainment","Music","Blogger","Other")
        dialog!!.show()
        // The adapter is built inside a lambda that is invoked once on the next line;
        // simple_list_item_1 with text1 renders each string as one row.
        var adapter ={context?.let {ArrayAdapter(it, android.R.layout.simple_list_item_1, android.R.id.text1, blood_list)}}
        listView.adapter = adapter.invoke()

        listView!!.onItemClickListener = object :
            AdapterView.OnItemClickListener {
            override fun onItemClick(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // The adapter holds Strings, so the clicked item casts to String; for example,
                // position 1 yields "Sports", which replaces whatever the field held.
                var value =listView.getItemAtPosition(position)  as String

                etCondtion.setText(value)
                dialog!!.cancel()
            }
        }
    }

    /**
     * Only EditText failures are shown: the view takes focus, shakes, and displays the failing
     * rule's message, so an empty email shows "Your email address is required."
     */
    override fun onValidationFailed(failedView: View?, failedRule: Rule<*>?) {
        if (failedView is EditText) {
            failedView.requestFocus()
            failedView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.shake))
            failedView.error = failedRule!!.failureMessage
        }
    }

    override fun onValidationSucceeded() {
        var name=etFullName.text.toString()
        var email=etEmail.text.toString()
        var known=etKnownAs.text.toString()
        var cotion=etCondtion.text.toString()


        // The loading view stays up until the resolver hides it on success or on error.
        vip_data= VipJsonBody(name,email,known,cotion)
        mLoadingView.show()
        mViewModel.requestVip(vip_data)

    }


    /**
     * An inner class, so it can reach the fragment's loading view, context and activity.
     */
    inner class updateSettingsUiResolver(fragment: Fragment) : DefaultUiResolver(fragment) {



        /**
         * Hides the loader, then shows a confirmation whose single OK button dismisses it and
         * calls onBackPressed, closing the form.
         */
        override fun showSuccess(message: String?) {

            mLoadingView.hide()
           val dialog = AlertDialog.Builder(context!!).create()

            dialog.setTitle(context!!.getString(R.string.request_vip))
            dialog.setMessage(context!!.getString(R.string.request_vip_sent))
            dialog.setButton(DialogInterface.BUTTON_NEUTRAL, "OK",
                DialogInterface.OnClickListener {
                        dialog: DialogInterface?, which: Int -> dialog!!.dismiss()
                    activity!!.onBackPressed()
                })
            dialog.show()
        }


        /**
         * On error the user stays on the form with the fields intact for another submit;
         * retryOption is not used here.
         */
        override fun resolveErrorMessage(message: String, retryOption: Pair<Boolean, Int>) {
            mLoadingView.hide()

            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()

        }
    }

        /**
         * The visible heading comes from nav_title, set in onViewCreated, not from this title.
         */
        override fun getActionBarTitle(): String {
        return ""
    }

    /**
     * This layout must contain every view id looked up in onViewCreated.
     */
    override fun getLayoutId(): Int {
        return R.layout.fragment_request_vip
    }


}
