/*
 * Lets a layout bind a list, its adapter and a start position onto a RecyclerView in one
 * expression.
 */
package app.binding;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BaseBindingAdapter;

import java.util.List;

/**
 * Binding adapters for RecyclerView lists.
 */
public final class RecyclerViewBindings {

    private RecyclerViewBindings() {
    }

    /**
     * Shows items through adapter. A binding calls this again whenever its list changes, so each
     * call hands the current list to the adapter. When the adapter is new to the view, the list
     * starts at item position.
     */
    @BindingAdapter({"items", "adapter", "position"})
    public static <T> void bindItems(RecyclerView view, List<T> items, BaseBindingAdapter<T> adapter, int position) {
        // Identity check: the same adapter instance skips setAdapter and the scroll, so rebinding
        // a changed list keeps the current scroll position.
        if (view.getAdapter() != adapter) {
            view.setAdapter(adapter);
            view.scrollToPosition(position);
        }
        // A null adapter has still replaced the old one above, so the view is left with no adapter
        // and items goes nowhere.
        if (adapter != null) {
            adapter.setItems(items);
        }
    }
}
