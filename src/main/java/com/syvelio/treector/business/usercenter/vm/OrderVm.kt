/*
 * Loads the logged-in user's orders for statusTab 4 and keeps them in an ObservableArrayList,
 * which itemBinding renders as item_order rows. requestOrderList builds the request from UserCache
 * and runs it through flowStringRequest. It then parses the raw string with Gson. On status 0 it
 * replaces the list contents; otherwise it shows the server message.
 */
package com.syvelio.treector.business.usercenter.vm

import androidx.databinding.ViewDataBinding
import app.adapter.BaseBindingAdapter
import app.api.collectFlow
import app.api.flowStringRequest
import app.util.ToastUtils
import app.util.cache.UserCache
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.viewModelScope
import com.telvavio.lib_common.base.BaseViewModel
import com.syvelio.treector.R
import com.syvelio.treector.business.usercenter.data.OrderItemModel
import com.syvelio.treector.business.usercenter.data.OrderListRequest
import com.syvelio.treector.business.usercenter.data.OrderListResponse
import com.google.gson.Gson
import kotlinx.coroutines.launch

class OrderVm : BaseViewModel() {

    val orderList = ObservableArrayList<OrderItemModel>()

    val itemBinding = object : BaseBindingAdapter<OrderItemModel>() {
        // Every position uses the same row layout.
        override fun getLayoutId(position: Int)= R.layout.item_order

        // If dataBinding is null, the row is left unbound.
        override fun bindItem(dataBinding: ViewDataBinding?, model: OrderItemModel, position: Int) {
            // 14 为列表项的数据绑定变量 id
            dataBinding?.setVariable(14, model)
        }
    }

    /**
     * Each call replaces the whole list, and no paging state is kept.
     */
    fun requestOrderList() {
        val model = OrderListRequest().also {
            // The user id and token are read at call time, so they follow the current login.
            it.userId = UserCache.instance.loginInfo.userId
            it.token = UserCache.instance.loginInfo.userToken
            it.statusTab = 4
        }
        viewModelScope.launch {
            flowStringRequest {
                getOrderList(model.getRequestBody())
            }.collectFlow {
                // Malformed JSON and any other failure while handling the response end in a
                // generic toast, and the old list stays.
                try {
                    val response = Gson().fromJson(it, OrderListResponse::class.java)
                    // Only status 0 counts as success. Any other status shows the server message
                    // and keeps the previous orders.
                    if (response.status == 0) {
                        val list = response.orderList
                        // An empty or missing list clears the previous orders.
                        orderList.clear()
                        // For example, status 0 with a null orderList clears the list and adds
                        // nothing.
                        if (!list.isNullOrEmpty()) {
                            orderList.addAll(response.orderList!!)
                        }
                    } else {
                        ToastUtils.showShort(response.message)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    ToastUtils.showShort("请求失败")
                }
            }
        }
    }
}
