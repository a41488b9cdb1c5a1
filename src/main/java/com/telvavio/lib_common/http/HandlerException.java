package com.telvavio.lib_common.http;

import com.google.gson.JsonParseException;

import java.io.IOException;

import retrofit2.HttpException;

/**
 * Turns what a request threw into the exception shown to the user: an APIException stays as it is,
 * an HTTP error keeps its status, a parse or network failure gets a readable message.
 */
public class HandlerException {

    public static Throwable handlerException(Throwable e) {
        if (e instanceof APIException) {
            return e;
        }
        if (e instanceof HttpException) {
            return new APIException(((HttpException) e).code(), "网络错误(" + ((HttpException) e).code() + ")");
        }
        if (e instanceof JsonParseException || e instanceof IllegalStateException) {
            return new Exception("数据解析错误", e);
        }
        if (e instanceof IOException) {
            return new Exception("网络连接失败，请检查网络", e);
        }
        return e;
    }
}
