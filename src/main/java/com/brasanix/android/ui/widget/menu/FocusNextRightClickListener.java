/*
 * This click handler steps focus rightward through the main menu items under root, starting from
 * the activity's current focus. When no tagged view holds focus, it starts focus on the active
 * button, or on the home menu image.
 */
package com.brasanix.android.ui.widget.menu;

import android.view.View;
import android.widget.ImageButton;

import com.brasanix.android.R;

final class FocusNextRightClickListener implements View.OnClickListener {
        private final View root;
        private MainMenuController owner;

        FocusNextRightClickListener(MainMenuController owner, View root) {
            this.owner = owner;
            this.root = root;
        }

        @Override
        public final void onClick(View v) {
            View view = owner.activity.getCurrentFocus();
            if (view != null && view.getTag() != null) {
                if (view.getTag() instanceof MenuItemInfo) {
                    int nextFocus = view.getNextFocusRightId();
                    // The id from getNextFocusRightId must name an ImageButton inside root,
                    // because the result is cast and used without a null check.
                    ImageButton next = (ImageButton) root.findViewById(nextFocus);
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
                // The view must also be focusable in touch mode, since otherwise requestFocus
                // fails while the device is in touch mode.
                firstView.setFocusable(true);
                firstView.setFocusableInTouchMode(true);
                firstView.requestFocus();
            }
        }
    }
