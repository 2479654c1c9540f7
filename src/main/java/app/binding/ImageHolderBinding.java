/*
 * Holder implementing a_2 that exposes the avatar image view passed to its constructor as a
 * non-null final field.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import P2.a_2;

public final class ImageHolderBinding implements a_2 {
  @NonNull
  public final ImageView avatarImage;

  public ImageHolderBinding(@NonNull final TextView firstText,
      @NonNull final ImageView avatarImage, @NonNull final TextView secondText,
      @NonNull final TextView thirdText) {
    this.avatarImage = avatarImage;
  }
}
