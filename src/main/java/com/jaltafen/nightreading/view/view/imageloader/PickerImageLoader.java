/*
 * Lets the image-picker library show local photos through Glide. Each path is turned into a file
 * Uri, and both original and transformed image data are cached on disk.
 */
package com.jaltafen.nightreading.view.view.imageloader;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.jaltafen.nightreading_pure6.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;

/**
 * Glide加载图片
 */
public class PickerImageLoader implements ImageLoader {

    @Override
    public void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height) {
        // Preview images use the default drawable as both placeholder and error image, so a
        // missing or unreadable file still shows something.
        Glide.with(activity)
                .load(Uri.fromFile(new File(path)))
                .error(R.drawable.ic_default_image)
                .placeholder(R.drawable.ic_default_image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        // The load and caching match the preview, but no placeholder or error drawable is set
        // here.
        Glide.with(activity)
                .load(Uri.fromFile(new File(path)))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }
}
