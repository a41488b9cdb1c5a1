/*
 * Holds the LiveData state a screen observes, covering loading, errors, one-off events and back
 * requests, which BaseActivity turns into a loading dialog, onMessage calls and back presses.
 */
package com.telvavio.lib_common.base;

import androidx.lifecycle.MutableLiveData;

import com.telvavio.lib_common.http.APIException;

public class BaseViewModel extends LifeViewModel {

    public MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    public MutableLiveData<APIException> errorState = new MutableLiveData<>();
    public StateLiveData eventState = new StateLiveData();
    public StateLiveData backState = new StateLiveData();


    /**
     * postValue may be called from any thread; observers get the value later on the main thread.
     */
    public void hideLoading() {
        loadingState.postValue(false);
    }

    /**
     * setValue must run on the main thread and notifies observers at once.
     */
    public void triggerBack() {
        backState.setValue("");
    }

    public void showLoadingState() {
        loadingState.postValue(true);
    }

    /**
     * Puts the loading state back to not loading, before a screen or a request starts afresh.
     */
    public void resetState() {
        loadingState.setValue(false);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
