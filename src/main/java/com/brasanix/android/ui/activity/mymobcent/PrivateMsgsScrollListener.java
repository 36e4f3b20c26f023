/*
 * On every scroll callback, passes the adapter its own item list back through setItems. It does
 * nothing until an adapter exists, and it ignores changes in scroll state.
 */
package com.brasanix.android.ui.activity.mymobcent;

import android.widget.AbsListView;

final class PrivateMsgsScrollListener implements AbsListView.OnScrollListener {
  
  private MyBrasaNixPrivateMsgsActivity activity;
  
  PrivateMsgsScrollListener(MyBrasaNixPrivateMsgsActivity activity) {
    this.activity = activity;
  }

  public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
      int totalItemCount) {
    if (activity.msgAdapter != null) {
      activity.msgAdapter.setItems(activity.msgAdapter.getItems());
    }
  }

  public final void onScrollStateChanged(AbsListView view, int scrollState) {
  }

}
