/*
 * Loads known accounts, either from the cache or from the server by the phone's subscriber id,
 * device id and user agent, and turns their task ids into suggestions for the user-name field.
 * With at least one account it installs an ArrayAdapter on the field, sets its threshold to 0 and
 * adds focus and click listeners that open the list.
 */
package com.brasanix.android.ui.activity;

import android.widget.ArrayAdapter;

import com.brasanix.android.model.PublishItem;
import com.brasanix.android.service.ApiService;
import com.brasanix.android.heartbeat.ApiServiceImpl;
import com.brasanix.android.util.DeviceInfo;

import java.util.List;

final class LoadAccountsRunnable implements Runnable {
	final LoginRegActivity activity;
	private final boolean fromCache;

	LoadAccountsRunnable(LoginRegActivity activity, boolean fromCache) {
		this.activity = activity;
		this.fromCache = fromCache;
	}

	@Override
	public final void run() {
		ApiService snsService = new ApiServiceImpl(activity);
		List accounts = null;
		if (fromCache)
			accounts = snsService.getCachedUserInfo();
		else
			accounts = snsService.getAccountsOfPhone(
					DeviceInfo.getSubscriberId(activity), DeviceInfo.getDeviceId(activity),
					DeviceInfo.getUserAgent());
		// An empty list leaves the field without an adapter or listeners.
		if (accounts.size() > 0) {
			String[] usernames = new String[accounts.size()];
			// Suggestions keep the list's order, one per account.
			for (int i = 0; i < accounts.size(); i++)
				usernames[i] = ((PublishItem) accounts.get(i)).getTaskId();

			ArrayAdapter aa = new ArrayAdapter(activity,
					android.R.layout.simple_dropdown_item_1line, usernames);
			activity.userNameOrEmailField.setAdapter(aa);
			activity.userNameOrEmailField.setThreshold(0);

			activity.userNameOrEmailField
					.setOnFocusChangeListener(new DropDownFocusListener(this));

			activity.userNameOrEmailField
					.setOnClickListener(new DropDownClickListener(this));
		}
	}

}
