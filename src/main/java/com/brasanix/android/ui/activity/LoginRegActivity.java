/*
 * Login screen: onCreate reads the stored account record and flags from BrasanixDbManager,
 * pre-fills the account field and, when save-password is set, the password field, then wires the
 * check boxes and buttons to listener classes. startLogin shows a progress dialog and runs
 * LoginThread off the UI thread. postMessage reports errors through the handler, so the error
 * dialog appears on the UI thread. AppSettings.enabled is toggled in onResume and onPause as in
 * BaseActivity.
 */
package com.brasanix.android.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.brasanix.android.R;
import com.brasanix.android.db.BrasanixDbManager;
import com.brasanix.android.db.UserDbHelper;
import com.brasanix.android.model.PublishItem;
import com.brasanix.android.ui.activity.config.AppSettings;

import java.util.List;

public class LoginRegActivity extends Activity {

    /** The account text view. */
    AutoCompleteTextView userNameOrEmailField;

    /** The password field. */
    EditText passwordField;

    /** The option check boxes. */
    CheckBox autoLoginCheckBox, savePwdCheckBox, declarationCheckBox;

    private Button loginButton, showDeclarationButton, autoRegButton;

    ProgressDialog progressDialog;

    FrameLayout mainFrame;

    /**
     * Created on the main thread with the activity, so runnables posted from LoginThread run on
     * the UI thread.
     */
    Handler handler = new Handler();

    /**
     * Static so helper classes can report errors; the 10 ms delay only defers the dialog to a
     * later pass of the message loop.
     */
    static void postMessage(LoginRegActivity activity, String message) {
        activity.handler.postDelayed(new LoginErrorDialogRunnable(activity, message), 10L);
    }

    /** Shows the progress dialog and logs in on a background thread. */
    static void startLogin(LoginRegActivity activity, String userName, String password, boolean savePassword,
            boolean autoLogin) {
        // Stored in the activity field rather than in a local, so it outlives this call.
        activity.progressDialog = ProgressDialog.show(activity, "请稍候……",
                "登陆服务器，请稍候……", true);
        new LoginThread(activity, userName, password, savePassword, autoLogin).start();
    }

    /**
     * Account suggestions load in a runnable posted 10 ms later, which also gets needDefaultEmail,
     * while the saved users are read now and handed to the text watcher.
     */
    private void setupAutoComplete(final boolean needDefaultEmail) {
        handler.postDelayed(new LoadAccountsRunnable(this, needDefaultEmail), 10);

        List users = UserDbHelper.getInstance(this).listUsers();
        userNameOrEmailField.addTextChangedListener(new AccountTextWatcher(this, users));
    }

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.brasanix_login);
        BrasanixDbManager brasanixDb = BrasanixDbManager.getInstance(this);
        PublishItem publish = brasanixDb.getUserInfo();
        boolean rememberMeIsChecked = brasanixDb.isSavePwd();
        boolean autoLogin = brasanixDb.isAutoLogin();
        mainFrame = (FrameLayout) findViewById(R.id.mainFrame);
        mainFrame.setBackgroundResource(BaseActivity.getTimeBackground());
        if(this.getIntent().getExtras() != null){
            String temp = this.getIntent().getExtras().getString("ERROR_MSG");
            if(temp != null){
                Toast.makeText(this, temp, Toast.LENGTH_LONG).show();
            }
        }
        userNameOrEmailField = (AutoCompleteTextView) findViewById(R.id.userNameOrEmailField);
        // The saved record's task id fills the account field, and its title fills the password
        // field below.
        if (publish.getTaskId() != null) {
        	userNameOrEmailField.setText(publish.getTaskId());
        }
        // Gets false only when all three checks hold: type 0, no task id and no extra; any stored
        // value gives true.
        if (publish.getType() == 0 && publish.getTaskId() == null && publish.getExtra() == null) {
            setupAutoComplete(false);
        } else {
            setupAutoComplete(true);
        }
        passwordField = (EditText) findViewById(R.id.passwordField);
        // The password is restored only when a title exists and save-password is on.
        if (publish.getTitle() != null && rememberMeIsChecked) {
        	passwordField.setText(publish.getTitle());
        }
        this.savePwdCheckBox = (CheckBox) findViewById(R.id.savePwdCB);
        this.savePwdCheckBox.setChecked(rememberMeIsChecked);
        this.savePwdCheckBox.setOnCheckedChangeListener(new AutoLoginCheckListener(this));
        this.autoLoginCheckBox = (CheckBox) findViewById(R.id.autoLoginCB);
        this.autoLoginCheckBox.setChecked(autoLogin);
        this.autoLoginCheckBox.setOnCheckedChangeListener(new RememberCheckListener(this));
        this.loginButton = (Button) findViewById(R.id.loginButton);
        this.loginButton.setOnClickListener(new LoginClickListener(this));
        this.autoRegButton = (Button) findViewById(R.id.autoRegButton);
        this.showDeclarationButton = (Button) findViewById(R.id.showBrasanixDeclarationBtn);
        this.declarationCheckBox = (CheckBox) findViewById(R.id.brasanixDeclarationCB);
        this.showDeclarationButton.setOnClickListener(new ShowPopupClickListener(this));
        this.autoRegButton.setOnClickListener(new AutoLoginClickListener(this));
    }

    /* (non-Javadoc)
     * @see android.app.Activity#onCreateOptionsMenu(android.view.Menu)
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding items, so this screen has none of BaseActivity's menu
        // entries.
        return true;
    }

    /* (non-Javadoc)
     * @see android.app.Activity#onPause()
     */
    @Override
    protected void onPause() {
        Log.i("OnPause", "pause");
        AppSettings.enabled = false;
        super.onPause();
    }

    /* (non-Javadoc)
     * @see android.app.Activity#onResume()
     */
    @Override
    protected void onResume() {
        Log.i("onResume", "resume");
        AppSettings.enabled = true;
        super.onResume();
    }
}
