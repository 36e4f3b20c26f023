package com.brasanix.android.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import com.brasanix.android.ui.widget.menu.MainMenuController;

/**
 * Runs once the menu panel has slid in: scrolls the menu to the tab position and plays the icon
 * animation of the current screen's entry.
 */
final class MainMenuScrollRunnable implements Runnable {
	private PopAnimationListener listener;
	private final int position;
	private final MainMenuController menu;

	MainMenuScrollRunnable(PopAnimationListener listener, int position, MainMenuController menu) {
		this.listener = listener;
		this.position = position;
		this.menu = menu;
	}

	@Override
	public final void run() {
		HorizontalScrollView scrollView = findScrollView(listener.activity.slidePanel);
		if (scrollView != null) {
			scrollView.smoothScrollTo(position, 0);
		}
		menu.playActiveIconAnimation();
	}

	private static HorizontalScrollView findScrollView(View view) {
		if (view instanceof HorizontalScrollView) {
			return (HorizontalScrollView) view;
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				HorizontalScrollView found = findScrollView(group.getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
