/*
 * Supplies the banner library with the image views for its slides and loads each slide's image
 * through Glide.
 */
package com.jaltafen.nightreading.view.view.imageloader;

import android.content.Context;
import android.widget.ImageView;

import com.jaltafen.nightreading.view.view.BannerImage;
import com.jaltafen.nightreading_pure6.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.loader.ImageLoader;

class BannerImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {

        // A default banner icon shows while an image loads, and a separate drawable replaces it if
        // the load fails.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.icon_banner_def)
                .error(R.mipmap.no_banner);

        // Path is passed to Glide unchanged, so it can be any source type Glide accepts.
        Glide
                .with(context)
                .load(path)
                .apply(options)
                .into(imageView);

    }

    @Override
    public ImageView createImageView(Context context) {
        // Each banner slide gets a BannerImage rather than a plain ImageView.
        return new BannerImage(context);
    }
}
