/*
 * Reuses MemberFootAdapter's rows and plugs in one listener for the more control through two hook
 * overrides: hasMoreListener reports whether a listener is set, and onMoreClick hands over the
 * clicked view, footprint id and image URL unchanged.
 */
package lss.com.xiuzhen.adapter;

import android.content.Context;
import android.view.View;

/**
 * A member's identified pictures, shown as footprint rows are; the "more" control goes to the
 * OnMoreClickListener.
 */
public class PictureUploadAdapter extends MemberFootAdapter {

    private OnMoreClickListener moreListener;

    public PictureUploadAdapter(Context context) {
        super(context);
    }

    public void setMoreClickListener(OnMoreClickListener moreListener) {
        this.moreListener = moreListener;
    }

    @Override
    protected boolean hasMoreListener() {
        return moreListener != null;
    }

    @Override
    protected void onMoreClick(View view, String footId, String imageUrl) {
        // Precondition: setMoreClickListener has been called, because moreListener is used here
        // with no null check.
        moreListener.onMoreClick(view, footId, imageUrl);
    }

    public interface OnMoreClickListener {
        void onMoreClick(View view, String footId, String imageUrl);
    }
}
