/*
 * Concrete binding for the thank-you page. mapBindings fills five slots; the base class gets slot
 * 4 as its text and slot 3 as its done button, and two more texts are kept here. A pass sets the
 * title, message and button texts through the TextBinder whenever invalidateAll has set bit 0x1.
 */
package app.binding;

import app.ui3.TextBinder;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.selvozo.ui.widget.CustomArcButton;

public final class ThankYouBinding
        extends AbstractThankYouBinding {
    
    /**
     * Only the done-button id is looked up by id, into slot 4. Slots 0 to 3 come from binding
     * tags.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static
    {
        viewIdMap.put(R.id.thank_you_done_button, 4);
    }
    
    /**
     * Starts at all ones; the constructor's invalidateAll sets it to 0x1.
     */
    public long mDirtyFlags = -1;

    public final TextView titleText;

    public final TextView messageText;

    @SuppressWarnings("unused")
    public ThankYouBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 5/*numBindings*/, null, viewIdMap));
    }

    private ThankYouBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent,
                root,
                (TextView) bindings[4],
                (CustomArcButton) bindings[3]);
        // Fails early when no binding component exists, because executeBindings needs its
        // TextBinder.
        ensureBindingComponentIsNotNull(TextBinder.class);
        ((ScrollView) bindings[0]).setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.messageText = (TextView) bindings[2];
        this.messageText.setTag(null);
        
        
        // The done button's text is bound too, so its tag is cleared just like those of the text
        // views.
        this.doneButton.setTag(null);
        
        setRootTag(root);
        // Invalidate Here...
        invalidateAll();
    }

    /**
     * The layout declares no variables; as the data binding compiler writes it for such a layout,
     * every id is reported as set.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void executeBindings() {
        // The flags are read and reset under the lock, so an invalidation made during the pass is
        // kept for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0;
        }

        // Only a full invalidation triggers work, because there are no variables whose change
        // could set other bits.
        if ((dirtyFlags & 0x1L) != 0) {
            this.mBindingComponent.getTextBinder().setTextOrHide(this.titleText, "thank_you_for_regestering");
            this.mBindingComponent.getTextBinder().setTextOrHide(this.messageText, "sent_you_email_txt");
            this.mBindingComponent.getTextBinder().setTextOrHide(this.doneButton, "done");
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object changeBindable, int change) {
        return false;
    }
}
