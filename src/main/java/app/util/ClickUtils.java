/*
 * Debounces taps across the whole app through one static timestamp guarded by the class lock.
 */
package app.util;

/**
 * Tells a quick repeat from a fresh tap, with one clock shared by all callers.
 */
public final class ClickUtils {
    // 两次点击的最短间隔(毫秒)
    private static final long INTERVAL = 1000L;
    /**
     * Starting at 0 makes the first call after launch return false.
     */
    private static long lastClickTime = 0L;

    private ClickUtils() {
    }

    /**
     * True when this call comes within 1000 ms of the last call that returned false. Only a call
     * that returns false restarts the clock, e.g. calls at 5000, 5800 and 6100 give false, true,
     * false.
     */
    public static synchronized boolean isFastDoubleClick() {
        // Wall-clock time in one shared value, so a tap on one button blocks a tap on another for
        // a second.
        long time = System.currentTimeMillis();
        if (time - lastClickTime < INTERVAL) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
