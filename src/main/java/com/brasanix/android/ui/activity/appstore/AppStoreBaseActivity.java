/*
 * Base for the app-store screens. It builds a three-family menu (game, software, novel) in which
 * each family has hot, category and latest children, and binds it to the main and sub tab bars.
 * getCategoryMenus rotates the families so the requested one sits in the middle slot. bindMainMenu
 * wires the three main tabs from that list and, when asked, bindSubMenu wires the chosen family's
 * children into a wrapping focus ring. Subclasses supply getDomainUrl and the UI handler through
 * which the loading and no-data runnables are posted.
 */
package com.brasanix.android.ui.activity.appstore;

import android.app.Activity;
import android.os.Handler;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brasanix.android.R;
import com.brasanix.android.ui.activity.BaseActivity;
import com.brasanix.android.ui.activity.appstore.model.AppListPage;
import com.brasanix.android.ui.widget.menu.MainMenuController;

import java.util.ArrayList;
import java.util.List;

public abstract class AppStoreBaseActivity extends BaseActivity {
	/**
	 * Slot positions 0, 1 and 2 in every three-entry menu list.
	 */
	public static final Integer INDEX_LEFT = Integer.valueOf(0);
	public static final Integer INDEX_MIDDLE = Integer.valueOf(1);
	public static final Integer INDEX_RIGHT = Integer.valueOf(2);
	/**
	 * Category ids stored in each menu node's page-index field and used as the tab tags.
	 */
	public static final Integer TYPE_HOME = Integer.valueOf(1);
	public static final Integer TYPE_GAME = Integer.valueOf(2);
	public static final Integer TYPE_SOFTWARE = Integer.valueOf(3);
	public static final Integer TYPE_NOVEL = Integer.valueOf(4);
	protected List gameMenus;
	protected List softwareMenus;
	protected List novelMenus;
	protected TextView mainLeftButton;
	protected TextView mainMiddleButton;
	protected TextView mainRightButton;
	protected Button mainCursorButton;
	private TextView subLeftButton;
	private TextView subMiddleButton;
	private TextView subRightButton;
	protected Button subCursorButton;
	protected GridView gridView;
	protected ListView listView;
	protected Handler handler = new Handler();
	public ProgressBar loadingBar;
	public TextView waitText;
	/**
	 * Sub-category ids 5 to 13; getCategoryMenus maps each group of three to the same family as
	 * the matching TYPE_ constant.
	 */
	private static Integer GAME_ID_1 = Integer.valueOf(5);
	private static Integer GAME_ID_2 = Integer.valueOf(6);
	private static Integer GAME_ID_3 = Integer.valueOf(7);
	private static Integer SOFTWARE_ID_1 = Integer.valueOf(8);
	private static Integer SOFTWARE_ID_2 = Integer.valueOf(9);
	private static Integer SOFTWARE_ID_3 = Integer.valueOf(10);
	private static Integer NOVEL_ID_1 = Integer.valueOf(11);
	private static Integer NOVEL_ID_2 = Integer.valueOf(12);
	private static Integer NOVEL_ID_3 = Integer.valueOf(13);

	/**
	 * AppListPage serves as a menu node here. pageIndex holds the category id, pageCount the
	 * string resource used as the label, nextPageUrl the URL and items the children (null for
	 * leaves). The bind methods read these back through getPageIndex and getPageCount.
	 */
	private static AppListPage createMenuItem(int categoryId, int res, String url,
			List items) {
		AppListPage item = new AppListPage();
		item.setPageIndex(categoryId);
		item.setPageCount(res);
		item.markLoaded();
		item.setNextPageUrl(url);
		item.setItems(items);
		return item;
	}

	protected static List getCategoryMenus(int categoryId) {
		// Each branch lists the same three families, rotated so the chosen one lands at
		// INDEX_MIDDLE. Example: 9 (SOFTWARE_ID_2) gives novel, software, game. Any id not listed,
		// including TYPE_HOME (1), gets the game order.
		List menuItems = new ArrayList();
		if (categoryId == TYPE_GAME.intValue()
				|| categoryId == GAME_ID_2.intValue()
				|| categoryId == GAME_ID_1.intValue()
				|| categoryId == GAME_ID_3.intValue()) {
			menuItems.add(buildSoftwareMenu());
			menuItems.add(buildGameMenu());
			menuItems.add(buildNovelMenu());
		} else if (categoryId == TYPE_SOFTWARE.intValue()
				|| categoryId == SOFTWARE_ID_2.intValue()
				|| categoryId == SOFTWARE_ID_1.intValue()
				|| categoryId == SOFTWARE_ID_3.intValue()) {
			menuItems.add(buildNovelMenu());
			menuItems.add(buildSoftwareMenu());
			menuItems.add(buildGameMenu());
		} else if (categoryId == TYPE_NOVEL.intValue()
				|| categoryId == NOVEL_ID_2.intValue()
				|| categoryId == NOVEL_ID_1.intValue()
				|| categoryId == NOVEL_ID_3.intValue()) {
			menuItems.add(buildGameMenu());
			menuItems.add(buildNovelMenu());
			menuItems.add(buildSoftwareMenu());
		} else {
			menuItems.add(buildSoftwareMenu());
			menuItems.add(buildGameMenu());
			menuItems.add(buildNovelMenu());
		}
		return menuItems;
	}

	private static AppListPage buildGameMenu() {
		AppListPage hotMenu = createMenuItem(TYPE_GAME
				.intValue(), R.string.hot_items, "", null);
		AppListPage categoryMenu = createMenuItem(TYPE_GAME
				.intValue(), R.string.game_category, "", null);
		AppListPage LatestMenu = createMenuItem(TYPE_GAME
				.intValue(), R.string.latest_items, "", null);
		// New node objects are built on every call, so separate menu lists never share nodes.
		List gameMenus = new ArrayList();
		gameMenus.add(hotMenu);
		gameMenus.add(categoryMenu);
		gameMenus.add(LatestMenu);
		return createMenuItem(TYPE_GAME.intValue(),
				R.string.main_menu_game, "", gameMenus);
	}

	private static AppListPage buildSoftwareMenu() {
		AppListPage hotMenu = createMenuItem(TYPE_SOFTWARE
				.intValue(), R.string.hot_items, "", null);
		AppListPage categoryMenu = createMenuItem(TYPE_SOFTWARE
				.intValue(), R.string.software_category, "", null);
		AppListPage LatestMenu = createMenuItem(TYPE_SOFTWARE
				.intValue(), R.string.latest_items, "", null);
		List softwareMenus = new ArrayList();
		softwareMenus.add(hotMenu);
		softwareMenus.add(categoryMenu);
		softwareMenus.add(LatestMenu);
		return createMenuItem(TYPE_SOFTWARE.intValue(),
				R.string.main_menu_software, "", softwareMenus);
	}

	private static AppListPage buildNovelMenu() {
		AppListPage hotMenu = createMenuItem(TYPE_NOVEL
				.intValue(), R.string.hot_items, "", null);
		AppListPage categoryMenu = createMenuItem(TYPE_NOVEL
				.intValue(), R.string.novel_category, "", null);
		AppListPage LatestMenu = createMenuItem(TYPE_NOVEL
				.intValue(), R.string.latest_items, "", null);
		List novelMenus = new ArrayList();
		novelMenus.add(hotMenu);
		novelMenus.add(categoryMenu);
		novelMenus.add(LatestMenu);
		return createMenuItem(TYPE_NOVEL.intValue(),
				R.string.main_menu_novel, "", novelMenus);
	}

	@Override
	protected final MainMenuController createSlidePanel() {
		// The panel is stored in the inherited slidePanel field and added to mainFrame, so
		// mainFrame must already exist.
		MainMenuController menuController = new MainMenuController();
		slidePanel = menuController.createMenu(this,
				AppStoreCategoryActivity.class, mainFrame);
		mainFrame.addView(slidePanel);
		return menuController;
	}

	/**
	 * menuList needs at least three entries. When faultTag is true, categoryId is used as the
	 * sub-menu slot index (0 to 2), not as a category id.
	 */
	protected final void bindMainMenu(Activity activity, List menuList,
			boolean faultTag, int categoryId) {
		mainLeftButton = (TextView) findViewById(R.id.mainBarLeftButton);
		mainMiddleButton = (TextView) findViewById(R.id.mainbarMiddleButton);
		mainRightButton = (TextView) findViewById(R.id.mainBarRightButton);
		mainCursorButton = (Button) findViewById(R.id.mainbarCursorButton);
		AppListPage leftMenu = (AppListPage) menuList
				.get(INDEX_LEFT.intValue());
		AppListPage middleMenu = (AppListPage) menuList
				.get(INDEX_MIDDLE.intValue());
		AppListPage rightMenu = (AppListPage) menuList
				.get(INDEX_RIGHT.intValue());
		// Each tab's tag is its category id and its text is the string resource held in pageCount.
		mainLeftButton.setTag(Integer.valueOf(leftMenu.getPageIndex()));
		mainLeftButton.setText(leftMenu.getPageCount());
		mainLeftButton.setOnClickListener(new CategoryTabClickListener(this,
				activity, leftMenu.getPageIndex()));
		mainLeftButton
				.setOnFocusChangeListener(new TabFocusColorListener(this));
		mainLeftButton.setOnTouchListener(new MenuExpandTouchListener(this));
		// The middle button gets only a tag and label; the middle family's click listener goes on
		// mainCursorButton.
		mainMiddleButton.setTag(Integer.valueOf(middleMenu.getPageIndex()));
		mainMiddleButton.setText(middleMenu.getPageCount());
		mainCursorButton.setTag(Integer.valueOf(middleMenu.getPageIndex()));
		mainCursorButton.setOnClickListener(new CategoryTabClickListener(this,
				activity, middleMenu.getPageIndex()));
		mainCursorButton.setOnTouchListener(new MenubarTouchBackgroundListener(
				this));
		mainCursorButton
				.setOnFocusChangeListener(new MenubarFocusBackgroundListener(
						this));
		mainRightButton.setTag(Integer.valueOf(rightMenu.getPageIndex()));
		mainRightButton.setText(rightMenu.getPageCount());
		mainRightButton.setOnClickListener(new CategoryTabClickListener(this,
				activity, rightMenu.getPageIndex()));
		mainRightButton
				.setOnFocusChangeListener(new TabFocusColorListener(this));
		// Touching the left tab goes to the expand listener and touching the right tab to the
		// collapse listener.
		mainRightButton.setOnTouchListener(new MenuCollapseTouchListener(this));
		if (faultTag)
			bindSubMenu(middleMenu, categoryId);
	}

	/**
	 * subMenu.getItems() must hold three children. index (0 to 2) picks which child the cursor
	 * button shows; any other value makes the get below throw.
	 */
	protected final void bindSubMenu(AppListPage subMenu, int index) {
		subLeftButton = (TextView) findViewById(R.id.subMenuLeftButton);
		subMiddleButton = (TextView) findViewById(R.id.subMenuMiddleButton);
		subRightButton = (TextView) findViewById(R.id.subMenuRightButton);
		subCursorButton = (Button) findViewById(R.id.subMenuCursorButton);
		AppListPage subLeftMenu = (AppListPage) subMenu.getItems().get(
				INDEX_LEFT.intValue());
		AppListPage subMiddleMenu = (AppListPage) subMenu.getItems().get(
				INDEX_MIDDLE.intValue());
		AppListPage subRightMenu = (AppListPage) subMenu.getItems().get(
				INDEX_RIGHT.intValue());
		// The cursor button shows the selected child, while the side buttons still show all three
		// labels, including the selected one.
		AppListPage subCursorMenu = (AppListPage) subMenu.getItems().get(index);
		subCursorButton.setText(subCursorMenu.getPageCount());
		subCursorButton
				.setOnFocusChangeListener(new SubmenuFocusBackgroundListener(
						this));
		subCursorButton.setOnTouchListener(new TabTouchBackgroundListener(
				this));
		subLeftButton.setText(subLeftMenu.getPageCount());
		subLeftButton.setTag(Integer.valueOf(subLeftMenu.getPageIndex()));
		subLeftButton
				.setOnClickListener(new CursorMoveLeftClickListener(this, index));
		subLeftButton
				.setOnFocusChangeListener(new TabFocusColorListener(this));
		subLeftButton.setOnTouchListener(new BaseTextTouchListener(this));
		subMiddleButton.setText(subMiddleMenu.getPageCount());
		subMiddleButton.setTag(Integer.valueOf(subMiddleMenu.getPageIndex()));
		subMiddleButton.setOnClickListener(new TabClickListener(this, index,
				subMiddleMenu));
		subMiddleButton.setOnFocusChangeListener(new TabFocusColorListener(
				this));
		subMiddleButton.setOnTouchListener(new BaseTextTouchListener(this));
		subRightButton.setText(subRightMenu.getPageCount());
		subRightButton.setTag(Integer.valueOf(subRightMenu.getPageIndex()));
		subRightButton.setOnClickListener(new CursorMoveRightClickListener(this,
				index));
		subRightButton.setOnFocusChangeListener(new TabFocusColorListener(this));
		subRightButton.setOnTouchListener(new BaseTextTouchListener(this));

		// In the focus ring the cursor button takes the place of the slot at index, and the ring
		// wraps both ways. Example, index 0: moving right goes cursor, middle, right, cursor;
		// moving left from the cursor goes to the right button. The sub-left button gets no focus
		// links in that case.
		if (index == INDEX_LEFT.intValue()) {
			subCursorButton.setNextFocusLeftId(R.id.subMenuRightButton);
			subCursorButton.setNextFocusRightId(R.id.subMenuMiddleButton);
			subMiddleButton.setNextFocusLeftId(R.id.subMenuCursorButton);
			subMiddleButton.setNextFocusRightId(R.id.subMenuRightButton);
			subRightButton.setNextFocusLeftId(R.id.subMenuMiddleButton);
			subRightButton.setNextFocusRightId(R.id.subMenuCursorButton);
		} else if (index == INDEX_MIDDLE.intValue()) {
			subLeftButton.setNextFocusLeftId(R.id.subMenuRightButton);
			subLeftButton.setNextFocusRightId(R.id.subMenuCursorButton);
			subCursorButton.setNextFocusLeftId(R.id.subMenuLeftButton);
			subCursorButton.setNextFocusRightId(R.id.subMenuRightButton);
			subRightButton.setNextFocusLeftId(R.id.subMenuCursorButton);
			subRightButton.setNextFocusRightId(R.id.subMenuLeftButton);
		} else if (index == INDEX_RIGHT.intValue()) {
			subLeftButton.setNextFocusLeftId(R.id.subMenuCursorButton);
			subLeftButton.setNextFocusRightId(R.id.subMenuMiddleButton);
			subMiddleButton.setNextFocusLeftId(R.id.subMenuLeftButton);
			subMiddleButton.setNextFocusRightId(R.id.subMenuCursorButton);
			subCursorButton.setNextFocusLeftId(R.id.subMenuMiddleButton);
			subCursorButton.setNextFocusRightId(R.id.subMenuLeftButton);
		}
	}

	public abstract String getDomainUrl();

	/**
	 * Unknown types fall back to gameMenus; none of the three fields is assigned in this class.
	 */
	final List getMenuList(int type) {
		if (TYPE_GAME.intValue() == type) {
			return gameMenus;
		}
		if (TYPE_SOFTWARE.intValue() == type) {
			return softwareMenus;
		}
		if (TYPE_NOVEL.intValue() == type) {
			return novelMenus;
		}
		return gameMenus;
	}

	public final void hideLoading() {
		// Posting to getUiHandler() lets these helpers be called from threads other than the main
		// thread.
		getUiHandler().post(new HideLoadingRunnable(this));
	}
	
	public final void showLoading() {
		getUiHandler().post(new ShowLoadingRunnable(this));
	}
	
	public final void showNoDataDelayed(){
		// The no-data view is posted with a 100 ms delay.
		getUiHandler().postDelayed(new NoDataRunnable(this), 100L);
	}
}
