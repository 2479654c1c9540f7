/*
 * Declares the binding base for a labelled image button: the label text, the button and a bindable
 * click handler whose setter the concrete subclass supplies. No observable fields are tracked.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class ImageButtonBinding extends ViewDataBinding {
    public Function0<Unit> clickHandler;
    public final ImageButton actionButton;
    public final TextView labelText;

    public abstract void setOnClick(Function0<Unit> function0);

    public ImageButtonBinding(DataBindingComponent bindingComponent, View view, TextView textView, ImageButton imageButton) {
        super(bindingComponent, view, 0);
        this.labelText = textView;
        this.actionButton = imageButton;
    }
}
