/*
 * Custom view that draws one gray dashed line through its centre, either across the view or down
 * it. The paint is set up once in the constructor. onDraw rebuilds the path from the current size
 * on every draw, and setOrientation changes the direction and asks for a redraw.
 */
package ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

public class DashedLineView extends View {
    /**
     * Reused between draws and reset at the start of each one.
     */
    public Path path;
    public Orientation orientation;
    public Paint paint;

    public DashedLineView(Context context) {
        super(context);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        orientation = Orientation.HORIZONTAL;

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // A 10-pixel stroke with round caps, so each dash gets rounded ends.
        paint.setStrokeWidth(10);
        paint.setColor(Color.GRAY);
        // Dashes 20 long with gaps of 25; the phase of 20 starts the pattern at the beginning of a
        // gap.
        paint.setPathEffect(new DashPathEffect(new float[] {20, 25},20));
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        // Reset so the path does not build up segments from earlier draws.
        path.reset();

        if( orientation == Orientation.VERTICAL ) {
            // Integer division: a width of 301 puts the line at x = 150. The control point is on
            // the line itself, so the quadratic curve is straight.
            path.moveTo(getWidth() / 2, 0);
            path.quadTo(getWidth() / 2, getHeight() / 2, getWidth() / 2, getHeight());
        }else {
            path.moveTo(0, getHeight() / 2);
            // For a 300 by 40 view, the line runs from (0, 20) to (300, 20).
            path.quadTo(getWidth() / 2, getHeight() / 2, getWidth(), getHeight() / 2);
        }

        canvas.drawPath(path, paint);
    }

    public void setOrientation(Orientation orientation) {
        this.orientation = orientation;
        // invalidate() schedules onDraw, which rebuilds the path in the new direction.
        invalidate();
    }

    public enum Orientation {
        VERTICAL,
        HORIZONTAL
    }
}
