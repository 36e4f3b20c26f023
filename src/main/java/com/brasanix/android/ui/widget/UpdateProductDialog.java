/*
 * Shows details of an available app update, with download and cancel buttons. ShareInfo fields
 * carry the update data: tags give the version, author the size in KB, summary the update time,
 * and name the change notes. Each value is shown after a fixed Chinese label.
 */
package com.brasanix.android.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.brasanix.android.R;
import com.brasanix.android.ui.activity.model.ShareInfo;

public final class UpdateProductDialog extends Dialog {

	ShareInfo product;
	
	public UpdateProductDialog(Context context, ShareInfo p) {
		super(context);
		product = p;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_update_product);
		setTitle(R.string.software_update_to_date);
		
		TextView appName = (TextView) findViewById(R.id.appName);
		TextView appVersion = (TextView) findViewById(R.id.packageVersion);
		TextView appSize = (TextView) findViewById(R.id.packageSize);
		TextView updateTime = (TextView) findViewById(R.id.updateTime);
		TextView updateDetail = (TextView) findViewById(R.id.appDesc);
		appName.setText(R.string.app_name);
		appVersion.setText("软件版本：" + product.getTags());
		// The size is shown as given with KB appended and no conversion, so 2048 shows as 2048KB.
		appSize.setText("软件大小：" + product.getAuthor() + "KB");
		updateTime.setText("更新时间：" + product.getSummary());
		updateDetail.setText("更新内容：" + product.getName());
		
		Button download = (Button) findViewById(R.id.dialogYesButton);
		Button cancel = (Button) findViewById(R.id.dialogNoButton);
		
		// Both button listeners get this dialog, so either one can close it.
		download.setOnClickListener(new DownloadClickListener(this));
		cancel.setOnClickListener(new CloseClickListener(this));
	}

}
