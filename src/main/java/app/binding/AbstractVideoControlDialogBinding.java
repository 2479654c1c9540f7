/*
 * Base binding for a dialog that offers two radio options in a group, a confirm button and a later
 * button, and content, title and settings-label texts. Subclasses pass the views positionally. The
 * arguments interleave radio buttons and buttons, so their order, not just their types, decides
 * which field each view lands in.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractVideoControlDialogBinding extends ViewDataBinding {

  public AbstractVideoControlDialogBinding(final DataBindingComponent component, final View root_,
      final RadioButton arg0, final Button arg1, final RadioButton arg2, final Button arg3,
      final RadioGroup arg4, final TextView arg5, final TextView arg6, final TextView arg7) {
    // There are no local observable fields.
    super(component, root_, 0);
    this.optionOne = arg0;
    this.confirmButton = arg1;
    this.optionTwo = arg2;
    this.laterButton = arg3;
    this.optionGroup = arg4;
    this.contentText = arg5;
    this.contentTitleText = arg6;
    this.settingsLabelText = arg7;
  }

  public final Button confirmButton;

  public final TextView contentText;

  public final TextView contentTitleText;

  public final Button laterButton;

  public final RadioGroup optionGroup;

  public final RadioButton optionOne;

  public final RadioButton optionTwo;

  public final TextView settingsLabelText;

  public static final int EMPTY_ID = 0;
}
