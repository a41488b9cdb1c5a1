/*
 * Drives account deletion for the cached login phone. The user must tick the deletion agreement,
 * receive an SMS code and enter it; then logoff verifies that code and cancels the account in one
 * request block. The screen is told what to do through eventState: 1 from openAgreementPage, 2
 * from confirmAgreementAndLogoff once the box is ticked, and 3 after a successful deletion.
 * codeSent and submitEvent carry the other signals.
 */
package com.syvelio.treector.business.usercenter.vm

import app.api.runRequest
import app.util.ToastUtils
import app.util.cache.UserCache
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telvavio.lib_common.base.BaseViewModel
import com.syvelio.treector.business.usercenter.data.SmsCodeRequest
import kotlinx.coroutines.launch

class LogoffVm : BaseViewModel() {

    /**
     * Read once when the view model is built, so a later change in UserCache is not picked up
     * here.
     */
    val phone: ObservableField<String> = ObservableField(UserCache.instance.loginInfo.userPhone)
    // 验证码
    val verifyCode: ObservableField<String> = ObservableField()
    // 是否同意注销协议
    val agreeChecked = ObservableBoolean()
    // 验证码发送成功
    val codeSent = ObservableBoolean()

    val submitEvent = MutableLiveData<Any>() // 验证码提交

    var countdownSeconds = 120

    fun sendVerifyCode() {
        viewModelScope.launch {
            val response = runRequest<Any> {
                val model = SmsCodeRequest()
                model.mobile = phone.get().toString()
                model.type = "1"
                sendSmsCode(model.getRequestBody())
            }
            // A null exception means the SMS request succeeded, so only then does the screen learn
            // a code was sent.
            if (response.exception == null) {
                // ObservableBoolean notifies only when its value changes, so going false then true
                // makes observers fire again on each resend.
                codeSent.set(false)
                codeSent.set(true)
            }
        }
    }

    fun logoff() {
        val verifyCodeStr = verifyCode.get()
        // Null and empty input are caught here, and no request starts for them.
        if (verifyCodeStr.isNullOrEmpty()) {
            ToastUtils.showShort("请输入验证码")
            return
        }

        viewModelScope.launch {
            // throwAPIException makes a failed code check leave the block before cancelAccount, so
            // the account is never cancelled with a wrong code.
            val response = runRequest<Any> {
                // 验证短信验证码
                postUrl(
                    url = "/api2/sms/${verifyCode.get()}",
                    body = SmsCodeRequest().also {
                        it.mobile = phone.get().toString()
                        it.type = "1"
                    }.getRequestBody()
                ).throwAPIException()
                // 注销账号
                cancelAccount()
            }
            if (response.exception == null) {
                // 注销账号成功
                eventState.setValue(3)
            }
        }
    }

    fun openAgreementPage() {
        eventState.setValue(1)
    }

    fun confirmAgreementAndLogoff() {
        if (agreeChecked.get()) {
            eventState.setValue(2)
        } else {
            ToastUtils.showShort("请先同意明川注销协议")
        }
    }

    // 验证码提交
    fun submitVerifyCode() {
        val verifyCodeStr = verifyCode.get()
        if (verifyCodeStr.isNullOrEmpty()) {
            ToastUtils.showShort("请输入验证码")
        } else {
            // The empty string carries no data; observers react to the emission alone. This method
            // does not call logoff itself.
            submitEvent.setValue("")
        }
    }

}
