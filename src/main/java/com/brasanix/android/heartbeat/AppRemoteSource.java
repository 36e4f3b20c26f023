/*
 * Implements the app-store service by posting form parameters to fixed SNS endpoints or to
 * AppStoreApi, parsing the JSON replies, and serving app lists partly from the local database. The
 * rate, share, comment, favorite and my-apps calls loop until the HTTP helper returns something
 * other than the "connection_fail" marker, sleeping 15 seconds between attempts, so the calling
 * thread is blocked until the server answers. When isRefresh is set, the category, hot and latest
 * lists read a page from the database first. Otherwise they fetch from the server and hand a copy
 * to a background saver thread. Most paged results end with a marker item when the total count
 * exceeds what has been fetched so far.
 */
package com.brasanix.android.heartbeat;

import android.content.Context;
import android.os.Build;

import com.brasanix.android.api.AppStoreApi;
import com.brasanix.android.api.HttpClientUtil;
import com.brasanix.android.db.AppStoreDatabase;
import com.brasanix.android.service.AppStoreService;
import com.brasanix.android.parser.AppStoreParser;
import com.brasanix.android.parser.CommentParser;
import com.brasanix.android.ui.activity.appstore.model.AppInfo;
import com.brasanix.android.ui.activity.model.ForumInfo;
import com.brasanix.android.util.NetworkUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.SneakyThrows;

/**
 * An implementation of {@link AppStoreService} that talks to the remote
 * server and caches results in the local database.
 */
public final class AppRemoteSource implements AppStoreService
{
    /**
     * Passed to every HTTP post and API call in the retrying methods; the list and category
     * methods use their own Context parameter instead.
     */
    private Context context;

    public AppRemoteSource(Context context)
    {
        this.context = context;
    }

    @Override
    @SneakyThrows
    public final int rateApp(int uId, int appId, int score)
    {
        // One iteration per attempt; the loop only ends by returning a parsed reply, and an
        // interrupt during the sleep escapes as InterruptedException, which @SneakyThrows lets
        // through undeclared.
        while (true)
        {
            Map<String, String> maps = new HashMap<String, String>();
            maps.put("userId", uId + "");
            maps.put("targetId", appId + "");
            maps.put("score", score + "");
            // The same fixed sourceId is sent with every request in this class.
            maps.put("sourceId", "01000001");
            String json = HttpClientUtil.post("http://sns.vendor.example/sns/action/scoreApp.do", maps, this.context);
            // 断网处理
            if (!json.equals("connection_fail"))
            {
                // Returns whatever count the score parser extracts from the reply.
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
    public final AppInfo fetchAppDetail(int uid, int pid, String phoneType, String resolution,
            String baseUrl) throws InterruptedException
    {
        // Copied so that the model substitution below affects only the posted phoneType, and the
        // change persists across retries because phoneModel is reused.
        String phoneModel = phoneType;
        while (true)
        {
            String json = "";
            String url = "http://" + baseUrl + "/appstore/pddt";
            Map<String, String> maps = new HashMap<String, String>();
            // The model name "google_sdk" is replaced by a fixed device model before the request
            // is built.
            if (phoneModel.equals("google_sdk"))
            {
                phoneModel = "HTC Desire";
            }
            maps.put("pId", pid + "");
            maps.put("phoneType", phoneModel);
            maps.put("resolution", resolution);
            maps.put("platType", "1");
            // Build.VERSION.SDK is the platform API level as a string.
            maps.put("platVersion", Build.VERSION.SDK);
            maps.put("sourceId", "01000001");
            json = HttpClientUtil.post(url, maps, this.context);
            // 断网处理
            if (!json.equals("connection_fail"))
            {
                // The detail reply is parsed together with a second request from
                // AppStoreApi.getProductDetail, which receives the original phoneType rather than
                // the substituted model.
                AppInfo appInfo = AppStoreParser.parseProductDetail(
                        (json == null ? "{}" : json),
                        AppStoreApi.getProductDetail(uid, pid, phoneType, resolution, this.context),
                        pid);
                return appInfo;
            }
            else
            {
                Thread.sleep(15000L);
            }
        }
    }

    @Override
    @SneakyThrows
    public final String shareApp(int uid, int id)
    {
        while (true)
        {
            Map<String, String> maps = new HashMap<String, String>();
            maps.put("userId", uid + "");
            maps.put("targetId", id + "");
            maps.put("sourceId", "01000001");
            String json = HttpClientUtil.post("http://sns.vendor.example/sns/action/shareApp.do", maps, this.context);
            // 断网处理
            if (!json.equals("connection_fail"))
            {
                // Returns the server's result message text for the share action.
                String name = CommentParser.getResultMessage((json == null ? "{}" : json));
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
    public final List<ForumInfo> getAppComments(int uId, int appId, int page, int pageSize)
    {
        while (true)
        {
            Map<String, String> maps = new HashMap<String, String>();
            maps.put("userId", uId + "");
            maps.put("targetId", appId + "");
            maps.put("page", page + "");
            maps.put("pageSize", pageSize + "");
            maps.put("sourceId", "01000001");
            String json = HttpClientUtil.post("http://sns.vendor.example/sns/action/queryAppComment.do", maps, this.context);
            // 断网处理
            if (!json.equals("connection_fail"))
            {
                // The page number is passed to the parser so items can carry it.
                List<ForumInfo> list = CommentParser.parseComments(
                        (json == null ? "{}" : json), page);
                if (list != null && list.size() > 0)
                {
                    // The first item's page value is treated as the total number of comments
                    // available.
                    int size = list.get(0).getPage();
                    // A marker is added when the total exceeds the items fetched so far and more
                    // than one page exists; e.g. page 2, pageSize 10, 10 parsed and total 35 gives
                    // 35 > 20 and 35 > 10, so a marker with mode 2 is appended, while total 20
                    // adds nothing.
                    if ((size > (list.size() + ((page - 1) * pageSize)))
                            && (size > pageSize))
                    {
                        // The marker is a blank entry flagged checked, with mode holding the page
                        // it follows.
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
    public final List<ForumInfo> commentOnApp(int uid, int id, String content)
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
            String json = HttpClientUtil.post("http://sns.vendor.example/sns/action/commentApp.do", maps, this.context);
            // 断网处理
            if (!json.equals("connection_fail"))
            {
                List<ForumInfo> list = CommentParser.parseComments((json == null ? "{}" : json), 1);
                if (list != null && list.size() > 0)
                {
                    int size = list.get(0).getPage();
                    // With page 1 and pageSize 1 the check reduces to size > list.size() and size
                    // > 1; e.g. a total of 5 with one parsed comment appends a marker with mode 1.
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
    public final List getAppCategories(Context context, int appType)
    {
        // Cache-first: the database is consulted before any network call.
        List list = AppStoreDatabase.getInstance(context).getAllCategories();
        if (list == null || list.isEmpty())
        {
            if (NetworkUtil.isNetworkAvailable(context))
            {
                // With an empty cache the categories are fetched synchronously, parsed and saved,
                // so the first call blocks on the network.
                String json = AppStoreApi.getCategories(appType, context);
                list = AppStoreParser.parseCategories(json);
                AppStoreDatabase.getInstance(context).saveCategories(list);
            }
            else
            {
                // Offline with an empty cache, the method returns an empty list rather than null.
                list = new ArrayList();
            }
        }
        else
        {
            // The cached list is returned at once, and an AppCategoryListLoader thread is started
            // with this source, the context and appType.
            new AppCategoryListLoader(this, context, appType).start();
        }
        return list;
    }

    @Override
    public final List<AppInfo> getCategoryApps(Context context, int cId, int page,
            int pageSize, String phoneType, String resolution, boolean isRefresh, String baseUrl)
    {
        // isRefresh selects a database read for this page.
        List<AppInfo> list = null;
        if (isRefresh)
        {
            list = AppStoreDatabase.getInstance(context).getCategoryApps(cId, page, pageSize);
        }
        // The server is used when the cache has nothing for this page, or whenever isRefresh is
        // false.
        if (list == null || list.isEmpty() || !isRefresh)
        {
            String json = AppStoreApi.getAppList(cId, page, pageSize, null, phoneType,
                    resolution, baseUrl, context);
            list = AppStoreParser.parseProducts(json, cId, page);
            // The copy is taken before any marker is appended, so the saver thread never stores
            // the placeholder and is not affected by later changes to list.
            List<AppInfo> copyList = new ArrayList<AppInfo>();
            copyList.addAll(list);
            new AppCategoryListSaver(this, context, copyList, cId).start();
            // the list came from the server, not from the cache
            isRefresh = false;
        }
        if (list != null && list.size() > 0)
        {
            // Same rule as the comment lists: e.g. page 1, pageSize 20, 20 apps and a total of 50
            // gives 50 > 20 and 50 > 20, so a marker is added.
            int size = list.get(0).getPage();
            if ((size > (list.size() + ((page - 1) * pageSize)))
                    && (size > pageSize))
            {
                AppInfo temp = new AppInfo();
                temp.setChecked(true);
                temp.setMode(page);
                // Selected is true only when the page came from the database, because isRefresh is
                // reset after a server fetch.
                temp.setSelected(isRefresh);
                list.add(temp);
            }
            else
            {
                // For a cached page past the first with no more items, an item built from the
                // category's last update time is appended, with page set to the total and mode to
                // the page number.
                if (isRefresh && page > 1)
                {
                    AppInfo temp = AppStoreDatabase.createAppItem(
                            AppStoreDatabase.getInstance(context).getLastUpdateTime(cId));
                    temp.setPage(size);
                    temp.setMode(page);
                    list.add(temp);
                }
            }
        }
        return list;
    }

    @Override
    @SneakyThrows
    public final String addAppToFavorites(int uId, int appId)
    {
        while (true)
        {
            Map<String, String> maps = new HashMap<String, String>();
            maps.put("userId", uId + "");
            maps.put("targetId", appId + "");
            maps.put("sourceId", "01000001");
            String json = HttpClientUtil.post("http://sns.vendor.example/sns/action/markApp.do", maps, this.context);
            // 断网处理
            if (!json.equals("connection_fail"))
            {
                String name = CommentParser.getResultMessage((json == null ? "{}" : json));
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
    public final List<AppInfo> getMyApps(int uid, int type, int page, int pageSize)
    {
        while (true)
        {
            Map<String, String> maps = new HashMap<String, String>();
            maps.put("userId", uid + "");
            maps.put("type", type + "");
            maps.put("page", page + "");
            maps.put("pageSize", pageSize + "");
            maps.put("sourceId", "01000001");
            // Unlike the list methods, this endpoint is fixed and does not use a baseUrl.
            String url = "http://sns.vendor.example/sns/action/queryMyApp.do";
            String json = HttpClientUtil.post(url, maps, this.context);
            // 断网处理
            if (!json.equals("connection_fail"))
            {
                // The parser receives type and page along with the reply.
                List<AppInfo> list = AppStoreParser.parseDownloadProducts(
                        (json == null ? "{}" : json), type, page);
                if (list != null && list.size() > 0)
                {
                    int size = list.get(0).getPage();
                    if ((size > (list.size() + ((page - 1) * pageSize)))
                            && (size > pageSize))
                    {
                        AppInfo item = new AppInfo();
                        item.setChecked(true);
                        item.setMode(page);
                        list.add(item);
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
    public final List<AppInfo> getHotApps(Context context, int cId, int page, int pageSize,
            String phoneType, String resolution, boolean isRefresh, String baseUrl)
    {
        List<AppInfo> list = null;
        if (isRefresh)
        {
            // Reads the cached page from the hot-list table.
            list = AppStoreDatabase.getInstance(context).getHotestApps(cId, page, pageSize);
        }
        if (list == null || list.isEmpty() || !isRefresh)
        {
            // "hotest" selects the hot ordering, whereas getCategoryApps passes null here.
            String json = AppStoreApi.getAppList(cId, page, pageSize, "hotest",
                    phoneType, resolution, baseUrl, context);
            list = AppStoreParser.parseProducts(json, cId, page);
            List<AppInfo> copyList = new ArrayList<AppInfo>();
            copyList.addAll(list);
            // The hot-list saver receives a copy for the same reason as in getCategoryApps.
            new HotestAppListSaver(this, context, copyList, cId).start();
            isRefresh = false;
        }
        if (list != null && list.size() > 0)
        {
            int size = list.get(0).getPage();
            if ((size > (list.size() + ((page - 1) * pageSize)))
                    && (size > pageSize))
            {
                AppInfo temp = new AppInfo();
                temp.setChecked(true);
                temp.setMode(page);
                temp.setSelected(isRefresh);
                list.add(temp);
            }
            else
            {
                if (isRefresh && page > 1)
                {
                    // The last-update lookup uses the key from resolveCode(cId, true, false)
                    // instead of cId.
                    AppInfo temp = AppStoreDatabase.createAppItem(AppStoreDatabase.getInstance(context)
                            .getLastUpdateTime(AppStoreDatabase.resolveCode(cId, true, false)));
                    temp.setPage(size);
                    temp.setMode(page);
                    list.add(temp);
                }
            }
        }
        return list;
    }

    /**
     * 获取最新应用排行
     */
    @Override
    public final List<AppInfo> getLatestApps(Context context, int cId, int page, int pageSize,
            String phoneType, String resolution, boolean isRefresh, String baseUrl)
    {
        List<AppInfo> list = null;
        if (isRefresh)
        {
            list = AppStoreDatabase.getInstance(context).getLatestApps(cId, page, pageSize);
        }
        if (list == null || list.isEmpty() || !isRefresh)
        {
            // "newest" selects the latest ordering on the same API call.
            String json = AppStoreApi.getAppList(cId, page, pageSize, "newest",
                    phoneType, resolution, baseUrl, context);
            list = AppStoreParser.parseProducts(json, cId, page);
            List<AppInfo> copyList = new ArrayList<AppInfo>();
            copyList.addAll(list);
            new LatestAppListSaver(this, context, copyList, cId).start();
            isRefresh = false;
        }
        if (list != null && list.size() > 0)
        {
            int size = list.get(0).getPage();
            if ((size > (list.size() + ((page - 1) * pageSize)))
                    && (size > pageSize))
            {
                AppInfo temp = new AppInfo();
                temp.setChecked(true);
                temp.setMode(page);
                temp.setSelected(isRefresh);
                list.add(temp);
            }
            else
            {
                if ((isRefresh) && (page > 1))
                {
                    // The last-update key here comes from resolveCode(cId, false, true), with the
                    // opposite flags to the hot list.
                    AppInfo temp = AppStoreDatabase.createAppItem(AppStoreDatabase.getInstance(context)
                            .getLastUpdateTime(AppStoreDatabase.resolveCode(cId, false, true)));
                    temp.setPage(size);
                    temp.setMode(page);
                    list.add(temp);
                }
            }
        }
        return list;
    }
}
