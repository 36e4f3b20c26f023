/*
 * Switches PhotoSelectDialog to the male tab. It highlights that tab, turns the female tab white,
 * and reloads the grid with large faces through loadPhotos(1), the same call onCreate makes.
 */
package com.brasanix.android.ui.widget;

import android.view.View;

import com.brasanix.android.R;

final class MaleTabClickListener implements View.OnClickListener {

	private PhotoSelectDialog owner;
	
	MaleTabClickListener(PhotoSelectDialog dialog) {
		owner = dialog;
	}
	
	@Override
	public void onClick(View view) {
		owner.maleTab.setTextColor(owner.context.getResources().getColor(R.color.main_menu_touch));
		owner.femaleTab.setTextColor(owner.context.getResources().getColor(R.color.white));
		owner.loadPhotos(1);
	}

}
