/*
 * RecyclerView adapter for HomeItemModel cards that picks a layout from each item's enable type:
 * -1 image, 0 lesson card, 1 button card, 2 text card. Lesson card clicks report the adapter
 * position to an OnItemClickListener. Button taps call openParentCenter on the HomeVm scoped to
 * the activity. A position-keyed map makes the rotate_icon animation run only on the first attach
 * of each position.
 */
package app.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.syvelio.treector.R;
import com.syvelio.treector.business.home.HomeActivity;
import com.syvelio.treector.business.home.data.HomeItemModel;
import com.syvelio.treector.business.home.vm.HomeVm;
import com.syvelio.treector.views.RatingStartBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This is the caller's own list object, so replaceItems changes the caller's list as well.
     */
    public List<HomeItemModel> items;
    public final LayoutInflater inflater;
    public OnItemClickListener listener = null;
    /**
     * Positions already animated. Nothing removes entries, so a position animates once for the
     * adapter's life, even after replaceItems.
     */
    public Map<Integer, Boolean> expandedStates = new HashMap<>();
    public final HomeVm homeVm;
    public HomeActivity activity;

    public HomeAdapter(HomeActivity activity, List<HomeItemModel> items) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        // With the activity as owner, every adapter built for the same activity receives the same
        // HomeVm.
        this.homeVm = new ViewModelProvider(this.activity).get(HomeVm.class);
        this.items = items;
    }

    public void replaceItems(List<HomeItemModel> newItems) {
        // When items is null nothing is copied and no refresh is sent. newItems must be a
        // different list from items, because clear would otherwise empty both before addAll runs.
        if (items != null) {
            items.clear();
            items.addAll(newItems);
            notifyDataSetChanged();
        }
    }
    // Constants for view types
    private static final int VIEW_TYPE_ITEM_BUTTON = 1;
    /**
     * These match enable types 1 and 2, while -1 and 0 appear as literals in onCreateViewHolder.
     */
    private static final int VIEW_TYPE_ITEM_TEXT= 2;

    @Override
    public int getItemViewType(int position) {
        // The enable type doubles as the view type, so each model must carry -1, 0, 1 or 2 to get
        // a holder.
        return items.get(position).getEnableType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any other view type.
        RecyclerView.ViewHolder viewHolder = null;

        if (-1 == viewType) {
            View view = inflater.inflate(R.layout.item_homeitem_image, parent, false);
            viewHolder = new ImageItemViewHolder(view);
        } else if (viewType == 0) {
            View view = inflater.inflate(R.layout.item_homeitem_container, parent, false);
            viewHolder = new LessonItemViewHolder(view);
        } else if (VIEW_TYPE_ITEM_BUTTON == viewType) {
            //家长中心
            View view = inflater.inflate(R.layout.item_homeitem_button, parent, false);
            viewHolder = new ButtonItemViewHolder(view);
        } else if (VIEW_TYPE_ITEM_TEXT == viewType) {
            View view = inflater.inflate(R.layout.item_homeitem_text, parent, false);
            viewHolder = new TextItemViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HomeItemModel item = items.get(position);

        // Image holders match no branch and keep what their layout inflates.
        if (holder instanceof LessonItemViewHolder) {
            LessonItemViewHolder itemHolder = (LessonItemViewHolder) holder;
            itemHolder.lessonName.setText(item.getLessonName());
            itemHolder.lessonTitle.setText(item.getLessonTitle());
            itemHolder.enableTime.setText(item.getEnableTime());
            itemHolder.progressBar.setProgress(item.getProgress());
            itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position this holder was bound with, not one looked up at click
                    // time.
                    notifyItemClick(position, v);
                }
            });

        } else if (holder instanceof ButtonItemViewHolder) {
            ButtonItemViewHolder itemHolder = (ButtonItemViewHolder) holder;
            itemHolder.lessonName.setText(item.getLessonName());
            // Button and text cards always pass -1 here rather than the item's progress.
            itemHolder.ratingBar.setProgress(-1);
            itemHolder.actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onParentCenterClick(v);
                }
            });


        } else if (holder instanceof TextItemViewHolder) {
            TextItemViewHolder itemHolder = (TextItemViewHolder) holder;
            itemHolder.enableTime.setText(item.getEnableTime());
            itemHolder.ratingBar.setProgress(-1);

        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Each holder looks up its views once when created, so binding only sets values.
     */
    public static class LessonItemViewHolder extends RecyclerView.ViewHolder {
        public TextView lessonName;
        public TextView lessonTitle;
        public TextView enableTime;
        public RatingStartBar progressBar;
        public FrameLayout container;

        public LessonItemViewHolder(View view) {
            super(view);
            lessonName = view.findViewById(R.id.item_home_card_name);
            lessonTitle = view.findViewById(R.id.item_home_card_title);
            progressBar =  view.findViewById(R.id.item_home_card_star);
            enableTime = view.findViewById(R.id.item_home_date);
            container = view.findViewById(R.id.item_home_card_frame);
        }
    }
    public static class ButtonItemViewHolder extends RecyclerView.ViewHolder {
        public TextView lessonName;
        public RatingStartBar ratingBar;
        public Button actionButton;

        public ButtonItemViewHolder(View view) {
            super(view);
            lessonName = view.findViewById(R.id.item_home_pay_title);
            ratingBar = view.findViewById(R.id.item_home_pay_star);
            actionButton = view.findViewById(R.id.item_home_pay);
        }
    }

    public static class ImageItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public RatingStartBar ratingBar;

        public ImageItemViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.item_home_child_header_image);
            ratingBar = view.findViewById(R.id.item_home_star);
        }
    }

    public static class TextItemViewHolder extends RecyclerView.ViewHolder {
        public TextView enableTime;
        public RatingStartBar ratingBar;

        public TextItemViewHolder(View view) {
            super(view);
            enableTime = view.findViewById(R.id.item_home_locked_title);
            ratingBar = view.findViewById(R.id.item_home_locked_star);
        }
    }

    @Override
    public void onViewAttachedToWindow(final RecyclerView.ViewHolder holder) {
        // While an update is pending this can be NO_POSITION (-1), and that key is then tracked
        // like any other.
        final int position = holder.getAdapterPosition();
        // On first attach, rotate_icon starts and the position is recorded. Scrolling back to that
        // position later clears the animation instead of replaying it.
        if (!expandedStates.containsKey(position)) {
            // Item is being displayed for the first time
            // Start the animation here
            Animation animation = AnimationUtils.loadAnimation(holder.itemView.getContext(), R.anim.rotate_icon);
            holder.itemView.startAnimation(animation);
            expandedStates.put(position, true);
        } else {
            // For already displayed items, clear the animation
            holder.itemView.clearAnimation();
        }
    }


    @Override
    public void onViewDetachedFromWindow(final RecyclerView.ViewHolder holder) {
        // Removes any running animation before the view is recycled for another position.
        holder.itemView.clearAnimation();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Only the adapter position is passed on, not the clicked view.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private void notifyItemClick(int position,View view) {
        if (listener != null) {
            listener.onItemClick(position);
        }
    }

    private void onParentCenterClick(View view) {
        if (homeVm != null) {
            homeVm.openParentCenter();
        }
    }
}
