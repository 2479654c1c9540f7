/*
 * Base binding for a thank-you page with one text and a done button. Its inflate method inflates a
 * layout itself and wraps the root in a concrete binding, rather than going through
 * DataBindingUtil.inflate.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.selvozo.ui.widget.CustomArcButton;

public abstract class AbstractThankYouBinding extends ViewDataBinding {
	public AbstractThankYouBinding(DataBindingComponent component,
			View root_, 
			TextView arg0,
			CustomArcButton arg1) {
		super(component, root_, 0);
		this.thankYouText = arg0;
		this.doneButton = arg1;
	}
	public final TextView thankYouText;
	public final CustomArcButton doneButton;
	public static final int EMPTY_ID = 0;

	/** The registration's last page (binding.RegistrationStep4Binding, layout registration_step4). */
	public static AbstractThankYouBinding inflate(LayoutInflater inflater) {
		// The layout is inflated with no parent and is not attached, so placing the root in a
		// container is up to the caller.
		return new binding.RegistrationStep4Binding(DataBindingUtil.getDefaultComponent(),
				inflater.inflate(com.selvozo.crow.R.layout.registration_step4, null, false));
	}
}
