package com.brasanix.android.ui.activity.state;

import com.brasanix.android.ui.activity.model.TopicDetail;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The class for friend page settings.
 */
public final class FriendListCache {
	/**
	 * The first list.
	 */
	public static List primaryList = new ArrayList();

	public static List secondaryList = new ArrayList();

	/**
	 * The third list.
	 */
	public static List tertiaryList = new ArrayList();

	public static String firstKey = "";

	public static String secondKey = "";

	public static String thirdKey = "";

	/**
	 * Add list to primary list cache, skipping header and load-more items and
	 * items whose id is already cached.
	 * 
	 * @param paramList
	 *            the topicDetail list
	 */
	public static void addToPrimary(List paramList) {
		// Duplicates are found by a linear scan on topic id. Example: cached ids [3, 5] and input
		// ids [5, 7, 7] add only one 7, because the first 7 is already in the list when the second
		// is checked. A null paramList or a non-TopicDetail element throws.
		Iterator iterator1 = paramList.iterator();
		while (true) {
			if (!iterator1.hasNext()) {
				return;
			}
			TopicDetail info1 = (TopicDetail) iterator1.next();
			// Header and load-more items are dropped before the id check, so they are never cached
			// even if their id is new.
			if (info1.isLoaded() || info1.isChecked()) {
				continue;
			}
			int i = info1.getTopicId();
			// The item is added only after the whole cache has been scanned without a match.
			boolean exists = false;
			Iterator iterator2 = primaryList.iterator();
			while (true) {
				if (!iterator2.hasNext()) {
					if (!exists) {
						primaryList.add(info1);
					}
					break;
				}
				if (((TopicDetail) iterator2.next()).getTopicId() != i) {
					continue;
				}
				exists = true;
			}
		}
	}

	/**
	 * Add list to secondary list cache, skipping header and load-more items and
	 * items whose id is already cached.
	 * 
	 * @param paramList
	 *            the topicDetail list
	 */
	public static void addToSecondary(List paramList) {
		// Same rules as addToPrimary, applied to secondaryList.
		Iterator iterator1 = paramList.iterator();
		while (true) {
			if (!iterator1.hasNext()) {
				return;
			}
			TopicDetail info1 = (TopicDetail) iterator1.next();
			if (info1.isLoaded() || info1.isChecked()) {
				continue;
			}
			int i = info1.getTopicId();
			boolean exists = false;
			Iterator iterator2 = secondaryList.iterator();
			while (true) {
				if (!iterator2.hasNext()) {
					if (!exists) {
						secondaryList.add(info1);
					}
					break;
				}
				if (((TopicDetail) iterator2.next()).getTopicId() != i) {
					continue;
				}
				exists = true;
			}
		}
	}

	/**
	 * Add list to tertiary list cache, skipping header and load-more items and
	 * items whose id is already cached.
	 * 
	 * @param paramList
	 *            the topicDetail list
	 */
	public static void addToTertiary(List paramList) {
		// Same rules as addToPrimary, applied to tertiaryList.
		Iterator iterator1 = paramList.iterator();
		while (true) {
			if (!iterator1.hasNext()) {
				return;
			}
			TopicDetail info1 = (TopicDetail) iterator1.next();
			if (info1.isLoaded() || info1.isChecked()) {
				continue;
			}
			int i = info1.getTopicId();
			boolean exists = false;
			Iterator iterator2 = tertiaryList.iterator();
			while (true) {
				if (!iterator2.hasNext()) {
					if (!exists) {
						tertiaryList.add(info1);
					}
					break;
				}
				if (((TopicDetail) iterator2.next()).getTopicId() != i) {
					continue;
				}
				exists = true;
			}
		}
	}
}
