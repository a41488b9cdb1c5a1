/*
 * Row of star images, inflated from a layout, whose tints show a rating. setProgress colours the
 * first starCount stars with one tint and the rest with another, and a negative count gives every
 * star a third tint.
 */
package com.syvelio.treector.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.syvelio.treector.R;

public class RatingStartBar extends LinearLayout {

    public RatingStartBar(Context context) {
        super(context);
        this.inflateLayout();
    }

    public RatingStartBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.inflateLayout();
    }

    public RatingStartBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.inflateLayout();
    }

    public final void inflateLayout() {
        LayoutInflater.from(this.getContext()).inflate(R.layout.layout_rating_start_bar, this);
    }

    /**
     * Every child is cast to ImageView, so the inflated layout must hold only image views.
     * Example: with five stars and starCount 3, indices 0–2 get the first tint and 3–4 the second;
     * a count above the child total tints them all, and 0 gives none the first tint.
     */
    public void setProgress(int starCount) {
        if (starCount < 0) {
            for (int i = 0; i < this.getChildCount(); ++i) {
                ImageView child = (ImageView) this.getChildAt(i);
                child.setColorFilter(Color.parseColor("#A15E24"));
            }
        } else {
            for (int i = 0; i < this.getChildCount(); ++i) {
                ImageView child = (ImageView) this.getChildAt(i);
                if (i < starCount) {
                    child.setColorFilter(Color.parseColor("#F0DC58"));
                } else {
                    child.setColorFilter(Color.parseColor("#FFFFFF"));
                }
            }
        }
    }

}
