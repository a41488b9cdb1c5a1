/*
 * Defines anchor values as an abstract base with empty nested subclasses, each offering a shared
 * INSTANCE field. The anchors carry no data, so code tells them apart by class or by identity
 * against INSTANCE, as AnimationState does when it builds its default anchor list.
 */
package app.animation;

/**
 * Has no fields or methods. The implicit public constructors still allow extra objects of each
 * subclass, so identity checks match only when callers use INSTANCE.
 */
public abstract class AnimationAnchor {

    /**
     * Top Anchor
     */
    public static final class AnchorTop extends AnimationAnchor {
        public static final AnchorTop INSTANCE = new AnchorTop();
    }

    /**
     * Bottom Anchor
     */
    public static final class AnchorBottom extends AnimationAnchor {
        public static final AnchorBottom INSTANCE = new AnchorBottom();
    }

    /**
     * Start Anchor
     */
    public static final class AnchorStart extends AnimationAnchor {
        public static final AnchorStart INSTANCE = new AnchorStart();
    }

    /**
     * Center Anchor
     */
    public static final class AnchorCenter extends AnimationAnchor {
        public static final AnchorCenter INSTANCE = new AnchorCenter();
    }

    /**
     * End Anchor
     */
    public static final class AnchorEnd extends AnimationAnchor {
        public static final AnchorEnd INSTANCE = new AnchorEnd();
    }

    /**
     * Left Anchor
     */
    public static final class AnchorLeft extends AnimationAnchor {
        public static final AnchorLeft INSTANCE = new AnchorLeft();
    }

    /**
     * Right Anchor
     */
    public static final class AnchorRight extends AnimationAnchor {
        public static final AnchorRight INSTANCE = new AnchorRight();
    }

    /**
     * None Anchor
     */
    public static final class AnchorNone extends AnimationAnchor {
        public static final AnchorNone INSTANCE = new AnchorNone();
    }
}
