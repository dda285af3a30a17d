/*
 * Intent action strings shared by the code that sends and the code that receives chat and recharge
 * broadcasts.
 */
package com.jalnoria.attorneyuser.settings;

/**
 * A sender and a receiver's filter must use the same value, or that receiver does not get the
 * broadcast.
 */
public class BroadcastConstant {
	/**聊天提示广播*/
	public static final String BROADCAST_RECEIVEMESSAGE_NOTIFY = "com.jalnoria.lvt.broadcast.ReceiveMessage_notify";
	/**聊天界面中的推送消息广播*/
	public static final String BROADCAST_RECEIVEMESSAGE_CHAT = "com.jalnoria.lvt.broadcast.ReceiveMessage_chat";
	/**关闭聊天页面的广播*/
	public static final String BROADCAST_RECEIVEMESSAGE_CHAT_FINISH = "com.jalnoria.lvt.broadcast.ReceiveMessage_chat_finish";
	/**微信充值状态广播*/
	public static final String BROADCAST_RECEIVE_RECHARGE_WX = "com.jalnoria.lvt.broadcast.Receive_recharge_wx";
}
