/*
 * Stand-in for CameraView's ClickListener, called when one of the JCameraView's side buttons is
 * clicked.
 */
package com.cjt2325.cameralibrary.listener;

public interface ClickListener {
    void onClick();
}
