/*
 * Base binding for a screen with an item list, a loader, an action button, and title and subtitle
 * texts inside a scroll view. The subclass passes the views in a fixed argument order that differs
 * from the order the fields are declared in. inflate creates the concrete binding from a layout.
 */
package app.binding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.view.LayoutInflater;
import com.selvozo.commons.views.Loader;
import com.selvozo.tc.ui.controls.ItemList;
import com.selvozo.ui.widget.CustomArcButton;

public abstract class AbstractItemListBinding2 extends ViewDataBinding {

  public AbstractItemListBinding2(final DataBindingComponent component, final View root_, final ItemList arg0,
      final Loader arg1, final CustomArcButton arg2, final TextView arg3, final TextView arg4,
      final ScrollView arg5) {
    // The count 0 means no observable fields are tracked.
    super(component, root_, 0);
    this.itemList = arg0;
    this.loader = arg1;
    this.actionButton = arg2;
    this.titleText = arg3;
    this.subtitleText = arg4;
    this.scrollContainer = arg5;
  }

  public final CustomArcButton actionButton;

  public final ItemList itemList;

  public final Loader loader;

  public final ScrollView scrollContainer;

  public final TextView subtitleText;

  public final TextView titleText;

  public static final int EMPTY_ID = 0;

  /**
   * The scheduled change contact screen's binding, inflated from
   * R.layout.scheduled_change_contact through the app's data binder mapper.
   */
  public static AbstractItemListBinding2 inflate(LayoutInflater inflater) {
    // The parent is null and nothing is attached, so the returned root is detached and its layout
    // parameters are not resolved against a parent.
    return DataBindingUtil.inflate(inflater, com.selvozo.crow.R.layout.scheduled_change_contact, null, false);
  }
}
