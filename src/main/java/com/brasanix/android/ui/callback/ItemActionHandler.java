/*
 * Opens whatever an item refers to, chosen by its type code.
 */
package com.brasanix.android.ui.callback;

import android.content.Context;

public interface ItemActionHandler {
    public void handle(Context context, int itemId, int type, String domainUrl);
}
