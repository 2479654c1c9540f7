/*
 * Binds a contact user row. setItem stores the item and sets bit 1, invalidateAll sets bit 2, and
 * executeBindings writes the item's name into nameText whenever either bit is set. The avatar
 * image is not touched here.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selvozo.crow.home.people.models.ContactUserItemModel;

public final class ContactUserItemBindingImpl extends ContactUserItemBinding {
    public static final SparseIntArray sViewIds2;
    /**
     * Bit 1 means a new item, bit 2 a full invalidation; it changes under synchronized(this).
     */
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String str;
        ContactUserItemModel contactUserItemModel = this.item;
        // Example: setItem(null) gives j = 1, so the name text is set to null.
        if ((j & 3) == 0 || contactUserItemModel == null) {
            str = null;
        } else {
            str = contactUserItemModel.getName();
        }
        // Mask 3 covers both the item bit and the full-invalidation bit.
        if ((j & 3) != 0) {
            TextViewBindingAdapter.setText(this.nameText, str);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * With no observed fields, only setItem and invalidateAll mark the row dirty.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public ContactUserItemBindingImpl(DataBindingComponent bindingComponent, View view, ImageView imageView, TextView textView) {
        super(bindingComponent, view, imageView, textView);
    }

    /** The row's one variable, item (BR id 3, as setItem notifies). */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (variableId == 3) {
            setItem((ContactUserItemModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(ContactUserItemModel contactUserItemModel) {
        this.item = contactUserItemModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Notifies with id 3, the same id that setVariable accepts.
        notifyPropertyChanged(3);
        requestRebind();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewIds2 = sparseIntArray;
        // Maps one view id to binding slot 2.
        sparseIntArray.put(2131296710, 2);
    }
}
