/*
 * Background thread that, when the network is available, fetches the place type list, parses it
 * and saves it to the type cache, and does nothing offline. LbsRemoteSource starts it after
 * returning already cached types.
 */
package com.brasanix.android.heartbeat;

import android.content.Context;

import com.brasanix.android.api.LbsApi;
import com.brasanix.android.db.LbsTypeDao;
import com.brasanix.android.parser.LbsParser;
import com.brasanix.android.util.NetworkUtil;

import java.util.List;

final class LbsCacheThread extends Thread
{

    private LbsRemoteSource lbsSource;
    private final Context context;

    LbsCacheThread(LbsRemoteSource lbsSource, Context context)
    {
        this.lbsSource = lbsSource;
        this.context = context;
    }

    @Override
    public final void run()
    {
        if (NetworkUtil.isNetworkAvailable(this.context))
        {
            String jsonTypes = LbsApi.getLbsTypes(context);
            List types = LbsParser.parseTypeList(jsonTypes);
            LbsTypeDao.getInstance(context).saveTypes(types);
        }
    }
}
