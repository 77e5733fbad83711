/*
 * Stand-in for PictureSelector's LocalMedia: one picked file, whose path b() returns.
 */
package com.luck.picture.lib.entity;

public class LocalMedia {
    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String b() {
        return path;
    }
}
