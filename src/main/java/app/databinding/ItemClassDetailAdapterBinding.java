/*
 * Declares the base binding for a class detail row. The ClassDetailRelativeLayout root is fixed at
 * construction and passed up with the local field count, and the subclass's setters fill the item
 * and view-model fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.syvelio.treector.business.lesson.data.LabelItemBean;
import com.syvelio.treector.business.lesson.vm.LessonListVm;
import com.syvelio.treector.views.ClassDetailRelativeLayout;

/**
 * Holds the class detail layout, fixed at construction. labelItem and viewModel start null and are
 * set later through their fields.
 */
public abstract class ItemClassDetailAdapterBinding extends ViewDataBinding {
    public final ClassDetailRelativeLayout classDetailLayout;
    public LabelItemBean labelItem;
    public LessonListVm viewModel;

    /**
     * localFieldCount is the number of observable slots. The Impl subclass passes 0.
     */
    public ItemClassDetailAdapterBinding(Object obj, View view, int localFieldCount, ClassDetailRelativeLayout classDetailRelativeLayout) {
        super(obj, view, localFieldCount);
        this.classDetailLayout = classDetailRelativeLayout;
    }

}
