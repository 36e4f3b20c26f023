/*
 * Runs off the main thread, so it reaches the screen only through the activity's handler. A
 * non-empty page replaces activity.msgs before notifyListLoaded is called. A null or empty page,
 * or a failure, posts an EmptyStateUpdater instead.
 */
package com.brasanix.android.ui.activity.mymobcent;

import java.util.List;

/**
 * Loads page 1, 20 messages, on its own thread; an exception is printed and shown as an empty page.
 */
final class FirstPageLoaderThread extends Thread {
  
  final MyBrasaNixPrivateMsgsActivity activity;

  private final int pageNumber, pageSize;
  
  FirstPageLoaderThread(MyBrasaNixPrivateMsgsActivity activity) {
    this.activity = activity;
    pageNumber = 1;
    pageSize = 20;
  }

  @Override
  public final void run() {
    try {
      List privateMsgs =
          MyBrasaNixPrivateMsgsActivity.loadMsgs(activity, pageNumber, pageSize);

      // Sent before the list is checked, so the loading state ends whether or not any messages
      // arrived.
      activity.handler.sendEmptyMessage(2);

      if (privateMsgs != null && privateMsgs.size() > 0) {
        activity.msgs = privateMsgs;
        MyBrasaNixPrivateMsgsActivity.notifyListLoaded(activity);
      } else {
        activity.handler.post(new EmptyStateUpdater(this));
      }
    } catch (Exception e) {
      e.printStackTrace();
      activity.handler.sendEmptyMessage(2);
      activity.handler.post(new EmptyStateUpdater(this));
    }
  }

}
