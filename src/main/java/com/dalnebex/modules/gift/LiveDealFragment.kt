/*
 * Shows one promotion for a voucher and lets the user apply it or dismiss it. When the view is
 * created, the voucher id is resolved and the view model is asked for the promotion details. The
 * observer set up in onActivityCreated fills the card through setPromotion and then hides the
 * loading view. Apply sends createPromotion to the view model and at the same time shrinks and
 * fades the card before handing control to the host activity, while cancel first slides the card
 * away. Both paths cast the host to GiftActivity, so this fragment can only be hosted by that
 * activity.
 */
package com.dalnebex.modules.gift

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.google.android.material.card.MaterialCardView
import com.dalnebex.R
import com.dalnebex.core.resolver.DefaultResolution
import com.dalnebex.core.resolver.Resolution
import com.dalnebex.core.resolver.UiResolver
import com.dalnebex.core.simple.SimpleFragment
import com.dalnebex.core.utils.PrefHelper
import com.dalnebex.core.utils.Retriable
import com.dalnebex.core.utils.gone
import com.dalnebex.core.utils.inject
import com.dalnebex.loadFromUrl
import com.dalnebex.resolver.FcsUiResolver
import java.util.concurrent.TimeUnit

class LiveDealFragment : SimpleFragment<AllGiftViewModel>(), Retriable {

    /**
     * Voucher id sent both with the details request and with createPromotion; createPromotion is
     * skipped while it is empty.
     */
    private var userVoucherId: String = ""
    /**
     * Read from the default preferences under "user_id" in onViewCreated; while it is empty,
     * tapping apply does nothing.
     */
    var userId: String = ""

    init {
        userVoucherId=activity?.intent?.getStringExtra("user_voucher_id")?:""
    }
    override fun getViewModel(): AllGiftViewModel =  inject(
        VIEW_MODEL_FACTORY,
        this,
        AllGiftViewModel::class.java
    )

    override fun getActionBarTitle(): String = ""

    override fun getResolution(): Resolution = DefaultResolution(mutableListOf<UiResolver>(FcsUiResolver(this)))

    override fun getLayoutId(): Int= R.layout.fragment_live_deal

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read once the host activity is attached, from the arguments or else the intent; a missing
        // value leaves it empty, which makes the apply button do nothing.
        userVoucherId=arguments?.getString("user_voucher_id") ?: activity?.intent?.getStringExtra("user_voucher_id")?:""
        mViewModel.getPromotionDetails(userVoucherId)
        userId = PrefHelper.defaultPrefs(context!!).getString("user_id", "") ?: ""

        requireView().findViewById<TextView>(R.id.applyBtn).setOnClickListener {
            createPromotion()
        }

        requireView().findViewById<TextView>(R.id.cancelBtn).setOnClickListener {
            cancelDeal()
        }
    }
    override fun retry() {

    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Only Promotion values are rendered; any other value emitted here is ignored, and the
        // loading view stays visible.
        mViewModel.promotionListener.observe(viewLifecycleOwner, Observer {
            when (it) {
                is Promotion -> setPromotion(it)
            }
        })
    }

    private fun setPromotion(promotion: Promotion) {
        requireView().findViewById<ImageView>(R.id.image).loadFromUrl(promotion.promotion.image)
        requireView().findViewById<TextView>(R.id.dealName).text = promotion.promotion.name
        requireView().findViewById<TextView>(R.id.dealText).text =
            promotion.promotion.description
        requireView().findViewById<TextView>(R.id.storeName).text =
            promotion.promotion.merchant_name
        requireView().findViewById<TextView>(R.id.address).text =
            "${promotion.promotion.address_1}\n${promotion.promotion.address_2}"

        // Validity period is given in seconds; a missing or zero value shows the expiry placeholder
        promotion.promotion.validity_period.takeIf { it !=0.toDouble() }?.let {
            val validityPeriod=it
            // Hours and minutes are both totals of the same duration, not its parts. For example,
            // 5400 s gives 1 hour (shown) and 90 minutes, while 1800 s gives 0 hours, so "30
            // minutes" is shown. Fractions of a second are dropped by toLong.
            val hours=TimeUnit.SECONDS.toHours(validityPeriod.toLong())
            val minutes=TimeUnit.SECONDS.toMinutes(validityPeriod.toLong())
            if(hours>=1){
                requireView().findViewById<TextView>(R.id.catchDealText).text = "Catch this deal in next $hours hours"
            }else{
                requireView().findViewById<TextView>(R.id.catchDealText).text = "Catch this deal in next $minutes minutes"
            }
        } ?: run {
            requireView().findViewById<TextView>(R.id.catchDealText).text = "Catch this deal in next [Expiry]"
        }
        requireView().findViewById<FrameLayout>(R.id.loadView).gone()
    }


    private fun cancelDeal() {

        // Slides the card 3000 px to the left over 800 ms; the host is told to cancel only when
        // the animation ends, so the card is already off screen by then.
        ObjectAnimator.ofFloat(requireView().findViewById<MaterialCardView>(R.id.cardView), View.TRANSLATION_X, -3000f).apply {
            duration = 800
            start()
            // Although the listener is attached after start(), it still receives onAnimationEnd,
            // because the animation runs on later frames.
            addListener(object : Animator.AnimatorListener {

                override fun onAnimationRepeat(p0: Animator?) {

                }

                override fun onAnimationEnd(p0: Animator?) {
                    (activity as GiftActivity).cancelDeal()
                }

                override fun onAnimationCancel(p0: Animator?) {

                }

                override fun onAnimationStart(p0: Animator?) {

                }

            })
        }
    }

    private fun createPromotion(){
        // Both ids must be present, or the tap does nothing. The request is sent and the animation
        // starts at once, without waiting for the request's result.
        if(userId.isNotEmpty() && userVoucherId.isNotEmpty()){
            mViewModel.createPromotion(userId, userVoucherId)
            applyAnimation()
        }
    }

    private fun applyAnimation(){
        // The card shrinks to 20% on both axes while fading to 0.2 alpha, all three running in
        // parallel over 400 ms.
        val scaleDownX = ObjectAnimator.ofFloat(requireView().findViewById<MaterialCardView>(R.id.cardView), View.SCALE_X, 0.2f)
        val scaleDownY = ObjectAnimator.ofFloat(requireView().findViewById<MaterialCardView>(R.id.cardView), View.SCALE_Y, 0.2f)
        scaleDownX.duration = 400
        scaleDownY.duration = 400

        val opacityView = ObjectAnimator.ofFloat(requireView().findViewById<MaterialCardView>(R.id.cardView), View.ALPHA, 0.2f)
        opacityView.duration = 400

        val scaleDown = AnimatorSet()
        scaleDown.play(scaleDownX).with(scaleDownY).with(opacityView)

        scaleDown.start()

        scaleDown.addListener(object : Animator.AnimatorListener {

            override fun onAnimationRepeat(p0: Animator?) {

            }

            // The card is hidden before the host applies the deal, so it does not stay on screen
            // at its shrunken size.
            override fun onAnimationEnd(p0: Animator?) {
                requireView().findViewById<MaterialCardView>(R.id.cardView).gone()
                (activity as GiftActivity).applyDeal()
            }

            override fun onAnimationCancel(p0: Animator?) {
            }

            override fun onAnimationStart(p0: Animator?) {
            }

        })
    }

    companion object {
        /**
         * The argument is stored under "user_voucher_id", which is the key onViewCreated checks
         * before falling back to the activity intent.
         */
        fun newInstance(channelUrl: String) = LiveDealFragment().apply {
            arguments = Bundle().apply {
                putString("user_voucher_id", channelUrl)
            }
        }
    }

}
