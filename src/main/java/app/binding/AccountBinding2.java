/*
 * Binds eight labels to fixed text keys through the component's TextBinder, and shows or hides the
 * content layout and progress bar from a holder set by setVisible(). setVisible() and
 * onFieldChange() add bit 0x1, and invalidateAll() sets 0x2. executeBindings() takes and clears
 * the bits under the lock, then applies only the work they select. The constructor stores all
 * views before its final invalidateAll(), so the first pass sets every text and the visibility.
 */
package app.binding;

import app.ui3.TextBinder;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Account screen binding. Bit 0x1 of dirtyFlags marks a change of the visible holder, and bit 0x2
 * marks a full rebind requested by invalidateAll().
 */
public final class AccountBinding2 extends AccountBinding {
  /**
   * Starts with every bit set, so hasPendingBindings() reports pending work until the constructor's
   * invalidateAll() replaces the bits with 0x2.
   */
  public long dirtyFlags = -1L;

  /**
   * Slots 1 to 5, 7 and 8 become fields of this class, and the other mapped views go to the
   * superclass.
   */
  public final TextView passwordLabel;

  public final TextView invoicesLabel;

  public final TextView customerServiceLabel;

  public final TextView callNowLabel;

  public final TextView termsLabel;

  public final TextView removeLabel;

  public final TextView removePlaceholderLabel;

  public AccountBinding2(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills a 21-slot array in one walk of the view tree, and the private constructor
    // reads it by slot.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, null, sIdsToViews));

  }

  private AccountBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 6 and 9 to 20 go to the superclass in its parameter order. A slot holding a different
    // view type fails its cast at construction.
    super(bindingComponent, root, (android.widget.TextView)bindings[12], (android.widget.TextView) bindings[11], (android.widget.FrameLayout) bindings[10], (android.widget.ProgressBar) bindings[9], (android.widget.LinearLayout) bindings[15], (android.widget.LinearLayout) bindings[13], (android.widget.TextView) bindings[16], (android.widget.LinearLayout) bindings[20], (android.widget.LinearLayout) bindings[19], (android.widget.LinearLayout) bindings[14], (android.widget.TextView) bindings[6], (android.widget.LinearLayout) bindings[17], (android.widget.TextView) bindings[18]);
    // Throws when no component was given, since every text goes through mBindingComponent.
    ensureBindingComponentIsNotNull(TextBinder.class);
    this.contentLayout.setTag(null);
    this.progressBar.setTag(null);
    this.logoutLabel.setTag(null);
    ((FrameLayout) bindings[0]).setTag(null);
    this.passwordLabel = (android.widget.TextView) bindings[1];
    this.passwordLabel.setTag(null);
    this.invoicesLabel = (android.widget.TextView) bindings[2];
    this.invoicesLabel.setTag(null);
    this.customerServiceLabel = (android.widget.TextView) bindings[3];
    this.customerServiceLabel.setTag(null);
    this.callNowLabel = (android.widget.TextView) bindings[4];
    this.callNowLabel.setTag(null);
    this.termsLabel = (android.widget.TextView) bindings[5];
    this.termsLabel.setTag(null);
    this.removeLabel = (android.widget.TextView) bindings[7];
    this.removeLabel.setTag(null);
    this.removePlaceholderLabel = (android.widget.TextView) bindings[8];
    this.removePlaceholderLabel.setTag(null);
    this.setRootTag(root);
    // Comes last, after every field is set, because it schedules a pass that reads them.
    this.invalidateAll();
  }

  @Override
  public final void setVisible(androidx.lifecycle.P_2 visible) {
    // Slot 0 is the same fieldId that onFieldChange() handles for this holder.
    B(0, visible);
    // Stored before the bit is set, so the pass it triggers sees the new holder.
    this.visible = visible;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(13);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    // Taking and zeroing the bits in one locked step means a change arriving mid-pass sets fresh
    // bits for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    androidx.lifecycle.L_2 aVisible = this.visible;
    boolean aVisibleGet = false;
    int viewGroupVISIBLEViewGroupINVISIBLE = 0;
    // Either a visibility change (0x1) or a full rebind (0x2) re-reads the holder. With a null
    // holder, null is passed to ViewDataBinding.x.
    if ((dirtyFlags & 0x3L) != 0) {
      // A null holder or a null value unboxes to false. Example: bit 0x1 with a null holder gives
      // aVisibleGet false, so both views get 4.
      aVisibleGet = ViewDataBinding.safeUnbox(aVisible != null ? (Boolean) aVisible.d() : null);
      if ((dirtyFlags & 0x3L) != 0) {
        if(aVisibleGet) {
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
      }

      // 4 is View.INVISIBLE: hidden views keep their space in the layout
      if(aVisibleGet) {
          viewGroupVISIBLEViewGroupINVISIBLE = 0;
      }
      else {
          viewGroupVISIBLEViewGroupINVISIBLE = 4;
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // Both views get the same value, so they are shown or hidden together.
        this.contentLayout.setVisibility(viewGroupVISIBLEViewGroupINVISIBLE);
        this.progressBar.setVisibility(viewGroupVISIBLEViewGroupINVISIBLE);
    }
    // The keys are constants, so the texts are set only on a full rebind (0x2) and not when just
    // the holder changes (0x1).
    if ((dirtyFlags & 0x2L) != 0) {
        this.mBindingComponent.getTextBinder().setTextOrHide(this.logoutLabel, "logout");
        this.mBindingComponent.getTextBinder().setTextOrHide(this.passwordLabel, "password");
        this.mBindingComponent.getTextBinder().setTextOrHide(this.invoicesLabel, "invoices");
        this.mBindingComponent.getTextBinder().setTextOrHide(this.customerServiceLabel, "customer_service");
        this.mBindingComponent.getTextBinder().setTextOrHide(this.callNowLabel, "call_now");
        this.mBindingComponent.getTextBinder().setTextOrHide(this.termsLabel, "terms_and_conditions");
        this.mBindingComponent.getTextBinder().setTextOrHide(this.removeLabel, "account_remove");
        this.mBindingComponent.getTextBinder().setTextOrHide(this.removePlaceholderLabel, "account_remove_placeholder");
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, so a pending 0x1 is dropped. Nothing is lost, since 0x2 also
      // passes the 0x3 test that re-reads the holder.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(
      int fieldId, Object object, int localFieldId_) {
    switch (fieldId) {
        case 0 :
            androidx.lifecycle.L_2 aVisible = (androidx.lifecycle.L_2) object;

            // Only local field 0, the holder, dirties the binding; anything else returns false.
            if (localFieldId_ == 0) {
                synchronized(this) {
                    this.dirtyFlags |= 0x1L;
                }
                return true;
            }

            break;
    }
    return false;
  }
  /**
   * View ids mapped to slots 11 to 20; the lower slots come from binding tags.
   */
  public static final SparseIntArray sIdsToViews = new SparseIntArray();
  static {
          sIdsToViews.put(2131296318, 11);
          sIdsToViews.put(2131296316, 12);
          sIdsToViews.put(2131296521, 13);
          sIdsToViews.put(2131296892, 14);
          sIdsToViews.put(2131296321, 15);
          sIdsToViews.put(2131296636, 16);
          sIdsToViews.put(2131297507, 17);
          sIdsToViews.put(2131297585, 18);
          sIdsToViews.put(2131296658, 19);
          sIdsToViews.put(2131296653, 20);

  }
}
