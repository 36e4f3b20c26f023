/*
 * Returns a pseudo-random int from 0 to 9,999,999, made by a new Random on each call; values can
 * repeat.
 */
package com.brasanix.android.util;

import java.util.Random;

public final class RandomUtil {

    public static int nextId() {
        Random randomGenerator = new Random();
        return randomGenerator.nextInt(10000000);
    }

}
