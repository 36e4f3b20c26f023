/*
 * Starts the tab rotation on the category screen when a touch is released. It reads the text and
 * Integer tag of the left, middle and right main buttons, then starts four 200 ms linear slides:
 * one on each button and one on the cursor. The left slide carries the right button's text and id,
 * the right slide carries the middle's, and the middle slide carries the left's. The cursor slide
 * carries the left button's id, which its chain uses to select that category.
 */
package com.brasanix.android.ui.activity.appstore;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

import com.brasanix.android.R;

public final class TabTouchListener
  implements View.OnTouchListener
{
  public TabTouchListener(AppStoreCategoryActivity activity)
  {
    this.activity = activity;
  }

  public final boolean onTouch(View view, MotionEvent motionEvent)
  {
    // Only ACTION_UP starts the rotation, but every event, down included, returns true, so the
    // view keeps receiving the gesture.
    if (MotionEvent.ACTION_UP == motionEvent.getAction())
    {
      String lText = activity.mainLeftButton.getText().toString();
      String mText = activity.mainMiddleButton.getText().toString();
      String rText = activity.mainRightButton.getText().toString();
      // Each tag must hold an Integer id; any other type fails the cast.
      int lId = ((Integer)activity.mainLeftButton.getTag()).intValue();
      int mId = ((Integer)activity.mainMiddleButton.getTag()).intValue();
      int rId = ((Integer)activity.mainRightButton.getTag()).intValue();
      TranslateAnimation fadeOut = new TranslateAnimation(0.0F, 40.0F, 0.0F, 0.0F);
      fadeOut.setInterpolator(new LinearInterpolator());
      fadeOut.setDuration(200L);
      fadeOut.setFillAfter(true);
      activity.mainLeftButton.startAnimation(fadeOut);

      fadeOut.setAnimationListener(new SlideTextWListener(this, rText, rId));

      fadeOut = new TranslateAnimation(0.0F, 30.0F, 0.0F, 0.0F);
      fadeOut.setInterpolator(new LinearInterpolator());
      fadeOut.setDuration(200L);
      fadeOut.setFillAfter(true);
      activity.mainRightButton.startAnimation(fadeOut);
      fadeOut.setAnimationListener(new SlideTextYListener(this, mText, mId));
      fadeOut = new TranslateAnimation(0.0F, 60.0F, 0.0F, 0.0F);
      fadeOut.setInterpolator(new LinearInterpolator());
      fadeOut.setDuration(200L);
      fadeOut.setFillAfter(true);
      activity.mainMiddleButton.startAnimation(fadeOut);
      fadeOut.setAnimationListener(new SlideTextXListener(this, lText, lId));

      fadeOut = new TranslateAnimation(0.0F, -20.0F, 0.0F, 0.0F);
      fadeOut.setInterpolator(new LinearInterpolator());
      fadeOut.setDuration(200L);
      fadeOut.setFillAfter(true);
      fadeOut.setAnimationListener(new SlideMenubarListener(this, lId));
      activity.mainCursorButton.setBackgroundResource(R.drawable.menubar_button_h);
      activity.mainCursorButton.startAnimation(fadeOut);
    }

    return true;
  }

  final AppStoreCategoryActivity activity;
}
