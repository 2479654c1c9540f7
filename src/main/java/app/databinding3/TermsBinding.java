/*
 * Binds the terms dialog to a TermsViewModel's five observable booleans and an accepted flag. Bits
 * 1–16 stand for the observables, 32 for accepted, 64 for a new view model and 128 for a full
 * invalidation. Setters and change callbacks OR bits and request a rebind. executeBindings takes
 * the bits, reads only the observables whose masks match and then writes the views. Those views
 * are the button's enabled state and visibility, the two progress indicators, the web view, the
 * checkbox and the container. The container is visible only when accepted and follows the web
 * view's visibility.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.L_2;
import androidx.lifecycle.i_2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.selvozo.crow.dialog.terms.TermsViewModel;

import app.adapters.CheckableBindings;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.ui3.TextBinder;

public final class TermsBinding extends TermsBindingBase {
	/**
	 * Views without binding expressions are found by id and placed in slots 7 and 8.
	 */
	public static final SparseIntArray VIEWS_WITH_IDS;

	static {
		VIEWS_WITH_IDS = new SparseIntArray();

		VIEWS_WITH_IDS.put(R.id.termsScrollView, 7);
		VIEWS_WITH_IDS.put(R.id.termsProgressIndicator, 8);
	}

	public final ConstraintLayout termsContainer;

	// Bit set of pending rebinds, one bit per observed field or variable
	public long mDirtyFlags = -1;

	public TermsBinding(DataBindingComponent bindingComponent, View root) {
		// Nine slots, 0–8, including the two id-mapped slots.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, VIEWS_WITH_IDS));
	}

	private TermsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, (MaterialButton) bindings[5],
				(CoordinatorLayout) bindings[0],
				(CircularProgressIndicator) bindings[6],
				(CircularProgressIndicator) bindings[1],
				(MaterialCheckBox) bindings[4],
				(WebView) bindings[2]
		);
		CircularProgressIndicator termsProgressIndicator = (CircularProgressIndicator) bindings[8];
		ScrollView termsScrollView = (ScrollView) bindings[7];
		initializeViews();

		this.acceptButton.setTag(null);
		this.rootLayout.setTag(null);
		this.progressIndicator.setTag(null);
		this.secondProgressIndicator.setTag(null);
		this.termsContainer = (ConstraintLayout) bindings[3];
		this.termsContainer.setTag(null);
		this.termsCheckBox.setTag(null);
		this.termsWebView.setTag(null);
		setRootTag(root);

		invalidateAll();
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0;
		}
		boolean accepted = this.accepted;
		TermsViewModel terms = this.terms;
		// 0xE1 is accepted, delayedCheckboxChecked, a new view model or invalidation. Any of these
		// marks 0x2000 when accepted is true, which later forces the delayed-check value to be
		// read for the container.
		if ((dirtyFlags & 0xE1) != 0) {
			if (accepted) {
				dirtyFlags |= 0x2000L;
			} else {
				dirtyFlags |= 0x1000L;
			}
		}
		Boolean delayedCheckedValue = null;
		i_2 delayedCheckboxChecked = null;
		boolean termsRead = false;
		boolean checkboxEnabled = false;
		boolean buttonEnabled = false;
		int acceptButtonVisibility = 0;
		int progressVisibility = 0;
		int secondProgressIndicatorVisibility = 0;
		int webViewVisibility = 0;
		// 0xDF excludes bit 32, so changing only accepted skips this whole block.
		if ((dirtyFlags & 0xDF) != 0) {
			if ((dirtyFlags & 0xC1) != 0) {
				delayedCheckboxChecked = (terms != null) ? terms.delayedCheckboxChecked : null;
				updateRegistration(0, delayedCheckboxChecked);
				delayedCheckedValue = (delayedCheckboxChecked != null) ? (Boolean) delayedCheckboxChecked.d() : null;
				boolean delayedChecked = ViewDataBinding.safeUnbox(delayedCheckedValue);
				if ((dirtyFlags & 0x20C1) != 0) {
					dirtyFlags |= delayedChecked ? 0x200L : 0x100L;
				}
				if ((dirtyFlags & 0xC1) != 0) {
					dirtyFlags |= delayedChecked ? 0x20000L : 0x10000L;
				}
				// Example: delayedChecked true makes the web view VISIBLE and the second indicator
				// INVISIBLE; false or null swaps them.
				webViewVisibility = delayedChecked ? View.VISIBLE : View.INVISIBLE;
				secondProgressIndicatorVisibility = delayedChecked ? View.INVISIBLE : View.VISIBLE;
			}
			if ((dirtyFlags & 0xC2) != 0) {
				// Local id 1, like ids 2–4 below, sends later changes to its own bit in
				// onFieldChange.
				i_2 termsReadData = (terms != null) ? terms.termsRead : null;
				updateRegistration(1, termsReadData);
				termsRead = ViewDataBinding.safeUnbox((termsReadData != null) ? (Boolean) termsReadData.d() : null);
			}
			if ((dirtyFlags & 0xC4) != 0) {
				i_2 checkboxEnabledData = (terms != null) ? terms.checkboxEnabled : null;
				updateRegistration(2, checkboxEnabledData);
				checkboxEnabled = ViewDataBinding.safeUnbox((checkboxEnabledData != null) ? (Boolean) checkboxEnabledData.d() : null);
			}
			if ((dirtyFlags & 0xC8) != 0) {
				i_2 buttonEnabledData = (terms != null) ? terms.buttonEnabled : null;
				updateRegistration(3, buttonEnabledData);
				buttonEnabled = ViewDataBinding.safeUnbox((buttonEnabledData != null) ? (Boolean) buttonEnabledData.d() : null);
			}
			if ((dirtyFlags & 0xD0) != 0) {
				i_2 loadingState = (terms != null) ? terms.loadingState : null;
				updateRegistration(4, loadingState);
				boolean unboxedLoading = ViewDataBinding.safeUnbox((loadingState != null) ? (Boolean) loadingState.d() : null);
				if ((dirtyFlags & 0xD0) != 0) {
					// Loading true hides the accept button (INVISIBLE) and shows the progress
					// indicator; false does the reverse.
					dirtyFlags |= unboxedLoading ? 34816L : 17408L;
				}
				acceptButtonVisibility = unboxedLoading ? View.INVISIBLE : View.VISIBLE;
				progressVisibility = unboxedLoading ? View.VISIBLE : View.INVISIBLE;
			}
		}
		// Covers a pass where accepted is true but the first block did not read the delayed value,
		// e.g. only bit 32 set. It falls back to the value read above if the observable is null.
		if ((dirtyFlags & 0x2000L) != 0) {
			if (terms != null) {
				delayedCheckboxChecked = terms.delayedCheckboxChecked;
			}
			updateRegistration(0, delayedCheckboxChecked);
			boolean delayedChecked = ViewDataBinding.safeUnbox((delayedCheckboxChecked != null) ? (Boolean) delayedCheckboxChecked.d() : delayedCheckedValue);
			if ((dirtyFlags & 0x20C1) != 0) {
				dirtyFlags |= delayedChecked ? 0x200L : 0x100L;
			}
			if ((dirtyFlags & 0xC1) != 0) {
				dirtyFlags |= delayedChecked ? 0x20000L : 0x10000L;
			}
			webViewVisibility = delayedChecked ? View.VISIBLE : View.INVISIBLE;
		}
		long containerFlags = dirtyFlags & 0xE1;
		// Example: accepted true with delayedChecked false gives INVISIBLE, and accepted false
		// gives GONE. The VISIBLE default is never applied, because the container is written only
		// when containerFlags is nonzero.
		int termsContainerVisibility = containerFlags != 0 ? (accepted ? webViewVisibility : View.GONE) : View.VISIBLE;
		if ((dirtyFlags & 0xC8) != 0) {
			this.acceptButton.setEnabled(buttonEnabled);
		}
		if ((dirtyFlags & 0xD0) != 0) {
			this.acceptButton.setVisibility(acceptButtonVisibility);
			this.progressIndicator.setVisibility(progressVisibility);
		}
		// Bit 128 comes only from invalidateAll, so the fixed texts are set once per full rebind.
		if ((dirtyFlags & 0x80) != 0) {
			this.bindingComponent.getTextBinder().setTextOrHide(this.acceptButton, "onward");
			TextBinder textBinder = this.bindingComponent.getTextBinder();
			String termsInfo = textBinder.texts.get("terms_info");
			this.termsCheckBox.setText(termsInfo);
			// The same string is used as the checkbox's accessibility description.
			this.termsCheckBox.setContentDescription(termsInfo);
		}
		if ((dirtyFlags & 0xC1) != 0) {
			this.secondProgressIndicator.setVisibility(secondProgressIndicatorVisibility);
			// Written only under 0xC1; a change to accepted alone leaves the web view as it is and
			// affects only the container.
			this.termsWebView.setVisibility(webViewVisibility);
		}
		if (containerFlags != 0) {
			this.termsContainer.setVisibility(termsContainerVisibility);
		}
		if ((dirtyFlags & 0xC2) != 0) {
			// The checkbox's checked state follows termsRead.
			CheckableBindings.setChecked(this.termsCheckBox, termsRead);
		}
		if ((dirtyFlags & 0xC4) != 0) {
			this.termsCheckBox.setEnabled(checkboxEnabled);
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (this.mDirtyFlags != 0L) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// Assigns 128, which every mask includes, replacing any pending bits so all views are
			// rebound.
			this.mDirtyFlags = 128L;
		}
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Ids 0–4 match the updateRegistration calls; each case marks bits 1, 2, 4, 8 or 16, and
		// unknown ids return false.
		switch (localFieldId) {
			case 0: {
				return onChangeTermsDelayedCheckboxChecked((L_2) object, fieldId);
			}
			case 1: {
				return onChangeTermsTermsRead((L_2) object, fieldId);
			}
			case 2: {
				return onChangeTermsCheckboxEnabled((L_2) object, fieldId);
			}
			case 3: {
				return onChangeTermsButtonEnabled((L_2) object, fieldId);
			}
			case 4: {
				return onChangeTermsLoadingState((L_2) object, fieldId);
			}
		}
		return false;
	}

	private boolean onChangeTermsDelayedCheckboxChecked(L_2 object, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags = (this.mDirtyFlags | 1L);
			}
			return true;
		}
		return false;
	}

	private boolean onChangeTermsTermsRead(L_2 object, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags = (this.mDirtyFlags | 2L);
			}
			return true;
		}
		return false;
	}

	private boolean onChangeTermsCheckboxEnabled(L_2 object, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags = (this.mDirtyFlags | 4L);
			}
			return true;
		}
		return false;
	}

	private boolean onChangeTermsButtonEnabled(L_2 object, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags = (this.mDirtyFlags | 8L);
			}
			return true;
		}
		return false;
	}

	private boolean onChangeTermsLoadingState(L_2 object, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags = (this.mDirtyFlags | 16L);
			}
			return true;
		}
		return false;
	}

	@Override
	public final void setAccepted(boolean Accepted) {
		this.accepted = Accepted;
		synchronized (this) {
			// Bit 32 matches only 0xE1, so only the container and the 0x2000 re-read of the
			// delayed value react.
			this.mDirtyFlags = (this.mDirtyFlags | 32L);
		}
		setVariable(28);
		requestRebind();
	}

	@Override
	public final void setTermsState(TermsViewModel TermsState) {
		this.terms = TermsState;
		synchronized (this) {
			// Bit 64 is in every observable mask, so all five are re-read and re-registered from
			// the new view model.
			this.mDirtyFlags = (this.mDirtyFlags | 64L);
		}
		setVariable(30);
		requestRebind();
	}

}
