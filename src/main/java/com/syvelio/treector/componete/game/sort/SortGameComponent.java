/*
 * Builds a drag-to-sort round: a title, a top row of show items that are either fixed pictures or
 * empty drop slots, and a second row of draggable pick pictures. setActionData stores the item
 * lists, prefetches their images into a cache directory and lays out the top row. Each top-row
 * view joins readyViews after its first layout, and once every show item has one, addPickViews
 * creates the drag views with drop targets taken from those views' bounds. Matched drops are
 * collected until their count equals the number of slots, which fires the finish callback and
 * reports the score.
 */
package com.syvelio.treector.componete.game.sort;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.app.game.action.model.TargetRect;
import com.base.app.util.DensityUtil;
import com.base.app.util.FileUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import com.syvelio.treector.R;
import com.syvelio.treector.business.detail.data.ActionItemBean;
import com.syvelio.treector.business.detail.data.PickItemListItem;
import com.syvelio.treector.business.detail.data.ShowItemListItem;
import com.syvelio.treector.componete.game.BaseActionLayout;
import com.syvelio.treector.componete.game.view.DragScaleView;
import com.syvelio.treector.componete.game.view.DragTargetView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * The layout owns both rows directly as children; readyViews, targetCount and selectedIndexes
 * carry the state between layout callbacks and drop callbacks.
 */
public class SortGameComponent extends BaseActionLayout {
    public View rootView;
    public Context context;
    public TextView titleText;
    /**
     * 已完成布局的题目视图，其区域作为拖拽目标
     */
    public List<View> readyViews;
    /**
     * Set by setActionData before any view is built; onLayoutReady compares readyViews against its
     * size.
     */
    public List<ShowItemListItem> showItems;
    /**
     * Must be set before the last top-row view finishes layout, because that callback passes it to
     * addPickViews.
     */
    public List<PickItemListItem> pickItems;
    public int pickIndex = 0;
    /**
     * Number of type 1 show items, the slots to fill; the round finishes when selectedIndexes
     * reaches this count.
     */
    public int targetCount = 0;

    //缓存题目项尺寸
    public int itemWidth = 0;
    /**
     * Written by addShowItemViews and read later by addPickViews, which runs from a layout
     * callback, so each pick gets the same size as a slot.
     */
    public int itemHeight = 0;
    /**
     * Positions of pick views dropped on a target, one entry per matched drop; entries are not
     * checked for duplicates.
     */
    public LinkedList<Integer> selectedIndexes;

    public SortGameComponent(Context context) {
        super(context);
        this.context = context;
        // Inflating with attachToRoot true adds the layout's views as children of this component,
        // so rootView is this component itself.
        rootView = LayoutInflater.from(context).inflate(R.layout.view_sort_game_component, this, true);
        initViews();
    }

    public SortGameComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.view_sort_game_component, this, true);
        initViews();
    }

    /**
     * Counts the slots before building views; the count is added to targetCount rather than
     * assigned.
     */
    private void setQuestionView(List<ShowItemListItem> showItemListItems) {
        for (ShowItemListItem item : showItemListItems) {
            if (item.getType() == 1) targetCount++;
        }
        addShowItemViews(showItemListItems);
    }


    /**
     * Starts background downloads for show and pick images that are not yet on disk; nothing waits
     * for them, and a download that finishes after the views are drawn only fills the cache for
     * later use.
     */
    public final void cacheImages(ActionItemBean data) {
        for (ShowItemListItem item : data.getShowItemList()) {
            // A show item with no file name or no URL (a slot) is skipped.
            if (item.getImgFile() == null || item.getImgFile().isEmpty()) {
                continue;
            }
            if (item.getImg() == null || item.getImg().isEmpty()) {
                continue;
            }
            // The cache path is the directory path with the item's file name appended directly.
            final String dirPath = FileUtil.getDirPath(context, "/GameImageCache");
            final String path = dirPath + item.getImgFile();
            // A file name holding ".." or similar could resolve outside the cache directory; such
            // items are skipped rather than written.
            if (!isInsideDir(dirPath, path)) {
                continue;
            }
            File file = new File(path);
            // Only missing files are fetched, so an existing file is never refreshed even if the
            // URL changes.
            if (!file.exists()) {
                Glide.with(context)
                        .load(item.getImg())
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                // only a still picture gives a bitmap to save
                                if (!(resource instanceof BitmapDrawable)) {
                                    return;
                                }
                                BitmapDrawable d = (BitmapDrawable) resource;
                                FileUtil.saveBitmap(context, d.getBitmap(), path);
                            }
                        });
            }
        }
        // Pick items follow the same rules as the show items above: both fields needed, path kept
        // inside the cache directory, and only still bitmaps saved.
        for (PickItemListItem item : data.getPickItemList()) {
            if (item.getImgFile() == null || item.getImgFile().isEmpty()) {
                // A pick item with no file name or no URL is skipped.
                continue;
            }
            if (item.getImg() == null || item.getImg().isEmpty()) {
                continue;
            }
            final String dirPath = FileUtil.getDirPath(context, "/GameImageCache");
            final String path = dirPath + item.getImgFile();
            if (!isInsideDir(dirPath, path)) {
                continue;
            }
            File file = new File(path);
            if (!file.exists()) {
                Glide.with(context)
                        .load(item.getImg())
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                // only a still picture gives a bitmap to save
                                if (!(resource instanceof BitmapDrawable)) {
                                    return;
                                }
                                BitmapDrawable d = (BitmapDrawable) resource;
                                FileUtil.saveBitmap(context, d.getBitmap(), path);
                            }
                        });
            }
        }
    }

    /**
     * Resolves both paths with getCanonicalPath, which removes "." and "..", and checks the
     * prefix; for a directory "/c/GameImageCache" and name "/../x.png" the target becomes
     * "/c/x.png" and is rejected.
     */
    private static boolean isInsideDir(String dirPath, String path) {
        try {
            String base = new File(dirPath).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            // The length check rejects a name that resolves to the directory itself; an
            // IOException while resolving is treated as outside.
            return target.startsWith(base) && target.length() > base.length();
        } catch (IOException e) {
            return false;
        }
    }

    /***
     * 生成题目
     */
    public void addShowItemViews(List<ShowItemListItem> showItems) {
        // Shares the screen width minus 100 dp among the items, capped at 100 dp each; with a 1080
        // px screen, 100 dp = 300 px and four items, width is (1080 - 300) / 4 = 195. An empty
        // list divides by zero and throws ArithmeticException.
        int width = ((getResources().getDisplayMetrics().widthPixels) - DensityUtil.dpToPx(context, 100)) / showItems.size();
        if (width > DensityUtil.dpToPx(context, 100)) {
            width = DensityUtil.dpToPx(context, 100);
        }
        // Integer division happens before the multiply, so 195 gives 195 / 5 * 3 = 117 and 197
        // also gives 117.
        final int height = width / 5 * 3;
        itemWidth = width;
        itemHeight = height;
        int left = DensityUtil.dpToPx(context, 0);
        int top = DensityUtil.dpToPx(context, 80);
        for (int i = 0; i < showItems.size(); i++) {
            ShowItemListItem item = showItems.get(i);
            // Only types 0 and 1 get a view; an item of any other type never enters readyViews, so
            // the pick row is never built.
            if (item.getType() == 0) {
                //展示内容
                final ImageView imageView = new ImageView(context);
                Glide.with(context).
                        load(item.getImg())
                        .into(imageView);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DensityUtil.dpToPx(context, 50), DensityUtil.dpToPx(context, 50));
                // Each item sits in column i of one row 80 dp from the top, with no extra left
                // offset.
                params.setMargins(left + i * width, top, 0, 0);
                params.height = height;
                // The picture is 10 px narrower than its column to leave a gap; the slot below
                // uses the full width.
                params.width = width - 10;
                imageView.setLayoutParams(params);
                addView(imageView);
                // The listener removes itself after the first layout, so each view is added to
                // readyViews once. onLayoutReady acts only when the size equals showItems.size().
                imageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        imageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        readyViews.add(imageView);
                        onLayoutReady();
                    }
                });
            } else if (item.getType() == 1) {
                //可选区域，承载拖拽
                DragTargetView targetView = new DragTargetView(context);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DensityUtil.dpToPx(context, 50), DensityUtil.dpToPx(context, 50));
                params.setMargins(left + i * width, top, 0, 0);
                // The slot's drawn frame uses these values while the layout params set its bounds;
                // setHeight insets the frame 5 px top and bottom.
                targetView.setWidth(width);
                targetView.setHeight(height);
                params.width = width;
                params.height = height;
                targetView.setLayoutParams(params);
                addView(targetView);
                // Same one-shot listener as for pictures; slots and pictures join readyViews in
                // the order their first layouts complete.
                targetView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        targetView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        readyViews.add(targetView);
                        onLayoutReady();
                    }
                });
            }
        }
    }

    /***
     * 生成可拖拽的选项
     */
    public void addPickViews(List<PickItemListItem> pickItems, int currentIndex) {
        // Reuses the size cached by addShowItemViews, so this must run after it; currentIndex is
        // not read.
        int width = itemWidth;
        final int height = itemHeight;
        int left = DensityUtil.dpToPx(context, 0);
        // The pick row sits 100 dp below the show row, one column per pick item from the left
        // edge.
        int top = DensityUtil.dpToPx(context, 180);
        for (int i = 0; i < pickItems.size(); i++) {
            DragScaleView dragView = new DragScaleView(context);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DensityUtil.dpToPx(context, 50), DensityUtil.dpToPx(context, 50));
            params.setMargins(left + i * width, top, 0, 0);
            dragView.setHeight(height);
            dragView.setWidth(width);
            params.width = width - 10;
            params.height = height - 10;
            dragView.setLayoutParams(params);
            PickItemListItem pickItem = pickItems.get(i);
            // A pick item with no answer indexes gets no view at all, so it never appears on
            // screen.
            int[] answerIndex = pickItem.getAnswerIndex();
            if (answerIndex != null && answerIndex.length > 0) {
                for (int j = 0; j < answerIndex.length; j++) {
                    TargetRect target = new TargetRect();
                    // Each answer index selects a view from readyViews, in the order views
                    // reported layout, and copies its current bounds as a drop target; an index
                    // past the end throws IndexOutOfBoundsException.
                    target.left = readyViews.get(answerIndex[j]).getLeft();
                    target.top = readyViews.get(answerIndex[j]).getTop();
                    target.right = readyViews.get(answerIndex[j]).getRight();
                    target.bottom = readyViews.get(answerIndex[j]).getBottom();
                    // The target's index equals its position in the drag view's list, which
                    // onTouch relies on when it looks the target up by that index.
                    target.index = j;
                    dragView.setChooseAnswerData(pickItems.get(i));
                    dragView.addTarget(target);
                    // Position i is what a matched drop reports and what lands in selectedIndexes.
                    dragView.setPosition(i);
                }
                dragView.setOnSelectResultListener(new DragScaleView.SelectResultListener() {
                    @Override
                    public void onDropMissed(int x, int y) {
                        // A miss counts as a failure and reports a score of 0 at once; it does not
                        // end the round.
                        failCount++;
                        if (scoreListener != null) {
                            scoreListener.onScore(0);
                        }
                    }

                    @Override
                    public void onDropMatched(int answerIndex, int position, int x, int y) {
                        // Every match is passed on as correct; which slot was hit is not compared
                        // with anything here.
                        onAnswerSelected(true, answerIndex, position);
                    }
                });
                addView(dragView);
                // This listener is empty and is never removed.
                dragView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {

                    }
                });
            }
        }
    }


    /**
     * Called once from each constructor, after inflation, so the lookups find views in the
     * inflated layout.
     */
    public final void initViews() {
        titleText = (TextView) rootView.findViewById(R.id.sort_game_title);
        RelativeLayout questionRoot = (RelativeLayout) rootView.findViewById(R.id.sort_game_question_root);
        readyViews = new ArrayList<>();
        readyViews = new ArrayList<>();
        showItems = new ArrayList<>();
        selectedIndexes = new LinkedList<>();
    }


    /**
     * Records the dropped view's position; answerResult and answerIndex are not used.
     */
    public void onAnswerSelected(boolean answerResult, int answerIndex, int position) {
        selectedIndexes.add(position);
        // Uses equality, so the finish callback and final score fire once when the count first
        // reaches targetCount; with no slots the count starts above zero after one drop and they
        // never fire.
        if (selectedIndexes.size() == targetCount) {
            if (resultCallback != null) {
                resultCallback.onFinished();

            }
            if (scoreListener != null) {
                scoreListener.onScore(getGameScore());
            }
        }
    }

    /**
     * Called after each top-row view's first layout; only the call that brings readyViews up to
     * the show item count builds the pick row.
     */
    public void onLayoutReady() {
        if (readyViews.size() == showItems.size()) {
            addPickViews(pickItems, pickIndex);
        }
    }

    /**
     * Needs initViews to have run, since it writes to titleText.
     */
    public void setActionData(ActionItemBean data) {
        // Both lists are stored before the views are built, because the layout callbacks read
        // them.
        showItems = data.getShowItemList();
        pickItems = data.getPickItemList();
        cacheImages(data);
        titleText.setText(data.getText());
        setQuestionView(data.getShowItemList());
        // The top-row views are added here but laid out later; the pick row follows from those
        // layout callbacks.
        invalidate();
    }

    public void setOnResultCallback(ResultCallback callback) {
        this.resultCallback = callback;
    }

    /**
     * Null until setOnResultCallback is called; onAnswerSelected checks for null before using it.
     */
    public ResultCallback resultCallback;

    /**
     * Receives one call when every slot has been filled by a matched drop.
     */
    public interface ResultCallback {
        void onFinished();
    }
}
