/*
 * Thin ViewDataBinding base that takes the binding component as an Object and lets the subclass
 * choose its observable field count.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractViewBinding extends ViewDataBinding {
	public AbstractViewBinding(Object bindingComponent,
			View root_, 
			int localFieldCount) {
		super(bindingComponent, root_, localFieldCount);
	}
}
