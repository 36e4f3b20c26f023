/*
 * Confirms a location choice made in LocationSelectorDialog. If selectedCode is 1 or less, an
 * alert asks for at least the first two items. Otherwise a positive selectedType is sent to the
 * dialog's listener as an ApiResult, and the dialog closes.
 */
package com.brasanix.android.ui.widget;

import android.app.AlertDialog;
import android.view.View;

import com.brasanix.android.model.ApiResult;

final class ConfirmClickListener implements View.OnClickListener {

	private LocationSelectorDialog owner;
	
	ConfirmClickListener(LocationSelectorDialog dialog) {
		owner = dialog;
	}
	
	@Override
	public void onClick(View view) {
		if (owner.selectedCode <= 1) {
			AlertDialog.Builder ab = new AlertDialog.Builder(owner.getContext());
			ab.setTitle("提示");
			ab.setMessage("请至少选择前两项。");
			ab.setNegativeButton("确定", new AlertDismissClickListener(this));
			ab.show();
			return;
		}
		// When selectedType is zero or less, nothing happens and the dialog stays open.
		if (owner.selectedType > 0) {
			ApiResult result = new ApiResult();
			result.setData(owner.selectedName);
			result.setCount(owner.selectedType);
			owner.listener.onResult(result);
			owner.dismiss();
		}
	}

}
