/*
 * Shows the comments of activity.appInfo in the comment list. The first run creates a
 * CommentListAdapter and attaches it; later runs give the existing adapter the current list and
 * notify it. With scrollToTop set, the main scroll view then jumps to its top.
 */
package com.brasanix.android.ui.activity.appstore;

import android.widget.ScrollView;

import com.brasanix.android.R;
import com.brasanix.android.ui.activity.comment.list.CommentListAdapter;

final class DetailRefreshRunnable
  implements Runnable
{
  private AppStoreAppDetailActivity activity;
  private final boolean scrollToTop;

  DetailRefreshRunnable(AppStoreAppDetailActivity appStoreAppDetail, boolean scrollToTop)
  {
    this.activity = appStoreAppDetail;
    this.scrollToTop = scrollToTop;
  }

  public final void run()
  {
    if (this.activity.commentAdapter == null)
    {
      this.activity.commentAdapter = new CommentListAdapter(this.activity, this.activity.appInfo.getComments(), this.activity, this.activity.getUiHandler());
      this.activity.commentListView.setAdapter(this.activity.commentAdapter);
    }
    else
    {
      // Both notices are sent after setItems, so views bound to the adapter re-read the new list.
      this.activity.commentAdapter.setItems(this.activity.appInfo.getComments());
      this.activity.commentAdapter.notifyDataSetInvalidated();
      this.activity.commentAdapter.notifyDataSetChanged();
    }

    if (this.scrollToTop)
    {
      ScrollView scrollView = (ScrollView)this.activity.findViewById(R.id.appDetailMainScrollView);
      scrollView.scrollTo(0, 0);
    }
  }
}
