// Stand-in for Firebase Analytics' com.google.firebase.analytics.FirebaseAnalytics (the library and
// its service are not served here). Only the members the app calls are provided; every call goes
// nowhere: nothing is recorded, sent or shown.
package com.google.firebase.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public final class FirebaseAnalytics {

    /** The event names the app passes, with the values the library gives them. */
    public static class Event {
        public static final String LOGIN = "login";
        public static final String SIGN_UP = "sign_up";

        protected Event() {
        }
    }

    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    private FirebaseAnalytics() {
    }

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    public void setCurrentScreen(Activity activity, String screenName, String screenClassOverride) {
    }

    public void setUserId(String id) {
    }

    public void setUserProperty(String name, String value) {
    }

    public void logEvent(String name, Bundle params) {
    }
}
