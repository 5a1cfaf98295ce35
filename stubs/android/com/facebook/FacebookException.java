package com.facebook;

/** Stand-in for the Facebook SDK's error type (the SDK can't run here; see {@link FacebookActivity}). */
public class FacebookException extends RuntimeException {
  public FacebookException() {
    super();
  }

  public FacebookException(String message) {
    super(message);
  }
}
