package androidx.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import app.databinding3.ComposeItemBinding;

import com.selvozo.crow.R;

/**
 * The app's merged mapper, which DataBindingUtil takes from the app. It holds the mapper of the
 * app module, com.selvozo, whose dependencies bring in the mappers of the other modules. The
 * mapper is found by its package name, as for a feature module.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        addMapper("com.selvozo");
    }

    /**
     * compose_view, a ComposeView alone (PinCodeDialogFragment inflates it through DataBindingUtil
     * into a ComposeViewBindingBase), is listed by no module's mapper: it binds here, its root being
     * the ComposeView.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.compose_view) {
            ComposeItemBinding binding = new ComposeItemBinding(bindingComponent, view, (ComposeView) view);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
        }
        return super.getDataBinder(bindingComponent, view, layoutId);
    }
}
