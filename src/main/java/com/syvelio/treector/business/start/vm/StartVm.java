/*
 * Checks on startup whether the stored login is still valid by sending the saved phone, token and
 * user id to the server, then records that a check finished so the next page can be chosen from
 * it.
 */
package com.syvelio.treector.business.start.vm;

import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;

import com.app.core.api.ApiService;
import com.app.core.util.account.UserManager;
import com.telvavio.lib_common.base.BaseViewModel;
import com.telvavio.lib_common.http.BaseResponse;
import com.syvelio.treector.api.RxHttpObserver;
import com.syvelio.treector.business.start.data.LoginStateBean;
import com.syvelio.treector.business.start.data.LoginStateRequest;

public class StartVm extends BaseViewModel {
  /**
   * Set true only once the server call returns, whether it succeeds or fails; it stays false when
   * no token is stored or the call is still running.
   */
  public boolean loginChecked = false;
  public ObservableBoolean loadingState = new ObservableBoolean();

  public void checkLoginState() {
    loadingState.set(true);
    // An empty or null token skips the request entirely, so no check happens and loginChecked
    // keeps its current value.
    if (!TextUtils.isEmpty(UserManager.getInstance().getUser().getUserToken())) {
      LoginStateRequest request = new LoginStateRequest();
      request.setTel(UserManager.getInstance().getUser().getUserPhone());
      request.setToken(UserManager.getInstance().getUser().getUserToken());
      request.setUserid(UserManager.getInstance().getUser().getUserId());
      ApiService.queryLoginState(request).a(new RxHttpObserver<BaseResponse<LoginStateBean>>(this) {

        @Override public void onError(Throwable throwable) {
          super.onError(throwable);
          // A failed check still counts as checked; the local session is then dropped.
          loginChecked = true;
          //校验失败，则退出
          UserManager.getInstance().logout();
        }

        @Override public void onSuccess(BaseResponse<LoginStateBean> response) {
          loginChecked = true;
          LoginStateBean bean = response.content;
          UserManager.getInstance().saveLoginState(bean);
        }
      }.setShowLoading(false));
    }
  }

  public void openNextPage() {
    startActivity.h(loginChecked);
  }
}
