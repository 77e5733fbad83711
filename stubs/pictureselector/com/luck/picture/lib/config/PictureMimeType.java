/*
 * Stand-in for PictureSelector's PictureMimeType: b() is the kind of media that means images.
 */
package com.luck.picture.lib.config;

public class PictureMimeType {
    public static int b() {
        return 1;
    }
}
