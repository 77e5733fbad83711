/*
 * Stand-in for CameraView's JCameraListener under its obfuscated name a.d: a(Bitmap) gets a taken
 * picture, a(String, Bitmap) a recorded video's path and first frame.
 */
package com.cjt2325.cameralibrary.a;

import android.graphics.Bitmap;

public interface d {
    void a(Bitmap bitmap);

    void a(String url, Bitmap firstFrame);
}
