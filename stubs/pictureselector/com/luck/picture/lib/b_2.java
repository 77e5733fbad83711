/*
 * Stand-in for PictureSelector under its obfuscated name b_2: a(Activity) is create and a(Intent)
 * is obtainMultipleResult.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public final class b_2 {
    public static PictureSelector a(Activity activity) {
        return PictureSelector.create(activity);
    }

    public static List<LocalMedia> a(Intent data) {
        return PictureSelector.obtainMultipleResult(data);
    }
}
