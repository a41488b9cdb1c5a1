/*
 * Home-screen view model that checks for an app upgrade once on creation and reloads the class
 * list on every resume of a logged-in user. Results reach the UI only through its LiveData fields,
 * and only successful, non-empty responses are emitted. Each lifecycle override calls super first.
 */
package com.syvelio.treector.business.home.vm

import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.getUpgradeUrl
import app.api.runRequest
import app.util.cache.UserCache
import com.syvelio.treector.business.home.data.AppUpgradeBean
import com.syvelio.treector.business.home.data.ClassListRequest
import com.syvelio.treector.business.home.data.ClassListResponseBean
import com.syvelio.treector.business.usercenter.vm.ParentCenterVm
import kotlinx.coroutines.launch

class HomeVm : ParentCenterVm() {

    /**
     * Elements may be null; set only when the response's content.total is present, so a failed or
     * empty load keeps the previous list.
     */
    val classList = MutableLiveData<List<ClassListResponseBean?>>()
    val appUpgrade = MutableLiveData<AppUpgradeBean>()
    val parentCenterEvent = MutableLiveData<Any>() // 用于触发家长中心入口
    val levelState = ObservableInt() // 0: the header's level text is white, else grey

    /**
     * 检查应用版本更新
     */
    fun checkAppUpgrade() {
        // Query parameters for the upgrade check; buildVersion is a fixed value here.
        val queryMap = HashMap<String, String>().apply {
            put("_api_key", "YOUR_API_KEY")
            put("token", "YOUR_APP_TOKEN")
            put("buildVersion", "107")
        }

        viewModelScope.launch {
            val result = runRequest(this@HomeVm, false) {
                checkAppUpgrade(getUpgradeUrl(), queryMap)
            }

            // A failed request is dropped: appUpgrade keeps what it held and nothing is retried.
            if (result.exception == null) {
                // 注释: 网络请求成功，现在判断是否真的需要显示弹窗
                val bean = result.data
                if (bean != null && bean.needShowUpgradeDialog()) {
                    // 只有在需要处理时 才发射 LiveData
                    appUpgrade.value = bean
                }
            }
        }
    }

    /**
     * 触发一次家长中心入口
     * 
     * 注释: 使用 postValue 进行线程安全的更新，
     * 该方法会强制 parentCenterEvent 观察者收到通知，即使 parentCenterEvent 的值没有“实际”变化。
     */
    fun openParentCenter() {
        // LiveData delivers posted values on the main thread later, so several calls before that
        // delivery reach observers as one notification.
        parentCenterEvent.postValue("")
    }

    override fun onCreate() {
        super.onCreate()
        checkAppUpgrade()
    }

    override fun onResume() {
        super.onResume()

        // Logged-out users send no request, so loginInfo is only read after this check.
        if (!UserCache.getInstance().isLogin) {
            return
        }

        // viewModelScope runs on the main thread, so setting classList.value directly below is
        // allowed.
        viewModelScope.launch {
            val apiResult = runRequest(this@HomeVm, false) {
                val requestBody = ClassListRequest(UserCache.getInstance().loginInfo.userId, UserCache.getInstance().loginInfo.userToken).getRequestBody()
                getLessonList(requestBody)
            }
            if (apiResult.exception == null) {
                apiResult.content?.total?.let {
                    classList.value = it
                }
            }
        }
    }
}
