/*
 * RecyclerView adapter over a list of choice items owned by the caller. Each bind loads the item's
 * image and shows or hides the selection overlay from the item's chosen flag. Taps go through
 * onItemClick, which drops chosen items and rows being removed before calling the one listener. To
 * mark a choice, the caller replaces the item with updateItem, which rebinds just that row so the
 * overlay appears there.
 */
package app.view.callback.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvelio.treector.R;
import com.syvelio.treector.business.lesson.data.ShowItemListItem;
import com.syvelio.treector.views.ActionSelectView;

import app.util.ImageLoader;

import java.util.List;

/**
 * The choices of the choose game (layout item_show_item): each row shows its item's picture,
 * and a chosen item also shows the stars and the tick of ActionSelectView over it.
 */
public class ShowItemAdapter extends RecyclerView.Adapter<ShowItemAdapter.ShowItemViewHolder> {

    public final Context context;
    /**
     * The caller's list itself, not a copy: updateItem writes into it, and changes made from
     * outside need refresh before they show.
     */
    public final List<ShowItemListItem> items;
    public OnItemClickListener listener;

    public ShowItemAdapter(Context context, List<ShowItemListItem> items) {
        this.context = context;
        this.items = items;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Redraws every row.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * Puts item at position and redraws that row only.
     */
    public void updateItem(int position, ShowItemListItem item) {
        // position must lie inside the list, or set throws IndexOutOfBoundsException.
        items.set(position, item);
        notifyItemChanged(position);
    }

    @Override
    public ShowItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_show_item, parent, false);
        return new ShowItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ShowItemViewHolder holder, int position) {
        ShowItemListItem item = items.get(position);
        ImageLoader.getInstance().loadImage(context, item.getImg(), holder.imageView);
        // Becoming visible starts the select view's fade-in and star animation.
        holder.selectView.setVisibility(item.isChoose() ? View.VISIBLE : View.GONE);
        // The position is read when the tap happens, not at bind time, so it stays correct after
        // rows above it are inserted or removed.
        holder.itemView.setOnClickListener(v -> onItemClick(item, holder.getBindingAdapterPosition()));
    }

    /**
     * A chosen item is done with: tapping it again reports nothing.
     */
    private void onItemClick(ShowItemListItem item, int position) {
        // NO_POSITION means the row is being removed or has not been laid out again yet, so the
        // tap has no item to report.
        if (item.isChoose() || position == RecyclerView.NO_POSITION) {
            return;
        }
        if (listener != null) {
            listener.onItemClick(item, position);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnItemClickListener {
        void onItemClick(ShowItemListItem item, int position);
    }

    public static class ShowItemViewHolder extends RecyclerView.ViewHolder {

        public final ImageView imageView;
        public final ActionSelectView selectView;

        public ShowItemViewHolder(View itemView) {
            super(itemView);
            // Both views are looked up once per holder, not on every bind.
            imageView = itemView.findViewById(R.id.item_choose_img);
            selectView = itemView.findViewById(R.id.item_choose_select);
        }
    }
}
