/*
 * Shows the user terms as HTML text in the help screen's layout with its title changed. Its back
 * view closes the dialog.
 */
package com.brasanix.android.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.widget.TextView;

import com.brasanix.android.R;

/**
 * 用户条款页面，与帮助页面共用布局，标题改为“用户条款”。
 */
public final class TermsDialog extends Dialog {

	public TermsDialog(Context context, Handler handler) {
		super(context);
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The help layout supplies back, helpBody and helpTitle.
		setContentView(R.layout.brasanix_help);

		TextView back = (TextView) findViewById(R.id.back);
		TextView body = (TextView) findViewById(R.id.helpBody);
		((TextView) findViewById(R.id.helpTitle)).setText("用户条款");

		String html = "";
		html += "【服务内容】本软件为用户提供应用下载、周边生活服务和社区等服务。注册并登录后，用户可以使用好友、言论、评论、私信等个性化功能。<br/><br/>";
		html += "【账号】注册后您将获得一个账号和对应的密码，请妥善保管。使用该账号进行的一切活动由账号持有人负责。<br/><br/>";
		html += "【用户行为】用户不得利用本软件发布违反法律法规、侵犯他人权益或者骚扰他人的内容。对违反本条款的内容，我们有权删除，并视情节暂停或者终止该账号的使用。<br/><br/>";
		html += "【隐私】我们仅为提供服务而保存您的账号信息、好友关系和您发布的内容，不会向第三方公开您的私信内容。<br/><br/>";
		html += "【资费】本软件免费使用。联网产生的流量费用由您所在地的通信运营商收取。<br/><br/>";
		html += "【条款的接受】勾选“用户条款”并注册或者使用本软件，即表示您已阅读并同意以上条款。<br/><br/>";
		// Html.fromHtml turns each <br/> into a line break, so every paragraph is followed by a
		// blank line.
		body.setText(Html.fromHtml(html));

		// The back text acts as the close control.
		back.setOnClickListener(new PopupCloseListener(this));
	}
}
