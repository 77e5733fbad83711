/*
 * Stand-in for PictureSelector's PictureSelectionModel: selectionMode(int) sets the selection mode
 * (1 = one picture), maxSelectNum(int) the most pictures to pick, selectionMedia(List) the earlier
 * selection, isCamera(boolean) whether a camera tile shows, and forResult(int) hands the pick to
 * the activity's onActivityResult under that request code. The pick is the files named in the
 * system property device.images (comma-separated), as many as asked for; with none the result is
 * RESULT_CANCELED.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.luck.picture.lib.entity.LocalMedia;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {
    private final PictureSelector selector;
    private int maxSelectNum = 9;
    private boolean single;

    PictureSelectionModel(PictureSelector selector) {
        this.selector = selector;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        single = selectionMode == 1;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    /**
     * The earlier selection; the device's pictures are the whole new selection.
     */
    public PictureSelectionModel selectionMedia(List<LocalMedia> selectionMedia) {
        return this;
    }

    /**
     * The device has no camera tile to show.
     */
    public PictureSelectionModel isCamera(boolean isCamera) {
        return this;
    }

    public void forResult(final int requestCode) {
        final ArrayList<String> paths = new ArrayList<>();
        for (String path : System.getProperty("device.images", "").split(",")) {
            if (!path.trim().isEmpty() && paths.size() < (single ? 1 : maxSelectNum)) {
                paths.add(path.trim());
            }
        }
        final Activity activity = selector.activity;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (paths.isEmpty()) {
                    deliver(activity, requestCode, Activity.RESULT_CANCELED, null);
                } else {
                    deliver(activity, requestCode, Activity.RESULT_OK,
                            new Intent().putStringArrayListExtra(PictureSelector.EXTRA_RESULT_PATHS, paths));
                }
            }
        });
    }

    /**
     * Calls the activity's onActivityResult, as the system does when a started activity returns.
     */
    private static void deliver(Activity activity, int requestCode, int resultCode, Intent data) {
        try {
            Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            onActivityResult.setAccessible(true);
            onActivityResult.invoke(activity, requestCode, resultCode, data);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
