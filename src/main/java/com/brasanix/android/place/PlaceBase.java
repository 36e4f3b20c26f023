/*
 * Empty base type with no members, which PlaceLoader extends.
 */
package com.brasanix.android.place;

public class PlaceBase {
}
