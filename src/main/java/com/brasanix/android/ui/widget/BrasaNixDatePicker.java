/*
 * Wraps an inflated DatePicker in a LinearLayout and starts it at the stored date. It attaches a
 * DateChangeListener that clamps out-of-range days, and formats the picked date as year/month/day
 * text.
 */
package com.brasanix.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import com.brasanix.android.R;

import java.util.Calendar;

public class BrasaNixDatePicker extends LinearLayout{
	
	/**
	 * Defaults for the attribute constructor. month goes straight to DatePicker.init, which is
	 * zero-based, so 1 means February.
	 */
	private int year = 1990;
	private int month = 1;
	private int dayOfMonth = 1;
	
	private DatePicker datePicker;
	
	DatePicker.OnDateChangedListener dateChangedListener;
	
	private static Context appContext;
	
	Calendar calendar;

	public BrasaNixDatePicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		dateChangedListener = new DateChangeListener(this);
		initView(context);
	}
	
	public BrasaNixDatePicker(Context context, int year, int month, int dayOfMonth) {
		super(context);
		dateChangedListener = new DateChangeListener(this);
		this.year = year;
		this.month = month;
		this.dayOfMonth = dayOfMonth;
		initView(context);
	}

	private void initView(Context context) {
		calendar = Calendar.getInstance();
		this.appContext = context.getApplicationContext();
		// Inflated without a root, then attached to this layout by addView.
		View v = LayoutInflater.from(context).inflate(R.layout.brasanix_date_picker, null);
		datePicker = (DatePicker) v.findViewById(R.id.brasanixDatePicker);
		datePicker.init(year, month, dayOfMonth, dateChangedListener);
		addView(v);
	}
	
	/**
	 * Adds 1 to the zero-based month, so March 5, 2024 yields "2024/3/5".
	 */
	public final String getDate() {
		return new StringBuilder(String.valueOf(datePicker.getYear())).append("/")
        .append(datePicker.getMonth() + 1).append("/")
        .append(datePicker.getDayOfMonth()).toString();
	}
}
