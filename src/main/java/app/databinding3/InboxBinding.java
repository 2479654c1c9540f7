/*
 * Binds the inbox screen's views to a CrowInboxViewModel. Its three observable booleans, hasError,
 * noMessages and hasMessages, control whether the error view, the empty container and the group
 * list are shown. Change callbacks, setModel and invalidateAll only OR bits into mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock, re-registers
 * each observable whose bits are set and updates only the views those bits affect. Bits 1, 2 and 4
 * stand for the three observables, 8 for a new model and 16 for a full invalidation. The included
 * error layout, errorState, gets the same invalidations and lifecycle owner and is executed at the
 * end of every pass.
 */
package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.G_2;
import androidx.lifecycle.L_2;
import androidx.lifecycle.O_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.inbox.CrowInboxViewModel;

public final class InboxBinding extends ContactGroupListBinding {
	public static final ViewDataBinding.d_2 INCLUDES;

	static {
		// Seven slots, the same count the constructor passes to mapBindings.
		INCLUDES = new ViewDataBinding.d_2(7);

		// Slot 6 named here is the one the constructor casts to errorState, and slot 1 is the
		// ConstraintLayout that holds it.
		INCLUDES.a(
				1,
				new int[]{6},
				new int[]{R.layout.something_went_wrong},
				new String[]{"something_went_wrong"});
	}

	public final LinearLayout emptyContainer;
	public final TextView emptyTitle;
	public final ToolbarBindingBase errorState;

	// Bit set of pending rebinds, one bit per observed field or variable
	public long mDirtyFlags = -1;

	public InboxBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, null));
	}

	private InboxBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The base class receives slots 2, 5 and 0; this class keeps the remaining mapped views
		// itself.
		super(bindingComponent, root, (TextView) bindings[2],
				(RecyclerView) bindings[5],
				(SwipeRefreshLayout) bindings[0]
		);
		initializeViews();

		this.errorState = (ToolbarBindingBase) bindings[6];
		// Link the included layout back to this binding
		if (this.errorState != null) {
			// Lets the included binding refer back to the binding that contains it.
			this.errorState.containingBinding = this;
		}
		this.emptyContainer = (LinearLayout) bindings[3];
		// Tags are cleared once each view is captured in a field.
		this.emptyContainer.setTag(null);
		this.emptyTitle = (TextView) bindings[4];
		this.emptyTitle.setTag(null);
		this.emptyText.setTag(null);
		((ConstraintLayout) bindings[1]).setTag(null);
		this.groupList.setTag(null);
		this.refreshLayout.setTag(null);
		setRootTag(root);

		// Sets bit 16, which every mask in executeBindings contains, so the first pass binds every
		// view.
		invalidateAll();
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags;
		int hasError;
		int noMessages;
		int hasMessages;
		// Reading and clearing together under the lock means a change that arrives during the pass
		// sets fresh bits for the next pass instead of being lost.
		synchronized (this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0;
		}
		CrowInboxViewModel model = this.mModel;
		hasError = 0;
		noMessages = 0;
		hasMessages = 0;
		// 0x1F covers all five bits: the three observables, the model (8) and the full
		// invalidation (16).
		if ((dirtyFlags & (0x10 | 0xF)) != 0L) {
			if ((dirtyFlags & 0x19) != 0L) {
				O_2 modelHasError = model != null ? model.hasError : null;
				// Re-registering on every relevant pass moves the listener to the new model's
				// observable after setModel; local id 0 routes later changes to bit 1 in
				// onFieldChange.
				updateRegistration(0, modelHasError);
				// A null model, null observable or null value all unbox to false.
				boolean hasErrorModel = ViewDataBinding.safeUnbox(modelHasError != null ? (Boolean) (modelHasError.d()) : null);
				if ((dirtyFlags & 0x19) != 0) {
					dirtyFlags |= hasErrorModel ? 1024L : 512L;
				}
				// 8 is View.GONE and 0 is View.VISIBLE, so hasError false hides the error view and
				// true shows it.
				if (!hasErrorModel)
					hasError = 0x8;
				else
					hasError = 0x0;
			}
			if ((dirtyFlags & 0x1a) != 0L) {
				O_2 modelNoMessages = model != null ? model.noMessages : null;
				updateRegistration(1, modelNoMessages);
				boolean noMessagesModel = ViewDataBinding.safeUnbox(modelNoMessages != null ? (Boolean) (modelNoMessages.d()) : null);
				if ((dirtyFlags & 0x1a) != 0) {
					dirtyFlags |= noMessagesModel ? 64L : 32L;
				}
				// noMessages true shows the empty container (0); false or null hides it (8).
				if (!noMessagesModel)
					noMessages = 0x8;
				else
					noMessages = 0x0;
			}
			if ((dirtyFlags & 0x1c) != 0L) {
				O_2 modelHasMessages = model != null ? model.hasMessages : null;
				updateRegistration(2, modelHasMessages);
				boolean hasMessagesModel = ViewDataBinding.safeUnbox(modelHasMessages != null ? (Boolean) (modelHasMessages.d()) : null);
				if ((dirtyFlags & 0x1c) != 0) {
					dirtyFlags |= hasMessagesModel ? 256L : 128L;
				}
				// Same mapping: hasMessages true shows the list (0), false gives 8 and hides it.
				if (hasMessagesModel)
					hasMessages = 0x0;
				else
					hasMessages = 0x8;
			}
		}
		// Bit 16 is set only by invalidateAll, so the fixed texts are applied only on a full
		// rebind.
		if ((dirtyFlags & 0x10) != 0) {
			this.bindingComponent.getTextBinder().setTextOrHide(this.emptyText, "inbox");
			this.bindingComponent.getTextBinder().setTextOrHide(this.emptyTitle, "inbox_empty");
		}
		if ((dirtyFlags & 0x19) != 0) {
			this.errorState.errorView.setVisibility(hasError);
		}
		if ((dirtyFlags & 0x1a) != 0) {
			this.emptyContainer.setVisibility(noMessages);
		}
		if ((dirtyFlags & 0x1c) != 0) {
			this.groupList.setVisibility(hasMessages);
		}
		// Runs on every pass, whatever the dirty bits, so the included layout's own pending
		// changes are flushed with this binding.
		this.errorState.executePendingBindings();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (this.mDirtyFlags != 0L) {
				return true;
			}
		}
		// Pending work in the included layout also counts as pending here.
		if (this.errorState.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// Assigns rather than ORs, replacing any pending bits; 16 alone is enough because
			// every mask includes it.
			this.mDirtyFlags = 16L;
		}
		this.errorState.invalidateAll();
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Ids 0, 1 and 2 match the updateRegistration calls for hasError, noMessages and
		// hasMessages; unknown ids return false.
		switch (localFieldId) {
			case 0: {
				return onChangeModelHasError((L_2) object, fieldId);
			}
			case 1: {
				return onChangeModelNoMessages((L_2) object, fieldId);
			}
			case 2: {
				return onChangeModelHasMessages((L_2) object, fieldId);
			}
		}
		return false;
	}

	private boolean onChangeModelHasError(L_2 object, int fieldId) {
		// Only fieldId 0 marks bit 1; any other fieldId is ignored and returns false.
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags = (this.mDirtyFlags | 1L);
			}
			return true;
		}
		return false;
	}

	private boolean onChangeModelNoMessages(L_2 object, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags = (this.mDirtyFlags | 2L);
			}
			return true;
		}
		return false;
	}

	private boolean onChangeModelHasMessages(L_2 object, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags = (this.mDirtyFlags | 4L);
			}
			return true;
		}
		return false;
	}

	@Override
	public final void setModel(CrowInboxViewModel Model) {
		this.mModel = Model;
		synchronized (this) {
			// Bit 8 is in all three observable masks, so the next pass re-reads and re-registers
			// every observable from the new model.
			this.mDirtyFlags = (this.mDirtyFlags | 8L);
		}
		setVariable(31);
		requestRebind();
	}

	@Override
	public final void setLifecycleOwner(G_2 lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		// Forwarded so the included binding observes under the same owner as this one.
		this.errorState.setLifecycleOwner(lifecycleOwner);
	}
}
