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

/**
 * Shows vouchers in a RecyclerView as either grid cells or list rows. Lists passed to submitList
 * go through ListDiffer, which compares them with DIFF_ITEM_CALLBACK. ListDiffer then sends the
 * changes through an AdapterListUpdateCallback wrapped in ItemInsertedAwareCallback, so the
 * constructor's callback also hears about insertions. The layout is picked from isGridVoucher when
 * each view holder is created, and bindTo fills the image through Glide and the text fields from
 * the voucher.
 */
class GiftListAdapter(private var onItemInsertedCallback : OnItemInsertedCallback) : RecyclerView.Adapter<GiftListAdapter.GiftListViewHolder>() {
    lateinit var preferences: SharedPreferences

    /**
     * Wrapping the adapter's update callback tells onItemInsertedCallback about inserted items in
     * addition to the normal RecyclerView notifications.
     */
    private var itemInsertedCallback = ItemInsertedAwareCallback(AdapterListUpdateCallback(this), this.onItemInsertedCallback)
    private val listDiffer = ListDiffer(itemInsertedCallback, DIFF_ITEM_CALLBACK)

    /**
     * Read only in onCreateViewHolder, so a change affects holders created afterwards, while
     * existing holders keep the layout they were inflated with.
     */
    var isGridVoucher: Boolean = true

    fun getisGridVoucher() = isGridVoucher

    fun setIsGridVoucher(isGridBrag: Boolean) {
        this.isGridVoucher = isGridBrag
    }
    fun submitList(list: List<Voucher>) = listDiffer.submitList(list)

    fun getItem(position: Int) = listDiffer.getItem(position)
    override fun getItemCount(): Int {
        return listDiffer.itemCount
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftListViewHolder {
        // There is a single view type, so both layouts must contain every id that
        // GiftListViewHolder looks up.
        var i = if(isGridVoucher) R.layout.item_gift_grid else R.layout.item_gift_list

        return GiftListViewHolder(
                parent.inflate(i)
        )
    }

    override fun onBindViewHolder(holder: GiftListViewHolder, pos: Int) {
        holder.bindTo(getItem(pos))
    }

    /**
     * Non-empty payloads cause no rebind at all, so a partial-change update leaves the row as it
     * was.
     */
    override fun onBindViewHolder(holder: GiftListViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        }
    }

    class GiftListViewHolder(v: View): RecyclerView.ViewHolder(v) {
        val img_voucher: ImageView = v.findViewById(R.id.img_voucher)
        val txtName: TextView = v.findViewById(R.id.txtName)
        val txtPrice: TextView = v.findViewById(com.dalnebex.litt.R.id.txtPrice)
        val txtLocation: TextView = v.findViewById(R.id.txtLocation)
        val tvCat: TextView = v.findViewById(R.id.tvCat)
        fun bindTo(voucher: Voucher?) = with(itemView) {
            // A null voucher skips all binding and leaves the views showing whatever they were
            // last bound to.
            voucher?.let {

                itemView.apply {
                    GlideApp
                            .with(context)
                            .load(voucher.image_url)
                            .transform(CenterCrop(),
                                    RoundedCorners(15))
                            .error(R.drawable.img_placeholder)
                            .placeholder(R.drawable.img_placeholder)
                            .into(img_voucher)
                    txtName.text = voucher.name
                    txtLocation.text =  voucher.city_name
                    tvCat.text =  voucher.category_name
                    // Shows the first converted balance option after a dollar sign, for example a
                    // balance of 25 displays "$25". A null list or null first element throws
                    // NullPointerException, and an empty list throws IndexOutOfBoundsException.
                    txtPrice.text =  "$"+ voucher.converted_balance_options!![0]!!.balance
                }

                voucher
            }
        }
    }
    companion object {
        val DIFF_ITEM_CALLBACK : DiffUtil.ItemCallback<Voucher> = object : DiffUtil.ItemCallback<Voucher> () {
            override fun areItemsTheSame(oldItem: Voucher, newItem: Voucher): Boolean {
                // Identity is voucher_id compared case-sensitively, so the same id with changed
                // fields counts as an update rather than a removal plus an insertion.
                return oldItem.voucher_id.equals(newItem.voucher_id, false )
            }

            override fun areContentsTheSame(oldItem: Voucher, newItem: Voucher): Boolean {
                // Relies on Voucher's equals, and when it returns false the row is rebound.
                return newItem ==oldItem
            }

        }
    }
}
