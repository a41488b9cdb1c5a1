/*
 * Runs the app's suspend API calls from plain Java tests and logs a phone in against StubServer.
 * call wraps a Call in runBlocking with the app's ApiService, so it returns only once the response
 * has arrived. login chains these steps: request a code, read that code from the server, log in
 * with it, then save the reply in UserCache.
 */
package com.syvelio.treector.login;

import com.syvelio.treector.business.login.data.login.LoginRequest;
import com.syvelio.treector.business.login.data.login.LoginResponseBean;
import com.syvelio.treector.business.login.data.verify.VerifyRequest;
import com.syvelio.treector.business.login.data.verify.VerifyResponseBean;
import com.telvavio.lib_common.http.BaseResponse;

import app.api.ApiRepositoryKt;
import app.api.ApiService;
import app.util.cache.UserCache;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import stubs.server.StubServer;

/**
 * Calls through the app's own API layer from a test, and a login stored the app's own way: the
 * server issues a code, the code logs the phone in, UserCache keeps the reply.
 */
public final class ApiLogin {

    public interface Call<T> {
        /**
         * A Kotlin suspend function seen from Java takes the continuation as its last parameter
         * and returns Object, which is the shape this mirrors.
         */
        Object run(ApiService api, Continuation<? super BaseResponse<T>> continuation);
    }

    public static <T> BaseResponse<T> call(Call<T> call) {
        try {
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> call.run(ApiRepositoryKt.getApiService(), continuation));
        } catch (InterruptedException e) {
            // An interrupt while blocking fails the test.
            throw new AssertionError(e);
        }
    }

    public static LoginResponseBean login(StubServer server, String phone) {
        VerifyRequest verify = new VerifyRequest();
        verify.setTel(phone);
        // The reply is not used; what matters is that the server now holds a code for the phone.
        ApiLogin.<VerifyResponseBean>call((api, c) -> api.getValidateCode(verify.getRequestBody(), c));
        LoginRequest login = new LoginRequest(phone, server.codeFor(phone));
        LoginResponseBean bean = ApiLogin.<LoginResponseBean>call((api, c) -> api.login(login.getRequestBody(), c)).content;
        // The reply is stored as the app stores a real login, so screens opened later see a
        // logged-in user.
        UserCache.getInstance().saveLoginInfo(bean, phone);
        return bean;
    }
}
