package com.syvelio.treector;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.syvelio.treector.business.login.data.login.LoginResponseBean;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import app.api.ApiRepositoryKt;
import app.util.cache.AppConfigCache;
import app.util.cache.UserCache;
import stubs.server.StubServer;

/**
 * Starts the stand-in server for a test class and points the app's API host and upgrade URL at it
 * (the settings the server switch and the upgrade check read), so no test reaches another host.
 */
public abstract class AppTestSupport {
    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void pointAppAtServer() {
        AppConfigCache.getInstance().putString(ApiRepositoryKt.API_HOST_KEY, server.baseUrl());
        AppConfigCache.getInstance().putString(ApiRepositoryKt.UPGRADE_URL_KEY, server.baseUrl() + "/apiv2/app/check");
        AppConfigCache.getInstance().putInt("CONFIRM_PRIVATE", 1);
        ApiRepositoryKt.resetApiService();
    }

    /** Runs the main looper until the condition holds (requests finish on other threads). */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper's clock forward. */
    protected static void advance(long millis) {
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
    }
}
