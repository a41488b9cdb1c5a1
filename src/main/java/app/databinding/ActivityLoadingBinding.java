/*
 * Holds the loading screen views and the StartVm2 field that both generated layout variants share.
 * Each subclass builds the views from its bindings array and fills vm through setVm.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.syvelio.treector.business.start.vm.StartVm2;
import com.syvelio.treector.views.LoadingBar;

/**
 * Base shared by ActivityLoadingBindingImpl and ActivityLoadingBindingSw600dpImpl. The lite variant passes null for
 * container, logoImage, titleText and subtitleText, so only loadingBar gets a view in both.
 */
public abstract class ActivityLoadingBinding extends ViewDataBinding {
  /**
   * ActivityLoadingBindingImpl fills this from slot 5, the loading_bar_ll view.
   * ActivityLoadingBindingSw600dpImpl passes null.
   */
  public final LinearLayout container;

  public final LoadingBar loadingBar;

  public final ImageView logoImage;

  public final TextView titleText;

  public final TextView subtitleText;

  /**
   * The subclasses' setVm is the only place that also flags the change and requests a rebind.
   * Writing the field directly skips both steps.
   */
  public StartVm2 vm;

  public ActivityLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, LoadingBar loadingBar, ImageView logoImage, TextView titleText,
      TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.loadingBar = loadingBar;
    this.logoImage = logoImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
