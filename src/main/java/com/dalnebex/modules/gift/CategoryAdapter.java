/*
 * Spinner adapter that shows category strings in the item_categories row layout. The same row
 * builder serves both the closed spinner and the drop-down list. Count and items come from the
 * list given to the constructor rather than ArrayAdapter's internal storage.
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

import java.util.ArrayList;

public class CategoryAdapter extends ArrayAdapter<String> {

    private Context context;
    private ArrayList<String> values;

    public CategoryAdapter(Context context, int textViewResourceId,
                              ArrayList<String> values) {
        // The list is kept in a field and not passed to super, so ArrayAdapter's own storage stays
        // empty. The overrides below therefore supply count and items.
        super(context, textViewResourceId);
        this.context = context;
        this.values = values;
    }
    @Override
    public int getCount(){
        // A null list passed to the constructor makes this throw NullPointerException.
        return values.size();
    }

    @Override
    public String getItem(int position){
        return values.get(position);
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
        // A row is inflated only when no recycled view is supplied, and is not attached to the
        // parent (false) because the spinner attaches it.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(
                    R.layout.item_categories, parent, false);
        }

        AssetManager assetManager = getContext().getAssets();
        ImageView icon = convertView.findViewById(R.id.image_view_flag);
        TextView name = convertView.findViewById(R.id.tvCAte);
        // The text is reset on every call, so a recycled row shows the label for its new position.
        name.setText(getItem(position));
        return convertView;
    }



}
