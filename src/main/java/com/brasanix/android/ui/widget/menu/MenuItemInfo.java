/*
 * This is a plain holder of resource ids and a target activity class for one main menu item. The
 * touch, focus and animation listeners read it, often from a view's tag, and paint the unlit and
 * lit states from the normal and selected backgrounds.
 */
package com.brasanix.android.ui.widget.menu;

import com.brasanix.android.R;

/**
 * Resources and target activity of a main menu item.
 */
public final class MenuItemInfo {
    /**
     * The id fields stay 0 until set, and setBackgroundResource(0) clears a view's background, so
     * an item with no normal background shows none when reset.
     */
    private int normalBackground;
    /**
     * This background is used for the pressed state on ACTION_DOWN and for the focused state.
     */
    private int selectedBackground;
    private int textRes;
    private int textSelectedRes;
    private int iconRes;
    private int iconSelectedRes;
    /**
     * Started by LaunchActivityAnimationListener when the item's animation ends;
     * BrasaNixHomeActivity gets FLAG_ACTIVITY_CLEAR_TOP.
     */
    private Class targetActivity;
    /**
     * These text colours are colour resource ids with defaults, not resolved colours.
     * main_menu_touch is the same colour the listeners give a lit label.
     */
    private int focusTextColor = R.color.main_menu_touch;
    private int normalTextColor = R.color.white;
    private int extraRes;
    private int extraSelectedRes;

    public int getNormalBackground() {
        return normalBackground;
    }

    public void setNormalBackground(int normalBackground) {
        this.normalBackground = normalBackground;
    }

    /**
     * The class is passed to new Intent(context, class) and then to startActivity, so it must name
     * an Activity declared for the app.
     */
    public void setTargetActivity(Class targetActivity) {
        this.targetActivity = targetActivity;
    }

    public int getSelectedBackground() {
        return selectedBackground;
    }

    public void setSelectedBackground(int selectedBackground) {
        this.selectedBackground = selectedBackground;
    }

    public Class getTargetActivity() {
        return targetActivity;
    }

    public void setTextRes(int textRes) {
        this.textRes = textRes;
    }

    public int getTextSelectedRes() {
        return textSelectedRes;
    }

    public void setTextSelectedRes(int textSelectedRes) {
        this.textSelectedRes = textSelectedRes;
    }

    public int getIconSelectedRes() {
        return iconSelectedRes;
    }

    public void setIconSelectedRes(int iconSelectedRes) {
        this.iconSelectedRes = iconSelectedRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public int getExtraRes() {
        return extraRes;
    }

    public void setExtraRes(int extraRes) {
        this.extraRes = extraRes;
    }

    public int getExtraSelectedRes() {
        return extraSelectedRes;
    }

    public void setExtraSelectedRes(int extraSelectedRes) {
        this.extraSelectedRes = extraSelectedRes;
    }
}
