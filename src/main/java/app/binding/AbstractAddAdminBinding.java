/*
 * Base binding for a form with first name, last name and mobile inputs, an info text, a done
 * button and a loader. A subclass passes in the views it looked up, and the constructor stores
 * them in final fields. inflate builds the concrete binding from a layout through DataBindingUtil.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.view.LayoutInflater;
import com.google.android.material.textfield.TextInputEditText;
import com.selvozo.commons.views.Loader;
import com.selvozo.ui.widget.CustomArcButton;

public abstract class AbstractAddAdminBinding extends ViewDataBinding {

  public AbstractAddAdminBinding(final DataBindingComponent component, final View root_,
      final CustomArcButton arg0, final TextInputEditText arg1, final TextView arg2,
      final Loader arg3, final TextInputEditText arg4, final TextInputEditText arg5) {
    // The count 0 means the base class tracks no local observable fields for this binding.
    super(component, root_, 0);
    this.doneButton = arg0;
    this.firstNameInput = arg1;
    this.infoText = arg2;
    this.progressLoader = arg3;
    this.lastNameInput = arg4;
    this.mobileInput = arg5;
  }

  public final CustomArcButton doneButton;

  public final TextInputEditText firstNameInput;

  public final TextView infoText;

  public final TextInputEditText lastNameInput;

  public final TextInputEditText mobileInput;

  public final Loader progressLoader;

  public static final int EMPTY_ID = 0;

  /**
   * The scheduled add admin screen's binding (AddAdminBinding2), inflated from
   * R.layout.scheduled_add_admin through the app's data binder mapper.
   */
  public static AbstractAddAdminBinding inflate(LayoutInflater inflater) {
    // This inflates with no parent and with attachToParent false, so the caller must add the
    // returned root view to a container itself.
    return DataBindingUtil.inflate(inflater, com.selvozo.crow.R.layout.scheduled_add_admin, null, false);
  }
}
