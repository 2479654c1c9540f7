/*
 * Injection contract for AccountChatActivity, reached through an activity's generated component.
 */
package app.activity;

import com.selvozo.chatbot.presentation.view.AccountChatActivity;

public interface AccountChatInjector {
    void inject(AccountChatActivity activity);
}
