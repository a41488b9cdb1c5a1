/*
 * Ties a request subscription to the owner view model's loading dialog: the dialog opens when the
 * subscription starts and closes on the first item or on an error. Items go to the subclass's
 * onSuccess. Errors take the shared API-exception path or become a toast of their message.
 */
package com.syvelio.treector.api;

import com.telvavio.lib_common.base.RxLifeObserver;
import com.telvavio.lib_common.http.APIException;

import shared.app.core.api.ApiExceptionHandler;
import shared.common.core.base.PageLifecycle;
import shared.common.core.util.ToastUtils;
import support.lifecycle.LifecycleHost;

/**
 * 带loading的请求回调
 */
public abstract class RxHttpObserver<T> extends RxLifeObserver<T> {

    public RxHttpObserver(LifecycleHost owner) {
        super(owner);
    }

    public RxHttpObserver(PageLifecycle lifecycleOwner) {
        super(lifecycleOwner);
    }

    public void closeLoading() {
        if (baseViewModel == null) {
            return;
        }
        baseViewModel.closeLoading();
    }

    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
        closeLoading();
        if (throwable instanceof APIException) {
            onError((APIException) throwable);
        } else {
            ToastUtils.show(throwable.getLocalizedMessage());
        }
    }

    /**
     * Exceptions claimed by the shared handler are forwarded through the view model's
     * apiExceptionEvent, when the observer has one. Unclaimed ones only produce a toast.
     */
    private void onError(APIException v) {
        // 错误统一处理
        boolean isHandled = ApiExceptionHandler.handle(null, v);
        if (isHandled) {
            if (baseViewModel != null) {
                baseViewModel.apiExceptionEvent.send(v);
            }
        } else {
            ToastUtils.show(v.getLocalizedMessage());
        }
    }

    /**
     * Read only in onSubscribe, so setShowLoading must be called before the observer is
     * subscribed.
     */
    private boolean showLoading = true;

    /**
     * 是否需要loading框
     */
    public RxLifeObserver<T> setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
        // Returns the observer itself so the call can be chained where the observer is handed to
        // subscribe.
        return this;
    }

    @Override
    public void onNext(T t) {
        closeLoading();
        onSuccess(t);
    }

    /**
     * 请求成功
     */
    public abstract void onSuccess(T t);

    @Override
    public void onSubscribe() {
        super.onSubscribe();
        showLoading();
    }

    public void showLoading() {
        if (!showLoading) {
            return;
        }
        // baseViewModel is inherited and null-checked here and in closeLoading; without a view
        // model no dialog is shown or closed.
        if (baseViewModel == null) {
            return;
        }
        baseViewModel.showLoading();
    }
}
