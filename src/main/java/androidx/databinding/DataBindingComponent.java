package androidx.databinding;

/**
 * The app's binding component type. Data binding's compiler normally generates it; the runtime only
 * refers to it. No binding here uses instance adapters, so it declares nothing.
 */
public interface DataBindingComponent {
}
