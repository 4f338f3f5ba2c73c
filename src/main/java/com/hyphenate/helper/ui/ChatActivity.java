/*
 * Shows a one-to-one chat. initData reads the peer's id, name and both avatar URLs from the launch
 * intent, then fills a list adapter with what the chat manager returns for that id. Each row shows
 * the message text and the sender's avatar. Sending posts a text message to the same id, then
 * reloads the whole list from the chat manager and scrolls to its end. The adapter's data
 * therefore always comes from the SDK and is never patched locally.
 */
package com.hyphenate.helper.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.ixvera.boshalilive.BaseActivity;
import com.ixvera.boshalilive.R;
import com.ixvera.commoncore.utils.ImageUtils;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 单聊：对方的昵称和头像、与对方的消息记录、输入框和发送。
 */
public class ChatActivity extends BaseActivity {
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.img_other_head)
    ImageView imgOtherHead;
    @BindView(R.id.rv_message)
    RecyclerView rvMessage;
    @BindView(R.id.edt_content)
    EditText edtContent;

    /**
     * Peer id. It is the conversation key and the send target, and it is compared with each
     * message's sender to pick an avatar.
     */
    private String mUserId;
    private String mOtherHead;
    private String mMyHead;
    private BaseQuickAdapter<EMMessage, BaseViewHolder> mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    protected void initData() {
        setThemeColorWhite();
        // chatType is always 1 (one-to-one), the only kind this screen shows.
        mUserId = getIntent().getStringExtra("userId");
        mOtherHead = getIntent().getStringExtra("other_head");
        mMyHead = getIntent().getStringExtra("my_head");
        centerTitle.setText(getIntent().getStringExtra("other_name"));
        ImageUtils.getPic(mOtherHead, imgOtherHead, mContext, R.drawable.image_placeholder);
        mAdapter = new BaseQuickAdapter<EMMessage, BaseViewHolder>(R.layout.item_chat_message,
                EMClient.getInstance().chatManager().getConversation(mUserId)) {
            @Override
            protected void convert(BaseViewHolder helper, EMMessage item) {
                helper.setText(R.id.tv_content, item.getText());
                // A message whose sender equals mUserId is the peer's, so it gets mOtherHead;
                // anything else, including our own sent messages, gets mMyHead.
                String head = mUserId.equals(item.getFrom()) ? mOtherHead : mMyHead;
                ImageUtils.getPic(head, helper.getView(R.id.img_head), mContext, R.drawable.image_placeholder);
            }
        };
        rvMessage.setLayoutManager(new LinearLayoutManager(mContext));
        rvMessage.setAdapter(mAdapter);
    }

    @OnClick({R.id.rl_back, R.id.btn_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_send:
                // Trimmed, so input made only of spaces counts as empty and sends nothing.
                String content = edtContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    return;
                }
                EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage(content, mUserId));
                edtContent.setText("");
                // Re-fetching replaces the adapter data so the just-sent message appears, and
                // scrolling to the last index keeps it in view.
                mAdapter.setNewData(EMClient.getInstance().chatManager().getConversation(mUserId));
                rvMessage.scrollToPosition(mAdapter.getItemCount() - 1);
                break;
        }
    }
}
