/*
 * Mutable holder for one animation: anchors, interpolator, start and end indices, bounds, margins,
 * the Animation and its target view. Every field but anchors can be reassigned directly, and each
 * getter returns the stored object itself, so changes made through a getter's result show up in
 * this state.
 */
package app.animation;

import android.graphics.RectF;
import android.view.View;
import android.view.animation.Animation;

import java.util.Arrays;
import java.util.List;

import app.interpolator.Interpolator;

public final class AnimationState {

    /**
     * Anchors
     */
    public final List<AnimationAnchor> anchors = Arrays.asList(AnimationAnchor.AnchorCenter.INSTANCE, AnimationAnchor.AnchorEnd.INSTANCE);

    /**
     * Interpolator
     */
    public Interpolator interpolator;

    /**
     * The Animation start index.
     */
    public int startIndex = -1;

    /**
     * The Animation end index.
     */
    public int endIndex = -1;

    /**
     * The Animation bounds.
     */
    public RectF bounds = new RectF();

    /**
     * The Animation view margins.
     */
    public Margins margins = new Margins(0, 0, 0, 0);

    /**
     * The animation object.
     */
    public Animation animation;

    /**
     * The target view.
     */
    public View targetView;

    /**
     * The list comes from Arrays.asList and is fixed-size. set replaces an element, but add or
     * remove throws UnsupportedOperationException.
     */
    public final List<AnimationAnchor> getAnchors() {
        return anchors;
    }

    /**
     * Null until a caller assigns interpolator, because no default is created.
     */
    public final Interpolator getInterpolator() {
        return interpolator;
    }

    public final Margins getMargins() {
        return margins;
    }

    /**
     * Returns the live RectF, so editing it edits these bounds.
     */
    public final RectF getBounds() {
        return bounds;
    }

    /**
     * Both animation and targetView stay null until assigned.
     */
    public final Animation getAnimation() {
        return animation;
    }

    public final View getTargetView() {
        return targetView;
    }
}
