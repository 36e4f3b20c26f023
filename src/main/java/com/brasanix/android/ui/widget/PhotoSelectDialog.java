/*
 * Full-screen dialog for picking a user photo from bundled faces, split into male and female tabs.
 * A tab click recolours the tabs and calls loadPhotos. loadPhotos posts a LoadPhotosTask to the
 * handler given at construction, so the grid's adapter is swapped on that handler's thread. The
 * callback and the dialog itself are passed on to PhotoGridAdapter.
 */
package com.brasanix.android.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brasanix.android.R;
import com.brasanix.android.ui.activity.BaseActivity;

public final class PhotoSelectDialog extends Dialog {

	com.brasanix.android.ui.callback.action.PhotoSelectAction callback;
	GridView photoGrid;
	Context context;
	TextView maleTab, femaleTab;
	
	private RelativeLayout selectionBox;
	private TextView backButton;
	private Handler handler;
	
	public PhotoSelectDialog(Context c, com.brasanix.android.ui.callback.action.PhotoSelectAction cb, Handler hd) {
		super(c);
		context = c;
		callback = cb;
		handler = hd;
	}
	
	void loadPhotos(int gender) {
		handler.post(new LoadPhotosTask(this, gender));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This flag is set before setContentView and hides the status bar while the dialog shows.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.dialog_user_photo);
		setTitle(R.string.user_photo_title);
		
		selectionBox = (RelativeLayout) findViewById(R.id.photoSelectionBox);
		maleTab = (TextView) findViewById(R.id.maleItem);
		femaleTab = (TextView) findViewById(R.id.femaleItem);
		backButton = (TextView) findViewById(R.id.back);
		photoGrid = (GridView) findViewById(R.id.userPhotoGridView);
		
		selectionBox.setBackgroundResource(BaseActivity.getTimeBackground());	
		backButton.setOnClickListener(new PhotoDialogCloseListener(this));
		maleTab.setOnClickListener(new MaleTabClickListener(this));
		femaleTab.setOnClickListener(new FemaleTabClickListener(this));
		
		// Opens on large faces (gender 1), but the tabs keep their layout colours until one is
		// tapped.
		loadPhotos(1);
	}

}
