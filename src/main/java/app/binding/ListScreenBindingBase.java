/*
 * Holds ten views of one screen as final public fields for a subclass binding to read. The views
 * are three ListViews, three LinearLayouts, a ScrollView, a FrameLayout, a label and a TitleBar.
 * The constructor stores each argument in the field at the same position and does nothing else.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.selvozo.tc.ui.controls.TitleBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for a screen with several lists and a title bar.
 */
public abstract class ListScreenBindingBase extends ViewDataBinding {

    public static final int NO_INDEX = 0;

    public final ListView firstList;

    public final LinearLayout topLayout;

    public final ScrollView scrollView;

    public final FrameLayout frameLayout;

    public final ListView secondList;

    public final LinearLayout bottomLayout;

    public final TextView textLabel;

    public final TitleBar titleBar;

    public final ListView thirdList;

    public final LinearLayout footerLayout;

    /**
     * Ten views of similar types come in a row, so a subclass that swaps two ListView or two
     * LinearLayout arguments still compiles but stores the wrong view in each field; callers must
     * keep this order.
     */
    public ListScreenBindingBase(DataBindingComponent bindings, View root, ListView firstListPar, LinearLayout topLayoutPar,
        ScrollView scrollViewPar, FrameLayout frameLayoutPar, ListView secondListPar, LinearLayout bottomLayoutPar,
        TextView textLabelPar, TitleBar titleBarPar, ListView thirdListPar, LinearLayout footerLayoutPar) {
        // Every base class here passes 0 as the third ViewDataBinding argument.
        super(bindings, root, NO_INDEX);
        this.firstList = firstListPar;
        this.topLayout = topLayoutPar;
        this.scrollView = scrollViewPar;
        this.frameLayout = frameLayoutPar;
        this.secondList = secondListPar;
        this.bottomLayout = bottomLayoutPar;
        this.textLabel = textLabelPar;
        this.titleBar = titleBarPar;
        this.thirdList = thirdListPar;
        this.footerLayout = footerLayoutPar;

    }
}
