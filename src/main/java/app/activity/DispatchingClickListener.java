/*
 * Handles clicks for several unrelated screens, with kind choosing both the type the stored Object
 * is cast to and the action that runs. Kind 0 closes the chat activity, 1 renders the shown photo
 * to a bitmap and saves it, 2 types the digit 9 into a PIN view, 3 handles a chat link button, 4
 * removes the home number row of a contact form, and any other value calls r0 on a phone-type
 * selector sheet. A target that does not match its kind makes the cast throw ClassCastException.
 */
package app.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;

import app.binding.AbstractSaveFormBinding;
import app.binding.ContactFormBindingBase;

import callbacks.DispatchingCallback;

import chatbackend.ChatBackend;

import chatconfig.ChatConfig;
import chatconfig.ChatPanel;
import chatconfig.ChatPanelSettings;

import chatmodel.NotificationsState;

import chatui.LinkButtonFragment;

import com.selvozo.chatbot.presentation.view.AccountChatActivity;
import com.selvozo.crow.home.people.contacts.contact.utils.PhoneTypeJupiterSelector;
import com.selvozo.tc.ui.photo.ShowPhotoActivity;

import java.util.Objects;

import no.boostai.sdk.UI.Events.BoostUIEvents;

import photo.PhotoSaver;

import pin.PinEntryView;

import viewutils.ViewVisibility;

/**
 * Click listener shared by several screens; {@code kind} selects which screen's handler runs.
 */
public final class DispatchingClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Stored as Object so that one listener class can serve every kind. Each case casts it back to
     * its own type.
     */
    public final Object target;

    public DispatchingClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        Object target = this.target;
        switch (kind) {
            case 0: {
                AccountChatActivity activity = (AccountChatActivity) target;
                activity.finish();
                return;
            }
            case 1: {
                ShowPhotoActivity activity = (ShowPhotoActivity) target;
                AbstractSaveFormBinding binding = activity.binding;
                View photoView = binding.photoView;
                Bitmap.Config config = Bitmap.Config.ARGB_8888;
                // A view that has not been laid out can have zero width or height, and
                // Bitmap.createBitmap rejects those sizes. This check fails first with a clearer
                // message.
                if (!photoView.isLaidOut()) {
                    throw new IllegalStateException("View needs to be laid out before calling drawToBitmap()");
                }
                // Render the photo view into a bitmap, honouring its scroll offset.
                Bitmap bitmap = Bitmap.createBitmap(photoView.getWidth(), photoView.getHeight(), config);
                Canvas canvas = new Canvas(bitmap);
                // The shift is the negative of the scroll offset. For example, with scrollY at 40,
                // content 40 pixels down lands at the top of the bitmap.
                canvas.translate(-(float) photoView.getScrollX(), -(float) photoView.getScrollY());
                photoView.draw(canvas);
                // The result of the save comes back to the activity through a DispatchingCallback
                // of kind 1.
                PhotoSaver.save(activity, activity.photoName, bitmap, new DispatchingCallback(activity, 1));
                return;
            }
            case 2: {
                PinEntryView pinEntryView = (PinEntryView) target;
                pinEntryView.onKeyPressed("9");
                return;
            }
            case 3: {
                LinkButtonFragment fragment = (LinkButtonFragment) target;
                NotificationsState link = fragment.link;
                // The file picker opens when the link's id equals fileUploadLinkId. Objects.equals
                // also counts a null link as a match when fileUploadLinkId is null too.
                if (Objects.equals(link != null ? link.id : null, fragment.fileUploadLinkId)) {
                    Intent intent = new Intent("android.intent.action.GET_CONTENT");
                    // Any MIME type is allowed. The chosen content returns to the fragment under
                    // fileUploadRequestCode.
                    intent.setType("*/*");
                    fragment.startActivityForResult(intent, fragment.fileUploadRequestCode);
                } else {
                    NotificationsState currentLink = fragment.link;
                    if (currentLink != null) {
                        String url = currentLink.url;
                        if (url != null) {
                            Intent intent = new Intent("android.intent.action.VIEW");
                            intent.setData(Uri.parse(url));
                            fragment.q0(intent);
                            BoostUIEvents.a(BoostUIEvents.Event.externalLinkClicked, url);
                            // Returning here means a link that has a URL is only opened and
                            // reported, and is never sent to the backend as an action.
                            return;
                        }
                    }
                    // Reached only by a link that has no URL. A null link does nothing at all.
                    if (currentLink != null) {
                        ChatBackend backend = ChatBackend.INSTANCE;
                        String id = currentLink.id;
                        // sendActionLink is called statically. The backend instance is used only
                        // for sendMessage below.
                        ChatBackend.sendActionLink(id);
                        BoostUIEvents.a(BoostUIEvents.Event.actionLinkClicked, id);
                        // The fragment's own config wins; otherwise fall back to the backend's config.
                        ChatConfig config = fragment.config;
                        ChatPanel panel;
                        ChatPanelSettings settings;
                        Boolean configured;
                        boolean echoLinkText;
                        // Each assignment in the chain runs only when the step before it was
                        // non-null. A missing config, panel, settings or value at any depth
                        // therefore falls through to the backend's config.
                        if (config != null && (panel = config.chatPanel) != null
                                && (settings = panel.settings) != null
                                && (configured = settings.echoLinkText) != null) {
                            echoLinkText = configured;
                        } else {
                            Boolean fallback = null;
                            ChatConfig backendConfig = ChatBackend.config;
                            if (backendConfig != null) {
                                ChatPanel backendPanel = backendConfig.chatPanel;
                                if (backendPanel != null) {
                                    ChatPanelSettings backendSettings = backendPanel.settings;
                                    if (backendSettings != null) {
                                        fallback = backendSettings.echoLinkText;
                                    }
                                }
                            }
                            // When neither config sets echoLinkText, the link text is not echoed.
                            echoLinkText = fallback != null ? fallback.booleanValue() : false;
                        }
                        if (echoLinkText) {
                            // The echo posts the link's text as a chat message after the action
                            // link has already been sent.
                            backend.sendMessage(currentLink.text);
                        }
                    }
                }
                return;
            }
            case 4: {
                ContactFormBindingBase binding = (ContactFormBindingBase) target;
                LinearLayout homeRow = binding.homeRow;
                // Hides the home row and clears its input so no stale number is left behind. It
                // then shows the add button so the row can be added again.
                ViewVisibility.hide(homeRow);
                binding.homeInput.setText("");
                LinearLayout addButton = binding.addButton;
                ViewVisibility.show(addButton);
                return;
            }
            default: {
                // Reached for every kind outside 0 to 4, negatives included. r0 is called with no
                // arguments.
                com.google.android.material.bottomsheet.c_2 sheet = (PhoneTypeJupiterSelector) target;
                sheet.r0();
                return;
            }
        }
    }
}
