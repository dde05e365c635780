package androidx.databinding;

/**
 * Component the data-binding runtime hands to every binding. The app has no instance binding
 * adapters, so it declares no getters.
 */
public interface DataBindingComponent {
}
