/*
 * View binding for a row with leading and trailing icons and a title text inside a LinearLayout.
 * That LinearLayout is also what the binding returns as its root.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class InfoRowBinding implements ViewBinding {
  @NonNull
  public final ImageView leadingIcon;

  @NonNull
  public final ImageView trailingIcon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView titleText;

  public InfoRowBinding(@NonNull final ImageView leadingIcon,
      @NonNull final ImageView trailingIcon, @NonNull final LinearLayout container,
      @NonNull final TextView titleText) {
    this.leadingIcon = leadingIcon;
    this.trailingIcon = trailingIcon;
    this.container = container;
    this.titleText = titleText;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    // The root is the same object as the container field, so callers can use either one.
    return container;
  }
}
