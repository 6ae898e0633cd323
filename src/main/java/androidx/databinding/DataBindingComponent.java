package androidx.databinding;

/**
 * Normally generated into the application module by the data-binding compiler (one getter per
 * class with instance @BindingAdapter methods). databinding-runtime refers to it but does not ship
 * it. Empty: the app has no instance binding adapters.
 */
public interface DataBindingComponent {
}
