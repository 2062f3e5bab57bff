/*
 * Lists the file names in the app's "stickers" asset folder once, at construction, and shows each
 * as an image row in a RecyclerView. Rows reuse the frame item layout, and the holder type is
 * named FrameViewHolder. onBindViewHolder builds an asset URI from the name at a position and has
 * Glide load it center-cropped into the row's ImageView. getItem returns the name for a position.
 */
package com.dalnebex.modules.camera;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnebex.GlideApp;
import com.dalnebex.R;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.FrameViewHolder> {

    Context context;
    List<String> frameList;

    public StickerAdapter(Context context) {
        this.context = context;
        frameList = getFramesList();
    }

    private List<String> getFramesList() {
        // Stays an empty array if listing throws IOException, giving an adapter with zero items.
        String[] list = new String[0];
        try {
            list = context.getAssets().list("stickers");
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The resulting list is fixed-size and backed by the array.
        return Arrays.asList(list);
    }

    @Override
    public FrameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_frame, parent, false);
        return new FrameViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FrameViewHolder holder, int position) {
        GlideApp.with(context)
                .load(Uri.parse("file:///android_asset/stickers/"+frameList.get(position)))
                .centerCrop()
                .into(holder.img_frame);
    }

    @Override
    public int getItemCount() {
        return frameList.size();
    }

    public class FrameViewHolder extends RecyclerView.ViewHolder {
        ImageView img_frame;

        public FrameViewHolder(View view) {
            super(view);
            img_frame = view.findViewById(R.id.img_frame);
        }
    }

    /**
     * Positions must lie between 0 and getItemCount() minus one, or List.get throws.
     */
    public String getItem(int pos){
        return frameList.get(pos);
    }
}
