/*
 * The banners' image loader: each slide path loads as ImageLoader.loadImage loads it.
 */
package lss.com.xiuzhen.utils;

import android.content.Context;
import android.widget.ImageView;

public class GlideImageLoader extends com.youth.banner.loader.ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        ImageLoader.loadImage(context, (String) path, imageView);
    }
}
