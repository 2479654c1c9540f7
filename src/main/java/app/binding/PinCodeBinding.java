/*
 * Concrete binding for the PIN entry screen. The constructor lets mapBindings fill 32 slots from
 * binding tags and the id map, passes most slots to the base class, looks up the next-step views
 * by id and keeps three extra texts. A binding pass sets six texts through the TextBinder when bit
 * 0x1 is set. Since no setter or field change here sets a bit, the texts are refreshed only after
 * invalidateAll.
 */
package app.binding;

import app.ui3.TextBinder;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.selvozo.commons.views.Loader;

public final class PinCodeBinding extends AbstractPinCodeBinding {

  /**
   * Slots 7 to 31 are found by view id, including the entries keyed by raw numeric ids. Slots 0 to
   * 6 come from the layout's binding tags.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  /**
   * Initially all ones; the constructor's final invalidateAll replaces this with 0x1.
   */
  public long dirtyFlags = -1;

  public final TextView validatingText;

  public final TextView enterCodeText;

  public final TextView sentInfoText;

  public PinCodeBinding(final DataBindingComponent bindingComponent, final View root) {
    // 32 is the slot count, so only indices 0 to 31 are valid and every map entry must stay below
    // 32.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 32, null, viewIdMap));
  }

  private PinCodeBinding(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // The base arguments take slots out of numeric order; for example, arg0 reads slot 29 and arg9
    // reads slot 28. Changing a slot index therefore means changing the matching map entry too.
    super(bindingComponent,
        root,
        (Button) bindings[29],
        (Button) bindings[20],
        (Button) bindings[21],
        (Button) bindings[22],
        (Button) bindings[23],
        (Button) bindings[24],
        (Button) bindings[25],
        (Button) bindings[26],
        (Button) bindings[27],
        (Button) bindings[28],
        (ImageView) bindings[31],
        (TextView) bindings[12],
        (TextView) bindings[13],
        (TextView) bindings[14],
        (TextView) bindings[15],
        (TextView) bindings[16],
        (TextView) bindings[17],
        (LinearLayout) bindings[11],
        (RelativeLayout) bindings[30],
        (TextView) bindings[9],
        (LinearLayout) bindings[8],
        (LinearLayout) bindings[19],
        (Loader) bindings[18],
        (LinearLayout) bindings[7],
        (TextView) bindings[4],
        (Loader) bindings[10],
        (TextView) bindings[3],
        (TextView) bindings[2]
        // The parts that the next step swaps have no slot; they are looked up by id.
        , (LinearLayout) root.findViewById(R.id.pin_info_layout)
        , (LinearLayout) root.findViewById(R.id.pin_code_layout)
        , (LinearLayout) root.findViewById(R.id.pin_key_pad)
        , (Button) root.findViewById(R.id.pin_next_button)
        , (Loader) root.findViewById(R.id.pin_next_loader)
    );
    // Stops construction if no binding component was given, since every text below is set through
    // mBindingComponent.
    ensureBindingComponentIsNotNull(TextBinder.class);
    ((RelativeLayout) bindings[0]).setTag(null);
    // Slot 0 (the root layout) and slots 1, 5 and 6 are tagged views, and their binding tags are
    // cleared once they are mapped.
    validatingText = (TextView) bindings[1];
    validatingText.setTag(null);

    enterCodeText = (TextView) bindings[5];
    enterCodeText.setTag(null);
    sentInfoText = (TextView) bindings[6];
    sentInfoText.setTag(null);

    // These base-class fields also receive text in executeBindings, so their tags are cleared like
    // those of the local text views.
    requestCodeText.setTag(null);
    sentToText.setTag(null);
    infoText.setTag(null);

    // Lets DataBindingUtil.getBinding on the root return this instance.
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
    // The flags are snapshotted and reset under the lock. An invalidateAll during the pass sets
    // 0x1 again and schedules another pass, instead of being wiped by this one.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;

      this.dirtyFlags = 0;
    }

    // 0x1 is the only bit used. On a full invalidation all six texts are set from their keys;
    // otherwise the pass changes nothing.
    if ((dirtyFlags & 0x1L) != 0) {

      this.mBindingComponent.getTextBinder().setTextOrHide(validatingText,
          "pin_code_validating");
      this.mBindingComponent.getTextBinder().setTextOrHide(enterCodeText,
          "enter_code");
      this.mBindingComponent.getTextBinder().setTextOrHide(sentInfoText,
          "sms_validation_code_sendt_info");
      this.mBindingComponent.getTextBinder().setTextOrHide(requestCodeText,
          "request_code");
      this.mBindingComponent.getTextBinder().setTextOrHide(sentToText,
          "sms_sent_to");
      this.mBindingComponent.getTextBinder()
          .setTextOrHide(infoText, "sms_validation_code_info");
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
    viewIdMap.put(R.id.pincode_rooot_loader, 7);
    viewIdMap.put(R.id.pincode_layout, 8);
    viewIdMap.put(R.id.pincode_top, 9);
    viewIdMap.put(R.id.pincode_layout_body, 10);
    viewIdMap.put(R.id.pincode_number_body, 11);
    viewIdMap.put(R.id.digit_1, 12);
    viewIdMap.put(R.id.digit_2, 13);
    viewIdMap.put(R.id.digit_3, 14);
    viewIdMap.put(R.id.digit_4, 15);
    viewIdMap.put(R.id.digit_5, 16);
    viewIdMap.put(R.id.digit_6, 17);
    viewIdMap.put(R.id.pin_clear_button, 18);
    viewIdMap.put(R.id.pin_clear_button_loader, 19);
    viewIdMap.put(R.id.pincode_layout_keypad, 20);
    viewIdMap.put(R.id.pincode_layout_send_code_again, 21);
    viewIdMap.put(R.id.pincode_layout_info, 22);
    viewIdMap.put(R.id.pincode_layout_info2_loader, 23);
    viewIdMap.put(R.id.pincode_layout_info2, 24);
    // Raw numeric ids are matched the same way as R.id values, and each one maps one more view to
    // a slot from 25 to 31.
    viewIdMap.put(2131296488, 25);
    viewIdMap.put(2131296489, 26);
    viewIdMap.put(2131296490, 27);
    viewIdMap.put(2131296491, 28);
    viewIdMap.put(2131296482, 29);
    viewIdMap.put(2131296748, 30);
    viewIdMap.put(2131296559, 31);
  }
}
