/*
 * Finishes a category tap once the icon animation ends: restores the label's white color and opens
 * the category list activity with three values from the tapped AppItem. It reaches the activity
 * through the touch listener's adapter, so it relies on those package-private fields being set.
 */
package com.brasanix.android.ui.activity.appstore.category;

import android.content.Intent;
import android.view.animation.Animation;
import android.widget.TextView;

import com.brasanix.android.R;
import com.brasanix.android.ui.activity.appstore.AppStoreCategoryListActivity;
import com.brasanix.android.ui.activity.appstore.model.AppItem;

final class CategoryAnimationListener implements Animation.AnimationListener {
   CategoryAnimationListener(CategoryTouchListener categoryTouchListener, TextView textView, AppItem categoryItem) {
	   this.touchListener = categoryTouchListener;
	   this.textView = textView;
	   this.item = categoryItem;
   }

   private final TextView textView;
   private final AppItem item;
   private CategoryTouchListener touchListener;

   @Override
   public final void onAnimationEnd(Animation animation) {
		// White undoes the highlight the touch listener set on ACTION_DOWN.
		textView.setTextColor(touchListener.adapter.activity.getResources().getColor(R.color.white));
		Intent intent = new Intent(touchListener.adapter.activity, AppStoreCategoryListActivity.class);
		// Same three extra keys and getters as CategoryClickListener, so both entry points open
		// the list with the same values.
		intent.putExtra("CATEGORY_ID", this.item.getAppId());
		intent.putExtra("CATEGORY_INFO_ID", this.item.getVersionCode());
		intent.putExtra("domainUrl", this.item.getFilePath());
		touchListener.adapter.activity.startActivity(intent);
   }

   @Override
   public final void onAnimationRepeat(Animation animation) {
   }

   @Override
   public final void onAnimationStart(Animation animation) {
   }
}
