/*
 * Keeps the score panel's visibility and the left icon's image in step with a GameDispatchVm, and
 * routes two taps back to it. setVm, or a change in one of the vm's two observables, ORs a bit
 * into mDirtyFlags and leads to a rebind. executeBindings takes and clears the bits under the
 * lock, re-reads only the observables the bits call for, re-registers them in slots 0 and 1 and
 * updates the matching views. The click listeners are built once in the constructor and attached
 * on the first pass.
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
 * Binds GameDispatchVm's score dialog flag and score icon. Dirty bits: 1 = visibility observable
 * changed, 2 = icon observable changed, 4 = vm set, 8 = initial pass.
 */
public class ActivityGameDispatchBindingImpl
extends ActivityGameDispatchBinding
implements ClickListener.ClickCallback {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * -1 lasts only until the constructor's invalidateAll replaces it with 8.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout2;
    public final RelativeLayout panelLayout;
    public final View.OnClickListener firstClickListener;
    public final View.OnClickListener secondClickListener;

    // views without expressions, mapped to their binding index
    static {
        // Slots 4 and 5 have no expressions, but the constructor still reads them from these
        // indices.
        sViewsWithIds.put(R.id.layout_parent_bg, 4);
        sViewsWithIds.put(R.id.game_frame, 5);
    }

    public ActivityGameDispatchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Six slots: 0 to 3 are the tagged views, and 4 and 5 come from sViewsWithIds, so
        // layout_parent_bg becomes centerIcon and game_frame becomes rootLayout.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    public ActivityGameDispatchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Local field count 2 matches ids 0 and 1 handled in onFieldChange.
        super(bindingComponent, view, 2, (FrameLayout)bindings[5], (ImageView)bindings[3], (ImageView)bindings[4], (ImageView)bindings[1]);
        // Clears the tags that mapBindings used to find these views, leaving them free for other
        // code.
        this.leftIcon.setTag(null);
        this.rootLayout2 = (ConstraintLayout)bindings[0];
        this.rootLayout2.setTag(null);
        this.panelLayout = (RelativeLayout)bindings[2];
        this.panelLayout.setTag(null);
        this.rightIcon.setTag(null);
        setRootTag(view);
        // The source id picks the action in onItemClick: 1 calls playBgSound, 2 calls
        // onScorePanelClick.
        this.firstClickListener = new ClickListener(this, 1);
        this.secondClickListener = new ClickListener(this, 2);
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
        // Only variable id 4 is accepted; a value of another type throws ClassCastException in the
        // cast below.
        if (4 != variableId) {
            handled = false;
        } else {
            this.setVm((GameDispatchVm) value);
        }
        return handled;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Both helpers count only fieldId 0 as a change; any other id returns false.
        switch (localFieldId) {
            case 1:
                return this.onCountChanged((androidx.databinding.ObservableInt) observable, fieldId);
            case 0:
                return this.onStatusChanged((androidx.databinding.ObservableBoolean) observable, fieldId);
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
        // Read once, so the whole pass uses the same vm.
        GameDispatchVm vm = this.gameDispatchVm;
        int scoreIcon = 0;
        boolean visible = false;
        boolean dialogVisible = false;
        // 0xF is any of the four bits. 0xD = 1|4|8 re-reads visibility, and 0xE = 2|4|8 re-reads
        // the icon. A vm swap or the first pass refreshes both; an observable change refreshes
        // only its own view.
        long vmFlags = dirtyFlags & 0xFL;

        if (vmFlags != 0L) {
            long visibleFlags = dirtyFlags & 0xDL;
            if (visibleFlags != 0L) {
                // Example: setVm with a vm whose dialog flag is true sets bit 4; 4 & 0xD is
                // nonzero, so this branch reads true and the panel later turns VISIBLE, and 4 &
                // 0xE also refreshes the icon, while 4 & 8 is 0, so the listeners stay as they
                // are.
                androidx.databinding.ObservableBoolean scoreDialogVisible = (vm != null) ? vm.getScoreDialogVisible() : null;
                // Index 0 must match case 0 in onFieldChange, which sets bit 1.
                updateRegistration(0, scoreDialogVisible);
                if (scoreDialogVisible != null) {
                    // With no vm or no observable this stays false, and the panel ends up GONE.
                    dialogVisible = scoreDialogVisible.get();
                }
                if (visibleFlags != 0L) {
                    dirtyFlags |= dialogVisible ? 32L : 16L;
                }
                visible = dialogVisible;
            }
            if ((dirtyFlags & 0xEL) != 0L) {
                // A change to the icon alone sets only bit 2: 2 & 0xD is 0, so visibility is
                // neither re-read nor reapplied.
                androidx.databinding.ObservableInt scoreIconValue = (vm != null) ? vm.getScoreIcon() : null;
                // Index 1 must match case 1 in onFieldChange, which sets bit 2.
                updateRegistration(1, scoreIconValue);
                if (scoreIconValue != null) {
                    scoreIcon = scoreIconValue.get();
                }
            }
        }
        if ((dirtyFlags & 0xEL) != 0L) {
            // scoreIcon is 0 when there is no vm or no observable, and 0 is still passed on.
            common.binding.BindingAdapters.setImageResource(this.leftIcon, scoreIcon);
        }
        // Listeners attach only on the initial pass. They read the vm at click time, so a later
        // setVm needs no reattachment.
        if ((dirtyFlags & 8L) != 0L) {
            this.panelLayout.setOnClickListener(this.secondClickListener);
            this.rightIcon.setOnClickListener(this.firstClickListener);
        }
        if ((dirtyFlags & 0xDL) != 0L) {
            this.panelLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment to 8, so any other pending bits are dropped.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    /**
     * Called through slot 0 of onFieldChange when the visibility observable fires; a true return
     * makes the runtime request a rebind, which then sees bit 1.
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
     * Slot 1 handler for the icon observable; bit 2 selects only the 0xE work.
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
     * The old vm's observables stay registered until the next executeBindings swaps slots 0 and 1
     * to the new vm's; with a null vm, that pass unregisters both.
     */
    public void setVm(GameDispatchVm gameDispatchVm) {
        this.gameDispatchVm = gameDispatchVm;
        synchronized (this) {
            // Bit 4 lies in both 0xD and 0xE, so both observables are fetched again from the new
            // vm.
            this.mDirtyFlags |= 4L;
        }
        // notifyPropertyChanged uses id 4, the same id that setVariable accepts.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        GameDispatchVm gameDispatchVm;
        // A null vm drops either click.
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
                // Case 1 is the last case, so control leaves the switch without a break.
                gameDispatchVm.playBgSound();
            }
        }
    }
}
