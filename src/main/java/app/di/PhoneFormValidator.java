/*
 * Checks a phone-number input field, and separately acts as a Gson object constructor that calls a
 * no-argument constructor by reflection. validatePhone treats the field as valid when a given view
 * is hidden. It shows an error when the text is empty or not a global phone number, and clears the
 * error otherwise.
 */
package app.di;

import android.telephony.PhoneNumberUtils;
import android.view.View;

import app.resources.ResourceProvider;
import app.forms.errors.FieldErrorDisplay;
import app.ui.toolbar.EditTextUtils;

import com.google.android.material.textfield.TextInputEditText;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import kotlin.jvm.internal.Intrinsics;

/**
 * The delegate holds either a ResourceProvider for validatePhone or a no-argument Constructor for
 * construct(). Each use casts it, so the wrong kind throws ClassCastException.
 */
public final class PhoneFormValidator implements com.google.gson.internal.ObjectConstructor {
    public final Object delegate;

    public PhoneFormValidator(Object delegate) {
        this.delegate = delegate;
    }
    /**
     * Only res is kept. The five inputs are null-checked and then dropped; res itself is not
     * checked, so a null provider is stored as given.
     */
    public PhoneFormValidator(TextInputEditText fnInput, TextInputEditText lnInput, TextInputEditText homeInput, TextInputEditText mobileInput, TextInputEditText workInput, ResourceProvider res) {
        TextInputEditText home = homeInput;
        TextInputEditText work = workInput;
        ResourceProvider resourceProvider = res;
        Intrinsics.checkNotNullParameter(fnInput, "fnInput");
        Intrinsics.checkNotNullParameter(lnInput, "lnInput");
        Intrinsics.checkNotNullParameter(home, "homeInput");
        Intrinsics.checkNotNullParameter(mobileInput, "mobileInput");
        Intrinsics.checkNotNullParameter(work, "workInput");
        this.delegate = resourceProvider;
    }

    // True when the view with the given id is GONE
    public static boolean isHidden(TextInputEditText text, int viewId) {
        // The lookup starts at the field's root view, so viewId can name any view in the same
        // hierarchy, not only the field itself.
        return text.getRootView().findViewById(viewId).getVisibility() == View.GONE;
    }

    /**
     * Returns true for a hidden view or a valid number and false otherwise; empty and invalid text
     * show the same error resource.
     */
    public boolean validatePhone(TextInputEditText text, int viewId) {
        if (!isHidden(text, viewId)) {
            ResourceProvider resources = (ResourceProvider) delegate;
            if (EditTextUtils.getText(text).length() == 0) {
                FieldErrorDisplay.showError(text, 2131953046, resources);
            } else if (PhoneNumberUtils.isGlobalPhoneNumber(PhoneNumberUtils.stripSeparators(EditTextUtils.getText(text)))) {
                FieldErrorDisplay.clearError(text);
                return true;
            } else {
                FieldErrorDisplay.showError(text, 2131953046, resources);
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public Object construct() {
        Constructor constructor = (Constructor) this.delegate;
        try {
            // IllegalAccessException becomes an AssertionError. When the constructor itself
            // throws, the RuntimeException carries that underlying exception as its cause instead
            // of the reflective wrapper.
            return constructor.newInstance();
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        } catch (InstantiationException e) {
            throw new RuntimeException("Failed to invoke " + constructor + " with no args", e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException("Failed to invoke " + constructor + " with no args", e.getTargetException());
        }
    }
}
