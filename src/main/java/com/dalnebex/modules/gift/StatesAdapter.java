/*
 * Backs a spinner with a fixed list of nine labels, an "All States" entry followed by eight state
 * codes. getCount and getItem read the Countries array rather than the ArrayAdapter's own list, so
 * rows always come from that array. getView and getDropDownView both build their row through
 * initView.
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

public class StatesAdapter extends ArrayAdapter<String> {

	private Context context;

	String[] Countries = new String[] {
		"All States",
		"WA",
		"NSW",
		"QLD",
		"SA",
		"TAS",
		"VIC",
		"NT",
		"ACT"
	};


	public StatesAdapter(Context context, int textViewResourceId) {
		super(context, textViewResourceId );
		this.context = context;
	}

	@Override
	public int getCount() {
		return Countries.length;

	}

	@Override
	public String getItem(int position) {
		return Countries[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		return initView(position, convertView, parent);
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		return initView(position, convertView, parent);
	}

	/**
	 * Reuses convertView when given, otherwise inflates country_spinner_row. A position outside 0
	 * to 8 makes getItem throw ArrayIndexOutOfBoundsException.
	 */
	private View initView(final int position, View convertView, ViewGroup parent) {
		if(convertView == null)
		{
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.country_spinner_row, parent, false);
		}

		AssetManager assetManager = getContext().getAssets();

		ImageView imageViewFlag = convertView.findViewById(R.id.image_view_flag);
		// The flag image is hidden and cleared on every row, including recycled ones, so only the
		// name text shows.
		imageViewFlag.setVisibility(View.GONE);
		TextView textViewName = convertView.findViewById(R.id.text_view_name);

		String URL = getItem(position);

		if( URL != null) {
			imageViewFlag.setImageBitmap(null);
			textViewName.setText(Countries[position]);
		}
		return convertView;
	}
}
