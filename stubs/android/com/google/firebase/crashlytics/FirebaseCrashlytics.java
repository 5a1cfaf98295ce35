package com.google.firebase.crashlytics;

import android.util.Log;

/**
 * Stand-in for Firebase Crashlytics, a Google crash-reporting service that can't run here: it keeps
 * the custom keys in memory and writes logged messages and recorded exceptions to the Android log.
 */
public class FirebaseCrashlytics {
  private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();
  private final java.util.Map<String, Object> keys = new java.util.concurrent.ConcurrentHashMap<>();

  public static FirebaseCrashlytics getInstance() {
    return INSTANCE;
  }

  public void setCustomKey(String key, String value) { keys.put(key, value == null ? "" : value); }

  public void setCustomKey(String key, boolean value) { keys.put(key, value); }

  public void setCustomKey(String key, long value) { keys.put(key, value); }

  public void setCustomKey(String key, int value) { keys.put(key, value); }

  public void log(String message) {
    Log.i("Crashlytics", message);
  }

  public void recordException(Throwable throwable) {
    Log.w("Crashlytics", "non-fatal " + keys, throwable);
  }
}
