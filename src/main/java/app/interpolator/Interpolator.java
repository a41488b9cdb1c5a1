package app.interpolator;

/**
 * The easing curve type of the app's animations (app.animation.AnimationState); any Android
 * interpolator that implements it can be used.
 */
public interface Interpolator extends android.view.animation.Interpolator {
}
