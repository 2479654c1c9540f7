/*
 * Concrete binding for the video-control dialog. mapBindings fills twelve slots, slots 1 to 5 and
 * 9 to 11 go to the base class, and the tag on the root scroll view is cleared. A pass runs after
 * invalidateAll sets bit 0x1 and sets the two button labels and three texts through the
 * TextBinder; the radio options get no text here.
 */
package app.binding;

import app.ui3.TextBinder;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class VideoControlDialogBinding extends AbstractVideoControlDialogBinding {

  /**
   * Slots 6 to 11 are found by view id: the content group, the options container, the guideline,
   * the option group and the two options. Slots 0 to 5 come from binding tags.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  /**
   * All ones until the constructor's invalidateAll sets it to 0x1.
   */
  public long dirtyFlags = -1;

  public VideoControlDialogBinding(final DataBindingComponent bindingComponent,
      final View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 12, null, viewIdMap));
  }

  private VideoControlDialogBinding(final DataBindingComponent bindingComponent,
      final View root, final Object[] bindings) {
    super(bindingComponent,
        root,
        (RadioButton) bindings[10],
        (Button) bindings[4],
        (RadioButton) bindings[11],
        (Button) bindings[5],
        (RadioGroup) bindings[9],
        (TextView) bindings[3],
        (TextView) bindings[2],
        (TextView) bindings[1]
    );
    // Stops construction when no binding component was supplied, because each text below is set
    // through it.
    ensureBindingComponentIsNotNull(TextBinder.class);
    confirmButton.setTag(null);
    laterButton.setTag(null);
    ((ScrollView) bindings[0]).setTag(null);
    contentText.setTag(null);
    contentTitleText.setTag(null);
    settingsLabelText.setTag(null);

    // Registers this binding on the root so DataBindingUtil.getBinding can find it.
    setRootTag(root);
    // Invalidate Here...
    invalidateAll();
  }

  /**
   * The layout declares no variables; as the data binding compiler writes it for such a layout,
   * every id is reported as set.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  public final void executeBindings() {
    // The flags are taken and cleared atomically, so a concurrent invalidateAll is not lost.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;

      this.dirtyFlags = 0;
    }

    // For example, right after construction the flags are 0x1, so the first pass sets all five
    // texts. A second pass with no invalidation in between finds 0 and does nothing.
    if ((dirtyFlags & 0x1L) != 0) {

      this.mBindingComponent.getTextBinder().setTextOrHide(confirmButton, "confirm");
      this.mBindingComponent.getTextBinder().setTextOrHide(laterButton,
          "video_control_dialog_later_button");
      this.mBindingComponent.getTextBinder().setTextOrHide(contentText,
          "video_control_dialog_content");
      this.mBindingComponent.getTextBinder().setTextOrHide(contentTitleText,
          "video_control_dialog_content_title");
      this.mBindingComponent.getTextBinder().setTextOrHide(settingsLabelText,
          "video_control_settings_label");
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
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(final int localFieldId,
      @SuppressWarnings("rawtypes") final Object changeBindable, final int change) {
    return false;
  }

  static {
    viewIdMap.put(R.id.video_control_dialog_content_group, 6);
    viewIdMap.put(R.id.video_control_dialog_options_container, 7);
    viewIdMap.put(R.id.video_control_dialog_guideline1, 8);
    viewIdMap.put(R.id.video_control_dialog_option_group, 9);
    viewIdMap.put(R.id.video_control_dialog_option_1, 10);
    viewIdMap.put(R.id.video_control_dialog_option_2, 11);
  }
}
