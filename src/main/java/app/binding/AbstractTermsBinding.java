/*
 * Base data binding for a layout holding a web view, a check box, an arc button, a loader, a
 * scroll view and two layouts, each stored in a public final field by the constructor.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.selvozo.commons.views.Loader;
import com.selvozo.ui.widget.CustomArcButton;

public abstract class AbstractTermsBinding extends ViewDataBinding {
    /**
     * The two LinearLayout arguments are positional, so swapping them compiles and crosses the
     * fields.
     */
    public AbstractTermsBinding(DataBindingComponent bindingComponent, View root, CustomArcButton button,
                                   LinearLayout layout, LinearLayout secondLayout, ScrollView scrollView,
                                   CheckBox checkBox, Loader loader, WebView webView) {
        // The base observes no local fields.
        super(bindingComponent, root, NO_FLAGS);
        this.button = button;
        this.layout = layout;
        this.secondLayout = secondLayout;
        this.scrollView = scrollView;
        this.checkBox = checkBox;
        this.loader = loader;
        this.webView = webView;
    }
    public final CheckBox checkBox;
    public final CustomArcButton button;
    public final Loader loader;
    public final ScrollView scrollView;
    public final LinearLayout layout;
    public final LinearLayout secondLayout;
    public final WebView webView;
    public static final int NO_FLAGS = 0;
}
