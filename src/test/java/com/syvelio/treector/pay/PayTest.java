/*
 * Robolectric tests drive the pay flow against the shared test server from AppTestSupport. Each
 * test logs in through ApiLogin, opens Home or a bare host activity, and reaches a PayDialog. It
 * then reads the product rows, changes the selection and presses pay. The two private helpers read
 * one row of the product RecyclerView: its three texts joined by spaces, or the resource id its
 * background was created from. Both need that row's view holder to be laid out, or they throw.
 * Each waitUntil returns only once its condition holds, so the asserts after it can read state
 * that was set asynchronously.
 */
package com.syvelio.treector.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.syvelio.treector.AppTestSupport;
import com.syvelio.treector.R;
import com.syvelio.treector.business.home.HomeActivity;
import com.syvelio.treector.business.home.vm.HomeVm;
import com.syvelio.treector.business.login.data.login.LoginResponseBean;
import com.syvelio.treector.business.pay.data.OrderPayProductBean;
import com.syvelio.treector.login.ApiLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.pay.product.ProductAdapter;
import app.pay.ui.PayDialog;
import app.view.dialog.UpgradeDialog;
import stubs.server.StubServer;

/**
 * Every test runs with an available width of 1280dp and height of 800dp, so resources chosen by
 * size qualifiers match that screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp")
public class PayTest extends AppTestSupport {

    /** Job: Home's tab opens the product dialog, which lists the server's products; the chosen one is ordered; WeChat (not installed) refuses; the user stays unpaid. */
    @Test
    public void chosenProductIsOrderedAndPaymentEndsUnpaid() {
        // Each test uses its own phone number, so orders counted for this user on the shared
        // server come only from this test.
        LoginResponseBean login = ApiLogin.login(server, "13500000001");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeVm vm = activity.getViewModel();
        // For an unpaid user, Home sets the membership text and also opens an UpgradeDialog. Both
        // are awaited and the dialog dismissed, so the later latest-dialog checks can't land on
        // the upgrade prompt.
        waitUntil(() -> "您还未成为会员".equals(vm.getMembershipText().get()) && ShadowDialog.getLatestDialog() instanceof UpgradeDialog);
        ShadowDialog.getLatestDialog().dismiss();
        // Clicking the tab layout is what opens the PayDialog here.
        activity.getBinding().tabLayout.performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof PayDialog);
        PayDialog dialog = (PayDialog) ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.getBinding().productList;
        assertEquals("全部课程一年", dialog.getBinding().introductionText.getText().toString());
        // A row reads name, price and original price joined by spaces, and rows follow the
        // server's product order.
        assertEquals("年度会员 ¥ 399.00 原价 ¥599.00", row(list, 0));
        assertEquals("学习套装 ¥ 699.00 原价 ¥999.00", row(list, 1));
        // Position 0 starts selected and has the bg_panel_button background.
        assertEquals(R.drawable.bg_panel_button, background(list, 0));

        // After the click, the holder at position 1 is awaited again, because the adapter may
        // rebind rows when the selection changes.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitUntil(() -> list.findViewHolderForAdapterPosition(1) != null);
        // The selection swaps the two backgrounds, and the introduction text follows the selected
        // product.
        assertEquals(R.drawable.bg_panel_button, background(list, 1));
        assertEquals(R.drawable.bg_listview_color, background(list, 0));
        assertEquals("会员一年和教具一套", dialog.getBinding().introductionText.getText().toString());

        // Paying shows the loading toast and closes the dialog at once. By the time the
        // not-installed toast appears, the order for p2 is already stored on the server.
        dialog.getBinding().payButton.performClick();
        assertEquals("正在加载订单，请稍候", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        waitUntil(() -> "微信未安装".equals(ShadowToast.getTextOfLatestToast()));
        List<StubServer.Order> orders = server.ordersOf(login.getId());
        assertEquals(1, orders.size());
        assertEquals("p2 学习套装", orders.get(0).productId + " " + orders.get(0).productTitle);
        // vipType stays 0 because no payment completed.
        assertEquals(0, vm.getVipType().get());
    }

    /** An order the server refuses (status not 0) shows the server's message and goes no further. */
    @Test
    public void refusedOrderShowsTheServerMessage() {
        LoginResponseBean login = ApiLogin.login(server, "13500000002");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A product id the server doesn't know, built by hand, so the dialog can be shown from a
        // plain FragmentActivity without going through Home.
        OrderPayProductBean unknown = new OrderPayProductBean();
        unknown.productId = "p9";
        unknown.productName = "旧商品";
        unknown.currentPrice = "1.00";
        PayDialog dialog = new PayDialog(host, List.of(unknown));
        dialog.show();
        dialog.getBinding().payButton.performClick();
        // The server's refusal text comes back as a toast. No order is stored, and the payment
        // step never shows its toast.
        waitUntil(() -> "没有这个商品".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.ordersOf(login.getId()).isEmpty());
        assertFalse(ShadowToast.showedToast("微信未安装"));
    }

    /**
     * Joins the name, price and original price texts of the row at that position with single
     * spaces.
     */
    private static String row(RecyclerView list, int position) {
        ProductAdapter.ProductViewHolder h = (ProductAdapter.ProductViewHolder) list.findViewHolderForAdapterPosition(position);
        return h.nameText.getText() + " " + h.priceText.getText() + " " + h.originalPriceText.getText();
    }

    /**
     * getCreatedFromResId gives the resource id the drawable was inflated from, so it can be
     * compared with R.drawable constants.
     */
    private static int background(RecyclerView list, int position) {
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        return shadowOf(item.getBackground()).getCreatedFromResId();
    }
}
