/*
 * Runnable that brings back a ConfirmDialog's confirm and cancel buttons and hides its wait text.
 * It uses the views given at construction rather than looking them up.
 */
package com.brasanix.android.ui.widget;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

final class ShowButtonsRunnable implements Runnable {
	
	private ConfirmDialog owner;
	
	private final Button confirmButton;
	
	private final Button cancelButton;
	
	private final TextView waitText;
	
	ShowButtonsRunnable(ConfirmDialog owner, Button confirmButton, Button cancelButton, TextView waitText) {
		this.owner = owner;
		this.confirmButton = confirmButton;
		this.cancelButton = cancelButton;
		this.waitText = waitText;
	}
	
	@Override
	public final void run() {
		confirmButton.setVisibility(View.VISIBLE);
    	cancelButton.setVisibility(View.VISIBLE);
    	// INVISIBLE keeps the wait text's space in the layout.
    	waitText.setVisibility(View.INVISIBLE);
	}
}
