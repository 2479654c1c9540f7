/*
 * Binds the contact edit layout to an EditContactViewModel and a PhoneState. The setters mark bits
 * in dirtyFlags and request a rebind, and LiveData changes arrive through onFieldChange as bit 1
 * << localFieldId. executeBindings reads the view model's LiveData values and derives row
 * visibility, error messages and enablement. It then writes only the views whose mask intersects
 * the flags it captured. Up to three phone rows take their state from the view model's list and
 * fall back to the bound phone state, while five included bindings share invalidation, pending
 * checks, the lifecycle owner and every pass.
 */
package app.databinding3;

import app.ui3.TextBinder;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.views.ViewUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.selvozo.commons.views.AvatarView;
import com.selvozo.crow.R;
import com.selvozo.crow.home.people.contacts.contact.edit.EditContactViewModel;
import com.selvozo.crow.home.people.models.PhoneState;
import com.selvozo.models.people.ContactPerson;
import com.selvozo.ui.widget.CurvedButton;

import contact.form.ContactFieldError;
import contact.form.ContactFormErrors;
import contact.form.ContactModel;

import app.contact.add.NameFormatter;

import java.util.List;

public final class ContactEditPhoneBinding extends ContactEditBindingBase {

    /**
     * Tells mapBindings which slots hold included layouts, so that it creates their child
     * bindings.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // 23 is the length of the array mapBindings fills. Indexes 0 to 16 and 22 are views, and
        // 17 to 21 are the included bindings set up below.
        INCLUDES = new ViewDataBinding.IncludedLayouts(23);
        // The five includes sit inside the view at index 5 and land at indexes 17 to 21 in the
        // order of the layout names: three phone_number_optional rows, then add_phone_number, then
        // contact_group_picker_layout. The constructor casts those indexes to match.
        INCLUDES.setIncludes(5,
                new String[]{"phone_number_optional", "phone_number_optional", "phone_number_optional", "add_phone_number", "contact_group_picker_layout"},
                new int[]{17, 18, 19, 20, 21},
                new int[]{R.layout.phone_number_optional, R.layout.phone_number_optional, R.layout.phone_number_optional, R.layout.add_phone_number, R.layout.contact_group_picker_layout});
        // A view found by id rather than by tag, stored at index 22.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(2131297319, 22);
    }

    /**
     * All bits start set. invalidateAll() at the end of the constructor replaces them with the
     * full-rebind bit alone.
     */
    public long dirtyFlags = -1L;

    /**
     * Cached click handler. executeBindings creates it on first need, then reuses it and points it
     * at the current view model.
     */
    public RetryAction retryAction;

    /**
     * Views held only by this subclass, taken from indexes 11 and 16 of the mapped array.
     */
    public final TextView groupTitle;
    public final TextView groupDescription;

    public ContactEditPhoneBinding(DataBindingComponent component, View root) {
        // Maps the inflated tree once into an array indexed as INCLUDES and VIEWS_WITH_IDS
        // describe, then hands it to the private constructor.
        this(component, root, ViewDataBinding.mapBindings(component, root, 23, INCLUDES, VIEWS_WITH_IDS));
    }

    private ContactEditPhoneBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Each cast must match the layout at that index; a mismatch fails here with
        // ClassCastException.
        super(component, root,
                (ImageButtonBinding) bindings[20],
                (AvatarView) bindings[4],
                (Button) bindings[1],
                (CoordinatorLayout) bindings[0],
                (Button) bindings[2],
                (TextInputEditText) bindings[8],
                (ContactGroupPickerBinding) bindings[21],
                (TextInputEditText) bindings[10],
                (CircularProgressIndicator) bindings[3],
                (TextView) bindings[6],
                (PhoneStateBindingBase) bindings[17],
                (TextInputLayout) bindings[9],
                (TextInputLayout) bindings[7],
                (TextView) bindings[14],
                (CurvedButton) bindings[15],
                (ConstraintLayout) bindings[12],
                (TextView) bindings[13],
                (PhoneStateBindingBase) bindings[18],
                (PhoneStateBindingBase) bindings[19]);
        // Fails early when no binding component was supplied, because executeBindings reads every
        // localized text through its TextBinder.
        ensureBindingComponentIsNotNull(TextBinder.class);
        ViewDataBinding addPhoneBinding = this.contactLayout;
        if (addPhoneBinding != null) {
            // Registering each included binding as a child lets it take part in this binding's
            // rebinds.
            setContainedBinding(addPhoneBinding);
        }
        // Clears the binding tags that mapBindings read to locate each view.
        this.avatarView.setTag(null);
        this.firstButton.setTag(null);
        this.boundEnrollIntoInboxFailure.setTag(null);
        this.secondButton.setTag(null);
        this.firstInput.setTag(null);
        ViewDataBinding groupBinding = this.groupLayout;
        if (groupBinding != null) {
            setContainedBinding(groupBinding);
        }
        this.secondInput.setTag(null);
        this.progressIndicator.setTag(null);
        this.titleText.setTag(null);
        ViewDataBinding firstPhoneBinding = this.firstTypeLayout;
        if (firstPhoneBinding != null) {
            setContainedBinding(firstPhoneBinding);
        }
        this.secondInputLayout.setTag(null);
        this.groupTitle = (TextView) bindings[11];
        this.groupTitle.setTag(null);
        this.groupDescription = (TextView) bindings[16];
        this.groupDescription.setTag(null);
        // The container is needed only to clear its tag, so it is not kept in a field.
        LinearLayout linearLayout = (LinearLayout) bindings[5];
        linearLayout.setTag(null);
        this.firstInputLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.curvedButton.setTag(null);
        this.boundEnrollIntoInboxSuccess.setTag(null);
        this.firstTypeBinding.setTag(null);
        ViewDataBinding secondPhoneBinding = this.secondTypeBinding;
        if (secondPhoneBinding != null) {
            setContainedBinding(secondPhoneBinding);
        }
        ViewDataBinding thirdPhoneBinding = this.thirdTypeBinding;
        if (thirdPhoneBinding != null) {
            setContainedBinding(thirdPhoneBinding);
        }
        // Tags the root with this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // Must come last. It invalidates the included bindings, whose fields are only assigned
        // above, and schedules the first full pass.
        invalidateAll();
    }

    @Override
    public final void setPhoneState(PhoneState phoneState) {
        // Bit 0x800 lies in masks 0x3daa and 0x3802, so the phone-list step and the three row
        // states are recomputed. The row visibility block (0x3002) is not re-applied.
        this.phoneState = phoneState;
        synchronized (this) {
            dirtyFlags |= 0x800L;
        }
        // 4 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public final void setViewModel(EditContactViewModel contactEditViewModel) {
        // Bit 0x1000 is part of every view-model mask in executeBindings. A new view model
        // therefore re-registers all its LiveData and refreshes every view that depends on it.
        this.viewModel = contactEditViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(30);
        requestRebind();
    }

    /** The layout's variables by their ids: 4 the phone state, 30 the view model. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false for any other id tells the caller the layout has no such variable.
        if (variableId == 4) {
            setPhoneState((PhoneState) variable);
        } else if (variableId == 30) {
            setViewModel((EditContactViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock. A change arriving during the pass then
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PhoneState phoneState = this.phoneState;
        EditContactViewModel contactEditViewModel = this.viewModel;
        int lastNameErrorResId;
        ContactPerson.Type contactType;
        String firstName;
        List<PhoneState> phoneTypes;
        String initials;
        String lastName;
        boolean canAddPhone;
        boolean canSubmit;
        RetryAction retryAction;
        boolean hasSecondType;
        boolean hasFirstType;
        int statusVisibility;
        boolean submitEnabled;
        int firstNameErrorResId;
        boolean hasThirdType;
        ContactFieldError.ContactTypeIsNull typeError;
        boolean canNotSubmit;
        // 0x3daa is the union of every mask tested below: full rebind, view model, phone state and
        // the six LiveData bits. When none of them is set, every value takes the defaults in the
        // else branch.
        if ((0x3daaL & dirtyFlags) != 0L) {
            // The phone list depends on the full rebind (0x2000), the view model (0x1000), the
            // phone state (0x800) and the list LiveData (0x2, local field 1).
            long phoneTypesDirty = dirtyFlags & 0x3802L;
            if (phoneTypesDirty != 0L) {
                LiveData phonePrefixState;
                if (contactEditViewModel != null) {
                    phonePrefixState = contactEditViewModel.getPhonePrefixState();
                } else {
                    phonePrefixState = null;
                }
                // Registers local field 1 on the list LiveData in place of any earlier
                // registration, and passing null removes it. A later change reaches onFieldChange
                // case 1 and sets 0x2.
                updateLiveDataRegistration(1, phonePrefixState);
                if (phonePrefixState != null) {
                    phoneTypes = (List<PhoneState>) phonePrefixState.getValue();
                } else {
                    phoneTypes = null;
                }
                // A null LiveData or value counts as zero entries. For example, two entries make
                // hasFirstType and hasSecondType true and hasThirdType false.
                int countOfPhoneTypes = phoneTypes != null ? phoneTypes.size() : 0;
                hasFirstType = countOfPhoneTypes > 0;
                hasSecondType = countOfPhoneTypes > 1;
                hasThirdType = countOfPhoneTypes == 3;
                // Each choice is recorded as a derived bit in the local flags, so the lookups
                // further down fetch only entries that exist. The first row uses
                // 0x200000/0x100000, the second 0x20000/0x10000 and the third 0x80000/0x40000.
                if (phoneTypesDirty != 0L) {
                    if (hasFirstType) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
                if ((dirtyFlags & 0x3802L) != 0L) {
                    if (hasSecondType) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                if ((dirtyFlags & 0x3802L) != 0L) {
                    if (hasThirdType) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
                // Tested against 0x3002, which leaves out the phone-state bit. With two entries
                // this gives true, so the add-phone include is shown.
                if ((dirtyFlags & 0x3002L) != 0L && countOfPhoneTypes < 3) {
                    canAddPhone = true;
                } else {
                    canAddPhone = false;
                }
            } else {
                canAddPhone = false;
                phoneTypes = null;
                hasFirstType = false;
                hasSecondType = false;
                hasThirdType = false;
            }
            // contactModel stays null unless the form mask 0x3008 is set, and the name fields
            // below then fall back to null.
            ContactModel contactModel = null;
            if ((dirtyFlags & 0x3008L) != 0L) {
                LiveData formStateFlow;
                if (contactEditViewModel != null) {
                    formStateFlow = contactEditViewModel.getFormStateFlow();
                } else {
                    formStateFlow = null;
                }
                updateLiveDataRegistration(3, formStateFlow);
                if (formStateFlow != null) {
                    contactModel = (ContactModel) formStateFlow.getValue();
                }
            }
            if (contactModel != null) {
                firstName = contactModel.getFirstName();
                lastName = contactModel.getLastName();
                contactType = contactModel.getType();
                // NameFormatter derives the avatar initials from the whole model.
                initials = NameFormatter.INSTANCE.invoke(contactModel);
            } else {
                lastName = null;
                initials = null;
                firstName = null;
                contactType = null;
            }
            if ((dirtyFlags & 0x3020L) != 0L) {
                LiveData phoneTypeStatesState;
                if (contactEditViewModel != null) {
                    phoneTypeStatesState = contactEditViewModel.getPhoneTypeStatesState();
                } else {
                    phoneTypeStatesState = null;
                }
                // Local field 5 (bit 0x20) tracks the errors LiveData, whose value supplies the
                // first-name, last-name and type errors.
                updateLiveDataRegistration(5, phoneTypeStatesState);
                ContactFormErrors value2;
                if (phoneTypeStatesState != null) {
                    value2 = (ContactFormErrors) phoneTypeStatesState.getValue();
                } else {
                    value2 = null;
                }
                ContactFieldError firstNameError;
                ContactFieldError lastNameError;
                if (value2 != null) {
                    firstNameError = value2.getFirstNameError();
                    typeError = value2.getTypeError();
                    lastNameError = value2.getLastNameError();
                } else {
                    lastNameError = null;
                    firstNameError = null;
                    typeError = null;
                }
                // A missing error gives 0, and that 0 is still passed to setErrorRes for the
                // matching input layout.
                firstNameErrorResId = firstNameError != null ? firstNameError.getMessageResId() : 0;
                if (lastNameError != null) {
                    lastNameErrorResId = lastNameError.getMessageResId();
                } else {
                    lastNameErrorResId = 0;
                }
            } else {
                lastNameErrorResId = 0;
                firstNameErrorResId = 0;
                typeError = null;
            }
            if ((dirtyFlags & 0x3080L) != 0L) {
                LiveData canSubmitState;
                if (contactEditViewModel != null) {
                    canSubmitState = contactEditViewModel.getCanSubmitState();
                } else {
                    canSubmitState = null;
                }
                updateLiveDataRegistration(7, canSubmitState);
                // safeUnbox turns a null LiveData or value into false. canNotSubmit holds the
                // value itself and canSubmit its negation, so a true value shows the progress
                // indicator and disables curvedButton.
                canNotSubmit = ViewDataBinding.safeUnbox(canSubmitState != null ? (Boolean) canSubmitState.getValue() : null);
                canSubmit = !canNotSubmit;
            } else {
                canNotSubmit = false;
                canSubmit = false;
            }
            if ((dirtyFlags & 0x3100L) != 0L) {
                LiveData submitEnabledState;
                if (contactEditViewModel != null) {
                    submitEnabledState = contactEditViewModel.getSubmitEnabled();
                } else {
                    submitEnabledState = null;
                }
                updateLiveDataRegistration(8, submitEnabledState);
                // Local field 8 (bit 0x100); a null value leaves secondButton disabled.
                submitEnabled = ViewDataBinding.safeUnbox(submitEnabledState != null ? (Boolean) submitEnabledState.getValue() : null);
            } else {
                submitEnabled = false;
            }
            long statusDirty = dirtyFlags & 0x3400L;
            if (statusDirty != 0L) {
                LiveData formState;
                if (contactEditViewModel != null) {
                    formState = contactEditViewModel.getFormState();
                } else {
                    formState = null;
                }
                updateLiveDataRegistration(10, formState);
                // Local field 10 (bit 0x400). false gives GONE (8) for the status view and true
                // gives VISIBLE (0), and the derived bits 0x8000/0x4000 record the branch.
                boolean showStatus = ViewDataBinding.safeUnbox(formState != null ? (Boolean) formState.getValue() : null);
                if (statusDirty != 0L) {
                    dirtyFlags |= showStatus ? 0x8000L : 0x4000L;
                }
                if (!showStatus) {
                    statusVisibility = 8;
                } else {
                    statusVisibility = 0;
                }
            } else {
                statusVisibility = 0;
            }
            // The click action needs only the view model, so it is refreshed under 0x3000 (full
            // rebind or new view model). It stays null when there is no view model.
            if ((dirtyFlags & 0x3000L) != 0L && contactEditViewModel != null) {
                retryAction = this.retryAction;
                if (retryAction == null) {
                    retryAction = new RetryAction();
                    this.retryAction = retryAction;
                }
                retryAction.viewModel = contactEditViewModel;
            } else {
                retryAction = null;
            }
        } else {
            submitEnabled = false;
            typeError = null;
            retryAction = null;
            canNotSubmit = false;
            canSubmit = false;
            canAddPhone = false;
            lastName = null;
            initials = null;
            phoneTypes = null;
            firstName = null;
            contactType = null;
            hasThirdType = false;
            hasSecondType = false;
            statusVisibility = 0;
            hasFirstType = false;
            firstNameErrorResId = 0;
            lastNameErrorResId = 0;
        }
        PhoneState thirdPhoneType;
        // Derived bit 0x80000 means exactly three entries, and the size check still guards the
        // index. Entries are read only here, after all derived bits are final.
        if ((dirtyFlags & 0x80000L) != 0L && phoneTypes != null) {
            thirdPhoneType = 2 >= phoneTypes.size() ? null : phoneTypes.get(2);
        } else {
            thirdPhoneType = null;
        }
        PhoneState secondPhoneType;
        if ((dirtyFlags & 0x20000L) != 0L && phoneTypes != null) {
            secondPhoneType = 1 >= phoneTypes.size() ? null : phoneTypes.get(1);
        } else {
            secondPhoneType = null;
        }
        // Needs derived bit 0x200000, which is set only when the list has at least one entry.
        PhoneState firstPhoneType = (dirtyFlags & 0x200000L) != 0L && phoneTypes != null
                ? (phoneTypes.size() <= 0 ? null : phoneTypes.get(0)) : null;
        long phoneBindingsDirty = dirtyFlags & 0x3802L;
        PhoneState thirdState;
        PhoneState firstState;
        PhoneState secondState;
        // Rows without a loaded phone type fall back to the bound phone state
        if (phoneBindingsDirty != 0L) {
            // With two entries, rows one and two get entries 0 and 1, and row three gets the bound
            // phoneState.
            secondState = !hasSecondType ? phoneState : secondPhoneType;
            thirdState = !hasThirdType ? phoneState : thirdPhoneType;
            firstState = hasFirstType ? firstPhoneType : phoneState;
        } else {
            firstState = null;
            secondState = null;
            thirdState = null;
        }
        if ((dirtyFlags & 0x3000L) != 0L) {
            // Applied under 0x3000, so a full rebind or a new view model rewires the click. With
            // no view model, the action passed is null.
            this.contactLayout.setOnClick(retryAction);
        }
        if ((dirtyFlags & 0x3002L) != 0L) {
            // The add-phone include shows only below three entries, and the second and third rows
            // show only when their entries exist. The first row's visibility is not set here.
            ViewUtils.setVisible(this.contactLayout.getRoot(), canAddPhone);
            ViewUtils.setVisible(this.secondTypeBinding.getRoot(), hasSecondType);
            ViewUtils.setVisible(this.thirdTypeBinding.getRoot(), hasThirdType);
        }
        if ((dirtyFlags & 0x3008L) != 0L) {
            // Form values fill the avatar initials, both name inputs and the group picker's type;
            // a null model writes nulls to all of them.
            this.avatarView.setInitials(initials);
            TextViewBindingAdapter.setText(this.firstInput, firstName);
            this.groupLayout.setType(contactType);
            TextViewBindingAdapter.setText(this.secondInput, lastName);
        }
        // Localized texts are only applied on a full rebind
        if ((0x2000L & dirtyFlags) != 0L) {
            this.mBindingComponent.getTextBinder().setTextOrHide(this.firstButton, "cancel");
            this.mBindingComponent.getTextBinder().setTextOrHide(this.secondButton, "done");
            this.mBindingComponent.getTextBinder().setHint(this.secondInput, "lastname");
            this.mBindingComponent.getTextBinder().setTextOrHide(this.titleText, "edit_contact");
            this.mBindingComponent.getTextBinder().setTextOrHide(this.groupTitle, "select_contact_group_title");
            this.mBindingComponent.getTextBinder().setTextOrHide(this.groupDescription, "select_contact_group_description");
            this.mBindingComponent.getTextBinder().setTextOrHide(this.subtitleText, "dialog_contacts_remove_description");
            this.mBindingComponent.getTextBinder().setTextOrHide(this.curvedButton, "dialog_contacts_remove_title");
            this.mBindingComponent.getTextBinder().setTextOrHide(this.firstTypeBinding, "dialog_contacts_remove_title");
        }
        if ((0x3100L & dirtyFlags) != 0L) {
            // Only submitEnabled drives secondButton's enabled state; its label is set in the
            // full-rebind block.
            this.secondButton.setEnabled(submitEnabled);
        }
        if ((dirtyFlags & 0x3080L) != 0L) {
            // All three follow the can-submit LiveData (bit 0x80). groupLayout is selected and
            // curvedButton enabled when canSubmit is true, and the indicator is visible when
            // canNotSubmit is true.
            this.groupLayout.setSelected(canSubmit);
            ViewUtils.setVisible(this.progressIndicator, canNotSubmit);
            this.curvedButton.setEnabled(canSubmit);
        }
        if ((dirtyFlags & 0x3020L) != 0L) {
            // The type error goes to the group picker. The last-name error goes to
            // secondInputLayout and the first-name error to firstInputLayout.
            this.groupLayout.setGroupState(typeError);
            this.mBindingComponent.getTextBinder().setErrorRes(this.secondInputLayout, lastNameErrorResId);
            this.mBindingComponent.getTextBinder().setErrorRes(this.firstInputLayout, firstNameErrorResId);
        }
        if (phoneBindingsDirty != 0L) {
            // Rows are updated under 0x3802, so changing only the bound phoneState still updates
            // the rows that fall back to it.
            this.firstTypeLayout.setPhoneState(firstState);
            this.secondTypeBinding.setPhoneState(secondState);
            this.thirdTypeBinding.setPhoneState(thirdState);
        }
        if ((dirtyFlags & 0x3400L) != 0L) {
            // Mask 0x3400: the status view follows the form-state LiveData.
            this.boundEnrollIntoInboxSuccess.setVisibility(statusVisibility);
        }
        // Included bindings are run on every pass, whatever this binding's flags are (executeBindingsOn:
        // their executePendingBindings hands back to this binding, which then asks for another pass).
        executeBindingsOn(this.firstTypeLayout);
        executeBindingsOn(this.secondTypeBinding);
        executeBindingsOn(this.thirdTypeBinding);
        executeBindingsOn(this.contactLayout);
        executeBindingsOn(this.groupLayout);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // A child with pending work makes this binding pending too, since executeBindings runs
        // every child through executeBindingsOn.
        if (this.firstTypeLayout.hasPendingBindings()) {
            return true;
        }
        if (this.secondTypeBinding.hasPendingBindings()) {
            return true;
        }
        if (this.thirdTypeBinding.hasPendingBindings()) {
            return true;
        }
        if (this.contactLayout.hasPendingBindings()) {
            return true;
        }
        if (this.groupLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces all flags rather than adding to them: a full rebind covers every mask
            // tested in executeBindings().
            dirtyFlags = 0x2000L;
        }
        // The children are invalidated as well, so a full rebind also redraws their content before
        // requestRebind schedules one pass for all of them.
        this.firstTypeLayout.invalidateAll();
        this.secondTypeBinding.invalidateAll();
        this.thirdTypeBinding.invalidateAll();
        this.contactLayout.invalidateAll();
        this.groupLayout.invalidateAll();
        requestRebind();
    }

    // Only changes of the whole observed object (fieldId 0) mark the binding dirty
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId n sets bit 1 << n. For example, a change on local field 5, the errors
        // LiveData, sets 0x20, which falls in mask 0x3020, so the errors are rebound on the next
        // pass.
        switch (localFieldId) {
            case 0: {
                boolean z = fieldId == 0;
                if (z) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                }
                // Returning true makes the framework request a rebind; any other field id returns
                // false and leaves the flags unchanged.
                return z;
            }
            case 1: {
                boolean z2 = fieldId == 0;
                if (z2) {
                    synchronized (this) {
                        dirtyFlags |= 0x2L;
                    }
                }
                return z2;
            }
            case 2: {
                boolean z3 = fieldId == 0;
                if (z3) {
                    synchronized (this) {
                        dirtyFlags |= 0x4L;
                    }
                }
                return z3;
            }
            case 3: {
                boolean z4 = fieldId == 0;
                if (z4) {
                    synchronized (this) {
                        dirtyFlags |= 0x8L;
                    }
                }
                return z4;
            }
            case 4: {
                boolean z5 = fieldId == 0;
                if (z5) {
                    synchronized (this) {
                        dirtyFlags |= 0x10L;
                    }
                }
                return z5;
            }
            case 5: {
                boolean z6 = fieldId == 0;
                if (z6) {
                    synchronized (this) {
                        dirtyFlags |= 0x20L;
                    }
                }
                return z6;
            }
            case 6: {
                boolean z7 = fieldId == 0;
                if (z7) {
                    synchronized (this) {
                        dirtyFlags |= 0x40L;
                    }
                }
                return z7;
            }
            case 7: {
                boolean z8 = fieldId == 0;
                if (z8) {
                    synchronized (this) {
                        dirtyFlags |= 0x80L;
                    }
                }
                return z8;
            }
            case 8: {
                boolean z9 = fieldId == 0;
                if (z9) {
                    synchronized (this) {
                        dirtyFlags |= 0x100L;
                    }
                }
                return z9;
            }
            case 9: {
                boolean z10 = fieldId == 0;
                if (z10) {
                    synchronized (this) {
                        dirtyFlags |= 0x200L;
                    }
                }
                return z10;
            }
            case 10: {
                boolean z11 = fieldId == 0;
                if (z11) {
                    synchronized (this) {
                        dirtyFlags |= 0x400L;
                    }
                }
                return z11;
            }
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Forwarded to each included binding so that their LiveData observation follows the same
        // lifecycle owner as this binding's.
        this.firstTypeLayout.setLifecycleOwner(owner);
        this.secondTypeBinding.setLifecycleOwner(owner);
        this.thirdTypeBinding.setLifecycleOwner(owner);
        this.contactLayout.setLifecycleOwner(owner);
        this.groupLayout.setLifecycleOwner(owner);
    }

    /**
     * Click callback handed to the add-phone include as a Kotlin Function0, so the include can
     * invoke it without arguments.
     */
    public static final class RetryAction implements kotlin.jvm.functions.Function0 {
        public EditContactViewModel viewModel;

        @Override
        public final Object invoke() {
            // executeBindings assigns viewModel before handing the action out. The Function0
            // result is always null.
            viewModel.getPhoneModel().resetForAdding();
            return null;
        }
    }
}
