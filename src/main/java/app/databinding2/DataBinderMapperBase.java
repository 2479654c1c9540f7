package app.databinding2;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Base class for generated data binder mapper.
 */
public abstract class DataBinderMapperBase {

    /**
     * @param tag The tag of the layout elment
     * @return The generated layout ID for the give tag
     */
    public abstract int getLayoutId(String tag);

    /**
     * Returns child mappers; none by default.
     */
    public List<DataBinderMapperBase> getChildren() {
        // Returns an immutable empty list, so callers must not add to it.
        return Collections.emptyList();
    }

    /**
     * createBinding receives one root view. createBindings receives several views bound under the
     * same layout id.
     */
    public abstract ViewDataBinding createBinding(DataBindingComponent dataBindingComponent,
                                                 View view, int id);

    public abstract ViewDataBinding createBindings(DataBindingComponent dataBindingComponent, View[] views,
                                                  int id);
}
