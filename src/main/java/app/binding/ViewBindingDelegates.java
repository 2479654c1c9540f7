package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

/**
 * The binding adapters that the data binding classes call: a view's selected state and the text
 * colour of an active or inactive label.
 */
public final class ViewBindingDelegates {
    private ViewBindingDelegates() {
    }

    /** Marks the view selected or not (the phone type picker's icon of the chosen type). */
    public static void setSelected(View view, boolean selected) {
        view.setSelected(selected);
    }

    /**
     * The label's text colour: the first colour while it is active (clickable), the second while
     * it is not.
     */
    public static void applyTextColor(AppCompatTextView view, boolean isActive) {
        int colorRes = isActive ? 2131034303 : 2131034309;
        view.setTextColor(ContextCompat.getColor(view.getContext(), colorRes));
    }
}
