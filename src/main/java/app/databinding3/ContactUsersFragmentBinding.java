/*
 * Binds the contact users list screen to a ContactUsersListViewModel. setViewModel stores the
 * model, sets bit 0x2 and requests a rebind. executeBindings() then reads the model's
 * isAddContactVisible LiveData, registers it as local field 0 and shows or hides addButton from
 * its value. Later value changes come back through onFieldChange() as bit 0x1, so the button
 * follows the LiveData without the model being set again. The full refresh bit 0x4 from
 * invalidateAll() also writes the empty title text.
 */
package app.databinding3;

import app.ui3.TextBinder;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.selvozo.crow.home.people.contacts.ContactUsersListViewModel;

public final class ContactUsersFragmentBinding extends ContactUsersFragmentBindingBase   {
  /**
   * Maps nine view ids to slots 3 through 11, so mapBindings() can locate those views by id.
   */
  public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
  static {
    VIEW_ID_MAP.put(2131296599, 3);
    VIEW_ID_MAP.put(2131296596, 4);
    VIEW_ID_MAP.put(2131296458, 5);
    VIEW_ID_MAP.put(2131297538, 6);
    VIEW_ID_MAP.put(2131297347, 7);
    VIEW_ID_MAP.put(2131296600, 8);
    VIEW_ID_MAP.put(2131296589, 9);
    VIEW_ID_MAP.put(2131296597, 10);
    VIEW_ID_MAP.put(2131296945, 11);
  }

  /**
   * It has no initializer and the constructor calls no invalidateAll(), so it starts at 0. Until a
   * setter, onFieldChange() or invalidateAll() sets a bit, hasPendingBindings() reports nothing
   * pending.
   */
  public long dirtyFlags;

  /**
   * The views arrive already resolved from the caller and are passed straight to the base class.
   */
  public ContactUsersFragmentBinding(DataBindingComponent component, View root, FloatingActionButton addButton
      , ImageView emptyIcon
      , TextView emptyTitle
      , RecyclerView contactsList
      , TextView countText
      , CircularProgressIndicator loadingIndicator
      , TextView emptyMessage) {
    super(component, root, addButton, emptyIcon, emptyTitle, contactsList, countText, loadingIndicator, emptyMessage);
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
    switch (localFieldId) {
      // localFieldId 0 is the index passed with isAddContactVisible in executeBindings(). A change
      // with fieldId 0 sets bit 0x1 and returns true, and any other fieldId returns false.
      case 0 : {
        androidx.lifecycle.LiveData<?> viewModelIsAddContactVisible = (androidx.lifecycle.LiveData<?>) obj;
        if (fieldId == 0) {
          synchronized(this) {
            dirtyFlags |= 0x1L;
          }
          return true;
        }
        return false;
      }
    }
    return false;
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
  public final void setViewModel(ContactUsersListViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(30);
    requestRebind();
  }

  /** The layout's one variable, viewModel (BR id 30, as setViewModel notifies). */
  @Override
  public final boolean setVariable(int variableId, Object variable) {
    if (variableId == 30) {
      setViewModel((ContactUsersListViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ContactUsersListViewModel viewModel = this.viewModel;
    int addButtonViewVISIBLEViewGONE = 0;

    if((dirtyFlags & 0x7L) != 0) {
        // A null view model yields a null LiveData, which clears the registration on field 0 and
        // makes the value false.
        androidx.lifecycle.LiveData<Boolean> viewModelIsAddContactVisible = viewModel != null ? viewModel.isAddContactVisible() : null;
        // Registering replaces any earlier LiveData on field 0, so after a new view model is set,
        // its own LiveData is the one observed. A LiveData is only observed once a lifecycle owner
        // has been set on the binding.
        updateLiveDataRegistration(0, viewModelIsAddContactVisible);
        // safeUnbox turns a null or unset value into false. For example, with no view model the
        // value is false and addButton is GONE, while a getValue() of true makes it VISIBLE.
        boolean isAddContactVisible = ViewDataBinding.safeUnbox(viewModelIsAddContactVisible != null ? viewModelIsAddContactVisible.getValue() : null);
        if((dirtyFlags & 0x7L) != 0) {
            dirtyFlags |= isAddContactVisible ? 0x10L : 0x8L;
        }
            addButtonViewVISIBLEViewGONE = isAddContactVisible ? android.view.View.VISIBLE : android.view.View.GONE;
    }
    // Mask 0x7 means the LiveData changed (0x1), the view model was set (0x2) or a full refresh
    // (0x4).
    if ((dirtyFlags & 0x7L) != 0) {
        this.addButton.setVisibility(addButtonViewVISIBLEViewGONE);
    }
    // The empty title text is set only on a full refresh, bit 0x4 from invalidateAll().
    if ((dirtyFlags & 0x4L) != 0) {
                this.mBindingComponent.getTextBinder().setTextOrHide(this.emptyTitle, "people_contact_users_description_extended");
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 0x4L;
    }
    requestRebind();
  }

}
