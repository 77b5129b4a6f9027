package com.jaltafen.nightreading.view.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * One banner slide: the picture fills the slide, cropped to keep its proportions.
 */
public class BannerImage extends AppCompatImageView {

    public BannerImage(Context context) {
        this(context, null);
    }

    public BannerImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set after super() has read the XML, so CENTER_CROP wins over any scaleType in the
        // layout. The picture is scaled to cover both sides and the overflow is cut off.
        setScaleType(ScaleType.CENTER_CROP);
    }
}
