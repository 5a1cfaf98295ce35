package com.facebook.login.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/** Stand-in for the Facebook SDK's login button (the layout holds one; the app logs in through LoginManager). */
public class LoginButton extends Button {
  public LoginButton(Context context) {
    super(context);
  }

  public LoginButton(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public LoginButton(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
