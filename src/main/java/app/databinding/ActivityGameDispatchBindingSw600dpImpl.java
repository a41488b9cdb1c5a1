/*
 * Binds GameDispatchVm to the same views, in the same way, as ActivityGameDispatchBindingImpl.
 * setVm, or a change in either observable, ORs a bit into mDirtyFlags and leads to a rebind.
 * executeBindings copies and clears the bits under the lock, re-reads and re-registers only the
 * observables those bits select, and then sets the left icon, the click handlers and the panel's
 * visibility. The id map that tells mapBindings where to put the two views without expressions is
 * built in the static block at the end of the class.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.listener.ClickListener;
import com.syvelio.treector.R;
import com.syvelio.treector.business.game.vm.GameDispatchVm;

/**
 * Same bit layout as ActivityGameDispatchBindingImpl: 1 = visibility change, 2 = icon change, 4 = vm set, 8 =
 * initial pass.
 */
public class ActivityGameDispatchBindingSw600dpImpl
extends ActivityGameDispatchBinding
implements ClickListener.ClickCallback {
    /**
     * These have no initializer here. The static block at the end of the class assigns them, and
     * it runs before any constructor can read them.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    /**
     * -1 lasts only until the constructor's invalidateAll sets 8.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout3;
    public final RelativeLayout panelLayout;
    public final View.OnClickListener firstClickListener;
    public final View.OnClickListener secondClickListener;

    public ActivityGameDispatchBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Six slots: layout_parent_bg lands in 4 and becomes centerIcon, game_frame lands in 5 and
        // becomes rootLayout, and 0 to 3 are the tagged views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    public ActivityGameDispatchBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Local field count 2 matches ids 0 and 1 handled in onFieldChange.
        super(bindingComponent, view, 2, (FrameLayout)bindings[5], (ImageView)bindings[3], (ImageView)bindings[4], (ImageView)bindings[1]);
        // Clears the tags that mapBindings used to locate these views.
        this.leftIcon.setTag(null);
        this.rootLayout3 = (ConstraintLayout)bindings[0];
        this.rootLayout3.setTag(null);
        this.panelLayout = (RelativeLayout)bindings[2];
        this.panelLayout.setTag(null);
        this.rightIcon.setTag(null);
        setRootTag(view);
        // Compared with ActivityGameDispatchBindingImpl, the ids are swapped against the field names.
        // firstClickListener has id 2 and goes on panelLayout; secondClickListener has id 1 and
        // goes on rightIcon. The id, not the field, selects the action in onItemClick.
        this.firstClickListener = new ClickListener(this, 2);
        this.secondClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean handled = true;
        // Only id 4 is accepted; the cast throws ClassCastException for a value that is not a
        // GameDispatchVm.
        if (4 == variableId) {
            this.setVm((GameDispatchVm)value);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Both helpers count only fieldId 0 as a change.
        switch (localFieldId) {
            case 1: {
                return this.onCountChanged((androidx.databinding.ObservableInt)observable, fieldId);
            }
            case 0: {
                return this.onStatusChanged((androidx.databinding.ObservableBoolean)observable, fieldId);
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Read once, so one pass never mixes two vms.
        GameDispatchVm gameDispatchVm = this.gameDispatchVm;
        // Starts as 0, which equals View.VISIBLE, but the start value is never applied:
        // setVisibility runs only under 0xD, the same test under which the value is assigned
        // below.
        int visibility = 0;
        int scoreIcon = 0;
        boolean dialogVisible = false;
        boolean hidden = false;
        // 0xF is any bit. 0xD = 1|4|8 drives visibility, and 0xE = 2|4|8 drives the icon.
        long vmFlags = 0xFL & dirtyFlags;

        if (vmFlags != 0L) {
            long visibleFlags = dirtyFlags & 0xDL;

            if (visibleFlags != 0L) {
                // Example: setVm with a vm whose dialog flag is false sets bit 4; 4 & 0xD is
                // nonzero, so this reads false, hidden becomes true and the panel is set GONE, and
                // 4 & 0xE also refreshes the icon.
                androidx.databinding.ObservableBoolean scoreDialogVisible = gameDispatchVm != null ? gameDispatchVm.getScoreDialogVisible() : null;
                // Index 0 must match case 0 in onFieldChange, which sets bit 1.
                this.updateRegistration(0, scoreDialogVisible);
                if (scoreDialogVisible != null) {
                    dialogVisible = scoreDialogVisible.get();
                }
                if (visibleFlags != 0L) {
                    if (dialogVisible) {
                        dirtyFlags |= 0x20;
                    } else {
                        dirtyFlags |= 0x10;
                    }
                }
                if (!dialogVisible) {
                    hidden = true;
                }
                // Dialog shown makes it visible. False, no vm or no observable makes it gone.
                visibility = hidden ? View.GONE : View.VISIBLE;
            }

            if ((dirtyFlags & 0xEL) != 0L) {
                // A change only to the icon sets bit 2; 2 & 0xD is 0, so the visibility block
                // above is skipped and the panel keeps its state.
                androidx.databinding.ObservableInt scoreIconValue = gameDispatchVm != null ? gameDispatchVm.getScoreIcon() : null;
                // Index 1 must match case 1 in onFieldChange, which sets bit 2.
                this.updateRegistration(1, scoreIconValue);
                if (scoreIconValue != null) {
                    scoreIcon = scoreIconValue.get();
                }
            }
        }
        if ((dirtyFlags & 0xEL) != 0L) {
            // 0 is passed when there is no vm or no icon observable.
            common.binding.BindingAdapters.setImageResource(this.leftIcon, scoreIcon);
        }
        // Listeners attach on the initial pass only; they read the vm at click time.
        if ((dirtyFlags & 8L) != 0L) {
            // panelLayout gets the id-2 listener and rightIcon the id-1 listener, so a panel tap
            // reaches onScorePanelClick and a right-icon tap reaches playBgSound.
            this.panelLayout.setOnClickListener(this.firstClickListener);
            this.rightIcon.setOnClickListener(this.secondClickListener);
        }
        if ((dirtyFlags & 0xDL) != 0L) {
            this.panelLayout.setVisibility(visibility);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment to 8, dropping any other pending bits.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    /**
     * Slot 0 handler for the visibility observable; a true return makes the runtime request a
     * rebind, which then sees bit 1 and refreshes only the panel.
     */
    public final boolean onStatusChanged(androidx.databinding.ObservableBoolean scoreDialogVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 handler for the icon observable; bit 2 selects only the icon work.
     */
    public final boolean onCountChanged(androidx.databinding.ObservableInt scoreIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slots 0 and 1 keep watching the old vm's observables until the next executeBindings
     * re-registers them from the new one; with a null vm, that pass unregisters both.
     */
    public void setVm(GameDispatchVm gameDispatchVm) {
        this.gameDispatchVm = gameDispatchVm;
        synchronized (this) {
            // Bit 4 is in both masks, so both observables are re-read from the new vm.
            this.mDirtyFlags |= 4L;
        }
        // Uses id 4, matching setVariable.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        GameDispatchVm gameDispatchVm;
        // A null vm drops either click. Source 2 calls onScorePanelClick, and source 1 calls
        // playBgSound.
        switch (sourceId) {
            case 2: {
                gameDispatchVm = this.gameDispatchVm;
                boolean hasVm = gameDispatchVm != null;
                if (!hasVm) break;
                gameDispatchVm.onScorePanelClick();
                break;
            }
            case 1: {
                gameDispatchVm = this.gameDispatchVm;
                boolean hasVm = gameDispatchVm != null;
                if (!hasVm) break;
                gameDispatchVm.playBgSound();
            }
        }
    }

    // views without expressions, mapped to their binding index
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps the two views without expressions to slots 4 and 5, which the three-argument
        // constructor casts to ImageView and FrameLayout.
        sViewsWithIds.put(R.id.layout_parent_bg, 4);
        sViewsWithIds.put(R.id.game_frame, 5);
    }
}
