/*
 * Stand-in for Firebase Messaging's message: a Bundle whose "body" is the notification's text.
 * A message without "body" carries data only and has no notification part.
 */
package com.google.firebase.messaging;

import android.os.Bundle;

public class RemoteMessage {
    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    public Notification getNotification() {
        return bundle.containsKey("body") ? new Notification(bundle.getString("body")) : null;
    }

    public static class Notification {
        private final String body;

        Notification(String body) {
            this.body = body;
        }

        public String getBody() {
            return body;
        }
    }
}
