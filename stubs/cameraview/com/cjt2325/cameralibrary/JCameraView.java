/*
 * Stand-in for CameraView's JCameraView (com.cjt2325.cameralibrary), which no registry serves. The
 * device has no camera: the view shows the tip and two buttons, and taking a picture (a click on
 * the view, or startPreviewCallback()) decodes the first image file named in the system property
 * device.images and hands it to the listener's captureSuccess(Bitmap). The left and right buttons
 * call their click listeners. onResume and onPause have no preview to start or stop.
 */
package com.cjt2325.cameralibrary;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cjt2325.cameralibrary.listener.ClickListener;
import com.cjt2325.cameralibrary.listener.JCameraListener;

public class JCameraView extends FrameLayout {
    private final TextView tip;
    private ClickListener leftClickListener;
    private ClickListener rightClickListener;
    private JCameraListener cameraListener;

    public JCameraView(Context context) {
        this(context, null);
    }

    public JCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.DKGRAY);
        tip = new TextView(context);
        tip.setTextColor(Color.WHITE);
        addView(tip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addButton("相册", Gravity.BOTTOM | Gravity.LEFT).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (leftClickListener != null) {
                    leftClickListener.onClick();
                }
            }
        });
        addButton("拍照", Gravity.BOTTOM | Gravity.RIGHT).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (rightClickListener != null) {
                    rightClickListener.onClick();
                }
            }
        });
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                startPreviewCallback();
            }
        });
    }

    private TextView addButton(String text, int gravity) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextColor(Color.BLACK);
        button.setBackgroundColor(Color.WHITE);
        button.setPadding(32, 16, 32, 16);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity);
        params.setMargins(32, 32, 32, 32);
        addView(button, params);
        return button;
    }

    /**
     * The stand-in only takes pictures, whatever buttons the features name.
     */
    public void setFeatures(int features) {
    }

    public void setTip(String tip) {
        this.tip.setText(tip);
    }

    public void setLeftClickListener(ClickListener listener) {
        leftClickListener = listener;
    }

    public void setRightClickListener(ClickListener listener) {
        rightClickListener = listener;
    }

    public void setJCameraLisenter(JCameraListener listener) {
        cameraListener = listener;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void startPreviewCallback() {
        String path = System.getProperty("device.images", "").split(",")[0].trim();
        Bitmap bitmap = path.isEmpty() ? null : BitmapFactory.decodeFile(path);
        if (bitmap != null && cameraListener != null) {
            cameraListener.captureSuccess(bitmap);
        }
    }
}
