/*
 * Implements the location service. Ratings, favorites, shares and comments post to fixed SNS
 * endpoints and loop until a reply other than "connection_fail" arrives. Location, detail and list
 * lookups call LbsApi once and parse the reply. These lookups share a cell rule: a missing or
 * non-positive cellId or lac switches to a fixed default cell. Otherwise, zero coordinates are
 * sent as "-1". Paged comment and place lists get a trailing marker item when more items remain.
 * Place types come from a local cache, which a LbsCacheThread refreshes after a cache hit.
 */
package com.brasanix.android.heartbeat;

import android.content.Context;
import android.util.Log;

import com.brasanix.android.api.HttpClientUtil;
import com.brasanix.android.api.LbsApi;
import com.brasanix.android.db.LbsTypeDao;
import com.brasanix.android.model.ApiResult;
import com.brasanix.android.service.LbsService;
import com.brasanix.android.parser.CommentParser;
import com.brasanix.android.parser.LbsParser;
import com.brasanix.android.ui.activity.lbs.model.LbsItem;
import com.brasanix.android.ui.activity.model.ForumInfo;
import com.brasanix.android.util.NetworkUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.SneakyThrows;

/**
 * An implementation of {@link LbsService} that talks to the remote server.
 * Requests are retried every 15 seconds while the connection fails.
 */
public final class LbsRemoteSource implements LbsService
{
    /**
     * Used by the HTTP posts and LbsApi calls; getNearbyCategories uses its own Context parameter
     * instead.
     */
    private Context context;

    public LbsRemoteSource(Context context)
    {
        this.context = context;
    }

    @Override
    @SneakyThrows
    public final int ratePlace(int uId, int placeId, int score)
    {
        // The loop only ends by returning; an interrupt during the sleep propagates as
        // InterruptedException through @SneakyThrows.
        while (true)
        {
            Map<String, String> maps = new HashMap<String, String>();
            maps.put("userId", uId + "");
            maps.put("targetId", placeId + "");
            maps.put("score", score + "");
            maps.put("sourceId", "01000001");
            String json = HttpClientUtil.post("http://sns.vendor.example/sns/action/scoreLbs.do", maps, this.context);
            // 断网处理
            if (!json.equals("connection_fail"))
            {
                int count = CommentParser.parseScore((json == null ? "{}" : json));
                return count;
            }
            else
            {
                Thread.sleep(15000L);
            }
        }
    }

    @Override
    public final ApiResult fetchLocation(String cellId, String lac, String latitude, String longitude, int userId, boolean refresh)
            throws InterruptedException
    {
        String jsonLocation = "";
        // Logs the inputs before any adjustment.
        Log.i("getUserLocation", "cellId=" + cellId + " lac=" + lac + " lng=" + longitude + " lat=" + latitude);
        // cellId and lac must be null or numeric strings, since parseInt throws
        // NumberFormatException otherwise; the null test runs first, so a null is never parsed.
        // E.g. cellId "0" or "-5" takes the default-cell branch.
        if ((cellId == null || Integer.parseInt(cellId) <= 0)
                || (lac == null || Integer.parseInt(lac) <= 0))
        {
            // fall back to a default cell when none is known
            jsonLocation = LbsApi.getLocation("36407", "4152", latitude,
                    longitude, userId, refresh, this.context);
        }
        else
        {
            cellId = (Integer.parseInt(cellId) == 0) ? "-1" : cellId;
            lac = (Integer.parseInt(lac) == 0) ? "-1" : lac;
            // Coordinates that parse to zero, such as "0" or "0.0", are sent as "-1"; here both
            // must be numeric.
            latitude = (Double.parseDouble(latitude) == 0) ? "-1" : latitude;
            longitude = (Double.parseDouble(longitude) == 0) ? "-1" : longitude;
            jsonLocation = LbsApi.getLocation(cellId, lac, latitude, longitude, userId, refresh, this.context);
        }
        // The parser receives the adjusted values in the known-cell branch, but the caller's
        // originals in the default-cell branch.
        return LbsParser.parseLocation(jsonLocation, cellId, lac, latitude, longitude);
    }

    @Override
    public final LbsItem fetchLbsDetail(int uid, int id, String cellId, String lac, String latitude,
            String longitude, int regionId) throws InterruptedException
    {
        String jsonDetails = "";
        String jsonLbsDetail = "";
        Log.i("getLbsDetailInfo", "cellId=" + cellId + " lac=" + lac + " lng=" + longitude + " lat=" + latitude);
        // Same cell rule as fetchLocation, with the same fixed default cell.
        if ((cellId == null || Integer.parseInt(cellId) <= 0)
                || (lac == null || Integer.parseInt(lac) <= 0))
        {
            jsonDetails = LbsApi.getLifeDetail(id, "36407", "4152", latitude, longitude, regionId, this.context);
            // This request depends only on uid and id, so it is identical in both branches.
            jsonLbsDetail = LbsApi.getLbsDetail(uid, id, this.context);
        }
        else
        {
            cellId = (Integer.parseInt(cellId) == 0) ? "-1" : cellId;
            lac = (Integer.parseInt(lac) == 0) ? "-1" : lac;
            latitude = (Double.parseDouble(latitude) == 0) ? "-1" : latitude;
            longitude = (Double.parseDouble(longitude) == 0) ? "-1" : longitude;
            jsonDetails = LbsApi.getLifeDetail(id, cellId, lac, latitude, longitude, regionId, this.context);
            jsonLbsDetail = LbsApi.getLbsDetail(uid, id, this.context);
        }
        // The location-dependent detail and the per-user detail are combined into one item for id.
        return LbsParser.parseLbsDetail(jsonDetails, jsonLbsDetail, id);
    }

    @Override
    @SneakyThrows
    public final String addPlaceToFavorites(int uId, int placeId)
    {
        while (true)
        {
            Map<String, String> maps = new HashMap<String, String>();
            maps.put("userId", uId + "");
            maps.put("targetId", placeId + "");
            maps.put("sourceId", "01000001");
            String json = HttpClientUtil.post("http://sns.vendor.example/sns/action/markLbs.do", maps, this.context);
            // 断网处理
            if (!json.equals("connection_fail"))
            {
                // The message is parsed with LbsParser, while the rating reply goes through
                // CommentParser.
                String name = LbsParser.getResultMessage((json == null ? "{}" : json));
                return name;
            }
            else
            {
                Thread.sleep(15000L);
            }
        }
    }

    @Override
    @SneakyThrows
    public final List<ForumInfo> getPlaceComments(int uId, int placeId, int page, int pageSize)
    {
        while (true)
        {
            Map<String, String> maps = new HashMap<String, String>();
            maps.put("userId", uId + "");
            maps.put("targetId", placeId + "");
            maps.put("page", page + "");
            maps.put("pageSize", pageSize + "");
            maps.put("sourceId", "01000001");
            String json = HttpClientUtil.post("http://sns.vendor.example/sns/action/queryCommentLbs.do", maps, this.context);
            // 断网处理
            if (!json.equals("connection_fail"))
            {
                List<ForumInfo> list = CommentParser.parseComments(
                        (json == null ? "{}" : json), page);
                if (list != null && list.size() > 0)
                {
                    int size = list.get(0).getPage();
                    // E.g. page 3, pageSize 10, 10 comments and a total of 40 gives 40 > 30 and 40
                    // > 10, so a marker with mode 3 is appended.
                    if ((size > (list.size() + ((page - 1) * pageSize)))
                            && (size > pageSize))
                    {
                        ForumInfo bi = new ForumInfo();
                        bi.setChecked(true);
                        bi.setMode(page);
                        list.add(bi);
                    }
                }
                return list;
            }
            else
            {
                Thread.sleep(15000L);
            }
        }
    }

    @Override
    public final List<ForumInfo> commentOnPlace(int uid, int id, String content)
            throws InterruptedException
    {
        while (true)
        {
            Map<String, String> maps = new HashMap<String, String>();
            maps.put("userId", uid + "");
            maps.put("targetId", id + "");
            maps.put("content", content);
            // toUserId 0 and a page of size one make the reply parse as the first page of one
            // comment.
            maps.put("toUserId", 0 + "");
            maps.put("page", 1 + "");
            maps.put("pageSize", 1 + "");
            maps.put("sourceId", "01000001");
            String json = HttpClientUtil.post("http://sns.vendor.example/sns/action/commentLbs.do", maps, this.context);
            // 断网处理
            if (!json.equals("connection_fail"))
            {
                List<ForumInfo> list = CommentParser.parseComments((json == null ? "{}" : json), 1);
                if (list != null && list.size() > 0)
                {
                    int size = list.get(0).getPage();
                    // With page 1 and pageSize 1 the check is size > list.size() and size > 1.
                    if ((size > (list.size() + (0 * 1)))
                            && (size > 1))
                    {
                        ForumInfo bi = new ForumInfo();
                        bi.setChecked(true);
                        bi.setMode(1);
                        list.add(bi);
                    }
                }
                return list;
            }
            else
            {
                Thread.sleep(15000L);
            }
        }
    }

    @Override
    public final List getNearbyCategories(Context context)
    {
        // Cache-first: the stored types are returned when present.
        List types = LbsTypeDao.getInstance(context).loadTypes();
        if (types == null || types.isEmpty())
        {
            if (NetworkUtil.isNetworkAvailable(context))
            {
                // An empty cache with a network fetches, parses and saves synchronously.
                String jsonTypes = LbsApi.getLbsTypes(context);
                types = LbsParser.parseTypeList(jsonTypes);
                LbsTypeDao.getInstance(context).saveTypes(types);
            }
            else
            {
                // Offline with an empty cache, an empty list is returned rather than null.
                types = new ArrayList();
            }
        }
        else
        {
            // A cache hit returns immediately, and the thread refetches and saves the types for
            // later calls.
            new LbsCacheThread(this, context).start();
        }
        return types;
    }

    @Override
    public final List<LbsItem> getLbsList(String cellId, String lac, String latitude,
            String longitude, int typeId, int regionId, int page, int pageSize)
    {
        String jsonLbs = "";
        // Same cell rule as fetchLocation; cellId and lac must be null or numeric.
        if ((cellId == null || Integer.parseInt(cellId) <= 0)
                || (lac == null || Integer.parseInt(lac) <= 0))
        {
            jsonLbs = LbsApi.getLbsList(typeId, "36407", "4152", latitude, longitude, regionId, page,
                    pageSize, this.context);
        }
        else
        {
            cellId = (Integer.parseInt(cellId) == 0) ? "-1" : cellId;
            lac = (Integer.parseInt(lac) == 0) ? "-1" : lac;
            latitude = (Double.parseDouble(latitude) == 0) ? "-1" : latitude;
            longitude = (Double.parseDouble(longitude) == 0) ? "-1" : longitude;
            jsonLbs = LbsApi.getLbsList(typeId, cellId, lac, latitude, longitude, regionId, page,
                    pageSize, this.context);
        }
        // The page number is handed to the parser along with the reply.
        List<LbsItem> list = LbsParser.parseLifeList(jsonLbs, page);
        if (list != null && list.size() > 0)
        {
            int size = list.get(0).getPage();
            // E.g. page 1, pageSize 15, 15 places and a total of 16 gives 16 > 15 and 16 > 15, so
            // one marker is appended.
            if ((size > (list.size() + ((page - 1) * pageSize)))
                    && (size > pageSize))
            {
                LbsItem item = new LbsItem();
                item.setChecked(true);
                item.setMode(page);
                list.add(item);
            }
        }
        return list;
    }

    @Override
    @SneakyThrows
    public final String sharePlace(int uid, int id)
    {
        while (true)
        {
            Map<String, String> maps = new HashMap<String, String>();
            maps.put("userId", uid + "");
            maps.put("targetId", id + "");
            maps.put("sourceId", "01000001");
            String json = HttpClientUtil.post("http://sns.vendor.example/sns/action/shareLbs.do", maps, this.context);
            // 断网处理
            if (!json.equals("connection_fail"))
            {
                // Returns the result message text from the share reply.
                String url = LbsParser.getResultMessage((json == null ? "{}" : json));
                return url;
            }
            else
            {
                Thread.sleep(15000L);
            }
        }
    }
}
