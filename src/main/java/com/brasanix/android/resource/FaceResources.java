package com.brasanix.android.resource;

import com.brasanix.android.R;

import java.util.HashMap;

/**
 * The avatar faces bundled with the app, keyed by the file name they are uploaded under (without
 * ".jpg"). The large set is offered for gender 1, the small set for the others.
 */
public final class FaceResources {

	private static FaceResources instance;

	private static final HashMap<String, Integer> largeFaces = new HashMap<String, Integer>();
	private static final HashMap<String, Integer> smallFaces = new HashMap<String, Integer>();
	private static final HashMap<String, Integer> allFaces = new HashMap<String, Integer>();

	private FaceResources() {
		largeFaces.put("face_l1", R.drawable.face_l1);
		largeFaces.put("face_l2", R.drawable.face_l2);
		largeFaces.put("face_l3", R.drawable.face_l3);
		largeFaces.put("face_l4", R.drawable.face_l4);
		smallFaces.put("face_s1", R.drawable.face_s1);
		smallFaces.put("face_s2", R.drawable.face_s2);
		smallFaces.put("face_s3", R.drawable.face_s3);
		smallFaces.put("face_s4", R.drawable.face_s4);
		allFaces.putAll(largeFaces);
		allFaces.putAll(smallFaces);
	}

	/**
	 * Fills the tables on the first call; the static getters read them after that.
	 */
	public static synchronized FaceResources getInstance() {
		if (instance == null) {
			instance = new FaceResources();
		}
		return instance;
	}

	public static HashMap<String, Integer> getAllFaces() {
		return allFaces;
	}

	public HashMap<String, Integer> getLargeFaces() {
		return largeFaces;
	}

	public HashMap<String, Integer> getSmallFaces() {
		return smallFaces;
	}
}
