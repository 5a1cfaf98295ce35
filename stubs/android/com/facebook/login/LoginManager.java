package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookActivity;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Stand-in for the Facebook SDK's LoginManager: opens the sign-in screen ({@link FacebookActivity})
 * for a result and turns that result into the registered callback's success, cancel or error.
 */
public class LoginManager {
  /** The SDK's request code for login results. */
  public static final int LOGIN_REQUEST_CODE = 0xface;
  private static final LoginManager INSTANCE = new LoginManager();

  public static LoginManager getInstance() {
    return INSTANCE;
  }

  public void logIn(Fragment fragment, Collection<String> permissions) {
    Intent intent = new Intent(fragment.requireContext(), FacebookActivity.class)
        .putStringArrayListExtra(FacebookActivity.EXTRA_PERMISSIONS, new ArrayList<>(permissions));
    fragment.startActivityForResult(intent, LOGIN_REQUEST_CODE);
  }

  /**
   * Only the current access token is cleared here; the Facebook SDK's logOut also clears the
   * current profile and authentication token.
   */
  public void logOut() {
    AccessToken.setCurrentAccessToken(null);
  }

  public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
    ((CallbackManager.Impl) callbackManager).registerCallback(LOGIN_REQUEST_CODE, (resultCode, data) -> {
      String token = data == null ? null : data.getStringExtra(FacebookActivity.EXTRA_ACCESS_TOKEN);
      if (resultCode == Activity.RESULT_OK && token != null) {
        AccessToken accessToken = new AccessToken(token, data.getStringExtra(FacebookActivity.EXTRA_USER_ID));
        AccessToken.setCurrentAccessToken(accessToken);
        callback.onSuccess(new LoginResult(accessToken));
      } else if (resultCode == Activity.RESULT_CANCELED) {
        callback.onCancel();
      } else {
        callback.onError(new FacebookException("Login failed"));
      }
    });
  }
}
