/*
 * Base FrameLayout for game action views that turns action outcomes into scores for a registered
 * listener: each failure is counted and reported as 0, and a success reports a score that depends
 * on how many failures came before it.
 */
package com.syvelio.treector.componete.game;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.app.core.component.listener.OnScoreResultListener;
import com.app.core.game.callback.OnActionResultListener;
import com.common.lib.utils.LogUtil;
import com.syvelio.treector.R;

public class BaseActionLayout extends FrameLayout {
  public OnActionResultListener actionCallback=new OnActionResultListener() {
    @Override public void onActionFail() {
      LogUtil.log("=dragView=onActionFail==");
      failCount++;
      if(scoreListener!=null){
        scoreListener.onScoreResult(0);
      }
    }
    @Override public void onActionSuccess() {
      LogUtil.log("=dragView=onActionSuccess==");
      if(scoreListener!=null){
        scoreListener.onScoreResult(getGameScore());
      }
    }
  };
  public int failCount;
  /**
   * Field initializers run after the FrameLayout constructor, so getResources is available here
   * for all three constructors.
   */
  public float actionWidth=this.getResources().getDimension(R.dimen.size_image);
  public OnScoreResultListener scoreListener;

  public BaseActionLayout(Context context) {
    super(context);
  }

  public BaseActionLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public BaseActionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public int getGameScore() {
    // No failures gives 3, one gives 2, and two or more give 1.
    return (failCount==0)?3:((failCount == 1)?2:1);
  }

  public void setOnScoreResultListener(OnScoreResultListener scoreResultListener) {
    this.scoreListener = scoreResultListener;
  }
}
