/*
 * Base data binding for a layout holding an image, a text view, an arc button and a text input,
 * each kept in a public final field set by the constructor.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.selvozo.ui.widget.CustomArcButton;

public abstract class AbstractPasswordBinding extends ViewDataBinding {
    public AbstractPasswordBinding(DataBindingComponent bindingComponent, View root, ImageView imageView, TextView textView,
                                      CustomArcButton button, TextInputEditText textInput) {
        // NO_FLAGS is the local field count, so nothing is observed here.
        super(bindingComponent, root, NO_FLAGS);
        this.imageView = imageView;
        this.textView = textView;
        this.button = button;
        this.textInput = textInput;
    }
    public final CustomArcButton button;
    public final ImageView imageView;
    public final TextInputEditText textInput;
    public final TextView textView;

    public static final int NO_FLAGS = 0;
}
