package app.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Plain holder for the root layout and the bottom navigation, with no dirty tracking or binding
 * logic.
 */
public final class MainNavigationBinding implements ViewBinding {
  public final ConstraintLayout comparePendingParentRootLayout;

  public final BottomNavigationView bottomNavigation;

  public MainNavigationBinding(
      ConstraintLayout comparePendingParentRootLayout,
      BottomNavigationView bottomNavigation) {
      this.comparePendingParentRootLayout = comparePendingParentRootLayout;
      this.bottomNavigation = bottomNavigation;
    }

  @Override
  public ConstraintLayout getRoot() {
    return comparePendingParentRootLayout;
  }
}
