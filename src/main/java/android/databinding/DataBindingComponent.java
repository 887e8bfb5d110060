package android.databinding;

/**
 * The app's data-binding component: the interface the data-binding compiler generates for each app,
 * with one getter per class holding instance binding adapters. This app has only static adapters,
 * so the interface has no members.
 */
public interface DataBindingComponent {
}
