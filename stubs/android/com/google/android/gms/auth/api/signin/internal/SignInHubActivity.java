package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.util.UUID;

/**
 * Stand-in for Google's account chooser, which can't be reached here. The person types the Google
 * account's e-mail and continues: the result holds the account's id, its e-mail when asked for, and
 * an id token for the requested server client. "Mégse" or back answers with the cancelled status.
 */
public class SignInHubActivity extends Activity {
  public static final String EXTRA_ID = "request_id";
  public static final String EXTRA_EMAIL = "request_email";
  public static final String EXTRA_ID_TOKEN_CLIENT = "request_id_token";
  public static final String RESULT_ID = "id";
  public static final String RESULT_EMAIL = "email";
  public static final String RESULT_ID_TOKEN = "id_token";
  public static final String RESULT_STATUS = "status";
  /** GoogleSignInStatusCodes.SIGN_IN_FAILED and SIGN_IN_CANCELLED. */
  public static final int SIGN_IN_FAILED = 12500;
  public static final int SIGN_IN_CANCELLED = 12501;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    LinearLayout layout = new LinearLayout(this);
    layout.setOrientation(LinearLayout.VERTICAL);
    TextView title = new TextView(this);
    title.setText("Bejelentkezés Google-fiókkal");
    EditText email = new EditText(this);
    email.setId(android.R.id.input);
    email.setHint("E-mail cím");
    Button next = new Button(this);
    next.setId(android.R.id.button1);
    next.setText("Folytatás");
    next.setOnClickListener(v -> signIn(email.getText().toString().trim()));
    Button cancel = new Button(this);
    cancel.setId(android.R.id.button2);
    cancel.setText("Mégse");
    cancel.setOnClickListener(v -> finish());
    layout.addView(title);
    layout.addView(email);
    layout.addView(next);
    layout.addView(cancel);
    setContentView(layout);
    setResult(RESULT_CANCELED, new Intent().putExtra(RESULT_STATUS, SIGN_IN_CANCELLED));
  }

  private void signIn(String email) {
    if (email.isEmpty()) return;
    Intent request = getIntent();
    Intent result = new Intent().putExtra(RESULT_ID, "g" + Integer.toHexString(email.toLowerCase().hashCode()));
    result.putExtra(RESULT_EMAIL, request.getBooleanExtra(EXTRA_EMAIL, false) ? email : null);
    String client = request.getStringExtra(EXTRA_ID_TOKEN_CLIENT);
    if (client != null) result.putExtra(RESULT_ID_TOKEN, client + "." + UUID.randomUUID());
    setResult(RESULT_OK, result);
    finish();
  }
}
