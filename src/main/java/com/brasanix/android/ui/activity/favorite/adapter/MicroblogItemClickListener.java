/*
 * MicroblogAdapter creates one listener for each row it binds, and each listener holds that row's
 * profile.
 */
package com.brasanix.android.ui.activity.favorite.adapter;

import android.content.Intent;
import android.view.View;

import com.brasanix.android.ui.activity.microblog.MicroblogDetailActivity;
import com.brasanix.android.ui.activity.model.ExtendedProfile;
import com.brasanix.android.ui.action.ItemActionDispatcher;

/**
 * Opens a microblog favourite. Types 12 to 14 go through ItemActionDispatcher, and all other types open
 * MicroblogDetailActivity.
 */
final class MicroblogItemClickListener implements View.OnClickListener {

    private MicroblogAdapter adapter;

    private final ExtendedProfile item;

    MicroblogItemClickListener(MicroblogAdapter adapter, ExtendedProfile item) {
        this.adapter = adapter;
        this.item = item;
    }
    
    @Override
    public final void onClick(View view) {
    	if((item.getExtraFlags()==14) || (item.getExtraFlags()==13) || (item.getExtraFlags() == 12)){
            // Passes getWidth(), the type itself and getBannerUrl() to the dispatcher.
            new ItemActionDispatcher().handle(adapter.activity, item.getWidth(),
                    item.getExtraFlags(),
            		item.getBannerUrl());
        } else {
            Intent intent = new Intent(adapter.activity, MicroblogDetailActivity.class);

            // Each extra copies one profile getter under the key the detail screen reads, and the
            // mapping is fixed by this list.
            intent.putExtra("userId", item.getTypeId());
            intent.putExtra("id", item.getLevel());
            intent.putExtra("rootId", item.getAmount());
            intent.putExtra("icon", item.getBirthday());
            intent.putExtra("userName", item.getEmail());
            intent.putExtra("content", item.getNickname());
            intent.putExtra("toUserId", item.getScore());
            intent.putExtra("toUserName", item.getAvatarUrl());
            intent.putExtra("time", item.getLocation());
            intent.putExtra("replyNum", item.getSequence());
            intent.putExtra("forwardNum", item.getIndex());
            intent.putExtra("type", item.getExtraFlags());
            // Without a parent, the reply ids and type fall back to 0 and the reply names and
            // content to "", so every key is still present.
            intent.putExtra("replyFromUid",
                    ((item.getParent() == null)? 0: item.getParent().getTypeId()));
            intent.putExtra("replyToUid",
                    ((item.getParent() == null)? 0: item.getParent().getScore()));
            intent.putExtra("replyFromName",
                    ((item.getParent() == null)? "": item.getParent().getEmail()));
            intent.putExtra("replyToName",
                    ((item.getParent() == null)? "": item.getParent().getAvatarUrl()));
            intent.putExtra("replyContent",
                    ((item.getParent() == null)? "": item.getParent().getNickname()));
            intent.putExtra("replyCommType",
                    ((item.getParent() == null)? 0: item.getParent().getExtraFlags()));
            intent.putExtra("markId", item.getRating());

            adapter.activity.startActivity(intent);
        }
    }


}
