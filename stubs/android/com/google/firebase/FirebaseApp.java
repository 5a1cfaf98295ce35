package com.google.firebase;

import android.content.Context;

/**
 * Stand-in for Firebase's app object, part of Google's push service that can't run here: it only
 * keeps the application context for the messaging stand-in.
 */
public class FirebaseApp {
  private static FirebaseApp instance;
  final Context context;

  private FirebaseApp(Context context) {
    this.context = context.getApplicationContext();
  }

  public static synchronized FirebaseApp initializeApp(Context context) {
    if (instance == null) instance = new FirebaseApp(context);
    return instance;
  }

  public static synchronized FirebaseApp getInstance() {
    if (instance == null) throw new IllegalStateException("FirebaseApp is not initialized");
    return instance;
  }
}
