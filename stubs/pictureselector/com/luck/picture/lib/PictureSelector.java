/*
 * Stand-in for the PictureSelector gallery (com.luck.picture.lib), whose served versions need
 * AndroidX. The device has no gallery to show: the pictures "picked" are the image files named in
 * the system property device.images. create(activity).openGallery(mimeType) starts a
 * PictureSelectionModel, and obtainMultipleResult reads the picked files back from the result
 * Intent.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelector {
    static final String EXTRA_RESULT_PATHS = "extra_result_media";
    final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /**
     * Opens the gallery for the given kind of media; only images are offered.
     */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this);
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data != null && data.getStringArrayListExtra(EXTRA_RESULT_PATHS) != null) {
            for (String path : data.getStringArrayListExtra(EXTRA_RESULT_PATHS)) {
                result.add(new LocalMedia(path));
            }
        }
        return result;
    }
}
