/*
 * Image view that shows its picture cut to the largest circle that fits it, as for avatars.
 */
package lss.com.xiuzhen.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RoundImageView extends ImageView {

    private final Path circle = new Path();

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Half the shorter side, so the circle touches the shorter edges; for example, 200 by 120
     * gives 60, and CircularImageView draws its ring against it.
     */
    protected float radius() {
        return Math.min(getWidth(), getHeight()) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is rebuilt on every draw, so it follows size changes.
        circle.reset();
        circle.addCircle(getWidth() / 2f, getHeight() / 2f, radius(), Path.Direction.CW);
        // save and restore limit the clip to the picture, so anything a subclass draws afterwards
        // is not clipped.
        canvas.save();
        canvas.clipPath(circle);
        super.onDraw(canvas);
        canvas.restore();
    }
}
