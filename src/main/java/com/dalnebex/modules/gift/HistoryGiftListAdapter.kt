/*
 * Shows the gift voucher history as a RecyclerView list, with one card per voucher showing the
 * receiver's avatar and name plus the gift image and name. Lists passed to submitList go to a
 * ListDiffer, which compares them using DIFF_ITEM_CALLBACK. The resulting updates reach this
 * adapter through an AdapterListUpdateCallback, which is wrapped together with the caller's
 * OnItemInsertedCallback. Item count and binding both read from the differ, so rows always reflect
 * the list it currently holds.
 */
package com.dalnebex.modules.gift

import android.content.SharedPreferences
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.request.RequestOptions
import com.dalnebex.GlideApp
import com.dalnebex.R
import com.dalnebex.core.ui.ItemInsertedAwareCallback
import com.dalnebex.core.ui.ListDiffer
import com.dalnebex.core.ui.OnItemInsertedCallback
import com.dalnebex.core.utils.inflate
import com.dalnebex.models.entities.Voucher
import com.dalnebex.utils.updateMerchantUi

import de.hdodenhof.circleimageview.CircleImageView

class HistoryGiftListAdapter(private val onItemInsertedCallback: OnItemInsertedCallback) :
    RecyclerView.Adapter<HistoryGiftListAdapter.GiftListViewHolder>() {

    companion object {
        /**
         * A voucher keeps its identity through its voucher_id, and any other change is a content
         * change. For example, the same voucher_id with a new name produces a change on that row
         * rather than a removal and an insertion.
         */
        val DIFF_ITEM_CALLBACK: DiffUtil.ItemCallback<Voucher> = object : DiffUtil.ItemCallback<Voucher>() {
            override fun areItemsTheSame(oldItem: Voucher, newItem: Voucher) =
                    oldItem.voucher_id == newItem.voucher_id

            override fun areContentsTheSame(oldItem: Voucher, newItem: Voucher) =
                    oldItem == newItem
        }
    }
    lateinit var preferences: SharedPreferences

    /**
     * Order matters, because Kotlin runs property initializers top to bottom. This callback must
     * exist before listDiffer is built with it, or the differ would receive null.
     */
    private val itemInsertedCallback = ItemInsertedAwareCallback(AdapterListUpdateCallback(this), onItemInsertedCallback)
    private val listDiffer = ListDiffer(itemInsertedCallback, DIFF_ITEM_CALLBACK)

    var isGridVoucher: Boolean = true

    fun getisGridVoucher(): Boolean {
        return isGridVoucher
    }

    fun setIsGridVoucher(isGridBrag: Boolean) {
        this.isGridVoucher = isGridBrag
    }

    fun submitList(list : List<Voucher>) = listDiffer.submitList(list)
    fun getItem(position: Int) : Voucher = listDiffer.getItem(position)

    override fun getItemCount() = listDiffer.itemCount

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            GiftListViewHolder(parent.inflate(R.layout.item_gift_history))

    override fun onBindViewHolder(holder: GiftListViewHolder, pos: Int) {
        holder.bindTo(getItem(pos))
    }

    /**
     * Updates that carry payloads are ignored, and only a payload-free update triggers a full
     * rebind. A row whose contents change is therefore redrawn only when no payload comes with the
     * change.
     */
    override fun onBindViewHolder(
        holder: GiftListViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        }
    }

    /**
     * The child views are looked up once when the holder is created and reused on every bind of a
     * recycled row.
     */
    class GiftListViewHolder(v: View) : RecyclerView.ViewHolder(v) {

        // UI components
        val image_user   = v.findViewById<CircleImageView>(R.id.image_user)
        val ivGiftIcon    = v.findViewById<ImageView>(R.id.ivGiftIcon)
        val txt_name_user = v.findViewById<TextView>(R.id.txt_name_user)
        val txtVoucherName = v.findViewById<TextView>(R.id.txtVoucherName)

        /**
         * A null voucher leaves the row untouched and returns null. A non-null voucher is bound
         * and returned by also.
         */
        fun bindTo(voucher: Voucher?) = voucher?.also {
            val options = RequestOptions()
                .placeholder(R.drawable.img_placeholder)
                .error(R.drawable.img_placeholder)
            itemView.apply {

                val userReceiver = it.user_receiver
                // The else branch clears any pending Glide request before setting the placeholder.
                // Without that, a recycled row could later show the previous row's avatar once its
                // load finished.
                if (userReceiver != null) {
                    GlideApp.with(context)
                            .setDefaultRequestOptions(options)
                            .load(userReceiver.user_image)
                            .error(R.drawable.img_placeholder)
                            .placeholder(R.drawable.img_placeholder)
                            .into(image_user)
                    image_user.updateMerchantUi(userReceiver, 2)
                } else {
                    GlideApp.with(context).clear(image_user)
                    image_user.setImageResource(R.drawable.img_placeholder)
                }

            // The gift image loads whether or not there is a receiver, and a new request into the
            // same view replaces the old one.
            GlideApp.with(context)
                    .setDefaultRequestOptions(options)
                    .load(it.image_url)
                    .error(R.drawable.img_placeholder)
                    .placeholder(R.drawable.img_placeholder)
                    .into(ivGiftIcon)

                // With no receiver the text is set to null, which a TextView shows as empty.
                txt_name_user.text = it.user_receiver?.name
                txtVoucherName.text = it.name
            }
        }
    }

}
