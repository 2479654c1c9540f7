// Stand-in for com.google.android.gms:play-services-auth-api-phone's SmsRetrieverClient (the registry does not
// serve play-services-auth-api-phone). Only what the app's files name: startSmsUserConsent(senderPhoneNumber).
// Play services would listen for the next SMS with a code and broadcast SMS_RETRIEVED; this stand-in has no such
// service: its task succeeds at once and no SMS ever arrives, so the user types the code.
package com.google.android.gms.auth.api.phone;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SmsRetrieverClient {

    SmsRetrieverClient(Activity activity) {
    }

    public Task<Void> startSmsUserConsent(String senderPhoneNumber) {
        return Tasks.forResult(null);
    }
}
