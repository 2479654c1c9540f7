/*
 * Abstract base holding the icon, image and four text views of an inbox item layout, plus the
 * CrowInboxItemModel they display. Subclasses bind that model to the views through setState.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.inbox.CrowInboxItemModel;

public abstract class ItemBindingBase2 extends DirtyFlagsBinding {
	public final ImageView iconView;
	public final TextView titleView;
	public final ImageView imageView;
	public final TextView subtitleView;
	public final TextView detailView;
	public final TextView footerView;
	public CrowInboxItemModel viewModel;

	public ItemBindingBase2(DataBindingComponent bindingComponent, View root, ImageView iconView,
														 TextView titleView, ImageView imageView, TextView subtitleView,
														 TextView detailView, TextView footerView) {
		// The views arrive already resolved from the subclass's mapping and are only stored here.
		super(bindingComponent, root, 0);
		this.iconView = iconView;
		this.titleView = titleView;
		this.imageView = imageView;
		this.subtitleView = subtitleView;
		this.detailView = detailView;
		this.footerView = footerView;
	}

	public abstract void setState(CrowInboxItemModel State);
}
