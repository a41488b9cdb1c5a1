/*
 * Draws a circular radar chart with concentric grid rings, a dot at the rim of each spoke, two
 * overlaid data polygons and a label beside each spoke. initPaints sets up the paints and converts
 * the radius attribute to pixels. setData swaps both entry lists and requests a redraw, and onDraw
 * then reads them. The spoke count comes from data, and polarToPoint and drawLabel also use
 * data.size(), so secondData must hold at least as many entries as data. onMeasure sizes the view
 * from the radius plus room for labels.
 */
package com.telvavio.lib_common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import app.common.lib.AttrIds;
import app.common.lib.bean.RadarEntry;
import app.util.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

public class CircleRadarView extends View {

    /**
     * radius is read in dp and holds the outer radius in pixels once initPaints finishes.
     */
    public int strokeWidth, dotRadius, radius;

    public Paint gridPaint, textPaint, dotPaint;
    public Paint dataStrokePaint, dataFillPaint;
    public final Path dataPath = new Path();
    public Paint secondStrokePaint, secondFillPaint;
    public final Path secondDataPath = new Path();
    /**
     * Values are scaled so that maxValue lands on the outermost ring, and larger values plot
     * outside it.
     */
    public int maxValue = 10, ringCount = 4;
    public List<RadarEntry> data = new ArrayList<>(), secondData = new ArrayList<>();

    public CircleRadarView(Context context) {
        super(context);
        initPaints(null);
    }

    public CircleRadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints(attrs);
    }

    public CircleRadarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(attrs);
    }

    public final void initPaints(AttributeSet attrs) {
        radius = 70;
        strokeWidth = DeviceUtils.dpToPx(getContext(), 1.5f);

        gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        gridPaint.setColor(Color.parseColor("#C3C3C3"));
        gridPaint.setStrokeWidth(strokeWidth);
        gridPaint.setStyle(Paint.Style.STROKE);

        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setColor(Color.parseColor("#FBB254"));
        dotPaint.setStyle(Paint.Style.FILL);
        dotRadius = DeviceUtils.dpToPx(getContext(), 2);

        dataFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dataFillPaint.setStyle(Paint.Style.FILL);
        dataFillPaint.setColor(Color.parseColor("#DDB7F5F5"));

        dataStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dataStrokePaint.setStrokeWidth(strokeWidth);
        dataStrokePaint.setStyle(Paint.Style.STROKE);
        dataStrokePaint.setColor(Color.parseColor("#5EFFED"));

        secondFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        secondFillPaint.setStyle(Paint.Style.FILL);
        secondFillPaint.setColor(Color.parseColor("#88FBB254"));

        secondStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        secondStrokePaint.setStrokeWidth(strokeWidth);
        secondStrokePaint.setStyle(Paint.Style.STROKE);
        secondStrokePaint.setColor(Color.parseColor("#F87E00"));

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.parseColor("#78460E"));
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(DeviceUtils.dpToPx(getContext(), 10f));
        textPaint.setFakeBoldText(true);

        if (attrs != null) {
            // The radius attribute is read as a plain integer number of dp and defaults to 70 when
            // absent.
            TypedArray array = getContext().obtainStyledAttributes(attrs, AttrIds.CircleRadarView);
            radius = array.getInt(AttrIds.CircleRadarView_radius, radius);
            array.recycle();
        }
        // The conversion comes after the attribute read, so the default and the layout value both
        // go through the same dp-to-pixel step.
        radius = DeviceUtils.dpToPx(getContext(), radius);
    }

    public static void updateData(CircleRadarView view, List<RadarEntry> data, List<RadarEntry> secondData) {
        view.setData(data, secondData);
    }

    /**
     * Both lists are kept by reference and read on the next draw.
     */
    public void setData(List<RadarEntry> data, List<RadarEntry> secondData) {
        this.data = data;
        this.secondData = secondData;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Moves the origin to the view center, so every coordinate below is relative to the
        // middle.
        canvas.translate(getWidth() >> 1, getHeight() >> 1);
        // Shrinks the plot radius by half a dot and one stroke so that the rings and polygons stay
        // inside the rim dots.
        int radius = this.radius - (dotRadius / 2) - strokeWidth;
        for (int i = 1; i <= ringCount; ++i) {
            // This uses integer division: with radius 200 and 4 rings, the circles are drawn at
            // 50, 100, 150 and 200.
            canvas.drawCircle(0, 0, (radius * i) / ringCount, gridPaint);
        }

        dataPath.reset();
        secondDataPath.reset();

        // The loop rotates the canvas once per spoke, and restore undoes that before the polygons
        // are drawn, so the path points, which are computed in unrotated coordinates, are not
        // turned.
        canvas.save();
        int size = data.size();
        for (int i = 0; i < size; ++i) {
            float x = this.radius - dotRadius;

            // Each pass draws a dot before and after rotating to the next spoke, so every rim dot
            // is painted twice, and x places it one dot radius inside this.radius.
            canvas.drawCircle(x, 0, dotRadius, dotPaint);
            canvas.rotate(360 / (float) size);
            canvas.drawCircle(x, 0, dotRadius, dotPaint);


            float value = data.get(i).value;
            // Example: value 5, plot radius 200 and maxValue 10 give a point 100 pixels out along
            // spoke i.
            PointF point = polarToPoint((value) * radius / maxValue, i);
            if (i == 0) dataPath.moveTo(point.x, point.y);
            else dataPath.lineTo(point.x, point.y);

            value = secondData.get(i).value;
            point = polarToPoint((value) * radius / maxValue, i);
            if (i == 0) secondDataPath.moveTo(point.x, point.y);
            else secondDataPath.lineTo(point.x, point.y);
        }
        canvas.restore();

        // Filling closes the shape implicitly, but the stroke needs the explicit close to draw the
        // edge from the last point back to the first.
        canvas.drawPath(dataPath, dataFillPaint);
        dataPath.close();
        canvas.drawPath(dataPath, dataStrokePaint);

        canvas.drawPath(secondDataPath, secondFillPaint);
        secondDataPath.close();
        canvas.drawPath(secondDataPath, secondStrokePaint);

        for (int i = 0, l = data.size(); i < l; ++i) {
            // Labels are anchored at the full outer radius, beyond the rim dots.
            PointF point = polarToPoint(this.radius, i);
            drawLabel(i, point, canvas);
        }
    }

    // Point at distance r along the index-th spoke, spokes spread evenly over 360 degrees
    public final PointF polarToPoint(float r, int index) {
        PointF point = new PointF();

        // The spoke angle in radians is 2*PI*index/size. With 6 entries, halfCount is 3, so index 1
        // gives PI/3 (60 degrees). Index 0 points right and, since y grows downward, angles run
        // clockwise.
        float halfCount = 180f / (360f / data.size());
        point.x = (float) (r * Math.cos(Math.PI / halfCount * index));
        point.y = (float) (r * Math.sin(Math.PI / halfCount * index));

        return point;
    }

    /**
     * Places the index-th label next to its anchor point according to the spoke angle, which runs
     * clockwise from the right.
     */
    public final void drawLabel(int index, PointF point, Canvas canvas) {
        int size = data.size();
        float angle = 360 / (float) size;

        Rect bounds = new Rect();
        String text = data.get(index).label;
        textPaint.getTextBounds(text, 0, text.length(), bounds);
        float textHeight = bounds.height();
        float textWidth = bounds.width();

        // With 6 entries the angles are 0, 60, 120, 180, 240 and 300. At 60 and 120 the text drops
        // one text height below the point. At 120, 180 and 240 it is shifted left by its width so
        // that it ends at the point. At 300 the baseline stays at the point, so the text sits
        // above it.
        double spokeAngle = angle * index;
        if (spokeAngle == 0 || spokeAngle == 360) canvas.drawText(text, point.x, point.y + textHeight / 4, textPaint);
        else if (spokeAngle > 0 && spokeAngle < 80)
            canvas.drawText(text, point.x, point.y + textHeight, textPaint);
        else if (spokeAngle >= 80 && spokeAngle <= 90)
            canvas.drawText(text, point.x - textWidth / 2, point.y + textHeight, textPaint);
        else if (spokeAngle > 90 && spokeAngle < 180) {
            // measureText gives the advance width, which right-aligns the label so that it ends at
            // the anchor.
            float width = textPaint.measureText(text);
            canvas.drawText(text, point.x - width, point.y + textHeight, textPaint);
        } else if (spokeAngle == 180) {
            float width = textPaint.measureText(text);
            canvas.drawText(text, point.x - width, point.y + textHeight / 4, textPaint);
        } else if (spokeAngle > 180 && spokeAngle < 270) {
            float width = textPaint.measureText(text);
            canvas.drawText(text, point.x - width, point.y, textPaint);
        } else if (spokeAngle >= 270 && spokeAngle <= 280)
            canvas.drawText(text, point.x - textWidth / 2, point.y - 5f, textPaint);
        else if (spokeAngle > 280 && spokeAngle < 360)
            canvas.drawText(text, point.x, point.y, textPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The incoming measure specs are ignored, and the size is always derived from the radius
        // and the label margin.
        Rect bounds = new Rect();
        // The label margin comes from the bounds of this fixed string, not from the actual labels.
        String sampleLabel = "专注力";
        textPaint.getTextBounds(sampleLabel, 0, sampleLabel.length(), bounds);
        // Example: radius 210 px with sample bounds of 60 by 20 px gives 540 by 470.
        setMeasuredDimension((radius * 2) + (bounds.width() * 2), (radius * 2) + (bounds.height() * 2) + 10);
    }
}
