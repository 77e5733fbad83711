/*
 * Item decoration whose subclass gives each position a DecorationStyle: a gap of left, top, right
 * and bottom px around the item, plus a divider of size (or spacing) px below it, all painted in
 * color. Subclasses override getDecoration or getStyle; getDecoration falls back to getStyle, and
 * a position without a style gets nothing.
 */
package lss.com.xiuzhen.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class UniversalItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();

    public DecorationStyle getDecoration(int position) {
        return getStyle(position);
    }

    public DecorationStyle getStyle(int position) {
        return null;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        DecorationStyle style = getDecoration(parent.getChildAdapterPosition(view));
        if (style != null) {
            outRect.set(style.left, style.top, style.right, style.bottom + style.size + style.spacing);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            DecorationStyle style = getDecoration(parent.getChildAdapterPosition(child));
            if (style == null) {
                continue;
            }
            paint.setColor(style.color);
            int left = child.getLeft() - style.left;
            int right = child.getRight() + style.right;
            canvas.drawRect(left, child.getTop() - style.top, right, child.getTop(), paint);
            canvas.drawRect(left, child.getBottom(), right, child.getBottom() + style.bottom + style.size + style.spacing, paint);
            canvas.drawRect(left, child.getTop(), child.getLeft(), child.getBottom(), paint);
            canvas.drawRect(child.getRight(), child.getTop(), right, child.getBottom(), paint);
        }
    }

    public static class DecorationStyle {
        public int left;
        public int top;
        public int right;
        public int bottom;
        /**
         * Divider below the item; spacing is the same.
         */
        public int size;
        public int spacing;
        public int color;
    }
}
