/*
 * Holds the views that every learn report layout variant shares, plus the view model field. The
 * generated subclass fills the views from its bindings array, writes vm through setVm and reads it
 * during each binding pass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.syvelio.treector.business.lesson.vm.LearnReportVm;

/**
 * Base for the learn report layout: holds the three views every variant shares plus the view
 * model, which ActivityLearnReportBindingImpl writes through setVm.
 */
public abstract class ActivityLearnReportBinding extends ViewDataBinding {
  public final ImageView backgroundImage;

  public final ConstraintLayout contentLayout;

  public final LinearLayout toolbarLayout;

  /**
   * This field is public and not final. Writing it directly skips the dirty bit and rebind request
   * that setVm adds, and executeBindings reads it only once per pass.
   */
  public LearnReportVm vm;

  public ActivityLearnReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backgroundImage, ConstraintLayout contentLayout, LinearLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.contentLayout = contentLayout;
    this.toolbarLayout = toolbarLayout;
  }
}
