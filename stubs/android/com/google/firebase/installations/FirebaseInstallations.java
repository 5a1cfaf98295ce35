package com.google.firebase.installations;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

/** Stand-in for Firebase installations: deleting the installation drops the push token. */
public class FirebaseInstallations {
  private static final FirebaseInstallations INSTANCE = new FirebaseInstallations();

  public static FirebaseInstallations getInstance() {
    return INSTANCE;
  }

  public Task<Void> delete() {
    FirebaseMessaging.deleteToken();
    return Tasks.forResult(null);
  }
}
