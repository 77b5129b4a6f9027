// Stand-in for ImagePicker (not served by a registry), written from the app's calls.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

/**
 * One image file on the device.
 */
public class ImageItem implements Serializable {
    public String name;
    public String path;
}
