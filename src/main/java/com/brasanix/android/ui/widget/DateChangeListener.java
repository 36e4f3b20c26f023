/*
 * Keeps a picked day within its month by re-initializing the DatePicker with a clamped day. It
 * passes the same listener back, so later changes are still checked.
 */
package com.brasanix.android.ui.widget;

import android.widget.DatePicker;

import java.util.GregorianCalendar;

final class DateChangeListener implements DatePicker.OnDateChangedListener {
		
	private BrasaNixDatePicker datePicker;

    DateChangeListener(BrasaNixDatePicker datePicker) { this.datePicker = datePicker; }
	
	@Override
	public final void onDateChanged(DatePicker picker, int year, int monthOfYear, int dayOfMonth) {
		
			// monthOfYear is zero-based, so 1 is February, capped at 29 in leap years and 28
			// otherwise; April, June, September and November (3, 5, 8, 10) are capped at 30.
			boolean isLeap = ((GregorianCalendar) datePicker.calendar).isLeapYear(year);
			if(isLeap && monthOfYear == 1 && dayOfMonth > 29) {
				picker.init(year, monthOfYear, 29, datePicker.dateChangedListener);
			}else if(isLeap && monthOfYear == 1){
				picker.init(year, monthOfYear, dayOfMonth, datePicker.dateChangedListener);
			}else if(!isLeap && monthOfYear == 1 && dayOfMonth > 28){
				picker.init(year, monthOfYear, 28, datePicker.dateChangedListener);
			}else if(!isLeap && monthOfYear != 1 && (monthOfYear == 3 || monthOfYear == 5 || monthOfYear == 8 || monthOfYear == 10) && dayOfMonth > 30){
				picker.init(year, monthOfYear, 30, datePicker.dateChangedListener);
			}else if(monthOfYear != 1 && (monthOfYear == 3 || monthOfYear == 5 || monthOfYear == 8 || monthOfYear == 10) && dayOfMonth > 30){
				picker.init(year, monthOfYear, 30, datePicker.dateChangedListener);
			}
	}
}
