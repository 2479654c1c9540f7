/*
 * Abstract base for the contact users list binding. It holds the screen's seven views and the
 * current view model, and declares setViewModel for the subclass to implement. It reserves one
 * local field slot for an observable and offers bind(), which resolves an existing view to its
 * binding through DataBindingUtil.
 */
package app.databinding3;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.selvozo.crow.home.people.contacts.ContactUsersListViewModel;

public abstract class ContactUsersFragmentBindingBase extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  public ContactUsersFragmentBindingBase(DataBindingComponent _bindingComponent, View _root, FloatingActionButton AddButton
      , ImageView EmptyIcon
      , TextView EmptyTitle
      , RecyclerView ContactsList
      , TextView CountText
      , CircularProgressIndicator LoadingIndicator
      , TextView EmptyMessage) {
    // The 1 matches the single localFieldId, 0, that ContactUsersFragmentBinding handles in
    // onFieldChange() for isAddContactVisible.
    super(_bindingComponent, _root, 1);
    this.addButton = AddButton;
    this.emptyIcon = EmptyIcon;
    this.emptyTitle = EmptyTitle;
    this.contactsList = ContactsList;
    this.countText = CountText;
    this.loadingIndicator = LoadingIndicator;
    this.emptyMessage = EmptyMessage;
  }
  public final FloatingActionButton addButton;
  public final ImageView emptyIcon;
  public final TextView emptyTitle;
  public final RecyclerView contactsList;
  public final TextView countText;
  public final CircularProgressIndicator loadingIndicator;
  public final TextView emptyMessage;
  /**
   * Written by setViewModel in the subclass and read at the start of each executeBindings() pass.
   * Assigning it directly sets no dirty bit, so no rebind follows.
   */
  public ContactUsersListViewModel viewModel;

  public abstract void setViewModel(ContactUsersListViewModel viewModel);

  /** The binding of a contact_users_list_fragment view, made by the app's data binder mapper from its tag. */
  public static ContactUsersFragmentBindingBase bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
