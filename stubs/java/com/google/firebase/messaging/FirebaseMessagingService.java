// Stand-in for Firebase Cloud Messaging's service (not served here). Push is not rebuilt: nothing
// delivers messages; the app's subclass gets them only when code calls onMessageReceived.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage message) {
    }
}
