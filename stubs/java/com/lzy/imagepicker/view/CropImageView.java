// Stand-in for ImagePicker (not served by a registry), written from the app's calls.
package com.lzy.imagepicker.view;

public class CropImageView {
    /** The shape of the crop frame. */
    public enum Style {
        RECTANGLE, CIRCLE
    }
}
