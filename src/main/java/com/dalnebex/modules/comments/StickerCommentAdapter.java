/*
 * Shows each file in the app's stickerchat assets folder as an image in a RecyclerView. The file
 * names are read once, in the constructor, and kept in frameList. Binding a row loads that file
 * through Glide from an android_asset URI. getItem returns the name at a position, so a caller can
 * map a position back to its file.
 */
package com.dalnebex.modules.comments;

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

public class StickerCommentAdapter extends RecyclerView.Adapter<StickerCommentAdapter.FrameViewHolder> {
    Context context;
    List<String> frameList;

    public StickerCommentAdapter(Context context) {
        this.context = context;
        frameList = getFramesList();
    }

    private List<String> getFramesList() {
        // Starts as an empty array, so a failed asset listing gives an empty list and a count of
        // zero rather than null.
        String[] frames = new String[0];
        try {
            frames = context.getAssets().list("stickerchat");
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Arrays.asList returns a fixed-size list, so the sticker set stays exactly as it was read
        // at construction.
        return Arrays.asList(frames);
    }

    @Override
    public FrameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_sticker,parent,false);
        return new FrameViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FrameViewHolder holder, int position) {
        GlideApp.with(context).load(Uri.parse("file:///android_asset/stickerchat/"+frameList.get(position))).centerCrop().into(holder.img_frame);
    }

    @Override
    public int getItemCount() {
        return frameList.size();
    }

    public class FrameViewHolder extends RecyclerView.ViewHolder {

        ImageView img_frame;
        public FrameViewHolder(View itemView) {
            super(itemView);
            img_frame = itemView.findViewById(R.id.img_frame);
        }
    }

    public String getItem(int position){
        return frameList.get(position);
    }
}
