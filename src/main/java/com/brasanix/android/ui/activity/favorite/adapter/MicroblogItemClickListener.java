package com.brasanix.android.ui.activity.favorite.adapter;

import android.content.Intent;
import android.view.View;

import com.brasanix.android.ui.activity.microblog.MicroblogDetailActivity;
import com.brasanix.android.ui.activity.model.ExtendedProfile;
import com.brasanix.android.ui.callback.action.ItemOpenAction;

/**
 * Opens a microblog favourite. Types 12 to 14 go through ItemOpenAction, and all other types open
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
    	if((item.getType()==14) || (item.getType()==13) || (item.getType() == 12)){
            new ItemOpenAction().handle(adapter.activity, item.getItemId(),
                    item.getType(),
            		item.getItemUrl());
        } else {
            Intent intent = new Intent(adapter.activity, MicroblogDetailActivity.class);

            intent.putExtra("userId", item.getUserId());
            intent.putExtra("id", item.getId());
            intent.putExtra("rootId", item.getRootId());
            intent.putExtra("icon", item.getAvatarUrl());
            intent.putExtra("userName", item.getUserName());
            intent.putExtra("content", item.getContent());
            intent.putExtra("toUserId", item.getToUserId());
            intent.putExtra("toUserName", item.getToUserName());
            intent.putExtra("time", item.getTime());
            intent.putExtra("replyNum", item.getReplyNum());
            intent.putExtra("forwardNum", item.getForwardNum());
            intent.putExtra("type", item.getType());
            // When there is no reply, the reply extras fall back to 0 or an empty string, so every
            // key is always present in the intent.
            intent.putExtra("replyFromUid",
                    ((item.getReply() == null)? 0: item.getReply().getUserId()));
            intent.putExtra("replyToUid",
                    ((item.getReply() == null)? 0: item.getReply().getToUserId()));
            intent.putExtra("replyFromName",
                    ((item.getReply() == null)? "": item.getReply().getUserName()));
            intent.putExtra("replyToName",
                    ((item.getReply() == null)? "": item.getReply().getToUserName()));
            intent.putExtra("replyContent",
                    ((item.getReply() == null)? "": item.getReply().getContent()));
            intent.putExtra("replyCommType",
                    ((item.getReply() == null)? 0: item.getReply().getType()));
            // The rating is sent under the key markId.
            intent.putExtra("markId", item.getRating());

            adapter.activity.startActivity(intent);
        }
    }


}
