/*
 * Renders live-room socket messages as chat rows and forwards taps on four action views in each
 * row to one listener. Each bind first sets the row's text and color from the first entry of the
 * bean's msg list, choosing a branch by its method name and type codes. It then attaches a new
 * click listener that carries that row's bean and position. The host sets the
 * OnButtonClickListener, and until it does, taps are ignored.
 */
package com.ixvera.boshalilive.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.boshalilive.R;
import com.ixvera.boshalilive.bean.socket.CTMessageBean;
import com.ixvera.boshalilive.bean.socket.SocketResponseBodyBean;
import com.ixvera.boshalilive.bean.socket.SocketResponseHeaderBean;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.widget.CircleImageView;

public class LiveChatMessageAdapter extends AFinalRecyclerViewAdapter<SocketResponseHeaderBean> {

    /**
     * Read when a tap happens, not at bind time, so a listener set after rows are bound still
     * receives their taps; null turns every tap into a no-op.
     */
    private OnButtonClickListener onButtonClickListener;

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    public LiveChatMessageAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        View view = m_Inflater.inflate(R.layout.item_live_chat_message, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        // Both calls read the same getItem(position), so the displayed text and the click
        // callbacks refer to the same bean.
        viewHolder.setContent(getItem(position), position);
        setButtonListeners(viewHolder.itemView, getItem(position), position);
    }

    /**
     * Builds one listener per bind and tells the four action views apart by view id. The bean and
     * position are captured at bind time, so a tap reports the item this holder last showed. The
     * item layout must contain all four ids for the registrations below.
     */
    private void setButtonListeners(View view, SocketResponseHeaderBean responseHeaderBean, int position) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onButtonClickListener == null) {
                    return;
                }
                switch (v.getId()) {
                    case R.id.rlyt_jin_yan:
                        onButtonClickListener.onClickJinYan(responseHeaderBean, position);
                        break;
                    case R.id.rlyt_lahei:
                        onButtonClickListener.onClickLaHei(responseHeaderBean, position);
                        break;
                    case R.id.rlyt_set_manager:
                        onButtonClickListener.onClickSetManager(responseHeaderBean, position);
                        break;
                    case R.id.rlyt_user_main:
                        onButtonClickListener.onClickUserMain(responseHeaderBean, position);
                        break;
                    // The listener is registered only on the four views below, so this branch is
                    // not reached through them.
                    default:
                        break;
                }
            }
        };

        view.findViewById(R.id.rlyt_user_main).setOnClickListener(listener);
        view.findViewById(R.id.rlyt_set_manager).setOnClickListener(listener);
        view.findViewById(R.id.rlyt_lahei).setOnClickListener(listener);
        view.findViewById(R.id.rlyt_jin_yan).setOnClickListener(listener);
    }

    public class MyViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.tv_message_content)
        TextView tvMessageContent;
        @BindView(R.id.rlyt_message)
        RelativeLayout rlytMessage;
        @BindView(R.id.iv_header)
        CircleImageView ivHeader;
        @BindView(R.id.tv_vip)
        TextView tvVip;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Every read goes through getMsg().get(0), so the bean must hold at least one message, and
         * later entries are never shown. The branches and the final visibility step run on each
         * bind because holders are reused.
         */
        private void setContent(SocketResponseHeaderBean responseHeaderBean, int position) {

            // A non-empty level that parses to zero or less is rewritten to "1" on the bean
            // itself, so the change persists for later binds: "0" or "-5" shows as 1, and "7"
            // shows as 7. A level that is not a number makes parseInt throw, the trace is printed,
            // and the raw text is shown unchanged.
            if (!StringUtils.isEmpty(responseHeaderBean.getMsg().get(0).getLevel())) {
                try {
                    if (Integer.parseInt(responseHeaderBean.getMsg().get(0).getLevel()) <= 0) {
                        responseHeaderBean.getMsg().get(0).setLevel("1");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                tvVip.setText("" + responseHeaderBean.getMsg().get(0).getLevel());
            }
            // The method name picks the branch. Inside a branch, the msgtype code, and in some
            // branches the action code too, must match, and a combination that matches no inner
            // case leaves the text and color as they were.
            if ("SendMsg".equals(responseHeaderBean.getMsg().get(0).get_method_())) {
                if ("2".equals(responseHeaderBean.getMsg().get(0).getMsgtype())) {
                    tvMessageContent.setText(responseHeaderBean.getMsg().get(0).getUname() + ": "
                            + responseHeaderBean.getMsg().get(0).getCt());
                    tvMessageContent.setTextColor(Color.WHITE);
                } else if ("0".equals(responseHeaderBean.getMsg().get(0).getMsgtype())) {
                    // Here ct holds JSON, not display text. It is parsed into a CTMessageBean, and
                    // only its nickname is shown, followed by the room-entry string resource.
                    CTMessageBean userMessage = JSONUtils.jsonString2Bean(responseHeaderBean.getMsg().get(0).getCt(),
                            CTMessageBean.class);
                    tvMessageContent.setText(userMessage.getUser_nickname() + " "
                            + tvMessageContent.getContext().getString(R.string.text_user_enter_room));
                    tvMessageContent.setTextColor(Color.parseColor("#E6009688"));
                }
            } else if ("SystemNot".equals(responseHeaderBean.getMsg().get(0).get_method_())) {

                // The sender name is not shown here: the system prefix string is followed directly
                // by ct.
                tvMessageContent.setText(tvMessageContent.getContext().getString(R.string.text_system_msg_1)
                        + responseHeaderBean.getMsg().get(0).getCt());
                tvMessageContent.setTextColor(Color.parseColor("#E6009688"));

            } else if ("SendGift".equals(responseHeaderBean.getMsg().get(0).get_method_())) {

                // For gifts, ct is again JSON. The gift name comes from the parsed bean, while the
                // sender name comes from the message itself.
                CTMessageBean messageBean = JSONUtils.jsonString2Bean(responseHeaderBean.getMsg().get(0).getCt(), CTMessageBean.class);
                tvMessageContent.setText(responseHeaderBean.getMsg().get(0).getUname() + "发送了一个"
                        + messageBean.getGift_name());
                tvMessageContent.setTextColor(Color.parseColor("#E6009688"));

            } else if ("SendRedEnvelopes".equals(responseHeaderBean.getMsg().get(0).get_method_())) {

                // Both the action and msgtype codes must match. The second case ignores ct and
                // shows a fixed string.
                if ("81".equals(responseHeaderBean.getMsg().get(0).getAction())
                        && "2".equals(responseHeaderBean.getMsg().get(0).getMsgtype())) {
                    tvMessageContent.setText(responseHeaderBean.getMsg().get(0).getUname() + "："
                            + responseHeaderBean.getMsg().get(0).getCt());
                    tvMessageContent.setTextColor(Color.parseColor("#E6009688"));
                } else if ("80".equals(responseHeaderBean.getMsg().get(0).getAction())
                        && "1".equals(responseHeaderBean.getMsg().get(0).getMsgtype())) {
                    tvMessageContent.setText("主播发送了一个红包");
                    tvMessageContent.setTextColor(Color.parseColor("#E6009688"));
                }

            } else if ("ShutUpUser".equals(responseHeaderBean.getMsg().get(0).get_method_())) {
                // Uses the same system prefix as SystemNot but a separate color.
                if ("1".equals(responseHeaderBean.getMsg().get(0).getAction())
                        && "4".equals(responseHeaderBean.getMsg().get(0).getMsgtype())) {
                    tvMessageContent.setText(tvMessageContent.getContext().getString(R.string.text_system_msg_1)
                            + responseHeaderBean.getMsg().get(0).getCt());
                    tvMessageContent.setTextColor(Color.parseColor("#D59CFF"));
                }

            } else if ("KickUser".equals(responseHeaderBean.getMsg().get(0).get_method_())) {
                // Unlike ShutUpUser, this shows the user name and ct separated by a colon.
                if ("2".equals(responseHeaderBean.getMsg().get(0).getAction())
                        && "4".equals(responseHeaderBean.getMsg().get(0).getMsgtype())) {
                    tvMessageContent.setText(responseHeaderBean.getMsg().get(0).getUname() + ":"
                            + responseHeaderBean.getMsg().get(0).getCt());
                    tvMessageContent.setTextColor(Color.parseColor("#D59CFF"));
                }

            }

            // An avatar shows tvVip and ivHeader. Without one, both are hidden.
            if (!StringUtils.isEmpty(responseHeaderBean.getMsg().get(0).getAvatar())) {
                tvVip.setVisibility(View.VISIBLE);
                ivHeader.setVisibility(View.VISIBLE);
            } else {
                tvVip.setVisibility(View.GONE);
                ivHeader.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Callbacks receive the bean and adapter position captured when the row was bound. Which one
     * fires depends only on the id of the tapped view.
     */
    public interface OnButtonClickListener {

        void onClickUserMain(SocketResponseHeaderBean bean, int position);

        void onClickSetManager(SocketResponseHeaderBean bean, int position);

        void onClickLaHei(SocketResponseHeaderBean bean, int position);

        void onClickJinYan(SocketResponseHeaderBean bean, int position);

    }


}
