package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for Firebase Cloud Messaging, Google's push service, which can't be reached here: it
 * hands out a device token of its own and keeps the subscribed topics. Messages reach the app
 * through {@link FirebaseMessagingService} as the service would deliver them.
 */
public class FirebaseMessaging {
  private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
  private static volatile String token;
  private final Set<String> topics = ConcurrentHashMap.newKeySet();

  public static FirebaseMessaging getInstance() {
    FirebaseApp.getInstance();
    return INSTANCE;
  }

  public Task<String> getToken() {
    if (token == null) token = UUID.randomUUID().toString();
    return Tasks.forResult(token);
  }

  public Task<Void> subscribeToTopic(String topic) {
    topics.add(topic);
    return Tasks.forResult(null);
  }

  public Task<Void> unsubscribeFromTopic(String topic) {
    topics.remove(topic);
    return Tasks.forResult(null);
  }

  public static void deleteToken() {
    token = null;
  }
}
