/*
 * Binds a ContactGroupPicker layout to three values (a selected flag, a group state and a contact
 * type) and writes them into the picker and a count TextView. Each setter stores its value, sets
 * its own dirty bit, notifies its property id and asks for a rebind. executeBindings() later takes
 * and clears the bits under the lock and runs only the view updates whose mask matches.
 * invalidateAll() replaces the bits with the full refresh bit 0x8, and every mask includes that
 * bit, so the pass after construction writes every view.
 */
package app.databinding3;

import app.ui3.TextBinder;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvozo.crow.view.ContactGroupPicker;
import com.selvozo.models.people.ContactPerson;

import contact.form.ContactFieldError;

/**
 * Dirty bits: 0x1 selected, 0x2 groupState, 0x4 type, 0x8 full refresh set by invalidateAll().
 */
public final class ContactGroupPickerBinding2 extends ContactGroupPickerBinding  {
  /**
   * Starts as all ones. The constructor's invalidateAll() narrows it to 0x8 before any binding
   * pass.
   */
  public long dirtyFlags = -1L;

  /**
   * Comes from binding slot 1, and each group state pass rewrites its visibility and message.
   */
  public final TextView countText;

  public ContactGroupPickerBinding2(DataBindingComponent component, View root) {
    // Three binding slots are mapped from the view tree: 0 is the root LinearLayout, 1 is
    // countText, and 2 is the picker handed to the base class.
    this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, null));
  }

  private ContactGroupPickerBinding2(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root
        , (ContactGroupPicker) bindings[2]
        );
    // executeBindings() calls getTextBinder() on the binding component, so a null component is
    // rejected here at construction rather than partway through a pass.
    ensureBindingComponentIsNotNull(TextBinder.class);
    this.picker.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
    this.countText = (TextView) bindings[1];
    this.countText.setTag(null);
    setRootTag(root);
    // Called last, after every view field is assigned and its tag cleared, so the first pass finds
    // all views ready.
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
    synchronized(this) {
        return dirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Id 5 is unboxed into setSelected's boolean parameter, so it needs a non-null Boolean. An
    // unknown id returns false and stores nothing.
    if (variableId == 5) {
      setSelected((Boolean) variable);
    } else if (variableId == 23) {
      setType((ContactPerson.Type) variable);
    } else if (variableId == 27) {
      setGroupState((ContactFieldError.ContactTypeIsNull) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public final void setSelected(boolean Selected) {
    this.selected = Selected;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
    requestRebind();
  }

  @Override
  public final void setType(ContactPerson.Type Type) {
    this.type  = Type;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(23);
    requestRebind();
  }

  @Override
  public final void setGroupState(ContactFieldError.ContactTypeIsNull GroupState) {
    this.groupState  = GroupState;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(27);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The bits are copied and cleared together under the lock, so a setter running during this
      // pass marks a fresh bit for the next pass instead of having it wiped.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    boolean selected = this.selected;
    ContactFieldError groupState = this.groupState;
    ContactPerson.Type type = this.type;
    int groupValueString = 0;
    int groupStateErrorVisibilityViewGONEViewVISIBLE = 0;
    boolean groupStateEqualsNullGroupStateInt0IntGroupStateAIntGroupStateCount41 = false;

    // Mask 0xa means the group state changed (0x2) or a full refresh (0x8). A null state gives
    // message id 0, error false and countText GONE. A non-null state gives its message id, error
    // true and VISIBLE.
    if ((dirtyFlags & 0xaL) != 0) {

        groupValueString = groupState != null ? groupState.getMessageResId() : 0;
        boolean groupStateNull = groupState == null;
        boolean GroStateAGroupStateCount41 = groupState != null;
        if((dirtyFlags & 0xaL) != 0) {
            dirtyFlags |= groupStateNull ? 0x20L : 0x10L;
        }

        groupStateEqualsNullGroupStateInt0IntGroupStateAIntGroupStateCount41 = GroStateAGroupStateCount41;
        groupStateErrorVisibilityViewGONEViewVISIBLE = groupStateNull ? android.view.View.GONE : android.view.View.VISIBLE;
    }

    // Mask 0x9 is selected (0x1) or a full refresh. For example, setSelected(false) sets 0x1, and
    // 0x1 & 0x9 is nonzero, so this block rewrites the click listener flag while the 0xc block is
    // skipped.
    if ((dirtyFlags & 0x9L) != 0) {
        this.picker.setIsClickListenerEnabled(selected);
    }
    if ((dirtyFlags & 0xaL) != 0) {
        this.picker.setError(groupStateEqualsNullGroupStateInt0IntGroupStateAIntGroupStateCount41);
        this.countText.setVisibility(groupStateErrorVisibilityViewGONEViewVISIBLE);
        this.mBindingComponent.getTextBinder().setTextRes(this.countText, groupValueString);
    }
    // Mask 0xc is type (0x4) or a full refresh.
    if ((dirtyFlags & 0xcL) != 0) {
        this.picker.setSelected(type);
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 0x8L;
    }
    requestRebind();
  }

}
