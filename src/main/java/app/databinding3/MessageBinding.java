/*
 * Binds one inbox message screen from a MessageViewModel. setViewModel or invalidateAll marks the
 * binding dirty. Each later executeBindings pass then reads the view model's message LiveData down
 * through its body to fill the title, the second greeting and the subject. The view array from
 * mapBindings feeds the base class, plus the one extra view kept here.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.selvozo.crow.R;
import com.selvozo.crow.home.inbox.message.MessageViewModel;
import com.selvozo.models.Body;
import com.selvozo.models.Message;

/**
 * One inbox message (layout crow_message_fragment), as the app's mapper binds it: the subject and
 * the two greeting lines of the loaded message (the fragment lists its paragraphs). InboxMessageBinding2, the
 * decompiled form, reads a message state with other fields and an included layout the layout lacks.
 */
public final class MessageBinding extends InboxMessageBinding {

    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        int[] ids = {R.id.message_container, R.id.message_title_text, R.id.message_sender_text, R.id.message_date_text,
                R.id.message_body_text, R.id.message_avatar_image, R.id.message_divider, R.id.message_time_text,
                R.id.message_attachments_list, R.id.message_swipe_refresh, R.id.message_subject_text,
                R.id.message_status_text, R.id.message_toolbar, R.id.message_action_button, R.id.message_second_greeting_text};
        // Each id gets its slot in the mapped view array, counted from 1: message_container goes
        // to 1 and message_second_greeting_text to 15, the indexes the private constructor reads.
        for (int i = 0; i < ids.length; i++) VIEWS_WITH_IDS.put(ids[i], i + 1);
    }

    private final TextView secondGreetingText;

    public MessageBinding(DataBindingComponent bindingComponent, View root) {
        // 16 slots cover index 0 plus the 15 ids of the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, VIEWS_WITH_IDS));
    }

    private MessageBinding(DataBindingComponent bindingComponent, View root, Object[] v) {
        super(bindingComponent, root, (LinearLayoutCompat) v[1], (TextView) v[2], (TextView) v[3], (TextView) v[4],
                (TextView) v[5], (ShapeableImageView) v[6], (View) v[7], (TextView) v[8], (RecyclerView) v[9],
                (SwipeRefreshLayout) v[10], (TextView) v[11], (TextView) v[12], (MaterialToolbar) v[13],
                (MaterialButton) v[14]);
        secondGreetingText = (TextView) v[15];
        setRootTag(root);
        // Marks everything dirty, so the first pass binds even before a view model is set.
        invalidateAll();
    }

    @Override
    public void setViewModel(MessageViewModel viewModel) {
        mViewModel = viewModel;
        markDirty(1L);
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared but not tested, so each pass rebinds every view.
        takeDirtyFlags();
        LiveData<Message> live = mViewModel != null ? mViewModel.getMessage() : null;
        // Observes slot 0, so a new message value starts another pass; with no view model the
        // registration is made with null.
        updateLiveDataRegistration(0, live);
        Message message = live != null ? live.getValue() : null;
        Body body = message != null ? message.getBody() : null;
        String greeting = body != null ? body.getGreetingl1() : null;
        titleText.setText(greeting);
        // A null view model, message, body or greeting leaves the text empty and takes the view
        // out of the layout.
        titleText.setVisibility(greeting != null ? View.VISIBLE : View.GONE);
        String greeting2 = body != null ? body.getGreetingl2() : null;
        secondGreetingText.setText(greeting2);
        secondGreetingText.setVisibility(greeting2 != null ? View.VISIBLE : View.GONE);
        subjectText.setText(message != null ? message.getSubject() : null);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
