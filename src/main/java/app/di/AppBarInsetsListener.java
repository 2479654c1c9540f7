package app.di;

import viewinsets.ViewEntry;
import viewinsets.ViewSupport;
import viewinsets.WindowInsetsListener;
import viewinsets.WindowInsetsWrapper;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;

import java.util.Objects;
import java.util.WeakHashMap;

public final class AppBarInsetsListener implements WindowInsetsListener {

    public final Object appBarLayout;

    public AppBarInsetsListener(Object appBarLayout) {
        this.appBarLayout = appBarLayout;
    }

    @Override
    public WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets) {
      AppBarLayout appBarLayout = (AppBarLayout) this.appBarLayout;
      WeakHashMap<View, ViewEntry> in = ViewSupport.viewEntries;
      WindowInsetsWrapper newInsets = null;
      // Insets are kept only when the layout fits system windows. Otherwise null is stored,
      // clearing earlier insets.
      if (appBarLayout.getFitsSystemWindows()) {
        newInsets = insets;
      }
      // Objects.equals accepts null on both sides. The redraw flag and relayout run only when the
      // stored value changes.
      if (!Objects.equals(appBarLayout.y, newInsets)) {
        appBarLayout.y = newInsets;
        // Drawing is skipped unless M is set and the top inset is positive.
        boolean willNotDraw = !(appBarLayout.M != null && appBarLayout.getTopInset() > 0);
        appBarLayout.setWillNotDraw(willNotDraw);
        appBarLayout.requestLayout();
      }
      // The incoming insets are returned as received and are not consumed.
      return insets;
    }
}
