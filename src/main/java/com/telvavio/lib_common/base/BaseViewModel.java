package com.telvavio.lib_common.base;

import androidx.lifecycle.MutableLiveData;

import com.telvavio.lib_common.http.APIException;

public class BaseViewModel extends LifeViewModel {

    /**
     * BaseActivity shows its dialog on true and dismisses it on false.
     */
    public MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    public MutableLiveData<APIException> errorState = new MutableLiveData<>();
    public MutableLiveData<Object> eventState = new MutableLiveData<>();
    /**
     * Any value posted here makes BaseActivity call onBackPressed. The payload itself is ignored.
     */
    public MutableLiveData<Object> backState = new MutableLiveData<>();


    public void hideLoading() {
        loadingState.j(false);
    }

    public void triggerBack() {
        backState.h("");
    }

    public void showLoadingState() {
        loadingState.j(true);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
