/*
 * Injection contract used by HiltInboxFragment on its first attach.
 */
package app.inbox;

import com.selvozo.crow.home.inbox.CrowInboxFragment;

public interface InboxHomeInjector {
    void inject(CrowInboxFragment fragment);
}
