/*
 * Lists the avatars of users who entered the live room, with one circular image per CTMessageBean.
 * Rows are inflated from the item layout and their holder fields are bound by ButterKnife. Each
 * bind then loads the bean's avatar into the image.
 */
package com.ixvera.boshalilive.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.boshalilive.R;
import com.ixvera.boshalilive.bean.socket.CTMessageBean;
import com.ixvera.boshalilive.bean.socket.SocketResponseHeaderBean;
import com.ixvera.boshalilive.widget.CustomPopWindow;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.widget.CircleImageView;

public class LiveEnterRoomUserAdapter extends AFinalRecyclerViewAdapter<CTMessageBean> {

    private OnButtonClickListener onButtonClickListener;

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    public LiveEnterRoomUserAdapter(Activity activity) {
        super(activity);
    }

    private CustomPopWindow mPopWindow;

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, so the RecyclerView adds the row to parent itself,
        // while parent still supplies the layout params.
        View view = m_Inflater.inflate(R.layout.item_live_enter_room_user, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        viewHolder.setContent(getItem(position), position);
    }

    public class MyViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.civ_user_photo)
        CircleImageView civUserPhoto;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        private void setContent(CTMessageBean messageBean, int position) {

            // Loads the bean's avatar into the circular view and passes the default avatar icon as
            // the placeholder resource. This runs on every bind because holders are reused.
            ImageUtils.getPic(messageBean.getAvatar(), civUserPhoto, m_Activity, R.mipmap.icon_default_avatar);

        }
    }

    /**
     * Declares the same four per-user actions as the chat adapter's listener, each taking the
     * socket header bean and a position.
     */
    public interface OnButtonClickListener {

        void onClickUserMain(SocketResponseHeaderBean bean, int position);

        void onClickSetManager(SocketResponseHeaderBean bean, int position);

        void onClickLaHei(SocketResponseHeaderBean bean, int position);

        void onClickJinYan(SocketResponseHeaderBean bean, int position);

    }

}
