/*
 * Animation listener for the move-left cursor. When the animation starts, the sub cursor button
 * shows the highlighted background and the hot-items text. When it ends, AppStoreHotListActivity
 * opens with the category id and the owner activity's domain URL as extras, and the current
 * activity finishes so it leaves the back stack.
 */
package com.brasanix.android.ui.activity.appstore;

import android.content.Intent;
import android.view.animation.Animation;

import com.brasanix.android.R;

final class HotListOpenListener
  implements Animation.AnimationListener
{
  private CursorMoveLeftClickListener owner;
  private final int categoryId;

  HotListOpenListener(CursorMoveLeftClickListener cursorMoveLeftClickListener, int categoryId)
  {
    this.owner = cursorMoveLeftClickListener;
    this.categoryId = categoryId;
  }

  public final void onAnimationEnd(Animation animation)
  {
    // Both extras must be set before startActivity.
    Intent intent = new Intent(this.owner.owner, AppStoreHotListActivity.class);
    intent.putExtra("CATEGORY_ID", this.categoryId);
    intent.putExtra("domainUrl", this.owner.owner.getDomainUrl());
    this.owner.owner.startActivity(intent);
    this.owner.owner.finish();
  }

  public final void onAnimationRepeat(Animation animation)
  {
  }

  public final void onAnimationStart(Animation animation)
  {
    this.owner.owner.subCursorButton.setBackgroundResource(R.drawable.submenubar2_h);
    this.owner.owner.subCursorButton.setText(R.string.hot_items);
  }
}
