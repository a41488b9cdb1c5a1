/*
 * Keeps the home layout in step with a HomeVm. setVm and three observable callbacks set bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears the bits under the lock,
 * re-reads only the values whose bits are set, registers to watch them and writes them to the
 * views. The level state picks the level text colour, the avatar id feeds the menu image and the
 * name feeds the name text. Clicks on the banner and the tab layout share one onItemClick, which
 * tells them apart by the id given to each ClickListener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.listener.ClickListener;
import com.syvelio.treector.R;
import com.syvelio.treector.business.home.vm.HomeVm;
import com.syvelio.treector.business.usercenter.vm.ParentCenterVm;
import com.syvelio.treector.views.BetterGesturesRecyclerView;
import com.syvelio.treector.views.DebugTagView;
import common.binding.BindingAdapters;

/**
 * Binds HomeVm to the home layout. It covers the avatar, the name, the level text colour and two
 * click targets, and hides the debug view.
 */
public class ActivityHomeBindingImpl extends ActivityHomeBinding
        implements ClickListener.ClickCallback {

    /**
     * Null means this layout binds no included sub-layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the recycler view, slot 7, is found by id; slots 0 to 6 are tagged views.
        sViewsWithIds.put(R.id.home_list, 7);
    }
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final DebugTagView mboundView6;
    /**
     * mCallback19 serves bannerLayout and mCallback20 serves tabLayout; both call back into
     * onItemClick on this object.
     */
    public final View.OnClickListener mCallback19;
    public final View.OnClickListener mCallback20;

    public ActivityHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * The base constructor takes views in its own order: slot 2 is menuImage, 1 bannerLayout, 3
     * nameText, 4 levelText, 5 tabLayout and 7 the recycler view. The recycler view is the only
     * one whose tag is not cleared below.
     */
    public ActivityHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed-field slots: 0 levelState, 1 avatarId, 2 name.
        super(bindingComponent, root, 3
            , (BetterGesturesRecyclerView) bindings[7]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[5]
            );
        this.menuImage.setTag(null);
        this.bannerLayout.setTag(null);
        this.nameText.setTag(null);
        this.levelText.setTag(null);
        this.tabLayout.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (DebugTagView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Ids 1 and 2 pick the case in onItemClick: 1 for the banner, 2 for the tab layout.
        mCallback19 = new ClickListener(this, 1);
        mCallback20 = new ClickListener(this, 2);
        // Sets the flags to 0x10, so the first pass binds everything, including the listeners and
        // the hidden debug view.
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
                // 0x10 is the full-rebind bit. The bits below it are 0x1 levelState, 0x2 avatarId,
                // 0x4 name and 0x8 vm.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        switch (variableId) {
            // Id 5 is the only accepted variable. A value that is not a HomeVm throws
            // ClassCastException, and any other id returns false.
            case 5:
                setVm((HomeVm) variable);
                return true;
            default:
        }
        return false;
    }

    /**
     * Example: setVm sets 0x8, which hits masks 0x19, 0x1a and 0x1c but not 0x10. So the three
     * values rebind while the listeners stay as they were. Null is accepted and leaves the level
     * colour at white, the avatar at 0 and the name null.
     */
    public void setVm(@Nullable HomeVm Vm) {
        this.homeVm = Vm;
        synchronized(this) {
            // A new vm makes all three observed values rebind.
            mDirtyFlags |= 0x8L;
        }
        // 5 is the same id that setVariable accepts.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers here differ from the handlers' bit values; each handler sets its own bit.
        switch (localFieldId) {
            case 0 :
                return onChangeVmLevelState((ObservableInt) object, fieldId);
            case 1 :
                return onChangeVmAvatarId((ObservableInt) object, fieldId);
            case 2 :
                return onChangeVmName((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Example: an avatarId change sets 0x2, which only mask 0x1a contains, so just the menu image
     * is rebound.
     */
    public final boolean onChangeVmAvatarId(ObservableInt VmAvatarId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * A name change sets 0x4, which is only in mask 0x1c, so only nameText is rebound.
     */
    public final boolean onChangeVmName(ObservableField<String> VmName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * A level change sets 0x1, which is only in mask 0x19, so only the level text colour is
     * reapplied.
     */
    public final boolean onChangeVmLevelState(ObservableInt VmLevelState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        // Read once, so the whole pass works from one vm.
        HomeVm vm = homeVm;
        int vmAvatarIdGet = 0;
        String vmLevelTextColor;
        String VmNameGet;

        // 0x1f covers every input bit. Masks 0x19 (level), 0x1a (avatar) and 0x1c (name) each also
        // include the vm and full-rebind bits.
        if ((dirtyFlags & 0x1fL) != 0) {
            long levelStateFlags = dirtyFlags & 0x19L;
            if (levelStateFlags != 0) {
                ObservableInt vmLevelState = null;
                if (vm != null) {
                    vmLevelState = vm.getLevelState();
                }
                // Slot 0 now watches the current vm's levelState, or nothing when it is null, so
                // changes on a previous vm's field no longer reach this binding.
                updateRegistration(0, vmLevelState);
                // A missing vm or levelState counts as 0.
                boolean levelStateIsZero = (vmLevelState != null ? vmLevelState.get() : 0) == 0;
                if (levelStateFlags != 0) {
                    dirtyFlags |= levelStateIsZero ? 0x100L : 0x80L;
                }
                // Example: levelState 0 gives "#FFFFFF"; any other value, such as 3, gives
                // "#A6A6A6".
                vmLevelTextColor = levelStateIsZero ? "#FFFFFF" : "#A6A6A6";
            } else {
                vmLevelTextColor = null;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                ObservableInt vmAvatarId = null;
                if (vm != null) {
                    vmAvatarId = vm.getAvatarId();
                }
                // Slot 1 must match case 1 in onFieldChange, which sends avatar changes to
                // onChangeVmAvatarId.
                updateRegistration(1, vmAvatarId);
                if (vmAvatarId != null) {
                    vmAvatarIdGet = vmAvatarId.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                ObservableField<String> vmName = null;
                if (vm != null) {
                    vmName = vm.getBabyName();
                }
                // Slot 2 matches case 2 in onFieldChange; null drops any earlier watch on a name
                // field.
                updateRegistration(2, vmName);
                if (vmName != null) {
                    VmNameGet = vmName.get();
                } else {
                    VmNameGet = null;
                }
            } else {
                VmNameGet = null;
            }
        } else {
            vmLevelTextColor = null;
            VmNameGet = null;
        }
        long staticFlags = dirtyFlags & 0x10L;
        if (staticFlags != 0) {
            dirtyFlags |= 0x20L;
        }

        if ((dirtyFlags & 0x1aL) != 0) {
            // The avatar id is 0 when the vm or its avatarId is null.
            BindingAdapters.setImageResource(this.menuImage, vmAvatarIdGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The listeners and the GONE debug view never change, so they are set only on a full
            // rebind.
            this.bannerLayout.setOnClickListener(mCallback19);
            this.tabLayout.setOnClickListener(mCallback20);
            this.mboundView6.setVisibility(View.GONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // A null name, from a missing vm or an unset field, is passed to the text adapter as
            // is.
            TextViewBindingAdapter.setText(this.nameText, VmNameGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Whenever mask 0x19 hits, the colour was computed above, so it is one of the two
            // colour strings and never the null default.
            BindingAdapters.setTextColor(this.levelText, vmLevelTextColor);
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        // position is the id given to ClickListener in the constructor; any other id does nothing.
        switch(position) {
            case 2: {
                HomeVm vm_1 = homeVm;
                if (vm_1 != null) {
                    // A tab click before setVm is ignored.
                    vm_1.showPayDialog();
                }
                break;
            }
            // A banner click opens the parent center; before setVm it is ignored.
            case 1: {
                HomeVm vm = homeVm;
                if (vm != null) {
                    vm.openParentCenter();
                }
                break;
            }
        }
    }
    // Pending rebind bits; all bits set means everything is dirty.
    public long mDirtyFlags = 0xffffffffffffffffL;
}
