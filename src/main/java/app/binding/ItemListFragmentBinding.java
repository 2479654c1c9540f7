package app.binding;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import com.selvozo.commons.views.Loader;
import com.selvozo.tc.ui.controls.ItemList;

/**
 * Binds no data. executeBindings() only clears dirtyFlags, and onFieldChange() reports no field
 * changes.
 */
public final class ItemListFragmentBinding extends AbstractItemListBinding {
  public long dirtyFlags;

  public ItemListFragmentBinding(DataBindingComponent bindingComponent, View root, ItemList itemList,
                                 Loader loader) {
    super(bindingComponent, root, itemList, loader);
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
      // hasPendingBindings() stays true from here until the next executeBindings() clears the flag.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(
      int fieldId, Object object, int localFieldId_) {
    return false;
  }

    public static final SparseIntArray sIdsToViews = new SparseIntArray();
  static {
          sIdsToViews.put(2131297271, 1);
          sIdsToViews.put(2131296935, 2);

  }
}
