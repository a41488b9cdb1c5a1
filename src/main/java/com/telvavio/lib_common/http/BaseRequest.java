/*
 * Base for API request objects, which turn their own fields into either a string parameter map or
 * a JSON request body. getParamMap reads fields by reflection from the concrete class and its
 * direct superclass, dropping empty or "null" values. getRequestBody serializes the request with
 * Gson, wrapping it with client device data in a RealRequest when a subclass supplies
 * ClientParams. The isValidParam methods are hooks that accept every request unless overridden.
 */
package com.telvavio.lib_common.http;

import android.app.Activity;
import android.text.TextUtils;

import app.util.Logger;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.GsonBuilder;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.lang.reflect.Field;
import java.util.HashMap;

public abstract class BaseRequest {

    /**
     * Shared by all requests: the first non-null ClientParams is cached here and reused by every
     * later request, even when another subclass returns different ones.
     */
    private static ClientParams clientParams;


    public HashMap<String, String> getParamMap() {
        HashMap<String, String> paramMap = new HashMap<>();
        Class<?> cls = this.getClass();
        Field[] fields = cls.getDeclaredFields();
        Field[] superFields = cls.getSuperclass().getDeclaredFields();

        paramMap.putAll(getParamMap(fields));
        // Superclass values go in last, so on a name clash they replace the subclass's value.
        paramMap.putAll(getParamMap(superFields));
        return paramMap;
    }

    public RequestBody getRequestBody() {
        if (getClientParams() == null) {
            return getRequestBody(BaseRequest.this);
        } else {
            if (clientParams == null) {
                clientParams = getClientParams();
            }
            return getRequestBody(new RealRequest(BaseRequest.this, clientParams));

        }
    }

    public static class RealRequest {
        public BaseRequest params;
        public ClientParams client;

        public RealRequest(BaseRequest params, ClientParams clientParams) {
            this.params = params;
            client = clientParams;
        }
    }

    public boolean isNotEmpty(String msg) {
        return !TextUtils.isEmpty(msg) && !"null".equals(msg);
    }

    public ClientParams getClientParams() {
        return null;
    }

    private RequestBody getRequestBody(Object request) {
        // The strategy skips no field or class, and with HTML escaping off, characters such as <
        // and = stay literal in the JSON.
        String json = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
            @Override
            public boolean shouldSkipField(FieldAttributes fieldAttributes) {
                return false;
            }

            @Override
            public boolean shouldSkipClass(Class<?> aClass) {
                return false;
            }
        }).disableHtmlEscaping().create().toJson(request);
        Logger.log("getRequestBody==json==>" + json);
        return RequestBody.create(json, MediaType.parse("application/json; charset=utf-8"));
    }

    private HashMap<String, String> getParamMap(Field[] fields) {
        HashMap<String, String> paramMap = new HashMap<>();
        for (int i = 0; i < fields.length; i++) {
            fields[i].setAccessible(true);
            try {
                String key = fields[i].getName();
                // String.valueOf turns a null field into the text "null", which isNotEmpty also
                // drops.
                String value = String.valueOf(fields[i].get(this));
                if (isNotEmpty(value)) {
                    paramMap.put(key, value);
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return paramMap;
    }

    public boolean isValidParam(Activity activity) {
        return true;
    }

    public boolean isValidParam(Activity activity, int msgRes) {
        return true;
    }

    public boolean isValidParamOther(Activity activity) {
        return true;
    }
}
