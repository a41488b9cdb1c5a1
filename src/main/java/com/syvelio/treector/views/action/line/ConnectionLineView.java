/*
 * Draws a translucent rounded rectangle over an image view while it is selected, and shrinks the
 * view to 90% at the same time. The constructors call initPaint, which empties the overlay
 * rectangle. setSelected fills that rectangle to the view's bounds or empties it again, then asks
 * for a redraw. onDraw paints whatever the rectangle holds. A partner view and a left flag are
 * only stored and returned.
 */
package com.syvelio.treector.views.action.line;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.util2.CommonUtilsKt;

public final class ConnectionLineView extends AppCompatImageView {
    public ConnectionLineView(Context context) {
        super(context);
        this.initPaint();
    }

    /**
     * Every constructor calls this, so paint is non-null once construction finishes, and the view
     * starts with an empty rectangle, which draws nothing.
     */
    public final void initPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#66000000"));
        this.paint = paint;
        this.rect.setEmpty();
    }

    public final boolean isLeft() {
        return this.left;
    }

    public final ConnectionLineView getAnswerView() {
        return this.answerView;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = this.paint;
        if (paint != null) {
            // Both corner radii come from the same 12dp conversion, so the corners are circular
            // arcs.
            float radius = CommonUtilsKt.dpToPxAdaptive(12.0F);
            canvas.drawRoundRect(this.rect, radius, CommonUtilsKt.dpToPxAdaptive(12.0F), paint);
        }

    }

    public final void setAnswerView(ConnectionLineView answerView) {
        this.answerView = answerView;
    }

    public final void setLeft(boolean left) {
        this.left = left;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Selected views shrink and get a translucent overlay over their whole bounds
        if (selected) {
            this.setScaleX(0.9F);
            this.setScaleY(0.9F);
            // The bounds are read at the moment of selection, so a later resize leaves the overlay
            // at the old size until setSelected runs again.
            this.rect.left = 0.0F;
            this.rect.right = this.getWidth();
            this.rect.top = 0.0F;
            this.rect.bottom = this.getHeight();
        } else {
            this.setScaleX(1.0F);
            this.setScaleY(1.0F);
            this.rect.setEmpty();
        }

        // Changing the rectangle alone does not repaint, so this forces onDraw to run with the new
        // bounds.
        this.invalidate();
    }

    public ConnectionLineView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.initPaint();
    }

    public ConnectionLineView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.initPaint();
    }

    /**
     * Drawn in view-local coordinates, from (0,0) to the view's width and height while selected.
     */
    public RectF rect = new RectF();
    /**
     * Only set and returned here; nothing in this class reads it otherwise.
     */
    public ConnectionLineView answerView;
    public Paint paint;
    public boolean left;
}
