/*
 * Base data binding for a screen with a title bar, an add button, a loader, three lists with a
 * title each, and several layouts. The constructor copies every view into a public final field
 * that subclasses bind and callers use directly.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.selvozo.commons.views.Loader;
import com.selvozo.tc.ui.controls.TitleBar;

public abstract class AbstractListScreenBinding extends ViewDataBinding {
    /**
     * The argument order differs from the field order below, and many arguments share a type: six
     * LinearLayouts and three each of TextView and ListView. A swap among them compiles and puts a
     * view in the wrong field. UserRolesBinding passes these from its bindings array by slot
     * index.
     */
    public AbstractListScreenBinding(DataBindingComponent bindingComponent, View root, LinearLayout headerLayout,
                                        FloatingActionButton addButton, LinearLayout firstLayout, LinearLayout secondLayout,
                                        TextView firstTitle, ListView firstList, LinearLayout thirdLayout,
                                        LinearLayout fourthLayout, TextView secondTitle, ListView secondList, TitleBar titleBar,
                                        LinearLayout fifthLayout, TextView thirdTitle, ListView thirdList, Loader loader) {
        // No local fields are observed by this base.
        super(bindingComponent, root, NO_FLAGS);
        this.headerLayout = headerLayout;
        this.addButton = addButton;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.firstTitle = firstTitle;
        this.firstList = firstList;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
        this.secondTitle = secondTitle;
        this.secondList = secondList;
        this.titleBar = titleBar;
        this.fifthLayout = fifthLayout;
        this.thirdTitle = thirdTitle;
        this.thirdList = thirdList;
        this.loader = loader;
    }
    public final FloatingActionButton addButton;
    public final TextView firstTitle;
    public final LinearLayout firstLayout;
    public final ListView firstList;
    public final TitleBar titleBar;
    public final LinearLayout headerLayout;
    public final LinearLayout secondLayout;
    public final LinearLayout thirdLayout;
    public final LinearLayout fourthLayout;
    public final TextView secondTitle;
    public final ListView secondList;
    public final LinearLayout fifthLayout;
    public final ListView thirdList;
    public final Loader loader;
    public final TextView thirdTitle;

    public static final int NO_FLAGS = 0;
}
