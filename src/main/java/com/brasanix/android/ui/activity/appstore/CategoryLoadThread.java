/*
 * Loads the app store's category menus on a background thread. One remote call fetches all items
 * of the home type, and these are split by type into the activity's game, novel and software menu
 * lists. For the requested category type, the file path of that type's first menu item becomes
 * activity.domainUrl, and the items of the requested type are then shown.
 */
package com.brasanix.android.ui.activity.appstore;

import com.brasanix.android.heartbeat.AppRemoteSource;
import com.brasanix.android.ui.activity.appstore.model.AppItem;

import java.util.List;

final class CategoryLoadThread extends Thread
{

    CategoryLoadThread(AppStoreCategoryActivity appstorecategoryactivity, 
            int i)
    {
        super();
        activity = appstorecategoryactivity;
        categoryType = i;
    }

    public final void run()
    {
        try
        {
            List items = new AppRemoteSource(activity).getAppCategories(activity, AppStoreCategoryActivity.TYPE_HOME.intValue());
            activity.gameMenus = AppStoreCategoryActivity.filterByType(items, AppStoreCategoryActivity.TYPE_GAME);
            activity.novelMenus = AppStoreCategoryActivity.filterByType(items, AppStoreCategoryActivity.TYPE_NOVEL);
            activity.softwareMenus = AppStoreCategoryActivity.filterByType(items, AppStoreCategoryActivity.TYPE_SOFTWARE);
            // A categoryType matching none of the three constants leaves domainUrl unchanged, but
            // its filtered list is still shown.
            if(categoryType == AppStoreCategoryActivity.TYPE_GAME.intValue())
            {
                activity.domainUrl = ((AppItem)activity.gameMenus.get(0)).getFilePath();
            } else
            if(categoryType == AppStoreCategoryActivity.TYPE_NOVEL.intValue())
            {
                activity.domainUrl = ((AppItem)activity.novelMenus.get(0)).getFilePath();
            } else
            if(categoryType == AppStoreCategoryActivity.TYPE_SOFTWARE.intValue())
            {
                activity.domainUrl = ((AppItem)activity.softwareMenus.get(0)).getFilePath();
            }
            activity.showList(AppStoreCategoryActivity.filterByType(items, categoryType));
        }
        catch(Exception exception)
        {
            // An empty menu list for the chosen type makes get(0) throw; the exception is printed
            // here and no list is shown.
            exception.printStackTrace();
        }
    }

    private AppStoreCategoryActivity activity;
    private final int categoryType;
}
