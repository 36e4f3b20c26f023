/*
 * Fills the app detail screen from activity.appInfo, which must already be set and non-null. It
 * hides the loading indicator, shows the detail views and wires each button to its listener. It
 * then treats appInfo.getRating as a category type to pick the user-count label, the main menu and
 * the title. Next it sets the icon, star rating and text fields. Finally it hands the comments to
 * the activity, appending a paging entry when the first comment reports page 2 or higher.
 */
package com.brasanix.android.ui.activity.appstore;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.brasanix.android.R;
import com.brasanix.android.resource.IconResources;
import com.brasanix.android.ui.activity.model.ForumInfo;
import com.brasanix.android.ui.image.ImageCache;
import com.brasanix.android.ui.image.StarRatingViews;

import java.util.HashMap;
import java.util.List;

final class DetailLoadRunnable
  implements Runnable
{
  DetailLoadRunnable(AppStoreAppDetailActivity appStoreAppDetail)
  {
    this.activity = appStoreAppDetail;
  }

  public final void run()
  {
    this.activity.hideLoading();
    AppStoreAppDetailActivity.showDetailViews(this.activity);
    this.activity.goodContainer.setOnClickListener(new NextPageClickListener(this));
    this.activity.badContainer.setOnClickListener(new PreviousPageClickListener(this));
    this.activity.favoriteButton.setOnClickListener(new RefreshClickListener(this));
    this.activity.recommendButton.setOnClickListener(new ReloadClickListener(this));
    this.activity.addCommentButton.setOnClickListener(new DetailClickListener(this));
    // A rating equal to none of the three type constants leaves the button's text unchanged.
    if (this.activity.appInfo.getRating() == AppStoreCategoryActivity.TYPE_GAME.intValue())
    {
      this.activity.usersDownloadedButton.setText(R.string.user_playing);
    }
    else if (this.activity.appInfo.getRating() == AppStoreCategoryActivity.TYPE_NOVEL.intValue())
    {
      this.activity.usersDownloadedButton.setText(R.string.user_reading);
    }
    else if (this.activity.appInfo.getRating() == AppStoreCategoryActivity.TYPE_SOFTWARE.intValue())
    {
      this.activity.usersDownloadedButton.setText(R.string.user_using);
    }

    this.activity.usersDownloadedButton.setOnClickListener(new InviteFriendsClickListener(this));
    this.activity.smsShareButton.setOnClickListener(new ShareClickListener(this));
    // categoryId takes the same rating value that chose the label above and the menus below.
    this.activity.categoryId = this.activity.appInfo.getRating();
    List menuList = AppStoreAppDetailActivity.getCategoryMenus(this.activity.appInfo.getRating());
    this.activity.bindMainMenu(this.activity, menuList, false, AppStoreAppDetailActivity.INDEX_MIDDLE.intValue());
    if (this.activity.appInfo.getRating() == AppStoreCategoryActivity.TYPE_GAME.intValue())
    {
      this.activity.setTitle(R.string.brasanix_app_detail_game);
    }
    else if (this.activity.appInfo.getRating() == AppStoreCategoryActivity.TYPE_NOVEL.intValue())
    {
      this.activity.setTitle(R.string.brasanix_app_detail_novel);
    }
    else if (this.activity.appInfo.getRating() == AppStoreCategoryActivity.TYPE_SOFTWARE.intValue())
    {
      this.activity.setTitle(R.string.brasanix_app_detail_software);
    }

    IconResources.getInstance();
    HashMap icons = IconResources.getIcons();
    // The icon key is the part of the URL after its last slash; for example, .../icons/game.png
    // gives game.png. With no slash, lastIndexOf gives -1 and the whole URL becomes the key. A
    // null or empty URL leaves the key empty.
    String iconUrl = "";
    if ((this.activity.appInfo.getUrl() != null) && (!"".equals(this.activity.appInfo.getUrl())))
      iconUrl = this.activity.appInfo.getUrl().substring(this.activity.appInfo.getUrl().lastIndexOf("/") + 1);

    if (icons.containsKey(iconUrl))
    {
      // get icons from static resource
      this.activity.appImage.setBackgroundResource(((Integer)icons.get(iconUrl)).intValue());
    }
    else
    {
      // Otherwise the bitmap is loaded through ImageCache with the URL and the size string. A null
      // bitmap leaves the image's background unchanged.
      Bitmap icon = ImageCache.getInstance(this.activity).loadBitmap(this.activity.appInfo.getUrl(), "320x480");
      if (icon != null)
      {
        this.activity.appImage.setBackgroundDrawable(new BitmapDrawable(icon));
      }
    }
    StarRatingViews.setStarStyleTwo(this.activity.appInfo.getPlatform(), this.activity.starImage1, this.activity.starImage2, this.activity.starImage3, this.activity.starImage4, this.activity.starImage5);
    this.activity.nameText.setText(this.activity.appInfo.getTitle());

    // Each text view shows the appInfo getter on its line; for example, downloadTimesText shows
    // getPermissions. Keep these pairings in step when changing either side.
    this.activity.downloadTimesText.setText(this.activity.appInfo.getPermissions());
    this.activity.languageText.setText(this.activity.appInfo.getReleaseDate());
    this.activity.versionText.setText(this.activity.appInfo.getThumbnail());
    this.activity.sizeText.setText(this.activity.appInfo.getCategory());
    this.activity.developerText.setText(this.activity.appInfo.getDescription());
    this.activity.categoryText.setText(this.activity.appInfo.getIcon());
    this.activity.publishTimeText.setText(this.activity.appInfo.getLanguage());
    this.activity.feeText.setText(this.activity.appInfo.getDeveloper());
    this.activity.descText.setText(this.activity.appInfo.getUpdateNote());
    this.activity.downloadButton.setOnClickListener(new DownloadClickListener(this));
    // With no comments the method returns here, so updateComments is never called.
    if ((this.activity.appInfo.getComments() == null) || (this.activity.appInfo.getComments().isEmpty()))
      return;

    // When the first comment reports page 2 or more, a ForumInfo marked checked, with mode 0 and
    // that page, is appended after the comments. For example, page 3 adds one trailing entry with
    // page 3.
    if (((ForumInfo)this.activity.appInfo.getComments().get(0)).getPage() >= 2)
    {
      ForumInfo listState = new ForumInfo();
      listState.setChecked(true);
      listState.setMode(0);
      listState.setPage(((ForumInfo)this.activity.appInfo.getComments().get(0)).getPage());
      this.activity.appInfo.getComments().add(listState);
    }

    this.activity.updateComments(true);
  }

  final AppStoreAppDetailActivity activity;
}
