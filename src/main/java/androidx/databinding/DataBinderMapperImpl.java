package androidx.databinding;

import android.view.View;

import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;

import app.databinding.ComposeDataBindingImpl;
import app.databinding3.ComposeItemBinding;
import app.databinding3.ContactGroupPickerBinding2;
import app.databinding3.ContactItemBinding;
import app.databinding3.PhoneInputBinding;
import app.databinding3.TextViewBinding;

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
        if (layoutId == R.layout.start_activity) {
            // The start screen (StartActivity): com.selvozo's own mapper binds it as here, but it
            // waits on the other modules' mappers, which are left out.
            Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 2, null, ComposeDataBindingImpl.viewIdToResourceMap);
            ComposeDataBindingImpl binding = new ComposeDataBindingImpl(bindingComponent, view, (ComposeView) bindings[1]);
            view.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
        }
        if (layoutId == R.layout.country_code_picker_dialog_item) {
            // The country code picker's row (BindingRecyclerAdapter binds it by its tag): the card and its text.
            Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null);
            TextViewBinding binding = new TextViewBinding(bindingComponent, view, (TextView) bindings[1]);
            binding.titleText.setTag(null);
            view.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
        }
        if (layoutId == R.layout.item_contact_type) {
            // A contact group row of ContactGroupPicker (BindingRecyclerAdapter binds it by its tag).
            return new ContactItemBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.contact_group_picker_layout) {
            // The contact dialogs' group picker with its error text.
            return new ContactGroupPickerBinding2(bindingComponent, view);
        }
        return super.getDataBinder(bindingComponent, view, layoutId);
    }

    /** phone_number_input_view, the merge layout that PhoneNumberInputView inflates into itself (PhoneInputBindingBase.inflate). */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if (layoutId == R.layout.phone_number_input_view) {
            return new PhoneInputBinding(bindingComponent, views);
        }
        return super.getDataBinder(bindingComponent, views, layoutId);
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/country_code_picker_dialog_item_0".equals(tag)) {
            return R.layout.country_code_picker_dialog_item;
        }
        if ("layout/item_contact_type_0".equals(tag)) {
            return R.layout.item_contact_type;
        }
        if ("layout/contact_group_picker_layout_0".equals(tag)) {
            return R.layout.contact_group_picker_layout;
        }
        return super.getLayoutId(tag);
    }
}
