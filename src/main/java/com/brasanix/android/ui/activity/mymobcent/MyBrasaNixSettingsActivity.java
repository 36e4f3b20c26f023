/*
 * Basic settings screen for the signed-in user: nickname, birthday, gender, photo, a bounce-panel
 * option and a password change area. onCreate looks up every view, attaches the tab and password
 * listeners, queues message 3 and calls loadSettings, which starts UserSettingsLoadThread.
 * showSettings fills the form from userInfo. It reads the nickname from getForumName, the birthday
 * from getBoardName, the gender code from getContent and the photo source from getLastReplyTime.
 * showSettings and hideSettings switch the same thirteen views between visible and invisible; the
 * password fields have their own show and hide pair.
 */
package com.brasanix.android.ui.activity.mymobcent;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.brasanix.android.R;
import com.brasanix.android.db.BrasanixDbManager;
import com.brasanix.android.heartbeat.ApiServiceImpl;
import com.brasanix.android.service.ApiService;
import com.brasanix.android.ui.activity.model.TopicDetail;
import com.brasanix.android.ui.image.ImageLoader;
import com.brasanix.android.ui.widget.BrasaNixDatePicker;
import com.brasanix.android.ui.widget.menu.MyBrasaNixTabs;

public class MyBrasaNixSettingsActivity extends MyBrasaNixBaseActivity {
	   TextView loadingText;
	    TextView photoLabel;
	    TextView photoHint;
	    TextView nickNameLabel;
	    TextView birthdayLabel;
	    TextView genderLabel;
	    TextView leftItemText;
	    TextView rightItemText;
	    TextView userIdText;
	    TextView userIdLabel;
	    Button leftCursorButton;
	    Button rightCursorButton;
	    EditText nickNameEdit;
	    EditText newPwdEdit;
	    EditText confirmPwdEdit;
	    Button savePwdButton;
	    Spinner genderSpinner;
	    Button birthdayButton;
	    Button saveButton;
	    ProgressBar loadingProgress;
	    CheckBox bounceCheckBox;
	    ImageButton userPhotoButton;
	    
	    Handler handler;
	    private final int loadingCode = 4;
	    private final int errorCode = 5;
	    private final int doneCode = 6;
	    
	    /**
	     * Must be set before showSettings or showBirthdayDialog runs, because both read it without
	     * a null check.
	     */
	    TopicDetail userInfo;

	    /**
	     * The handler is created in the constructor so it exists before onCreate binds the tabs
	     * and queues message 3.
	     */
	    public MyBrasaNixSettingsActivity() {
	    	
	    	this.handler = new SettingsHandler(this);
	    }
	    
		/**
		 * Each call makes the form visible and also binds data and listeners again, creating a new
		 * gender adapter and new listener instances every time.
		 */
		static void showSettings(MyBrasaNixSettingsActivity activity) {
			activity.photoLabel.setVisibility(View.VISIBLE);
			activity.photoHint.setVisibility(View.VISIBLE);
			activity.nickNameLabel.setVisibility(View.VISIBLE);
			activity.birthdayLabel.setVisibility(View.VISIBLE);
			activity.genderLabel.setVisibility(View.VISIBLE);
			activity.genderSpinner.setVisibility(View.VISIBLE);
			activity.birthdayButton.setVisibility(View.VISIBLE);
			activity.saveButton.setVisibility(View.VISIBLE);
			activity.nickNameEdit.setVisibility(View.VISIBLE);
			activity.userPhotoButton.setVisibility(View.VISIBLE);
			activity.userIdLabel.setVisibility(View.VISIBLE);
			activity.userIdText.setVisibility(View.VISIBLE);
			activity.bounceCheckBox.setVisibility(View.VISIBLE);
			// The user id shown comes from ApiServiceImpl, not from userInfo.
			ApiService userService = new ApiServiceImpl(activity);
			activity.userIdText.setText(String.valueOf(userService.getUserId()));
			activity.nickNameEdit.setText(activity.userInfo.getForumName());
			// A null, empty or whitespace-only birthday shows the click_modify_birthday prompt;
			// otherwise the stored text is shown unchanged, for example "1990/1/1".
			if (activity.userInfo.getBoardName() != null && !activity.userInfo.getBoardName().trim().equals(""))
				activity.birthdayButton.setText(activity.userInfo.getBoardName());
			else
				activity.birthdayButton.setText(R.string.click_modify_birthday);
			activity.birthdayButton.setOnClickListener(new SettingsRefreshClickListener(activity));
			// Besides the image source, ImageLoader receives the male drawable resource and this
			// activity's handler.
			ImageLoader.loadImage(activity.userPhotoButton, activity.userInfo.getLastReplyTime(), activity, R.drawable.male,
					activity.handler);
			// The photo button and the hint text each get their own SettingsClickListener, so
			// tapping either one triggers the same kind of action.
			activity.userPhotoButton.setOnClickListener(new SettingsClickListener(activity));
			activity.photoHint.setOnClickListener(new SettingsClickListener(activity));
			// Three entries in a fixed order; the gender selection below depends on these
			// positions 0, 1 and 2.
			ArrayAdapter<String> genderAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item);
			genderAdapter.add("男");
			genderAdapter.add("女");
			genderAdapter.add("保密");
			genderAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			activity.genderSpinner.setAdapter(genderAdapter);
			// In the mapping below, equals is called on the string literals, so a null gender code
			// falls through to the last entry instead of throwing.
			activity.genderSpinner.setOnItemSelectedListener(new GenderSelectedListener(activity));
			// "1" selects the first entry, "0" the second, anything else the last one
			if ("0".equals(activity.userInfo.getContent()))
				activity.genderSpinner.setSelection(1, true);
			else if ("1".equals(activity.userInfo.getContent()))
				activity.genderSpinner.setSelection(0, true);
			else
				activity.genderSpinner.setSelection(2, true);
			activity.saveButton.setOnClickListener(new NicknameSaveClickListener(activity));
			// setChecked runs before the listener is attached, so loading the saved value does not
			// trigger SettingCheckedListener.
			boolean bounceEnabled = BrasanixDbManager.getInstance(activity).isForceBouncePanel();
			activity.bounceCheckBox.setChecked(bounceEnabled);
			activity.bounceCheckBox.setOnCheckedChangeListener(new SettingCheckedListener(activity));
		}

		/**
		 * Loading happens on UserSettingsLoadThread, so this returns at once.
		 */
		final void loadSettings() {
			new UserSettingsLoadThread(this).start();
		}

		static void hideLoading(MyBrasaNixSettingsActivity activity) {
			activity.loadingProgress.setVisibility(View.INVISIBLE);
			activity.loadingText.setVisibility(View.INVISIBLE);
		}

		/**
		 * Unlike the other screens' loading helpers, this does not set the text, so loadingText
		 * shows whatever it last held.
		 */
		static void showLoading(MyBrasaNixSettingsActivity activity) {
			activity.loadingProgress.setVisibility(View.VISIBLE);
			activity.loadingText.setVisibility(View.VISIBLE);
		}

		static void hideSettings(MyBrasaNixSettingsActivity activity) {
			activity.photoLabel.setVisibility(View.INVISIBLE);
			activity.photoHint.setVisibility(View.INVISIBLE);
			activity.nickNameLabel.setVisibility(View.INVISIBLE);
			activity.birthdayLabel.setVisibility(View.INVISIBLE);
			activity.genderLabel.setVisibility(View.INVISIBLE);
			activity.genderSpinner.setVisibility(View.INVISIBLE);
			activity.birthdayButton.setVisibility(View.INVISIBLE);
			activity.saveButton.setVisibility(View.INVISIBLE);
			activity.nickNameEdit.setVisibility(View.INVISIBLE);
			activity.userPhotoButton.setVisibility(View.INVISIBLE);
			activity.userIdLabel.setVisibility(View.INVISIBLE);
			activity.userIdText.setVisibility(View.INVISIBLE);
			activity.bounceCheckBox.setVisibility(View.INVISIBLE);
		}

		static void hidePasswordFields(MyBrasaNixSettingsActivity activity) {
			activity.newPwdEdit.setVisibility(View.INVISIBLE);
			activity.confirmPwdEdit.setVisibility(View.INVISIBLE);
			activity.savePwdButton.setVisibility(View.INVISIBLE);
		}

		static void showPasswordFields(MyBrasaNixSettingsActivity activity) {
			activity.newPwdEdit.setVisibility(View.VISIBLE);
			activity.confirmPwdEdit.setVisibility(View.VISIBLE);
			activity.savePwdButton.setVisibility(View.VISIBLE);
		}

		/**
		 * The month part is lowered by one before it reaches the picker. For example, "2001/7/15"
		 * gives year 2001, month 6 and day 15. A null value, an empty value, or one without
		 * exactly three parts falls back to 1990, month 0, day 1. A part that is not a number
		 * throws NumberFormatException, which is not caught here.
		 */
		static void showBirthdayDialog(MyBrasaNixSettingsActivity activity) {
			String birthday = activity.userInfo.getBoardName();
			String[] parts;
			int month;
			int day;
			int year;
			// the birthday is stored as year/month/day
			if (birthday != null && !birthday.equals("") && (parts = birthday.split("/")).length == 3) {
				year = Integer.parseInt(parts[0]);
				month = Integer.parseInt(parts[1]) - 1;
				day = Integer.parseInt(parts[2]);
			} else {
				year = 1990;
				day = 1;
				month = 0;
			}
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			BrasaNixDatePicker picker = new BrasaNixDatePicker(activity, year, month, day);
			builder.setTitle("您的生日");
			builder.setView(picker);
			// Only a confirm button is added, and its listener receives this picker instance along
			// with the activity.
			builder.setPositiveButton("确定", new BirthdayPickerConfirmListener(activity, picker));
			builder.show();
		}

		@Override
		public final Handler getUiHandler() {
			return this.handler;
		}

		@Override
		public final void refresh() {
			
		}

		@Override
		public void onCreate(Bundle bundle) {
			super.onCreate(bundle);
			super.setContentView(R.layout.my_brasanix_basic_setting);
			
		    initViews(200);
		    this.loadingText = (TextView) findViewById(R.id.plsWait);
		    this.loadingProgress = (ProgressBar) findViewById(R.id.myBrasaNixProgressBar);
		    this.photoLabel = (TextView) findViewById(R.id.userPhotoLabel);
		    this.photoHint = (TextView) findViewById(R.id.changePhotoHint);
		    this.nickNameLabel = (TextView) findViewById(R.id.nickNameLabel);
		    this.birthdayLabel = (TextView) findViewById(R.id.birthdayLabel);
		    this.genderLabel = (TextView) findViewById(R.id.genderLabel);
		    this.leftItemText = (TextView) findViewById(R.id.leftItemText);
		    this.rightItemText = (TextView) findViewById(R.id.rightItemText);
		    this.userIdLabel = (TextView) findViewById(R.id.userIdLabel);
		    this.userIdText = (TextView) findViewById(R.id.userIdText);
		    this.bounceCheckBox =  (CheckBox) findViewById(R.id.bouncePanelCB);
		    this.genderSpinner =  (Spinner)findViewById(R.id.genderSpinner);
		    this.birthdayButton = (Button) findViewById(R.id.birthdayButton);
		    this.saveButton = (Button) findViewById(R.id.saveBasicSettingBtn);
		    this.savePwdButton = (Button) findViewById(R.id.savePwdBtn);
		    this.nickNameEdit =  (EditText) findViewById(R.id.nickNameEditText);
		    this.newPwdEdit = (EditText) findViewById(R.id.newPwdEditText);
		    this.confirmPwdEdit = (EditText) findViewById(R.id.confirmEditText);
		    this.userPhotoButton = (ImageButton)findViewById(R.id.userPhotoImage);
		    this.leftCursorButton = (Button) findViewById(R.id.subMenuLeftCursorButton);
		    this.rightCursorButton = (Button) findViewById(R.id.subMenuRightCursorButton);
		    
		    leftCursorButton.setVisibility(View.VISIBLE);
		    // The password save listener is attached right away, independent of whether the
		    // settings have finished loading.
		    this.savePwdButton.setOnClickListener(new PasswordChangeClickListener(this));
		    // Tab code 102 identifies this screen to MyBrasaNixTabs.
		    new MyBrasaNixTabs().bind(this, this.handler, 102);
		    
		    this.leftItemText.setOnClickListener(new SettingsLeftTabClick(this));
		    this.rightItemText.setOnClickListener(new SettingsRightTabClick(this));
		    // Message 3 is queued before loadSettings starts the load thread.
		    this.handler.sendEmptyMessage(3);
		    // The left tab starts highlighted and the right tab white.
		    this.leftItemText.setTextColor(getResources().getColor(R.color.main_menu_touch));
		    this.rightItemText.setTextColor(getResources().getColor(R.color.white));
		    // The settings load starts last, after message 3 is queued and all views and listeners
		    // are set.
		    loadSettings();
		}

}
