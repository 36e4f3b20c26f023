/*
 * Caches a category cell's icon and label views; CategoryAdapter fills both right after inflation
 * and stores the holder as the view's tag for reuse.
 */
package com.brasanix.android.ui.activity.appstore.category.holder;

import android.widget.ImageView;
import android.widget.TextView;

public final class CategoryHolder {
	private ImageView imageView;
	private TextView nameView;

	public final ImageView getImageView() {
		return this.imageView;
	}

	public final void setImageView(ImageView imageView) {
		this.imageView = imageView;
	}

	public final void setNameView(TextView nameView) {
		this.nameView = nameView;
	}

	public final TextView getNameView() {
		return this.nameView;
	}
}
