/*
 * Binding for a layout given as an array of root views, with no variables. The constructor maps
 * five slots across all roots, clears the tag on the ConstraintLayout in slot 0 and records the
 * roots. Its binding pass does nothing except clear the dirty flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ConstraintCardBinding extends AbstractViewBinding {

  /**
   * Slots 1 to 4 are found by id: the header icon, the root container, the content container and
   * the left footer. Slot 0 comes from a binding tag.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  public long dirtyFlags = -1;

  public ConstraintCardBinding(final DataBindingComponent bindingComponent, final View[] roots) {
    this(bindingComponent, roots,
        ViewDataBinding.mapBindings(bindingComponent, roots, 5, null, viewIdMap));
  }

  private ConstraintCardBinding(final DataBindingComponent bindingComponent, final View[] roots,
      final Object[] bindings) {
    // Only the first root goes to the base class, with zero observable fields.
    super(bindingComponent,
        roots[0],
        0
    );
    ((ConstraintLayout) bindings[0]).setTag(null);
    // The array form tags every root, so getBinding works from any of them.
    setRootTag(roots);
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
    // No views carry bindings, so a pass only resets the flags, which makes hasPendingBindings
    // return false.
    synchronized (this) {
      this.dirtyFlags = 0;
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
    viewIdMap.put(R.id.item_constraintcard_header_icon, 1);
    viewIdMap.put(R.id.item_constraintcard_rootcontainer, 2);
    viewIdMap.put(R.id.item_constraintcard_content_container, 3);
    viewIdMap.put(R.id.item_constraintcard_footer_left, 4);
  }
}
