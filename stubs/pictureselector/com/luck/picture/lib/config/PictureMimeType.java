/*
 * Stand-in for PictureSelector's PictureMimeType: ofImage() is the kind of media that means images.
 */
package com.luck.picture.lib.config;

public class PictureMimeType {
    public static int ofImage() {
        return 1;
    }
}
