/*
 * Drives a TreectorCoverVideo and its hint TextView from a VideoPlayerVm. Changes arrive three
 * ways: setViewModel, the eight observed model fields whose handlers OR a bit into mDirtyFlags,
 * and invalidateAll; each then requests a rebind. executeBindings snapshots the flags, re-reads
 * and re-registers only the affected model fields, and hands the values to VideoPlayerHelper and
 * BindingAdapters. In the other direction, stateListener writes the player's state back to the
 * model, and the back click reaches triggerBack through ClickListener id 1.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.Lifecycle;

import com.telvavio.lib_common.base.BaseViewModel;
import com.syvelio.treector.business.video.vm.VideoActionFrameVm;
import com.syvelio.treector.business.video.vm.VideoPlayerVm;
import com.syvelio.treector.componete.video.TreectorCoverVideo;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

import app.player.callback.VideoPlayerHelper;
import app.player.callback.VideoProgressListener;
import app.ui.listener.ClickListener;
import app.common.ui.binding.BindingAdapters;

import java.io.File;

/**
 * Binds a VideoPlayerVm to the cover video layout. Dirty bits are 0x1 lifecycle, 0x2 animation,
 * 0x4 title, 0x8 seek bar max, 0x10 hint, 0x20 video URL, 0x40 key frames, 0x80 cache file, 0x100
 * the model itself and 0x200 full rebind.
 */
public class ActivityVideoPlayerBindingImpl extends ActivityVideoPlayerBinding implements ClickListener.ClickCallback {

    /**
     * Both are null, so there are no included layouts and no views found only by id. mapBindings
     * fills just the tagged views.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEWS_WITH_IDS = null;
    /**
     * Filled from slot 0 and kept only here. No step in executeBindings writes to it.
     */
    public final FrameLayout coverContainer;
    // listeners
    public final View.OnClickListener backClickListener;

    // 视频状态变化时把当前状态写回 ViewModel
    public InverseBindingListener stateListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The callback's argument is not used, because the state is read from the view.
            // Nothing is stored when no model is bound.
            int currentState = VideoPlayerHelper.getCurrentState(videoView);
            VideoActionFrameVm vm = videoVm;
            if (vm != null) {
                vm.setPlayerState(currentState);
            }
        }
    };
    // dirty flag
    public long mDirtyFlags = -1L;

    public ActivityVideoPlayerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three views come from the layout: index 0 is the container, 1 the video view and 2 the
        // title text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
    }

    public ActivityVideoPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observables this binding can track. Local ids 0 to 7 must match
        // onFieldChange and the updateRegistration calls.
        super(bindingComponent, root, 8, (TextView) bindings[2], (TreectorCoverVideo) bindings[1]);

        // Slots 1 and 2 already reached the base through super, so only the container is assigned
        // in this constructor.
        this.titleView.setTag(null);
        this.coverContainer = (FrameLayout) bindings[0];
        this.coverContainer.setTag(null);
        this.videoView.setTag(null);
        // Stores this binding on the root view, so the binding can be looked up from that view.
        setRootTag(root);
        // listeners
        this.backClickListener = new ClickListener(this, 1);
        // Replaces the starting value of -1 with 0x200, so the first pass also installs the back
        // and state listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The read takes the same lock as the writers, so a bit set by a field handler on another
        // thread is seen.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x200 alone is enough, because every mask in executeBindings includes it.
            mDirtyFlags = 512L;
        }
        // The rebind is requested outside the lock. The flag is already set, so the scheduled pass
        // will see it.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids map as 0 lifecycleEvent, 1 animation, 2 title, 3 seekBarMax, 4 hintText, 5 videoUrl,
        // 6 keyFrames, 7 cacheFile. They must match the ids in executeBindings. An unknown id
        // returns false and schedules nothing.
        switch (localFieldId) {
            case 0:
                // The raw ObservableField casts are unchecked. Each slot's object must be the
                // field registered for it in executeBindings.
                return onChangeLifecycleState((ObservableField) object, fieldId);
            case 1:
                return onChangeAnimation((ObservableField) object, fieldId);
            case 2:
                return onChangeTitle((ObservableField) object, fieldId);
            case 3:
                // Slot 3 is the seek bar maximum. Its handler is named onChangeElapsedTime and
                // sets 0x8.
                return onChangeElapsedTime((ObservableLong) object, fieldId);
            case 4:
                return onChangeEmptyHint((ObservableField) object, fieldId);
            case 5:
                // Slot 5 is the media URL field, handled by onChangeCoverUrl.
                return onChangeCoverUrl((ObservableField) object, fieldId);
            case 6:
                // The cast to ObservableList matches the list registered in slot 6 by the 0x348
                // group.
                return onChangeFullscreen((androidx.databinding.ObservableList<Integer>) object, fieldId);
            case 7:
                // Slot 7 is the media file field, handled by onChangeCoverFile.
                return onChangeCoverFile((ObservableField) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeElapsedTime(ObservableLong ElapsedTime, int fieldId) {
        // Only fieldId 0, a change of the whole observable, sets the bit. Other ids return false.
        // The onChange methods below follow the same rule.
        if (fieldId != 0) {
            return false;
        }
        // The bit is only ORed in here. Clearing happens when executeBindings takes its snapshot.
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        return true;
    }

    /**
     * Bit 0x40 is in mask 0x348, so a key frame change also re-reads the seek bar maximum before
     * setSeekBarData.
     */
    public final boolean onChangeFullscreen(androidx.databinding.ObservableList<Integer> fullscreen, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        return true;
    }

    /**
     * Bit 0x1 leads only to bindLifecycleState, through mask 0x301.
     */
    public final boolean onChangeLifecycleState(ObservableField<Lifecycle.Event> LifecycleState, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }

    /**
     * Bit 0x10 re-reads the hint text and recomputes the title view's visibility.
     */
    public final boolean onChangeEmptyHint(ObservableField<String> EmptyHint, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }

    /**
     * Bit 0x2 re-applies the tip animation to the title view.
     */
    public final boolean onChangeAnimation(ObservableField<TranslateAnimation> Animation, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        return true;
    }

    /**
     * Bit 0x80 belongs to the 0x3a4 group, so a new cache file calls setupAndPlay again with the
     * current URL and title.
     */
    public final boolean onChangeCoverFile(ObservableField<File> CoverFile, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        return true;
    }

    public final boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        return true;
    }

    /**
     * Bit 0x20 is also in 0x3a4. The URL, file and title are read together and passed to
     * setupAndPlay in one call.
     */
    public final boolean onChangeCoverUrl(ObservableField<String> CoverUrl, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 20 is the only variable id accepted, the same id notified in setViewModel. Any other id
        // is reported as not set.
        if (20 == variableId) {
            setViewModel((VideoPlayerVm) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model before setting 0x100, so any pass the flag starts reads the new model.
     * Example: with 0x8 already pending, the flags become 0x108.
     */
    public void setViewModel(VideoPlayerVm videoVm) {
        this.videoVm = videoVm;
        synchronized (this) {
            // 0x100 is in every mask except the listener group. A new model therefore rebinds all
            // model-driven views, including a new setupAndPlay.
            mDirtyFlags |= 0x100L;
        }
        // Notifies after the flag is set, so a pass triggered by a listener already sees 0x100.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are taken and cleared under the lock, so a change arriving during this pass
            // marks a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Lifecycle.Event lifecycleStateJavaLangObjectNull = null;
        // Read once after the snapshot, so every group in this pass sees the same model.
        VideoPlayerVm videoVm = this.videoVm;
        TranslateAnimation animationAndroidViewAnimationTranslateAnimation = null;
        String tvcTitle = null;
        GSYSampleCallBack viewModelStateListener = null;
        int viewModelPlayerState = 0;
        int tvcEmptyHintVisibile = 0;
        String tvcEmptyHintAndroidDatabindingAddapterStringTvcEmptyHint = null;
        VideoProgressListener viewModelProgressListener = null;
        String tvcCoverUrl = null;
        File tvcCoverFile = null;
        long elapsedTimeDatabindingPresentGetN = 0L;
        androidx.databinding.ObservableList<Integer> fullscreen = null;

        // 0x3ff covers all ten bits. With none set, the model is not read.
        if ((dirtyFlags & 0x3ffL) != 0) {

            // Mask 0x301 is the lifecycle bit plus the model and full-rebind bits.
            if ((dirtyFlags & 0x301L) != 0) {
                // read videoVm.lifecycleEvent
                ObservableField<Lifecycle.Event> videoVmLifecycleState = null;
                if (videoVm != null) {
                    videoVmLifecycleState = videoVm.getLifecycleEvent();
                }

                // With no model, null is registered, which drops any observer left on the previous
                // model's field.
                updateRegistration(0, videoVmLifecycleState);

                if (videoVmLifecycleState != null) {
                    // read videoVm.lifecycleEvent.get()
                    lifecycleStateJavaLangObjectNull = videoVmLifecycleState.get();
                }
            }
            // Mask 0x302 pairs the animation bit with the two shared bits.
            if ((dirtyFlags & 0x302L) != 0) {
                // read videoVm.tipAnimation
                ObservableField<TranslateAnimation> videoVmAnimation = null;
                if (videoVm != null) {
                    videoVmAnimation = videoVm.getTipAnimation();
                }

                // Slot 1 must match the onChangeAnimation case in onFieldChange.
                updateRegistration(1, videoVmAnimation);

                if (videoVmAnimation != null) {
                    // read videoVm.tipAnimation.get()
                    animationAndroidViewAnimationTranslateAnimation = videoVmAnimation.get();
                }
            }
            // The callback, progress listener and player state are plain getters with no
            // registration. Only a new model or a full rebind re-reads them, so later changes
            // inside the model are not picked up until then.
            if ((dirtyFlags & 0x300L) != 0) {

                if (videoVm != null) {
                    // read videoVm.callback
                    viewModelStateListener = videoVm.getCallback();
                    // read videoVm.progressListener
                    viewModelProgressListener = videoVm.getProgressListener();

                    // read videoVm.playerState
                    viewModelPlayerState = videoVm.getPlayerState();
                }
            }
            // Title, cache file and URL share one group, so a change to any of them starts
            // playback again. Example: a title change sets 0x4, and 0x3a4 & 0x4 is nonzero.
            if ((dirtyFlags & 0x3a4L) != 0) {
                // read videoVm.title
                ObservableField<String> videoVmTitle = null;
                // read videoVm.mediaFile
                ObservableField<File> videoVmCoverFile = null;
                // read videoVm.mediaUrl
                ObservableField<String> videoVmCoverUrl = null;
                if (videoVm != null) {
                    videoVmTitle = videoVm.getTitle();
                    videoVmCoverFile = videoVm.getMediaFile();
                    videoVmCoverUrl = videoVm.getMediaUrl();
                }

                // Slots 2, 7 and 5 are re-registered together even when only one of them changed,
                // so each stays tied to the current model's field.
                updateRegistration(2, videoVmTitle);
                updateRegistration(7, videoVmCoverFile);
                updateRegistration(5, videoVmCoverUrl);

                if (videoVmTitle != null) {
                    // read videoVm.title.get()
                    tvcTitle = videoVmTitle.get();
                }
                // Either the file or the URL may be null. Both are passed on, and setupAndPlay
                // receives whichever ones exist.
                if (videoVmCoverFile != null) {
                    // read videoVm.mediaFile.get()
                    tvcCoverFile = videoVmCoverFile.get();
                }
                if (videoVmCoverUrl != null) {
                    // read videoVm.mediaUrl.get()
                    tvcCoverUrl = videoVmCoverUrl.get();
                }
            }
            // Mask 0x348 is seek bar max 0x8, key frames 0x40, model 0x100 and full 0x200. Without
            // a model, key frames stay null and the maximum stays 0.
            if ((dirtyFlags & 0x348L) != 0) {
                // read videoVm.seekBarMax
                ObservableLong videoVmElapsedTime = null;
                if (videoVm != null) {
                    videoVmElapsedTime = videoVm.getSeekBarMax();
                    // read videoVm.keyFrames
                    fullscreen = videoVm.getKeyFrames();
                }

                // Slot 6 registers the key frame list itself, so a list change sets 0x40 through
                // onChangeFullscreen.
                updateRegistration(3, videoVmElapsedTime);
                updateRegistration(6, fullscreen);

                if (videoVmElapsedTime != null) {
                    // read videoVm.seekBarMax.get()
                    elapsedTimeDatabindingPresentGetN = videoVmElapsedTime.get();
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                // read videoVm.tipText
                ObservableField<String> videoVmEmptyHint = null;
                if (videoVm != null) {
                    videoVmEmptyHint = videoVm.getTipText();
                }

                // Slot 4 is re-registered only in this group, which 0x10 alone triggers.
                updateRegistration(4, videoVmEmptyHint);

                // Example: a null tipText makes isEmpty true and gives View.GONE; any text of
                // length one or more gives View.VISIBLE.
                if (videoVmEmptyHint != null) {
                    // read videoVm.tipText.get()
                    tvcEmptyHintAndroidDatabindingAddapterStringTvcEmptyHint = videoVmEmptyHint.get();
                }

                // read TextUtils.isEmpty(videoVm.tipText.get())
                boolean tvcEmptyHintAndroidTextTextUtilsIsEmptyTvcEmptyHint = TextUtils.isEmpty(tvcEmptyHintAndroidDatabindingAddapterStringTvcEmptyHint);
                if ((dirtyFlags & 0x310L) != 0) {
                    // A null or empty hint hides the text view (GONE). Otherwise the view is
                    // shown.
                    if (tvcEmptyHintAndroidTextTextUtilsIsEmptyTvcEmptyHint) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }

                // read TextUtils.isEmpty(videoVm.tipText.get()) ? View.GONE : View.VISIBLE
                tvcEmptyHintVisibile = (tvcEmptyHintAndroidTextTextUtilsIsEmptyTvcEmptyHint) ? View.GONE : View.VISIBLE;
            }
        }
        if ((dirtyFlags & 0x310L) != 0) {
            // The title view shows the hint text, not the video title. The title goes to the
            // player in setupAndPlay.
            TextViewBindingAdapter.setText(this.titleView, tvcEmptyHintAndroidDatabindingAddapterStringTvcEmptyHint);

            // Text and visibility update together, so a hidden view still receives the null or
            // empty text.
            this.titleView.setVisibility(tvcEmptyHintVisibile);
        }
        // The animation targets the same view that shows the hint text.
        if ((dirtyFlags & 0x302L) != 0) {
            BindingAdapters.setAnimation(this.titleView, animationAndroidViewAnimationTranslateAnimation);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // A null event, as with no model, leaves the player unchanged.
            VideoPlayerHelper.bindLifecycleState(this.videoView, lifecycleStateJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // Installed only on a full rebind, not when the model changes. The state listener
            // reads the model when it fires.
            VideoPlayerHelper.setBackClickListener(this.videoView, this.backClickListener);
            VideoPlayerHelper.setStateListener(this.videoView, stateListener);
        }
        // Runs on a new model as well as on a full rebind, replacing the previous model's callback
        // and listener on the player.
        if ((dirtyFlags & 0x300L) != 0) {
            // With no model, these receive null and zero.
            VideoPlayerHelper.setVideoCallback(this.videoView, viewModelStateListener);
            VideoPlayerHelper.setProgressListener(this.videoView, viewModelProgressListener);
            VideoPlayerHelper.setPlaceholderState(this.videoView, viewModelPlayerState);
        }
        // Example: with only 0x80 set, 0x80 & 0x3a4 is 0x80, so setupAndPlay runs with the current
        // URL, file and title together.
        if ((dirtyFlags & 0x3a4L) != 0) {
            VideoPlayerHelper.setupAndPlay(this.videoView, tvcCoverUrl, tvcCoverFile, tvcTitle);
        }
        // When several groups are dirty, as on the first pass, this runs after setupAndPlay in the
        // same pass.
        if ((dirtyFlags & 0x348L) != 0) {
            VideoPlayerHelper.setSeekBarData(this.videoView, fullscreen, elapsedTimeDatabindingPresentGetN);
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        // The position is not used. A click while no model is bound is ignored.
        BaseViewModel model = this.videoVm;
        if (model != null) {
            model.triggerBack();
        }
    }
}
