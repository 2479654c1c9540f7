/*
 * Base data binding for two images, an arc button and a label, kept in public final fields.
 * inflate() builds the concrete SaveFormBinding from its layout.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.selvozo.crow.R;
import com.selvozo.ui.widget.CustomArcButton;

public abstract class AbstractSaveFormBinding extends ViewDataBinding {
    public AbstractSaveFormBinding(DataBindingComponent bindingComponent, View root, ImageView imageView,
                                      ImageView secondImageView, CustomArcButton button, TextView label) {
        super(bindingComponent, root, NO_FLAGS);
        this.imageView = imageView;
        this.secondImageView = secondImageView;
        this.button = button;
        this.label = label;
    }
    public final CustomArcButton button;
    public final ImageView imageView;
    public final TextView label;
    public final ImageView secondImageView;

    public static final int NO_FLAGS = 0;

    /** The photo screen (layout show_photo): its close icon, the photo, the save button and the label. */
    public static AbstractSaveFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching lets the root's layout parameters come
        // from the parent, while attaching stays the caller's choice.
        View root = inflater.inflate(R.layout.show_photo, parent, false);
        // With attachToParent set, parent must not be null.
        if (attachToParent) {
            parent.addView(root);
        }
        // Views are looked up by id under this root, and a missing id leaves null in that field.
        // The default component set through DataBindingUtil is passed on.
        return new SaveFormBinding(DataBindingUtil.getDefaultComponent(), root, root.findViewById(R.id.image_view),
                root.findViewById(R.id.second_image_view), root.findViewById(R.id.button), root.findViewById(R.id.label));
    }
}
