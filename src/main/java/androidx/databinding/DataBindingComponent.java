package androidx.databinding;

/**
 * The app's data binding component, which the data binding library takes from the app instead of
 * shipping it. DataBindingUtil hands it to the mappers and bindings unchanged, and it may be null.
 * The app's binding getters are declared by app.databinding2.BindingComponent, which extends it.
 */
public interface DataBindingComponent {
}
