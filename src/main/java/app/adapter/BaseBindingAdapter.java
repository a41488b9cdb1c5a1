/*
 * Turns a list of items into RecyclerView rows built from data-binding layouts. onCreateViewHolder
 * inflates the subclass's layout for a view type into a binding, the holder keeps that binding,
 * and onBindViewHolder hands the holder's binding and the item at that position to the subclass
 * before flushing it. The item list is the shared state: setItems replaces it, and getItemCount
 * and onBindViewHolder read it.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter whose rows are data-binding layouts. A subclass names the layout for a
 * view type and puts an item into its row's binding; the list is handed over through setItems.
 */
public abstract class BaseBindingAdapter<T> extends RecyclerView.Adapter<BaseBindingAdapter.BindingViewHolder> {

    public List<T> items = new ArrayList<>();

    /**
     * The row layout for a view type. Every row has view type 0 unless getItemViewType is
     * overridden.
     */
    public abstract int getLayoutId(int viewType);

    /**
     * Puts item into the row's binding, usually through setVariable.
     */
    public abstract void bindItem(ViewDataBinding binding, T item, int position);

    /**
     * Shows list from now on and redraws every row. The adapter keeps the list itself, so the
     * caller hands it in again after changing it.
     */
    public void setItems(List<T> list) {
        // Null becomes an empty list, so getItemCount and items.get never see null.
        items = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view itself.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), getLayoutId(viewType), parent, false);
        return new BindingViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        bindItem(holder.binding, items.get(position), position);
        // Binds at once, so a recycled row never shows the previous item for a frame.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class BindingViewHolder extends RecyclerView.ViewHolder {

        public final ViewDataBinding binding;

        public BindingViewHolder(ViewDataBinding binding) {
            // The holder's item view is the binding's root, so the binding and its row stay paired
            // through recycling.
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
