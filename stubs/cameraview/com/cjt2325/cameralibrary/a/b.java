/*
 * Stand-in for CameraView's click listener under its obfuscated name a.b, called when one of the
 * JCameraView's side buttons is clicked.
 */
package com.cjt2325.cameralibrary.a;

public interface b {
    void onClick();
}
