/*
 * Abstract base that passes the component, root and local field count straight to ViewDataBinding
 * and holds no views of its own.
 */
package app.databinding3;

import androidx.databinding.ViewDataBinding;

import android.view.View;

public abstract class LimitMessageBindingBase extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  public LimitMessageBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
