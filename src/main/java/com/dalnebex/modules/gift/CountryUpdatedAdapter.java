/*
 * Spinner adapter with a fixed list of country codes, each shown with a flag drawable in the
 * country_spinner_row layout. Two parallel arrays drive it: Countries gives item text and count,
 * and flags gives the image at the same index. No data is passed in from outside, and the open
 * view and the drop-down share one row builder.
 */
package com.dalnebex.modules.gift;

import android.content.Context;
import android.content.res.AssetManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnebex.R;

public class CountryUpdatedAdapter extends ArrayAdapter<String> {
    /**
     * Parallel to Countries: index i must hold the flag for code i. For example, index 3 pairs
     * flag_united_kingdom with "UK". Both arrays hold 10 entries.
     */
    int[] flags = {R.drawable.au, R.drawable.us, R.drawable.newzealand, R.drawable.flag_united_kingdom,
            R.drawable.ireland, R.drawable.flag_france, R.drawable.canada, R.drawable.flag_indonesia,
            R.drawable.singapore, R.drawable.flag_brazil};
    String Countries[] = {"AUS", "USA", "NZL", "UK", "IRL", "FRA", "CAN", "IDN","SGP", "BRA"};
    private Context context;

    public CountryUpdatedAdapter(Context context, int textViewResourceId) {
        // No collection is handed to ArrayAdapter, so the overrides below serve everything from
        // the fixed arrays.
        super(context, textViewResourceId);
        this.context = context;
    }
    @Override
    public int getCount(){
        // The count comes from Countries, so flags must be at least as long or flags[position]
        // throws.
        return Countries.length;
    }

    @Override
    public String getItem(int position){
        return Countries[position];
    }

    @Override
    public long getItemId(int position){
        // The position doubles as the item id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return initView(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return initView(position, convertView, parent);
    }

    private View initView(int position, View convertView, ViewGroup parent) {
        // Inflates a row only when none is recycled, and leaves attaching it to the parent.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(
                    R.layout.country_spinner_row, parent, false);
        }

        AssetManager assetManager = getContext().getAssets();
        ImageView icon = convertView.findViewById(R.id.image_view_flag);
        TextView name = convertView.findViewById(R.id.text_view_name);
        String currentItem = getItem(position);

        // The drawable is set by resource id, so it is loaded from resources each time, with no
        // asset stream involved.
        icon.setImageResource(flags[position]);
        name.setText(Countries[position]);
        return convertView;
    }



}
