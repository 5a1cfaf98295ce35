package com.google.android.gms.auth.api.signin;

/** Stand-in for a signed-in Google account: what the options asked for. */
public class GoogleSignInAccount {
  private final String id;
  private final String email;
  private final String idToken;

  GoogleSignInAccount(String id, String email, String idToken) {
    this.id = id;
    this.email = email;
    this.idToken = idToken;
  }

  public String getId() {
    return id;
  }

  public String getEmail() {
    return email;
  }

  public String getIdToken() {
    return idToken;
  }
}
