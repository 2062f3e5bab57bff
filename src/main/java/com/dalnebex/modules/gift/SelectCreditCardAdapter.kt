/*
 * Lists the user's credit cards, showing a brand icon and a masked number for each. It uses the
 * same flow as the other adapters: submitList hands the list to a ListDiffer keyed by
 * DIFF_ITEM_CALLBACK. The resulting updates reach this adapter through AdapterListUpdateCallback,
 * and onItemInsertedCallback is also notified of insertions. Each bind reads its card from the
 * differ and passes it to ViewHolder.bindTo.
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

import com.dalnebex.R
import com.dalnebex.core.ui.ItemInsertedAwareCallback
import com.dalnebex.core.ui.ListDiffer
import com.dalnebex.core.ui.OnItemInsertedCallback
import com.dalnebex.core.utils.inflate
import com.dalnebex.models.entities.CreditCard

class SelectCreditCardAdapter constructor(
    private val onItemInsertedCallback: OnItemInsertedCallback
) : RecyclerView.Adapter<SelectCreditCardAdapter.ViewHolder>() {

    lateinit var preferences: SharedPreferences

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val img_card: ImageView = v.findViewById(com.dalnebex.litt.R.id.img_card)
        val txt_idcard: TextView = v.findViewById(R.id.txt_idcard)

        fun bindTo(cc: CreditCard?) {
            cc?.apply {
                // The match is exact and case-sensitive, so only "Visa" gets the Visa icon. Any
                // other value, including "visa" or a null type, shows the Mastercard icon.
                if (type == "Visa")
                    img_card.setImageResource(R.drawable.ic_visa)
                else
                    img_card.setImageResource(R.drawable.ic_mastercard)
            }
            // Only the last four digits are shown, so a card whose last_4_digits is "4242" reads
            // "**** **** **** 4242".
            txt_idcard.text = "**** **** **** ${cc!!.last_4_digits}"
        }
    }


    private val itemInsertedCallback =
        ItemInsertedAwareCallback(AdapterListUpdateCallback(this), onItemInsertedCallback)
    private val listDiffer = ListDiffer(itemInsertedCallback, DIFF_ITEM_CALLBACK)

    fun submitList(list: List<CreditCard>): Boolean {
        return listDiffer.submitList(list)
    }

    fun getItem(position: Int): CreditCard {
        return listDiffer.getItem(position)
    }

    override fun getItemCount(): Int {
        return listDiffer.itemCount
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewtype: Int): ViewHolder {
        return ViewHolder(parent.inflate(R.layout.item_gift_card))
    }

    override fun onBindViewHolder(holder: ViewHolder, pos: Int) {
        holder.bindTo(getItem(pos))
    }

    /**
     * An empty payload triggers a full rebind. A non-empty payload leaves the row unchanged.
     */
    override fun onBindViewHolder(holder: ViewHolder, pos: Int, payload: MutableList<Any>) {
        if (payload.isEmpty()) {
            onBindViewHolder(holder, pos)
            return
        }
    }

    companion object {
        val DIFF_ITEM_CALLBACK: DiffUtil.ItemCallback<CreditCard> =
            object : DiffUtil.ItemCallback<CreditCard>() {

                // Cards are matched by credit_card_id, and their contents are then compared with
                // CreditCard's equals.
                override fun areItemsTheSame(oldItem: CreditCard, newItem: CreditCard): Boolean {
                    return oldItem.credit_card_id == newItem.credit_card_id
                }

                override fun areContentsTheSame(oldItem: CreditCard, newItem: CreditCard): Boolean {
                    return oldItem == newItem
                }

            }
    }
}
