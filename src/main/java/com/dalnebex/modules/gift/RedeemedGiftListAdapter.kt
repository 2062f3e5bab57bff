/*
 * Shows redeemed or expired gift vouchers as rows, each with the sender's avatar and name, the
 * voucher image, its price and a status label. Lists passed to submitList go to a ListDiffer that
 * compares old and new items with DIFF_ITEM_CALLBACK. The differ reports changes through
 * AdapterListUpdateCallback, which is wrapped in ItemInsertedAwareCallback so that
 * onItemInsertedCallback also hears about insertions. Each bind reads its voucher back from the
 * differ, and GiftListViewHolder.bindTo fills the row and routes clicks to
 * showVoucherDetailClickListener.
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

import com.dalnebex.GlideApp
import com.dalnebex.R
import com.dalnebex.core.ui.ItemInsertedAwareCallback
import com.dalnebex.core.ui.ListDiffer
import com.dalnebex.core.ui.OnItemInsertedCallback
import com.dalnebex.core.utils.inflate
import com.dalnebex.models.entities.Voucher
import com.dalnebex.utils.updateMerchantUi

import de.hdodenhof.circleimageview.CircleImageView

class RedeemedGiftListAdapter constructor(
    private val onItemInsertedCallback: OnItemInsertedCallback, val showVoucherDetailClickListener: (Voucher) -> Unit
) : RecyclerView.Adapter<RedeemedGiftListAdapter.GiftListViewHolder>() {

    lateinit var preferences: SharedPreferences

    class GiftListViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val img_user: CircleImageView = v.findViewById(R.id.img_user)
        val txtSenderName: TextView = v.findViewById(R.id.txtSenderName)
        val img_voucher_country: ImageView = v.findViewById(R.id.img_voucher_country)
        val txt_voucherName: TextView = v.findViewById(R.id.txt_voucherName)
        val txt_currency: TextView = v.findViewById(com.dalnebex.litt.R.id.txt_currency)
        val txtPrice: TextView = v.findViewById(com.dalnebex.litt.R.id.txtPrice)
        val txtCountdown: TextView = v.findViewById(com.dalnebex.litt.R.id.txtCountdown)
        val img_redeemed: ImageView = v.findViewById(com.dalnebex.litt.R.id.img_redeemed)

        fun bindTo(
            voucher: Voucher?, showVoucherDetailClickListener: (Voucher) -> Unit
        ): Voucher? {
            // The listener captures the voucher bound in this call, so a recycled row always opens
            // the voucher it shows now.
            itemView.setOnClickListener { showVoucherDetailClickListener(voucher!!) }

            return voucher?.apply {
                // Copying the buyer into a local val keeps the null check valid through the whole
                // branch, because a smart cast on the property itself may not hold.
                val buyer = user_buyer
                if (buyer != null) {
                    GlideApp.with(itemView.context).load(buyer.user_image)
                        .error(R.drawable.img_placeholder).placeholder(R.drawable.img_placeholder).into(img_user)
                    img_user.updateMerchantUi(buyer)
                    txtSenderName.text = buyer.username
                } else {
                    GlideApp.with(itemView.context).load(merchant!!.user_image).error(R.drawable.img_placeholder)
                        .placeholder(R.drawable.img_placeholder).into(img_user)
                    txtSenderName.text = merchant!!.username
                }
                GlideApp.with(itemView.context).load(image_url).error(R.drawable.img_placeholder)
                    .placeholder(R.drawable.img_placeholder).into(img_voucher_country)
                txt_voucherName.text = name
                txt_currency.text = currency!!.code
                txtPrice.text = converted_available_balance!!.balance
                // The label reads "EXPIRED" only when the voucher is expired and its balance is
                // not exactly 0.0. For example, an expired voucher with 5.0 left shows EXPIRED, an
                // expired one with 0.0 shows REDEEMED, and any voucher that has not expired shows
                // REDEEMED.
                if (isExpired && available_balance != 0.0) {
                    txtCountdown.text = "EXPIRED"
                } else
                    txtCountdown.text = "REDEEMED"
            }
        }
    }

    /**
     * The adapter passes itself to AdapterListUpdateCallback, so the differ's change events become
     * notify calls on this adapter.
     */
    private val itemInsertedCallback =
        ItemInsertedAwareCallback(AdapterListUpdateCallback(this), onItemInsertedCallback)
    private val listDiffer = ListDiffer(itemInsertedCallback, DIFF_ITEM_CALLBACK)

    var isGridVoucher: Boolean = true
    fun getisGridVoucher(): Boolean {
        return isGridVoucher
    }

    fun setIsGridVoucher(isGridBrag: Boolean) {
        isGridVoucher = isGridBrag
    }


    fun submitList(list: List<Voucher>): Boolean {
        return listDiffer.submitList(list)
    }

    fun getItem(position: Int): Voucher {
        return listDiffer.getItem(position)
    }

    override fun getItemCount(): Int {
        return listDiffer.itemCount
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewtype: Int): GiftListViewHolder {
        return GiftListViewHolder(parent.inflate(R.layout.item_gift_redeemed))
    }

    override fun onBindViewHolder(holder: GiftListViewHolder, pos: Int) {
        holder.bindTo(getItem(pos), showVoucherDetailClickListener)
    }

    /**
     * An empty payload falls back to a full bind. A non-empty payload changes nothing in this
     * override, so the row keeps what it already shows.
     */
    override fun onBindViewHolder(holder: GiftListViewHolder, pos: Int, payload: MutableList<Any>) {
        if (payload.isEmpty()) {
            onBindViewHolder(holder, pos)
            return
        }
    }

    companion object {
        val DIFF_ITEM_CALLBACK: DiffUtil.ItemCallback<Voucher> = object : DiffUtil.ItemCallback<Voucher>() {

            // Rows are matched by voucher_id, which lets a voucher whose fields changed be updated
            // in place rather than removed and inserted again.
            override fun areItemsTheSame(oldItem: Voucher, newItem: Voucher): Boolean {
                return oldItem.voucher_id == newItem.voucher_id
            }

            // Content equality relies on Voucher's equals, so any field that equals compares will
            // trigger a rebind when it changes.
            override fun areContentsTheSame(oldItem: Voucher, newItem: Voucher): Boolean {
                return oldItem == newItem
            }
        }
    }
}
