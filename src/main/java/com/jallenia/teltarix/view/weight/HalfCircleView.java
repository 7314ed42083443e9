/*
 * Draws the upper half of a ring whose bottom sits on the view's lower edge. A grey track is drawn
 * first, and the progress arc is drawn over it with the same bounds and stroke. The setters store
 * a value and call invalidate, and onDraw reads getProgress.
 */
package com.jallenia.teltarix.view.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Half-circle step gauge of the step clock-in page: a grey upper half ring with the part
 * currentSteps / max of it drawn in the progress colour, from left to right.
 */
public class HalfCircleView extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private int max = 100;
    private int currentSteps;

    public HalfCircleView(Context context) {
        this(context, null);
    }

    public HalfCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The stroke is 12dp in pixels, so density 3 gives 36px. Both paints share this width, so
        // the arcs line up.
        float stroke = 12 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setColor(Color.parseColor("#EEEEEE"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#FF7A2F"));
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setCurrentSteps(int currentSteps) {
        this.currentSteps = currentSteps;
        invalidate();
    }

    public int getMax() {
        return max;
    }

    public int getCurrentSteps() {
        return currentSteps;
    }

    /** The share of the half ring that is filled, from 0 to 1. */
    public float getProgress() {
        // When max is zero or negative, nothing is filled, which also avoids dividing by zero.
        if (max <= 0) {
            return 0f;
        }
        // For example, 2500 of 10000 gives 0.25. Steps above max clamp to 1 and negative steps
        // clamp to 0.
        return Math.max(0f, Math.min(1f, currentSteps / (float) max));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = trackPaint.getStrokeWidth() / 2f;
        // The radius is limited by half the width and by the full height, minus half the stroke so
        // that the thick line stays inside. For example, a 400x150 view with a 36px stroke gives
        // min(200, 150) - 18 = 132.
        float radius = Math.min(getWidth() / 2f, getHeight()) - half;
        // A view too small for the stroke draws nothing.
        if (radius <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        // The centre is raised by half a stroke so that the ends of the arc are not cut off at the
        // bottom edge.
        float cy = getHeight() - half;
        arcBounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawArc(arcBounds, 180f, 180f, false, trackPaint);
        // Starts at the left end (180°) and sweeps clockwise over the top. For example, progress
        // 0.25 sweeps 45°.
        canvas.drawArc(arcBounds, 180f, 180f * getProgress(), false, progressPaint);
    }
}
