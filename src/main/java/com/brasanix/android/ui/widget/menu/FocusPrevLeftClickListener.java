/*
 * This click handler shifts focus one item left among the views under root, using the focused
 * view's nextFocusLeftId. With no focused tagged view, it focuses the controller's active button,
 * or else homeMenuImage.
 */
package com.brasanix.android.ui.widget.menu;

import android.view.View;
import android.widget.ImageButton;

import com.brasanix.android.R;

final class FocusPrevLeftClickListener implements View.OnClickListener {
        private final View root;
        private MainMenuController owner;

        FocusPrevLeftClickListener(MainMenuController owner, View root) {
            this.owner = owner;
            this.root = root;
        }

        @Override
        public final void onClick(View v) {
            View view = owner.activity.getCurrentFocus();
            // Only a null focus or a missing tag is turned away here. Any tagged view steps left,
            // and its left id must resolve to an ImageButton under root.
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
                // Both focus flags are set because requestFocus fails in touch mode on a view that
                // is not focusable in touch mode.
                firstView.setFocusable(true);
                firstView.setFocusableInTouchMode(true);
                firstView.requestFocus();
            }
        }
    }
