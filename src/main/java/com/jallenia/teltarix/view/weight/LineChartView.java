/*
 * Draws a line chart of integer values against a row of x labels, scaled between a minimum and a
 * maximum given as strings. setData stores the data and parses the bounds into BigDecimal.
 * onMeasure records the size. onLayout derives the baseline, plot height and all paints into the
 * shared ChartConfig. onDraw recomputes the spacing from the label counts and paints guide lines,
 * segments, value text and dot bitmaps, with valueToY turning each value into a pixel row and -1
 * marking a value that gets no point. Colors, text sizes, curve style and dot size switch on the
 * host app's package name.
 */
package com.jallenia.teltarix.view.weight;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.csch.moneywalk.R;

import util.DensityUtil;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

public class LineChartView extends View implements OnTouchListener {
    /**
     * Inner and non-static so its initializers can call getContext() and getResources(); it is
     * built as a field of the view after the View constructor has stored the context, and holds
     * the metrics and paints that onLayout and onDraw fill in.
     */
    public final class ChartConfig {
        // 配置参数
        public final int leftMargin = DensityUtil.dp(getContext(), 35);
        // x,y轴间隔
        public int xSpacing = DensityUtil.dp(getContext(), 27);
        public int ySpacing = DensityUtil.dp(getContext(), 30);// 每步的高度

        public final int bottomMargin = DensityUtil.dp(getContext(), 25);
        public final int textGap = DensityUtil.dp(getContext(), 15);
        public final int labelOffset = DensityUtil.dp(getContext(), 5);

        // 颜色配置
        public final int backgroundColor = getResources().getColor(R.color.transparent);
        public final int labelColorGray = getResources().getColor(R.color.common_text_gray);
        public int primaryColor = getResources().getColor(R.color.c20cf89);
        public int secondaryColor = getResources().getColor(R.color.c20cf89);
        /**
         * Copies primaryColor once at construction and does not follow later changes, so onLayout
         * sets both colors explicitly in its package branch.
         */
        public int accentColor = primaryColor;
        public final int gridColor = getResources().getColor(R.color.common_line_chartview_scal);
        public final int pointLineColor = getResources().getColor(R.color.common_point_line);

        // xy轴的最大坐标
        public int topY;
        // 关键参数
        public int width, height;
        /**
         * Usable plot width: view width minus leftMargin minus a further 20dp; onDraw divides it
         * by the number of x labels.
         */
        public int chartWidth;
        // 基线y坐标
        public int baseline;

        // 画笔配置
        public Paint labelPaint;
        /**
         * This and the following paints stay null until onLayout runs with a bounds change; onDraw
         * assumes they exist.
         */
        public Paint valuePaint;
        public Paint axisPaint;
        public Paint linePaint;
        public Paint dotPaint;
        public Paint gridPaint;
        public Paint guidePaint;
    }

    public interface DataFormatter {
    }

    public String[] xLabels;
    public String[] yLabels;
    /**
     * A value of -1 marks an index without data; segments and dots are skipped there.
     */
    public int[] values;
    /**
     * yMin and yRange come from setData, pointSpacing from onDraw; valueToY reads all three.
     */
    public BigDecimal yMin, yRange, pointSpacing;
    public Drawable dotDrawable;
    /**
     * Static, so the first constructor decodes it and every later instance in the process shares
     * that bitmap.
     */
    public static Bitmap gridBitmap;
    /**
     * Set at each valid point in the second draw pass and cleared once the point before a -1 run
     * has been redrawn, so that redraw happens once per run.
     */
    public Boolean drawPending = true;
    public final ChartConfig style = new ChartConfig();

    public LineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The dot drawable depends on the host package name.
        if (getContext().getPackageName().equals("com.csch.moneywalk") || getContext().getPackageName().equals("com.csxm.firewalk") || getContext().getPackageName().equals("com.csch.morewalk")) {

            dotDrawable = getResources().getDrawable(R.drawable.icon_circle_white);

        } else {

            dotDrawable = getResources().getDrawable(R.drawable.circle);

        }
        if (gridBitmap == null) {
            gridBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.lined_diagram);
        }

        float density = getResources().getDisplayMetrics().density;

        setBackgroundColor(style.backgroundColor);
        // The view is its own touch listener; onTouch returns false, so events still reach the
        // default handling.
        setOnTouchListener(this);
    }

    public void setDrawableDot(Drawable d) {
        // Takes effect at the next draw, since nothing is invalidated here.
        dotDrawable = d;
    }

    /**
     * Drawable转换为Bitmap
     */
    public static Bitmap drawableToBitmap(Drawable drawable, int width, int height) {
        // Opaque drawables get the 16-bit RGB_565 config, all others ARGB_8888 to keep
        // transparency. Each call allocates a new bitmap and changes the drawable's bounds.
        Bitmap bitmap = Bitmap.createBitmap(width, height, drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * 数值转换到y坐标
     */
    public final int valueToY(float value) {
        // Negative values return -1, the sentinel that onDraw checks before drawing a segment.
        if (value < 0) return -1;
        try {
            // A zero range or a zero value sits on the baseline.
            if (yRange.floatValue() == 0 || value == 0) {
                return style.baseline;
            } else if (value < yMin.floatValue()) {
                // Below the minimum, the value is placed proportionally within one ySpacing above
                // the baseline. Example: baseline 500, yMin 100, pointSpacing 200, value 50 give
                // 0.5 * 200 = 100, so y 400.
                return style.baseline - new BigDecimal(value).divide(yMin, new MathContext(4, RoundingMode.HALF_EVEN))
                        .multiply(pointSpacing).intValue();

            } else {
                // At or above the minimum, the offset from yMin is scaled by yRange into topY -
                // ySpacing pixels. Example: baseline 500, topY 400, ySpacing 200, yMin 100, yRange
                // 900 and value 550 give 450 / 900 = 0.5, times 200 = 100, so y 400; value 1000
                // gives y 300.
                return style.baseline - new BigDecimal(value).subtract(yMin)
                        .divide(yRange, new MathContext(4, RoundingMode.HALF_EVEN))
                        .multiply(new BigDecimal(style.topY - style.ySpacing)).intValue();
            }
        } catch (Exception e) {
            // Any failure, such as yMin or yRange still null, falls back to using the raw value as
            // the pixel row.
            return (int) value;
        }
    }


    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Stored for onLayout, which derives the baseline and chart width from them.
        style.height = getMeasuredHeight();
        style.width = getMeasuredWidth();
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Metrics and paints are rebuilt only when the bounds change, so onDraw relies on a layout
        // that reported a change.
        if (changed) {

            if (getContext().getPackageName().equals("com.csch.moneywalk")) {
                this.style.primaryColor = getResources().getColor(R.color.colorPrimary);
                this.style.accentColor = getResources().getColor(R.color.colorPrimary);
                this.style.secondaryColor = getResources().getColor(R.color.c1f1f1f);
            }

            // Example: measured height 300 px and a bottomMargin of 50 px put the baseline at 250.
            this.style.baseline = this.style.height - this.style.bottomMargin;

            // Reserves 20dp on the right in addition to leftMargin on the left.
            this.style.chartWidth = this.style.width - this.style.leftMargin - DensityUtil.dp(getContext(), 20);

            this.style.labelPaint = new Paint();

            if (getContext().getPackageName().equals("com.csxm.firewalk") || getContext().getPackageName().equals("com.csch.morewalk")) {

                this.style.labelPaint.setColor(Color.WHITE);

            } else {
                this.style.labelPaint.setColor(this.style.labelColorGray);
            }

            this.style.labelPaint.setAntiAlias(true);
            this.style.labelPaint.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getContext().getResources().getDisplayMetrics()));
            // 左上角基线只能大致定位
            this.style.topY = this.style.baseline - (int) this.style.labelPaint.getTextSize() - this.style.textGap;

            this.style.valuePaint = new Paint();
            if (getContext().getPackageName().equals("com.csxm.firewalk") || getContext().getPackageName().equals("com.csch.morewalk")) {

                this.style.valuePaint.setColor(Color.WHITE);

            } else {
                this.style.valuePaint.setColor(this.style.secondaryColor);
            }

            this.style.valuePaint.setAntiAlias(true);
            this.style.valuePaint.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, getContext().getResources().getDisplayMetrics()));

            this.style.axisPaint = new Paint();
            if (getContext().getPackageName().equals("com.csxm.firewalk") || getContext().getPackageName().equals("com.csch.morewalk")) {

                this.style.axisPaint.setColor(Color.WHITE);

            } else {
                this.style.axisPaint.setColor(this.style.gridColor);
            }

            this.style.axisPaint.setAntiAlias(true);

            // Axis text is 12sp for one package and bold 10sp for the others.
            if (getContext().getPackageName().equals("com.csch.moneywalk")) {

                this.style.axisPaint.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getContext().getResources().getDisplayMetrics()));


            } else {
                this.style.axisPaint.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getContext().getResources().getDisplayMetrics()));
                this.style.axisPaint.setTypeface(Typeface.DEFAULT_BOLD);
            }


            this.style.linePaint = new Paint();
            // Line and dot colors branch on the package name and otherwise fall back to
            // primaryColor and accentColor.
            if (getContext().getPackageName().equals("com.csxm.firewalk")) {

                this.style.linePaint.setColor(Color.parseColor("#FFAFC6FE"));


            } else if (getContext().getPackageName().equals("com.csch.morewalk")) {

                this.style.linePaint.setColor(Color.WHITE);

            } else {
                this.style.linePaint.setColor(this.style.primaryColor);
            }


            this.style.linePaint.setStyle(Paint.Style.STROKE);
            this.style.linePaint.setAntiAlias(true);
            this.style.linePaint.setStrokeWidth(5);

            this.style.dotPaint = new Paint();
            if (getContext().getPackageName().equals("com.csxm.firewalk")) {

                this.style.dotPaint.setColor(Color.parseColor("#FFAFC6FE"));


            } else if (getContext().getPackageName().equals("com.csch.morewalk")) {

                this.style.dotPaint.setColor(Color.WHITE);

            } else {
                this.style.dotPaint.setColor(this.style.accentColor);
            }

            this.style.dotPaint.setStyle(Paint.Style.STROKE);
            this.style.dotPaint.setAntiAlias(true);
            this.style.dotPaint.setStrokeWidth(10);

            this.style.gridPaint = new Paint();
            this.style.gridPaint.setColor(this.style.gridColor);
            this.style.gridPaint.setStyle(Paint.Style.STROKE);
            this.style.gridPaint.setAntiAlias(true);
            this.style.gridPaint.setStrokeWidth(4);

            this.style.guidePaint = new Paint();
            this.style.guidePaint.setColor(this.style.pointLineColor);
            this.style.guidePaint.setStyle(Paint.Style.STROKE);
            this.style.guidePaint.setAntiAlias(true);
            this.style.guidePaint.setStrokeWidth(2);
        }
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        //没数据，不画
        if (xLabels == null || yLabels == null)
            return;

        // 计算实际间隔
        int scaleValue = this.style.chartWidth / xLabels.length;
        // Example: chartWidth 600 px and 7 labels give 85, plus 10dp (20 px at density 2), for an
        // xSpacing of 105.
        this.style.xSpacing = scaleValue + DensityUtil.dp(getContext(), 10);
        // setData always supplies two y labels, so ySpacing is half of topY.
        this.style.ySpacing = this.style.topY / yLabels.length;

        // valueToY reads this, so it must be set before either drawing loop converts a value.
        pointSpacing = new BigDecimal(this.style.ySpacing);

        // ========== 绘制X轴 ==========
        int leftPading = this.style.leftMargin - DensityUtil.dp(getContext(), 20);
        // Vertical distance from the baseline to the x-label baseline: the width of "0" plus 10dp,
        // or plus 14dp for one package.
        float adjust;
        adjust = this.style.axisPaint.measureText("0");
        adjust += DensityUtil.dp(getContext(), 10);
        if (getContext().getPackageName().equals("com.csch.moneywalk")) {

            adjust = this.style.axisPaint.measureText("0");
            adjust += DensityUtil.dp(getContext(), 14);

        }

        Rect topRectF = new Rect(leftPading, this.style.baseline - (yLabels.length * this.style.ySpacing),
                this.style.leftMargin + this.style.chartWidth, this.style.topY);

        for (int i = 0; i < yLabels.length; i++) {
            if ((i * this.style.ySpacing) >= this.style.topY) {
                break;
            }
        }

        Path path = new Path();
        // First pass: a vertical guide line per column and the segment from the previous point to
        // the current one.
        for (int i = 0; i < xLabels.length; i++) {
            int x = i * this.style.xSpacing;
            // Columns stop once the unpadded x reaches the view width.
            if (x >= this.style.width) {
                break;
            }
            // 垂直参考线
            if (i == 0) {
                canvas.drawLine(leftPading, this.style.baseline, leftPading, this.style.baseline - this.style.topY, this.style.guidePaint);
            } else {
                canvas.drawLine(x + leftPading, this.style.baseline, x + leftPading,
                        this.style.baseline - this.style.topY, this.style.guidePaint);
            }
            // Each column is guarded, so a failure such as values being shorter than xLabels is
            // logged and the loop moves on to the next column.
            try {
                //x轴底部刻度
                if (!getContext().getPackageName().equals("com.csch.moneywalk")) {

                    canvas.drawText(xLabels[i], i * this.style.xSpacing + leftPading - DensityUtil.dp(getContext(), 8), this.style.baseline + adjust, this.style.axisPaint);
                }

                path.reset();
                int yPrevious = valueToY(values[i]);
                // A segment is drawn only when both endpoints map to a row other than -1.
                if (i > 0 && valueToY(values[i - 1]) != -1 && yPrevious != -1) {
                    // For one package the segment becomes two quadratic curves that meet at the
                    // midpoint (ctrlX1, ctrlY1).
                    if (getContext().getPackageName().equals("com.csch.moneywalk")) {
                        int xLast = (i - 1) * this.style.xSpacing + leftPading;
                        yPrevious = valueToY(values[i - 1]);
                        int xPoint = i * this.style.xSpacing + leftPading;
                        int yPoint = valueToY(values[i]);

                        path.moveTo(xLast, yPrevious);
                        int ctrlX1 = (xLast + xPoint) / 2;
                        int ctrlY1 = (yPrevious + yPoint) / 2;

                        // The first half's control y works out to about the larger of yPrevious
                        // and the midpoint y, so it sits lower on screen. Example: yPrevious 100
                        // and yPoint 300 give midpoint 200 and control 150 + 50 = 200; yPrevious
                        // 300 and yPoint 100 give 250 + 50 = 300.
                        int ctrlTrampoline1toTop1Y = (yPrevious + ctrlY1) / 2;
                        if (ctrlY1 > yPrevious) {
                            ctrlTrampoline1toTop1Y -= (yPrevious - ctrlY1) / 2;
                        } else {
                            ctrlTrampoline1toTop1Y += (yPrevious - ctrlY1) / 2;
                        }
                        path.quadTo((xLast + ctrlX1) / 2,
                                ctrlTrampoline1toTop1Y,
                                ctrlX1, ctrlY1);
                        canvas.drawPath(path, this.style.linePaint);
                        path.reset();
                        path.moveTo(ctrlX1, ctrlY1);
                        // The second half's control y works out to about the smaller of the
                        // midpoint y and yPoint, so the halves bend opposite ways into an S.
                        // Example: midpoint 200 and yPoint 300 give 250 - 50 = 200; midpoint 200
                        // and yPoint 100 give 150 - 50 = 100.
                        int ctrlTrampolineStartY = (ctrlY1 + yPoint) / 2;
                        if (yPoint > ctrlY1) {
                            ctrlTrampolineStartY += (ctrlY1 - yPoint) / 2;
                        } else {
                            ctrlTrampolineStartY -= (ctrlY1 - yPoint) / 2;
                        }
                        path.quadTo((ctrlX1 + xPoint) / 2,
                                ctrlTrampolineStartY,
                                xPoint, yPoint);
                        canvas.drawPath(path, this.style.linePaint);
                    } else {
                        // Other packages get a straight segment between the two points.
                        canvas.drawLine((i - 1) * this.style.xSpacing + leftPading, valueToY(values[i - 1]), i
                                * this.style.xSpacing + leftPading, yPrevious, this.style.linePaint);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // Second pass, drawn over the first: x labels, then value text and a dot bitmap for each
        // point that has data.
        for (int i = 0; i < xLabels.length; i++) {
            int x = i * this.style.xSpacing;
            if (x >= this.style.width) {
                break;
            }
            //绘制x底部刻度
            try {
                if (getContext().getPackageName().equals("com.csch.moneywalk")) {

                    // Labels move left by 15dp for one package and 8dp otherwise, so they sit
                    // roughly under the column.
                    canvas.drawText(xLabels[i], i * this.style.xSpacing + leftPading - DensityUtil.dp(getContext(), 15), this.style.baseline + adjust, this.style.axisPaint);

                } else {
                    canvas.drawText(xLabels[i], i * this.style.xSpacing + leftPading - DensityUtil.dp(getContext(), 8), this.style.baseline + adjust, this.style.axisPaint);

                }
                //绘制数据圆点和数值
                int yPrevious = valueToY(values[i]);
                // Only -1 counts as missing here.
                if (values[i] != -1) {
                    drawPending = true;//连着画的第一个位置
                    Path path1 = new Path();
                    path1.moveTo(this.style.xSpacing * (i - 1) + leftPading, this.style.baseline);
                    path1.lineTo(this.style.xSpacing * (i) + leftPading, this.style.baseline - 10);
                    path1.lineTo(this.style.xSpacing * (i) + leftPading, valueToY(values[i]));
                    path1.lineTo(this.style.xSpacing * (i - 1) + leftPading, valueToY(values[Math.max(i - 1, 0)]));
                    path1.close();
                    canvas.drawCircle(this.style.xSpacing * (i) + leftPading, yPrevious, 0, this.style.dotPaint);

                    // Text width is estimated as the first digit's width times the digit count.
                    // Example: "1234" with a 10 px wide "1" shifts left by 20 px.
                    int len = String.valueOf(values[i]).length();
                    float charWidth = this.style.valuePaint.measureText(String.valueOf(values[i]).charAt(0) + "");
                    float offX = charWidth * len / 2;
                    // The text rises 5dp + labelOffset + 7dp above the point, plus 4 more pixels
                    // for a zero value, which sits on the baseline.
                    canvas.drawText(String.valueOf(values[i]), i * this.style.xSpacing + leftPading - offX,
                            yPrevious - DensityUtil.dp(getContext(), 5) - (values[i] == 0 ? (this.style.labelOffset + 4) : this.style.labelOffset) - DensityUtil.dp(getContext(), 7), this.style.valuePaint); // 上浮更多

                    if (getContext().getPackageName().equals("com.csch.moneywalk")) {

                        // A 10dp bitmap offset by 5dp centers the dot on the point; other packages
                        // use 15dp offset by 8dp.
                        canvas.drawBitmap(drawableToBitmap(dotDrawable, DensityUtil.dp(getContext(), 10),
                                        DensityUtil.dp(getContext(), 10)), this.style.xSpacing * (i) + leftPading - DensityUtil.dp(getContext(), 5),
                                yPrevious - DensityUtil.dp(getContext(), 5), this.style.dotPaint);

                    } else {
                        canvas.drawBitmap(drawableToBitmap(dotDrawable, DensityUtil.dp(getContext(), 15),
                                        DensityUtil.dp(getContext(), 15)), this.style.xSpacing * (i) + leftPading - DensityUtil.dp(getContext(), 8),
                                yPrevious - DensityUtil.dp(getContext(), 8), this.style.dotPaint);

                    }


                } else if (i == (xLabels.length - (xLabels.length - i)) && drawPending) {//这是画连接图形最后的一个点（数据是有效的，再往下x点，存在无效数据导致点不被绘制）
                    // Reached on a -1 value while drawPending is set: the previous point's value
                    // and dot are drawn again, then drawPending is cleared until the next valid
                    // point. At index 0 the read of values[i - 1] throws and is caught, which
                    // leaves drawPending set.
                    yPrevious = valueToY(values[i - 1]);
                    int len1 = String.valueOf(values[i - 1]).length();
                    float charWidth1 = this.style.valuePaint.measureText(String.valueOf(values[i - 1]).charAt(0) + "");
                    float offX1 = charWidth1 * len1 / 2;
                    canvas.drawText(String.valueOf(values[i - 1]), this.style.xSpacing * (i - 1) + leftPading - offX1,
                            yPrevious - DensityUtil.dp(getContext(), 5) - (values[i - 1] == 0 ? (this.style.labelOffset + 4) : this.style.labelOffset) - DensityUtil.dp(getContext(), 7), this.style.valuePaint);


                    if (getContext().getPackageName().equals("com.csch.moneywalk")) {

                        canvas.drawBitmap(drawableToBitmap(dotDrawable, DensityUtil.dp(getContext(), 10),
                                        DensityUtil.dp(getContext(), 10)), this.style.xSpacing * (i - 1) + leftPading - DensityUtil.dp(getContext(), 5),
                                yPrevious - DensityUtil.dp(getContext(), 5), this.style.dotPaint);

                    } else {

                        canvas.drawBitmap(drawableToBitmap(dotDrawable, DensityUtil.dp(getContext(), 15),
                                        DensityUtil.dp(getContext(), 15)), this.style.xSpacing * (i - 1) + leftPading - DensityUtil.dp(getContext(), 10),
                                yPrevious - DensityUtil.dp(getContext(), 8), this.style.dotPaint);

                    }


                    drawPending = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        super.onDraw(canvas);
    }

    /**
     * Shows one column per x label with its value; the y scale runs from min to max.
     */
    public void setData(String[] xLabels, int[] values, String max, String min) {
        // The arrays are kept by reference, so later changes to them show on the next draw.
        this.xLabels = xLabels;
        this.values = values;
        // Exactly two y labels, which makes onDraw's ySpacing topY / 2.
        this.yLabels = new String[]{min, max};
        // BigDecimal(String) throws NumberFormatException for text that is not a number. Example:
        // max "1000" and min "100" give a yRange of 900.
        this.yMin = new BigDecimal(min);
        this.yRange = new BigDecimal(max).subtract(yMin);
        // The spacings and pointSpacing are recalculated in onDraw, so invalidating is enough.
        invalidate();
    }

    public DataFormatter getFormatData() {
        return null;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {

        // Returning false leaves the event unconsumed, so it continues to onTouchEvent.
        return false;
    }


    public void setFormatData(DataFormatter formatData) {
    }


}
