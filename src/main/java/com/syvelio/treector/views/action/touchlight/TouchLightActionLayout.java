package com.syvelio.treector.views.action.touchlight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.syvelio.treector.business.lesson.data.AreaListItem;
import com.syvelio.treector.views.action.BaseActionLayout;

import app.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Touch-light game: each area of the list is lit by its picture, placed over the background at the
 * area's percentages of this layout's width and height. Tapping a lit area reports the score with
 * that area; a tap anywhere else is a miss.
 */
public class TouchLightActionLayout extends BaseActionLayout {

    public List<AreaListItem> areaList = new ArrayList<>();

    /**
     * One picture per area, in the order of areaList.
     */
    public final List<ImageView> lightViews = new ArrayList<>();

    public TouchLightActionLayout(Context context) {
        super(context);
    }

    public TouchLightActionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchLightActionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A null or empty list adds nothing, so every tap is a miss.
     */
    public void setDataList(List<AreaListItem> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        areaList = list;
        for (AreaListItem area : list) {
            ImageView lightView = new ImageView(getContext());
            lightView.setScaleType(ImageView.ScaleType.FIT_XY);
            ImageLoader.getInstance().loadImage(getContext(), area.getImg(), lightView);
            lightViews.add(lightView);
            // Sizes and margins are set in onMeasure, once this layout's own size is known.
            addView(lightView, new LayoutParams(0, 0));
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        for (int i = 0; i < lightViews.size(); i++) {
            AreaListItem area = areaList.get(i);
            LayoutParams params = (LayoutParams) lightViews.get(i).getLayoutParams();
            // Horizontal values are percentages of the width, vertical ones of the height.
            params.leftMargin = (int) area.getHotLeft(width);
            params.topMargin = (int) area.getHotTop(height);
            params.width = (int) area.getHotWidth(width);
            params.height = (int) area.getHotHeight(height);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * The tap is judged when the finger lifts. After a scoring tap the game is over and further
     * taps are ignored.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP || intercepting) {
            return true;
        }
        AreaListItem area = findAreaAt(event.getX(), event.getY());
        if (area != null) {
            actionCallback.onActionSuccess(area);
        } else {
            actionCallback.onActionMiss(null);
        }
        return true;
    }

    /**
     * The first area whose rectangle holds the point, or null.
     */
    public final AreaListItem findAreaAt(float x, float y) {
        int width = getWidth();
        int height = getHeight();
        for (AreaListItem area : areaList) {
            if (x >= area.getHotLeft(width) && x <= area.getHotRight(width)
                    && y >= area.getHotTop(height) && y <= area.getHotBottom(height)) {
                return area;
            }
        }
        return null;
    }
}
