/*
 * Single-method callback that receives the ScheduledChangeContact object when a contact is
 * selected.
 */
package app.scheduled.views;

import com.selvozo.tc.ui.scheduled.ScheduledChangeContact;

public interface ContactCallback {
    void onContactSelected(ScheduledChangeContact scheduledChangeContact);
}
