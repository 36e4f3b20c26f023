/*
 * Displays one microblog entry, all of whose data arrives as intent extras, with action areas for
 * reply list, reply, forward, SMS share and favourite. onCreate binds the views and copies the
 * extras into fields and into a UserProfile. That profile gets a second UserProfile for the quoted
 * reply as its parent. onCreate then fills the header texts and lets
 * MicroblogListAdapter.bindRowText write the title and quoted texts. Each action area is three
 * views sharing one click listener, each view with its own TouchHighlightListener. The plain
 * Handler field is shared with those touch listeners, the image loader and DetailViewsShower.
 */
package com.brasanix.android.ui.activity.microblog;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brasanix.android.R;
import com.brasanix.android.ui.activity.microblog.adapter.MicroblogListAdapter;
import com.brasanix.android.ui.activity.microblog.holder.MicroblogItemHolder;
import com.brasanix.android.ui.activity.model.UserProfile;
import com.brasanix.android.ui.image.ImageLoader;

// Shows details of a Microblog, which includes reply container, resend container...
public class MicroblogDetailActivity extends MicroblogBaseActivity {

    private TextView titleText, userNameText, contentText, timeText,
            replyCountText, forwardCountText;

    /**
     * Quoted title and content. bindRowText writes into them through the holder's reply-count and
     * forward-count slots.
     */
    TextView referTitleText, referContentText;

    private RelativeLayout replyListContainer, replyContainer,
            forwardContainer, smsShareContainer, favoriteContainer;

    private TextView replyListText, replyText, forwardText, smsShareText,
            favoriteText;

    private ImageView userPhoto, replyListIcon, replyIcon, forwardIcon,
            smsShareIcon, favoriteIcon;

    /**
     * Gives outside classes access to the favourite label, which onCreate switches to the remove
     * text when markId is zero or more.
     */
    public final TextView getFavoriteText() {
        return favoriteText;
    }

    @Override
    public final Handler getUiHandler() {
        return handler;
    }

    @Override
    public final void refresh() {

    }

    /**
     * Built from the extras in onCreate. It stays null when the intent has no extras.
     */
    private UserProfile status;

    /**
     * A markId of zero or more makes onCreate show the remove-favourite label; clearMark sets it
     * to -1.
     */
    int userId, statusId, rootId, markId;

    String content, userName;

    private String icon, toUserName, time, replyNum, forwardNum,
            replyContent, replyFromName, replyToName;

    /**
     * type and replyCommType end up as extra flags on the status and on the quoted reply
     * respectively.
     */
    private int toUserId, replyFromUid, replyToUid, type, replyCommType;

    /**
     * Sets markId to -1, below the zero-or-more value onCreate reads as already favourited.
     */
    public final void clearMark() {
        markId = -1;
    }

    /**
     * A plain Handler bound to the looper of the thread that constructs the activity.
     * TouchHighlightListener posts its delayed background changes here, and DetailViewsShower is
     * posted here too.
     */
    Handler handler = new Handler();

    private View.OnClickListener userInfoClickListener = new ReportClickListener(
            this);

    private View.OnClickListener favoriteClickListener = new DetailActionClickListener(
            this);

    private View.OnClickListener forwardClickListener = new RepostClickListener(this);

    private View.OnClickListener smsShareClickListener = new MenuClickListener(this);

    private View.OnClickListener replyClickListener = new ReplyDialogClickListener(
            this);

    private View.OnClickListener replyListClickListener = new CollectClickListener(
            this);

    ImageView referHeadImage, referFootImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.microblog_detail);
        initViews(55);

        RelativeLayout userInfoBar = (RelativeLayout) findViewById(R.id.userInfoBar);
        userPhoto = (ImageView) findViewById(R.id.userPhoto);
        userNameText = (TextView) findViewById(R.id.userNameText);
        contentText = (TextView) findViewById(R.id.mainContent);
        timeText = (TextView) findViewById(R.id.publishTime);

        replyCountText = (TextView) findViewById(R.id.replyNum);
        forwardCountText = (TextView) findViewById(R.id.forwardNum);
        titleText = (TextView) findViewById(R.id.microblogTitle);

        replyListContainer = (RelativeLayout) findViewById(R.id.replyListContainer);
        replyContainer = (RelativeLayout) findViewById(R.id.replyContainer);

        forwardContainer = (RelativeLayout) findViewById(R.id.forwardContainer);
        smsShareContainer = (RelativeLayout) findViewById(R.id.smsShareContainer);
        favoriteContainer = (RelativeLayout) findViewById(R.id.addFavoriteContainer);

        replyListText = (TextView) findViewById(R.id.replyListText);
        replyText = (TextView) findViewById(R.id.replyText);
        forwardText = (TextView) findViewById(R.id.forwardText);
        smsShareText = (TextView) findViewById(R.id.smsShareText);
        favoriteText = (TextView) findViewById(R.id.addFavoriteText);

        replyListIcon = (ImageView) findViewById(R.id.replyListImg);
        replyIcon = (ImageView) findViewById(R.id.replyImg);
        forwardIcon = (ImageView) findViewById(R.id.forwardImg);
        smsShareIcon = (ImageView) findViewById(R.id.smsShareImg);
        favoriteIcon = (ImageView) findViewById(R.id.addFavoriteImg);

        referHeadImage = (ImageView) findViewById(R.id.referContentHead);
        referFootImage = (ImageView) findViewById(R.id.referContentFoot);

        referTitleText = (TextView) findViewById(R.id.referTitle);
        referContentText = (TextView) findViewById(R.id.referContent);

        // Fields are read only when extras exist. getInt returns 0 and getString returns null for
        // absent keys, and a markId of 0 also passes the later favourite test.
        if (getIntent().getExtras() != null) {
            userId = getIntent().getExtras().getInt("userId");
            statusId = getIntent().getExtras().getInt("id");
            rootId = getIntent().getExtras().getInt("rootId");
            markId = getIntent().getExtras().getInt("markId");
            toUserId = getIntent().getExtras().getInt("toUserId");

            icon = getIntent().getExtras().getString("icon");
            userName = getIntent().getExtras().getString("userName");
            toUserName = getIntent().getExtras().getString("toUserName");
            content = getIntent().getExtras().getString("content");
            time = getIntent().getExtras().getString("time");
            // Counts become strings for the labels here and are parsed back to ints when stored on
            // the status: replyNum 12 becomes "12" and then 12 again.
            replyNum = getIntent().getExtras().getInt("replyNum") + "";
            forwardNum = getIntent().getExtras().getInt("forwardNum") + "";
            replyContent = getIntent().getExtras().getString("replyContent");
            replyFromName = getIntent().getExtras().getString("replyFromName");
            replyToName = getIntent().getExtras().getString("replyToName");
            replyFromUid = getIntent().getExtras().getInt("replyFromUid");
            replyToUid = getIntent().getExtras().getInt("replyToUid");
            type = getIntent().getExtras().getInt("type");

            replyCommType = getIntent().getExtras().getInt("replyCommType");

            // Fields are stored under the same setters whose getters the list screens' context
            // menus read. userId goes to typeId, statusId to level, rootId to amount, toUserId to
            // score, icon to birthday, userName to email, toUserName to avatarUrl, content to
            // nickname, time to location, the two counts to sequence and index, and type to
            // extraFlags.
            status = new UserProfile();
            status.setTypeId(userId);
            status.setLevel(statusId);
            status.setAmount(rootId);
            status.setScore(toUserId);

            status.setBirthday(icon);
            status.setEmail(userName);
            status.setAvatarUrl(toUserName);
            status.setNickname(content);

            status.setLocation(time);
            status.setSequence(Integer.parseInt(replyNum));
            status.setIndex(Integer.parseInt(forwardNum));
            status.setExtraFlags(type);

            // Quoted reply: replyContent as nickname, from-name as signature, to-name as
            // avatarUrl, from and to uids as position and score, and replyCommType as extraFlags.
            UserProfile refer = new UserProfile();
            refer.setNickname(replyContent);
            refer.setSignature(replyFromName);
            refer.setAvatarUrl(replyToName);
            refer.setPosition(replyFromUid);
            refer.setScore(replyToUid);
            refer.setExtraFlags(replyCommType);
            status.setParent(refer);
        }

        ImageLoader.loadImage(userPhoto, icon + "", this,
                R.drawable.male, handler);

        userNameText.setText(userName);
        contentText.setText(content);
        timeText.setText(time);
        replyCountText.setText("回复：" + replyNum);
        forwardCountText.setText("转发：" + forwardNum);

        // Already a favourite: offer removal instead
        if (markId >= 0)
            favoriteText.setText(R.string.remove_mb_favorite);

        // The quoted block is shown only when there is reply text. Posting DetailViewsShower makes
        // it run after onCreate returns, on the handler's thread.
        if (replyContent != null && !"".equals(replyContent)) {
            handler.post(new DetailViewsShower(this));
        }

        // The holder's name, reply-count and forward-count slots point at the title and the two
        // quoted texts, so bindRowText fills this screen's views from status.
        MicroblogItemHolder holder = new MicroblogItemHolder();
        holder.setNameText(titleText);
        holder.setReplyCountText(referTitleText);
        holder.setForwardCountText(referContentText);
        MicroblogListAdapter.bindRowText(this, holder, status);

        // Tapping the bar, the photo or the name runs the same listener.
        userInfoBar.setOnClickListener(userInfoClickListener);
        userPhoto.setOnClickListener(userInfoClickListener);
        userNameText.setOnClickListener(userInfoClickListener);

        // Each action area repeats one pattern. Container, icon and text share a click listener,
        // and each gets its own TouchHighlightListener carrying the same icon and its normal and
        // pressed drawables, so touching any of the three changes that icon.
        replyContainer.setOnClickListener(replyClickListener);
        replyIcon.setOnClickListener(replyClickListener);
        replyText.setOnClickListener(replyClickListener);
        replyContainer.setOnTouchListener(new TouchHighlightListener(this,
                replyIcon, R.drawable.sns_popbar_5_n,
                R.drawable.sns_popbar_5_h));
        replyIcon.setOnTouchListener(new TouchHighlightListener(this, replyIcon,
                R.drawable.sns_popbar_5_n, R.drawable.sns_popbar_5_h));
        replyText.setOnTouchListener(new TouchHighlightListener(this, replyIcon,
                R.drawable.sns_popbar_5_n, R.drawable.sns_popbar_5_h));

        smsShareContainer.setOnClickListener(smsShareClickListener);
        smsShareIcon.setOnClickListener(smsShareClickListener);
        smsShareText.setOnClickListener(smsShareClickListener);
        smsShareContainer.setOnTouchListener(new TouchHighlightListener(this,
                smsShareIcon, R.drawable.sns_popbar_4_n,
                R.drawable.sns_popbar_4_h));
        smsShareIcon.setOnTouchListener(new TouchHighlightListener(this,
                smsShareIcon, R.drawable.sns_popbar_4_n,
                R.drawable.sns_popbar_4_h));
        smsShareText.setOnTouchListener(new TouchHighlightListener(this,
                smsShareIcon, R.drawable.sns_popbar_4_n,
                R.drawable.sns_popbar_4_h));

        forwardContainer.setOnClickListener(forwardClickListener);
        forwardIcon.setOnClickListener(forwardClickListener);
        forwardText.setOnClickListener(forwardClickListener);
        forwardContainer.setOnTouchListener(new TouchHighlightListener(this,
                forwardIcon, R.drawable.sns_popbar_2_n,
                R.drawable.sns_popbar_2_h));
        forwardIcon.setOnTouchListener(new TouchHighlightListener(this,
                forwardIcon, R.drawable.sns_popbar_2_n,
                R.drawable.sns_popbar_2_h));
        forwardText.setOnTouchListener(new TouchHighlightListener(this,
                forwardIcon, R.drawable.sns_popbar_2_n,
                R.drawable.sns_popbar_2_h));

        replyListContainer.setOnClickListener(replyListClickListener);
        replyListIcon.setOnClickListener(replyListClickListener);
        replyListText.setOnClickListener(replyListClickListener);
        replyListContainer.setOnTouchListener(new TouchHighlightListener(this,
                replyListIcon, R.drawable.sns_popbar_6_n,
                R.drawable.sns_popbar_6_h));
        replyListIcon.setOnTouchListener(new TouchHighlightListener(this,
                replyListIcon, R.drawable.sns_popbar_6_n,
                R.drawable.sns_popbar_6_h));
        replyListText.setOnTouchListener(new TouchHighlightListener(this,
                replyListIcon, R.drawable.sns_popbar_6_n,
                R.drawable.sns_popbar_6_h));

        // The favourite area uses the sns_popbar_13 drawable pair; the label it shares is the one
        // getFavoriteText exposes.
        favoriteContainer.setOnClickListener(favoriteClickListener);
        favoriteIcon.setOnClickListener(favoriteClickListener);
        favoriteText.setOnClickListener(favoriteClickListener);
        favoriteContainer.setOnTouchListener(new TouchHighlightListener(this,
                favoriteIcon, R.drawable.sns_popbar_13_n,
                R.drawable.sns_popbar_13_h));
        favoriteIcon.setOnTouchListener(new TouchHighlightListener(this,
                favoriteIcon, R.drawable.sns_popbar_13_n,
                R.drawable.sns_popbar_13_h));
        favoriteText.setOnTouchListener(new TouchHighlightListener(this,
                favoriteIcon, R.drawable.sns_popbar_13_n,
                R.drawable.sns_popbar_13_h));

    }

}
