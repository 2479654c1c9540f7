/*
 * View binding for the main_navigation layout, holding its constraint root and its bottom
 * navigation view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.selvozo.crow.R;

public final class MainNavigationBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;

  public final BottomNavigationView bottomNavigation;

  public MainNavigationBinding(
      ConstraintLayout comparePendingParentRootLayout,
      BottomNavigationView bottomNavigation) {
      this.rootLayout = comparePendingParentRootLayout;
      this.bottomNavigation = bottomNavigation;
    }

  /** Inflates layout main_navigation: the navigation host above the bottom navigation. */
  public static MainNavigationBinding inflate(LayoutInflater inflater) {
    // Inflated with no parent, so the root's own layout attributes are not turned into layout
    // params until the caller adds it somewhere.
    View view = inflater.inflate(R.layout.main_navigation, null, false);
    // The layout's root must be a ConstraintLayout; otherwise this cast throws ClassCastException.
    return new MainNavigationBinding((ConstraintLayout) view, view.findViewById(R.id.bottom_navigation));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }
}
