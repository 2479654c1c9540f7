/*
 * Base data binding for a screen with a title bar, a loader, a swipe refresh layout, a scroll
 * view, and two lists with a text view each. The constructor stores each view in a public final
 * field.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selvozo.commons.views.Loader;
import com.selvozo.tc.ui.controls.TitleBar;

public abstract class AbstractRefreshListBinding extends ViewDataBinding {
    /**
     * textView1 and listView1 come before textView2 and listView2. Swapping same-typed arguments
     * compiles and stores the views in the wrong fields.
     */
    public AbstractRefreshListBinding(DataBindingComponent bindingComponent, View root, TextView textView1,
                                         ListView listView1, TextView textView2, ListView listView2,
                                         ScrollView scrollView, TitleBar titleBar, Loader loader,
                                         SwipeRefreshLayout refreshLayout) {
        // Zero local fields, so nothing is observed.
        super(bindingComponent, root, NO_FLAGS);
        this.textView1 = textView1;
        this.listView1 = listView1;
        this.textView2 = textView2;
        this.listView2 = listView2;
        this.scrollView = scrollView;
        this.titleBar = titleBar;
        this.loader = loader;
        this.refreshLayout = refreshLayout;
    }
    public final TextView textView1;
    public final Loader loader;
    public final ListView listView1;
    public final SwipeRefreshLayout refreshLayout;
    public final TextView textView2;
    public final ListView listView2;
    public final ScrollView scrollView;
    public final TitleBar titleBar;

    public static final int NO_FLAGS = 0;
}
