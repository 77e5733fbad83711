/*
 * Image loading of the member page; the same as ImageLoader.loadImage.
 */
package lss.com.xiuzhen.utils;

import android.content.Context;
import android.widget.ImageView;

public class ImageUtils {

    public static void loadImage(Context context, String path, ImageView imageView) {
        ImageLoader.loadImage(context, path, imageView);
    }
}
