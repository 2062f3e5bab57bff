/*
 * Spinner adapter over an array of Country objects. Each row shows a flag bitmap decoded from the
 * app assets, at the path the Country returns, next to a label picked by position from a fixed
 * name array. If the flag asset cannot be read, it logs the path and decodes a fixed fallback flag
 * instead. getView and getDropDownView share one row builder.
 */
package com.dalnebex.modules.gift;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnebex.R;
import com.dalnebex.models.entities.Country;

import java.io.IOException;
import java.io.InputStream;

public class CountryAdapter extends ArrayAdapter<Country> {
    /**
     * Labels come from this array by position, not from the Country object. It has 11 entries, so
     * values must not be longer: position 11 would throw ArrayIndexOutOfBoundsException.
     */
    String Countries[] = {"AUSTRALIA", "USA", "NEW ZEALAND", "IRELAND", "SCOTTLAND", "FRANCE", "CANADA", "INDONESIA",
            "SINGAPORE", "BRAZIL", "UNITED KINGDOM"};
    private Country[] values;
    private Context context;

    public CountryAdapter(Context context, int textViewResourceId,
                          Country[] values) {
        // The array goes to super and is also kept in values, which the overrides read for count
        // and items.
        super(context, textViewResourceId, values);
        this.context = context;
        this.values = values;
    }
    @Override
    public int getCount(){
        return values.length;
    }

    @Override
    public Country getItem(int position){
        return values[position];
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
        // Inflates country_spinner_row only when no recycled view is given, without attaching it
        // to the parent.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(
                    R.layout.country_spinner_row, parent, false);
        }

        AssetManager assetManager = getContext().getAssets();
        ImageView icon = convertView.findViewById(R.id.image_view_flag);
        TextView name = convertView.findViewById(R.id.text_view_name);
        Country currentItem = getItem(position);
        // For a null entry the row is returned without touching its image or text, so a recycled
        // row keeps its previous content.
        if (currentItem != null) {
            Bitmap bitmap = null;

            try {
                // The path from getFlagImage is opened relative to the assets root.
                InputStream iStr = assetManager.open(currentItem.getFlagImage());
                bitmap = BitmapFactory.decodeStream(iStr);
                iStr.close();
            } catch (IOException e) {
                // The failing asset path is logged under the tag "flag error" before the fallback
                // is tried.
                Log.e("flag error", currentItem.getFlagImage());
                e.printStackTrace();
                try {
                    // If this fallback asset also fails to open, bitmap stays null and
                    // setImageBitmap(null) leaves the image view empty.
                    InputStream fallbackStr = assetManager.open("flags/france.webp");
                    bitmap = BitmapFactory.decodeStream(fallbackStr);
                    fallbackStr.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }

            icon.setImageBitmap(bitmap);
            // The label is indexed by the same position as the Country, so the two arrays must be
            // in the same order.
            name.setText(Countries[position]);
        }
        return convertView;
    }



}
