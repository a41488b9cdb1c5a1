/*
 * A rounded panel inflated from action_select_layout, holding five flashing star views and a hook
 * view. Setting it visible fades the panel in over 1000 ms, starts each star's flash after a
 * staggered delay and starts the hook animation. Any other visibility, or detaching, clears this
 * view's animation.
 */
package com.syvelio.treector.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syvelio.treector.R;

/**视图：几个闪光的星星和一个勾, 显示时淡入
 *
 */
public final class ActionSelectView extends ConstraintLayout {
    /**
     * Assigned in initViews; a star is null if the layout lacks its id, which is why setVisibility
     * checks each one.
     */
    public FlashStartView flashStartView1;
    public FlashStartView flashStartView2;
    public FlashStartView flashStartView3;
    public FlashStartView flashStartView4;
    public FlashStartView flashStartView5;
    public HookView hookView;

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the fade if the view is detached part-way through it.
        clearAnimation();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if(visibility == View.VISIBLE){
            AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
            alphaAnimation.setDuration(1000);
            startAnimation(alphaAnimation);
            // The stars start in the order 5, 3, 4, 2, 1 at 100, 200, 300, 400 and 500 ms.
            if(flashStartView1 != null){
                flashStartView1.startFlashDelayed(500);
            }
            if(flashStartView2 != null){
                flashStartView2.startFlashDelayed(400);
            }
            if(flashStartView3 != null){
                flashStartView3.startFlashDelayed(200);
            }
            if(flashStartView4 != null){
                flashStartView4.startFlashDelayed(300);
            }
            if(flashStartView5 != null){
                flashStartView5.startFlashDelayed(100);
            }
            if(hookView != null){
                hookView.startAnimationDelayed();
            }
        }else{
            // This only clears this view's fade; the children's delayed flashes are left as they
            // are.
            clearAnimation();
        }
    }

    public ActionSelectView(Context context) {
        super(context);
        initViews();
    }

    public ActionSelectView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initViews();
    }

    public ActionSelectView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initViews();
    }

    /**
     * Called from every constructor. Inflating into this view attaches the children, so
     * findViewById can find them right after.
     */
    public final void initViews() {
        setBackgroundResource(R.drawable.action_select_round_corner);
        LayoutInflater.from(getContext()).inflate(R.layout.action_select_layout, this);
        flashStartView1 = findViewById(R.id.flashView0);
        flashStartView2 = findViewById(R.id.flashView1);
        flashStartView3 = findViewById(R.id.flashView2);
        flashStartView4 = findViewById(R.id.flashView3);
        flashStartView5 = findViewById(R.id.flashView4);
        hookView  = findViewById(R.id.hook_view);
    }
}
