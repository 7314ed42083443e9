/*
 * Implements a scratch card: an offscreen ARGB bitmap holds a colored rounded rectangle with a
 * cover image on top, and finger strokes cut holes in it to reveal text drawn underneath on the
 * view's own canvas. onMeasure builds that layer and configures the shared paint. onTouchEvent
 * records the finger trail into one Path and invalidates. onDraw replays the whole Path onto the
 * layer with DST_OUT, which clears the covered pixels, and then draws the layer over the text. A
 * ScratchListener is told when the first valid stroke starts and when a gesture containing a valid
 * stroke ends.
 */
package com.jallenia.teltarix.view.weight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.csch.moneywalk.R;

import app.util.ToastUtil;

public class GuaView extends View {
    /**
     * Holds every stroke since construction and is never reset, so each onDraw erases all earlier
     * scratches again, even after onMeasure rebuilds the layer.
     */
    public Path path;
    public Paint paint;
    public Canvas canvas;
    /**
     * Offscreen cover layer sized to the measured view; recreated on each measure.
     */
    public Bitmap bitmap;
    public int lastX;
    public int lastY;

    public RectF bounds;
    public Bitmap coverImage;
    public String prizeText;
    public Paint textPaint;
    public Rect textBounds;

    public interface ScratchListener {
        //完成刮奖
        void onFinish();

        //开始刮奖
        void onStart();
    }

    public GuaView.ScratchListener listener;
    /**
     * Cleared only after a valid move seen while a listener is set, so onStart fires at most once
     * per view instance.
     */
    public boolean firstMove = true;
    /**
     * Consumed by ACTION_UP only when a listener is present; without one it stays true into the
     * next gesture.
     */
    public boolean moved = false;

    public GuaView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        init();
    }

    public final void init() {
        paint = new Paint();
        path = new Path();
        coverImage = BitmapFactory.decodeResource(getResources(), R.drawable.img_guagua);
        prizeText = "您中奖了！";
        textBounds = new Rect();
        textPaint = new Paint();

    }

    @Override
    public final void onDraw(Canvas canvas) {
        // onMeasure recycles the old layer before its size check, so a zero-sized measure leaves a
        // recycled bitmap that this guard skips.
        if (bitmap == null || bitmap.isRecycled()) return;

        paint.setStyle(Paint.Style.STROKE);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        // Drawn before the layer so it shows only through erased areas. Example: width 600 and
        // text width 300 give x 150.
        canvas.drawText(prizeText, (getWidth() - textBounds.width()) / 2, (getHeight() / 2) - (textBounds.height() / 2), textPaint);

        this.canvas.drawPath(path, paint);
        canvas.drawBitmap(bitmap, 0, 0, null);
    }


    @SuppressLint("DrawAllocation")
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        if (bitmap != null) {
            bitmap.recycle();
        }
        if (width <= 0 || height <= 0) {
            ToastUtil.show("系统异常，请退出后重试");
            return;
        }
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        if (canvas == null) {
            canvas = new Canvas();
        }
        canvas.setBitmap(bitmap);

        if (getContext().getPackageName().equals("com.csxm.firewalk")) {
            paint.setColor(Color.parseColor("#FFFFEFCD"));
        } else {
            paint.setColor(Color.RED);
        }
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // FILL applies to the rounded rectangle below; onDraw switches this same paint to STROKE
        // for erasing.
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(60);

        textPaint.setColor(Color.TRANSPARENT);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(60);
        textPaint.getTextBounds(prizeText, 0, prizeText.length(), textBounds);

        // 绘制圆角矩形
        if (bounds == null) {
            bounds = new RectF();
        }
        bounds.set(0, 0, width, height);
        canvas.drawRoundRect(bounds, 30, 30, paint);

        canvas.drawBitmap(coverImage, null, bounds, null);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastX = x;
                lastY = y;
                path.moveTo(lastX, lastY);
                break;
            case MotionEvent.ACTION_MOVE:
                int dx = Math.abs(x - lastX);
                int dy = Math.abs(y - lastY);


                //手指在屏幕移动大于3个像素才计作有效滑动
                if (dx > 3 || dy > 3) {
                    path.lineTo(x, y);
                    moved = true;
                    if (this.listener != null) {
                        if (firstMove) {
                            listener.onStart();
                        }
                        firstMove = false;
                    }
                }
                // Updated even for sub-threshold moves, so the threshold compares against the
                // previous event, not the last path point.
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
                // moved is reset here, so onFinish fires once per gesture that made a valid move.
                if (moved && listener != null) {
                    listener.onFinish();
                    moved = false;
                }
                break;
        }
        invalidate();
        // Returning true claims the gesture so MOVE and UP events keep arriving.
        return true;
    }


    public void setListener(ScratchListener listener) {
        this.listener = listener;
    }
}
