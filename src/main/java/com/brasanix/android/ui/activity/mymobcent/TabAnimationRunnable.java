/*
 * Posted with a 100 ms delay; when run, it calls the activity's reloadMsgs through the end
 * listener's tab.
 */
package com.brasanix.android.ui.activity.mymobcent;

final class TabAnimationRunnable implements Runnable {

  private TabAnimationEndListener listener;

  TabAnimationRunnable(TabAnimationEndListener l) {
    listener = l;
  }
  
  public final void run() {
    listener.tab.activity.reloadMsgs();
  }

}
