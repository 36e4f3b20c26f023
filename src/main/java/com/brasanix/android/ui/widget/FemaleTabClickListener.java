/*
 * Switches PhotoSelectDialog to the female tab. It highlights that tab, turns the male tab white,
 * and reloads the grid with small faces through loadPhotos(0).
 */
package com.brasanix.android.ui.widget;

import android.view.View;

import com.brasanix.android.R;

final class FemaleTabClickListener implements View.OnClickListener {

	private PhotoSelectDialog owner;
	
	FemaleTabClickListener(PhotoSelectDialog dialog) {
		owner = dialog;
	}
	
	@Override
	public void onClick(View view) {
		owner.maleTab.setTextColor(owner.context.getResources().getColor(R.color.white));
		owner.femaleTab.setTextColor(owner.context.getResources().getColor(R.color.main_menu_touch));
		owner.loadPhotos(0);
	}

}
