package com.brasanix.android.ui.activity.mymobcent;

import java.util.ArrayList;
import java.util.List;

final class LoadMoreThread extends Thread {
  
  private MyBrasaNixPrivateMsgsActivity activity;

  private final int pageNumber, pageSize;

  LoadMoreThread(MyBrasaNixPrivateMsgsActivity activity, int pageNumber, int pageSize) {
    this.activity = activity;
    this.pageNumber = pageNumber;
    this.pageSize = pageSize;
  }

  @Override
  public final void run() {
    List privateMsgs = MyBrasaNixPrivateMsgsActivity.loadMsgs(activity, pageNumber, pageSize);
    // A copy is changed; message 7 hands it to the adapter on the screen's thread.
    List msgs = new ArrayList(activity.msgs);
    
    if (privateMsgs != null && privateMsgs.size() > 0) {
      
      // The last entry, when one exists, is dropped before the new page is appended.
      if (msgs.size() > 0) {
        msgs.remove(msgs.size() - 1);
      }

      msgs.addAll(privateMsgs);
    } else {
      // An empty result still drops the last entry, but only when one exists.
      if (msgs.size() > 0) {
        msgs.remove(msgs.size() - 1);
      }
    }
    activity.msgs = msgs;
    
    // The list is refreshed in both branches.
    MyBrasaNixPrivateMsgsActivity.notifyListLoaded(activity);
  }

}
