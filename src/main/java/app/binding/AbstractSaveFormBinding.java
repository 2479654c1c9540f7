package app.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvozo.ui.widget.CustomArcButton;

/**
 * Holds two image views, a button and a label. The first ImageView parameter becomes imageView and
 * the second becomes secondImageView.
 */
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
}
