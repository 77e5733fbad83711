/*
 * Shares a link through the system share sheet: the text is the URL, followed on a second line by
 * the image URL or path when one is given.
 */
package lss.com.xiuzhen.utils;

import android.content.Context;
import android.content.Intent;

public class ShareUtils {

    public static void share(Context context, String url, String image) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, image == null ? url : url + "\n" + image);
        context.startActivity(Intent.createChooser(intent, "分享到"));
    }
}
