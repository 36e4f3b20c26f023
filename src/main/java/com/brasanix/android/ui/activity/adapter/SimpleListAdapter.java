/*
 * Passes every argument unchanged to SimpleAdapter, which binds each map's "from" keys to the "to"
 * view ids in the resource layout.
 */
package com.brasanix.android.ui.activity.adapter;

import android.content.Context;
import android.widget.SimpleAdapter;

import java.util.List;

/**
 * @description: 简单列表适配器
 */
public class SimpleListAdapter extends SimpleAdapter {

	public SimpleListAdapter(Context context,
			List data, int resource, String[] from,
			int[] to) {
		super(context, data, resource, from, to);
	}

}
