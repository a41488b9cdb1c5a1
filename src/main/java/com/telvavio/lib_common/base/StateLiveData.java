package com.telvavio.lib_common.base;

import androidx.lifecycle.MutableLiveData;

/**
 * The event and back states of BaseViewModel: a MutableLiveData whose typed setters set the value.
 */
public class StateLiveData extends MutableLiveData<Object> {

    public void setBoolean(boolean value) {
        setValue(value);
    }

    public void setString(String value) {
        setValue(value);
    }

    public void record(Object value) {
        setValue(value);
    }
}
