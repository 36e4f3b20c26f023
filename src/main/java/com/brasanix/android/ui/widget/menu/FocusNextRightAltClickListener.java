/*
 * Moves focus to the right neighbour of the focused main menu item inside root. When nothing
 * tagged has focus, it focuses the controller's active button, or the home menu image if there is
 * none.
 */
package com.brasanix.android.ui.widget.menu;

import android.view.View;
import android.widget.ImageButton;

import com.brasanix.android.R;

final class FocusNextRightAltClickListener implements View.OnClickListener {
    private final View root;
    private MainMenuController owner;

    FocusNextRightAltClickListener(MainMenuController owner, View root) {
        this.owner = owner;
        this.root = root;
    }

    @Override
    public final void onClick(View v) {
        View view = owner.activity.getCurrentFocus();
        // A null focus or an untagged view takes the else branch, and a tag that is not a
        // MenuItemInfo changes nothing.
        if (view != null && view.getTag() != null) {
            if (view.getTag() instanceof MenuItemInfo) {
                int nextFocus = view.getNextFocusRightId();
                ImageButton next = (ImageButton) root.findViewById(nextFocus);
                // Touch-mode focusability is set as well, because in touch mode requestFocus only
                // succeeds on views that are focusable in touch mode.
                next.setFocusable(true);
                next.setFocusableInTouchMode(true);
                next.requestFocus();
            }
        } else {
            ImageButton firstView;
            if (owner.activeButton != null) {
                firstView = owner.activeButton;
            } else {
                firstView = (ImageButton) root.findViewById(R.id.homeMenuImage);
            }
            firstView.setFocusable(true);
            firstView.setFocusableInTouchMode(true);
            firstView.requestFocus();
        }
    }
}
