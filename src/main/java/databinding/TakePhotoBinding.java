/*
 * Holds the take photo screen's views. The superclass receives the icon grid's ten icons and two
 * labels, and this class keeps the step checks, loaders and texts. inflate builds the view tree,
 * then the constructor looks each view up once. The data binding hooks are all empty because the
 * layout binds nothing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.binding.AbstractIconGridBinding;
import com.selvozo.crow.R;

/**
 * The take photo screen (layout take_photo): the icons and labels of the icon grid, and the steps'
 * checks, loaders and texts that TakePhotoActivity and its actions read. The layout binds no
 * variables.
 */
public final class TakePhotoBinding extends AbstractIconGridBinding {
    /**
     * These fields take whatever findViewById returns, with no check, so a missing id leaves its
     * field null.
     */
    public final ImageView checkKeypad;
    public final ImageView checkMobile;
    public final ImageView checkCam;
    public final ImageView loader1Check;
    public final View loader2;
    public final View loader3;
    public final TextView messageText;
    public final TextView statusText;

    private TakePhotoBinding(View root) {
        // The grid's views go up in this order: icons 1 to 6, label1, icons 7 to 10, then label2;
        // the first argument is null.
        super(null, root, root.findViewById(R.id.icon1), root.findViewById(R.id.icon2), root.findViewById(R.id.icon3),
                root.findViewById(R.id.icon4), root.findViewById(R.id.icon5), root.findViewById(R.id.icon6),
                root.findViewById(R.id.label1), root.findViewById(R.id.icon7), root.findViewById(R.id.icon8),
                root.findViewById(R.id.icon9), root.findViewById(R.id.icon10), root.findViewById(R.id.label2));
        checkKeypad = root.findViewById(R.id.check_keypad);
        checkMobile = root.findViewById(R.id.check_mobile);
        checkCam = root.findViewById(R.id.check_cam);
        loader1Check = root.findViewById(R.id.loader1_check);
        loader2 = root.findViewById(R.id.loader2);
        loader3 = root.findViewById(R.id.loader3);
        messageText = root.findViewById(R.id.message_text);
        statusText = root.findViewById(R.id.status_text);
    }

    public static TakePhotoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that parent only supplies layout params. When attaching, parent
        // must be non-null, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.take_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new TakePhotoBinding(root);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, telling the caller that the variable was not taken.
        return false;
    }

    /**
     * There are no variables, so there is nothing to push into the views.
     */
    @Override
    protected void executeBindings() {
    }

    /**
     * Always reports no pending work, matching the empty executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    /**
     * No fields are observed, so a change never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
