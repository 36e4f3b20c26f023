/*
 * Fills PhotoSelectDialog's grid with faces. Mode 1 takes the large faces and any other value the
 * small ones, and each name-to-resource entry becomes its own one-entry map for PhotoGridAdapter.
 */
package com.brasanix.android.ui.widget;

import com.brasanix.android.resource.FaceResources;
import com.brasanix.android.ui.widget.actions.PhotoGridAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class LoadPhotosTask implements Runnable {

	private PhotoSelectDialog owner;
	private final int mode;
	
	LoadPhotosTask(PhotoSelectDialog dialog, int gender) {
		owner = dialog;
		mode = gender;
	}
	
	@Override
	public void run() {
		List<Map<String, Integer>> list = new ArrayList<Map<String, Integer>>();
		HashMap<String, Integer> data = mode == 1 ? FaceResources.getInstance().getLargeFaces() :
			FaceResources.getInstance().getSmallFaces();
		// Grid order follows the HashMap's iteration order, which is unspecified.
		for (Map.Entry<String, Integer> entry : data.entrySet()) {
			HashMap<String, Integer> map = new HashMap<String, Integer>();
			map.put(entry.getKey(), entry.getValue());
			list.add(map);
		}
		// A new adapter replaces the old one on every tab switch, so the grid starts over instead
		// of being updated in place.
		PhotoGridAdapter adapter = new PhotoGridAdapter(
				owner.context, list, new String[]{}, new int[]{},
				owner.callback, owner);
		owner.photoGrid.setAdapter(adapter);
	}

}
