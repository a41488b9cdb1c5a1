/*
 * Payment dialog that lets the user pick one product and order it. initView fetches the
 * activity-scoped pay view model and then calls setup, which shows the first product's
 * introduction, fills a horizontal product list and wires the buttons. Each selection from the
 * adapter updates selectedIndex and the introduction; Pay commits the order for that product and
 * closes the dialog.
 */
package app.pay.ui;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.lifecycle.ViewModelProvider;

import com.syvelio.treector.R;
import com.syvelio.treector.business.pay.data.OrderPayProductBean;
import com.syvelio.treector.business.pay.vm.PayVm;

import app.dialog.BaseDialog;
import app.pay.product.ProductAdapter;
import app.databinding.DialogPayBinding;

import java.util.List;

public class PayDialog extends BaseDialog<DialogPayBinding> {
    public final List<OrderPayProductBean> products;
    /**
     * Starts at 0 like the adapter's selected position, so the introduction shown and the
     * highlighted row agree before any tap.
     */
    public int selectedIndex = 0;
    public PayVm payVm;
    public PayDialog(Context context, List<OrderPayProductBean> products) {
        super(context);
        this.products = products;
    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_pay;
    }

    @Override
    public void initView() {
        // Scoped to the host activity, so this dialog uses the same PayVm instance as anything
        // else that obtains it from that activity.
        payVm = new ViewModelProvider(getActivity()).get(PayVm.class);
        setup();
    }

    private void selectIndex(int index) {
        selectedIndex = index;
        getBinding().introductionText.setText(products.get(selectedIndex).introduction);
    }

    private void onPayClick(View view) {
        placeOrder(products.get(selectedIndex));
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    public final void setup() {

        // Reads the first product, so the list passed in must not be empty.
        getBinding().introductionText.setText(products.get(selectedIndex).introduction);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        getBinding().productList.setLayoutManager(layoutManager);

        ProductAdapter adapter = new ProductAdapter(getContext(), products);
        getBinding().productList.setAdapter(adapter);

        adapter.setOnItemSelectedListener(index -> selectIndex(index) );

        getBinding().payButton.setOnClickListener(view -> onPayClick(view) );
        getBinding().cancelButton.setOnClickListener(view -> onCancelClick(view) );
    }

    public void placeOrder(OrderPayProductBean product) {
        Toast.makeText(getContext(), "正在加载订单，请稍候", Toast.LENGTH_SHORT).show();
        payVm.commitOrder(product.productId);
        dismiss();
    }
}
