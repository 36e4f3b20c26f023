/*
 * Holds the details of one place for a list as a mutable bean built on ListState: list code fills
 * it through setters and reads it back through getters. No setter checks or changes its input, so
 * nulls and empty strings are stored exactly as passed. The int fields start at 0 until set, and
 * rating can be written but has no getter in this class.
 */
package com.brasanix.android.ui.activity.lbs.model;

import com.brasanix.android.ui.activity.model.ListState;

import java.util.List;

public final class LbsItem extends ListState {
    /**
     * Starts at 0 and changes only through setCount.
     */
    private int count;
    /**
     * Written only by setRating; nothing in this class reads it.
     */
    private int rating;
    
    private String name;
    private String address;
    private String city;
    private String province;
    private String phone;
    private String email;
    private String website;
    private String category;
    private String description;
    private String imageUrl;
    private String openHours;
    /**
     * Raw List, so element types are not checked at compile time.
     */
    private List photos;
    
    public final int getCount() {
        return this.count;
    }

    public final void setCount(final int count) {
        this.count = count;
    }
    
    
    public final void setName(final String name) {
        this.name = name;
    }


    /**
     * Keeps the caller's list reference, so later changes to that list show through getPhotos.
     */
    public final void setPhotos(final List photos) {
        this.photos = photos;
    }

    public final String getName() {
        return this.name;
    }

    /**
     * Stores the parameter as is; nothing limits the rating to a range.
     */
    public final void setRating(final int starts) {
        this.rating = starts;
    }

    public final void setAddress(final String address) {
        this.address = address;
    }

    public final String getAddress() {
        return this.address;
    }

    public final void setCity(final String city) {
        this.city = city;
    }

    public final String getCity() {
        return this.city;
    }

    public final void setProvince(final String province) {
        this.province = province;
    }

    public final String getProvince() {
        return this.province;
    }

    public final void setPhone(final String phone) {
        this.phone = phone;
    }

    public final String getPhone() {
        return this.phone;
    }

    public final void setEmail(final String email) {
        this.email = email;
    }

    public final String getEmail() {
        return this.email;
    }

    public final void setWebsite(final String website) {
        this.website = website;
    }

    public final String getWebsite() {
        return this.website;
    }

    public final void setCategory(final String category) {
        this.category = category;
    }

    public final String getCategory() {
        return this.category;
    }

    public final void setDescription(final String description) {
        this.description = description;
    }

    public final String getDescription() {
        return this.description;
    }

    public final void setImageUrl(final String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final void setOpenHours(final String openHours) {
        this.openHours = openHours;
    }

    /**
     * Returns the stored reference itself, or null if setPhotos was never called.
     */
    public final List getPhotos() {
        return this.photos;
    }

    public final String getOpenHours() {
        return this.openHours;
    }

}
