/*
 * Abstract base holding the six views of a contact row: title, subtitle, icon, badge, guideline
 * and toggle switch. Subclasses read these views in executeBindings(). It passes zero local fields
 * to ViewDataBinding, so nothing in a row is observed. Each field is final and assigned once from
 * the constructor argument of the same name.
 */
package app.databinding3;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.switchmaterial.SwitchMaterial;

public abstract class ContactRowBindingBase extends ViewDataBinding {
  public ContactRowBindingBase(DataBindingComponent _bindingComponent, View _root, TextView TitleText
      , TextView SubtitleText
      , ImageView IconView
      , TextView BadgeText
      , Guideline Guideline
      , SwitchMaterial Toggle) {
    super(_bindingComponent, _root, 0);
    this.titleText = TitleText;
    this.subtitleText = SubtitleText;
    this.iconView = IconView;
    this.badgeText = BadgeText;
    this.guideline = Guideline;
    this.toggle = Toggle;
  }
  public final TextView titleText;
  public final TextView subtitleText;
  public final ImageView iconView;
  public final TextView badgeText;
  public final Guideline guideline;
  public final SwitchMaterial toggle;

}
