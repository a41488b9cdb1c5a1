/*
 * Backs a parent account screen with bindable fields for tabs, contact details, baby profile,
 * address and membership. When the user is logged in, onResume fetches the user record, caches it
 * in userInfo and copies it into the fields. The edit toggles use that cached record to restore
 * the shown values when editing is switched off. Address saves and product loads run in
 * viewModelScope and change state only when the request result carries no exception. Picker
 * requests reach the view as integer codes through LiveData.
 */
package com.syvelio.treector.business.usercenter.vm

import android.text.TextUtils
import android.widget.RadioGroup
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.syvelio.treector.R
import com.syvelio.treector.business.login.vm.RegisterVm
import com.syvelio.treector.business.pay.data.OrderPayProductBean
import com.syvelio.treector.business.usercenter.data.AddrSubmitRequest
import com.syvelio.treector.business.usercenter.data.UserInfoBean
import com.syvelio.treector.business.usercenter.data.UserInfoRequest
import kotlinx.coroutines.launch
import app.api.runRequest
import app.util.cache.UserCache
import app.util.checkAndToast
import app.util.ToastUtils

open class ParentCenterVm : RegisterVm() {
    /**
     * Last successfully fetched record. It stays null until onResume succeeds, so the show methods
     * set text fields to null and leave sex and avatar untouched.
     */
    private var userInfo: UserInfoBean? = null
    val defaultTabId = R.id.info_rb
    val checkedTabId = MutableLiveData<Int>()
    /**
     * Copies every RadioGroup check into checkedTabId so the view can observe the selected tab.
     */
    val tabCheckListener = RadioGroup.OnCheckedChangeListener { _, checkedId -> checkedTabId.value = checkedId }
    val tel = ObservableField<String>()
    val membershipText = ObservableField<String>()
    val vipType = ObservableInt(2)
    val address = ObservableField<String>()
    val userInfoEditing = ObservableBoolean(false)
    val pickerRequest = MutableLiveData<Int>()
    val addressEditing = ObservableBoolean(false)
    val payProducts = MutableLiveData<List<OrderPayProductBean>>()

    fun showAddress() {
        address.set(userInfo?.address)
    }

    fun showUserInfo() {
        tel.set(userInfo?.tel)
        babyName.set(userInfo?.babyName)
        birthday.set(userInfo?.birthday)
        userInfo?.let { sexSelection.set(it.sex) }
        userInfo?.let { avatarId.set(it.babyHeadPortrait) }
    }

    fun sexName(sex: Int) = if (sex == 2) "女" else "男"

    fun confirmBabyPortrait() {
        doRegister(false) {
            userInfoEditing.set(false)
            // The avatar comes from the currently selected sex once the register call completes,
            // not from the stored portrait.
            avatarId.set(UserInfoBean.getBabyHeadPortrait(sexSelection.get()))
        }
    }

    fun toggleAddressEdit() {
        addressEditing.set(!addressEditing.get())
        // Turning edit mode off discards unsaved input by reloading the address from userInfo.
        if (!addressEditing.get()) showAddress()
    }

    fun toggleUserInfoEdit() {
        userInfoEditing.set(!userInfoEditing.get())
        if (!userInfoEditing.get()) showUserInfo()
    }

    fun openLogoff() {
        eventState.value = 2
    }

    fun confirmLogout() {
        eventState.value = 1
    }


    override fun onResume() {
        super.onResume()
        // With no login, no request is sent and the fields keep their previous values.
        if (!UserCache.instance.isLogin) return
        viewModelScope.launch {
            val result = runRequest(false) {
                getUserInfo(UserInfoRequest().apply {
                    token = UserCache.instance.loginInfo.userToken
                    userid = UserCache.instance.loginInfo.userId
                }.getRequestBody())
            }
            if (result.exception == null) result.content?.let {
                userInfo = it
                showUserInfo()
                vipType.set(it.vipType)
                // A vipType of 2 shows expiry text built from vipBefore, and any other value shows
                // the not-a-member message.
                membershipText.set(if (it.vipType == 2) "会员年份，有效期至" + it.vipBefore else "您还未成为会员")
                showAddress()
                UserCache.instance.babyName = it.babyName //缓存baby名字
            }
        }
    }

    fun editAddr() {
        val addr = address.get()
        // Null or empty input shows a toast and returns before any request is sent.
        if (TextUtils.isEmpty(addr)) {
            ToastUtils.showShort("请输入地址")
            return
        }
        viewModelScope.launch {
            val result = runRequest {
                submitAddress(AddrSubmitRequest().apply {
                    val loginInfo = UserCache.instance.loginInfo
                    token = loginInfo.userToken
                    userid = loginInfo.userId
                    this.addr = addr
                }.getRequestBody())
            }
            if (result.exception == null) {
                // Success only closes edit mode and leaves userInfo unchanged, so toggling edit
                // later restores the old address until the next onResume.
                addressEditing.set(false)
            }
        }
    }

    fun requestBirthdayPicker() {
        // Code 2 requests the birthday picker and code 1 the sex picker, so the observing view
        // must use the same codes.
        pickerRequest.postValue(2)
    }

    fun requestSexPicker() {
        pickerRequest.postValue(1)
    }

    fun showPayDialog() {
        viewModelScope.launch {
            val result = runRequest { getProductList() }
            if (result.exception == null) {
                // Products are posted only when data is non-empty, because takeIf keeps the result
                // only if checkAndToast returns true.
                result.takeIf { checkAndToast("暂无购买内容", !it.data.isNullOrEmpty()) }?.let {
                    payProducts.postValue(it.data)
                }
            }
        }
    }
}
