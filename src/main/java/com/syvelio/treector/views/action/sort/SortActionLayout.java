/*
 * Builds an ordering exercise. A row of target images goes into the inflated sort_question_ll
 * layout, and an equal-width row of draggable pick images is placed in this frame. setItems runs
 * addShowItems, which adds every target tagged with its index to showViews and then calls
 * addPickItems. addPickItems binds each pick to the target whose tag matches its first answer
 * index. A shared success counter makes the score report once, after every pick has succeeded,
 * while each miss reports a zero score straight away.
 */
package com.syvelio.treector.views.action.sort;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.util.ImageLoader;
import app.util.ScreenUtils;
import app.view.callback.LessonActionListener;

import com.syvelio.treector.R;
import com.syvelio.treector.business.lesson.data.BaseActionItemBean;
import com.syvelio.treector.business.lesson.data.PickItemListItem;
import com.syvelio.treector.business.lesson.data.ShowItemListItem;
import com.syvelio.treector.views.action.BaseActionLayout;
import com.syvelio.treector.views.action.DragView;

import java.util.ArrayList;
import java.util.List;

public class SortActionLayout extends BaseActionLayout {

    public int completedCount;
    public final List<View> showViews = new ArrayList<>();
    /**
     * This is evaluated when field initializers run, right after the base constructor, so it uses
     * dimenUnit as it stands at that point and never updates.
     */
    public final float itemSpacing = 10F * this.dimenUnit;

    public SortActionLayout(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.fragment_actions_sort, this);
    }

    public SortActionLayout(Context context,  AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.fragment_actions_sort, this);
    }

    public SortActionLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.fragment_actions_sort, this);
    }

    public final void addPickItems(List<PickItemListItem> pickItemList, final View showItemsView) {

        if (pickItemList == null || pickItemList.size() == 0)
            return;

        int count = pickItemList.size();
        float itemWidth = 100F * dimenUnit;
        // Each item is as wide as the smaller of 100 units and the screen width minus 200 units.
        // With dimenUnit 2 on a 1080px screen, that is min(200, 680) = 200px wide and 200*17/25 =
        // 136px high.
        float itemWidthMin = ScreenUtils.getScreenWidth(getContext()) - itemWidth * 2F;
        if (itemWidthMin > itemWidth)
            itemWidthMin = itemWidth;
        float itemHeight = itemWidthMin * 17F / 25F;
        // With 4 items and a 20px spacing, the row is 4*200 + 3*20 = 860px wide and starts at
        // (1080 - 860)/2 = 110px.
        int pickItemsWidth =(int) (count*itemWidthMin + (count-1)*itemSpacing);
        int pickItemLeftPadding = (ScreenUtils.getScreenWidth(this.getContext()) - pickItemsWidth)/2;

        ViewGroup.MarginLayoutParams showItemsParams = (ViewGroup.MarginLayoutParams) showItemsView.getLayoutParams();

        // The pick row's distance from the bottom is set equal to the target row's top margin,
        // which requires the target row to have margin layout params.
        int pickItemBottom = showItemsParams.topMargin;

        for (int i = 0; i < count; i++) {

            final PickItemListItem pickItem = pickItemList.get(i);

            final DragView dragView = new DragView(getContext());
            //添加初始图片
            String pickImgURL = pickItem.getImg();
            ImageLoader.getInstance().loadImage(this.getContext(), pickImgURL, dragView);

            FrameLayout.LayoutParams pickItemParams =
                    new FrameLayout.LayoutParams((int)itemWidthMin, (int)itemHeight);
            pickItemParams.leftMargin = (int)(pickItemLeftPadding+itemSpacing*i+itemWidthMin*i);
            pickItemParams.bottomMargin=pickItemBottom;
            pickItemParams.gravity= Gravity.BOTTOM;

            int[] answerIndexArr = pickItem.getAnswerIndex();
            //设置拖拽终点与初始位置
            if (answerIndexArr.length > 0) {
                int answerIndex = answerIndexArr[0];
                View answerView = findShowView(answerIndex);
                dragView.setAnchors(answerView, showItemsView, pickItem);
            } else {
                dragView.setAnchors(null, showItemsView, pickItem);
            }
            dragView.setOnActionResultListener(new LessonActionListener() {
                @Override
                public void onActionSuccess(BaseActionItemBean bean) {
                    // count is the number of picks, so the score is sent exactly when the success
                    // count reaches it. Further successes pass it and send nothing more.
                    completedCount++;
                    if (completedCount == count && scoreResultListener != null) {
                        scoreResultListener.onItemSelected(getGameScore(), pickItem);
                    }
                }

                @Override
                public void onActionMiss(BaseActionItemBean bean) {
                    // A miss is sent at once with a score of 0 and raises the base class fail
                    // count.
                    failCount++;
                    if(scoreResultListener != null) {
                        scoreResultListener.onItemSelected(0, pickItem);
                    }
                }

            });
            addView(dragView, pickItemParams);
        }

    }

    /**
     * 添加所有展示图
     */
    public final void addShowItems(List<ShowItemListItem> showItemList, List<PickItemListItem> pickItemList) {

        // The same width and height formula as the pick items is used, so each target lines up
        // with a pick of identical size.
        float showItemWidth = 100F * dimenUnit;
        float showItemWidthMin = ScreenUtils.getScreenWidth(this.getContext()) - showItemWidth * 2.0F;

        if (showItemWidthMin > showItemWidth) {
            showItemWidthMin = showItemWidth;
        }

        float showItemHeight = showItemWidthMin * 17F / 25F;
        int i = 0;

        LinearLayout showImagesView = this.findViewById(R.id.sort_question_ll);
        // There is no null or empty check here. An empty list adds no targets but still hands
        // pickItemList on.
        int showImagesCount = showItemList.size();

        for(int _showImagesCount = showItemList.size(); i < _showImagesCount; ++i) {

            ShowItemListItem showItem = showItemList.get(i);

            ImageView showImageView = new ImageView(this.getContext());
            LinearLayout.LayoutParams showItemParams = new LinearLayout.LayoutParams((int)showItemWidthMin, (int)showItemHeight);

            //添加初始图片
            String showImgURL = showItem.getImg();
            ImageLoader.getInstance().loadImage(this.getContext(), showImgURL, showImageView);

            if (i != showImagesCount - 1) {
                showItemParams.rightMargin =(int) itemSpacing;
            }

            // Every item is tagged and registered, unlike the match layout, which filters by type.
            showImageView.setTag(showItem.getIndex());
            this.showViews.add(showImageView);

            showImagesView.addView(showImageView, showItemParams);
        }

        this.addPickItems(pickItemList, showImagesView);
    }

    /**
     * 查找拖拽终点
     */
    public final View findShowView(int answerIndex) {

        // The first registered view whose Integer tag equals answerIndex is returned, or null if
        // none does.
        for (int index = 0; index < this.showViews.size(); ++index) {

            View view = this.showViews.get(index);

            if (view.getTag() != null && (Integer) view.getTag() == answerIndex) {
                return view;
            }
        }

        return null;
    }

    public void setItems( List<ShowItemListItem> showItems,  List<PickItemListItem> pickItems) {

        this.addShowItems(showItems, pickItems);
    }
}
