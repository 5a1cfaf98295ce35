package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Facebook SDK's Graph API request, which would reach Facebook's servers: the
 * "/me" node is answered from the accounts signed in through {@link FacebookActivity}, with only
 * the fields asked for and the e-mail only where the account shared it.
 */
public class GraphRequest {
  /** The signed-in accounts by access token: id and, if shared, email. */
  static final Map<String, JSONObject> ACCOUNTS = new ConcurrentHashMap<>();

  public interface GraphJSONObjectCallback {
    void onCompleted(JSONObject object, GraphResponse response);
  }

  private final AccessToken accessToken;
  private final GraphJSONObjectCallback callback;
  private Bundle parameters = new Bundle();

  private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
    this.accessToken = accessToken;
    this.callback = callback;
  }

  public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
    return new GraphRequest(accessToken, callback);
  }

  public Bundle getParameters() {
    return parameters;
  }

  public void setParameters(Bundle parameters) {
    this.parameters = parameters;
  }

  /** Answers on a background thread and calls back on the calling thread's looper, as the SDK does. */
  public void executeAsync() {
    Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
    Handler handler = new Handler(looper);
    new Thread(() -> {
      JSONObject result = me();
      handler.post(() -> callback.onCompleted(result, new GraphResponse(result)));
    }).start();
  }

  private JSONObject me() {
    JSONObject account = accessToken == null ? null : ACCOUNTS.get(accessToken.getToken());
    if (account == null) return null;
    JSONObject result = new JSONObject();
    String fields = parameters.getString("fields", "id");
    try {
      for (String field : fields.split(",")) {
        String name = field.trim();
        if (account.has(name)) result.put(name, account.get(name));
      }
    } catch (JSONException e) {
      return null;
    }
    return result;
  }
}
