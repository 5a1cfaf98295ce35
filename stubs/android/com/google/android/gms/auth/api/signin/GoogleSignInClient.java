package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Stand-in for Google Sign-In's client: the sign-in screen's intent and signing out. */
public class GoogleSignInClient {
  private final Context context;
  private final GoogleSignInOptions options;

  GoogleSignInClient(Context context, GoogleSignInOptions options) {
    this.context = context;
    this.options = options;
  }

  public Intent getSignInIntent() {
    return new Intent(context, SignInHubActivity.class)
        .putExtra(SignInHubActivity.EXTRA_ID, options.id)
        .putExtra(SignInHubActivity.EXTRA_EMAIL, options.email)
        .putExtra(SignInHubActivity.EXTRA_ID_TOKEN_CLIENT, options.idTokenClientId);
  }

  /**
   * Signing out only drops the stored account and returns a task that has already finished,
   * whereas the library's signOut goes through Google Play services.
   */
  public Task<Void> signOut() {
    GoogleSignIn.signedIn = null;
    return Tasks.forResult(null);
  }
}
