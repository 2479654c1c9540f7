/*
 * Declares the binding base for a contact user row: an avatar image, a name text and the bindable
 * item, whose setter the concrete subclass supplies. No observable fields are tracked.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvozo.crow.home.people.models.ContactUserItemModel;

public abstract class ContactUserItemBinding extends ViewDataBinding {
    public static final int sViewIds;
    /**
     * Written by setItem in the subclass; may be null.
     */
    public ContactUserItemModel item;
    public final ImageView avatarImage;
    public final TextView nameText;

    static {
        sViewIds = 0;
    }

    public abstract void setItem(ContactUserItemModel model);

    public ContactUserItemBinding(DataBindingComponent bindingComponent, View view, ImageView imageView, TextView textView) {
        super(bindingComponent, view, 0);
        this.avatarImage = imageView;
        this.nameText = textView;
    }
}
