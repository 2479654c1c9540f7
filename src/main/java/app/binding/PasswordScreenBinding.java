/*
 * Holds the password screen's views after inflating its layout with no parent. The constructor is
 * public and the fields are plain finals, so any caller can build one from views it already has.
 * inflate passes each findViewById result straight through, so an id absent from the layout leaves
 * its field null instead of throwing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.selvozo.commons.views.Loader;
import com.selvozo.crow.R;
import com.selvozo.ui.widget.CustomArcButton;

/** The password screen's views (layout password_screen): the password, its loader, next and close. */
public final class PasswordScreenBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView close;
    public final TextInputEditText passwordInput;
    public final Loader passwordLoader;
    public final CustomArcButton nextButton;

    public PasswordScreenBinding(LinearLayout root, ImageView close, TextInputEditText passwordInput,
            Loader passwordLoader, CustomArcButton nextButton) {
        this.root = root;
        this.close = close;
        this.passwordInput = passwordInput;
        this.passwordLoader = passwordLoader;
        this.nextButton = nextButton;
    }

    public static PasswordScreenBinding inflate(LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a container, and the caller must
        // attach it.
        View view = inflater.inflate(R.layout.password_screen, null, false);
        // The cast throws if the layout's root is not a LinearLayout. The other three views take
        // their types by inference from the constructor parameters.
        return new PasswordScreenBinding((LinearLayout) view, view.findViewById(R.id.close),
                view.findViewById(R.id.password_input), view.findViewById(R.id.password_loader),
                view.findViewById(R.id.next_button));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
