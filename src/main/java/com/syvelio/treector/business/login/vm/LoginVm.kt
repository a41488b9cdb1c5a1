/*
 * Holds the login screen's bound state and runs two phone-based requests: sending a verification
 * code and logging in. Both check the phone field first, and login also checks the code field,
 * before any request starts. A successful login stores its content in UserCache and reports
 * through eventState whether user info is missing.
 */
package com.syvelio.treector.business.login.vm

import android.text.Html
import android.text.Spanned
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import app.api.catchFlow
import app.api.collectFlow
import app.api.flowRequest
import app.api.runRequest
import app.util.cache.UserCache
import app.util.checkAndToast
import com.telvavio.lib_common.base.BaseViewModel
import com.syvelio.treector.business.login.data.login.LoginRequest
import com.syvelio.treector.business.login.data.verify.VerifyRequest
import kotlinx.coroutines.launch

open class LoginVm : BaseViewModel() {

  /**
   * Html.fromHtml renders this once, when agreementHtml is built with the view model, so an
   * existing instance does not pick up later changes here.
   */
  private val agreementText =
    "登录即表示同意<font color=\"#009BE6\">《用户协议》</font>和<font color=\"#009BE6\">《隐私协议》</font>"
  val phone = ObservableField<String>()
  val verifyCode = ObservableField<String>()
  val verifyCodeEnabled = ObservableBoolean()
  val loginButtonText = ObservableField("登录")
  val loginLoading = ObservableBoolean(false)
  open val agreementHtml = ObservableField<Spanned>(Html.fromHtml(agreementText))

  fun login() {
    viewModelScope.launch {
      // checkAndToast yields true for a non-empty field; a false result ends the coroutine before
      // any request is made.
      if (checkAndToast("请输入手机号", phone.get().isNullOrEmpty().not()).not()) return@launch
      if (checkAndToast("请输入验证码", verifyCode.get().isNullOrEmpty().not()).not()) return@launch
      // The block blanks the button text and turns on loading just as the call starts; catchFlow
      // and the empty-content branch undo that.
      flowRequest(false) { api ->
        loginButtonText.set("")
        loginLoading.set(true)
        api.login(LoginRequest(phone.get(), verifyCode.get()).requestBody)
      }.catchFlow {
        loginButtonText.set("登录")
        loginLoading.set(false)
      }.collectFlow {
        // A response with no content ends here, without caching login info or sending an event,
        // and the button is ready for another try.
        val data = it.content ?: run {
          loginButtonText.set("登录")
          loginLoading.set(false)
          return@collectFlow
        }
        UserCache.getInstance().saveLoginInfo(data, phone.get())
        // On this path the button stays blank and loading, and the event carries only the
        // isUserinfoMiss() flag.
        eventState.setBoolean(data.isUserinfoMiss())
      }
    }
  }

  fun openPrivacyPolicy() {
    eventState.setString("http://m.app-site.example/#/privacy")
  }

  fun requestVerifyCode() {
    viewModelScope.launch {
      if (checkAndToast("请输入手机号", phone.get().isNullOrEmpty().not()).not()) return@launch
      val response = runRequest { api ->
        api.getValidateCode(VerifyRequest().apply {
          setTel(phone.get())
        }.requestBody)
      }
      // A failed request leaves verifyCodeEnabled as it was.
      if (response.exception == null) {
        // toggled so observers see a fresh change each time a code is sent
        verifyCodeEnabled.set(false)
        verifyCodeEnabled.set(true)
      }
    }
  }
}
