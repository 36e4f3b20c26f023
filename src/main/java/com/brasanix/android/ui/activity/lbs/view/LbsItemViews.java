package com.brasanix.android.ui.activity.lbs.view;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the widgets of one list row so they can be filled again without looking them up each time.
 * Each field stays null until its setter is called, and every getter returns exactly the reference
 * that was stored.
 */
public final class LbsItemViews {
    /**
     * The row's image views (badge, icon, arrow, thumbnail, pin), each set and read on its own.
     */
    private ImageView badge;
    private ImageView icon;
    private ImageView arrow;
    private ImageView thumbnail;
    private ImageView pin;
    /**
     * The row's text views, which are filled with title, distance, address and phone text.
     */
    private TextView title;
    private TextView distance;
    private TextView address;
    private TextView phone;

    public final ImageView getIcon() {
        return this.icon;
    }

    public final void setIcon(ImageView icon) {
        this.icon = icon;
    }

    public final void setTitle(TextView title) {
        this.title = title;
    }

    public final ImageView getThumbnail() {
        return this.thumbnail;
    }

    public final void setThumbnail(ImageView thumbnail) {
        this.thumbnail = thumbnail;
    }

    public final void setDistance(TextView distance) {
        this.distance = distance;
    }

    public final ImageView getBadge() {
        return this.badge;
    }

    public final void setBadge(ImageView badge) {
        this.badge = badge;
    }

    public final void setAddress(TextView address) {
        this.address = address;
    }

    public final ImageView getArrow() {
        return this.arrow;
    }

    public final void setArrow(ImageView arrow) {
        this.arrow = arrow;
    }

    public final void setPhone(TextView phone) {
        this.phone = phone;
    }

    public final ImageView getPin() {
        return this.pin;
    }

    public final void setPin(ImageView pin) {
        this.pin = pin;
    }

    public final TextView getTitle() {
        return this.title;
    }

    public final TextView getDistance() {
        return this.distance;
    }

    public final TextView getAddress() {
        return this.address;
    }

    public final TextView getPhone() {
        return this.phone;
    }
}
