/*
 * Stand-in for Banner (com.youth.banner), which no registry serves for the support library. It
 * shows the given images one at a time, each loaded through the image loader, with a "1/3"
 * indicator; a tap moves on to the next image. setIndicatorGravity sets the indicator's place
 * (BannerConfig.LEFT, CENTER or RIGHT), setImages the images, setImageLoader the image loader,
 * and start shows them.
 */
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Banner extends FrameLayout {
    private final TextView indicator;
    private final List<ImageView> imageViews = new ArrayList<>();
    private List<?> images = Collections.emptyList();
    private ImageLoaderInterface imageLoader;
    private int current;

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        indicator = new TextView(context);
        indicator.setTextColor(Color.WHITE);
        indicator.setBackgroundColor(0x80000000);
        indicator.setPadding(16, 4, 16, 4);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.RIGHT));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                show(current + 1);
            }
        });
    }

    public Banner setIndicatorGravity(int indicatorGravity) {
        int horizontal = indicatorGravity == BannerConfig.LEFT ? Gravity.LEFT
                : indicatorGravity == BannerConfig.CENTER ? Gravity.CENTER_HORIZONTAL : Gravity.RIGHT;
        ((LayoutParams) indicator.getLayoutParams()).gravity = Gravity.BOTTOM | horizontal;
        indicator.requestLayout();
        return this;
    }

    public Banner setImages(List<?> images) {
        this.images = images;
        return this;
    }

    public Banner setImageLoader(ImageLoaderInterface imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    /**
     * Replaces the shown images with the ones given last, starting again at the first.
     */
    public Banner start() {
        for (ImageView imageView : imageViews) {
            removeView(imageView);
        }
        imageViews.clear();
        for (Object path : images) {
            ImageView imageView = imageLoader.createImageView(getContext());
            imageLoader.displayImage(getContext(), path, imageView);
            addView(imageView, imageViews.size(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            imageViews.add(imageView);
        }
        show(0);
        return this;
    }

    private void show(int position) {
        current = imageViews.isEmpty() ? 0 : position % imageViews.size();
        for (int index = 0; index < imageViews.size(); index++) {
            imageViews.get(index).setVisibility(index == current ? VISIBLE : GONE);
        }
        indicator.setVisibility(imageViews.isEmpty() ? GONE : VISIBLE);
        indicator.setText((current + 1) + "/" + imageViews.size());
    }
}
