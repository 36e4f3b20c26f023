/*
 * On click, this moves focus to the left neighbour of the focused tagged view in root. If no
 * tagged view has focus, it focuses the active button, falling back to the home menu image.
 */
package com.brasanix.android.ui.widget.menu;

import android.view.View;
import android.widget.ImageButton;

import com.brasanix.android.R;

final class FocusPrevLeftAltClickListener implements View.OnClickListener {
    private final View root;
    private MainMenuController owner;

    FocusPrevLeftAltClickListener(MainMenuController owner, View root) {
        this.owner = owner;
        this.root = root;
    }

    @Override
    public final void onClick(View v) {
        View view = owner.activity.getCurrentFocus();
        // Any non-null tag is enough here, with no MenuItemInfo check, and the left id must
        // resolve to an ImageButton in root.
        if (view != null && view.getTag() != null) {
            int prevFocus = view.getNextFocusLeftId();
            ImageButton prev = (ImageButton) root.findViewById(prevFocus);
            prev.setFocusable(true);
            prev.setFocusableInTouchMode(true);
            prev.requestFocus();
        } else {
            ImageButton firstView;
            if (owner.activeButton != null) {
                firstView = owner.activeButton;
            } else {
                firstView = (ImageButton) root.findViewById(R.id.homeMenuImage);
            }
            // Making the view focusable in touch mode lets requestFocus succeed while the device
            // is in touch mode.
            firstView.setFocusable(true);
            firstView.setFocusableInTouchMode(true);
            firstView.requestFocus();
        }
    }
}
