/*
 * Carries out on the handler's thread every UI change requested by the loader threads and
 * callbacks, using the message code. Codes 1 and 5 build and set a fresh adapter around the tab's
 * current list, 2 hands the current list to the existing adapter, 3 hides the wait tip and
 * progress bar, and 4 shows them with the wait text.
 */
package com.brasanix.android.ui.activity.favorite;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.brasanix.android.R;
import com.brasanix.android.ui.activity.favorite.adapter.FavoriteAdapter;
import com.brasanix.android.ui.activity.favorite.adapter.MicroblogAdapter;

final class ListHandler extends Handler {
    
    private MyFavoriteBundledListActivity activity;
    
    ListHandler(MyFavoriteBundledListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        // 5 comes from DataLoadCallback with a just-emptied list, and 1 from a loader that found
        // no adapter. Each new adapter gets the activity as its load callback, so its load-more
        // and refresh rows call the activity's onStateChanged.
        if (msg.what == 1 || msg.what == 5) {
            if (activity.listType == 100) {
                activity.microblogAdapter = new MicroblogAdapter(activity,
                        activity.microblogList, activity, activity.handler);
                activity.listView.setAdapter(activity.microblogAdapter);
            } else {
                activity.favoriteAdapter = new FavoriteAdapter(activity,
                        activity.favoriteList, activity, activity.handler);
                activity.listView.setAdapter(activity.favoriteAdapter);
            }
        } else if (msg.what == 2) {
            if (activity.listType == 100) {
                // setItems only swaps the list reference. The notify calls make the ListView
                // rebuild its rows from the new list.
                activity.microblogAdapter.setItems(activity.microblogList);
                activity.microblogAdapter.notifyDataSetInvalidated();
                activity.microblogAdapter.notifyDataSetChanged();
            } else {
                activity.favoriteAdapter.setItems(activity.favoriteList);
                activity.favoriteAdapter.notifyDataSetInvalidated();
                activity.favoriteAdapter.notifyDataSetChanged();
            }
        } else if (msg.what == 3) {
            // The no-data runnable posted later makes the tip visible again with different text.
            activity.progressBar.setVisibility(View.INVISIBLE);
            activity.tipView.setVisibility(View.INVISIBLE);
        } else if (msg.what == 4) {
            // The text is reset each time, because NoDataRunnable may have replaced it.
            activity.tipView.setText(R.string.pls_wait);
            activity.progressBar.setVisibility(View.VISIBLE);
            activity.tipView.setVisibility(View.VISIBLE);
        }
    }

}
