/*
 * Replaces the category grid's adapter with one built from a list of AppItem objects. It hides the
 * loading indicator and turns each item into a map keyed by the two column names. The maps, the
 * matching view ids, the raw list and the activity's handler then go to a new CategoryAdapter.
 */
package com.brasanix.android.ui.activity.appstore;

import com.brasanix.android.R;
import com.brasanix.android.ui.activity.appstore.category.CategoryAdapter;
import com.brasanix.android.ui.activity.appstore.model.AppItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

final class CategoryListUpdater
  implements Runnable
{
  CategoryListUpdater(AppStoreCategoryActivity activity, List list)
  {
    this.activity = activity;
    this.categories = list;
  }

  public final void run()
  {
    this.activity.hideLoading();
    ArrayList categoryMaps = new ArrayList();
    Iterator iter = this.categories.iterator();
    while (true)
    {
      // Once the iterator is exhausted, the adapter is built and set. An empty list still installs
      // an adapter, one with no rows.
      if (!iter.hasNext())
      {    	
    	CategoryAdapter categoryAdapter = new CategoryAdapter(this.activity, categoryMaps, new String[] { "CATEGORY_ITEM_IMAGE", "CATEGORY_ITEM_TEXT" }, new int[] { R.id.categoryItemImage, R.id.categoryItemName }, this.categories, this.activity, this.activity.handler);
        this.activity.gridView.setAdapter(categoryAdapter);
        break;
      }

      AppItem category = (AppItem)iter.next();
      HashMap map = new HashMap();
      map.put("CATEGORY_ITEM_IMAGE", category.getLabel());
      map.put("CATEGORY_ITEM_TEXT", category.getPackageName());
      categoryMaps.add(map);
    }
  }

  private AppStoreCategoryActivity activity;
  private final List categories;
}
