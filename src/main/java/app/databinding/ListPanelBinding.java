package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base holding the four views of the list panel. It has no variables, and CourseListBinding passes
 * 0 local field slots.
 */
public abstract class ListPanelBinding extends ViewDataBinding {
  public final ImageView imageView;

  public final Button button;

  public final TextView titleText;

  public final RecyclerView recyclerView;

  public ListPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, Button button, TextView titleText, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.button = button;
    this.titleText = titleText;
    this.recyclerView = recyclerView;
  }
}
