/*
 * Background load for the user home screen, chosen by pageType. Types 2 and 3 fill userList
 * through loadUserList, and types 4 and 5 fill microblogList through loadMicroblogList. After
 * either load, message 3 is sent and the screen is notified. A no-data hint is scheduled if the
 * result is null or empty.
 */
package com.brasanix.android.ui.activity.friend;

import com.brasanix.android.R;

final class UserHomeLoadThread extends Thread {
   private UserHomeLoadCallback parent;
   private final int page;
   private final int pageSize;

   UserHomeLoadThread(UserHomeLoadCallback userHomeLoadCallback, int page, int pageSize) {
       parent = userHomeLoadCallback;
       this.page = page;
       this.pageSize = pageSize;
   }

   @Override
   public final void run() {
       try {
          // pageType is read here on the worker thread, after a tab listener set it and started
          // this load.
          if(parent.activity.pageType == 3 || parent.activity.pageType == 2) {
              parent.activity.userList = parent.activity.loadUserList(page, pageSize);
              parent.activity.handler.sendEmptyMessage(3);
              // The screen is notified even for an empty result, and the hint follows.
              parent.activity.notifyListLoaded();
              if(parent.activity.userList == null || parent.activity.userList.isEmpty())
                parent.activity.showEmptyHintDelayed(R.string.no_such_data);
          }
          else if(parent.activity.pageType == 5 || parent.activity.pageType == 4) {
              parent.activity.microblogList = parent.activity.loadMicroblogList(page, pageSize);
              parent.activity.handler.sendEmptyMessage(3);
              parent.activity.notifyListLoaded();
              if(parent.activity.microblogList == null || parent.activity.microblogList.isEmpty())
                parent.activity.showEmptyHintDelayed(R.string.no_such_data);
          }
       } catch (Exception exception) {
           exception.printStackTrace();
           // On failure, message 3 is still sent and the no-data hint shown, matching an empty
           // result.
           parent.activity.handler.sendEmptyMessage(3);
           parent.activity.showEmptyHintDelayed(R.string.no_such_data);
       }
   }
   
}
