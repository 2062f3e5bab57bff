/*
 * RecyclerView adapter that shows wallet transaction rows. Lists submitted here go to a
 * ListDiffer, which compares them with DIFF_ITEM_CALLBACK and reports the changes to an
 * AdapterListUpdateCallback on this adapter. That callback is wrapped in an
 * ItemInsertedAwareCallback together with the OnItemInsertedCallback given to the constructor. The
 * adapter reads rows and the row count back from the differ, and each view holder fills its image,
 * title, date and amount from one WalletDataResult.
 */
package com.dalnebex.modules.wallet

import android.annotation.SuppressLint
import android.content.SharedPreferences
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.dalnebex.GlideApp
import com.dalnebex.R
import com.dalnebex.core.ui.ItemInsertedAwareCallback
import com.dalnebex.core.ui.ListDiffer
import com.dalnebex.core.ui.OnItemInsertedCallback
import com.dalnebex.core.utils.inflate
import com.dalnebex.models.entities.WalletDataResult

import de.hdodenhof.circleimageview.CircleImageView

class WalletTransactionHistoryAdapter(private val onItemInsertedCallback: OnItemInsertedCallback) :
    RecyclerView.Adapter<WalletTransactionHistoryAdapter.WalletTransactionViewHolder>() {

    lateinit var preferences: SharedPreferences

    // The AdapterListUpdateCallback is used to notify the adapter of changes
    private val itemInsertedCallback =
        ItemInsertedAwareCallback(
            AdapterListUpdateCallback(this),
            onItemInsertedCallback
        )

    // The model that hooks over the ListUpdateCallback above
    private val listDiffer = ListDiffer(itemInsertedCallback, DIFF_ITEM_CALLBACK)

    /**
     * Whatever list was last submitted here is what getItem and getItemCount return, since both
     * read from listDiffer rather than from a list held by the adapter.
     */
    fun submitList(list: List<WalletDataResult>) = listDiffer.submitList(list)

    fun getItem(position: Int) = listDiffer.getItem(position)

    override fun getItemCount() = listDiffer.getItemCount()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WalletTransactionViewHolder {
        return WalletTransactionViewHolder(parent.inflate(R.layout.raw_item_history))
    }

    override fun onBindViewHolder(holder: WalletTransactionViewHolder, pos: Int) {
        holder.bindTo(getItem(pos))
    }

    /**
     * A non-empty payload leaves the row as it is, and only a bind without payloads reaches
     * bindTo.
     */
    override fun onBindViewHolder(
        holder: WalletTransactionViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()) onBindViewHolder(holder, position)
    }

    /**
     * The four views are looked up once, when the holder is created, and are reused on every bind.
     * tv_money is looked up through com.dalnebex.litt.R rather than the app's R.
     */
    class WalletTransactionViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val iv_brand_image: CircleImageView = v.findViewById(R.id.iv_brand_image)
        val tv_brand_title: TextView = v.findViewById(R.id.tv_brand_title)
        val tv_date: TextView = v.findViewById(R.id.tv_date)
        val tv_money: TextView = v.findViewById(com.dalnebex.litt.R.id.tv_money)

        /**
         * A null walletData skips the whole block, so no view is set for that bind.
         */
        fun bindTo(walletData: WalletDataResult?) = walletData?.apply {
            // If user_image fails to load, the image view shows a plain grey color instead.
            GlideApp
                .with(itemView.context)
                .load(user_image)
                .error(ColorDrawable(ContextCompat.getColor(itemView.context, R.color.material_grey_300)))
                .into(iv_brand_image)
            tv_brand_title.text = this.name
            tv_date.text = this.payment_date
            // The amount is appended as text after "$ ", so an amount that prints as 12.5 shows as
            // "$ 12.5".
            tv_money.text = "$ " + this.amount
        }
    }

    companion object {
        val DIFF_ITEM_CALLBACK = object : DiffUtil.ItemCallback<WalletDataResult>() {
            // Rows count as the same item only when they are equal, so two transactions from one
            // merchant are not matched to each other.
            @SuppressLint("DiffUtilEquals")
            override fun areItemsTheSame(oldItem: WalletDataResult, newItem: WalletDataResult): Boolean =
                oldItem == newItem

            // The same equality test is used here as in areItemsTheSame, so a pair matched as the
            // same item always has the same contents. An edited transaction is therefore never
            // matched to its old row, and DiffUtil reports it as a removal plus an insertion,
            // which passes through the insertion-aware callback.
            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: WalletDataResult, newItem: WalletDataResult): Boolean =
                oldItem == newItem
        }
    }
}
