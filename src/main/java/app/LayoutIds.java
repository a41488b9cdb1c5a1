/*
 * Re-exports the app's dialog_loading1 layout id as a constant.
 */
package app;

import com.syvelio.treector.R;

/**
 * Layout ids that lib_common's binder mapper looks up.
 */
public final class LayoutIds {

    private LayoutIds() {
    }

    public static final int dialogLoading1 = R.layout.dialog_loading1;
}
