/*
 * Runs one chat screen. initView reads the peer id and binds the views, and initData, which needs
 * those views, starts the optional countdown and registers an IM message listener. onDestroy
 * removes that listener again. Each change, whether an incoming message or one just sent, goes
 * through refresh. refresh reloads the whole conversation from the IM client into m_arrMessages
 * and redraws the list through the inner adapter.
 */
package com.jalnoria.attorneyuser.huanxin.ui;

import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.jalnoria.attorneyuser.R;
import com.jalnoria.attorneyuser.base.BaseAppCompatActivity;
import com.jalnoria.attorneyuser.huanxin.widget.MyChronometer;
import com.jalnoria.attorneyuser.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat with a lawyer or with customer service (userId "kefu"): the conversation's messages, a
 * text input and send. chatTYpeChatTime is the consultation's time left in seconds ("0": no time
 * limit); when it has run out, nothing more can be sent.
 */
public class ChatActivity extends BaseAppCompatActivity {
    private String m_strUserId;
    private ListView m_lvMessages;
    private EditText m_etMessage;
    private Button m_btnSend;
    private MyChronometer m_chronometer;
    private final List<EMMessage> m_arrMessages = new ArrayList<>();
    private final BaseAdapter m_adapter = new MessageAdapter();
    /**
     * runOnUiThread moves the reload onto the main thread; a message from any conversation
     * triggers a reload of this one.
     */
    private final EMMessageListener m_messageListener = messages -> runOnUiThread(this::refresh);

    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_chat;
    }

    @Override
    protected void initView() {
        // The peer id is both the conversation key and the sender id that getView compares
        // against, so it must be set before any row is drawn.
        m_strUserId = getIntent().getStringExtra("userId");
        Utils.initCommonTitle(this, getIntent().getStringExtra("chatUserInfoTitle"));
        m_lvMessages = findViewById(R.id.list);
        m_etMessage = findViewById(R.id.et_sendmessage);
        m_btnSend = findViewById(R.id.btn_send);
        m_chronometer = findViewById(R.id.chronometer);
        m_lvMessages.setAdapter(m_adapter);
        m_btnSend.setOnClickListener(v -> sendTextMessage());
    }

    @Override
    protected void initData() {
        String strSeconds = getIntent().getStringExtra("chatTYpeChatTime");
        // A missing or empty extra counts as 0, which hides the chronometer instead of counting
        // down.
        long lSeconds = strSeconds == null || strSeconds.isEmpty() ? 0 : Long.parseLong(strSeconds);
        if (lSeconds > 0) {
            m_chronometer.setCountDown(true);
            // The base is the moment time runs out: 600 seconds at elapsedRealtime 1,000,000 ms
            // gives 1,600,000. elapsedRealtime keeps counting through sleep and wall-clock
            // changes.
            m_chronometer.setBase(SystemClock.elapsedRealtime() + lSeconds * 1000);
            m_chronometer.setOnChronometerTickListener(chronometer -> {
                // Checked on every tick. Once the base is reached, the clock stops, input and send
                // are switched off, and the hint shows a fixed ended text.
                if (chronometer.getBase() <= SystemClock.elapsedRealtime()) {
                    chronometer.stop();
                    m_btnSend.setEnabled(false);
                    m_etMessage.setEnabled(false);
                    m_etMessage.setHint("咨询已结束");
                }
            });
            m_chronometer.start();
        } else {
            m_chronometer.setVisibility(View.GONE);
        }
        EMClient.getInstance().chatManager().addMessageListener(m_messageListener);
        // Loads the messages already stored for this conversation.
        refresh();
    }

    private void sendTextMessage() {
        String strText = m_etMessage.getText().toString().trim();
        // Text that trims to empty, whitespace only included, is not sent.
        if (strText.isEmpty()) {
            return;
        }
        // Addressed to the same id used to read the conversation, so the following refresh reloads
        // that conversation.
        EMMessage message = EMMessage.createTxtSendMessage(strText, m_strUserId);
        EMClient.getInstance().chatManager().sendMessage(message);
        m_etMessage.setText("");
        refresh();
    }

    private void refresh() {
        m_arrMessages.clear();
        // The list is replaced whole each time, so adapter positions follow the conversation's
        // order.
        m_arrMessages.addAll(EMClient.getInstance().chatManager().getConversation(m_strUserId).getAllMessages());
        m_adapter.notifyDataSetChanged();
        // Scrolls to the newest message at the bottom.
        m_lvMessages.setSelection(m_arrMessages.size() - 1);
    }

    @Override
    protected void onDestroy() {
        // Removes the listener added in initData, or the IM client would keep calling refresh on
        // this destroyed screen; the chronometer is stopped so no further tick fires.
        EMClient.getInstance().chatManager().removeMessageListener(m_messageListener);
        m_chronometer.stop();
        super.onDestroy();
    }

    private class MessageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return m_arrMessages.size();
        }

        @Override
        public EMMessage getItem(int position) {
            return m_arrMessages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused when the ListView offers one; only its text and gravity
            // change per position.
            View view = convertView != null ? convertView
                    : getLayoutInflater().inflate(R.layout.item_chat_message, parent, false);
            EMMessage message = getItem(position);
            // Any sender other than the peer counts as the local user: own messages align to the
            // end, the peer's to the start.
            boolean bMine = !m_strUserId.equals(message.getFrom());
            TextView tvContent = view.findViewById(R.id.tv_chatcontent);
            tvContent.setText(message.getBody().getMessage());
            ((LinearLayout) view).setGravity(bMine ? Gravity.END : Gravity.START);
            return view;
        }
    }
}
