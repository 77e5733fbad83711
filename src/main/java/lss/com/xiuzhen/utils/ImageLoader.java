/*
 * Loads pictures into image views with Glide. A path naming an existing local file loads that
 * file; an http(s) URL loads as given; any other path is taken as relative to the server folder
 * its callers use: /calmevex/ for the topic pictures and avatars (load, loadHead, loadAvatar),
 * /app/ for the rest (loadImage and its other names). Every URL goes through
 * HttpClient.serverUrl. Round and circular views cut their own shape, so the avatar and circle
 * names are only other names of these two.
 */
package lss.com.xiuzhen.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

public class ImageLoader {

    private static final String ARTICLE_BASE = "http://203.0.113.10:9096/calmevex/";
    private static final String APP_BASE = "http://203.0.113.10:9096/app/";

    public static void load(Context context, String path, ImageView imageView) {
        show(context, path, ARTICLE_BASE, imageView);
    }

    public static void loadHead(Context context, String path, ImageView imageView) {
        load(context, path, imageView);
    }

    public static void loadAvatar(Context context, String path, ImageView imageView) {
        load(context, path, imageView);
    }

    public static void loadImage(Context context, String path, ImageView imageView) {
        show(context, path, APP_BASE, imageView);
    }

    public static void loadHeadImage(Context context, String path, ImageView imageView) {
        loadImage(context, path, imageView);
    }

    public static void loadRound(Context context, String path, ImageView imageView) {
        loadImage(context, path, imageView);
    }

    public static void loadCircleImage(Context context, String path, ImageView imageView) {
        loadImage(context, path, imageView);
    }

    private static void show(Context context, String path, String base, ImageView imageView) {
        Object source = path;
        if (path != null && new File(path).isFile()) {
            source = new File(path);
        } else if (path != null) {
            source = HttpClient.serverUrl(path.startsWith("http://") || path.startsWith("https://") ? path : base + path);
        }
        Glide.with(context).load(source).into(imageView);
    }
}
