/*
 * Abstract base activity that fixes one layout for all subclasses, shows errors from the view
 * model's API exception event through ApiErrorHandler, and applies one transition animation to
 * every activity it starts.
 */
package com.syvelio.treector.views;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import common.utils.api.errors.ApiErrorHandler;

import com.telvavio.lib_common.base.BaseActivity;
import com.telvavio.lib_common.base.BaseViewModel;
import com.telvavio.lib_common.http.APIException;

public abstract class KMRDBaseActivity<VDB extends ViewDataBinding, VM extends BaseViewModel> extends BaseActivity<VDB, VM> {

    // Layout resource id
    @Override
    public int getLayoutId() {
        return 2131361881;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subscribed after super.onCreate, so each emitted APIException goes to showApiException.
        getViewModel().apiExceptionEvent.observe(this, apiException -> showApiException(apiException));
    }


    private void showApiException(APIException apiException) {
        ApiErrorHandler.show(this, apiException);
    }


    // Applies the same animation resource to both enter and exit transitions
    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Placed right after super.startActivity so the transition applies to this launch.
        overridePendingTransition(2130771980, 2130771980);
    }

}
