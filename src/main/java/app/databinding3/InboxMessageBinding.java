/*
 * Holds typed references to every view of the message screen's layout, plus the message view model
 * bound to them. Subclasses implement setViewModel and the work of putting values into these
 * views. bind looks up the binding that data binding created for an already inflated view of that
 * layout. The constructor receives each view already resolved, so this class only stores them and
 * never searches the view hierarchy itself.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.selvozo.crow.home.inbox.message.MessageViewModel;

public abstract class InboxMessageBinding extends DirtyFlagsBinding {

    public static final int DEFAULT_FLAGS = 0;
    public final ShapeableImageView avatarImage;
    public final TextView bodyText;
    public final RecyclerView attachmentsList;
    public final LinearLayoutCompat containerLayout;
    public final TextView dateText;
    public final View divider;
    public final TextView senderText;
    public final TextView statusText;
    public final TextView subjectText;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView timeText;
    public final MaterialToolbar toolbar;
    public final TextView titleText;
    public final MaterialButton actionButton;
    public MessageViewModel mViewModel;

    /**
     * Views arrive as positional arguments from the subclass, so their order is a contract: two
     * TextView parameters swapped would still compile but would bind text to the wrong view.
     */
    public InboxMessageBinding(final DataBindingComponent bindingComponent, final View view, final LinearLayoutCompat containerLayout, final TextView titleText, final TextView senderText, final TextView dateText, final TextView bodyText, final ShapeableImageView avatarImage, final View divider, final TextView timeText, final RecyclerView attachmentsList, final SwipeRefreshLayout swipeRefresh, final TextView subjectText, final TextView statusText, final MaterialToolbar toolbar, final MaterialButton actionButton) {
        super(bindingComponent, view, 4);
        this.containerLayout = containerLayout;
        this.titleText = titleText;
        this.senderText = senderText;
        this.dateText = dateText;
        this.bodyText = bodyText;
        this.avatarImage = avatarImage;
        this.divider = divider;
        this.timeText = timeText;
        this.attachmentsList = attachmentsList;
        this.swipeRefresh = swipeRefresh;
        this.subjectText = subjectText;
        this.statusText = statusText;
        this.toolbar = toolbar;
        this.actionButton = actionButton;
    }

    public abstract void setViewModel(@Nullable final MessageViewModel viewModel);

    /**
     * Returns whatever has been assigned to mViewModel; it stays null until something sets it.
     */
    public MessageViewModel getViewModel() {
        return mViewModel;
    }

    public static InboxMessageBinding bind(View view) {
        // Uses the default DataBindingComponent. The cast holds only when the binding produced for
        // crow_message_fragment extends this class; otherwise it throws ClassCastException.
        return (InboxMessageBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.selvozo.crow.R.layout.crow_message_fragment);
    }
}
