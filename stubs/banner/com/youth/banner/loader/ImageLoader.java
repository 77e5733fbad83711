/*
 * Stand-in for Banner's ImageLoader: an ImageLoaderInterface whose image views are plain,
 * centre-cropped ImageViews; subclasses load the images.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader implements ImageLoaderInterface {
    @Override
    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
