package shared.baselib.core.helper;

/**
 * Helper that com.norrezo.baselib.BaseActivity creates while it sets up. Nothing asks it for
 * anything yet, so it holds no state.
 */
public class ActivityKiller {
    public ActivityKiller() {
    }
}
