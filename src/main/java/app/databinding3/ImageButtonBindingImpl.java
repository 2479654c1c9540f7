/*
 * Binds a labelled image button. On a full invalidation it sets the label from a fixed string
 * resource through the TextBinder and attaches the ClickListener built with this binding as its
 * listener. onClick runs whatever handler setOnClick stored last, or does nothing if none is
 * stored.
 */
package app.databinding3;

import app.ui3.TextBinder;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import callback.ClickListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ImageButtonBindingImpl extends ImageButtonBinding implements ClickListener.Listener {
    public final ClickListener clickListener;
    /**
     * Bit 1 marks a new click handler and bit 2 a full invalidation.
     */
    public long dirtyFlags;

    @Override
    public final void onClick(int i) {
        Function0<Unit> function0 = this.clickHandler;
        if (function0 != null) {
            function0.invoke();
        }
    }

    /** The layout's variable by its id: 2 the click handler. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 2) {
            setOnClick((Function0<Unit>) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Only bit 2 is tested; a new handler from setOnClick needs no view update because onClick
        // reads clickHandler at click time.
        long j2 = j & 2;
        int i = j2 != 0L ? 2131951713 : 0;
        if (j2 != 0L) {
            this.mBindingComponent.getTextBinder().setTextRes(this.labelText, i);
            this.actionButton.setOnClickListener(this.clickListener);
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

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public ImageButtonBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Three slots: 0 the root ConstraintLayout, 1 the label and 2 the button, with no includes
        // and no id-located views.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, null));
    }

    private ImageButtonBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (TextView) bindings[1], (ImageButton) bindings[2]);
        this.dirtyFlags = -1L;
        ensureBindingComponentIsNotNull(TextBinder.class);
        this.labelText.setTag(null);
        this.actionButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        // Built before invalidateAll requests the first bind, which attaches it to the button.
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setOnClick(Function0<Unit> function0) {
        this.clickHandler = function0;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // 2 is the same id that setVariable accepts.
        notifyPropertyChanged(2);
        requestRebind();
    }
}
