/*
 * Shows a single image full screen. It reads an image path from the launching intent, loads that
 * path into an ImageView with Glide, and closes the activity when the back button is pressed.
 */
package com.dalnebex.modules.dashboard;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.bumptech.glide.load.DecodeFormat;
import com.dalnebex.GlideApp;
import com.dalnebex.R;

public class ImageFullScreen extends Activity {
    ImageButton ibBack;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, otherwise Android throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.layout_ful_image);
        // The launching intent must carry extras, because getExtras() returns null when none were
        // added.
        String path = getIntent().getExtras().getString("imagebitmap");
        ImageView mImg = findViewById(R.id.imgDisplay);
        ibBack = findViewById(com.dalnebex.litt.R.id.ibBack);

        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        GlideApp.with(this)
                .load(path)
                .format( DecodeFormat.DEFAULT )
                .override(2048,2048)
                .into(mImg);

        // Glide loads asynchronously, so this logs when the request is queued, not when the image
        // is displayed.
        Log.w("Img LoadGlide finish :", path);
    }
}
