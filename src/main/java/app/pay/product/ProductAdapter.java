/*
 * Shows purchasable products as a single-selection list: each row displays the name, the current
 * price and a struck-through original price, and the selected row gets a highlighted background.
 * The adapter keeps the selection itself in selectedPosition, starting at the first row; a tap
 * moves it, notifies the optional listener with the new position and redraws every row so the old
 * and new highlights swap.
 */
package app.pay.product;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvelio.treector.R;
import com.syvelio.treector.business.pay.data.OrderPayProductBean;

import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ProductViewHolder> {

    public Context context;
    public List<OrderPayProductBean> products;
    /**
     * Starts at 0 so the first product is highlighted before any tap, matching the starting index
     * PayDialog uses for its introduction text.
     */
    public int selectedPosition = 0;
    public ProductAdapter.OnItemSelectedListener listener;

    public ProductAdapter(Context context, List<OrderPayProductBean> products) {
        this.context = context;
        this.products = products;
    }

    @Override
    public ProductAdapter.ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
            .inflate(R.layout.order_pay_product_item, parent, false);
        return new ProductAdapter.ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProductAdapter.ProductViewHolder holder, int position) {
        OrderPayProductBean product = products.get(position);

        holder.nameText.setText(product.productName);

        // 当前价格
        holder.priceText.setText("¥ " + product.currentPrice);

        // 原价（划线）
        if (!TextUtils.isEmpty(product.costPrice)) {
            holder.originalPriceText.setText("原价 ¥" + product.costPrice);
        } else {
            // Cleared explicitly because row views are recycled; otherwise a product without a
            // cost price would show the previous row's original price.
            holder.originalPriceText.setText("");
        }
        // setFlags replaces the whole flag set, so anti-aliasing is listed again next to
        // strike-through.
        holder.originalPriceText.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);

        // 背景切换
        holder.itemView.setBackgroundResource(
                selectedPosition == position ? R.drawable.bg_panel_button : R.drawable.bg_listview_color);

        // 点击事件
        holder.itemView.setOnClickListener(v -> onItemClick(position, v));
    }

    private void onItemClick(int position, View view) {
        selectedPosition = position;

        if (listener != null) {
            listener.onSelected(position);  // 通知 Dialog：用户选择的是哪个位置
        }

        // Example: tapping the third row sets 2 and the listener receives 2; after this full
        // refresh only that row uses bg_panel_button.
        notifyDataSetChanged();     // 刷新整个列表
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    /** 回调接口：Dialog 监听位置选择事件 */
    public interface OnItemSelectedListener {
        void onSelected(int position);
    }

    public void setOnItemSelectedListener(ProductAdapter.OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public class ProductViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText, priceText, originalPriceText;

        public ProductViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.item_pay_name);
            priceText = itemView.findViewById(R.id.item_pay_amount);
            originalPriceText = itemView.findViewById(R.id.item_pay_original);
        }
    }
}
