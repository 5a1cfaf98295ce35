package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Google Sign-In (play-services-auth), whose account service can't be reached here:
 * the sign-in screen is {@link SignInHubActivity}; its result becomes the signed-in account, or an
 * ApiException with the status it reports.
 */
public final class GoogleSignIn {
  static volatile GoogleSignInAccount signedIn;

  private GoogleSignIn() {}

  public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
    return new GoogleSignInClient(context, options);
  }

  public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
    if (data != null && data.hasExtra(SignInHubActivity.RESULT_ID)) {
      signedIn = new GoogleSignInAccount(data.getStringExtra(SignInHubActivity.RESULT_ID),
          data.getStringExtra(SignInHubActivity.RESULT_EMAIL), data.getStringExtra(SignInHubActivity.RESULT_ID_TOKEN));
      return Tasks.forResult(signedIn);
    }
    int status = data == null ? SignInHubActivity.SIGN_IN_FAILED : data.getIntExtra(SignInHubActivity.RESULT_STATUS, SignInHubActivity.SIGN_IN_FAILED);
    return Tasks.forException(new ApiException(new Status(status)));
  }
}
