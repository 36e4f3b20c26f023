/*
 * Builds the long-press menu for a list entry from one UserProfile, choosing items by its
 * extraFlags value. Values 12, 13 and 14 get a short menu; any other value gets the full one with
 * reply, forward, SMS share, favorite, home page, reply history and back items, adding a view-app
 * item for 5 and a view-place item for 4.
 */
package com.brasanix.android.ui.activity.menu;

import android.view.ContextMenu;
import android.view.View;

import com.brasanix.android.ui.activity.model.UserProfile;

public final class ThreadContextMenu implements
		View.OnCreateContextMenuListener {
	private UserProfile info;

	public ThreadContextMenu(UserProfile paramTopicsBean) {
		this.info = paramTopicsBean;
	}

	public final void onCreateContextMenu(ContextMenu menu, View view,
			ContextMenu.ContextMenuInfo menuInfo) {
		// A selection handler matches on these item ids, so they must stay stable; both branches
		// use id 112 for the back entry.
		if ((this.info.getExtraFlags() != 14)
				&& (this.info.getExtraFlags() != 13)
				&& (this.info.getExtraFlags() != 12)) {
			menu.add(0, 101, 0, "回复");
			menu.add(0, 102, 1, "转发");
			menu.add(0, 103, 2, "短信分享");
			menu.add(0, 104, 3, "收藏");
			menu.add(0, 105, 4, "去“" + this.info.getEmail() + "”的首页");

			if ((this.info.getExtraFlags() == 5)
					|| (this.info.getExtraFlags() == 13)) {
				menu.add(0, 109, 5, "查看应用");
			}

			if (this.info.getExtraFlags() == 4) {
				menu.add(0, 110, 6, "查看地点");
			}

			menu.add(0, 108, 7, "历史回复记录");
			menu.add(0, 112, 8, "返回");
		} else {
			if ((this.info.getExtraFlags() == 14)
					|| (this.info.getExtraFlags() == 12)) {
				menu.add(0, 107, 0, "去“" + this.info.getTitle() + "”的首页");
				menu.add(0, 106, 1,
						"去“" + this.info.getSignature() + "”的首页");
			} else if (this.info.getExtraFlags() == 13) {
				menu.add(0, 111, 2, "查看应用");
			}

			menu.add(0, 112, 3, "返回");
		}
	}
}
