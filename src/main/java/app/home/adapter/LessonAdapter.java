/*
 * Shows one row per ClassListResponseBean, each row holding a horizontal RecyclerView driven by a
 * HomeAdapter. On bind, it builds a new list with an enable-type -1 model first, then that bean's
 * lessons. It either creates the row's inner adapter or refills the one a recycled row already
 * has. Inner clicks go up to one listener as the outer position plus the inner index.
 */
package app.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvelio.treector.R;
import com.syvelio.treector.business.home.HomeActivity;
import com.syvelio.treector.business.home.data.ClassListResponseBean;
import com.syvelio.treector.business.home.data.HomeItemModel;

import java.util.ArrayList;
import java.util.List;

public class LessonAdapter extends RecyclerView.Adapter<LessonAdapter.NestedViewHolder> {
    public List<ClassListResponseBean> items ;
    public final LayoutInflater inflater;
    public OnItemClickListener listener = null;
    public HomeActivity activity;

    public LessonAdapter(HomeActivity activity, List<ClassListResponseBean> items) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.items = items;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * position is the outer row. childPosition is the index inside that row's list, where 0 is the
     * header item added in onBindViewHolder, so lesson i arrives as i + 1.
     */
    public interface OnItemClickListener {
        void onItemClick(int position,int childPosition);
    }

    private void notifyItemClick(int position,int childPosition) {
        if (listener != null) {
            listener.onItemClick(position,childPosition);
        }
    }

    @Override
    public NestedViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // 创建嵌套的RecyclerView的ViewHolder
        View nestedContainer = inflater.inflate(R.layout.item_classlist_container, parent, false);
        return new NestedViewHolder(nestedContainer);
    }

    @Override
    public void onBindViewHolder(final NestedViewHolder holder, final int position) {
        // 绑定数据到嵌套的RecyclerView
        ClassListResponseBean item = items.get(position);
        List<HomeItemModel> list = new ArrayList<>();
        HomeItemModel item0 = new HomeItemModel();
        item0.setEnableType(-1);
        list.add(item0);
        // getLessonList must not return null, because ArrayList.addAll throws on null.
        list.addAll(item.getLessonList());

        // A recycled row keeps its inner adapter and that adapter's expandedStates, so positions
        // that animated in an earlier row do not animate again.
        HomeAdapter adapter = (HomeAdapter) holder.recyclerView.getAdapter();
        if (adapter == null) {
            // 如果没有适配器，则创建一个
            adapter = new HomeAdapter(activity, list);
            holder.recyclerView.setAdapter(adapter);
        } else {
            // 如果有适配器，则刷新数据
            adapter.replaceItems(list);
        }
        // Reset on every bind so the captured position matches the row now shown; this replaces
        // the previous listener.
        adapter.setOnItemClickListener(new HomeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int childPosition) {
                notifyItemClick(position, childPosition);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class NestedViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView recyclerView;

        public NestedViewHolder(View itemView) {
            super(itemView);
            // home_child_list must exist in item_classlist_container, since the layout manager is
            // set on it straight away.
            recyclerView = itemView.findViewById(R.id.home_child_list);

            // 设置嵌套RecyclerView的布局管理器
            LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);  // 设置横向滚动
            recyclerView.setLayoutManager(layoutManager);
        }
    }

}
