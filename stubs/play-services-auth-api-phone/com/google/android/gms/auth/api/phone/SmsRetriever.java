// Stand-in for com.google.android.gms:play-services-auth-api-phone's SmsRetriever (the registry does not serve
// play-services-auth-api-phone). Only what the app's files name: getClient(Activity). The SMS user consent is a
// device service of Play services: this stand-in starts nothing on the device and never receives an SMS.
package com.google.android.gms.auth.api.phone;

import android.app.Activity;

public final class SmsRetriever {

    private SmsRetriever() {
    }

    public static SmsRetrieverClient getClient(Activity activity) {
        return new SmsRetrieverClient(activity);
    }
}
