package com.facebook;

import android.content.Intent;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Facebook SDK's CallbackManager: hands an activity result to the handler
 * registered for its request code.
 */
public interface CallbackManager {
  boolean onActivityResult(int requestCode, int resultCode, Intent data);

  /** The handler a request code is registered with. */
  interface Handler {
    void onActivityResult(int resultCode, Intent data);
  }

  class Factory {
    public static CallbackManager create() {
      return new Impl();
    }
  }

  class Impl implements CallbackManager {
    private final Map<Integer, Handler> handlers = new HashMap<>();

    public void registerCallback(int requestCode, Handler handler) {
      handlers.put(requestCode, handler);
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
      Handler handler = handlers.get(requestCode);
      if (handler == null) return false;
      handler.onActivityResult(resultCode, data);
      return true;
    }
  }
}
