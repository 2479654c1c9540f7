package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import app.adapters.CheckableBindings;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.ui3.TextBinder;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.selvozo.models.HasAccessTo;
import com.selvozo.models.Panel;

/**
 * Binds the video consent settings screen. Flag bits: 0x1 means dalsaTro changed, 0x2 means
 * panel changed, and 0x4 means a full rebind. Each branch below also tests 0x4, so a full rebind
 * refreshes everything.
 */
public final class VideoControlSettingsBinding extends AbstractVideoControlSettingsBinding {

  public static final SparseIntArray viewIdMap = new SparseIntArray();

  /**
   * -1 sets every bit, so the first pass runs all branches.
   */
  public long dirtyFlags = -1;

  public final CircularProgressIndicator progressIndicator;

  public VideoControlSettingsBinding(final DataBindingComponent bindingComponent, final View root) {
    // 11 slots: 0 is the NestedScrollView root, 1 to 8 are the toolbar, texts, switch and progress
    // indicator, and 9 and 10 come from the id map.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIdMap));
  }

  private VideoControlSettingsBinding(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    super(bindingComponent,
        root,
        (TextView) bindings[6],
        (TextView) bindings[5],
        (TextView) bindings[3],
        (TextView) bindings[4],
        (TextView) bindings[2],
        (MaterialToolbar) bindings[1],
        (SwitchMaterial) bindings[7]
    );
    ensureBindingComponentIsNotNull(TextBinder.class);
    descriptionText.setTag(null);
    dialogTitleText.setTag(null);
    paragraph1Text.setTag(null);
    paragraph2Text.setTag(null);
    paragraphHeadingText.setTag(null);
    ((NestedScrollView) bindings[0]).setTag(null);
    progressIndicator = (CircularProgressIndicator) bindings[8];
    progressIndicator.setTag(null);

    this.toolbar.setTag(null);
    consentSwitch.setTag(null);

    setRootTag(root);
    // Invalidate Here...
    invalidateAll();
  }

  @Override
  public final void setDalsaTro(final boolean dalsaTro) {

    // The value is stored before the flag is raised under the lock, so a pass that sees 0x1 also
    // sees this value.
    this.dalsaTro = dalsaTro;
    synchronized (this) {
      // OR rather than assign, so a pending panel or rebind bit survives.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(13);
    requestRebind();
  }


  @Override
  public final void setPanel(final Panel panel) {

    // Same order as for consent: store first, then raise 0x2 under the lock.
    this.panel = panel;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(19);
    requestRebind();
  }


  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;

      this.dirtyFlags = 0;
    }
    // Fields are read after the snapshot; a setter landing after the lock leaves its flag set for
    // the next pass.
    final boolean dalsaTro = this.dalsaTro;
    final Panel panel = this.panel;
    int consentSwitchVisibility;
    int progressIndicatorVisibility;
    boolean notDalsaTro;

    // Any bit in 0x7 affects whether the switch is enabled. Consent or rebind (0x5) also affects
    // visibility.
    if ((dirtyFlags & 0x7L) != 0) {

      if ((dirtyFlags & 0x5L) != 0) {
        if (dalsaTro) {
          dirtyFlags |= 0x40L;
        } else {
          dirtyFlags |= 0x20L;
        }
      }
      // Starts INVISIBLE and may flip below. For a consent or rebind change, dalsaTro true
      // shows the progress indicator and hides the switch; false does the reverse.
      consentSwitchVisibility = View.INVISIBLE;
      progressIndicatorVisibility = ((dirtyFlags & 0x5L) != 0 && !dalsaTro) ? View.INVISIBLE
          : View.VISIBLE;
      notDalsaTro = !dalsaTro;
      if ((dirtyFlags & 0x7L) != 0) {
        if (!dalsaTro) {
          dirtyFlags |= 0x10L;
        } else {
          dirtyFlags |= 0x8L;
        }
      }
      if ((dirtyFlags & 0x5L) != 0) {
        if (!dalsaTro) {
          dirtyFlags |= 0x100L;
        } else {
          dirtyFlags |= 0x80L;
        }
      }
      // With only the panel bit set the switch ends VISIBLE, but visibility is written only when
      // 0x5 is set.
      if ((dirtyFlags & 0x5L) == 0 || !dalsaTro) {
        consentSwitchVisibility = View.VISIBLE;
      }
    } else {
      progressIndicatorVisibility = View.VISIBLE;
      consentSwitchVisibility = View.VISIBLE;
      notDalsaTro = false;
    }
    // The checked state follows the panel's arc video consent, and only on panel or rebind
    // changes.
    final long panelDirtyFlags = dirtyFlags & 0x6L;
    HasAccessTo hasAccessToPanel = null;
    final boolean arcDalsaTro;
    if (panelDirtyFlags != 0) {
      arcDalsaTro = ViewDataBinding.unboxBoolean(
          (panel != null) ? panel.getArcDalsaTro() : null);
    } else {
      arcDalsaTro = false;
    }
    final boolean changeDalsaTroPanelHasAccessTo;
    // 0x10 was raised above exactly when a 0x7 bit is set and dalsaTro is false, so access is
    // looked up only when the switch could be enabled. A null panel or null access object gives
    // false.
    if ((dirtyFlags & 0x10L) != 0) {
      if (panel != null) {
        hasAccessToPanel = panel.getHasAccessTo();
      }
      changeDalsaTroPanelHasAccessTo = (hasAccessToPanel != null)
          ? hasAccessToPanel.getChangeDalsaTro()
          : false;
    } else {
      changeDalsaTroPanelHasAccessTo = false;
    }
    final long consentDirtyFlags = dirtyFlags & 0x7L;
    // The switch can only be toggled when no change is in progress and the user may change consent
    final boolean consentSwitchEnabled = (consentDirtyFlags != 0 && notDalsaTro)
        ? changeDalsaTroPanelHasAccessTo
        : false;
    // Only a full rebind re-translates the texts and the toolbar title; the title also serves as
    // the toolbar's content description.
    if ((dirtyFlags & 0x4L) != 0) {


      this.mBindingComponent.getTextBinder().setTextOrHide(
          descriptionText, "video_control_settings_card_description");
      this.mBindingComponent.getTextBinder().setTextOrHide(
          dialogTitleText, "video_control_dialog_title");
      this.mBindingComponent.getTextBinder().setTextOrHide(
          paragraph1Text, "video_control_settings_paragraph1");
      this.mBindingComponent.getTextBinder().setTextOrHide(
          paragraph2Text, "video_control_settings_paragraph2");
      this.mBindingComponent.getTextBinder().setTextOrHide(
          paragraphHeadingText, "video_control_settings_paragraph_heading");
      final TextBinder textBinder = TranslationHelper.getTextBinder();
      final MaterialToolbar toolbar = this.toolbar;
      final String title = textBinder.translator.translate("video_control_settings_label");
      toolbar.setTitle(title);
      toolbar.setContentDescription(title);
    }
    // Progress and switch visibility are always written together, so they stay opposite of each
    // other.
    if ((dirtyFlags & 0x5L) != 0) {

      this.progressIndicator
          .setVisibility(progressIndicatorVisibility);
      this.consentSwitch
          .setVisibility(consentSwitchVisibility);
    }
    if (panelDirtyFlags != 0) {


      CheckableBindings.setChecked(this.consentSwitch, arcDalsaTro);
    }
    // Example: flags 0x1, dalsaTro false, and the panel allows a consent change. The switch is
    // visible and enabled, the progress indicator is invisible, and the checked state is left
    // alone because 0x6 is clear.
    if (consentDirtyFlags != 0) {


      this.consentSwitch.setEnabled(consentSwitchEnabled);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs. Dropping a pending 0x1 or 0x2 is harmless because every branch
      // also fires on 0x4.
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(final int localFieldId,
      @SuppressWarnings("rawtypes") final Object changeBindable, final int change) {
    // Nothing is observed, so field changes are always ignored.
    return false;
  }

  static {
    viewIdMap.put(R.id.video_control_settings_paragraph_heading, 9);
    viewIdMap.put(R.id.video_control_settings_guideline, 10);
  }
}
