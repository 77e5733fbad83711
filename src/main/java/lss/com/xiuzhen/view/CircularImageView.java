/*
 * Round image view with a white ring around the picture, 2dp wide unless setBorderWidth says
 * otherwise (in px; 0 draws none).
 */
package lss.com.xiuzhen.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

public class CircularImageView extends RoundImageView {

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircularImageView(Context context) {
        this(context, null);
    }

    public CircularImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        // The default ring is 2dp, rounded to whole px; for example, 6px at density 3.0.
        setBorderWidth(Math.round(2 * getResources().getDisplayMetrics().density));
    }

    public void setBorderWidth(int width) {
        borderPaint.setStrokeWidth(width);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // RoundImageView restores the canvas before returning, so the ring below is not clipped by
        // its circle.
        super.onDraw(canvas);
        float width = borderPaint.getStrokeWidth();
        if (width > 0) {
            // The stroke is centred on the path, so drawing at radius minus half the width keeps
            // the ring inside the picture's edge; for example, a 100px view with a 6px stroke
            // draws at 47 and covers 44 to 50.
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius() - width / 2, borderPaint);
        }
    }
}
