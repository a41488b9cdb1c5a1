/*
 * Jigsaw activity: setDataList sizes a square grid for the items, onDraw draws its lines, and one
 * DragView per item is placed inside a placeholder square on the end side. Each piece's target is
 * the grid cell whose row-major number equals the item's answerIndex. Misses add to failCount and
 * report 0. Successes add to completedCount, and once it equals the number of items the score from
 * getGameScore is reported. All sizes are multiples of dimenUnit, which the base constructor sets
 * before initDimensions runs.
 */
package com.syvelio.treector.views.action.jigsaw;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import com.syvelio.treector.R;
import com.syvelio.treector.business.lesson.data.BaseActionItemBean;
import com.syvelio.treector.business.lesson.data.ShowItemListItem;
import com.syvelio.treector.views.action.BaseActionLayout;
import com.syvelio.treector.views.action.DragView;

import app.util.ImageLoader;
import app.util.Logger;
import app.view.callback.LessonActionListener;

import java.util.ArrayList;
import java.util.List;

public class JigsawActionLayout extends BaseActionLayout{

    public JigsawActionLayout(Context context) {
        super(context);
        initDimensions();
    }

    public JigsawActionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDimensions();
    }

    public JigsawActionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDimensions();
    }

    /**
     * The placeholder is a size-by-size square hung from the top end corner: the top margin is
     * measured from the top, the right margin from the end edge.
     */
    public final void addPlaceholder(int size, int top, int right) {
        View placeholder = new View(getContext());
        LayoutParams params = new LayoutParams(size, size) ;
        params.rightMargin = right;
        params.topMargin = top;
        params.gravity = Gravity.END;
        placeholder.setBackgroundResource(R.drawable.picture_selection_grey);
        addView(placeholder, params);
    }

    public final void addDragViews(List<ShowItemListItem> showItemList, int padding) {

        // The placeholder is boardWidth wide, so it holds gridCount cells plus a padding gap
        // before, between and after them.
        addPlaceholder(boardWidth, topPadding, sidePadding);

        int index = 0;
        for (int row = 0; row < gridCount; row++){
            // Larger right margins sit further from the end edge, so counting right down from
            // gridCount-1 lays consecutive items out in reading order. With gridCount 3, index 0
            // gets a right margin of sidePadding + 2*cellSize + 3*padding.
            for (int right = gridCount-1; right >= 0; right--){
                ShowItemListItem item = itemAt(showItemList, index++);
                // The loop visits gridCount squared slots. With 5 items in a 3x3 grid, the last 4
                // slots are empty and skipped.
                if (item == null) {
                    continue;
                }

                // 计算位置
                int itemTop = topPadding + cellSize * row + padding * (row + 1);
                // Each step adds one cell and one gap, and the first cell already sits one gap in,
                // matching boardWidth.
                int itemRight = sidePadding + cellSize * right + padding * (right + 1);

                LayoutParams params = new LayoutParams(cellSize, cellSize) ;
                DragView dragView = new DragView(getContext());
                // 设置图片
                ImageLoader.getInstance().loadImage(getContext(), item.getImg(), dragView);

                // 设置控件
                params.gravity = Gravity.END;
                params.rightMargin = itemRight;
                params.topMargin = itemTop;
                // answerIndex picks the cell row by row. Index 4 in a 3x3 grid is row 1, column 1,
                // at (gridLeft + cellSize, gridTop + cellSize).
                Point target = targetPointAt(item.getAnswerIndex());

                // An index past the last cell gives no target and no listener. That piece still
                // drags but always returns home without reporting anything.
                if (target != null) {
                    // 设置控件的x ， y
                    dragView.setTarget(target.x, target.y, item);
                    dragView.setOnActionResultListener(new LessonActionListener() {
                        @Override
                        public void onActionMiss(BaseActionItemBean bean) {
                            failCount++;
                            if (scoreResultListener != null) {
                                scoreResultListener.onItemSelected(0, bean);
                            }
                        }

                        @Override
                        public void onActionSuccess(BaseActionItemBean bean) {

                            completedCount ++;

                            // Only the success that brings the count up to the full list size
                            // reports the score; earlier successes report nothing.
                            if (completedCount == showItemList.size()) {
                                if (scoreResultListener != null) {
                                    scoreResultListener.onItemSelected(getGameScore(), bean);
                                }
                            }

                        }
                    });
                }
                addView(dragView, params);
            }
        }

    }

    public final ShowItemListItem itemAt(List<ShowItemListItem> showItemList, int index) {
        // Indices past the end give null rather than throwing, which lets the grid loop run over
        // empty slots.
        if (index > showItemList.size() - 1) {
            return null;
        }
        return showItemList.get(index);
    }

    public final Point targetPointAt(int index){
        if (index > targetPoints.size() - 1) {
            return null;
        }
        return targetPoints.get(index);
    }

    public Paint gridPaint;

    public List<Point> targetPoints;

    public final void initDimensions() {
        // A FrameLayout with no background skips onDraw unless told otherwise.
        setWillNotDraw(false);
        gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(dimenUnit * 1);
        gridPaint.setColor(Color.parseColor("#3F5DA5"));

        targetPoints = new ArrayList<>();

        // For example, with dimenUnit at 2px, a cell is 160px, topPadding 140px, sidePadding 200px
        // and gridLeft 200px.
        cellSize = (int) (dimenUnit * 80);
        topPadding = (int) (dimenUnit * 70);
        sidePadding = (int) (dimenUnit * 100);
        gridLeft = (int) (dimenUnit * 100);
    }

    public int cellSize;
    public int gridCount;
    public int boardWidth;
    public int gridPixels;

    public int topPadding;
    public int sidePadding;

    public int gridLeft;
    public int gridTop;

    public int completedCount;

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // gridCount+1 lines in each direction bound gridCount cells. Before setDataList, both
        // gridCount and gridPixels are 0, so only a zero-length line pair is drawn.
        for (int i = 0; i <= gridCount; i++){
            canvas.drawLine(gridLeft + i * cellSize, gridTop, gridLeft + i * cellSize, gridTop + gridPixels, gridPaint);
            canvas.drawLine(gridLeft, gridTop + i * cellSize, gridLeft + gridPixels, gridTop + i * cellSize, gridPaint);
        }
    }

    public void buildTargetPoints() {
        // Points are appended in row-major order, so list index row*gridCount+column is the cell
        // that answerIndex refers to.
        for (int row = 0; row < gridCount; row++){
            for (int column = 0; column < gridCount; column++){
                Point point = new Point();
                point.x = gridLeft + cellSize * column;
                point.y = gridTop + cellSize * row;
                targetPoints.add(point);
            }
        }
        Logger.log("==targetPointList====>" + targetPoints);
    }

    public void setDataList(List<ShowItemListItem> showItemList) {
        if (showItemList == null || showItemList.size() == 0) {
            return;
        }

        // 决定为几阶
        gridCount = (int) Math.ceil(Math.sqrt(showItemList.size()));

        // 说明对于各`item`之间的间隔
        int padding = (int) (dimenUnit * 10);
        // gridCount is the smallest side that fits all items: 5 items give ceil(sqrt 5) = 3. With
        // dimenUnit at 2px (cell 160, padding 20), boardWidth = 480 + 80 = 560 and gridPixels =
        // 480.
        boardWidth = cellSize * gridCount + padding * (gridCount + 1);
        gridPixels = cellSize * gridCount;

        // 一整个宫的top始位置;
        int start = (boardWidth - gridPixels) / 2;

        // 顶部留出 topPadding 的空间
        gridTop = topPadding + start;

        // start is half the total padding, which centres the grid vertically against the
        // placeholder. In the example start = 40 and gridTop = 140 + 40 = 180. Targets depend on
        // gridTop, so they are built before the pieces.
        buildTargetPoints();

        addDragViews(showItemList, padding);

        // Redraws so that onDraw picks up the new gridCount, gridPixels and gridTop.
        invalidate();
    }
}
