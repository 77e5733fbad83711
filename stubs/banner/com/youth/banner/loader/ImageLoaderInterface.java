/*
 * Stand-in for Banner's ImageLoaderInterface: makes the view of one banner image and loads the
 * image at the given path into it.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoaderInterface {
    void displayImage(Context context, Object path, ImageView imageView);

    ImageView createImageView(Context context);
}
