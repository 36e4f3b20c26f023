/*
 * Serves private messages from the local message database. It reads pages of messages, deletes one
 * by id, and stores sent and received messages. Pages read here get the same trailing marker as
 * the remote lists. Received messages have their nickname placeholders filled in before saving.
 */
package com.brasanix.android.heartbeat;

import android.content.Context;

import com.brasanix.android.db.PrivateMsgDatabase;
import com.brasanix.android.service.DownloadStore;
import com.brasanix.android.ui.activity.model.UserProfile;

import java.util.List;

/**
 * An implementation of {@link DownloadStore} backed by the local database.
 */
public final class ItemRemoteSource implements DownloadStore
{
    private Context context;

    public ItemRemoteSource(Context context)
    {
        this.context = context;
    }

    @Override
    public final List<UserProfile> getPrivateMessages(int userId, int writerId, int page, int pageSize)
    {
        List<UserProfile> list = PrivateMsgDatabase.getInstance(context).getPrivateMessages(
                userId, writerId, page, pageSize);
        if (list != null && list.size() > 0)
        {
            int size = list.get(0).getPage();
            // Marker rule: e.g. page 1, pageSize 20, 20 messages read and a total of 45 gives 45 >
            // 20 and 45 > 20, so a checked item with mode 1 is appended.
            if ((size > (list.size() + ((page - 1) * pageSize)))
                    && (size > pageSize))
            {
                UserProfile profile = new UserProfile();
                profile.setChecked(true);
                profile.setMode(page);
                list.add(profile);
            }
        }
        return list;
    }

    @Override
    public final boolean deletePrivateMessage(int id)
    {
        boolean result = PrivateMsgDatabase.getInstance(context).deletePrivateMessage(id);
        return result;
    }

    @Override
    public final boolean saveSentPrivateMessage(int aid, int id, UserProfile task)
    {
        // The given id is stored as the message offset before saving it under aid; the passed
        // object is modified.
        task.setOffset(id);
        return PrivateMsgDatabase.getInstance(context).savePrivateMessage(aid, task);
    }

    @Override
    public final boolean saveReceivedPrivateMessages(int id, List tasks)
    {
        // Unchecked cast: every element of tasks must be a UserProfile.
        for (UserProfile profile : (List<UserProfile>) tasks)
        {
            String nickName = profile.getNickname();
            // "(#A#)" is replaced by the profile's signature and "(#B#)" by 你 ("you").
            nickName = nickName.replace("(#A#)", profile.getSignature());
            nickName = nickName.replace("(#B#)", "你");
            profile.setNickname(nickName);
            // Offset is taken from position, mirroring how sent messages store their id in offset.
            profile.setOffset(profile.getPosition());
            PrivateMsgDatabase.getInstance(this.context).savePrivateMessage(id, profile);
        }
        // Returns true whatever savePrivateMessage reports, including for an empty list, which
        // saves nothing.
        return true;
    }
}
