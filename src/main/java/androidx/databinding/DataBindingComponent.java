package androidx.databinding;

import app.ui3.TextBinder;

/**
 * The app's data binding component, which the data binding library takes from the app instead of
 * shipping it. DataBindingUtil hands it to the mappers and bindings unchanged, and it may be null.
 * It hands the bindings the app's text adapter, which looks their text keys up.
 */
public interface DataBindingComponent {
    TextBinder getTextBinder();
}
