/*
 * Shows received gift vouchers in a RecyclerView by handing each submitted list to a ListDiffer.
 * The differ compares the old and new lists with DIFF_ITEM_CALLBACK and reports changes through an
 * AdapterListUpdateCallback on this adapter, wrapped with the caller's OnItemInsertedCallback.
 * Item count and lookups read the differ's current list. Each row is inflated from
 * item_gift_newgift and filled by GiftListViewHolder.bindTo, and tapping a row passes its voucher
 * to showVoucherDetailClickListener.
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
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.dalnebex.GlideApp
import com.dalnebex.R
import com.dalnebex.core.ui.ItemInsertedAwareCallback
import com.dalnebex.core.ui.ListDiffer
import com.dalnebex.core.ui.OnItemInsertedCallback
import com.dalnebex.core.utils.inflate
import com.dalnebex.models.entities.Voucher
import com.dalnebex.utils.setUser
import de.hdodenhof.circleimageview.CircleImageView

class NewGiftListAdapter(
    private val onItemInsertedCallback: OnItemInsertedCallback,
    val showVoucherDetailClickListener: (v:Voucher) -> Unit
) : RecyclerView.Adapter<NewGiftListAdapter.GiftListViewHolder>() {

    /**
     * AdapterListUpdateCallback turns the differ's insert, remove, move and change reports into
     * this adapter's notifyItem* calls.
     */
    private val itemInsertedCallback =
        ItemInsertedAwareCallback(AdapterListUpdateCallback(this), onItemInsertedCallback)
    private val listDiffer: ListDiffer<Voucher> = ListDiffer(itemInsertedCallback, DIFF_ITEM_CALLBACK)
    var isGridVoucher = true
    lateinit var preferences : SharedPreferences

    fun getisGridVoucher(): Boolean {
        return isGridVoucher
    }

    fun setIsGridVoucher(isGridBrag: Boolean) {
        isGridVoucher = isGridBrag
    }

    companion object {
        val DIFF_ITEM_CALLBACK = object : DiffUtil.ItemCallback<Voucher>() {
            // Identity is a case-sensitive match on voucher_id, so "A1" and "a1" count as
            // different items.
            override fun areItemsTheSame(old: Voucher, new: Voucher) =
                old.voucher_id.equals(new.voucher_id, false)

            override fun areContentsTheSame(old: Voucher, new: Voucher): Boolean {
                // Equal contents, judged by Voucher's equals, let the differ skip rebinding that
                // row.
                return old == new
            }
        }
    }



    class GiftListViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val img_user = v.findViewById<CircleImageView>(R.id.img_user)
        val txtSenderName = v.findViewById<TextView>(R.id.txtSenderName)
        val img_voucher_country = v.findViewById<ImageView>(R.id.img_voucher_country)
        val txt_voucherName = v.findViewById<TextView>(R.id.txt_voucherName)
        /**
         * These three view ids come from the com.dalnebex.litt R class, not the app's own R.
         */
        val txt_currency = v.findViewById<TextView>(com.dalnebex.litt.R.id.txt_currency)
        val txtPrice = v.findViewById<TextView>(com.dalnebex.litt.R.id.txtPrice)
        val txt_avail_amount = v.findViewById<TextView>(com.dalnebex.litt.R.id.txt_avail_amount)

        /**
         * The click listener is set even for a null voucher, in which case a tap does nothing. The
         * same voucher is returned so the call can be chained.
         */
        fun bindTo(voucher: Voucher?, showVoucherDetailClickListener: (v:Voucher) -> Unit): Voucher? = with(itemView) {
            itemView.setOnClickListener { voucher?.let { showVoucherDetailClickListener(it) } }

            if(voucher != null){
                val buyer = voucher?.user_buyer
                // Without a buyer, the merchant is shown as the sender
                if(buyer == null){
                    // The merchant image is center-cropped with 15-pixel rounded corners, and
                    // merchant must be non-null here or the !! throws.
                    GlideApp.with(itemView.context)
                        .load(voucher?.merchant!!.user_image ).transforms(CenterCrop(), RoundedCorners(15))
                        .into(img_user)
                        txtSenderName.setText(voucher?.merchant!!.username)
                }else {
                    img_user.setUser(buyer)
                    txtSenderName.text = buyer?.name
                }


                GlideApp.with(itemView.context).load(voucher?.image_url).into(img_voucher_country)
                txt_voucherName.text = voucher?.name
                // The currency and both converted balances must be non-null; otherwise binding
                // throws at the first missing one.
                txt_currency.text = voucher?.currency!!.code
                txtPrice.text = voucher?.converted_original_balance!!.balance
                // For example, code_symbol "$" and an available balance of "25.00" display as
                // "$25.00".
                txt_avail_amount.text = "${voucher?.currency!!.code_symbol}${voucher?.converted_available_balance!!.balance}"


            }

            voucher

        }
    }

    fun submitList(list: List<Voucher>): Boolean {
        // Returns the differ's Boolean result unchanged.
        return listDiffer.submitList(list)
    }

    fun getItem(position: Int): Voucher? {
        return listDiffer.getItem(position)
    }

    override fun getItemCount(): Int {
        return listDiffer.itemCount
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftListViewHolder {
        return GiftListViewHolder(parent.inflate(R.layout.item_gift_newgift))
    }



    override fun onBindViewHolder(holder: GiftListViewHolder, pos: Int) {
        holder.bindTo(getItem(pos), showVoucherDetailClickListener)
    }

    override fun onBindViewHolder(holder: GiftListViewHolder, pos: Int, payloads: MutableList<Any>) {
        // Rows that receive non-empty payloads are left as they are, and only payload-free binds
        // refill the row.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, pos)
        }
    }
}
