package com.google.firebase.messaging;

import android.os.Bundle;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for a Firebase push message: the extras {@code gcm.notification.title} and
 * {@code gcm.notification.body} make its notification block, every other extra its data.
 */
public class RemoteMessage {
  private static final String TITLE = "gcm.notification.title";
  private static final String BODY = "gcm.notification.body";
  private final Map<String, String> data = new HashMap<>();
  private final Notification notification;

  public RemoteMessage(Bundle extras) {
    for (String key : extras.keySet()) {
      // Other gcm. and google. extras and non-string values also land here as text; the library's
      // data map leaves them out.
      if (!key.equals(TITLE) && !key.equals(BODY)) data.put(key, String.valueOf(extras.get(key)));
    }
    notification = extras.containsKey(TITLE) || extras.containsKey(BODY)
        ? new Notification(extras.getString(TITLE), extras.getString(BODY)) : null;
  }

  public Map<String, String> getData() {
    return data;
  }

  public Notification getNotification() {
    return notification;
  }

  public static class Notification {
    private final String title;
    private final String body;

    Notification(String title, String body) {
      this.title = title;
      this.body = body;
    }

    public String getTitle() {
      return title;
    }

    public String getBody() {
      return body;
    }
  }
}
