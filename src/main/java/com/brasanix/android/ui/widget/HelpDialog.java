/*
 * Shows a help dialog with fixed rich text. onCreate inflates the help layout, builds one HTML
 * string from literal fragments, renders it with Html.fromHtml into the body TextView, and hands
 * the back view's clicks to PopupCloseListener. Nothing is fetched or stored, and the text is
 * rebuilt whenever onCreate runs.
 */
package com.brasanix.android.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.brasanix.android.R;

/**
 * 帮助页面（软件说明）
 */
public final class HelpDialog extends Dialog {

	/**
	 * Takes only a context, so the dialog uses the default dialog theme and its look comes from
	 * the layout.
	 */
	public HelpDialog(Context context) {
		super(context);
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before the findViewById calls below, because both views are
		// looked up inside it; without it the lookups return null.
		setContentView(R.layout.brasanix_help);
		
		// The casts assume the views with ids back and helpBody are TextViews; any other view type
		// there throws ClassCastException when the dialog is created.
		TextView back = (TextView) findViewById(R.id.back);
		TextView helpBody = (TextView) findViewById(R.id.helpBody);

		// Sections are appended in display order. Each <br/><br/> pair makes a blank line between
		// paragraphs, because Html.fromHtml collapses plain newlines and does not break on them.
		String html = "";
		html += "<font color=white>欢迎使用星途娱乐社区Android手机客户端软件。</font><br/><br/>";
		html += "【产品简介】星途手机娱乐平台是由示例网络科技有限公司开发，并拥有完整版权。星途（StarWay）客户端提供应用下载、周边生活服务和社区等服务。用户可以从星途上下载上万款精彩游戏、软件和图书，同时还能随时查看好友的言论、动态、查看周边的生活服务设施，和好友在线聊天，并且能发送星途特有的魔法表情和动作。星途（StarWay）为您开启更加美好的无限互联时代！星途（StarWay）让你的生活动起来！<br/><br/>";
		html += "【资费说明】星途娱乐社区客户端是一款<font color=red>完全免费的手机绿色软件</font>，软件内部没有任何内置的扣费陷阱，用户可以放心使用。星途应用下载中心的游戏、软件和小说以完全免费为主，如有收费，则会在游戏下载前清楚提醒用户。如用户发现恶意扣费的应用，随时向星途客服反映，我们会在最短时间下线这类应用，以便为用户提供一个放心、安全的应用环境。在使用星途服务时，某些情况下会联网获取各页面内容，从而产生流量费用，这些费用是由用户所在地通信运营商收取，和星途无关。星途联网技术已经过优化，为用户节约大量的流量费。如用户发现流量费用有异常，希望您即时向当地运营商咨询，以防造成您的损失！<br/><br/>";
		html += "【注册登陆】一些个性化服务和功能，例如好友、评论、聊天等，必须注册后登陆才可以使用。在首次使用StarWay客户端时，会提示您免费注册一个星途账号，您可以获得一个由数字构成的<font color=red>星途号</font>和对应的<font color=red>密码</font>，该星途号将使您未来在StarWay上的唯一用户标示，您的好友、言论、积分、聊天记录等都依赖于您的星途号。您需要牢记星途号，并妥善保管您的密码。您可以通过发送短信，找回您的密码。<br/><br/>";
		html += "【名词解释】<br/><br/>";

		html += ">\t对话：是对某个好友（或者陌生人）发送公开的、非隐私的信息，对话的内容将会在“好友言论”、“公共言论”等页面显示出来；<br/><br/>";
		html += ">\t发私信：即好友之间的聊天，是对某个好友（或者陌生人）发送私密的、非公开的信息，只有双方可见，私信是时时发动给对方，而且提示对方有新消息到达；<br/><br/>";
		html += ">\t动他一下：是对某个好友（或者陌生人）发送公开的某个动作，这些动作是由系统编辑好的，用户无需输入的快捷信息发送方式；<br/><br/>";
		html += ">\t魔法表情：是对某个好友（或者陌生人）发送公开的某个动画图片表情，这些表情是由系统编辑好的，用户无需输入的快捷信息发送方式；<br/><br/>";
		html += ">\t关注他：是用户单向添加好友的方式，如果对某位用户感兴趣，可以通过关注他，从而获取该用户的言论、动态，而不需等待用户确认。<br/><br/>";
		html += ">\t粉丝：是指关注您的用户；<br/><br/>";

		// These entries put their trailing <br/><br/> in a separate append, which renders the same
		// as putting it inline like the earlier entries.
		html += "【使用方法】<br/><br/>";
		html += ">\t一级导航：在打开星途首页，您可以看到屏幕顶部的导航条，您可以点击选择您想要的任何功能。同时，您可以在任意页面，通过点击屏幕右下角的“导航”区域，打开或者隐藏一级导航条。";
		html += "<br/><br/>";
		html += ">\t修改用户信息：打开一级导航，选择“我的星途”，选择“基本设置”，选择“资料设置”或者“修改密码”；";
		html += "<br/><br/>";
		html += ">\t发表心情：首页点击“修改心情”链接；或者点击手机“menu”键，选择“发表心情”；";
		html += "<br/><br/>";
		html += ">\t发表言论：首页点击“发表言论”按钮；或者点击手机“menu”键，选择“发表言论”；";
		html += "<br/><br/>";
		html += ">\t查看好友：打开一级导航，选择“好友”，可以选择“我关注的”，“关注我的”和“添加好友”；或者点击手机“menu”键，选择“好友”";
		html += "<br/><br/>";
		html += ">\t查看私信（聊天记录）：打开一级导航，选择“我的星途”，选择“我的私信”，可选择“我发出的私信”和“我收到的私信”；";
		html += "<br/><br/>";
		html += ">\t查看好友言论、动态：打开一级导航，选择“社区”，可以选择“好友言论”，“好友动态”；";
		html += "<br/><br/>";
		html += ">\t查看非好友（公共）言论、动态：动态：打开一级导航，选择“社区”，可以选择“公共言论”，“公共动态”";
		html += "<br/><br/>";
		html += ">\t查看下载管理器：点击手机“menu”键，选择“下载管理”；";
		html += "<br/><br/>";
		html += ">\t首页：您可以在首页刷新您的“当前所在地”，“发表心情”，“发表言论”；";
		html += "<br/><br/>";
		html += ">\t好友列表：您可以在某用户区域常按屏幕，打开用户交互的上下文菜单；";
		html += "<br/><br/>";
		html += ">\t言论列表：您可以在任意言论列表页，在某条言论区域常按屏幕，打开言论交互的上下文菜单；";
		html += "<br/><br/>";
		html += ">\t用户主页：您可以在任意有用户头像的地方，通过点击用户头像进入用户主页；";
		html += "<br/><br/>";
		html += ">\t应用中心：打开一级导航，选择“应用”，可选择“软件”、“游戏”和“小说”；";
		html += "<br/><br/>";
		html += ">\t周边服务：打开一级导航，选择“周边”，可选择“周边服务”、“周边星友”和“周边动态”；";
		html += "<br/><br/>";
		html += ">\t收藏：打开一级导航，选择“收藏”，可选择“应用收藏”、“言论收藏”和“周边收藏”。";
		html += "<br/><br/>";
		html += ">\t退出软件：点击手机“menu”键，选择“退出”。<br/><br/><br/><br/>";

		// The version and contact lines are plain static text, so changing them means editing
		// these literals.
		html += "版本：StarWay Android V1.0版<br/><br/>";
		html += "我们将一如既往地为您提供最优秀的产品体验和客户服务！<br/><br/><br/><br/>";
		html += "客服电话：(000)12345678  仅限周一至周五工作时间<br/><br/>";
		html += "客服邮箱：service@starway.example<br/><br/>";
		html += "客服qq：123456789<br/><br/>";
		html += "版权所有：示例网络科技<br/><br/>";
		html += "公司网址：wap.starway.example<br/><br/>";

		// Html.fromHtml turns the font color tags and br breaks into styled, spanned text for the
		// TextView.
		helpBody.setText(Html.fromHtml(html));

		// Passes this dialog to PopupCloseListener, which becomes the click handler for the back
		// view.
		back.setOnClickListener(new PopupCloseListener(this));
	}
}
