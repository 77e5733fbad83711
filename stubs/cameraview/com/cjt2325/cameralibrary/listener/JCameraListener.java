/*
 * Stand-in for CameraView's JCameraListener: captureSuccess(Bitmap) gets a taken picture,
 * recordSuccess(String, Bitmap) a recorded video's path and first frame.
 */
package com.cjt2325.cameralibrary.listener;

import android.graphics.Bitmap;

public interface JCameraListener {
    void captureSuccess(Bitmap bitmap);

    void recordSuccess(String url, Bitmap firstFrame);
}
