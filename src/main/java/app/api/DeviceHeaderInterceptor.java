package app.api;

import android.os.Build;
import android.text.TextUtils;

import com.syvelio.treector.TreectorApplication;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import app.util.DeviceUtils;
import app.util.cache.AppConfigCache;
import app.util.cache.UserCache;

/**
 * OkHttp interceptor that rebuilds every outgoing request with common headers, then sends it on.
 * The headers are fixed app values, device brand, model and OS release from Build, a device id,
 * and the logged-in user's id and token. The device id uses the same UUID_KEY cache entry as
 * AppRequest and is created on first use. Values are read per request, so a login or logout
 * changes the user headers on later calls.
 */
public class DeviceHeaderInterceptor implements Interceptor {
    public static String getDeviceId() {
        String uuidKey = AppConfigCache.getInstance().getString("UUID_KEY");
        if(TextUtils.isEmpty(uuidKey)){
            uuidKey = DeviceUtils.getDeviceId(TreectorApplication.getInstance());
            AppConfigCache.getInstance().putString("UUID_KEY",uuidKey);
        }
        return uuidKey;
    }
    public final Response addHeaders(Interceptor.Chain chain) throws IOException {
        // addHeader appends instead of replacing, so a header the request already has ends up with
        // two values.
        Request.Builder builder = chain.request().newBuilder();
        //公有参数
        builder.addHeader("appId", "com.syvelio.treector");//是包名
        builder.addHeader("appVersion", "1.0");
        builder.addHeader("brand", Build.BRAND);//这个是制造商的品牌
        builder.addHeader("devModel", Build.MODEL);
        builder.addHeader("devType", "1");
        builder.addHeader("osVersion", Build.VERSION.RELEASE);
        builder.addHeader("deviceId", getDeviceId());//手机唯一标识符
        builder.addHeader("channelId", "portal");//渠道
        builder.addHeader("userId", UserCache.getInstance().getLoginInfo().getUserId());//用户id
        builder.addHeader("token", UserCache.getInstance().getLoginInfo().getUserToken());

        // proceed sends the rebuilt copy; chain.request() itself is not modified.
        return chain.proceed(builder.build());
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        return addHeaders(chain);
    }
}
