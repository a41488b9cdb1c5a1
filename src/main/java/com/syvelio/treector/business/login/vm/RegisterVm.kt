/*
 * Collects the baby's name, birthday and sex for a profile form and submits them with the user id,
 * token and phone that UserCache holds, which LoginVm saves on login. Name and then birthday are
 * checked before any coroutine starts; an empty value shows a toast and stops there. During the
 * request the finish button is blanked and marked in progress, and either outcome restores it.
 */
package com.syvelio.treector.business.login.vm

import android.text.TextUtils
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.runRequest
import app.util.cache.UserCache
import com.telvavio.lib_common.base.BaseViewModel
import com.syvelio.treector.business.login.data.register.RegisterRequest
import kotlinx.coroutines.launch
import app.util.ToastUtils

open class RegisterVm : BaseViewModel() {

  open val babyName = ObservableField<String>()
  val birthday = ObservableField<String>()
  val birthdayPickerEvent = MutableLiveData<Any>()
  val avatarId = ObservableInt()
  /**
   * 1 is the default and matches selectSexBoy; selectSexGirl sets 2.
   */
  val sexSelection = ObservableInt(1)
  val finishButtonText = ObservableField("完成")
  val registerInProgress = ObservableBoolean(false)
  fun selectSexGirl() {
    sexSelection.set(2)
  }

  fun selectSexBoy() {
    sexSelection.set(1)
  }

  fun register() {
    // Goes back on success, so no onFinish callback is needed.
    doRegister(true, null)
  }

  fun openBirthdayPicker() {
    // Setting a value, even the same empty string, notifies observers on every call.
    birthdayPickerEvent.value = ""
  }

  fun doRegister(
    backOnFinish: Boolean, onFinish: (() -> Unit)? = null,
  ) {
    if (TextUtils.isEmpty(babyName.get())) {
      ToastUtils.showShort("请输入宝宝姓名")
      return
    }
    if (TextUtils.isEmpty(birthday.get())) {
      ToastUtils.showShort("请选择宝宝生日")
      return
    }
    viewModelScope.launch {
      val response = runRequest(false) { api ->
        finishButtonText.set("")
        registerInProgress.set(true)
        api.addUserInfo(
          RegisterRequest().apply {
            setBabyName(babyName.get())
            setBirthday(birthday.get())
            setSex(sexSelection.get())
            setUserid(UserCache.getInstance().loginInfo.userId)
            setToken(UserCache.getInstance().loginInfo.userToken)
            setTel(UserCache.getInstance().loginInfo.userPhone)
          }.requestBody
        )
      }
      // On success, backOnFinish decides whether backState or onFinish runs; only one of them
      // does, and it runs before the button is restored.
      if (response.exception == null) {
        if (backOnFinish) {
          backState.setString("")
        } else {
          onFinish?.invoke()
        }
        finishButtonText.set("完成")
        registerInProgress.set(false)
      }

      response.exception?.let {
        finishButtonText.set("完成")
        registerInProgress.set(false)
      }
    }
  }
}
