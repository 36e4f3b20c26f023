/*
 * Long-press handler for the generic friend list that opens a context menu for the pressed item.
 */
package com.brasanix.android.ui.activity.friend;

import android.view.View;
import android.widget.AdapterView;

import com.brasanix.android.ui.activity.menu.UserContextMenu;
import com.brasanix.android.ui.activity.model.TopicDetail;

final class FriendItemLongClickListener implements AdapterView.OnItemLongClickListener {
    private GenericFriendListActivity activity;

    FriendItemLongClickListener(GenericFriendListActivity genericFriendListActivity) {
        activity = genericFriendListActivity;
    }

    @Override
    public final boolean onItemLongClick(AdapterView adapterView, View view, int position, long id) {
        // Position indexes userList directly, so the list must match the adapter's rows one to
        // one.
        TopicDetail topicDetail = (TopicDetail)activity.userList.get(position);
        activity.currentPosition = position;
        // The menu listener is replaced on each long-press, so the menu is always built for the
        // item just pressed.
        activity.listView.setOnCreateContextMenuListener(new UserContextMenu(topicDetail));
        activity.listView.showContextMenu();
        // Returning true consumes the long-press, so no ordinary click follows it.
        return true;
    }
}
