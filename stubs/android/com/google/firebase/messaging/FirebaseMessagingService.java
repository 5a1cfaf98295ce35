package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for Firebase's messaging service: an intent with the action
 * {@code com.google.firebase.MESSAGING_EVENT} and the message's fields as extras is handed to
 * {@link #onMessageReceived} as a {@link RemoteMessage}, as Google's push service would.
 */
public class FirebaseMessagingService extends Service {
  public static final String ACTION = "com.google.firebase.MESSAGING_EVENT";

  public void onNewToken(String token) {}

  public void onMessageReceived(RemoteMessage message) {}

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    if (intent != null && ACTION.equals(intent.getAction()) && intent.getExtras() != null) {
      onMessageReceived(new RemoteMessage(intent.getExtras()));
    }
    stopSelf(startId);
    return START_NOT_STICKY;
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }
}
