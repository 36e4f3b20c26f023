/*
 * Turns a list of UserProfile entries into rows of the message list. getView picks one of three
 * row kinds per entry: a load-more row, a notice row, or a message row whose views are gathered
 * into a MicroblogItemHolder. Message rows get their header text from setNames for follow items
 * (flags 12 to 14) or from bindRowText for the rest, which recurses once into the parent entry to
 * fill the reference area. Message rows also get avatar, row and context-menu listeners from this
 * package.
 */
package com.brasanix.android.ui.activity.microblog.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brasanix.android.R;
import com.brasanix.android.service.ApiService;
import com.brasanix.android.heartbeat.ApiServiceImpl;
import com.brasanix.android.ui.callback.StateChangeListener;
import com.brasanix.android.ui.activity.adapter.BaseListAdapter;
import com.brasanix.android.ui.activity.microblog.holder.MicroblogItemHolder;
import com.brasanix.android.ui.activity.model.UserProfile;
import com.brasanix.android.ui.image.ImageLoader;

import java.util.List;

/**
 * 微博列表的适配器。
 */
public final class MicroblogListAdapter extends BaseListAdapter {

    /**
     * Package-visible so the row listeners can start screens and dispatch actions from it.
     */
    final Activity activity;
    private int rowLayout = R.layout.microblog_list_row;
    /**
     * Kept apart from the list given to the superclass; setData replaces only this field, and
     * getCount, getItem and getView all read it.
     */
    private List data;
    private Handler imageHandler;

    /**
     * Sets the inherited inflater and callback fields, which the superclass constructor does not
     * receive.
     */
    public MicroblogListAdapter(Activity activity, List data,
                                StateChangeListener callback, Handler imageHandler) {
        super(activity, R.layout.microblog_list_row, data);
        this.inflater = LayoutInflater.from(activity);
        this.activity = activity;
        this.data = data;
        this.callback = callback;
        this.imageHandler = imageHandler;
    }

    public void setData(List data) {
        this.data = data;
    }

    public int getCount() {
        return data.size();
    }

    public Object getItem(int index) {
        return data.get(index);
    }

    /**
     * 绑定组件的文字内容。
     *
     * @param context Context实例
     * @param num     显示名称的视图
     * @param comment 显示内容的视图
     * @param item    项条数据
     */
    public static void setNames(final Context context, TextView num, TextView comment,
                         final UserProfile item) {
        // A new ApiServiceImpl is built on each call to read the current user's id, which marks
        // the viewer's own names.
        ApiService apiService = new ApiServiceImpl(context);
        int nowId = apiService.getUserId();
        String name = item.getSignature();
        // The first name is the signature, shown as 我 ("me") when getPosition matches the viewer.
        if (item.getPosition() == nowId) {
            name = "我";
        }
        String name2 = item.getTitle();
        // The second name becomes 我 only for flags 12 and 14; flag 13 always shows the title.
        if ((item.getExtraFlags() == 12 || item.getExtraFlags() == 14)
                && item.getWidth() == nowId) {
            name2 = "我";
        }
        num.setText(Html.fromHtml("<font color=white>" + name + "</font>"));
        // Flags 14 and 13 use the nickname as a template: each (#A#) becomes the first name and
        // each (#B#) the second, both in white font tags. For flag 14 with signature "S", getWidth
        // equal to the viewer and nickname "(#A#)+(#B#)", the text is "<font
        // color=white>S</font>+<font color=white>我</font>".
        if (item.getExtraFlags() == 14
                || item.getExtraFlags() == 13) {
            comment.setText(
                    Html.fromHtml(item.getNickname()
                            .replace("(#A#)",
                                    "<font color=white>" + name + "</font>")
                            .replace("(#B#)",
                                    "<font color=white>" + name2 + "</font>")));
        } else if (item.getExtraFlags() == 12) {
            // Flag 12 ignores the nickname and builds a fixed "first name 关注了 (followed) second
            // name" line.
            comment.setText(Html.fromHtml("<font color=white>" + name
                    + "</font>关注了<font color=white>" + name2 + "</font>"));
        }
    }

    /**
     * 绑定行中的文本数据。
     *
     * @param context    Context实例
     * @param rowHolder  微博行容器
     * @param threadData 主题微博数据
     */
    public static void bindRowText(final Context context,
                                   final MicroblogItemHolder rowHolder, final UserProfile threadData) {
        // Same per-call lookup of the viewer id; the branch chosen by the flag sets only the name
        // text, and flags not listed leave it unchanged.
        ApiService apiService = new ApiServiceImpl(context);
        int nowId = apiService.getUserId();

        // Flag 1: the name is the email, or 我 when getTypeId is the viewer; only a null email
        // falls back to the signature, itself 我 when getPosition is the viewer.
        if (threadData.getExtraFlags() == 1) {
            String name = threadData.getEmail();
            if (threadData.getTypeId() == nowId) {
                name = "我";
            }
            if (name == null) {
                name = threadData.getSignature();
                if (threadData.getPosition() == nowId) {
                    name = "我";
                }
            }
            // A positive score gives "name 回复 (replied to) target", with the avatar-URL field as
            // the target's name; otherwise the line reads "name 发表 (posted)".
            if (threadData.getScore() > 0L) {
                rowHolder.getNameText().setText(
                        Html.fromHtml("<font color=white>"
                                + name
                                + "</font>回复<font color=white>"
                                + threadData
                                .getAvatarUrl()
                                + "</font>"));
            } else {
                rowHolder.getNameText().setText(
                        Html.fromHtml("<font color=white>" + name + "</font>发表"));
            }
        } else if (threadData.getExtraFlags() == 2
                || threadData.getExtraFlags() == 0) {
            String name = threadData.getEmail();
            String name2 = threadData.getAvatarUrl();
            if (threadData.getTypeId() == nowId) {
                name = "我";
            }
            if (name == null) {
                name = threadData.getSignature();
                if (threadData.getPosition() == nowId) {
                    name = "我";
                }
            }
            if (threadData.getScore() == nowId) {
                name2 = "我";
            }
            rowHolder.getNameText().setText(
                    Html.fromHtml("<font color=white>" + name
                            + "</font>回复<font color=white>" + name2 + "</font>"));

        } else if (threadData.getExtraFlags() == 3) {
            String name2 = threadData.getEmail();
            String name3 = threadData.getAvatarUrl();
            if (threadData.getTypeId() == nowId) {
                name2 = "我";
            }
            if (threadData.getScore() == nowId) {
                name3 = "我";
            }
            rowHolder.getNameText().setText(
                    Html.fromHtml("<font color=white>" + name2
                            + "</font>转发自<font color=white>" + name3
                            + "</font>"));
        } else if (threadData.getExtraFlags() == 5
                || threadData.getExtraFlags() == 4) {
            String name = threadData.getEmail();
            if (threadData.getTypeId() == nowId) {
                name = "我";
            }
            if (name == null) {
                name = threadData.getSignature();
                if (threadData.getPosition() == nowId) {
                    name = "我";
                }
            }
            String target = threadData.getSignature() == null ? ""
                    : threadData.getSignature();
            rowHolder.getNameText().setText(
                    Html.fromHtml("<font color=white>" + name
                            + "</font>分享了" + target
                            + "<font color=white>" + threadData.getAvatarUrl()
                            + "</font>"));
        } else if (threadData.getExtraFlags() == 6
                || threadData.getExtraFlags() == 7) {
            String name = threadData.getEmail();
            if (threadData.getTypeId() == nowId) {
                name = "我";
            }
            if (name == null) {
                name = threadData.getSignature();
                if (threadData.getPosition() == nowId) {
                    name = "我";
                }
            }
            String target = threadData.getSignature() == null ? ""
                    : threadData.getSignature();
            rowHolder.getNameText().setText(
                    Html.fromHtml("<font color=white>" + name
                            + "</font>评论了" + target
                            + "<font color=white>" + threadData.getAvatarUrl()
                            + "</font>"));
        }
        // The parent's header goes into the reply-count view and its text into the forward-count
        // view, which getView maps to referTitle and referContent. The nested holder carries only
        // a name view, so the nested call finds both views null and stops after one level.
        if (threadData.getParent() != null && threadData.getParent().getNickname() != null
                && !"".equals(threadData.getParent().getNickname()) && rowHolder.getReplyCountText() != null
                && rowHolder.getForwardCountText() != null) {
            MicroblogItemHolder referRowHolder = new MicroblogItemHolder();
            referRowHolder.setNameText(rowHolder.getReplyCountText());
            MicroblogListAdapter.bindRowText(context, referRowHolder,
                    threadData.getParent());
            rowHolder.getForwardCountText().setText(
                    threadData.getParent() == null ? "" : threadData
                            .getParent().getNickname());
        }
    }

    /**
     * 获取显示的视图。
     */
    public View getView(int idx, View convertView, ViewGroup parent) {
        View row = null;
        // Positions at or past the end of the list get an empty row instead of an exception.
        if (data.size() <= idx) {
            return inflater.inflate(R.layout.empty_row, null);
        } else {
            UserProfile data = (UserProfile) this.data.get(idx);

            // 用于加载更多状态的行
            if (data.isChecked()) {
                // The inherited loadMoreView gets the entry's mode plus one, so a mode of 1 is
                // passed as 2, together with the entry's selected flag.
                View loadMoreView = loadMoreView(data.getMode() + 1,
                        data.isSelected());
                return loadMoreView;
            }

            // 显示提示信息的行
            if (data.isLoaded()) {
                // Such an entry becomes a header row showing its error message.
                return createHeaderView(data.getErrorMessage());
            }
            // Flag 3 rows and rows whose parent text is missing or empty use the layout without
            // the reference block; all others use rowLayout. A new row is inflated on every call
            // and convertView is not reused.
            if (data.getExtraFlags() == 3
                    || data.getParent() == null || data.getParent().getNickname() == null
                    || "".equals(data.getParent().getNickname())) {
                row = inflater.inflate(R.layout.microblog_list_row_no_refer_content, null);
            } else {
                row = inflater.inflate(rowLayout, null);
            }

            // The holder is built fresh per row; referTitle and referContent serve as the reply
            // and forward count views that bindRowText fills from the parent, while replyNum and
            // forwardNum show the counts.
            MicroblogItemHolder rowHolder = new MicroblogItemHolder();
            row.setTag(rowHolder);
            rowHolder.setAvatar((ImageView) row.findViewById(R.id.userPhoto));
            rowHolder.setContentText((TextView) row.findViewById(R.id.mainContent));
            rowHolder.setTimeText((TextView) row.findViewById(R.id.publishTime));
            rowHolder.setReplyCountText((TextView) row.findViewById(R.id.referTitle));
            rowHolder.setForwardCountText((TextView) row.findViewById(R.id.referContent));
            rowHolder.setCommentCountText((TextView) row.findViewById(R.id.replyNum));
            rowHolder.setPraiseCountText((TextView) row.findViewById(R.id.forwardNum));
            rowHolder.setNameText((TextView) row.findViewById(R.id.userName));
            rowHolder.setImageContainer((LinearLayout) row.findViewById(R.id.replyBox));
            rowHolder.setReplyContainer((LinearLayout) row.findViewById(R.id.microblogBody));
            rowHolder.setGenderIcon((ImageView) row.findViewById(R.id.referContentHead));
            rowHolder.setLevelIcon((ImageView) row.findViewById(R.id.referContentFoot));

            rowHolder.getTimeText().setText(data.getLocation());
            // 如果是关注信息
            if (data.getExtraFlags() == 14
                    || data.getExtraFlags() == 13
                    || data.getExtraFlags() == 12) {
                // Follow items hide both counters and let setNames write the name and content
                // lines.
                rowHolder.getCommentCountText().setVisibility(View.INVISIBLE);
                rowHolder.getPraiseCountText().setVisibility(View.INVISIBLE);
                setNames(activity, rowHolder.getNameText(),
                        rowHolder.getContentText(), data);
            } else {
                if (data.getExtraFlags() == 3) {
                    // Flag 3 shows the parent's text as its content; with no parent text the view
                    // keeps whatever the layout holds.
                    if (data.getParent() != null && data.getParent().getNickname() != null) {
                        rowHolder.getContentText().setText(data.getParent().getNickname());
                    }
                } else {
                    rowHolder.getContentText().setText(data.getNickname());
                }
                // The reply count comes from getSequence and the forward count from getIndex,
                // matching the replyNum and forwardNum extras sent to the detail screen.
                rowHolder.getCommentCountText().setText("回复：" + data.getSequence());
                rowHolder.getPraiseCountText().setText("转发：" + data.getIndex());
                bindRowText(activity, rowHolder, data);
            }
            // 设置点击响应
            rowHolder.getAvatar().setOnClickListener(new ItemReplyClickListener(this, data));
            // The birthday field is the image key; string concatenation turns any value, null
            // included, into text, and the male drawable is passed along with the image handler.
            ImageLoader.loadImage(rowHolder.getAvatar(), data.getBirthday() + "", activity, R.drawable.male, imageHandler);
            // Row clicks go to ItemDetailClickListener and the context menu to
            // ItemContextMenuListener, which adds no items.
            row.setOnClickListener(new ItemDetailClickListener(this, data));
            row.setOnCreateContextMenuListener(new ItemContextMenuListener(this));
        }
        return row;
    }

}
