/*
 * Runs the viewer side of a live room: it loads the room by anchor id, then starts video playback,
 * joins the room's socket and checks for a pending red packet. Socket broadcasts arrive in
 * onBroadCastingListener, are unescaped, and are parsed in disposeBroadCastMessage. That method
 * updates the shared chat list, the entered-user list and the counters, then posts codes to
 * mHandler, which redraws the views. User actions (chat, gifts, goods and SKU purchase, follow,
 * report, share, red packets) each send an asynchronous HTTP request whose callback updates the
 * same views. mLiveRoomBean is null until the room request succeeds, so every path that reads it
 * must run after that point.
 */
package com.ixvera.boshalilive.ui.live;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qssq666.giftmodule.bean.GiftDemoModel;
import cn.qssq666.giftmodule.bean.UserDemoInfo;
import cn.qssq666.giftmodule.interfacei.UserInfoI;
import cn.qssq666.giftmodule.periscope.GiftAnimLayout;

import com.ixvera.boshalilive.BaseActivity;
import com.ixvera.boshalilive.KaWaZhiBoApplication;
import com.ixvera.boshalilive.R;
import com.ixvera.boshalilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.boshalilive.adapter.LiveChatMessageAdapter;
import com.ixvera.boshalilive.adapter.LiveEnterRoomUserAdapter;
import com.ixvera.boshalilive.adapter.LookLiveGiftBarAdapter;
import com.ixvera.boshalilive.adapter.RedPacketReceiptDetailsAdapter;
import com.ixvera.boshalilive.adapter.ReportCategoryListAdapter;
import com.ixvera.boshalilive.api.NetUrlUtils;
import com.ixvera.boshalilive.bean.CommodityBean;
import com.ixvera.boshalilive.bean.CommodityDetailBean;
import com.ixvera.boshalilive.bean.CommoditySkuBean;
import com.ixvera.boshalilive.bean.FollowResultBean;
import com.ixvera.boshalilive.bean.LiveInfoBean;
import com.ixvera.boshalilive.bean.LiveRomeCommodityBean;
import com.ixvera.boshalilive.bean.LiveRoomBean;
import com.ixvera.boshalilive.bean.MessageEvent;
import com.ixvera.boshalilive.bean.RedBean;
import com.ixvera.boshalilive.bean.RedPacketReceiptDetailsBean;
import com.ixvera.boshalilive.bean.ReportCategoryBean;
import com.ixvera.boshalilive.bean.ShareBean;
import com.ixvera.boshalilive.bean.StateMessage;
import com.ixvera.boshalilive.bean.socket.CTMessageBean;
import com.ixvera.boshalilive.bean.socket.GiftCategoryInfoBean;
import com.ixvera.boshalilive.bean.socket.GiftInfoBean;
import com.ixvera.boshalilive.bean.socket.GrabRedPacketBean;
import com.ixvera.boshalilive.bean.socket.SendGiftBean;
import com.ixvera.boshalilive.bean.socket.SendMessageUtils;
import com.ixvera.boshalilive.bean.socket.SocketResponseBodyBean;
import com.ixvera.boshalilive.bean.socket.SocketResponseHeaderBean;
import com.ixvera.boshalilive.config.SystemDir;
import com.ixvera.boshalilive.http.BaseCallBack;
import com.ixvera.boshalilive.http.BaseOkHttpClient;
import com.ixvera.boshalilive.http.DownloadUtil;
import com.ixvera.boshalilive.sku.SpecSelectFragment;
import com.ixvera.boshalilive.sku.bean.SpecBean;
import com.ixvera.boshalilive.sku.listener.ShowGoodImgListener;
import com.ixvera.boshalilive.sku.listener.SubmitSpecCombListener;
import com.ixvera.boshalilive.sku.sku.ProductModel;
import com.ixvera.boshalilive.ui.AnchorShopActivity;
import com.ixvera.boshalilive.ui.ConfirmOrderActivity;
import com.ixvera.boshalilive.ui.ContributionRankingActivity;
import com.ixvera.boshalilive.ui.LoginActivity;
import com.ixvera.boshalilive.utils.AppDate;
import com.ixvera.boshalilive.utils.Arith;
import com.ixvera.boshalilive.utils.LoginCheckUtils;
import com.ixvera.boshalilive.utils.ParseJsonHelper;
import com.ixvera.boshalilive.utils.SocketIoUtils;
import com.ixvera.boshalilive.utils.StatusBarUtil;
import com.ixvera.boshalilive.widget.ActionSheetDialog;
import com.ixvera.boshalilive.widget.AwardRotateAnimation;
import com.ixvera.boshalilive.widget.CircularDialog;
import com.ixvera.boshalilive.widget.CommonSharePopupWindow;
import com.ixvera.boshalilive.widget.CustomPopWindow;
import com.ixvera.boshalilive.widget.LiveGiftListPopupWindow;
import com.ixvera.boshalilive.widget.LiveRoomGouwuchePopupWindow;
import com.ixvera.boshalilive.widget.SendGiftPopup;
import com.ixvera.boshalilive.widget.TipsPopup;
import com.ixvera.commoncore.utils.FileUtils;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.ScreenUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.utils.ThreadPoolUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.king.view.flutteringlayout.view.HeartHonorLayout;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import okhttp3.Call;

import org.apache.commons.lang3.StringEscapeUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.limlee.hiframeanimationlib.FrameAnimationView;
import org.limlee.hiframeanimationlib.FrameDrawable;

/**
 * 观看直播页面
 */
public class LookLiveActivity extends BaseActivity implements SocketCallbackListener {

    /**
     * Log tag shared by the socket, frame-animation and follow/report log lines in this activity.
     */
    private static final String TAG = "Socket.io";
    /**
     * Message codes for mHandler.handleMessage; each code selects one UI update that is done on
     * the handler's thread instead of inside the socket callback.
     */
    private static final int REFRESH_RECYCLERVIEW = 0;
    private static final int REFRESH_ENTER_ROOM_USER = 1;
    private static final int SHOW_GIFT_ANMITION = 2;
    private static final int SHOW_RED_ENVELOPES_VIEW = 3;
    private static final int SHOW_JINYAN_TOAST = 4;
    private static final int REFRESH_HEART_INFO = 5;
    private static final int CLOSE_VIDEO = 6;
    /**
     * Code for the welcome banner shown when a viewer enters; the message's obj carries the banner
     * text built in disposeBroadCastMessage.
     */
    private static final int ENTER_ROOM = 200;
    private CircleImageView civAnchorAvatar;
    @BindView(R.id.status_bar_view)
    View status_bar_view;
    @BindView(R.id.llyt_root)
    LinearLayout llytRoot;
    @BindView(R.id.llyt_user_info)
    LinearLayout llytUserInfo;
    @BindView(R.id.rlv_user_photo)
    RecyclerView rlvUserPhoto;
    @BindView(R.id.civ_user_photo)
    CircleImageView civUserPhoto;
    @BindView(R.id.tv_user_nickname)
    TextView tvUserNickname;
    @BindView(R.id.rlyt_guanzhu)
    RelativeLayout rlytGuanzhu;
    @BindView(R.id.tv_guanzhu)
    TextView tvGuanzhu;
    @BindView(R.id.tv_other_info)
    TextView tvOtherInfo;
    @BindView(R.id.rlv_chat_info)
    RecyclerView rlvChatInfo;
    @BindView(R.id.llyt_more)
    LinearLayout llytMore;
    @BindView(R.id.llyt_options)
    LinearLayout llytOptions;
    @BindView(R.id.iv_huodong)
    ImageView ivHuodong;
    @BindView(R.id.iv_liwu)
    ImageView ivLiwu;
    @BindView(R.id.iv_gouwuche)
    ImageView ivGouwuche;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.tv_goods_count)
    TextView tvGoodsCount;
    @BindView(R.id.edt_input_content)
    EditText edtInputContent;
    @BindView(R.id.img_send_comment)
    ImageView imgSendComment;
    @BindView(R.id.img_share_live)
    ImageView imgShareLive;
    @BindView(R.id.rlyt_close)
    RelativeLayout rlytClose;
    @BindView(R.id.rlyt_top)
    RelativeLayout rlytTop;
    @BindView(R.id.video_view)
    TXCloudVideoView videoView;
    @BindView(R.id.rlyt_pop_more)
    RelativeLayout rlytPopMore;
    @BindView(R.id.rlyt_jinbi_info)
    RelativeLayout rlytJinbiInfo;
    @BindView(R.id.tv_count_down)
    TextView tvCountDown;
    @BindView(R.id.galt_little_gift)
    GiftAnimLayout galtLittleGift;
    private LookLiveGiftBarAdapter lookLiveGiftBarAdapter;
    @BindView(R.id.flutteringLayout)
    HeartHonorLayout flutteringLayout;
    @BindView(R.id.frame_animation)
    FrameAnimationView frameAnimation;
    @BindView(R.id.tv_enter_name)
    TextView tvEnterName;
    @BindView(R.id.rlyt_shoucang)
    RelativeLayout rlytShoucang;
    @BindView(R.id.rlyt_jubao)
    RelativeLayout rlytJubao;
    @BindView(R.id.rlyt_share)
    RelativeLayout rlytShare;
    @BindView(R.id.tv_heart_count)
    TextView tvHeartCount;
    @BindView(R.id.tv_live_id)
    TextView tvLiveId;
    @BindView(R.id.rlyt_heart_count)
    RelativeLayout rlytHeartCount;
    /**
     * Room entry data passed in the intent under "liveinfo"; its user id is used as the anchor id
     * and its stream identifies the room in the share, red-packet, gift and goods requests.
     */
    private LiveInfoBean mLiveInfoBean;
    private TXLivePlayer mLivePlayer;
    /**
     * Follow flag mirrored by refreshUI, updateFollow and onEventMainThread; it is kept in step
     * with the follow button state.
     */
    private boolean isFollow = false;
    /**
     * Checked by initTxPlayer to skip creating a second player.
     */
    private boolean mPlaying = false;
    /**
     * Red packet that a grab or details request targets; 0 means none is known, and the coin badge
     * click refuses to open the dialog in that case. It is set from getIsRed or a system
     * red-packet broadcast.
     */
    private int mRedEnvelopesId = 0;
    /**
     * Backing list for the chat view; mHandler clears the adapter and re-appends this whole list
     * on every REFRESH_RECYCLERVIEW. Chat and system notices go through getMessageList's 36-item
     * cap, while gift, red-packet, mute and kick entries are appended with addLast.
     */
    private LinkedList<SocketResponseHeaderBean> mResponseHeaderBeanList = new LinkedList<>();
    /**
     * 进入房间的用户集合
     */
    private List<CTMessageBean> mEnterRoomUserList = new ArrayList<>();
    /**
     * 商品数据
     */
    List<CommodityBean> mCommodityBeanList = new ArrayList<>();
    /**
     * Listener handed to the socket helper in getLiveRoomInfo's success callback; initData sets it
     * to this activity.
     */
    private SocketCallbackListener mSocketCallbackListener;
    /**
     * 直播间相关信息
     */
    private LiveRoomBean mLiveRoomBean;
    /**
     * 列表适配器
     */
    private LiveChatMessageAdapter mLiveChatMessageAdapter;
    /**
     * Adapter for the horizontal row of entered users; it is refilled from mEnterRoomUserList on
     * ENTER_ROOM and REFRESH_ENTER_ROOM_USER.
     */
    private LiveEnterRoomUserAdapter mLiveEnterRoomUserAdapter;
    /**
     * 礼物列表
     */
    private List<GiftCategoryInfoBean> mGiftCategoryInfoBeanList;
    /**
     * Receipt list inside the red-packet details view; it is rebuilt each time showRedPacketDialog
     * runs.
     */
    private RecyclerView rlvReceiptUserList;
    /**
     * Local increment added to the server's room count in refreshUI; for example nums 120 and
     * three entry broadcasts show 123.
     */
    private long mLookNum = 0;//进入房间人数
    /**
     * Local increment added to the server's heart_num when REFRESH_HEART_INFO redraws the heart
     * count.
     */
    private long mHeartNum = 0;//心动数
    /**
     * 礼物面板
     */
    private LiveGiftListPopupWindow mLiveGiftListPopupWindow;
    /**
     * Adapter for the receipt list; getRedPacketReceiptDetails replaces its items with the
     * server's log list.
     */
    private RedPacketReceiptDetailsAdapter mRedPacketReceiptDetailsAdapter;
    /**
     * 抢红包
     */
    private CircularDialog mRedPacketDialog;
    /**
     * Report category popup; kept as a field so the item and cancel handlers in handleListView can
     * dismiss it.
     */
    private CustomPopWindow mReportCategoryListPopWindow;
    /**
     * Categories from the last report-category request; handleListView fills the popup from this
     * list.
     */
    private List<ReportCategoryBean> mReportCategoryBeanList;
    /**
     * One of the alternative contents swapped into mRedPacketDialog with setContentView: the
     * success view after a grab, the failure view on a grab error, and the details view after
     * either "look details" button.
     */
    private View mGrabedRedPacketSuccessView;
    private View mGrabedRedPacketFailedView;
    private View mRedPacketDetailsView;
    private TextView tvReceiptDetails;
    private TextView tvAnchorNameSuccess;
    private TextView tvBobi;
    private TextView tvGrabedRedPacketResult;


    /**
     * Sets up the status bar, event bus, chat list, gift bar and frame animation, then starts the
     * room request whose callback does the rest of the loading. EventBus registration comes before
     * the early return, so onDestroy can always unregister.
     */
    @Override
    @SuppressLint("WrongConstant")
    protected void initData() {
        StatusBarUtil.setPaddingSmart(mContext, status_bar_view);
        StatusBarUtil.immersive(mContext);
        EventBus.getDefault().register(this);
        // Without the "liveinfo" extra nothing else is set up; the early return leaves the chat
        // list, gift bar and player unconfigured.
        mLiveInfoBean = (LiveInfoBean) getIntent().getSerializableExtra("liveinfo");
        if (mLiveInfoBean == null) {
            return;
        }
        // Asynchronous; the socket connection, player, header UI and red-packet check all start
        // from its success callback and not here.
        getLiveRoomInfo(mLiveInfoBean.getUser_id());
        tvLiveId.setText("ID " + mLiveInfoBean.getUser_id());
        // getLiveRoomInfo's success callback passes this field to the socket helper, so it has to
        // be set before that response is handled.
        mSocketCallbackListener = this;
        // Lets the keyboard's send action post the comment the same way as the send icon;
        // returning true consumes the event only for IME_ACTION_SEND.
        edtInputContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    sendTextComment();
                    return true;
                }
                return false;
            }
        });
        // Vertical chat list; smoothScrollToPosition in mHandler keeps the newest message in view.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rlvChatInfo.setLayoutManager(linearLayoutManager);
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        // Keeps up to 20 recycled holders of view type 1 for the chat list.
        recycledViewPool.setMaxRecycledViews(1, 20);
        rlvChatInfo.setRecycledViewPool(recycledViewPool);
        mLiveChatMessageAdapter = new LiveChatMessageAdapter(mContext);
        rlvChatInfo.setAdapter(mLiveChatMessageAdapter);
        // The adapter's per-message buttons: the user and blacklist actions only log or do
        // nothing, and the manager and mute actions pass the anchor id and the message sender's
        // uid, from the first body entry, to helper methods with empty bodies.
        mLiveChatMessageAdapter.setOnButtonClickListener(new LiveChatMessageAdapter.OnButtonClickListener() {
            @Override
            public void onClickUserMain(SocketResponseHeaderBean responseHeaderBean, int position) {
                Log.e(TAG, "onClickUserMain: responseHeaderBean" + responseHeaderBean.getMsg().get(0).getUid());
            }

            @Override
            public void onClickSetManager(SocketResponseHeaderBean responseHeaderBean, int position) {
                setManager(mLiveInfoBean.getUser_id(),
                        responseHeaderBean.getMsg().get(0).getUid());
            }

            @Override
            public void onClickJinYan(SocketResponseHeaderBean responseHeaderBean, int position) {
                setJinYan(mLiveInfoBean.getUser_id(),
                        responseHeaderBean.getMsg().get(0).getUid());
            }

            @Override
            public void onClickLaHei(SocketResponseHeaderBean responseHeaderBean, int position) {

            }
        });

        initEnterRoomData();
        // Fetched early so the gift panel can open on the first tap and gift zip files can start
        // downloading.
        getGiftList();
        lookLiveGiftBarAdapter = new LookLiveGiftBarAdapter(mContext);
        galtLittleGift.setGiftAdapterAndCallBack(lookLiveGiftBarAdapter);
        galtLittleGift.setMaxShowCount(3);//显示队列3个
        galtLittleGift.setHidenAnim(R.anim.follow_anim_from_left_vertical_hidden);
        galtLittleGift.setShowDuration(6000); //消失动画时间，不要小于偏移动画移动时间
        //#######从左侧移入，偏移到右侧移出####

        galtLittleGift.setMustAnimHide(true);//不能被打断 默认false
        galtLittleGift.setAllowAcrossAnimBug(false);//允许跨动画bug   会连续显示下一个礼物出来，有点dota那种感觉  默认false
        galtLittleGift.setThanQueueClearFirstAndNotAddQueue(false);//超过最大容量 清空第一个再添加进去  默认false    setAllowAcrossAnimBug(true) 失效
        galtLittleGift.setCacheVewCount(3);// 默认1
        galtLittleGift.setThanMaxShowClearZero(true);// 默认false.  出现bug?
        galtLittleGift.setOnGiftBarFaceClick(new GiftAnimLayout.OnGiftBarFaceClick() {
            @Override
            public void onClick(UserInfoI userInfo) {

            }
        });
        //设置动画播放次数
        frameAnimation.setOneShot(true);
        //设置回调，其中可以处理一些动画开始、结束时的相关逻辑
        frameAnimation.setOnFrameListener(new FrameAnimationView.OnFrameListener() {
            // The view is shown at the start and hidden again at the end of each one-shot run, so
            // a finished gift animation does not cover the video.
            @Override
            public void onFrameStart() {
                Log.e(TAG, "帧动画播放开始！");
                frameAnimation.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFrameEnd() {
                Log.e(TAG, "帧动画播放结束！");
                frameAnimation.setVisibility(View.GONE);
            }

        });
        // The coin badge is only made visible by SHOW_RED_ENVELOPES_VIEW, which follows a known
        // red-packet id; the 0 check still guards a click after the id was never set.
        rlytJinbiInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRedEnvelopesId == 0) {
                    toast("暂无可抢红包，请刷新重试");
                    return;
                }
                showRedPacketDialog();
            }
        });
    }

    /**
     * Posts the trimmed input as a chat message through the socket "broadcast" event; the keyboard
     * is closed even when the input is empty.
     */
    private void sendTextComment() {
        String content = edtInputContent.getText().toString().trim();
        //收起键盘处理
        ScreenUtils.closeKeybord(edtInputContent, mContext);
        // Blank or whitespace-only input is dropped without sending and without clearing the
        // field.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        // The message JSON is built by SendMessageUtils; the field is cleared only after the send
        // call, so text stays if this line throws.
        String newMessage = SendMessageUtils.getSendChatMsgBean(content);
        SocketIoUtils.getInstance().sendMsg("broadcast", newMessage);
        edtInputContent.setText("");
    }

    /**
     * Builds the grab view and the success, failure and details views, then shows the grab view in
     * a non-cancellable dialog. Later steps replace the dialog's content instead of opening new
     * dialogs. It reads mLiveRoomBean, which the paths that show the coin badge only reach after
     * the room request has succeeded.
     */
    private void showRedPacketDialog() {
        View view = View.inflate(LookLiveActivity.this, R.layout.layout_grab_red_packet, null);
        CircleImageView avatar = view.findViewById(R.id.iv_avatar);
        TextView tvName = view.findViewById(R.id.tv_name);
        tvName.setText(mLiveRoomBean.getNickname() + "  发了一个");
        ImageUtils.getPic(mLiveRoomBean.getAvatar(), avatar, mContext, R.drawable.image_placeholder);
        ImageView ivOpen = view.findViewById(R.id.iv_open);
        ImageView ivClose = view.findViewById(R.id.iv_close);
        // Success view: its name and amount fields are kept in fields so grabRedPacket can fill
        // them after the response.
        mGrabedRedPacketSuccessView = View.inflate(LookLiveActivity.this, R.layout.layout_grabed_success_red_packet, null);
        tvAnchorNameSuccess = mGrabedRedPacketSuccessView.findViewById(R.id.tv_name);
        tvBobi = mGrabedRedPacketSuccessView.findViewById(R.id.tv_msg);
        ImageView ivLookDetailsSuccess = mGrabedRedPacketSuccessView.findViewById(R.id.iv_look_details);
        ImageView ivCloseSuccess = mGrabedRedPacketSuccessView.findViewById(R.id.iv_close);
        // Failure view: the avatar and name are filled now, and the server's error text goes into
        // tvGrabedRedPacketResult later.
        mGrabedRedPacketFailedView = View.inflate(LookLiveActivity.this, R.layout.layout_grabed_failed_red_packet, null);
        ImageView failedAvatar = mGrabedRedPacketFailedView.findViewById(R.id.iv_avatar);
        ImageUtils.getPic(mLiveRoomBean.getAvatar(), failedAvatar, mContext, R.drawable.image_placeholder);
        TextView failedName = mGrabedRedPacketFailedView.findViewById(R.id.tv_name);
        failedName.setText(mLiveRoomBean.getNickname());
        tvGrabedRedPacketResult = mGrabedRedPacketFailedView.findViewById(R.id.tv_msg);
        ImageView ivCloseFailed = mGrabedRedPacketFailedView.findViewById(R.id.iv_close);
        ImageView ivLookDetailsFailed = mGrabedRedPacketFailedView.findViewById(R.id.iv_look_details);
        // Details view with its own receipt list; getRedPacketReceiptDetails fills it when either
        // "look details" button is pressed.
        mRedPacketDetailsView = View.inflate(LookLiveActivity.this, R.layout.layout_red_packet_receipt_details, null);
        rlvReceiptUserList = mRedPacketDetailsView.findViewById(R.id.rlv_receipt_user);
        //用户列表
        rlvReceiptUserList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRedPacketReceiptDetailsAdapter = new RedPacketReceiptDetailsAdapter(mContext);
        rlvReceiptUserList.setAdapter(mRedPacketReceiptDetailsAdapter);
        tvReceiptDetails = mRedPacketDetailsView.findViewById(R.id.tv_receipt_details);
        ImageView ivCloseDetails = mRedPacketDetailsView.findViewById(R.id.iv_close);
        //弹窗View
        mRedPacketDialog = new CircularDialog(LookLiveActivity.this, view, R.style.red_packet_dialog);
        // Not cancellable by back or outside touch, so only the close icons on the four views
        // dismiss it.
        mRedPacketDialog.setCancelable(false);
        mRedPacketDialog.show();
        //旋转开奖动画
        AwardRotateAnimation awardRotateAnimation = new AwardRotateAnimation();
        // With one repeat the rotation runs twice before onAnimationEnd fires, and only then is
        // the grab request sent.
        awardRotateAnimation.setRepeatCount(1);

        //拆开抢红包
        ivOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each press restarts the rotation; the grab request goes out when that rotation
                // ends.
                ivOpen.startAnimation(awardRotateAnimation);
            }
        });
        awardRotateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Grabbing happens only after the animation, so the dialog switches to the result
                // view after the spin.
                grabRedPacket();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        //关闭
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every close icon dismisses the same dialog instance, whichever view it currently
                // holds.
                mRedPacketDialog.dismiss();
            }
        });
        ivCloseSuccess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRedPacketDialog.dismiss();
            }
        });
        ivCloseFailed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRedPacketDialog.dismiss();
            }
        });
        ivCloseDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRedPacketDialog.dismiss();
            }
        });
        //查看详情
        ivLookDetailsSuccess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The details view replaces the result view before the request, so the list
                // appears empty until the response arrives.
                mRedPacketDialog.setContentView(mRedPacketDetailsView);
                getRedPacketReceiptDetails();
            }
        });
        //查看详情
        ivLookDetailsFailed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRedPacketDialog.setContentView(mRedPacketDetailsView);
                getRedPacketReceiptDetails();
            }
        });
    }

    /**
     * 获取抢红包详情列表
     */
    private void getRedPacketReceiptDetails() {
        // Posts the current red packet id; the reply gives claimed and total counts and a log list
        // for the adapter.
        BaseOkHttpClient.newBuilder().addParam("red_envelopes_id", mRedEnvelopesId)
                .url(NetUrlUtils.GET_LOG).json().post().build()
                .enqueue(LookLiveActivity.this, new BaseCallBack<String>() {

                    @Override
                    public void onSuccess(String result, String msg) {
                        //获取列表成功
                        Log.e("dev_log------", "红包领取详情----onSuccess: result=" + result + "----msg=" + msg);
                        RedPacketReceiptDetailsBean bean = JSONUtils.jsonString2Bean(result, RedPacketReceiptDetailsBean.class);
                        // Shows claimed over total, for example current_number 3 and number 10
                        // give "已领取3/10个红包".
                        tvReceiptDetails.setText("已领取" + bean.getCurrent_number() + "/" + bean.getNumber() + "个红包");
                        mRedPacketReceiptDetailsAdapter.refreshList(bean.getLoglist());
                    }

                    @Override
                    public void onError(int code, String msg) {
                        LogUtils.e("dev_log------", msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.e("dev_log------", e.getMessage());
                        toast(e.getMessage());
                    }
                });
    }

    /**
     * 抢红包
     */
    private void grabRedPacket() {
        // Posts the red packet id to the draw endpoint; the dialog switches to the success view on
        // success and to the failure view on a server error.
        BaseOkHttpClient.newBuilder().addParam("red_envelopes_id", mRedEnvelopesId)
                .url(NetUrlUtils.LOTTERY_DRAW).json().post().build()
                .enqueue(LookLiveActivity.this, new BaseCallBack<String>() {

                    @Override
                    public void onSuccess(String result, String msg) {
                        //抢红包成功
                        Log.e("dev_log------", "观众抢红包----onSuccess: result=" + result + "----msg=" + msg);
                        GrabRedPacketBean bean = JSONUtils.jsonString2Bean(result, GrabRedPacketBean.class);
                        // The success view replaces the grab view, and the amount from the reply
                        // is written into it as text.
                        mRedPacketDialog.setContentView(mGrabedRedPacketSuccessView);
                        tvAnchorNameSuccess.setText(mLiveRoomBean.getNickname() + "派发的播币红包");
                        tvBobi.setText(bean.getMoney());

                    }

                    @Override
                    public void onError(int code, String msg) {
                        // A server-side refusal shows the failure view with the server's message
                        // as its reason.
                        LogUtils.e("dev_log------", msg);
                        //抢红包失败
                        mRedPacketDialog.setContentView(mGrabedRedPacketFailedView);
                        tvGrabedRedPacketResult.setText(msg);

                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A transport failure is only logged, so the grab view stays in the
                        // dialog.
                        LogUtils.e("dev_log------", e.getMessage());
                    }
                });
    }

    /**
     * Asks whether the room's stream has an open red packet; only the first returned entry is
     * used.
     */
    private void getIsRed() {
        BaseOkHttpClient.newBuilder().addParam("stream", mLiveInfoBean.getStream())
                .url(NetUrlUtils.GET_ID_RED).json().post().build()
                .enqueue(LookLiveActivity.this, new BaseCallBack<String>() {

                    @Override
                    public void onSuccess(String result, String msg) {
                        // An empty body means no red packet, so the countdown badge is not
                        // started.
                        if (StringUtils.isEmpty(result)) return;
                        List<RedBean> redBeanList = JSONUtils.jsonString2Beans(result, RedBean.class);
                        if (redBeanList != null && redBeanList.size() > 0) {
                            // Stores the first packet's id for later grab and details requests,
                            // then starts the five-minute badge countdown through the handler.
                            mRedEnvelopesId = redBeanList.get(0).getId();
                            mHandler.sendEmptyMessage(SHOW_RED_ENVELOPES_VIEW);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        LogUtils.e("dev_log------", msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.e("dev_log------", e.getMessage());
                    }
                });
    }

    /**
     * 更新礼物播放界面
     *
     * @param bodyBean
     */
    private void showGiftAnimation(SocketResponseBodyBean bodyBean) {
        // Queues a gift on the gift bar from the sender's name, id and avatar, then plays a
        // full-screen frame animation when the gift has a zip.
        UserDemoInfo user = new UserDemoInfo();
        user.setName(bodyBean.getUname());
        user.setUserId(bodyBean.getUid());
        user.setPortraitUri(bodyBean.getUhead());
        // The gift details are a JSON string inside ct and are parsed separately from the body.
        CTMessageBean ctMessageBean = JSONUtils.jsonString2Bean(bodyBean.getCt(), CTMessageBean.class);
        GiftDemoModel giftDemoModel = new GiftDemoModel();
        // The gift bar model needs an int id, so gift_id must be numeric text.
        giftDemoModel.setId(Integer.parseInt(ctMessageBean.getGift_id()));
        giftDemoModel.setImage(ctMessageBean.getGift_thumb());
        giftDemoModel.setTitle(ctMessageBean.getGift_name());
        galtLittleGift.showNewGift(mContext, user, giftDemoModel);
        // Only gifts with a zip address have a frame animation; others show just the gift bar
        // entry.
        if (!StringUtils.isEmpty(ctMessageBean.getZip_addr())) {
            List<FrameDrawable> frames = new ArrayList<>();
            // Frames are read from the gift folder's zip_name/icon subfolder, where getGiftList's
            // downloads are expected.
            String dirPath = SystemDir.DIR_GIFT_FILE + "/" + ctMessageBean.getZip_name() + "/icon";
            Log.e(TAG, "handleMessage: dirPath = " + dirPath);
            List<String> imageList = FileUtils.getPictures(dirPath);
            // If the folder is missing or unreadable the list is null and only the gift bar entry
            // plays.
            if (imageList != null) {
                Log.e(TAG, "handleMessage: imageList = " + imageList);
                for (String imagePath : imageList) {
                    // Each frame lasts 100 ms, so 20 images give a two-second animation.
                    frames.add(new FrameDrawable(imagePath, 100L));
                }
                Log.e(TAG, "handleMessage: add(frameDrawable) ");
                // A running animation is stopped before new frames are added, so a new gift cuts
                // off the previous one.
                if (frameAnimation.isRunning()) {
                    frameAnimation.stop();
                }
                frameAnimation.addFrameDrawable(frames);
                frameAnimation.setVisibility(View.VISIBLE);
                //播放帧动画
                frameAnimation.start();
            }
        }
    }

    /**
     * Sets up the horizontal entered-user row, keeping up to 20 recycled holders of view type 0.
     */
    @SuppressLint("WrongConstant")
    private void initEnterRoomData() {
        //用户列表
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlvUserPhoto.setLayoutManager(linearLayoutManager);
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        recycledViewPool.setMaxRecycledViews(0, 20);
        rlvUserPhoto.setRecycledViewPool(recycledViewPool);
        mLiveEnterRoomUserAdapter = new LiveEnterRoomUserAdapter(mContext);
        rlvUserPhoto.setAdapter(mLiveEnterRoomUserAdapter);
    }

    /**
     * Loads the room by anchor id; success starts everything that needs the room data, and an
     * error or network failure closes the page.
     */
    private void getLiveRoomInfo(String user_id) {
        BaseOkHttpClient.newBuilder().addParam("anchor_id", user_id).url(NetUrlUtils.ENTER_LIVE_ROOM)
                .json().post().build().enqueue(mContext, new BaseCallBack<String>() {

            @Override
            public void onSuccess(String result, String msg) {
                // mLiveRoomBean is the shared room state read by refreshUI, the socket handlers
                // and most clicks; it stays null if parsing fails.
                mLiveRoomBean = JSONUtils.jsonString2Bean(result, LiveRoomBean.class);
                if (mLiveRoomBean != null) {
                    // The socket join payload carries the viewer's stored user name; onConnect
                    // later sends this object as the "conn" event.
                    mLiveRoomBean.getSocket_handle().setNickname(KaWaZhiBoApplication.mPreferenceProvider.getUserName());
                    //设置监听
                    SocketIoUtils.getInstance().setSocketCallbackListener(mSocketCallbackListener).connect(mLiveRoomBean.getSocket_url());
                    // The player, header refresh and red-packet check only run with a non-null
                    // room, so they all see mLiveRoomBean set.
                    initTxPlayer();
                    refreshUI();
                    getIsRed();
                }

            }

            @Override
            public void onError(int code, String msg) {
                // An error response or a transport failure closes the page.
                toast(msg);
                finish();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure also ends the activity, after a generic message.
                toast("网络异常，请稍后再试...");
                finish();
            }
        });
    }

    /**
     * 获取分享商品列表
     */
    private void getCommodityList(String stream, boolean isFirst) {
        // Loads the room's recommended goods; the badge count is always updated, and the action
        // sheet is shown only when isFirst is false.
        BaseOkHttpClient.newBuilder().addParam("stream", stream)
                .url(NetUrlUtils.GET_LIVE_ROOM_COMMODITY).json().post().build()
                .enqueue(mContext, new BaseCallBack<String>() {

                    @Override
                    public void onSuccess(String result, String msg) {
                        // An empty body leaves the badge and list untouched and shows no message.
                        if (TextUtils.isEmpty(result)) {
                            return;
                        }
                        LiveRomeCommodityBean listInfo = ParseJsonHelper.getEntity(result, LiveRomeCommodityBean.class);
                        // A parsed response with no items returns early, so the previous count and
                        // list stay as they were.
                        if (listInfo == null || listInfo.getLists() == null || listInfo.getLists().size() == 0) {
                            return;
                        }
                        // The list is replaced, not merged, so the sheet always shows the latest
                        // server list.
                        mCommodityBeanList.clear();
                        mCommodityBeanList.addAll(listInfo.getLists());
                        tvGoodsCount.setText("" + mCommodityBeanList.size());
                        if (!isFirst) {
                            if (mCommodityBeanList != null && mCommodityBeanList.size() > 0) {
                                //构造显示商品列表内容
                                new ActionSheetDialog(LookLiveActivity.this).builder()
                                        .setCancelable(true)
                                        .setCanceledOnTouchOutside(true)
                                        .show(mCommodityBeanList, new ActionSheetDialog.OnSheetShopCartClickListener() {
                                            @Override
                                            public void onClickShopCart(CommodityBean commodityBean) {
                                                // A cart tap first fetches the SKU data; getSkuInfo
                                                // adds straight to the cart when the item has no SKU
                                                // options.
                                                if (commodityBean == null) {
                                                    return;
                                                }
                                                getSkuInfo(commodityBean);
                                            }

                                            @Override
                                            public void onClickJiangJie(CommodityBean commodityBean) {
                                                // is_explain "2" means the anchor is already
                                                // explaining the item, so no request is sent; any
                                                // other value sends a chat message asking for it.
                                                if ("2".equals(commodityBean.getIs_explain())) {
                                                    com.ixvera.commoncore.utils.ToastUtils.show(mContext, "正在讲解");
                                                    return;
                                                }
                                                //发送socket信息
                                                String newMessage = SendMessageUtils.getSendChatMsgBean("求讲解'" + commodityBean.getName() + "'");
                                                // The request is an ordinary chat broadcast, so it
                                                // shows in the room's chat like a typed message.
                                                SocketIoUtils.getInstance().sendMsg("broadcast", newMessage);
                                            }
                                        });
                            } else {
                                toast(getString(R.string.text_not_have_recommend_goods));
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        LogUtils.e("onError====" + msg);
                        toast(getString(R.string.text_not_have_recommend_goods));
                        tvGoodsCount.setText("0");
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.e("onFailure====");
                        toast(getString(R.string.text_not_have_recommend_goods));
                    }
                });
    }

    /**
     * Redraws the header from mLiveRoomBean plus the local counters; ENTER_ROOM and
     * REFRESH_ENTER_ROOM_USER call it again, so the room fields must be kept current.
     */
    private void refreshUI() {
        tvUserNickname.setText("" + mLiveRoomBean.getNickname());
        ImageUtils.getPic(mLiveRoomBean.getAvatar(), civUserPhoto, mContext, R.mipmap.ic_default_pic);
        try {
            // Adds the local entry counter to the server's count before formatting; if this
            // throws, the count shows as the formatted 0.0.
            tvOtherInfo.setText("" + StringUtils.getWanStr(mLiveRoomBean.getNums() + mLookNum));
        } catch (Exception e) {
            e.printStackTrace();
            tvOtherInfo.setText("" + StringUtils.getWanStr(0.0));
        }
        // Shows the goods count kept in mLiveRoomBean; the sendGoodsNum broadcast updates that
        // field so this line shows the new count.
        tvGoodsCount.setText("" + mLiveRoomBean.getRecommend_goods_num());
        // is_follow "0" shows the themed follow button; any other value hides it and applies the
        // followed style.
        if ("0".equals(mLiveRoomBean.getIs_follow())) {//未关注
            isFollow = false;
            rlytGuanzhu.setVisibility(View.VISIBLE);
            rlytGuanzhu.setBackgroundResource(R.drawable.shape_25radius_theme);
            tvGuanzhu.setText("+ " + getString(R.string.text_attention));
            tvGuanzhu.setTextColor(getResources().getColor(R.color.white));
        } else {//已关注
            isFollow = true;
            rlytGuanzhu.setVisibility(View.GONE);
            rlytGuanzhu.setBackgroundResource(R.drawable.shape_gray_20radius_f5f5f5);
            tvGuanzhu.setText(getString(R.string.text_has_attention));
            tvGuanzhu.setTextColor(getResources().getColor(R.color.color_text_black_33));
        }
    }

    /**
     * Starts playback of the room's pull URL in the video view; it needs mLiveRoomBean and its
     * pull data to be set.
     */
    private void initTxPlayer() {
        if (mPlaying) {
            return;
        }
        // The player draws into the bound video view, which onDestroy releases after stopping the
        // player.
        mLivePlayer = new TXLivePlayer(mContext);
        mLivePlayer.setPlayerView(videoView);
        mLivePlayer.setRenderMode(0);
        mLivePlayer.setRenderRotation(0);
        String playUrl = mLiveRoomBean.getPull().getRtmp();
        mLivePlayer.startPlay(playUrl, 0);  //直播的播放方式
        LogUtils.e(" 流地址 ：" + playUrl);
    }


    /**
     * Tears down in dependency order: stop the player before destroying its view, leave the
     * socket, then cancel the timer and queued messages so no callback touches released views.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mLivePlayer != null) {
            mLivePlayer.stopPlay(true);
        }
        videoView.onDestroy();
        SocketIoUtils.getInstance().onDestory();
        if (mRedPacketTimer != null) {
            mRedPacketTimer.cancel();
        }
        // Removes every pending handler message, so a socket event queued just before destroy does
        // not update views afterwards.
        mHandler.removeCallbacksAndMessages(null);
        frameAnimation.stop();
        frameAnimation.setOnFrameListener(null);
        // Paired with the registration at the start of initData, which runs even when the intent
        // has no room data.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Requests share content for the stream, then opens a popup whose WeChat and Moments buttons
     * share it; the loading dialog is dismissed on every response path.
     */
    private void share() {
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder().addParam("stream", mLiveInfoBean.getStream())
                .url(NetUrlUtils.SHARE).json().post().build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading(mContext);
                        // A null share result returns after the loading dialog is closed, so no
                        // popup appears.
                        ShareBean shareBean = JSONUtils.jsonString2Bean(result, ShareBean.class);
                        if (shareBean == null) {
                            return;
                        }
                        CommonSharePopupWindow sharePopupWindow = new CommonSharePopupWindow(mContext);
                        sharePopupWindow.setOnButtonClickListener(new CommonSharePopupWindow.OnButtonClickListener() {
                            @Override
                            public void OnClickPengYouQuan() {
                                // The loading dialog is shown again here and closed by the share
                                // listener's result, error or cancel callback.
                                StyledDialogUtils.getInstance().loading(mContext);
                                shareToPlatform(SHARE_MEDIA.WEIXIN_CIRCLE, shareBean.getTitle(), shareBean.getThumb(), shareBean.getUrl());
                            }

                            @Override
                            public void OnClickWeiXin() {
                                StyledDialogUtils.getInstance().loading(mContext);
                                shareToPlatform(SHARE_MEDIA.WEIXIN, shareBean.getTitle(), shareBean.getThumb(), shareBean.getUrl());
                            }

                            @Override
                            public void OnClickXinLang() {
                                toast("新浪");
                            }
                        });
                        // The popup is anchored on a freshly inflated layout and positioned at the
                        // bottom centre.
                        sharePopupWindow.showAtLocation(LayoutInflater.from(mContext).inflate(R.layout.activity_open_live, null), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        toast(msg);
                        StyledDialogUtils.getInstance().dismissLoading(mContext);
                    }


                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading(mContext);
                    }
                });
    }

    /**
     * 分享到微信or朋友圈
     */
    private void shareToPlatform(SHARE_MEDIA platform, String title, String thumb, String url) {

        // Concatenating with "" turns a null thumb or url into the text "null" rather than passing
        // null into the share objects.
        UMImage image = new UMImage(mContext, "" + thumb);//网络图片

        UMWeb web = new UMWeb("" + url);
        web.setDescription("" + title);//描述
        web.setThumb(image);  //缩略图
        // The share title is always the app name; the server's title becomes the description.
        web.setTitle(mContext.getResources().getString(R.string.app_name));//标题

        new ShareAction(mContext).setPlatform(platform)
                .withMedia(web)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        StyledDialogUtils.getInstance().dismissLoading(mContext);
                        Toast.makeText(mContext, "分享成功", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        StyledDialogUtils.getInstance().dismissLoading(mContext);
                        Toast.makeText(mContext, "分享失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        StyledDialogUtils.getInstance().dismissLoading(mContext);
                        Toast.makeText(mContext, "分享取消", Toast.LENGTH_SHORT).show();
                    }
                }).share();
    }

    /**
     * The screen stays on only while the activity is in the foreground; onPause clears the flag.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //播放界面的屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onPause() {
        super.onPause();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @OnClick({2131296433, 2131296942, 2131296936, 2131296630, 2131296642, 2131296626, 2131296637, 2131296976,
            2131296973, 2131296951, 2131296962, 2131296958, 2131296657, 2131296586, 2131296590, 2131296975, 2131296651})
    public void onClick(View view) {
        // Dispatches the bound click ids; most branches that need the room return early while
        // mLiveRoomBean is null.
        switch (view.getId()) {
            case R.id.img_love_live://喜欢直播间
                // A like is sent as a socket broadcast; the heart counter rises when the room
                // echoes it back as a "light" event.
                SocketIoUtils.getInstance().sendMsg("broadcast", SendMessageUtils.getSendHeartBean());
                break;
            case R.id.img_send_comment://发布评论
                sendTextComment();
                break;
            case R.id.rlyt_shop://商品推荐列表
                // isFirst false makes the goods response open the action sheet.
                getCommodityList(mLiveInfoBean.getStream(), false);
                break;
            case R.id.iv_liwu://打开礼物面板
                // With no gift list the tap only starts a new fetch, so the user has to tap again
                // after it arrives.
                if (mGiftCategoryInfoBeanList == null || mGiftCategoryInfoBeanList.isEmpty()) {
                    getGiftList();
                    return;
                }
                // The gift panel is built once and reused, so its list is the one loaded before
                // the first open.
                if (mLiveGiftListPopupWindow == null) {
                    openSendGiftPop();
                } else {
                    mLiveGiftListPopupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
                break;
            case R.id.iv_gouwuche://打开上下架菜单
                openGouwucheContentPop();
                break;
            // Closing the More menu also restores its icon, the same as the other menu paths.
            case R.id.rlyt_shoucang://更多->收藏直播间
                rlytPopMore.setVisibility(View.GONE);
                ivMore.setImageResource(R.mipmap.icon_more);
                if (mLiveRoomBean == null) {
                    return;
                }
                // Shares the follow request with the follow button; the server's reply decides
                // whether this follows or unfollows.
                updateFollow(mLiveRoomBean.getUser_id());
                break;
            case R.id.iv_more://更多
                openMorePop();
                break;
            case R.id.rlyt_pop_more://关闭更多菜单
                rlytPopMore.setVisibility(View.GONE);
                ivMore.setImageResource(R.mipmap.icon_more);
                break;
            case R.id.rlyt_jubao://举报
                if (mLiveRoomBean == null) {
                    return;
                }
                getReportList();
                break;
            case R.id.rlyt_close://关闭直播
                finish();
                break;
            case R.id.iv_share://分享
                share();
                break;
            case R.id.rlyt_guanzhu://关注此人
                if (mLiveRoomBean == null) {
                    return;
                }
                updateFollow(mLiveRoomBean.getUser_id());
                break;
            case R.id.iv_ranking_list://贡献榜列表
                // Opens the ranking for this room's stream; exceptions from starting the activity
                // are caught and printed.
                try {
                    if (null != mLiveRoomBean) {
                        ContributionRankingActivity.startActivity(mContext, "anchor_all", mLiveRoomBean.getStream());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.rlyt_share://打开分享
                rlytPopMore.setVisibility(View.GONE);
                ivMore.setImageResource(R.mipmap.icon_more);
                openSelectSharePop();
                break;
            case R.id.civ_user_photo://进入主播店铺
                if (mLiveRoomBean == null) {
                    return;
                }
                // An open shop page is finished first, so only one shop instance is in the stack
                // when the new one starts.
                if (ActivityUtils.isActivityExistsInStack(AnchorShopActivity.class)) {
                    ActivityUtils.finishActivity(AnchorShopActivity.class);
                }
                Bundle bundle = new Bundle();
                bundle.putString("anchor_id", mLiveRoomBean.getUser_id());
                ActivityUtils.startActivity(bundle, AnchorShopActivity.class);
                break;
            case R.id.rlyt_options_photo:
                // Toggles the entered-users row between visible and gone.
                rlvUserPhoto.setVisibility(rlvUserPhoto.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Builds an opaque color from three channels, each drawn with nextInt(255) and so in 0 to 254.
     */
    private int randomColor() {
        Random random = new Random();
        int red = random.nextInt(255);
        int green = random.nextInt(255);
        int blue = random.nextInt(255);
        return Color.rgb(red, green, blue);
    }

    /**
     * 获取SKu信息
     */
    private void getSkuInfo(CommodityBean commodityBean) {
        // Fetches the item's SKU attributes; the loading dialog covers the request and is closed
        // in every callback.
        String goodsId = commodityBean.getId();
        StyledDialogUtils.getInstance().loading(LookLiveActivity.this);
        BaseOkHttpClient.newBuilder().addParam("goods_id", goodsId).url(NetUrlUtils.GET_COMMODITY_ATTR).json().post().build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        // The loading dialog closes before any follow-up, so addToCart below runs
                        // without it.
                        StyledDialogUtils.getInstance().dismissLoading(LookLiveActivity.this);
                        if (TextUtils.isEmpty(result)) {
                            ToastUtils.showShort(msg);
                            return;
                        }
                        CommoditySkuBean commoditySkuBean = ParseJsonHelper.
                                getEntity(result, CommoditySkuBean.class);
                        if (commoditySkuBean == null) {
                            return;
                        }
                        // Items with no SKU list skip the picker and add one unit with an empty
                        // key.
                        if (commoditySkuBean.getSku() == null || commoditySkuBean.getSku().size() == 0) {

                            addToCart(1, "", goodsId);
                            return;
                        }
                        // Converts the response into the picker's spec model, with the goods
                        // thumbnail as the picker image.
                        SpecBean specBean = commoditySkuBean.beanToSpecBean(commoditySkuBean);
                        String imgUrl = commoditySkuBean.getGoods_info().getThumb();
                        showSkuDialog(specBean, imgUrl, commodityBean);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        toast(msg);
                        StyledDialogUtils.getInstance().dismissLoading(LookLiveActivity.this);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading(LookLiveActivity.this);

                    }
                });
    }

    /**
     * 显示SKU选择界面
     *
     * @param specBean      规格数据
     */
    private void showSkuDialog(SpecBean specBean, String imgUrl, CommodityBean commodityBean) {
        // Shows the spec picker; both submit paths check login first and send the user to login
        // without buying or adding.
        SpecSelectFragment.showDialog(LookLiveActivity.this, imgUrl, specBean)
                .setShowGoodImgListener(new ShowGoodImgListener() {
                    @Override
                    public void displayImg(ImageView imageView, String imgUrl) {
                        //设置选择规格商品图片的显示
                        ImageUtils.getPic(imgUrl, imageView, LookLiveActivity.this, R.drawable.image_placeholder);

                    }
                })
                .setSubmitSpecCombListener(new SubmitSpecCombListener() {
                    @Override
                    public void onSubmit(SpecBean.CombsBean comb, int counts, List<ProductModel.AttributesEntity.AttributeMembersEntity> attributeMembers) {
                        LogUtils.e("选择====" + "描述：" + comb.getDesc() + "----数量：" + counts + "==id：" + comb.getComb());
                        if (!LoginCheckUtils.checkUserIsLogin(LookLiveActivity.this)) {
                            ActivityUtils.startActivity(LoginActivity.class);
                            return;
                        }
                        // The unit price is the combination's up_price plus the goods market
                        // price, for example 5 and "20.00" give 25.0.
                        goToBuy(counts, comb.getComb(), comb.getDesc(), commodityBean, Arith.add(comb.getUp_price() + "", specBean.getGoods_info().getMarket_price()));
                    }

                    @Override
                    public void onAddCart(SpecBean.CombsBean comb, int counts, List<ProductModel.AttributesEntity.AttributeMembersEntity> attributeMembers) {
                        LogUtils.e("选择====" + "描述：" + comb.getDesc() + "----数量：" + counts + "==id：" + comb.getComb());
                        // Adding to the cart sends the chosen combination id as the cart key.
                        if (!LoginCheckUtils.checkUserIsLogin(LookLiveActivity.this)) {
                            ActivityUtils.startActivity(LoginActivity.class);
                            return;
                        }
                        //添加到购物车，请求接口
                        addToCart(counts, comb.getComb(), commodityBean.getId());
                    }
                });
    }

    /**
     * 去确认订单界面
     *
     * @param counts    购物数量
     * @param skuId     规格id
     * @param skuName   规格名称
     * @param skuPrice  规格价格
     */
    private void goToBuy(int counts, String skuId, String skuName, CommodityBean commodityBean, double skuPrice) {
        // Builds a single-item order for the confirmation page from the list entry's own fields,
        // not from the SKU response.
        CommodityDetailBean detailBean = new CommodityDetailBean();
        detailBean.setId(commodityBean.getId());
        detailBean.setName(commodityBean.getName());
        detailBean.setMarket_price(commodityBean.getMarket_price());
        detailBean.setThumb(commodityBean.getThumb());
        detailBean.setPostage(commodityBean.getPostage());
        Bundle bundle = new Bundle();
        // from_where 1 is the value this page sends to the order page.
        bundle.putInt("from_where", 1);
        bundle.putInt("goods_counts", counts);
        // The chosen combination id is sent as sku_id, not the product id.
        bundle.putString("sku_id", skuId);
        bundle.putString("sku_name", skuName);
        bundle.putDouble("sku_price", skuPrice);
        bundle.putSerializable("commodity_list", detailBean);
        ConfirmOrderActivity.startConfirmOrderActivity(bundle);
    }

    /**
     * 添加购物车
     */
    private void addToCart(final int num, String key, String commodityId) {

        // Posts goods id, SKU key and quantity; every callback closes the loading dialog even when
        // none was opened for this call.
        BaseOkHttpClient.newBuilder().addParam("goods_id", commodityId)
                .addParam("key", key).addParam("goods_number", num)
                .url(NetUrlUtils.ADD_TO_CART).json().post().build().
                enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading(LookLiveActivity.this);
                        ToastUtils.showShort(msg);

                    }

                    @Override
                    public void onError(int code, String msg) {
                        toast(msg);
                        StyledDialogUtils.getInstance().dismissLoading(LookLiveActivity.this);

                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading(LookLiveActivity.this);

                    }
                });
    }

    private void getUserInfo() {
        if (mLiveInfoBean != null && mLiveInfoBean.getUser_id() == null) {
        }
    }

    /**
     * 点赞
     */
    private Handler mLikeHandler = new Handler();
    private Runnable mLikeRunnable = new Runnable() {
        @Override
        public void run() {
            toGoodLiver();
        }
    };

    /**
     * Posts a like for the room's stream; success needs no UI change, and errors are shown as a
     * toast.
     */
    private void toGoodLiver() {
        BaseOkHttpClient.newBuilder().addParam("stream", mLiveRoomBean.getStream())
                .url(NetUrlUtils.LIVE_ROOM_TO_GOOD).post().json().build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {

                    }

                    @Override
                    public void onError(int code, String msg) {
                        LogUtils.e(TAG, msg);
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.e(TAG, e.getLocalizedMessage());

                    }
                });
    }

    /**
     * 举报
     */
    private void getReportList() {
        // Loads the report categories; the popup opens only when at least one category comes back.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.LIVES_REPORT_CLASSIFY).post().json()
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                // Stored in a field because handleListView reads it to fill the popup.
                mReportCategoryBeanList = JSONUtils.jsonString2Beans(result, ReportCategoryBean.class);
                if (mReportCategoryBeanList == null || mReportCategoryBeanList.isEmpty()) {
                    return;
                }
                openReportListPop();
            }

            @Override
            public void onError(int code, String msg) {
                LogUtils.e(TAG, msg);
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e(TAG, e.getLocalizedMessage());
            }
        });

    }

    private void openReportListPop() {
        // Inflates the shared list popup, fills it through handleListView, then shows it full
        // screen over the root layout.
        View subView = LayoutInflater.from(this).inflate(R.layout.pop_common_recyclerview,
                null);
        handleListView(subView);
        //处理popWindow 显示内容
        mReportCategoryListPopWindow = new CustomPopWindow.
                PopupWindowBuilder(this)
                .setView(subView)
                .setFocusable(true)//是否获取焦点
                .setOutsideTouchable(true)//是否PopupWindow 以外触摸dissmiss
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .create()
                .showAtLocation(llytRoot, Gravity.BOTTOM, 0, 0);
    }

    @SuppressLint("WrongConstant")
    private void handleListView(View parentView) {
        // Fills the report list and wires its dismiss actions; it needs
        // mReportCategoryListPopWindow to be assigned before an item is tapped.
        RecyclerView rlvList = parentView.findViewById(R.id.rlv_content);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rlvList.setLayoutManager(linearLayoutManager);
        ReportCategoryListAdapter adapter = new ReportCategoryListAdapter(mContext);
        rlvList.setAdapter(adapter);
        adapter.appendToList(mReportCategoryBeanList);
        adapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<ReportCategoryBean>() {
            @Override
            public void onItemClick(View view, int position, ReportCategoryBean itemData) {
                if (mReportCategoryListPopWindow != null) {
                    mReportCategoryListPopWindow.dissmiss();
                }
                // Reports the anchor under the chosen category after dismissing the popup.
                updateReport(itemData.getId(), mLiveRoomBean.getUser_id());
            }

            @Override
            public void onItemLongClick(View view, int position, ReportCategoryBean itemData) {

            }
        });
        // The dim background and the cancel button both just dismiss the popup.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mReportCategoryListPopWindow != null) {
                    mReportCategoryListPopWindow.dissmiss();
                }
            }
        };
        parentView.findViewById(R.id.rlyt_pop_bg).setOnClickListener(onClickListener);
        parentView.findViewById(R.id.btn_cancel).setOnClickListener(onClickListener);
    }

    /**
     * 分享选择
     */
    private void openSelectSharePop() {
        // The More-menu share popup's buttons only show the platform name; the share() path is the
        // one that sends a share.
        CommonSharePopupWindow sharePopupWindow = new CommonSharePopupWindow(mContext);
        sharePopupWindow.setOnButtonClickListener(new CommonSharePopupWindow.OnButtonClickListener() {
            @Override
            public void OnClickPengYouQuan() {
                toast("朋友圈");
            }

            @Override
            public void OnClickWeiXin() {
                toast("微信");
            }

            @Override
            public void OnClickXinLang() {
                toast("新浪");
            }
        });
        sharePopupWindow.showAtLocation(LayoutInflater.from(mContext).inflate(R.layout.activity_open_live, null), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }

    /**
     * 关注接口
     */
    private void updateFollow(String anchor_id) {
        // Toggles the follow state on the server; the reply's follow value sets the button state
        // and the room bean.
        StyledDialogUtils.getInstance().loading(LookLiveActivity.this);
        BaseOkHttpClient.newBuilder().addParam("anchor_id", anchor_id)
                .url(NetUrlUtils.LIVE_ROOM_TO_ATTENTION).post().json().build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading(LookLiveActivity.this);
                        toast(msg);
                        FollowResultBean followResultBean = JSONUtils.jsonString2Bean(result, FollowResultBean.class);
                        // refreshUI (run again when a viewer enters) reads the follow state from the room
                        mLiveRoomBean.setIs_follow(String.valueOf(followResultBean.getFollow()));
                        // follow 0 means not following and shows the follow button; any other
                        // value hides it.
                        if (followResultBean.getFollow() == 0) {//取消
                            isFollow = false;
                            rlytGuanzhu.setVisibility(View.VISIBLE);
                            rlytGuanzhu.setBackgroundResource(R.drawable.shape_25radius_theme);
                            tvGuanzhu.setText("+ " + getString(R.string.text_attention));
                            tvGuanzhu.setTextColor(getResources().getColor(R.color.white));

                        } else {//关注
                            isFollow = true;
                            rlytGuanzhu.setVisibility(View.GONE);
                            rlytGuanzhu.setBackgroundResource(R.drawable.shape_gray_20radius_f5f5f5);
                            tvGuanzhu.setText(getString(R.string.text_has_attention));
                            tvGuanzhu.setTextColor(getResources().getColor(R.color.color_text_black_33));
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading(LookLiveActivity.this);
                        LogUtils.e(TAG, msg);
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading(LookLiveActivity.this);
                        LogUtils.e(TAG, e.getLocalizedMessage());
                    }
                });

    }

    /**
     * 举报
     */
    private void updateReport(String categoryID, String user_id) {
        // Posts the chosen category id and the anchor's user id; the server message is shown on
        // success and error.
        BaseOkHttpClient.newBuilder().addParam("classify", categoryID)
                .addParam("user_id", user_id).url(NetUrlUtils.LIVES_REPORT_ADD).post().json()
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                toast(msg);
            }

            @Override
            public void onError(int code, String msg) {
                LogUtils.e(TAG, msg);
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e(TAG, e.getLocalizedMessage());
            }
        });

    }

    /**
     * 获取列表礼物
     */
    private void getGiftList() {
        // Loads the gift categories for the panel and, when their version differs from the stored
        // one, starts downloading the animation zips in the background.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.LIVE_GIFT_LIST).get()
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                if (!StringUtils.isEmpty(result)) {
                    mGiftCategoryInfoBeanList = JSONUtils.jsonString2Beans(result, GiftCategoryInfoBean.class);
                    if (mGiftCategoryInfoBeanList != null && mGiftCategoryInfoBeanList.size() > 0) {
                        // The version is read from the first category only and compared with the
                        // stored version.
                        String serviceVersion = mGiftCategoryInfoBeanList.get(0).getVersion();
                        String storedVersion = KaWaZhiBoApplication.mPreferenceProvider.getGiftVersion();
                        if (!serviceVersion.equals(storedVersion)) {
                            try {
                                // Lists files already in the gift folder; any name containing
                                // "zip" is recorded without its extension, for example "rose.zip"
                                // becomes "rose".
                                File file = new File(SystemDir.DIR_GIFT_FILE);
                                if (file.exists()) {
                                    File[] files = file.listFiles();
                                    for (int i = 0; i < files.length; i++) {
                                        String name = files[i].getName();
                                        if (!StringUtils.isEmpty(name)) {
                                            if (name.contains("zip")) {
                                                String noZipName = name.substring(0, name.lastIndexOf("."));
                                                downloadFilesName.add(noZipName);
                                            }
                                        }
                                    }
                                }
                                if (mGiftCategoryInfoBeanList != null && !mGiftCategoryInfoBeanList.isEmpty()) {
                                    // Downloads run on a pool thread so the callback returns at
                                    // once; each is a nested loop over categories and their gifts.
                                    ThreadPoolUtils.newInstance().execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            for (int i = 0; i < mGiftCategoryInfoBeanList.size(); i++) {
                                                for (int i1 = 0; i1 < mGiftCategoryInfoBeanList.get(i).getGift().size(); i1++) {
                                                    if (!StringUtils.isEmpty(mGiftCategoryInfoBeanList.get(i).getGift().get(i1).getZip_addr())) {
                                                        // Only gifts with a zip address and no matching file
                                                        // already found are downloaded.
                                                        if (!isAlreadyDownLoad(mGiftCategoryInfoBeanList.get(i).getGift().get(i1).getZip_name())) {
                                                            LogUtils.e("qxr", "正在下载礼物名称 ：" + mGiftCategoryInfoBeanList.get(i).getGift().get(i1).getZip_name());
                                                            DownloadUtil.get().downLoadGiftImagFile(mGiftCategoryInfoBeanList.get(i).getGift().get(i1).getZip_addr(),
                                                                    mGiftCategoryInfoBeanList.get(i).getGift().get(i1).getZip_name());
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    });

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {

            }

            @Override
            public void onFailure(Call call, IOException e) {

            }

        });
    }

    /**
     * 判断是否已经下载了
     */
    List<String> downloadFilesName = new ArrayList<>();

    /**
     * Linear scan of the names gathered by getGiftList; a null or empty list means nothing is
     * treated as downloaded.
     */
    private boolean isAlreadyDownLoad(String zipName) {
        if (downloadFilesName == null) {
            return false;
        }
        if (downloadFilesName.isEmpty()) {
            return false;
        }

        for (int i = 0; i < downloadFilesName.size(); i++) {
            if (zipName.equals(downloadFilesName.get(i))) {
                return true;
            }
        }
        return false;
    }

    //处理礼物列表
    private void openSendGiftPop() {
        // Creates the gift panel from the loaded categories; a selected gift asks for confirmation
        // unless today's confirmation was already recorded.
        mLiveGiftListPopupWindow = new LiveGiftListPopupWindow(mContext, mGiftCategoryInfoBeanList);
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_look_live, null);
        mLiveGiftListPopupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        mLiveGiftListPopupWindow.setOnButtonClickListener(new LiveGiftListPopupWindow.OnButtonClickListener() {
            @Override
            public void OnClickSelectGiftInfo(GiftInfoBean giftInfoBean, int parentPosition, int subPosition) {
                // The stored date is compared with today's; if it is empty or from another day the
                // confirm popup is shown, otherwise the gift is sent at once.
                if (giftInfoBean == null) {
                    toast("你还没有选择礼物");
                } else {
                    //今天已确认过支付时直接赠送
                    if (StringUtils.isEmpty(KaWaZhiBoApplication.mPreferenceProvider.getNowData()) || !KaWaZhiBoApplication.mPreferenceProvider.getNowData().equals(AppDate.getTodayDateTimes())) {
                        Log.e(TAG, "OnClickSelectGiftInfo: parentPosition=" + parentPosition + "----subPosition = " + subPosition + "----giftInfoBean = " + giftInfoBean);
                        SendGiftPopup sendGiftPopup = new SendGiftPopup(mContext);
                        sendGiftPopup.setOnTipCallback(new SendGiftPopup.OnTipCallback() {
                            @Override
                            public void submit() {
                                // Confirming records today's date, so later gifts on the same day
                                // skip the popup.
                                KaWaZhiBoApplication.mPreferenceProvider.setNowData(AppDate.getTodayDateTimes());
                                sendGift(giftInfoBean, mLiveGiftListPopupWindow);
                            }

                            @Override
                            public void everyTips() {
                                // This choice clears the stored date, so the next gift asks again.
                                KaWaZhiBoApplication.mPreferenceProvider.setNowData("");
                                sendGift(giftInfoBean, mLiveGiftListPopupWindow);
                            }

                            @Override
                            public void cancel() {

                            }
                        });
                        // The title shows the gift's price, and cancel sends nothing.
                        sendGiftPopup.setTitle("本次消费你需要支付" + giftInfoBean.getMoney() + "博币，确认支付吗？");
                        sendGiftPopup.showAtLocation(tvEnterName, Gravity.CENTER, 0, 0);
                    } else {
                        sendGift(giftInfoBean, mLiveGiftListPopupWindow);
                    }
                }
            }
        });
    }

    /**
     * 送出礼物
     */
    private void sendGift(GiftInfoBean giftInfoBean, LiveGiftListPopupWindow liveGiftListPopupWindow) {
        // Sends one gift of type 0 to the anchor; it needs the entry data's user id and stream and
        // shows a failure message without them.
        if (mLiveInfoBean != null && mLiveInfoBean.getUser_id() != null && mLiveInfoBean.getStream() != null) {
            BaseOkHttpClient.newBuilder().addParam("gift_id", giftInfoBean.getId())
                    .addParam("number", 1).addParam("anchor_id", mLiveInfoBean.getUser_id())
                    .addParam("stream", mLiveInfoBean.getStream()).addParam("type", 0)
                    .url(NetUrlUtils.LIVES_SEND_GIFT).post().json().build()
                    .enqueue(mContext, new BaseCallBack<String>() {
                        @Override
                        public void onSuccess(String result, String msg) {

                            Log.e("dev_log------", "赠送礼物----onSuccess: result=" + result + "----msg=" + msg);
                            SendGiftBean bean = JSONUtils.jsonString2Bean(result, SendGiftBean.class);
                            // The reply's remaining balance is shown on the gift panel.
                            liveGiftListPopupWindow.setTvBobi(bean.getUser_bobi());
                            //开始赠送礼物 发送SendGift请求 让观众和自己都看到
                            String giftJson = SendMessageUtils.getSendGiftBean(bean.getGift_token());
                            Log.e(TAG, "OnClickSelectGiftInfo: sendGiftJson" + giftJson);
                            // The server's gift token is broadcast so everyone in the room, this
                            // viewer included, gets the SendGift event that plays the animation.
                            SocketIoUtils.getInstance().sendMsg("broadcast", giftJson);
                        }

                        @Override
                        public void onError(int code, String msg) {
                            LogUtils.e(TAG, msg);
                            // A refusal closes the gift panel and shows a tips popup; exceptions
                            // from showing it are caught.
                            if (liveGiftListPopupWindow != null) {
                                liveGiftListPopupWindow.dismiss();
                            }
                            try {
                                TipsPopup tipsPopup = new TipsPopup(mContext);
                                tipsPopup.showAtLocation(tvGuanzhu, Gravity.CENTER, 0, 0);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            toast(msg);
                        }

                        @Override
                        public void onFailure(Call call, IOException e) {
                            LogUtils.e(TAG, e.getLocalizedMessage());
                        }
                    });
        } else {
            toast("赠送失败，请刷新直播间再试。");
        }

    }

    /**
     * Shows the More overlay and switches the icon; the close, favourite and share branches in
     * onClick restore it.
     */
    private void openMorePop() {
        rlytPopMore.setVisibility(View.VISIBLE);
        ivMore.setImageResource(R.mipmap.nav_quxiaow);
    }

    /**
     * 展开购物车
     */
    private void openGouwucheContentPop() {

        // Each tap creates a new popup; its two buttons only warn when the room data is missing.
        LiveRoomGouwuchePopupWindow gouwuchePopupWindow = new LiveRoomGouwuchePopupWindow(mContext);
        gouwuchePopupWindow.setOnButtonClickListener(new LiveRoomGouwuchePopupWindow.OnButtonClickListener() {
            @Override
            public void OnClickXianXia() {
                if (mLiveRoomBean == null) {
                    toast("主播信息获取失败！");
                }
            }

            @Override
            public void OnClickXianShang() {
                if (mLiveRoomBean == null) {
                    toast("主播信息获取失败！");
                }
            }
        });
        gouwuchePopupWindow.showAtLocation(LayoutInflater.from(mContext).inflate(R.layout.activity_look_live, null), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * webSocket 链接成功回调
     */
    @Override
    public void onConnect(Object... args) {
        // Joins the room by sending the room's socket_handle, with the viewer's name set in
        // getLiveRoomInfo, as the "conn" event.
        String userMessageJson = JSONUtils.toJsonString(mLiveRoomBean.getSocket_handle());
        SocketIoUtils.getInstance().sendMsg("conn", userMessageJson);
    }

    @Override
    public void onDisConnect(Object... args) {
        //清空展示用户
        mEnterRoomUserList.clear();
        // The user list is cleared here, but the adapter only changes when the handler processes
        // the refresh.
        mHandler.sendEmptyMessage(REFRESH_ENTER_ROOM_USER);

    }

    @Override
    public void onBroadCastingListener(Object... args) {
        // Each argument is handled on its own; blank ones are skipped.
        for (int i = 0; i < args.length; i++) {
            LogUtils.e(TAG, "广播信息 " + args[i]);
            if (StringUtils.isEmpty(args[i].toString())) {
                continue;
            }
            // An exact "[\"stopplay\"]" payload closes the page on the UI thread.
            if ("[\"stopplay\"]".equals(args[i].toString())) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                });
            } else {
                // A malformed payload throws here and is caught, so one bad broadcast does not
                // stop the rest.
                try {
                    String json = getUnescapeJson(args[i].toString());

                    Log.e(TAG, "onBroadCastingListener: json= " + json);
                    //开始处理广播信息
                    disposeBroadCastMessage(json);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Headers parsed from the latest broadcast; disposeBroadCastMessage replaces the list on each
     * call and reads it while dispatching.
     */
    private List<SocketResponseHeaderBean> mLastResponseHeaderBeanList;
    private CountDownTimer mRedPacketTimer;
    /**
     * Created without an explicit Looper while the activity is being constructed, so its messages
     * run on the main thread; socket handlers post UI work here.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Rebuilds the chat view from the full backing list, then scrolls to the newest
                // entry when there is one.
                case REFRESH_RECYCLERVIEW://刷新消息列表
                    //改变数据以及scroll
                    mLiveChatMessageAdapter.clear();
                    mLiveChatMessageAdapter.appendToList(mResponseHeaderBeanList);
                    if (!mResponseHeaderBeanList.isEmpty()) {
                        rlvChatInfo.smoothScrollToPosition(mResponseHeaderBeanList.size() - 1);
                    }
                    break;
                // Used after a disconnect or a viewer leaving: refills the user row and refreshes
                // the header counts.
                case REFRESH_ENTER_ROOM_USER://刷新列表用户
                    mLiveEnterRoomUserAdapter.clear();
                    mLiveEnterRoomUserAdapter.appendToList(mEnterRoomUserList);
                    refreshUI();
                    break;
                // The body arrives as a Serializable extra under "gift_info_list" and is passed to
                // showGiftAnimation.
                case SHOW_GIFT_ANMITION:
                    //礼物处理
                    SocketResponseBodyBean bodyBean = (SocketResponseBodyBean) msg.getData().getSerializable("gift_info_list");
                    //播放礼物
                    showGiftAnimation(bodyBean);
                    break;
                case SHOW_RED_ENVELOPES_VIEW:
                    // A 5-minute countdown (60 * 5 * 1000 = 300000 ms) that ticks once per second.
                    // A new timer is created and started every time this message arrives, and the
                    // previous one is cancelled.
                    if (mRedPacketTimer != null) {
                        mRedPacketTimer.cancel();
                    }
                    mRedPacketTimer = new CountDownTimer(60 * 5 * 1000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Whole seconds left, for example 299999 ms shows "299s".
                            long seconds = millisUntilFinished / 1000;
                            if (seconds == 0) {
                                tvCountDown.setText(seconds + "s");
                                onFinish();
                            }
                            tvCountDown.setText(seconds + "s");

                        }

                        @Override
                        public void onFinish() {
                            rlytJinbiInfo.setVisibility(View.INVISIBLE);
                            tvCountDown.setText("");
                        }
                    };
                    // The badge is shown before the countdown starts; onFinish hides it and clears
                    // the text.
                    rlytJinbiInfo.setVisibility(View.VISIBLE);
                    mRedPacketTimer.start();

                    break;
                case SHOW_JINYAN_TOAST:
                    toast(getString(R.string.text_limit_talk));
                    break;
                case REFRESH_HEART_INFO:
                    // Adds one floating heart, then shows the server heart count plus local heart
                    // events, with a 0.0 fallback if formatting throws.
                    flutteringLayout.addHeart(Color.parseColor("#FFEA7080"), R.mipmap.xin1, R.mipmap.xin1);
                    try {
                        LogUtils.e("aaaaaaaaaaa " + StringUtils.getWanStr(mLiveRoomBean.getHeart_num() + mHeartNum));
                        tvHeartCount.setText(StringUtils.getWanStr(mLiveRoomBean.getHeart_num() + mHeartNum));
                    } catch (Exception e) {
                        e.printStackTrace();
                        tvHeartCount.setText(StringUtils.getWanStr(0.0));
                    }
                    break;
                // End of stream: shows a message and closes the page.
                case CLOSE_VIDEO:
                    ToastUtils.showShort("直播已结束，请观看其他直播");
                    mContext.finish();
                    break;
                // Refreshes the user row and header, shows the welcome text, then after 2 seconds
                // fades it out over 1 second and hides it.
                case ENTER_ROOM:
                    //用户列表
                    //改变数据以及scroll
                    mLiveEnterRoomUserAdapter.clear();
                    mLiveEnterRoomUserAdapter.appendToList(mEnterRoomUserList);
                    refreshUI();
                    try {
                        tvEnterName.setText(msg.obj + "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    tvEnterName.setVisibility(View.VISIBLE);
                    tvEnterName.setAlpha(1);
                    // A separate timer is made for each entry; the fade-out sets the view to GONE
                    // once the alpha reaches 0.
                    CountDownTimer countDownTimer = new CountDownTimer(2 * 1000, 2 * 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {

                        }

                        @Override
                        public void onFinish() {
                            LookLiveActivity.this.tvEnterName.animate().alpha(0).
                                    setDuration(1000).setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    tvEnterName.setVisibility(View.GONE);
                                }
                            });
                        }
                    };
                    countDownTimer.start();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 处理广播消息
     */
    private void disposeBroadCastMessage(String json) {
        //开始判断卡哇直播发来的广播信息
        mLastResponseHeaderBeanList = JSONUtils.jsonString2Beans(json, SocketResponseHeaderBean.class);
        // Stops when the JSON gives no headers; a parse failure is caught in
        // onBroadCastingListener.
        if (mLastResponseHeaderBeanList == null || mLastResponseHeaderBeanList.isEmpty()) {
            return;
        }
        // Each header is classified by its first body's _method_, with action and msgtype choosing
        // the sub-case; a chat refresh is posted after every header, whether or not it added to
        // the list.
        for (int i = 0; i < mLastResponseHeaderBeanList.size(); i++) {
            if ("SendMsg".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).get_method_())) {
                //关键消息--更新消息列表
                if ("409002".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).get_method_())) {
                    mHandler.sendEmptyMessage(SHOW_JINYAN_TOAST);
                } else {
                    if ("2".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).getMsgtype())) {
                        mResponseHeaderBeanList = getMessageList(mResponseHeaderBeanList, mLastResponseHeaderBeanList.get(i));
                    } else if ("0".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).getMsgtype())) {
                        //进入房间
                        CTMessageBean ctMessageBean = JSONUtils.jsonString2Bean(mLastResponseHeaderBeanList.get(i).getMsg().get(0).getCt(), CTMessageBean.class);
                        // msgtype "0" under SendMsg is a room entry: the sender is added to the
                        // user list and the local count rises by one.
                        mEnterRoomUserList.add(ctMessageBean);

                        if (tvEnterName.getVisibility() != View.VISIBLE) {
                            tvEnterName.setAnimation(AnimationUtils.makeInAnimation(this, true));
                        }
                        Message message = new Message();
                        message.what = ENTER_ROOM;
                        message.obj = "欢迎" + ctMessageBean.getUser_nickname() + "进入房间";
                        mLookNum++;
                        mHandler.sendMessage(message);
                    }

                }

            } else if ("SystemNot".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).get_method_())) {
                //系统消息
                mResponseHeaderBeanList = getMessageList(mResponseHeaderBeanList, mLastResponseHeaderBeanList.get(i));
            } else if ("disconnect".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).get_method_()) &&
                    "1".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).getAction()) &&
                    "0".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).getMsgtype())) {
                //离开房间
                CTMessageBean ctMessageBean = JSONUtils.jsonString2Bean(mLastResponseHeaderBeanList.get(i).getMsg().get(0).getCt(), CTMessageBean.class);
                // A leave event removes every stored user with the same id, then refreshes the row
                // and header.
                removeUser(ctMessageBean.getId());
                mHandler.sendEmptyMessage(REFRESH_ENTER_ROOM_USER);
            } else if ("SendGift".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).get_method_())) {
                //送礼物
                if (mLastResponseHeaderBeanList == null || mLastResponseHeaderBeanList.size() <= 0) {
                    return;
                }
                // The gift body goes to the handler to animate and is also appended to the chat
                // list.
                Message newMessage = new Message();
                Bundle bundle = new Bundle();
                // The body is passed to the handler through a Bundle, which is why
                // SocketResponseBodyBean implements Serializable.
                bundle.putSerializable("gift_info_list", mLastResponseHeaderBeanList.get(i).getMsg().get(0));
                newMessage.setData(bundle);
                newMessage.what = SHOW_GIFT_ANMITION;
                mHandler.sendMessage(newMessage);
                mResponseHeaderBeanList.addLast(mLastResponseHeaderBeanList.get(i));
            } else if ("SendRedEnvelopes".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).get_method_())) {
                // Action 81 with msgtype 2 is only shown in chat; action 80 with msgtype 1 also
                // records the packet id and restarts the countdown badge.
                if ("81".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).getAction()) && "2".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).getMsgtype())) {
                    //用户派发的红包
                    mResponseHeaderBeanList.addLast(mLastResponseHeaderBeanList.get(i));
                } else if ("80".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).getAction()) && "1".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).getMsgtype())) {
                    //系统派发的红包
                    CTMessageBean ctMessageBean = JSONUtils.jsonString2Bean(mLastResponseHeaderBeanList.get(i).getMsg().get(0).getCt(), CTMessageBean.class);
                    // The id in ct is text and must parse as an int; it replaces any earlier
                    // packet id.
                    mRedEnvelopesId = Integer.parseInt(ctMessageBean.getRed_envelopes_id());
                    //派发的红包 去请求接口领取
                    mHandler.sendEmptyMessage(SHOW_RED_ENVELOPES_VIEW);
                    mResponseHeaderBeanList.addLast(mLastResponseHeaderBeanList.get(i));
                }
            } else if ("ShutUpUser".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).get_method_())) {
                // Mute (action 1, msgtype 4) and kick (action 2, msgtype 4) notices are only added
                // to the chat list.
                if ("1".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).getAction()) && "4".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).getMsgtype())) {
                    //禁言用户
                    mResponseHeaderBeanList.addLast(mLastResponseHeaderBeanList.get(i));
                }
            } else if ("KickUser".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).get_method_())) {
                if ("2".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).getAction()) && "4".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).getMsgtype())) {
                    //拉黑
                    //踢出房间
                    mResponseHeaderBeanList.addLast(mLastResponseHeaderBeanList.get(i));
                }
            } else if ("light".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).get_method_())) {
                // A like event (action 2, msgtype 0) adds one to the local heart counter before
                // the handler redraws it.
                if ("2".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).getAction()) && "0".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).getMsgtype())) {
                    //心动事件
                    mHeartNum++;
                    mHandler.sendEmptyMessage(REFRESH_HEART_INFO);
                }
            } else if ("StartEndLive".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).get_method_())) {
                // An end-of-live event shows a message and finishes the activity right away.
                ToastUtils.showShort(getString(R.string.text_live_has_end));
                finish();
            } else if ("CloseLive".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).get_method_())
                    || "CloseVideo".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).get_method_())
                    || "StartEndLive".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).get_method_())) {
                // CloseLive and CloseVideo close the page through the handler.
                mHandler.sendEmptyMessage(CLOSE_VIDEO);
            } else if ("sendGoodsNum".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).get_method_())) {
                // The count is taken as raw text from ct, without parsing. The room bean keeps it,
                // as refreshUI (run again when a viewer enters or leaves) shows the count from there.
                mLiveRoomBean.setRecommend_goods_num(mLastResponseHeaderBeanList.get(i).getMsg().get(0).getCt());
                // The badge shows the count at once, without waiting for the next header refresh.
                tvGoodsCount.setText("" + mLastResponseHeaderBeanList.get(i).getMsg().get(0).getCt());
            }
            //刷新消息列表
            mHandler.sendEmptyMessage(REFRESH_RECYCLERVIEW);
        }

    }

    /**
     * 移除用户
     */
    private void removeUser(String id) {
        // Uses the iterator's remove so matching entries can be deleted during the scan; all
        // matches are removed, not just the first.
        Iterator<CTMessageBean> iterator = mEnterRoomUserList.iterator();
        while (iterator.hasNext()) {
            CTMessageBean user = iterator.next();
            if (id.equals(user.getId())) {
                iterator.remove();
            }

        }
    }

    @Override
    public void onHandShakeListener(Object... args) {
        LogUtils.e(TAG, "握手成功");
    }

    private void setJinYan(String anchor_id, String userId) {

    }

    private void setManager(String anchor_id, String userId) {

    }

    /**
     * 去除转译
     */
    private String getUnescapeJson(String json) {
        // Strips the outer two characters at each end, wraps the rest as a quoted array and
        // unescapes it; for example ["{\"k\":\"v\"}"] becomes [{"k":"v"}]. The replacements then
        // turn quoted objects such as "{...}" into bare objects.
        String unescapedJson = StringEscapeUtils.unescapeJson("\"[" + json.substring(2, json.length() - 2) + "]\"")
                .replaceAll("\"\\{", "\\{")
                .replaceAll("\\}\"", "\\}");
        // Drops the wrapping quotes added before unescaping, leaving just the JSON array.
        return unescapedJson.substring(1, unescapedJson.length() - 1);

    }

    /**
     * 用户关注主播事件
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        // Mirrors follow changes made on other pages; it also writes is_follow to the room bean so
        // the next refreshUI keeps the same state.
        StateMessage stateMessage = event.getStateMessage();
        if (stateMessage != null) {
            switch (stateMessage) {
                case HAS_ATTENTION_ANCHOR://关注
                    isFollow = true;
                    if (mLiveRoomBean != null) {
                        mLiveRoomBean.setIs_follow("1");
                    }
                    rlytGuanzhu.setVisibility(View.GONE);
                    rlytGuanzhu.setBackgroundResource(R.drawable.shape_gray_20radius_f5f5f5);
                    tvGuanzhu.setText(getString(R.string.text_has_attention));
                    tvGuanzhu.setTextColor(getResources().getColor(R.color.color_text_black_33));
                    break;
                case NOT_ATTENTION_ANCHOR://不关注
                    isFollow = false;
                    if (mLiveRoomBean != null) {
                        mLiveRoomBean.setIs_follow("0");
                    }
                    rlytGuanzhu.setVisibility(View.VISIBLE);
                    rlytGuanzhu.setBackgroundResource(R.drawable.shape_25radius_theme);
                    tvGuanzhu.setText("+ " + getString(R.string.text_attention));
                    tvGuanzhu.setTextColor(getResources().getColor(R.color.white));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 获取列表，最多保留36条
     */
    private LinkedList<SocketResponseHeaderBean> getMessageList(LinkedList<SocketResponseHeaderBean> list,
                                                               SocketResponseHeaderBean newResponseHeaderBean) {
        // Keeps at most 36 entries: below 36 it just appends, and at 36 it drops the oldest first,
        // so the size stays 36.
        if (list.size() < 36) {
            list.add(newResponseHeaderBean);
            return list;
        } else {
            list.remove(0);
            list.add(newResponseHeaderBean);
            return list;
        }

    }

    /**
     * Layout inflated for this activity; the gift and cart popups also inflate it to get an anchor
     * view.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_look_live;
    }

}
