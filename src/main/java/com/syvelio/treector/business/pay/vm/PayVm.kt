/*
 * Runs a WeChat in-app payment as a chain of three steps. commitOrder sends the product id with
 * the cached user's id and token, and on status 0 passes the returned payOrderNo to payOrder.
 * payOrder asks the server for payment parameters and on status 0 hands them to launchWeixinPay,
 * which fills a PayReq and sends it to the WeChat SDK. Network steps run in viewModelScope, so
 * they are cancelled when the view model is cleared.
 */
package com.syvelio.treector.business.pay.vm

import androidx.lifecycle.viewModelScope
import app.util.Logger
import app.util.ToastUtils
import app.api.collectFlow
import app.api.flowStringRequest
import app.util.cache.UserCache
import com.telvavio.lib_common.base.BaseViewModel
import com.google.gson.Gson
import com.syvelio.treector.TreectorApplication
import com.syvelio.treector.business.pay.data.OrderCommitRequest
import com.syvelio.treector.business.pay.data.OrderCommitResponse
import com.syvelio.treector.business.pay.data.OrderPayRequest
import com.syvelio.treector.business.pay.data.OrderPayResponse
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.launch

class PayVm : BaseViewModel() {

    /**
     * Every signing field comes from the server's payInfo; only packageValue is set locally.
     */
    fun launchWeixinPay(bean: OrderPayResponse.PayInfoBean) {
        val mWxApi =
            WXAPIFactory.createWXAPI(TreectorApplication.getInstance(), "YOUR_WX_APP_ID")
        //将应用的appId注册到微信
        mWxApi.registerApp("YOUR_WX_APP_ID")
        val req = PayReq()
        req.appId = bean.appid
        req.partnerId = bean.partnerid
        req.prepayId = bean.prepayid
        req.packageValue = "Sign=WXPay"
        req.nonceStr = bean.noncestr
        req.timeStamp = bean.timestamp
        req.sign = bean.paySign
        //调用微信支付sdk支付方法
        val result = mWxApi.sendReq(req)
        // sendReq returns false when the request could not be handed to WeChat, and the user is
        // then told WeChat is not installed.
        if (!result) {
            ToastUtils.showShort("微信未安装")
        }
        Logger.log("===weixin==sendReq==>$result")
    }

    fun commitOrder(
        productId: String
    ) {
        val request = OrderCommitRequest()
        // Uses the cached login's id and token to authenticate the request, so a logged-in user is
        // expected.
        request.userId = UserCache.getInstance().loginInfo.userId
        request.token = UserCache.getInstance().loginInfo.userToken
        request.productId = productId

        viewModelScope.launch {
            // the block runs with the api service as its receiver
            val response = flowStringRequest(this@PayVm) {
                commitOrder(request.requestBody)
            }

            // The block receives the raw response string. Only status 0 continues, straight into
            // payOrder; any other status shows the server's message.
            collectFlow(response) {
                try {
                    val orderCommitResponse = Gson().fromJson(it, OrderCommitResponse::class.java)
                    if (orderCommitResponse.status == 0) {
                        payOrder(orderCommitResponse.payOrderNo)
                    } else {
                        ToastUtils.showShort(orderCommitResponse.message)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    ToastUtils.showShort("请求失败，请重试")
                }
            }

        }

    }

    fun payOrder(
        payOrderNo: String?
    ) {
        val request = OrderPayRequest()
        request.userId = UserCache.getInstance().loginInfo.userId
        request.token = UserCache.getInstance().loginInfo.userToken
        // payOrderNo is sent exactly as the commit response gave it, even if it is null.
        request.payOrderNo = payOrderNo
        request.venderId = 1

        viewModelScope.launch {
            // the block runs with the api service as its receiver
            val response = flowStringRequest(this@PayVm) {
                payOrder(request.requestBody)
            }

            collectFlow(response) {
                try {
                    val orderPayResponse = Gson().fromJson(it, OrderPayResponse::class.java)
                    // Success hands payInfo to launchWeixinPay, so a successful reply must carry
                    // its signing fields.
                    if (orderPayResponse.status == 0) {
                        launchWeixinPay(orderPayResponse.payInfo)
                    } else {
                        ToastUtils.showShort(orderPayResponse.message)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    ToastUtils.showShort("请求失败，请重试")
                }
            }

        }
    }
}
