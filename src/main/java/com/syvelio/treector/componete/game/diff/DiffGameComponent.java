/*
 * Hosts a spot-the-difference game. setActionData() shows the text, then loadImages() makes sure
 * both the base and the altered picture are in the GameImageCache directory, downloading each with
 * Glide and saving it when the file is absent. Two flags record which picture is on disk, and
 * tryShowGame() hands both files, the hot ranges and a tap listener to the DiffGameView only once
 * both flags are set. Taps are then turned into score reports through the inherited
 * scoreResultListener.
 */
package com.syvelio.treector.componete.game.diff;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.syvelio.treector.R;
import com.syvelio.treector.business.lesson.data.ActionBean;
import com.syvelio.treector.views.action.BaseActionLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import app.core.base.util.FileUtils;

import java.io.File;

public class DiffGameComponent extends BaseActionLayout {

    public Context context;
    public View rootView;
    public DiffGameView gameView;
    public ActionBean actionBean;

    public TextView textView;

    /**
     * Set true once the base or altered file is known to be on disk, either found in the cache or
     * just saved from a download; the two downloads may finish in any order.
     */
    public boolean baseLoaded = false;
    public boolean diffLoaded = false;

    public DiffGameComponent(Context context) {
        super(context);
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_game_difference, this, true);
        bindViews();
    }

    public DiffGameComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_game_difference, this, true);
        bindViews();
    }

    public final void bindViews(){
        gameView = rootView.findViewById(R.id.diff_view);

        textView = rootView.findViewById(R.id.diff_desc);
    }

    /**
     * Does nothing unless all four names and URLs are non-null and non-empty, so if any of them is
     * missing the game is never shown.
     */
    public final void loadImages(ActionBean actionBean){
        if (actionBean.getImgFile() != null && !actionBean.getImgFile().isEmpty() &&
                actionBean.getImg() != null && !actionBean.getImg().isEmpty()
                && actionBean.getImgDiffFile() != null && !actionBean.getImgDiffFile().isEmpty() &&
                actionBean.getImgDiff() != null && !actionBean.getImgDiff().isEmpty()){
            // The cache file name comes from getImgFile() and the download source from getImg(); a
            // file already on disk skips the download entirely.
            String basePath = FileUtils.getDirPath(context,"/GameImageCache")+ actionBean.getImgFile();
            if (!new File(basePath).exists()){
                Glide.with(context).load(actionBean.getImg())
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                BitmapDrawable drawable = (BitmapDrawable) resource;
                                FileUtils.saveBitmap(context,drawable.getBitmap(), basePath);
                                baseLoaded = true;
                                tryShowGame();

                            }
                        });
            }else {
                // With the base cached, this call shows the game only if diffLoaded is already
                // true; the diff branch below repeats the check.
                baseLoaded = true;
                tryShowGame();
            }

            String diffPath = FileUtils.getDirPath(context,"/GameImageCache")+ actionBean.getImgDiffFile();
            if (!new File(diffPath).exists()){
                Glide.with(context).load(actionBean.getImgDiff())
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                BitmapDrawable drawable = (BitmapDrawable) resource;
                                FileUtils.saveBitmap(context ,drawable.getBitmap(), diffPath);
                                diffLoaded = true;
                                tryShowGame();
                            }
                        });
            }else {
                diffLoaded = true;
                tryShowGame();
            }
        }
    }

    /**
     * Called after each picture becomes ready, so whichever picture arrives second triggers
     * showGame().
     */
    public void tryShowGame(){
        if (baseLoaded && diffLoaded){
            showGame();
        }
    }

    public void showGame(){
        // Rebuilds the same paths loadImages used, so actionBean must have been set before loading
        // started.
        String basePath = FileUtils.getDirPath(context,"/GameImageCache") + actionBean.getImgFile();
        gameView.loadBaseBitmap(basePath);

        String diffPath = FileUtils.getDirPath(context,"/GameImageCache") + actionBean.getImgDiffFile();
        gameView.loadDiffBitmap(diffPath);

        gameView.setHotRange(actionBean.getDiffList());

        // A hit reports the current getGameScore(); a miss increments failCount and reports 0. In
        // both cases the second argument is null.
        gameView.setOnSelectResultListener(new DiffGameView.OnSelectResultListener() {
            @Override
            public void onSelect(int index, int x, int y) {
                if (scoreResultListener != null){
                    scoreResultListener.onItemSelected(getGameScore(), null);
                }
            }

            @Override
            public void onMiss(int x, int y) {
                failCount++;
                if (scoreResultListener != null){
                    scoreResultListener.onItemSelected(0, null);
                }
            }
        });
    }


    /**
     * actionBean must be stored before loadImages runs, because when both files are cached
     * showGame is reached synchronously inside loadImages and reads this field.
     */
    public void setActionData(ActionBean actionBean) {
        textView.setText(actionBean.getText());
        this.actionBean = actionBean;
        loadImages(actionBean);
    }
}
