/*
 * Draws a rating from "0" to "10" on five star ImageViews, at two points per star, using the
 * star1_* drawables in setStarStyleOne and the star2_* drawables in setStarStyleTwo. Star k,
 * counted from 1, gets the _1 drawable when the rating is at least 2k, _2 when it is exactly 2k-1,
 * and _3 otherwise; for example, "7" gives _1, _1, _1, _2, _3. The rating is matched by exact
 * string equality against each value from "10" down to "1", so anything else falls through to all
 * _3.
 */
package com.brasanix.android.ui.image;

import android.widget.ImageView;

import com.brasanix.android.R;

public final class StarRatingViews {

    /**
     * All five views must be non-null. Every branch sets all five, so no view keeps an image from
     * an earlier rating.
     */
    public static void setStarStyleOne(final String mainRate, final ImageView mStar1, final ImageView mStar2, final ImageView mStar3,
        final ImageView mStar4, final ImageView mStar5) {
        // 10 is five whole pairs, so every star gets star1_1.
        if ("10".equals(mainRate)) {
            mStar1.setImageResource(R.drawable.star1_1);
            mStar2.setImageResource(R.drawable.star1_1);
            mStar3.setImageResource(R.drawable.star1_1);
            mStar4.setImageResource(R.drawable.star1_1);
            mStar5.setImageResource(R.drawable.star1_1);
        } else if ("9".equals(mainRate)) {
            mStar1.setImageResource(R.drawable.star1_1);
            mStar2.setImageResource(R.drawable.star1_1);
            mStar3.setImageResource(R.drawable.star1_1);
            mStar4.setImageResource(R.drawable.star1_1);
            mStar5.setImageResource(R.drawable.star1_2);
        } else if ("8".equals(mainRate)) {
            mStar1.setImageResource(R.drawable.star1_1);
            mStar2.setImageResource(R.drawable.star1_1);
            mStar3.setImageResource(R.drawable.star1_1);
            mStar4.setImageResource(R.drawable.star1_1);
            mStar5.setImageResource(R.drawable.star1_3);
        } else if ("7".equals(mainRate)) {
            mStar1.setImageResource(R.drawable.star1_1);
            mStar2.setImageResource(R.drawable.star1_1);
            mStar3.setImageResource(R.drawable.star1_1);
            mStar4.setImageResource(R.drawable.star1_2);
            mStar5.setImageResource(R.drawable.star1_3);
        } else if ("6".equals(mainRate)) {
            mStar1.setImageResource(R.drawable.star1_1);
            mStar2.setImageResource(R.drawable.star1_1);
            mStar3.setImageResource(R.drawable.star1_1);
            mStar4.setImageResource(R.drawable.star1_3);
            mStar5.setImageResource(R.drawable.star1_3);
        } else if ("5".equals(mainRate)) {
            mStar1.setImageResource(R.drawable.star1_1);
            mStar2.setImageResource(R.drawable.star1_1);
            mStar3.setImageResource(R.drawable.star1_2);
            mStar4.setImageResource(R.drawable.star1_3);
            mStar5.setImageResource(R.drawable.star1_3);
        } else if ("4".equals(mainRate)) {
            mStar1.setImageResource(R.drawable.star1_1);
            mStar2.setImageResource(R.drawable.star1_1);
            mStar3.setImageResource(R.drawable.star1_3);
            mStar4.setImageResource(R.drawable.star1_3);
            mStar5.setImageResource(R.drawable.star1_3);
        } else if ("3".equals(mainRate)) {
            mStar1.setImageResource(R.drawable.star1_1);
            mStar2.setImageResource(R.drawable.star1_2);
            mStar3.setImageResource(R.drawable.star1_3);
            mStar4.setImageResource(R.drawable.star1_3);
            mStar5.setImageResource(R.drawable.star1_3);
        } else if ("2".equals(mainRate)) {
            mStar1.setImageResource(R.drawable.star1_1);
            mStar2.setImageResource(R.drawable.star1_3);
            mStar3.setImageResource(R.drawable.star1_3);
            mStar4.setImageResource(R.drawable.star1_3);
            mStar5.setImageResource(R.drawable.star1_3);
        } else if ("1".equals(mainRate)) {
            mStar1.setImageResource(R.drawable.star1_2);
            mStar2.setImageResource(R.drawable.star1_3);
            mStar3.setImageResource(R.drawable.star1_3);
            mStar4.setImageResource(R.drawable.star1_3);
            mStar5.setImageResource(R.drawable.star1_3);
        } else {
            mStar1.setImageResource(R.drawable.star1_3);
            mStar2.setImageResource(R.drawable.star1_3);
            mStar3.setImageResource(R.drawable.star1_3);
            mStar4.setImageResource(R.drawable.star1_3);
            mStar5.setImageResource(R.drawable.star1_3);
        }
    }

    /**
     * Same rating ladder as setStarStyleOne, branch for branch, with star2_* in place of star1_*;
     * both views and rules match that method.
     */
    public static void setStarStyleTwo(final String mainRate, final ImageView mStar1, final ImageView mStar2, final ImageView mStar3,
            final ImageView mStar4, final ImageView mStar5) {
        // 10: five pairs, so all five stars get star2_1.
        if ("10".equals(mainRate)) {
            mStar1.setImageResource(R.drawable.star2_1);
            mStar2.setImageResource(R.drawable.star2_1);
            mStar3.setImageResource(R.drawable.star2_1);
            mStar4.setImageResource(R.drawable.star2_1);
            mStar5.setImageResource(R.drawable.star2_1);
        } else if ("9".equals(mainRate)) {
            mStar1.setImageResource(R.drawable.star2_1);
            mStar2.setImageResource(R.drawable.star2_1);
            mStar3.setImageResource(R.drawable.star2_1);
            mStar4.setImageResource(R.drawable.star2_1);
            mStar5.setImageResource(R.drawable.star2_2);
        } else if ("8".equals(mainRate)) {
            mStar1.setImageResource(R.drawable.star2_1);
            mStar2.setImageResource(R.drawable.star2_1);
            mStar3.setImageResource(R.drawable.star2_1);
            mStar4.setImageResource(R.drawable.star2_1);
            mStar5.setImageResource(R.drawable.star2_3);
        } else if ("7".equals(mainRate)) {
            mStar1.setImageResource(R.drawable.star2_1);
            mStar2.setImageResource(R.drawable.star2_1);
            mStar3.setImageResource(R.drawable.star2_1);
            mStar4.setImageResource(R.drawable.star2_2);
            mStar5.setImageResource(R.drawable.star2_3);
        } else if ("6".equals(mainRate)) {
            mStar1.setImageResource(R.drawable.star2_1);
            mStar2.setImageResource(R.drawable.star2_1);
            mStar3.setImageResource(R.drawable.star2_1);
            mStar4.setImageResource(R.drawable.star2_3);
            mStar5.setImageResource(R.drawable.star2_3);
        } else if ("5".equals(mainRate)) {
            mStar1.setImageResource(R.drawable.star2_1);
            mStar2.setImageResource(R.drawable.star2_1);
            mStar3.setImageResource(R.drawable.star2_2);
            mStar4.setImageResource(R.drawable.star2_3);
            mStar5.setImageResource(R.drawable.star2_3);
        } else if ("4".equals(mainRate)) {
            mStar1.setImageResource(R.drawable.star2_1);
            mStar2.setImageResource(R.drawable.star2_1);
            mStar3.setImageResource(R.drawable.star2_3);
            mStar4.setImageResource(R.drawable.star2_3);
            mStar5.setImageResource(R.drawable.star2_3);
        } else if ("3".equals(mainRate)) {
            mStar1.setImageResource(R.drawable.star2_1);
            mStar2.setImageResource(R.drawable.star2_2);
            mStar3.setImageResource(R.drawable.star2_3);
            mStar4.setImageResource(R.drawable.star2_3);
            mStar5.setImageResource(R.drawable.star2_3);
        } else if ("2".equals(mainRate)) {
            mStar1.setImageResource(R.drawable.star2_1);
            mStar2.setImageResource(R.drawable.star2_3);
            mStar3.setImageResource(R.drawable.star2_3);
            mStar4.setImageResource(R.drawable.star2_3);
            mStar5.setImageResource(R.drawable.star2_3);
        } else if ("1".equals(mainRate)) {
            mStar1.setImageResource(R.drawable.star2_2);
            mStar2.setImageResource(R.drawable.star2_3);
            mStar3.setImageResource(R.drawable.star2_3);
            mStar4.setImageResource(R.drawable.star2_3);
            mStar5.setImageResource(R.drawable.star2_3);
        } else {
            mStar1.setImageResource(R.drawable.star2_3);
            mStar2.setImageResource(R.drawable.star2_3);
            mStar3.setImageResource(R.drawable.star2_3);
            mStar4.setImageResource(R.drawable.star2_3);
            mStar5.setImageResource(R.drawable.star2_3);
        }
    }

}
