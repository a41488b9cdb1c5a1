/*
 * Envelope for an API reply, carrying the payload and the status fields the server may fill, with
 * accessors that pick between alternate fields.
 */
package com.telvavio.lib_common.http;

import lombok.SneakyThrows;

public class BaseResponse<T> {


    public T data;


    public int code;
    public String message;
    public int status;
    public int monitorCode;
    public String errorMessage;
    public int errorCode;

    public T content;
    public Throwable exception;

    public int getCode() {
        // errorCode wins when it is nonzero: errorCode 0 with status 3 gives 3, and errorCode 7
        // gives 7.
        return errorCode != 0 ? errorCode : status;
    }

    public T getData() {
        return data;
    }

    public String getMessage() {
        return message == null ? errorMessage : message;
    }

    public int getStatus() {
        return status;
    }

    public boolean isValid() {
        // Valid only when status, monitorCode and code are all 0.
        return status == 0 && monitorCode == 0 && code == 0;
    }

    @SneakyThrows
    public void throwAPIException() {
        if (!isValid()) {
            throw new APIException(this);
        }
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setStatus(int status) {
        this.status = status;
    }


}
