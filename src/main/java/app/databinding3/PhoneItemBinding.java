/*
 * Binds one phone number row. A PhoneState drives the number input's value, error, type and
 * enabled look, and whether a clear button or a back button shows. In the other direction, the
 * input's events, number edits and back-button clicks go to the state's callbacks along with the
 * row's index. Setting the state marks a dirty bit and requests a rebind; executeBindings later
 * reads and clears the bits under the object's lock and updates only what they select. The three
 * listener objects are created once and carry ids 1, 2 and 3, which onActionCallback and
 * onClickCallback dispatch on.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.views.ViewUtils;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.listener.ActionListener;
import app.listener.CallbackListener;

import com.selvozo.crow.home.people.models.Phone;
import com.selvozo.crow.home.people.models.PhoneState;
import com.selvozo.crow.home.people.models.PhoneType;
import com.selvozo.view.PhoneChangedForwarder;
import com.selvozo.view.PhoneNumberInputView;
import com.selvozo.view.PhoneStateUpdate;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PhoneItemBinding extends PhoneStateBindingBase implements CallbackListener.Listener, ActionListener.Listener {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps one view id to slot 4 of the bindings array, the Barrier, so that mapBindings still
        // finds it although nothing is bound to it.
        final SparseIntArray sparseIntArray = new SparseIntArray();
        sparseIntArray.put(2131296744, 4);
        sViewsWithIds = sparseIntArray;
    }

    /**
     * Bit 0x1 means the phone state changed and bit 0x2 means a full rebind. The all-ones start
     * value is replaced in the constructor by invalidateAll, which leaves only 0x2.
     */
    public long mDirtyFlags = -1L;
    public final CallbackListener mRemoveListener;
    public final ActionListener mOnEventListener;
    public final ActionListener mOnPhoneChangedListener;

    public PhoneItemBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // mapBindings collects the layout's views into five slots: 0 the root, 1 the number input,
        // 2 the clear button, 3 the back button and 4 the Barrier.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private PhoneItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] array) {
        super(bindingComponent, root, (PhoneNumberInputView)array[1], (ImageButton)array[2], (ImageButton)array[3]);
        final Barrier barrier = (Barrier)array[4];
        ((ConstraintLayout)array[0]).setTag((Object)null);
        this.phoneNumberView.setTag((Object)null);
        this.clearButton.setTag((Object)null);
        this.backButton.setTag((Object)null);
        this.setRootTag(root);
        this.mRemoveListener = new CallbackListener(this, 3);
        this.mOnEventListener = new ActionListener(this, 1);
        this.mOnPhoneChangedListener = new ActionListener(this, 2);
        // Makes the first executeBindings attach the listeners and show whatever state has been
        // set by then.
        this.invalidateAll();
    }

    @Override
    public final void setPhoneState(@Nullable final PhoneState phoneState) {
        this.phoneState = phoneState;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // 21 is the same variable id setVariable accepts, so property observers see the change
        // under that id.
        this.notifyPropertyChanged(21);
        this.requestRebind();
    }

    @Override
    public final void onClickCallback(final int n) {
        // The click id is not checked, because only the back button uses mRemoveListener. The
        // index is read at click time, so a reused row removes the number it currently shows.
        final PhoneState phoneState = this.phoneState;
        if (phoneState != null) {
            final Function1<Integer, Unit> onRemoveNumber = phoneState.getOnRemoveNumber();
            if (onRemoveNumber != null) {
                onRemoveNumber.invoke(phoneState.getIndex());
            }
        }
    }

    /** The layout's variable by its id: 21 the phone state. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 21) {
            setPhoneState((PhoneState) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // Copying and clearing the bits under the lock means a setPhoneState during this pass
            // sets fresh bits and triggers another pass, instead of being lost.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final PhoneState phoneState = this.phoneState;
        // Either bit 0x1 or bit 0x2 recomputes every value derived from the state, so a full
        // rebind also refreshes what the row shows.
        final long n = mDirtyFlags & 0x3L;
        Integer error = null;
        boolean enabled = false;
        Phone phone;
        boolean isFirst;
        int typeId;
        if (n != 0L) {
            int index;
            PhoneType phoneType;
            if (phoneState != null) {
                index = phoneState.getIndex();
                phoneType = phoneState.getPhoneType();
                error = phoneState.getError();
                phone = phoneState.getPhoneNumber();
            }
            else {
                phone = null;
                phoneType = null;
                error = null;
                index = 0;
            }
            // A null state binds like index 0. Example: index 0 shows the clear button, hides the
            // back button and disables its number type (the views PhoneNumberInputView's enabled
            // attribute sets). Index 2 enables the type and shows only the back button. A negative
            // index hides both buttons.
            isFirst = index == 0;
            enabled = index > 0;
            typeId = 0;
            if (phoneType != null) {
                typeId = phoneType.getId();
            }
        }
        else {
            phone = null;
            typeId = 0;
            isFirst = false;
        }
        // Listeners are only attached on the first full rebind
        if ((mDirtyFlags & 0x2L) != 0x0L) {
            // Bit 0x2 comes only from invalidateAll; a state change on its own leaves the
            // listeners as they are.
            final PhoneNumberInputView phoneNumberView = this.phoneNumberView;
            final ActionListener mOnEventListener = this.mOnEventListener;
            phoneNumberView.setOnEvent(mOnEventListener);
            final PhoneNumberInputView phoneNumberView2 = this.phoneNumberView;
            final ActionListener mOnPhoneChangedListener = this.mOnPhoneChangedListener;
            phoneNumberView2.setOnNumberChanged$crow(new PhoneChangedForwarder(mOnPhoneChangedListener));
            this.backButton.setOnClickListener(this.mRemoveListener);
        }
        if (n != 0L) {
            final PhoneNumberInputView phoneNumberView3 = this.phoneNumberView;
            phoneNumberView3.setErrorRes(error);
            final PhoneNumberInputView phoneNumberView4 = this.phoneNumberView;
            phoneNumberView4.updateState$crow(new PhoneStateUpdate(phone));
            final PhoneNumberInputView phoneNumberView5 = this.phoneNumberView;
            // The enabled flag is set on three child views of the input's own binding rather than
            // on the input itself.
            phoneNumberView5.getBinding().containerLayout.setEnabled(enabled);
            phoneNumberView5.getBinding().typeLabel.setEnabled(enabled);
            phoneNumberView5.getBinding().flagIcon.setEnabled(enabled);
            final PhoneNumberInputView phoneNumberView6 = this.phoneNumberView;
            phoneNumberView6.setTypeRes(typeId);
            ViewUtils.setVisible(this.clearButton, isFirst);
            ViewUtils.setVisible(this.backButton, enabled);
        }
    }

    /**
     * The input's callbacks: 1 is an event of the input (type, country code, remove), 2 its new
     * number; each goes to the row's state with the row's current index.
     */
    @Override
    public final void onActionCallback(final int n, final Object arg) {
        final PhoneState phoneState = this.phoneState;
        if (phoneState == null) {
            return;
        }
        if (n == 1) {
            // Any id other than 1 is treated as a number change. Only onRemoveNumber is
            // null-checked, so onEvent and onEditedNumber must be non-null whenever a state is
            // set. arg must match the cast, or a ClassCastException follows.
            phoneState.getOnEvent().invoke(phoneState.getIndex(), (PhoneNumberInputView.PhoneInputEvent) arg);
        } else {
            phoneState.getOnEditedNumber().invoke(phoneState.getIndex(), (Phone) arg);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is dropped; nothing is lost because 0x2
            // also recomputes the state values.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        // No observable fields are registered, so no field change ever marks this binding dirty.
        return false;
    }
}
