/*
 * Re-exports the app's CircleRadarView styleable array and its radius attribute index.
 */
package app.common.lib;

import com.syvelio.treector.R;

/**
 * Styleable ids of the custom views, from the app's resources.
 */
public final class AttrIds {
    public static final int[] CircleRadarView = R.styleable.CircleRadarView;
    public static final int CircleRadarView_radius = R.styleable.CircleRadarView_radius;

    private AttrIds() {
    }
}
