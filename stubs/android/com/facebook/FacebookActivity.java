package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.UUID;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for Facebook's sign-in screen (the Facebook app or web dialog the SDK opens), which
 * can't be reached here. The person types the account's e-mail and continues: the account gets an
 * id and a new access token, and its e-mail is shared when the "email" permission was asked for
 * and an address was given. Back or "Mégse" cancels the login.
 */
public class FacebookActivity extends Activity {
  public static final String EXTRA_PERMISSIONS = "permissions";
  public static final String EXTRA_ACCESS_TOKEN = "access_token";
  public static final String EXTRA_USER_ID = "user_id";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    LinearLayout layout = new LinearLayout(this);
    layout.setOrientation(LinearLayout.VERTICAL);
    TextView title = new TextView(this);
    title.setText("Bejelentkezés Facebookkal");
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
    setResult(RESULT_CANCELED);
  }

  private void signIn(String email) {
    String token = UUID.randomUUID().toString().replace("-", "");
    String userId = "fb" + Integer.toHexString(email.toLowerCase().hashCode());
    ArrayList<String> permissions = getIntent().getStringArrayListExtra(EXTRA_PERMISSIONS);
    JSONObject account = new JSONObject();
    try {
      account.put("id", userId);
      if (!email.isEmpty() && permissions != null && permissions.contains("email")) account.put("email", email);
    } catch (JSONException e) {
      throw new IllegalStateException(e);
    }
    GraphRequest.ACCOUNTS.put(token, account);
    setResult(RESULT_OK, new Intent().putExtra(EXTRA_ACCESS_TOKEN, token).putExtra(EXTRA_USER_ID, userId));
    finish();
  }
}
