/*
 * Shows the photo and a freehand trace over it. Every touch event adds its point to the static
 * points list and redraws, and lifting the finger decides whether the trace is closed. Because
 * points and closed are static, they belong to the most recently constructed view, whose
 * constructor resets them.
 */
package com.dalladex.photo_on_t_shirt;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the photo and the finger's trace over it. The trace is kept in the static points, which
 * CropView reads to cut the photo.
 */
public class FreeCropView extends View {
    // How near the start, in pixels, the finger must be lifted for the trace to count as closed.
    private static final int CLOSE_DISTANCE = 30;
    public static List<Point> points = new ArrayList<>();
    private static boolean closed = false;
    private final Bitmap bitmap;
    private final Paint paint = new Paint();

    public FreeCropView(Context context, Bitmap bitmap) {
        super(context);
        this.bitmap = bitmap;
        points.clear();
        closed = false;
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5);
        paint.setColor(Color.WHITE);
    }

    /** True when the trace was closed, so the inside is kept; false keeps the outside. */
    public static boolean GetValue() {
        return closed;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(bitmap, 0, 0, null);
        // Joins consecutive points with straight segments over the unscaled photo; with fewer than
        // two points only the photo is drawn.
        for (int i = 1; i < points.size(); i++) {
            Point from = points.get(i - 1), to = points.get(i);
            canvas.drawLine(from.x, from.y, to.x, to.y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Coordinates are truncated to whole pixels. Every action adds a point, and nothing here
        // clears the list, so a later stroke continues the earlier one.
        Point point = new Point((int) event.getX(), (int) event.getY());
        points.add(point);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Point start = points.get(0);
            // Measured from the first point in the list: a trace from (160, 30) lifted at (135,
            // 37) is about 25.9 away, so closed; lifted at (160, 130) it is 100 away, so open.
            closed = Math.hypot(point.x - start.x, point.y - start.y) <= CLOSE_DISTANCE;
        }
        invalidate();
        return true;
    }
}
