/*
 * Shared base for user-list activities: it builds the side menu and turns context-menu choices
 * into actions on the user at currentPosition in userList. Subclasses fill userList, set
 * currentPosition before the context menu is used, and pass their own handler into
 * handleContextItem, which each action receives.
 */
package com.brasanix.android.ui.activity.friend;

import android.os.Handler;
import android.view.MenuItem;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brasanix.android.ui.action.AttentionCallback;
import com.brasanix.android.ui.action.DeleteAction;
import com.brasanix.android.ui.action.ItemActionDispatcher;
import com.brasanix.android.ui.action.SendMessageCallback;
import com.brasanix.android.ui.activity.BaseActivity;
import com.brasanix.android.ui.activity.model.TopicDetail;
import com.brasanix.android.ui.widget.ChatHistoryDialog;
import com.brasanix.android.ui.widget.WordsDialog;
import com.brasanix.android.ui.widget.menu.MainMenuController;

import java.util.List;

/**
 * Base class for activities that show a list of users.
 */
public abstract class BaseUserActivity extends BaseActivity {

    /**
     * Elements are cast to TopicDetail in handleContextItem, so every entry must be one.
     */
    protected List userList;
    /**
     * Index into userList of the user the context menu acts on; it stays 0 until a subclass
     * changes it.
     */
    protected int currentPosition = 0;
    protected ProgressBar progressBar;
    protected TextView waitText;

    @Override
    protected final MainMenuController createSlidePanel() {
        MainMenuController menu = new MainMenuController();
        slidePanel = menu.createMenu(this, MyFriendsActivity.class, mainFrame);
        mainFrame.addView(slidePanel);
        return menu;
    }

    /**
     * Returns true for ids 1, 2, 3, 4, 5 and 8, including 4, which does nothing, and defers any
     * other id to the superclass.
     */
    public final boolean handleContextItem(MenuItem menuItem, Handler handler) {
        WordsDialog dialog;
        // Read before the switch, so an out-of-range currentPosition throws even for ids the
        // switch does not handle.
        TopicDetail currentTopic = (TopicDetail) userList.get(currentPosition);
        switch (menuItem.getItemId()) {
            case 1: {
                new DeleteAction(this, currentTopic, handler).execute();
                break;
            }
            case 2: {
                final AttentionCallback atCallback = new AttentionCallback(this,
                        currentTopic, handler);
                dialog = new WordsDialog(this, "对" + currentTopic.getTitle()
                        + "说：", atCallback,
                        com.brasanix.android.R.string.dialog_hint_status_follow);
                popupDialog = dialog;
                // The callback is built before the dialog exists, so it is given the dialog
                // afterwards.
                atCallback.setDialog(dialog);
                dialog.show();
                break;
            }
            case 3: {
                final SendMessageCallback smCallback = new SendMessageCallback(
                        BaseUserActivity.this, currentTopic, handler);
                dialog = new WordsDialog(BaseUserActivity.this, "给"
                        + currentTopic.getTitle() + "发私信：", smCallback,
                        com.brasanix.android.R.string.dialog_hint_msg_follow);
                popupDialog = dialog;
                smCallback.setDialog(dialog);
                dialog.show();
                break;
            }
            case 4: {
                break;
            }
            case 5: {
                new ItemActionDispatcher().handle(
                        BaseUserActivity.this,
                        currentTopic.getTopicId(), 105, "");
                break;
            }
            case 8: {
                ChatHistoryDialog dialog_2 = new ChatHistoryDialog(
                        BaseUserActivity.this, getUiHandler(), currentTopic.getTopicId());
                // Window features must be requested before the dialog is shown.
                dialog_2.requestWindowFeature(1);
                dialog_2.show();
                break;
            }
            default: {
                return super.onContextItemSelected(menuItem);
            }
        }
        return true;
    }

    /**
     * Posts a {@link ShowEmptyHintRunnable} for the given text to the UI
     * handler after 100 ms.
     */
    public final void showEmptyHintDelayed(final int textResId) {
        final Handler handler = getUiHandler();
        handler.postDelayed(new ShowEmptyHintRunnable(this, textResId), 100L);
    }
}
