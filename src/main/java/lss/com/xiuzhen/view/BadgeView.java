/*
 * Small round red label with white text laid over a corner of another view. setTargetView puts
 * the target and the badge together in a frame that takes the target's place; setBadgeGravity
 * picks the corner.
 */
package lss.com.xiuzhen.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class BadgeView extends TextView {

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converts 4dp to px with the display density and rounds it; for example, density 2.0
        // gives 8px on each side, so a single digit gets an oval wider than it is tall.
        int padding = Math.round(4 * getResources().getDisplayMetrics().density);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.RED);
        background.setShape(GradientDrawable.OVAL);
        setBackground(background);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setGravity(Gravity.CENTER);
        setPadding(padding, 0, padding, 0);
        // FrameLayout params at the top-right are set here because frame.addView(this) reuses them
        // and setBadgeGravity casts getLayoutParams to FrameLayout.LayoutParams.
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.TOP));
    }

    public void setTargetView(View target) {
        // The target must already have a parent; its index is read before removal so the frame can
        // take the same slot among the siblings.
        ViewGroup parent = (ViewGroup) target.getParent();
        int index = parent.indexOfChild(target);
        parent.removeView(target);
        FrameLayout frame = new FrameLayout(getContext());
        // The frame takes the target's own params, so it is sized and placed as the target was,
        // and the target then fills the frame.
        frame.setLayoutParams(target.getLayoutParams());
        frame.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Added after the target, so the badge is drawn on top of it.
        frame.addView(this);
        parent.addView(frame, index);
    }

    public void setBadgeGravity(int gravity) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        params.gravity = gravity;
        setLayoutParams(params);
    }
}
