/*
 * Drives the loading screen from StartVm2's launchEvent flag. setVm, invalidateAll and changes to
 * the registered ObservableBoolean only set bits in dirtyFlags and ask for a rebind.
 * executeBindings then reads launchEvent once, starts or stops the loading bar with it and shows
 * container2 only while the flag is true. On a rebind-all pass the loading bar also receives
 * mCallback3 as its complete listener, and that runnable is built with this binding as its
 * callback, so it leads to onPositionRun and vm.checkLogin.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import com.syvelio.treector.R;

/**
 * Binds StartVm2 to the loading bar and to the visibility of container2. The runnable handed to
 * the loading bar calls vm.checkLogin.
 */
public class ActivityLoadingBindingImpl extends ActivityLoadingBinding implements app.ui.listener.PositionRunnable.PositionCallback  {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 2 to 5 hold views found by id alone. They are passed to the base as logoImage,
   * titleText, subtitleText and container.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.start_logo, 2);
    sViewsWithIds.put(R.id.start_title1, 3);
    sViewsWithIds.put(R.id.start_title2, 4);
    sViewsWithIds.put(R.id.loading_bar_ll, 5);
  }

  /**
   * Built once with id 1, with this binding as its PositionCallback. It is handed to the loading
   * bar only when 0x4 is set.
   */
  public final Runnable mCallback3;
  public final androidx.constraintlayout.widget.ConstraintLayout container2;

  public ActivityLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // There are 6 slots: 0 is container2, 1 is the loading bar, and 2 to 5 are the views listed in
    // sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public ActivityLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There is 1 observed local field, the launchEvent slot that executeBindings registers as 0.
    super(bindingComponent, root, 1
      , (android.widget.LinearLayout) bindings[5]
      , (com.syvelio.treector.views.LoadingBar) bindings[1]
      , (android.widget.ImageView) bindings[2]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[4]
      );
    this.loadingBar.setTag(null);
    this.container2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.container2.setTag(null);
    setRootTag(root);
    mCallback3 = new app.ui.listener.PositionRunnable(this, 1);
    // Replaces the field's initial all-ones value with 0x4, so the first pass both attaches the
    // listener and reads launchEvent.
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
        // 0x4 alone matches both the 0x7 mask and the listener mask, so a full rebind redoes every
        // step.
        dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 holds the launchEvent observable that executeBindings passes to
        // updateRegistration.
        return onChangeEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  /**
   * Bit 0x1 falls inside 0x7, so the next pass re-reads launchEvent and updates both the bar and
   * container2.
   */
  public final boolean onChangeEnabled(androidx.databinding.ObservableBoolean Enabled, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  public void setVm(com.syvelio.treector.business.start.vm.StartVm2 Vm) {
    this.vm = Vm;
    synchronized(this) {
      // 0x2 is in the 0x7 mask. A null vm therefore makes the next pass pass false to the bar and
      // set container2 to GONE.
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
    // The field is read once, so the whole pass works with one view model.
    com.syvelio.treector.business.start.vm.StartVm2 vm = this.vm;
    if ((dirtyFlags & 0x7L) != 0) {


        // 0x7 is launchEvent (0x1), vm (0x2) and rebind all (0x4).
        if ((dirtyFlags & 0x7L) != 0) {
                if (vm != null) {
                    // read vm.launchEvent
                    vmLaunchEvent = vm.getLaunchEvent();
                }
            // Moves the slot 0 listener to the current launchEvent, so its later changes reach
            // onChangeEnabled. Passing null only drops the old registration.
            updateRegistration(0, vmLaunchEvent);


            // With no vm or no launchEvent the flag stays false, so loading is not started and
            // container2 is GONE.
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
    if ((dirtyFlags & 0x4L) != 0) {
        // On a rebind-all pass the complete listener is attached before start loading is applied.
        com.syvelio.treector.views.LoadingBar.bindCompleteListener(this.loadingBar, mCallback3);
    }
    if ((dirtyFlags & 0x7L) != 0) {
        // Example: with launchEvent true the bar gets true and container2 becomes VISIBLE. A later
        // change to false sets 0x1, and the next pass passes false and GONE.
        com.syvelio.treector.views.LoadingBar.bindStartLoading(this.loadingBar, vmLaunchEvent1);
        this.container2.setVisibility(vmLaunchEventViewVISIBLEViewGONE);
    }
  }
  @Override
  public final void onPositionRun(int position) {
    // vm != null
    boolean vmJavaLangObjectNull = false;
    // The field is read when the runnable fires, not captured at construction, so a vm set later
    // is the one used.
    com.syvelio.treector.business.start.vm.StartVm2 vm = this.vm;



    vmJavaLangObjectNull = (vm) != (null);
    if (vmJavaLangObjectNull) {


        // Runs only when a vm is set. The position argument is ignored.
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
