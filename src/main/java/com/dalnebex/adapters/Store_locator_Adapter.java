/*
 * Lists merchants in a RecyclerView and narrows them by category and by a text query. The
 * constructor keeps the caller's list as both listItems and filteredListItems and copies its
 * entries into copyList and defaultList. filter always starts from those two copies and rewrites
 * listItems in place, while addData swaps in a new listItems. Binding and counting read listItems,
 * so whatever it holds is what is shown.
 */
package com.dalnebex.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.dalnebex.GlideApp;
import com.dalnebex.R;
import com.dalnebex.responses.GetMerchantList.Merchants;

import java.util.ArrayList;
import java.util.List;

public class Store_locator_Adapter extends RecyclerView.Adapter<Store_locator_Adapter.ViewHolder>{

    /**
     * The list that is displayed and counted; filter clears and refills it in place, so the
     * caller's list object changes too.
     */
    private List<Merchants> listItems = new ArrayList<>();
    private List<Merchants> filteredListItems = new ArrayList<>();

    /**
     * Both copies are filled only in the constructor, so filter always works on the merchants
     * first passed in, not on those given to addData.
     */
    List<Merchants> copyList ;
    List<Merchants> defaultList ;
    private int view = 1;
    private int mPreviousPosition = 0;
    private Context ctx;

    public Store_locator_Adapter(Context ctx, List<Merchants> merchants) {
        this.listItems = merchants;
        this.filteredListItems = merchants;
        this.ctx = ctx;
        copyList = new ArrayList<>();
        defaultList = new ArrayList<>();
        for(Merchants topicsList : merchants){
            copyList.add(topicsList);
            defaultList.add(topicsList);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_merchant_list, parent, false);
        return new ViewHolder(ctx, v);
    }

    public void addData(List<Merchants> merchants) {
        // listItems now points at the new list; right after construction filteredListItems is
        // still the caller's original list, so that list is the one cleared and refilled here.
        this.listItems = merchants;
        List<Merchants> newItems = new ArrayList<>(merchants);
        this.filteredListItems.clear();
        this.filteredListItems.addAll(newItems);
        notifyDataSetChanged();
    }

    public void filter(CharSequence query, String category, String s) {
        try {
            List<Merchants> filteredList = new ArrayList<>();
            filteredList.clear();
            // When category and s are equal, every merchant in defaultList is kept.
            // Otherwise a merchant is kept when its category name contains category, ignoring
            // case.
            if (!TextUtils.equals(category, s)) {
                // If category is null while s is not, the first merchant with a category name
                // throws at toLowerCase before listItems is cleared; the catch prints it and the
                // display stays as it was.
                for (int i = 0; i < copyList.size(); i++) {
                    Merchants mer = copyList.get(i);
                    String category_name=mer.getCategory_name();
                    // A merchant with a null category name is skipped.
                    if (category_name != null && category_name.toLowerCase().contains(category.toLowerCase())) {
                        filteredList.add(mer);
                    }
                }
            }else {
                filteredList.clear();
                filteredList.addAll(defaultList);
            }

            // An empty query keeps every merchant that passed the category step; a null query
            // throws here before anything is cleared.
            if (query.length() == 0) {
                this.listItems.clear();
                this.listItems.addAll(filteredList);
            } else {
                this.listItems.clear();
                for (int i = 0; i < filteredList.size(); i++) {
                    Merchants mer = filteredList.get(i);

                    String username=mer.getUsername();
                    String name=mer.getName();
                    String city_name=mer.getCity_name();
                    // The else-if chain adds a merchant at most once, on the first of username,
                    // name or city that contains the query ignoring case; for example, the query
                    // "aus" keeps a merchant whose city is "Austin" even when its name does not
                    // match.
                    if (username!=null && !username.isEmpty() && username.toLowerCase().contains(query.toString().toLowerCase())) {
                        this.listItems.add(mer);
                    } else if (name!=null && !name.isEmpty() && name.toLowerCase().contains(query.toString().toLowerCase())) {
                        this.listItems.add(mer);
                    } else if (city_name!=null && !city_name.isEmpty() && city_name.toLowerCase().contains(query.toString().toLowerCase())) {
                        this.listItems.add(mer);
                    }
                }
            }

            // Skipped when an exception is thrown, so the RecyclerView is not told about a partial
            // change.
            notifyDataSetChanged();
        } catch (Exception e) { e.printStackTrace(); }
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A failure while binding is printed, and the views not yet set keep the text they showed
        // for an earlier item.
        try {
            Merchants mer = listItems.get(position);
            // Loads the merchant image with a placeholder, crops it to fill the view, then rounds
            // its corners with a 14-pixel radius.
            GlideApp.with(ctx)
                    .load(mer.getUser_image())
                    .placeholder(R.drawable.img_placeholder)
                    .centerCrop().apply(RequestOptions.bitmapTransform(new RoundedCorners(14)))
                    .into(holder.img_voucher);

            holder.txtName.setText(mer.getName());

            String city_name=mer.getCity_name();
            String state_code=mer.getState_code();
            String location;
            // An empty or null state code shows only the city, e.g. "Austin" rather than
            // "Austin, TX".
            if (state_code == null || state_code.isEmpty()){
                location=city_name;
            }else {
               location=city_name+", "+state_code ;
            }
            holder.txtLocation.setText(location);
            holder.tvCat.setText(mer.getCategory_name());

            // The price row is hidden for every merchant.
            holder.lyoutPrice.setVisibility(View.GONE);
            // Records the last bound position; no code shown here reads it.
            mPreviousPosition = position;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return  listItems.size();
    }

    /**
     * Reads the displayed list, so indexes match the current adapter positions after filtering; an
     * index out of range throws.
     */
    public Merchants getItem(int i) {
        return listItems.get(i);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public Context ctx;
        public ImageView iv_like;
        TextView txtName;
        public TextView txtPrice,txtLocation,tv_location,tvCat;
        LinearLayout lyoutPrice,rl_main;
        public ImageView img_voucher;

        /**
         * Views are looked up once per holder; only lyoutPrice's visibility is changed during
         * binding, while txtPrice is found but not set.
         */
        public ViewHolder(Context ctx, View itemView) {
            super(itemView);
            img_voucher = itemView.findViewById(R.id.img_voucher);
            txtName = itemView.findViewById(R.id.txtName);
            // This id comes from com.dalnebex.litt.R, not from com.dalnebex.R like the other
            // views.
            txtPrice = itemView.findViewById(com.dalnebex.litt.R.id.txtPrice);
            txtLocation = itemView.findViewById(R.id.txtLocation);
            tvCat = itemView.findViewById(R.id.tvCat);
            lyoutPrice = itemView.findViewById(R.id.lyoutPrice);
            this.ctx = ctx;
        }

        @Override
        public void onClick(View v) {

        }


    }
}
