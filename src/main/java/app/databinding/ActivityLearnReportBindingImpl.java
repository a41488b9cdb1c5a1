/*
 * Keeps the learn report screen in step with its view model. setVm, invalidateAll and observable
 * callbacks only set bits in dirtyFlags and ask for a rebind, and executeBindings later turns
 * those bits into view updates. The view model's titleText, beforeScoreList, scoreList and
 * contentText are each registered in one observer slot, 0 to 3, and onFieldChange maps a slot back
 * to its bit. executeBindings copies and clears the flags, re-reads only the groups whose mask
 * matches, moves their registrations to the current view model, then writes the two texts and the
 * radar chart. A tap on arrowImage comes back through onItemClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.telvavio.lib_common.view.CircleRadarView;

import app.common.lib.bean.RadarEntry;
import com.syvelio.treector.R;

/**
 * Binds LearnReportVm to a title, a value text, a radar chart and a clickable arrow. Each
 * observable read from the vm has its own dirty bit.
 */
public class ActivityLearnReportBindingImpl extends ActivityLearnReportBinding implements app.ui.listener.ClickListener.ClickCallback  {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Gives slots to views that are found by id alone. show_ll lands at 5 and indicator_iv at 6, and
   * the constructor passes them to the base as toolbarLayout and backgroundImage.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.show_ll, 5);
    sViewsWithIds.put(R.id.indicator_iv, 6);
  }

  /**
   * Created once in the constructor with id 1. It is attached to arrowImage only on a rebind-all
   * pass.
   */
  public final View.OnClickListener mCallback0;
  public final android.widget.TextView titleText;
  public final android.widget.TextView valueText;
  public final CircleRadarView radarView;
  public final android.widget.ImageView arrowImage;

  public ActivityLearnReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Seven slots: indices 0 to 4 are the views taken from bindings, and 5 and 6 are filled
    // through sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public ActivityLearnReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 4 is the number of observed local fields. It must cover slots 0 to 3, which
    // updateRegistration and onFieldChange use.
    super(bindingComponent, root, 4
      , (android.widget.ImageView) bindings[6]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (android.widget.LinearLayout) bindings[5]
      );
    this.titleText = (android.widget.TextView) bindings[1];
    // Each bound view has its tag cleared once it has been taken out of the bindings array.
    this.titleText.setTag(null);
    this.valueText = (android.widget.TextView) bindings[2];
    this.valueText.setTag(null);
    this.radarView = (com.telvavio.lib_common.view.CircleRadarView) bindings[3];
    this.radarView.setTag(null);
    this.arrowImage = (android.widget.ImageView) bindings[4];
    this.arrowImage.setTag(null);
    this.contentLayout.setTag(null);
    setRootTag(root);
    // Callback id 1. onItemClick ignores both its arguments.
    mCallback0 = new app.ui.listener.ClickListener(this, 1);
    // Comes after every field is assigned, because the pass it requests reads mCallback0 and the
    // view fields.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads the flags under the same lock the setters use. Any set bit counts as pending,
    // including the initial all-ones value from the field initializer.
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
    // Variable id 7 must equal the id passed to notifyPropertyChanged in setVm. Any other id is
    // reported as not set.
    if (7 == variableId) {
      // A value of the wrong type throws ClassCastException at this cast. Null passes the cast and
      // clears the view model.
      setVm((com.syvelio.treector.business.lesson.vm.LearnReportVm) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void invalidateAll() {
    synchronized(this) {
        // 0x20 is the rebind-all bit, so the first executeBindings pass sets every view and
        // attaches the click listener.
        dirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is titleText, 1 is beforeScoreList, 2 is scoreList and 3 is contentText, matching the
    // updateRegistration calls in executeBindings. An unknown slot reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeTitle((androidx.databinding.ObservableField<String>) object, fieldId);
      case 1 :
        return onChangeRadarData((androidx.databinding.ObservableList<RadarEntry>) object, fieldId);
      case 2 :
        return onChangeRadarScores((androidx.databinding.ObservableList<RadarEntry>) object, fieldId);
      case 3 :
        return onChangeSubtitle((androidx.databinding.ObservableField<String>) object, fieldId);
    }
    return false;
  }
  /**
   * Each onChange handler marks its bit only for fieldId 0. Other field ids return false and leave
   * the flags untouched.
   */
  public final boolean onChangeTitle(androidx.databinding.ObservableField<String> Title, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeRadarData(androidx.databinding.ObservableList<RadarEntry> RadarData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeRadarScores(androidx.databinding.ObservableList<RadarEntry> RadarScores, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeSubtitle(androidx.databinding.ObservableField<String> Subtitle, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  public void setVm(com.syvelio.treector.business.lesson.vm.LearnReportVm Vm) {
    this.vm = Vm;
    synchronized(this) {
      // 0x10 is part of every mask in executeBindings, so a new vm, or null, rereads all three
      // groups.
      dirtyFlags |= 0x10L;
    }
    // Tells listeners on this binding that variable 7 changed. requestRebind asks for a later
    // executeBindings pass rather than binding here.
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    String titleTextGet = null;
    String valueTextGet = null;
    androidx.databinding.ObservableList<RadarEntry> vmBeforeScoreList = null;
    androidx.databinding.ObservableList<RadarEntry> vmScoreList = null;
    androidx.databinding.ObservableField<String> vmTitleText = null;
    androidx.databinding.ObservableField<String> vmContentText = null;

    synchronized(this) {
        // The flags are copied and cleared under the lock. A change that arrives during binding
        // sets a fresh bit for the next pass instead of being lost.
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    // The field is read once into a local, so every group in this pass uses the same view model
    // even if setVm runs in the meantime.
    com.syvelio.treector.business.lesson.vm.LearnReportVm vm = this.vm;
    // 0x3f is the union of all six bits. Example: a scoreList change leaves 0x4, which matches
    // 0x36 but not 0x31 or 0x38, so only the two lists are re-read and only the radar chart is
    // redrawn.
    if ((dirtyFlags & 0x3fL) != 0) {


        // 0x31 is titleText (0x1), vm (0x10) and rebind all (0x20).
        if ((dirtyFlags & 0x31L) != 0) {
                if (vm != null) {
                    // read vm.titleText
                    vmTitleText = vm.getTitleText();
                }
            // Called even when vm is null, so slot 0 then holds null. This index must match case 0
            // in onFieldChange.
            updateRegistration(0, vmTitleText);


            if (vmTitleText != null) {
                // read vm.titleText.get()
                titleTextGet = vmTitleText.get();
            }
        }
        // 0x36 covers beforeScoreList (0x2), scoreList (0x4), vm and rebind all. Both lists are
        // read together, so a change to either redraws the chart with both.
        if ((dirtyFlags & 0x36L) != 0) {

                if (vm != null) {
                    // read vm.beforeScoreList
                    vmBeforeScoreList = vm.getBeforeScoreList();
                    // read vm.scoreList
                    vmScoreList = vm.getScoreList();
                }
            // Passing a null list drops the slot's old listener. From here on, the current view
            // model's lists are the ones observed.
            updateRegistration(1, vmBeforeScoreList);
            updateRegistration(2, vmScoreList);
        }
        // 0x38 is contentText (0x8), vm and rebind all.
        if ((dirtyFlags & 0x38L) != 0) {

                if (vm != null) {
                    // read vm.contentText
                    vmContentText = vm.getContentText();
                }
            // Slot 3 follows contentText, so later edits to it set 0x8 through onChangeSubtitle.
            updateRegistration(3, vmContentText);


            if (vmContentText != null) {
                // read vm.contentText.get()
                valueTextGet = vmContentText.get();
            }
        }
    }
    if ((dirtyFlags & 0x31L) != 0) {
        // A null title reaches setText whenever the vm or its titleText is null, so the view is
        // not left showing an old value.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleTextGet);
    }
    if ((dirtyFlags & 0x38L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, valueTextGet);
    }
    if ((dirtyFlags & 0x36L) != 0) {
        // The score list goes first and the before list second. With no vm, both are null.
        CircleRadarView.updateData(this.radarView, vmScoreList, vmBeforeScoreList);
    }
    // Only a rebind-all pass attaches the listener, not a vm or field change.
    if ((dirtyFlags & 0x20L) != 0) {
        this.arrowImage.setOnClickListener(mCallback0);
    }
  }
  @Override
  public final void onItemClick(int position, View view) {
    // vm != null
    boolean vmJavaLangObjectNull = false;
    // The field is read at click time, so a view model set after binding is the one used.
    com.syvelio.treector.business.lesson.vm.LearnReportVm vm = this.vm;



    // A click made before a vm is set does nothing.
    vmJavaLangObjectNull = (vm) != (null);
    if (vmJavaLangObjectNull) {


        vm.triggerRefresh();
    }
  }
  // dirty flag
  public  long dirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): vm.titleText
        flag 1 (0x2L): vm.beforeScoreList
        flag 2 (0x4L): vm.scoreList
        flag 3 (0x8L): vm.contentText
        flag 4 (0x10L): vm
        flag 5 (0x20L): rebind all
    flag mapping end*/
}
