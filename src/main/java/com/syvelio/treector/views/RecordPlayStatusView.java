/*
 * Tappable panel that steps a recording flow through three states, 0, 1 and 2, each showing a
 * different mix of the record view, the playback view and a re-record button. It stays hidden
 * until showState receives a non-negative state. Root clicks then run the record, complete or play
 * callback for the current state, and the reset button returns to state 0 and runs the record
 * callback. Callers supply the callbacks as Kotlin function objects and drive the playback
 * animation through resumePlayAudio and pausePlayAudio.
 */
package com.syvelio.treector.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telvavio.lib_common.view.PlayAudioView;
import com.telvavio.lib_common.view.RecordAudioView;
import com.syvelio.treector.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * description ：录制播放 模块
 */
public final class RecordPlayStatusView extends ConstraintLayout {
    /**
     * Holds 0, 1 or 2 in the normal flow; it starts at 0 and is read by both click handlers.
     */
    public int state;
    /**
     * Invoked on a root click in state 0 and after a reset; a null callback is skipped.
     */
    public Function0<Unit> recordCallback;
    /**
     * Invoked on a root click in state 1, just before the view moves to state 2.
     */
    public Function0<Unit> completeCallback;
    /**
     * Invoked on a root click in state 2; the state stays at 2.
     */
    public Function0<Unit> playCallback;
    public ImageView statusIcon;
    public Button resetButton;
    public RecordAudioView recordAudioView;
    public PlayAudioView playAudioView;

    /**
     * 初始化视图 inflate并找到资源ID
     */
    public final void initViews() {
        LayoutInflater.from(this.getContext()).inflate(R.layout.layout_record_play_status, this);
        this.statusIcon = this.findViewById(R.id.iv_status_icon);
        this.recordAudioView = this.findViewById(R.id.audio_view_record);
        this.playAudioView = this.findViewById(R.id.play_audio_view);
        this.resetButton = this.findViewById(R.id.re_record_btn);
        // Hidden until showState is called with a non-negative state.
        this.setVisibility(View.GONE);
    }

    public RecordPlayStatusView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.initViews();
    }

    public RecordPlayStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initViews();
    }

    /**
     * A negative state hides the panel and keeps the old state. Otherwise the state is stored, the
     * views are updated, and both click listeners are set, with each call replacing the previous
     * ones. No upper bound is checked.
     */
    public final void showState(int state) {
        if (state < 0) {
            this.setVisibility(View.GONE);
        } else {
            this.setVisibility(View.VISIBLE);
            this.state = state;
            this.updateStateViews();
            this.setOnClickListener((v) -> {
                onRootClick(this, v);
            });
            if (null != this.resetButton) {
                this.resetButton.setOnClickListener((v) -> {
                    onResetClick(this, v);
                });
            }
        }
    }

    /**
     * 对应继续录音监听者
     */
    public final void setOnRecordAudioListener(Function0<Unit> listener) {
        this.recordCallback = listener;
    }

    /**
     * 对应录音完成监听者
     */
    public final void setOnCompleteAudioListener(Function0<Unit> listener) {
        this.completeCallback = listener;
    }

    /**
     * 对应播放录音监听者
     */
    public final void setOnPlayAudioListener(Function0<Unit> listener) {
        this.playCallback = listener;
    }

    /**
     * 播放动画状态
     */
    public final void resumePlayAudio() {
        // Null when the layout has no play view, in which case nothing happens.
        if (null != this.playAudioView) {
            this.playAudioView.startAnimation();
        }
    }

    /**
     * 暂停动画状态
     */
    public final void pausePlayAudio() {
        if (null != this.playAudioView) {
            this.playAudioView.stopAnimation();
        }
    }

    /**
     * 状态改变
     */
    public final void advanceState() {
        // Cycles 0 → 1 → 2 → 0; any other value simply increases by one.
        if (this.state == 2) {
            this.state = 0;
        } else {
            this.state += 1;
        }
        this.updateStateViews();
    }

    /**
     * 状态视图的更新
     */
    public final void updateStateViews() {
        // State 0 shows neither audio view, state 1 shows the record view, and state 2 shows the
        // play view; the icon is the same in all three. The null checks cover a layout that lacks
        // one of these views.
        switch (this.state) {
            case 0:
                if (null != this.statusIcon) {
                    this.statusIcon.setImageResource(R.drawable.ic_record_status);
                }

                if (null != this.recordAudioView) {
                    this.recordAudioView.setVisibility(View.GONE);
                }

                if (null != this.playAudioView) {
                    this.playAudioView.setVisibility(View.GONE);
                }
                break;
            case 1:
                if (null != this.statusIcon) {
                    this.statusIcon.setImageResource(R.drawable.ic_record_status);
                }

                if (null != this.recordAudioView) {
                    this.recordAudioView.setVisibility(View.VISIBLE);
                }

                if (null != this.playAudioView) {
                    this.playAudioView.setVisibility(View.GONE);
                }
                break;
            case 2:
                if (null != this.statusIcon) {
                    this.statusIcon.setImageResource(R.drawable.ic_record_status);
                }

                if (null != this.recordAudioView) {
                    this.recordAudioView.setVisibility(View.GONE);
                }

                if (null != this.playAudioView) {
                    this.playAudioView.setVisibility(View.VISIBLE);
                }
        }

        // In states 0 and 1 the reset button is INVISIBLE rather than GONE, so it keeps its space;
        // any other state, including values above 2, shows it.
        switch (this.state) {
            case 0:
            case 1:
                if (null != this.resetButton) {
                    this.resetButton.setVisibility(View.INVISIBLE);
                }
                break;
            default:
                if (null != this.resetButton) {
                    this.resetButton.setVisibility(View.VISIBLE);
                }
        }

    }

    static void onRootClick(RecordPlayStatusView statusView, View view) {
        switch (statusView.state) {
            case 0:
                // State 0 does not advance here, so leaving state 0 takes an outside call to
                // advanceState or showState.
                Function0<Unit> callback = statusView.recordCallback;
                if (callback != null) {
                    callback.invoke();
                }
                break;
            case 1:
                callback = statusView.completeCallback;
                if (callback != null) {
                    callback.invoke();
                }

                // Runs after the callback, so the complete callback still sees state 1.
                statusView.advanceState();
                break;
            case 2:
                callback = statusView.playCallback;
                if (callback != null) {
                    callback.invoke();
                }
                break;
            default:
                // States outside 0–2 only step on by one.
                statusView.advanceState();
        }

    }

    static void onResetClick(RecordPlayStatusView statusView, View view) {
        // The views show state 0 at once, and stay so when the microphone is refused.
        statusView.state = 0;
        statusView.updateStateViews();
        // Runs after the reset, so the callback sees state 0.
        Function0<Unit> callback = statusView.recordCallback;
        if (callback != null) {
            callback.invoke();
        }

    }

    public RecordPlayStatusView(Context context) {
        super(context);
        this.initViews();
    }
}
