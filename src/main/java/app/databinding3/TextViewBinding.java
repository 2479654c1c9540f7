/*
 * Binds a country code list item to a single text view, showing the item's display name followed
 * by a plus sign and its region's calling code. setItemModel marks bit 0x1 and requests a rebind,
 * and invalidateAll marks bit 0x2. executeBindings clears the bits under the lock and sets the
 * text when either bit is set.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.country.CountryCodeItem;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import app.phone.PhoneNumberHelper;

public final class TextViewBinding extends ItemTextBindingBase {

    /**
     * Starts at zero, so nothing is pending until setItemModel or invalidateAll sets a bit.
     */
    public long mDirtyFlags;

    public TextViewBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View view, @NonNull final TextView textView) {
        super(bindingComponent, view, textView);
    }

    @Override
    public final void setItemModel(@Nullable final CountryCodeItem itemModel) {
        this.itemModel = itemModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(3);
        this.requestRebind();
    }

    /**
     * The layout's one variable, itemModel, has the id 3 that setItemModel reports.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == 3) {
            setItemModel((CountryCodeItem) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final CountryCodeItem itemModel = this.itemModel;
        final long n = mDirtyFlags & 0x3L;
        String code = null;
        if (n != 0L) {
            String s = null;
            PhoneNumberHelper.Region region = null;
            if (itemModel != null) {
                s = itemModel.countryDisplayName;
                region = itemModel.region;
            }
            // With a null item or a null region, that part reads "null", and the result still
            // reaches setText.
            final String string = s + " +";
            if (region != null) {
                code = region.getCountryCode();
            }
            // Example: name Norway and code 47 give "Norway +47". The code is read only when a
            // region exists.
            code = string + code;
        }
        if (n != 0L) {
            // The text is set only when a bit asked for a recompute, so a pass with no bits set
            // leaves the view untouched.
            TextViewBindingAdapter.setText(this.titleText, code);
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
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        // Nothing is observed, so field changes never mark this binding dirty.
        return false;
    }
}
