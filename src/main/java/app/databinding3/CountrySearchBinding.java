/*
 * Binds the country search layout, whose bound values are three fixed strings: two view texts and
 * one input hint, each handed to the component's TextBinder. There are no variables or observed
 * fields, so only invalidateAll() marks the binding dirty. The constructor calls it so that the
 * first pass writes all three strings.
 */
package app.databinding3;

import app.ui3.TextBinder;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class CountrySearchBinding extends CountrySearchBindingBase  {
  /**
   * Maps two view ids to slots 4 and 5. Slot 5 becomes countryList and slot 4 is the search
   * TextInputLayout.
   */
  public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
  static {
    VIEW_ID_MAP.put(2131296615, 4);
    VIEW_ID_MAP.put(2131296613, 5);
  }
  /**
   * Slot 2. It receives the title string on each full refresh.
   */
  public final TextView countryCodeTitle;

  /**
   * All ones at first. The constructor's invalidateAll() replaces it with 0x1.
   */
  public long dirtyFlags = -1L;

  public CountrySearchBinding(DataBindingComponent component, View root) {
    // Six slots: 0 root LinearLayout, 1 searchHint, 2 countryCodeTitle, 3 searchInput, 4 search
    // layout and 5 countryList.
    this(component, root, ViewDataBinding.mapBindings(component, root, 6, null, VIEW_ID_MAP));
  }

  private CountrySearchBinding(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root
        , (RecyclerView) bindings[5]
        , (TextView) bindings[1]
        , (TextInputEditText) bindings[3]
        );
    TextInputLayout searchLayout = (TextInputLayout) bindings[4];
    // Required because executeBindings() dereferences the component's TextBinder.
    ensureBindingComponentIsNotNull(TextBinder.class);
    this.searchHint.setTag(null);
    this.searchInput.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
    this.countryCodeTitle = (TextView) bindings[2];
    this.countryCodeTitle.setTag(null);
    setRootTag(root);
    // Runs after every view is assigned and its tag cleared, so the first pass can write the fixed
    // strings.
    invalidateAll();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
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
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

                // All three texts are fixed translation keys, so they are set only on a full
                // refresh, bit 0x1 from invalidateAll().
                if ((dirtyFlags & 0x1L) != 0) {
                    this.mBindingComponent.getTextBinder().setTextOrHide(this.searchHint, "cancel");
                    this.mBindingComponent.getTextBinder().setHint(this.searchInput, "search_hint");
                    this.mBindingComponent.getTextBinder().setTextOrHide(this.countryCodeTitle, "country_code_picker_title");
                }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 0x1L;
    }
    requestRebind();
  }

}
