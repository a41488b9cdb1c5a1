/*
 * Binds StartVm2's launchEvent to the loading bar and the root container3, in a layout that has no
 * other bound views. State changes only set dirtyFlags bits and request a rebind. executeBindings
 * reads launchEvent under the 0x7 mask, feeds it to the loading bar and shows container3 only
 * while it is true. On a rebind-all pass it also hands mCallback5 to the bar as its complete
 * listener. That runnable is built with this binding as its callback, and onPositionRun calls
 * vm.checkLogin once a vm is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Same vm wiring as ActivityLoadingBindingImpl, but only the loading bar and the root container3 are bound
 * views.
 */
public class ActivityLoadingBindingSw600dpImpl extends ActivityLoadingBinding implements app.ui.listener.PositionRunnable.PositionCallback  {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = null;
  /**
   * Built once with id 1, with this binding as its PositionCallback. It reaches the loading bar
   * only when 0x4 is set.
   */
  public final Runnable mCallback5;
  public final androidx.constraintlayout.widget.ConstraintLayout container3;

  public ActivityLoadingBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // No views are found by id alone, so sViewsWithIds is null and the two slots are the root and
    // the loading bar.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public ActivityLoadingBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The inherited container, logoImage, titleText and subtitleText fields stay null in this
    // layout.
    super(bindingComponent, root, 1
      , null
      , (com.syvelio.treector.views.LoadingBar) bindings[1]
      , null
      , null
      , null
      );
    // loadingBar was assigned from slot 1 by the super constructor, so it is non-null by this
    // point.
    this.loadingBar.setTag(null);
    this.container3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.container3.setTag(null);
    setRootTag(root);
    mCallback5 = new app.ui.listener.PositionRunnable(this, 1);
    // Replaces the initial all-ones flags with 0x4 and requests the first pass. It comes last,
    // after mCallback5 exists.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Variable id 18 must equal the id passed to notifyPropertyChanged in setVm.
    if (18 == variableId) {
      setVm((com.syvelio.treector.business.start.vm.StartVm2) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void invalidateAll() {
    synchronized(this) {
        // 0x4 sits inside both the 0x7 mask and the listener mask, so a full rebind repeats every
        // step.
        dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the launchEvent observable that executeBindings registers. Any other slot
        // reports no change.
        return onChangeEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeEnabled(androidx.databinding.ObservableBoolean Enabled, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        // 0x1 lies inside 0x7, so the next pass re-reads launchEvent and updates the bar and
        // container3.
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  public void setVm(com.syvelio.treector.business.start.vm.StartVm2 Vm) {
    this.vm = Vm;
    synchronized(this) {
      // Also in the 0x7 mask. With a null vm, the next pass turns loading off and hides
      // container3.
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(18);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    int vmLaunchEventViewVISIBLEViewGONE = 0;
    androidx.databinding.ObservableBoolean vmLaunchEvent = null;
    boolean vmLaunchEvent1 = false;

    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    // The field is read once, so every step of this pass sees one view model.
    com.syvelio.treector.business.start.vm.StartVm2 vm = this.vm;
    // 0x7 is launchEvent (0x1), vm (0x2) and rebind all (0x4).
    if ((dirtyFlags & 0x7L) != 0) {


        if ((dirtyFlags & 0x7L) != 0) {
                if (vm != null) {
                    // read vm.launchEvent
                    vmLaunchEvent = vm.getLaunchEvent();
                }
            // Moves the slot 0 listener to the current launchEvent. Null only drops the old
            // registration.
            updateRegistration(0, vmLaunchEvent);


            // A missing vm or launchEvent leaves the flag false, so loading stays off and
            // container3 is GONE.
            if (vmLaunchEvent != null) {
                // read vm.launchEvent.get()
                vmLaunchEvent1 = vmLaunchEvent.get();
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(vmLaunchEvent1) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read vm.launchEvent.get() ? View.VISIBLE : View.GONE
                vmLaunchEventViewVISIBLEViewGONE = ((vmLaunchEvent1) ? (View.VISIBLE) : (View.GONE));
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {
        // On the first pass, start loading is applied before the complete listener is attached.
        // ActivityLoadingBindingImpl does these in the reverse order.
        com.syvelio.treector.views.LoadingBar.bindStartLoading(this.loadingBar, vmLaunchEvent1);
        this.container3.setVisibility(vmLaunchEventViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x4L) != 0) {
        // Runs only when 0x4 is set. setVm and launchEvent changes leave the attached listener as
        // it is.
        com.syvelio.treector.views.LoadingBar.bindCompleteListener(this.loadingBar, mCallback5);
    }
  }
  @Override
  public final void onPositionRun(int position) {
    // vm != null
    boolean vmJavaLangObjectNull = false;
    // Read at run time, so a view model set after construction is used.
    com.syvelio.treector.business.start.vm.StartVm2 vm = this.vm;



    vmJavaLangObjectNull = (vm) != (null);
    if (vmJavaLangObjectNull) {


        // The position is ignored, and nothing happens until a vm is set.
        vm.checkLogin();
    }
  }
  // dirty flag
  public  long dirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): vm.launchEvent
        flag 1 (0x2L): vm
        flag 2 (0x4L): rebind all
        flag 3 (0x8L): vm.launchEvent.get() ? View.VISIBLE : View.GONE
        flag 4 (0x10L): vm.launchEvent.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
