package com.google.android.gms.auth.api.signin;

/** Stand-in for Google Sign-In's options (play-services-auth can't run here; see internal.SignInHubActivity). */
public class GoogleSignInOptions {
  /**
   * This default asks only for the id; the library's DEFAULT_SIGN_IN asks for the id and the basic
   * profile.
   */
  public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(true, false, false, null);

  final boolean id;
  final boolean email;
  final boolean profile;
  final String idTokenClientId;

  private GoogleSignInOptions(boolean id, boolean email, boolean profile, String idTokenClientId) {
    this.id = id;
    this.email = email;
    this.profile = profile;
    this.idTokenClientId = idTokenClientId;
  }

  public static final class Builder {
    private boolean id;
    private boolean email;
    private boolean profile;
    private String idTokenClientId;

    public Builder(GoogleSignInOptions options) {
      id = options.id;
      email = options.email;
      profile = options.profile;
      idTokenClientId = options.idTokenClientId;
    }

    public Builder requestId() {
      id = true;
      return this;
    }

    public Builder requestEmail() {
      email = true;
      return this;
    }

    public Builder requestProfile() {
      profile = true;
      return this;
    }

    /**
     * Any value is kept here, null included; the library rejects an empty server client id and a
     * second id that differs from the first.
     */
    public Builder requestIdToken(String serverClientId) {
      idTokenClientId = serverClientId;
      return this;
    }

    public GoogleSignInOptions build() {
      return new GoogleSignInOptions(id, email, profile, idTokenClientId);
    }
  }
}
