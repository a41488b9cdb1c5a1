package com.telvavio.lib_common.http;

/**
 * A reply whose envelope is not a success; code and message come from that reply.
 */
public class APIException extends RuntimeException {
    private final int code;

    public APIException(BaseResponse<?> response) {
        this(response.getCode(), response.getMessage());
    }

    public APIException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
