package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.selvozo.models.Panel;

/**
 * Base for the video consent settings screen. Besides the views it holds two bindable values,
 * dalsaTro and panel. Subclasses set them through the abstract setters so the next binding
 * pass picks up the change.
 */
public abstract class AbstractVideoControlSettingsBinding extends ViewDataBinding {

  public AbstractVideoControlSettingsBinding(final DataBindingComponent component,
      final View root_, final TextView arg0, final TextView arg1, final TextView arg2,
      final TextView arg3, final TextView arg4, final MaterialToolbar arg5,
      final SwitchMaterial arg6) {
    super(component, root_, 0);
    this.descriptionText = arg0;
    this.dialogTitleText = arg1;
    this.paragraph1Text = arg2;
    this.paragraph2Text = arg3;
    this.paragraphHeadingText = arg4;
    this.toolbar = arg5;
    this.consentSwitch = arg6;
  }

  public final SwitchMaterial consentSwitch;

  public final TextView descriptionText;

  public final TextView dialogTitleText;

  public final TextView paragraph1Text;

  public final TextView paragraph2Text;

  public final TextView paragraphHeadingText;

  public final MaterialToolbar toolbar;

  public boolean dalsaTro;

  public Panel panel;

  public abstract void setDalsaTro(boolean arg0);

  public abstract void setPanel(Panel arg0);

  public static final int EMPTY_ID = 0;
}
