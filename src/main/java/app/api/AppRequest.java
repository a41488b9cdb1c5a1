/*
 * Gives BaseRequest a fixed app id and version string plus a device id. The id is read from
 * AppConfigCache under UUID_KEY. When that entry is null or empty it is fetched from DeviceUtils
 * and stored, so later calls reuse the same value.
 */
package app.api;

import android.text.TextUtils;

import com.telvavio.lib_common.http.BaseRequest;
import com.telvavio.lib_common.http.ClientParams;
import com.syvelio.treector.TreectorApplication;

import app.util.DeviceUtils;
import app.util.cache.AppConfigCache;

public class AppRequest extends BaseRequest {

    public static String getDeviceId() {
        String uuidKey = AppConfigCache.getInstance().getString("UUID_KEY");
        if(TextUtils.isEmpty(uuidKey)){
            uuidKey = DeviceUtils.getDeviceId(TreectorApplication.getInstance());
            AppConfigCache.getInstance().putString("UUID_KEY",uuidKey);
        }
        return uuidKey;
    }
    @Override
    public ClientParams getClientParams() {
        ClientParams clientParams = new ClientParams();
        clientParams.appId = "com.syvelio.treector";
        clientParams.appVersion = "1.0";
        clientParams.deviceId = getDeviceId();

        return clientParams;
    }
}
