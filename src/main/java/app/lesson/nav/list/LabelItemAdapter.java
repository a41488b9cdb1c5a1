/*
 * Binds each label item row to one layout, giving every row its own item together with the same
 * list view model.
 */
package app.lesson.nav.list;

import androidx.databinding.ViewDataBinding;

import com.syvelio.treector.R;
import com.syvelio.treector.business.lesson.data.LabelItemBean;
import com.syvelio.treector.business.lesson.vm.LessonListVm;

import app.adapter.BaseBindingAdapter;

public class LabelItemAdapter extends BaseBindingAdapter<LabelItemBean> {

    /**
     * One instance is shared by every row; it is set once in the constructor and never replaced.
     */
    public final LessonListVm viewModel;

    public LabelItemAdapter(LessonListVm viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_class_detail_adapter;
    }

    @Override
    public void bindItem(ViewDataBinding binding, LabelItemBean item, int position) {
        // The numeric ids 3 and 2 must match the variables of item_class_detail_adapter's binding.
        binding.setVariable(3, item);
        binding.setVariable(2, viewModel);
    }
}
