/*
 * Keeps the teacher lesson layout in step with an IamTeacherVm. setVm and the two change handlers
 * set bits in mDirtyFlags and request a rebind. executeBindings takes and clears the bits under
 * the lock, then recomputes only what those bits call for. The audio state, held in LiveData,
 * chooses between two string resources for mboundView3 and sets the play status view. The teacher
 * text is shown in tipText and also passed to the vm's textGravity to pick that view's gravity.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.view.RecordStatusUtilsKt;
import com.syvelio.treector.R;
import com.syvelio.treector.business.lesson.vm.IamTeacherVm;
import com.syvelio.treector.views.RecordPlayStatusView;

/**
 * Binds IamTeacherVm to the lesson layout. Audio state drives mboundView3's text and the play
 * status view; teacher text drives tipText's text and gravity.
 */
public class ActivityIamTeacherBindingImpl extends ActivityIamTeacherBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots so mapBindings can place views that carry no binding tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 4 to 8 are found by id; slots 0 to 3 are tagged bound views.
        sViewsWithIds.put(R.id.show_teacher_ll, 4);
        sViewsWithIds.put(R.id.re_record_btn1, 5);
        sViewsWithIds.put(R.id.child_iv, 6);
        sViewsWithIds.put(R.id.child_iv1, 7);
        sViewsWithIds.put(R.id.indicator_iv, 8);
    }
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final TextView mboundView3;

    public ActivityIamTeacherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * The bindings array maps slots to base parameters out of order: slot 6 is playImage, 7
     * divider, 8 speakerImage, 5 actionButton, 1 playStatusView, 4 containerLayout and 2 tipText.
     * Only slots 0 to 3 have their tags cleared below, since slots 4 to 8 are placed through
     * sViewsWithIds.
     */
    public ActivityIamTeacherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed-field slots: 0 for audioState as LiveData, 1 for teacherText.
        super(bindingComponent, root, 2
            , (ImageView) bindings[6]
            , (View) bindings[7]
            , (ImageView) bindings[8]
            , (Button) bindings[5]
            , (RecordPlayStatusView) bindings[1]
            , (ConstraintLayout) bindings[4]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.playStatusView.setTag(null);
        this.tipText.setTag(null);
        setRootTag(root);
        // invalidateAll sets 0x8, so the first pass applies the audio text and status as well as
        // the tip text and gravity.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 means full rebind. The other bits are 0x1 audioState, 0x2 teacherText and
                // 0x4 vm.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        switch (variableId) {
            // Id 6 is the only variable taken. A value of another type throws ClassCastException,
            // and any other id returns false.
            case 6:
                setVm((IamTeacherVm) variable);
                return true;
            default:
        }
        return false;
    }

    /**
     * Example: setVm sets 0x4, which is in both 0xd and 0xe. So the pass re-reads audioState and
     * teacherText from the new vm and re-registers both slots; with null both fall back to their
     * defaults.
     */
    public void setVm(@Nullable IamTeacherVm Vm) {
        this.vm = Vm;
        synchronized(this) {
            // A new vm makes both the audio and the text bindings run again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the registration slots in executeBindings: 0 is audioState, 1 is
        // teacherText.
        switch (localFieldId) {
            case 0 :
                return onChangeVmAudioState((MutableLiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeVmTeacherText((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * A new audio value sets 0x1, which only mask 0xd has, so only mboundView3 and the play status
     * are updated.
     */
    public final boolean onChangeVmAudioState(MutableLiveData<Integer> VmAudioState, int fieldId) {
        // Only fieldId 0, the value itself, marks the binding dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x2 is only in mask 0xe, so a text change resets just tipText's text and gravity.
     */
    public final boolean onChangeVmTeacherText(ObservableField<String> VmTeacherText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The vm is read once, so the audio and text values in one pass come from the same vm.
        IamTeacherVm vm = this.vm;
        int vmAudioStateValue = 0;
        String vmTeacherTextGet = null;
        String recordText = null;
        int vmTextGravity;
        String teacherText;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd covers the audioState, vm and full-rebind bits.
            long audioStateFlags = dirtyFlags & 0xdL;
            if (audioStateFlags != 0) {
                LiveData<Integer> vmAudioState = null;
                if (vm != null) {
                    vmAudioState = vm.getAudioState();
                }
                // LiveData has its own registration call; without a lifecycle owner on the
                // binding, its changes are not observed.
                updateLiveDataRegistration(0, vmAudioState);
                // safeUnbox turns a null value into 0, so a missing vm or an unset state behaves
                // like state 0.
                vmAudioStateValue = ViewDataBinding.safeUnbox(vmAudioState != null ? vmAudioState.getValue() : null);
                // Only state 2 picks the second string; every other value, including 0, uses the
                // first.
                boolean recorded = vmAudioStateValue == 2;
                if (audioStateFlags != 0) {
                    dirtyFlags |= recorded ? 0x20L : 0x10L;
                }
                Resources resources;
                int textId;
                // Example: state 2 loads R.string.teacher_play_tip from mboundView3's resources;
                // state 0, 1 or a null value loads R.string.teacher_record_tip.
                if (recorded) {
                    resources = this.mboundView3.getResources();
                    textId = R.string.teacher_play_tip;
                } else {
                    resources = this.mboundView3.getResources();
                    textId = R.string.teacher_record_tip;
                }
                recordText = resources.getString(textId);
            } else {
                recordText = null;
                vmAudioStateValue = 0;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                ObservableField<String> vmTeacherText = null;
                if (vm != null) {
                    vmTeacherText = vm.getTeacherText();
                }
                // Slot 1 now watches the current vm's teacherText, or nothing when it is absent,
                // matching case 1 in onFieldChange.
                updateRegistration(1, vmTeacherText);
                if (vmTeacherText != null) {
                    vmTeacherTextGet = vmTeacherText.get();
                }
                if (vm != null) {
                    // textGravity's result is used directly as the gravity; without a vm the
                    // gravity falls back to 0.
                    vmTextGravity = vm.textGravity(vmTeacherTextGet);
                    teacherText = vmTeacherTextGet;
                } else {
                    teacherText = vmTeacherTextGet;
                    vmTextGravity = 0;
                }
            } else {
                teacherText = vmTeacherTextGet;
                vmTextGravity = 0;
            }
        } else {
            // Values left at their defaults here are not applied, because the setters below check
            // the same masks.
            teacherText = null;
            vmTextGravity = 0;
        }

        if ((dirtyFlags & 0xdL) != 0) {
            // recordText is never null here, because the same mask 0xd made the code above load a
            // string.
            TextViewBindingAdapter.setText(this.mboundView3, recordText);
            // The text and the play status always change together, since both depend on mask 0xd.
            RecordStatusUtilsKt.setPlayStatus(this.playStatusView, vmAudioStateValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Without a vm the gravity passed here is 0 and the text set below is null.
            this.tipText.setGravity(vmTextGravity);
            TextViewBindingAdapter.setText(this.tipText, teacherText);
        }
    }
    // Pending rebind bits; all bits set means everything is dirty.
    public long mDirtyFlags = 0xffffffffffffffffL;
}
