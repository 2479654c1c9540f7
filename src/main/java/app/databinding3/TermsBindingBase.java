/*
 * Abstract base for the terms dialog binding. It holds the accept button, two progress indicators,
 * the checkbox, web view and root layout, plus the accepted flag and the TermsViewModel.
 * Subclasses implement setAccepted and setTermsState to store these values and read them back
 * during binding.
 */
package app.databinding3;

import android.view.View;
import android.webkit.WebView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.selvozo.crow.dialog.terms.TermsViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TermsBindingBase extends ViewDataBinding {
	public static final int STABILITY;

	static {
		STABILITY = 0;
	}

	public final MaterialButton acceptButton;
	public final CoordinatorLayout rootLayout;
	public final CircularProgressIndicator progressIndicator;
	public final CircularProgressIndicator secondProgressIndicator;
	public final MaterialCheckBox termsCheckBox;
	public final WebView termsWebView;
	/**
	 * Read by the subclass's executeBindings to decide whether the terms container is shown or
	 * GONE.
	 */
	public boolean accepted;
	public TermsViewModel terms;

	public TermsBindingBase(DataBindingComponent bindingComponent, View root, MaterialButton acceptButton,
														 CoordinatorLayout rootLayout, CircularProgressIndicator progressIndicator,
														 CircularProgressIndicator secondProgressIndicator, MaterialCheckBox termsCheckBox,
														 WebView termsWebView) {
		// The 5 matches the five local field ids, 0–4, that TermsBinding registers its observables
		// under.
		super(bindingComponent, root, 5);
		this.acceptButton = acceptButton;
		this.rootLayout = rootLayout;
		this.progressIndicator = progressIndicator;
		this.secondProgressIndicator = secondProgressIndicator;
		this.termsCheckBox = termsCheckBox;
		this.termsWebView = termsWebView;
	}

	public abstract void setAccepted(boolean accepted);

	public abstract void setTermsState(TermsViewModel TermsState);
}
