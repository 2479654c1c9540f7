/*
 * Binds the add-contact form to its view model. Each change source owns one bit in dirtyFlags.
 * LiveData changes arrive through onFieldChange by local field id, setViewModel sets the
 * view-model bit, and invalidateAll sets a bit that every update block tests. executeBindings
 * takes and clears the bits under a lock, then re-reads and re-registers only the LiveData whose
 * bits are set. It writes the results into the form views and the five included bindings, and
 * finally runs those included bindings' own pending work. Fixed labels are looked up by key
 * through the TextBinder from the binding component.
 */
package app.databinding3;

import app.ui3.TextBinder;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.selvozo.commons.views.AvatarView;
import com.selvozo.crow.home.people.contacts.contact.add.ContactAddViewModel;
import com.selvozo.crow.home.people.models.PhoneState;
import com.selvozo.crow.home.people.models.PhoneTypesModel;
import com.selvozo.models.people.ContactPerson;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelKt;

import app.views.ViewUtils;
import contact.form.ContactFieldError;
import contact.form.ContactFormErrors;
import contact.form.ContactModel;
import kotlin.jvm.functions.Function0;

public final class ContactAddFragmentBindingImpl extends ContactAddFragmentBinding {

    /**
     * Describes the layout's include tags so mapBindings can create the nested bindings in place.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps view ids to binding slots for views that carry no binding tag and are found by id
     * instead.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Created on the first bind that has a view model, then reused; each later such bind only
     * repoints it at the current view model.
     */
    public AddContactCallback addContactCallback;
    /**
     * Bits 1 through 1024 stand for local field ids 0 through 10 (bit = 1 << id), 2048 for a new
     * view model and 4096 for a full invalidation. Outside the constructor it is read and written
     * under synchronized(this).
     */
    public long dirtyFlags;
    /**
     * Held only in this subclass, not in the base; it gets a fixed text key on full invalidation.
     */
    public final TextView groupDescriptionText;

    static {
        // 22 slots in total, the same count mapBindings receives below. The five includes hang
        // under slot 5, the ConstraintLayout cast in the constructor. They fill slots 11 to 15 as
        // three phone rows, the add-phone button and the group picker, which is the order the
        // constructor casts them in.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(22);
        sIncludes = includedLayouts;
        String[] layouts = {"phone_number_optional", "phone_number_optional", "phone_number_optional", "add_phone_number", "contact_group_picker_layout"};
        includedLayouts.setIncludes(5, layouts, new int[]{11, 12, 13, 14, 15}, new int[]{2131493067, 2131493067, 2131493067, 2131492903, 2131492927});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Id-located views take slots 16 to 21; only slots 19 and 20, the two text inputs, are
        // kept as fields.
        sparseIntArray.put(2131296381, 16);
        sparseIntArray.put(2131296382, 17);
        sparseIntArray.put(2131296380, 18);
        sparseIntArray.put(2131296371, 19);
        sparseIntArray.put(2131296375, 20);
        sparseIntArray.put(2131296374, 21);
    }

    public ContactAddFragmentBindingImpl(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the inflated tree once and fills the 22-slot array that the private
        // constructor casts from.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 22, sIncludes, sViewsWithIds));
    }

    private ContactAddFragmentBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 0 is the root. Each cast must match the layout as described by sIncludes and
        // sViewsWithIds, or construction fails with a ClassCastException.
        super(bindingComponent, view, (AvatarView) bindings[4], (Button) bindings[1], (CoordinatorLayout) bindings[0], (Button) bindings[2], (TextInputEditText) bindings[19], (TextInputLayout) bindings[7], (ContactGroupPickerBinding) bindings[15], (TextInputEditText) bindings[20], (TextInputLayout) bindings[8], (CircularProgressIndicator) bindings[3], (TextView) bindings[6], (ImageButtonBinding) bindings[14], (PhoneStateBindingBase) bindings[11], (TextView) bindings[9], (PhoneStateBindingBase) bindings[12], (PhoneStateBindingBase) bindings[13]);
        // -1 marks everything dirty; invalidateAll at the end replaces it with the
        // full-invalidation bit alone.
        this.dirtyFlags = -1L;
        // executeBindings calls getTextBinder on the binding component, so construction requires a
        // component that supplies TextBinder.
        ensureBindingComponentIsNotNull(TextBinder.class);
        // Bound views lose the binding tags that mapBindings matched them by.
        this.avatarView.setTag(null);
        this.cancelButton.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.saveButton.setTag(null);
        this.firstInputLayout.setTag(null);
        // Registering each include as contained makes its rebind requests go through this binding.
        setContainedBinding(this.layoutContactTypePicker);
        this.secondInputLayout.setTag(null);
        this.progress.setTag(null);
        this.titleText.setTag(null);
        setContainedBinding(this.imageButtonAddPhone);
        setContainedBinding(this.yourNumberLayout);
        this.phonesHint.setTag(null);
        TextView textView = (TextView) bindings[10];
        this.groupDescriptionText = textView;
        textView.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[5];
        constraintLayout.setTag(null);
        setContainedBinding(this.secondNumberLayout);
        setContainedBinding(this.thirdNumberLayout);
        // Lets this binding be found again from its root view.
        setRootTag(view);
        // Schedules the first full bind of this binding and all its includes.
        invalidateAll();
    }

    /**
     * Requests a full rebind. The own flags become the full-invalidation bit and each include is
     * invalidated too, so the next pass re-reads every LiveData and re-applies the fixed labels.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4096L;
        }
        this.yourNumberLayout.invalidateAll();
        this.secondNumberLayout.invalidateAll();
        this.thirdNumberLayout.invalidateAll();
        this.imageButtonAddPhone.invalidateAll();
        this.layoutContactTypePicker.invalidateAll();
        requestRebind();
    }

    /**
     * Pending while any own bit is set or any of the five includes still has pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.yourNumberLayout.hasPendingBindings() || this.secondNumberLayout.hasPendingBindings() || this.thirdNumberLayout.hasPendingBindings() || this.imageButtonAddPhone.hasPendingBindings() || this.layoutContactTypePicker.hasPendingBindings();
    }

    /**
     * Maps a local field id to the bit 1 << id when the whole object changed (fieldId 0). Other
     * field ids, and local ids above 10, report no change. Example: the loading LiveData in slot 7
     * changing sets bit 128.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelFirstNumberFlow((LiveData) object, fieldId);
            case 1:
                return onChangeViewModelYourNumberLayout((PhoneStateBindingBase) object, fieldId);
            case 2:
                return onChangeViewModelPhoneTypesFlow((LiveData) object, fieldId);
            case 3:
                return onChangeViewModelUsedPhonesFlow((ImageButtonBinding) object, fieldId);
            case 4:
                return onChangeViewModelContactTypeFlow((LiveData) object, fieldId);
            case 5:
                return onChangeViewModelSecondNumberLayout((PhoneStateBindingBase) object, fieldId);
            case 6:
                return onChangeLayoutContactTypePicker((ContactGroupPickerBinding) object, fieldId);
            case 7:
                return onChangeViewModelUiState((LiveData) object, fieldId);
            case 8:
                return onChangeViewModelStep((LiveData) object, fieldId);
            case 9:
                return onChangeViewModelCombinedState((LiveData) object, fieldId);
            case 10:
                return onChangeViewModelThirdNumberLayout((PhoneStateBindingBase) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Slot 0 is registered in executeBindings with the LiveData from getStep. Likewise, slot 2
     * takes getPhoneTypesModel, slot 4 getUiState, slot 7 getLoading, slot 8 getInitials and slot
     * 9 getCanSave.
     */
    private boolean onChangeViewModelFirstNumberFlow(LiveData<ContactModel> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelYourNumberLayout(PhoneStateBindingBase phoneStateBindingBase, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelPhoneTypesFlow(LiveData<PhoneTypesModel> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelUsedPhonesFlow(ImageButtonBinding imageButtonBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeViewModelContactTypeFlow(LiveData<ContactFormErrors> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeViewModelSecondNumberLayout(PhoneStateBindingBase phoneStateBindingBase, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeLayoutContactTypePicker(ContactGroupPickerBinding contactGroupPickerBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        return true;
    }

    private boolean onChangeViewModelUiState(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        return true;
    }

    private boolean onChangeViewModelStep(LiveData<String> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 256;
        }
        return true;
    }

    private boolean onChangeViewModelThirdNumberLayout(PhoneStateBindingBase phoneStateBindingBase, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1024;
        }
        return true;
    }

    /**
     * Slot 9 takes bit 512 and slot 10 takes bit 1024, keeping bit = 1 << id whatever order the
     * handlers are written in.
     */
    private boolean onChangeViewModelCombinedState(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 512;
        }
        return true;
    }

    /**
     * Hands the same owner to every include so their LiveData observations follow the same
     * lifecycle as this binding's.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.yourNumberLayout.setLifecycleOwner(lifecycleOwner);
        this.secondNumberLayout.setLifecycleOwner(lifecycleOwner);
        this.thirdNumberLayout.setLifecycleOwner(lifecycleOwner);
        this.imageButtonAddPhone.setLifecycleOwner(lifecycleOwner);
        this.layoutContactTypePicker.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Stores the view model, marks bit 2048 and schedules a rebind; 30 is the same variable id
     * that setVariable accepts. A null view model is allowed and makes every bound value fall back
     * to its default.
     */
    @Override
    public void setViewModel(ContactAddViewModel contactAddViewModel) {
        this.viewModel = contactAddViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2048;
        }
        notifyPropertyChanged(30);
        requestRebind();
    }

    /** The layout's variable by its id: 30 the view model. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 30) {
            setViewModel((ContactAddViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshot and clear under the lock, so a change arriving while this pass runs sets fresh
        // bits and triggers another pass instead of being lost.
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ContactAddViewModel contactAddViewModel = this.viewModel;
        ContactPerson.Type type;
        ContactFieldError.ContactTypeIsNull typeError;
        int firstNameMessageResId;
        int lastNameMessageResId;
        boolean loading;
        boolean notLoading;
        String initials;
        AddContactCallback addContactCallback;
        PhoneState thirdPhoneState;
        int saveVisibility;
        PhoneState secondPhoneState;
        boolean showSecondPhone;
        boolean saveEnabled;
        boolean canAddPhones;
        PhoneState firstPhoneState;
        boolean fullContactPhones;
        // 0x1b95 is the union of every bit that leads to a LiveData read. Bits 2048 and 4096
        // appear in every mask, so a new view model or invalidateAll re-reads all six LiveData,
        // while one LiveData change re-reads only its own. Example: only loading changes, so j =
        // 128. Just the 0x1880 block reads, and the apply steps below touch only the picker's
        // selection and the progress indicator.
        if ((j & 0x1b95L) != 0L) {
            if ((j & 0x1801L) != 0L) {
                LiveData<ContactModel> stepFlow = contactAddViewModel != null ? contactAddViewModel.getStep() : null;
                // Subscribes slot 0 to this LiveData so a new value comes back through
                // onFieldChange; passing null drops any earlier registration of the slot.
                updateLiveDataRegistration(0, stepFlow);
                ContactModel contactModel = stepFlow != null ? stepFlow.getValue() : null;
                type = contactModel != null ? contactModel.getType() : null;
            } else {
                type = null;
            }
            // Stays null unless bit 4 or a view-model bit is set. The defaults below are then
            // never applied, since the phone apply block needs the same bits.
            PhoneTypesModel phoneTypesModel = null;
            if ((j & 0x1804L) != 0L) {
                LiveData<PhoneTypesModel> phoneTypesFlow = contactAddViewModel != null ? contactAddViewModel.getPhoneTypesModel() : null;
                updateLiveDataRegistration(2, phoneTypesFlow);
                phoneTypesModel = phoneTypesFlow != null ? phoneTypesFlow.getValue() : null;
            }
            if (phoneTypesModel != null) {
                fullContactPhones = phoneTypesModel.getFullContactPhones();
                secondPhoneState = phoneTypesModel.getSecondPhoneState();
                showSecondPhone = phoneTypesModel.getShowSecondPhone();
                canAddPhones = phoneTypesModel.getCanAddPhones();
                firstPhoneState = phoneTypesModel.getFirstPhoneState();
                thirdPhoneState = phoneTypesModel.getThirdPhoneState();
            } else {
                thirdPhoneState = null;
                fullContactPhones = false;
                secondPhoneState = null;
                showSecondPhone = false;
                canAddPhones = false;
                firstPhoneState = null;
            }
            if ((j & 0x1810L) != 0L) {
                LiveData<ContactFormErrors> contactTypeFlow = contactAddViewModel != null ? contactAddViewModel.getUiState() : null;
                updateLiveDataRegistration(4, contactTypeFlow);
                ContactFormErrors contactFormErrors = contactTypeFlow != null ? contactTypeFlow.getValue() : null;
                ContactFieldError firstNameError;
                ContactFieldError lastNameError;
                if (contactFormErrors != null) {
                    firstNameError = contactFormErrors.getFirstNameError();
                    typeError = contactFormErrors.getTypeError();
                    lastNameError = contactFormErrors.getLastNameError();
                } else {
                    lastNameError = null;
                    firstNameError = null;
                    typeError = null;
                }
                // 0 stands for no message, used when the field has no error or there is no error
                // object at all.
                firstNameMessageResId = firstNameError != null ? firstNameError.getMessageResId() : 0;
                lastNameMessageResId = lastNameError != null ? lastNameError.getMessageResId() : 0;
            } else {
                lastNameMessageResId = 0;
                firstNameMessageResId = 0;
                typeError = null;
            }
            if ((j & 0x1880L) != 0L) {
                LiveData<Boolean> uiState = contactAddViewModel != null ? contactAddViewModel.getLoading() : null;
                updateLiveDataRegistration(7, uiState);
                // safeUnbox turns a missing or null value into false, so with no value the
                // progress indicator is hidden and the picker is marked selected.
                loading = ViewDataBinding.safeUnbox(uiState != null ? uiState.getValue() : null);
                notLoading = !loading;
            } else {
                loading = false;
                notLoading = false;
            }
            if ((j & 0x1900L) != 0L) {
                LiveData<String> step = contactAddViewModel != null ? contactAddViewModel.getInitials() : null;
                updateLiveDataRegistration(8, step);
                initials = step != null ? step.getValue() : null;
            } else {
                initials = null;
            }
            long combinedStateFlags = j & 0x1a00L;
            if (combinedStateFlags != 0L) {
                LiveData<Boolean> combinedState = contactAddViewModel != null ? contactAddViewModel.getCanSave() : null;
                updateLiveDataRegistration(9, combinedState);
                saveEnabled = ViewDataBinding.safeUnbox(combinedState != null ? combinedState.getValue() : null);
                if (combinedStateFlags != 0L) {
                    j |= saveEnabled ? 16384L : 8192L;
                }
                // 4 is View.INVISIBLE and 0 is View.VISIBLE, so while the form cannot be saved the
                // save button is both disabled and invisible, yet keeps its space in the layout.
                if (!saveEnabled) {
                    saveVisibility = 4;
                } else {
                    saveVisibility = 0;
                }
            } else {
                saveEnabled = false;
                saveVisibility = 0;
            }
            // The callback is only touched on a view-model or full bind. With a null view model it
            // stays null, and the apply step below then clears the add-phone button's handler.
            if ((j & 0x1800L) != 0L && contactAddViewModel != null) {
                addContactCallback = this.addContactCallback;
                if (addContactCallback == null) {
                    addContactCallback = new AddContactCallback();
                    this.addContactCallback = addContactCallback;
                }
                addContactCallback.value = contactAddViewModel;
            } else {
                addContactCallback = null;
            }
        } else {
            saveVisibility = 0;
            canAddPhones = false;
            firstPhoneState = null;
            type = null;
            saveEnabled = false;
            fullContactPhones = false;
            lastNameMessageResId = 0;
            firstNameMessageResId = 0;
            initials = null;
            addContactCallback = null;
            loading = false;
            notLoading = false;
            typeError = null;
            showSecondPhone = false;
            secondPhoneState = null;
            thirdPhoneState = null;
        }
        if ((j & 0x1900L) != 0L) {
            this.avatarView.setInitials(initials);
        }
        // Fixed labels depend on no LiveData, so only a full invalidation sets them; a new view
        // model alone leaves them as they are.
        if ((j & 0x1000L) != 0L) {
            this.mBindingComponent.getTextBinder().setTextOrHide(this.cancelButton, "cancel");
            this.mBindingComponent.getTextBinder().setTextOrHide(this.saveButton, "done");
            this.mBindingComponent.getTextBinder().setTextOrHide(this.titleText, "add_contact");
            this.mBindingComponent.getTextBinder().setTextOrHide(this.groupDescriptionText, "select_contact_group_description");
        }
        if ((j & 0x1a00L) != 0L) {
            this.saveButton.setEnabled(saveEnabled);
            this.saveButton.setVisibility(saveVisibility);
        }
        if ((j & 0x1810L) != 0L) {
            this.mBindingComponent.getTextBinder().setErrorRes(this.firstInputLayout, firstNameMessageResId);
            this.layoutContactTypePicker.setGroupState(typeError);
            this.mBindingComponent.getTextBinder().setErrorRes(this.secondInputLayout, lastNameMessageResId);
        }
        if ((j & 0x1880L) != 0L) {
            // The picker is selected exactly while nothing is loading.
            this.layoutContactTypePicker.setSelected(notLoading);
            ViewUtils.setVisible(this.progress, loading);
        }
        if ((j & 0x1801L) != 0L) {
            this.layoutContactTypePicker.setType(type);
        }
        if ((j & 0x1800L) != 0L) {
            this.imageButtonAddPhone.setOnClick(addContactCallback);
        }
        // The third row and the phones hint share fullContactPhones, while the second row follows
        // showSecondPhone. The add-phone button shows only while canAddPhones is true.
        if ((j & 0x1804L) != 0L) {
            ViewUtils.setVisible(this.imageButtonAddPhone.getRoot(), canAddPhones);
            this.yourNumberLayout.setPhoneState(firstPhoneState);
            ViewUtils.setVisible(this.phonesHint, fullContactPhones);
            ViewUtils.setVisible(this.secondNumberLayout.getRoot(), showSecondPhone);
            this.secondNumberLayout.setPhoneState(secondPhoneState);
            ViewUtils.setVisible(this.thirdNumberLayout.getRoot(), fullContactPhones);
            this.thirdNumberLayout.setPhoneState(thirdPhoneState);
        }
        // Runs after the values above are pushed into the includes, so their pending work is
        // applied in this same pass.
        executeBindingsOn(this.yourNumberLayout);
        executeBindingsOn(this.secondNumberLayout);
        executeBindingsOn(this.thirdNumberLayout);
        executeBindingsOn(this.imageButtonAddPhone);
        executeBindingsOn(this.layoutContactTypePicker);
    }

    // Click handler for the add-phone button; starts the add-phone coroutine in the view model's scope.
    public static final class AddContactCallback implements Function0 {
        /**
         * Rewritten with the current view model on each bind that touches the callback.
         */
        public ContactAddViewModel value;

        @Override
        public final Object invoke() {
            // Reads the view model at click time, so a rebind with another view model redirects
            // later clicks without a new callback. It returns null as the Function0 result.
            ContactAddViewModel value = this.value;
            value.addNewPhoneType();
            return null;
        }
    }
}
