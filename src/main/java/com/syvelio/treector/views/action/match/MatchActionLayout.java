/*
 * Builds a drag-to-match exercise. A row of target images goes into the inflated match_question_ll
 * layout, and a bottom strip of draggable pick images sits under it in this frame. setItems runs
 * addShowItems, which sizes and adds the target row, records tagged targets in showViews, then
 * calls addPickItems with the same image size. addPickItems looks up each pick's drop target in
 * showViews through findShowView, so targets must be registered before picks are added. Each call
 * only adds views; nothing is removed.
 */
package com.syvelio.treector.views.action.match;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.util.ImageLoader;
import app.util.Logger;
import app.util.ScreenUtils;
import app.util2.CommonUtilsKt;

import com.syvelio.treector.R;
import com.syvelio.treector.business.lesson.data.PickItemListItem;
import com.syvelio.treector.business.lesson.data.ShowItemListItem;
import com.syvelio.treector.views.action.BaseActionLayout;
import com.syvelio.treector.views.action.DragView;

import java.util.ArrayList;
import java.util.List;

public class MatchActionLayout extends BaseActionLayout {

    public final List<View> showViews = new ArrayList<>();

    public MatchActionLayout(Context context) {
        super(context);
        LayoutInflater.from(getContext()).inflate(R.layout.fragment_actions_match, this);
    }

    public MatchActionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // dimenUnit scales every size below, and it is 1.5 times the base dimension on large
        // screens.
        this.dimenUnit = CommonUtilsKt.isLargeScreen() ? this.getResources().getDimension(R.dimen.image_base_size) * 1.5F : this.getResources().getDimension(R.dimen.image_base_size);
        LayoutInflater.from(this.getContext()).inflate(R.layout.fragment_actions_match, this);
    }

    public MatchActionLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.dimenUnit = CommonUtilsKt.isLargeScreen() ? this.getResources().getDimension(R.dimen.image_base_size) * 1.5F : this.getResources().getDimension(R.dimen.image_base_size);
        LayoutInflater.from(this.getContext()).inflate(R.layout.fragment_actions_match, this);
    }

    /**
     * Adds a plain view with the line-item background, anchored to the bottom of the frame at the
     * given left and bottom margins, to serve as the backdrop for the pick row.
     */
    public final void addSpacer(int width, int height, int leftMargin,int bottomMargin){

        View spacer =  new View(getContext());
        FrameLayout.LayoutParams spacerParams =
                new FrameLayout.LayoutParams(width,height);
        spacerParams.leftMargin = leftMargin;
        spacerParams.bottomMargin=bottomMargin;
        spacerParams.gravity= Gravity.BOTTOM;
        spacer.setBackgroundResource(R.drawable.shape_line_item);
        addView(spacer,spacerParams);

    }

    /**
     * 添加拖拽图
     * @param pickImageWidth 图片宽
     */
    public final void addPickItems(List<PickItemListItem> pickItemList, int pickImageWidth, View showItemsView) {

        if (pickItemList == null || pickItemList.size() == 0)
            return;

        int pickItemSize = pickItemList.size();
        // All gaps scale with dimenUnit. For example, with dimenUnit 2, a 100px image and 3 items,
        // the gaps are 40 and 20px. The strip is 3*100 + 4*40 = 460px wide and 100 + 2*20 = 140px
        // high, and on a 1080px screen it starts at (1080 - 460)/2 = 310px.
        int pickItemHorizontalBias = (int)(20F*this.dimenUnit);
        int pickItemVerticalBias = (int)(10F*this.dimenUnit);
        int pickItemsWidth = pickItemSize*pickImageWidth+(pickItemSize+1)*pickItemHorizontalBias;
        int pickItemLeftBias = (ScreenUtils.getScreenWidth(getContext()) - pickItemsWidth)/2;
        int pickItemsHeight=pickImageWidth+pickItemVerticalBias*2;
        int pickItemBottomBias= (int)(this.dimenUnit*40F);

        //添加底部背景
        this.addSpacer(pickItemsWidth,pickItemsHeight,pickItemLeftBias,pickItemBottomBias);

        for (int i = 0; i < pickItemSize; ++i) {

            PickItemListItem pickItem = pickItemList.get(i);

            DragView dragView = new DragView(getContext());
            //添加初始图片
            String pickImgURL = pickItem.getImg();
            ImageLoader.getInstance().loadImage(getContext(), pickImgURL, dragView);

            FrameLayout.LayoutParams pickItemParams =
                    new FrameLayout.LayoutParams(pickImageWidth, pickImageWidth);
            // Item i sits after i images and i+1 gaps, so with the numbers above item 1 starts at
            // 310 + 100 + 80 = 490px. The bottom margin adds the vertical gap once, which centres
            // the image in the 140px strip.
            pickItemParams.leftMargin = pickItemLeftBias+i*pickImageWidth+(i+1)*pickItemHorizontalBias;
            pickItemParams.bottomMargin=pickItemBottomBias+pickItemVerticalBias;
            pickItemParams.gravity=Gravity.BOTTOM;
            int[] answerIndexArr = pickItem.getAnswerIndex();
            //设置拖拽终点与初始位置
            if (answerIndexArr.length > 0) {
                // Only the first answer index is used. If no registered target carries that tag,
                // findShowView returns null, and the view gets the same null target as a pick with
                // no answer.
                int answerIndex = answerIndexArr[0];
                View answerView = findShowView(answerIndex);
                dragView.setAnchors(answerView, showItemsView, pickItem);
            } else {
                dragView.setAnchors(null, showItemsView, pickItem);
            }
            // All picks share the base class callback, so results are handled there rather than
            // counted here.
            dragView.setOnActionResultListener(actionCallback);
            addView(dragView, pickItemParams);
        }

    }
    /**
     * 添加所有展示图
     */
    public final void addShowItems(List<ShowItemListItem> showItemList, List<PickItemListItem> pickItemList) {

        if (showItemList == null || showItemList.size() == 0)
            return;

        // The cast below assumes this row is laid out inside a FrameLayout. Its left margin is
        // also taken as the right margin when computing the space available.
        LinearLayout showItemsView = this.findViewById(R.id.match_question_ll);
        int showItemSize = showItemList.size();
        float showImageMarginSize = showItemSize>4 ? 10F : 30F;
        int showImageMargin = (int)(showImageMarginSize*this.dimenUnit);
        // Example: on a 1080px screen with a 40px side margin, 5 items and dimenUnit 2, the gap is
        // 20px. The width is 1080 - 80 - 4*20 = 920, giving 184px per image, which the cap below
        // cuts to 60*2 = 120px.
        int showImagesWidth = ScreenUtils.getScreenWidth(this.getContext())-((FrameLayout.LayoutParams)showItemsView.getLayoutParams()).leftMargin*2-(showItemSize-1)*showImageMargin;
        int showImagesize = showImagesWidth/showItemSize;
        float maxImage = showItemSize>4 ? 60 : 75;
        int maxImageSize = (int)(maxImage*this.dimenUnit);
        if(showImagesize>=maxImageSize){
            showImagesize=maxImageSize;
        }
        for (int index = 0; index < showItemSize; ++index) {

            ImageView showImageView = new ImageView(this.getContext());
            LinearLayout.LayoutParams showItemParams = new LinearLayout.LayoutParams(showImagesize, showImagesize);
            //添加初始图片
            String showImgURL = showItemList.get(index).getImg();
            ImageLoader.getInstance().loadImage(this.getContext(), showImgURL, showImageView);


            // Leaving the last image without a right margin keeps the row to the width that was
            // divided above.
            if (index != showItemSize - 1) {
                showItemParams.rightMargin = showImageMargin;
            }

            ShowItemListItem showItem = showItemList.get(index);
            // Only type 1 items become drop targets; other items are shown but cannot be matched.
            if (showItem.getType() == 1) {
                showImageView.setTag(showItem.getIndex());
                this.showViews.add(showImageView);
            }

            showItemsView.addView(showImageView, showItemParams);
        }

        // The pick images get the same final square size as the target images.
        this.addPickItems(pickItemList,showImagesize,showItemsView);
    }

    /**
     * 查找拖拽终点
     */
    public final View findShowView(int answerIndex) {

        Logger.log("=dragView=answerIndex=="+answerIndex);

        // This is a linear search in insertion order, and the first view whose Integer tag equals
        // the index wins. Views without a tag are skipped.
        for (int index = 0; index < this.showViews.size(); ++index) {

            View view = this.showViews.get(index);

            if (view.getTag() != null) {
                int tagIndex = (Integer) view.getTag();
                Logger.log("=dragView=tagIndex=="+tagIndex);
                if (tagIndex == answerIndex) {
                    return view;
                }
            }
        }

        return null;
    }

    public void setItems( List<ShowItemListItem> showItems,  List<PickItemListItem> pickItems) {

        this.addShowItems(showItems,pickItems);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Logger.log("=drag=tagIndex==onSaveInstanceState");
        // This only adds a log line; the saved state is whatever the base class returns.
        return super.onSaveInstanceState();
    }

}
