package com.eltetec.offerwall.util.cache;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads offer images from their URL into image views, with Glide's memory and disk cache. A null
 * URL clears the view.
 */
public class ImageLoader2 {

    private final Context context;

    public ImageLoader2(Context context) {
        this.context = context.getApplicationContext();
    }

    public void load(String url, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        Glide.with(context).load(url).into(imageView);
    }
}
