/*
 * Lets the user apply for a refund on an order passed in through the intent: it shows the amount
 * and the order's goods, lets the user attach up to nine pictures, and lets them pick a reason
 * from a list the server provides. initData reads the order and sets up the goods list and the
 * photo grid. Tapping the reason row fetches the reasons once and then shows them in a bottom
 * dialog. Submitting first uploads any selected pictures, joins the ids the server returns, and
 * then posts the application with those ids. With no pictures, it posts the application directly.
 * The picker callback, the photo adapter and the upload all share mSelectMedia, and the two reason
 * lists must stay aligned by index.
 */
package com.ixvera.boshalilive.ui;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.boshalilive.BaseActivity;
import com.ixvera.boshalilive.R;
import com.ixvera.boshalilive.adapter.GoodsEvaluateGoodsListAdapter;
import com.ixvera.boshalilive.adapter.GridImageAdapter;
import com.ixvera.boshalilive.api.NetUrlUtils;
import com.ixvera.boshalilive.bean.RefundReasonBean;
import com.ixvera.boshalilive.bean.ShopAllOrderListBean;
import com.ixvera.boshalilive.bean.UploadPictureBean;
import com.ixvera.boshalilive.http.BaseCallBack;
import com.ixvera.boshalilive.http.BaseOkHttpClient;
import com.ixvera.boshalilive.utils.FullyGridLayoutManager;
import com.ixvera.boshalilive.widget.CustomRecyclerView;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyItemDialogListener;
import com.luck.picture.lib.model.FunctionConfig;
import com.luck.picture.lib.model.PictureConfig;
import com.yalantis.ucrop.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ApplyPlatformActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_refund_amount)
    TextView tvRefundAmount;
    @BindView(R.id.tv_refund_desc)
    TextView tvRefundDesc;
    @BindView(R.id.tv_refund_reason)
    TextView tvRefundReason;
    @BindView(R.id.rlyt_select_refund_reason)
    RelativeLayout rlytSelectRefundReason;
    @BindView(R.id.edt_feedback)
    EditText edtFeedback;
    @BindView(R.id.lv_goods)
    CustomRecyclerView lvGoods;
    @BindView(R.id.rv_photo)
    CustomRecyclerView rvPhoto;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Read in initData from the "OrderGoodsListBean" extra. It supplies the amounts, the goods
     * shown and sent, and the order_sn, so the caller must provide it.
     */
    private ShopAllOrderListBean mShopAllOrderListBean;

    /**
     * The reason objects parsed from the server. Index i matches mShowList index i, which is how a
     * dialog position is turned back into an id.
     */
    private List<RefundReasonBean> mRefundReasonBeanList;

    private GoodsEvaluateGoodsListAdapter mGoodsEvaluateGoodsListAdapter;
    GridImageAdapter mGridImageAdapter;
    /**
     * The current picture selection. The picker result replaces it as a whole list, deleting a
     * cell removes one entry, and it is handed back to the picker so earlier picks show as
     * selected.
     */
    private List<LocalMedia> mSelectMedia = new ArrayList<>();
    private boolean isShowCamera = true;
    private boolean isPreviewVideo = true;
    private boolean isCompress = true;
    private boolean isCheckNumMode = false;
    /**
     * The reason names shown in the dialog. Empty means they have not been fetched yet, and
     * onClick uses that to choose between fetching and showing.
     */
    private List<String> mShowList = new ArrayList<>();

    /**
     * Stays empty until a reason is tapped. It is still sent as reason_id even when empty.
     */
    private String mStrRefundReasonId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_platform;
    }

    @Override
    protected void initData() {
        setThemeColorWhite();
        centerTitle.setText("申请退货");
        mShopAllOrderListBean = (ShopAllOrderListBean) getIntent().getSerializableExtra("OrderGoodsListBean");

        tvRefundAmount.setText("¥" + mShopAllOrderListBean.getReal_money());
        // Builds the text from the "most" string, the real money, the "including freight" string
        // and the freight. For example, real money 99 and freight 10 give most + "¥99" +
        // including-freight + "¥10".
        tvRefundDesc.setText(getResources().getString(R.string.most) + "¥" + mShopAllOrderListBean.getReal_money() + getResources().getString(R.string.Including_shipping_freight) + "¥" + mShopAllOrderListBean.getFreight_money());


        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        lvGoods.setLayoutManager(manager);
        mGoodsEvaluateGoodsListAdapter = new GoodsEvaluateGoodsListAdapter(mContext);
        lvGoods.setAdapter(mGoodsEvaluateGoodsListAdapter);
        mGoodsEvaluateGoodsListAdapter.appendToList(mShopAllOrderListBean.getOrder_goods());


        // A three-column grid for the picked pictures.
        FullyGridLayoutManager photoLayoutManager = new FullyGridLayoutManager(ApplyPlatformActivity.this, 3,
                GridLayoutManager.VERTICAL, false);
        rvPhoto.setLayoutManager(photoLayoutManager);
        rvPhoto.canScrollVertically(0);
        mGridImageAdapter = new GridImageAdapter(ApplyPlatformActivity.this,
                onAddPicClickListener);
        rvPhoto.setAdapter(mGridImageAdapter);
    }

    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick(int type, int position) {
            // The adapter reports type 0 for the add cell, which opens the picker, and type 1 for
            // deleting the picture at position.
            switch (type) {
                case 0:
                    // 进入相册
                    FunctionConfig config = new FunctionConfig();
                    config.setType(1);
                    config.setCompress(isCompress);
                    config.setEnablePixelCompress(true);
                    config.setEnableQualityCompress(true);
                    // Caps one selection at nine media in multiple-select mode.
                    config.setMaxSelectNum(9);
                    config.setSelectMode(FunctionConfig.MODE_MULTIPLE);
                    config.setShowCamera(isShowCamera);
                    config.setEnablePreview(true);
                    config.setEnableCrop(false);
                    config.setPreviewVideo(isPreviewVideo);
                    config.setCheckNumMode(isCheckNumMode);
                    config.setCompressQuality(100);
                    config.setImageSpanCount(4);
                    config.setSelectMedia(mSelectMedia);
                    config.setCompressFlag(1);
                    // init stores this config for the picker, and getPictureConfig then reads it
                    // back, so init has to come first or the picker would open with stale options.
                    PictureConfig.init(config);

                    PictureConfig pictureConfig = PictureConfig.getPictureConfig();
                    pictureConfig.openPhoto(ApplyPlatformActivity.this, resultCallback);
                    break;
                case 1:
                    // 删除图片
                    mSelectMedia.remove(position);
                    mGridImageAdapter.notifyItemRemoved(position);
                    break;
                default:
                    break;
            }
        }
    };

    private PictureConfig.OnSelectResultCallback resultCallback = new PictureConfig.OnSelectResultCallback() {
        @Override
        public void onSelectSuccess(List<LocalMedia> resultList) {
            // An empty result is ignored, so backing out of the picker keeps the earlier
            // selection.
            if (resultList.size() == 0) {
                return;
            }

            mSelectMedia = resultList;
            if (mSelectMedia != null) {
                mGridImageAdapter.setList(mSelectMedia);
                mGridImageAdapter.notifyDataSetChanged();
            }
        }
    };

    @OnClick({R.id.rl_back, R.id.rlyt_select_refund_reason, R.id.btn_submit})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.rl_back:
                finish();
                break;
            case R.id.rlyt_select_refund_reason:
                // Only the first tap, or any tap after an empty fetch, calls the server; after
                // that, the cached names are shown without a request.
                if (mShowList == null || mShowList.isEmpty()){
                    getRefundReason();
                }else{
                    showRefundReason();
                }
                break;
            case R.id.btn_submit:
                uploadRefundPingZheng();
                break;
        }
    }

    private void getRefundReason(){
        // The loading dialog is dismissed in each of the three callbacks, whatever the outcome.
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.MY_CALLWE)
                .json()
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading(mContext);
                        if (!StringUtils.isEmpty(data)) {
                            // Takes the "refund_reason" node from the response and parses it into
                            // beans. The names are then copied in the same order so dialog
                            // positions map straight to beans.
                            String refund_reason = JSONUtils.getNoteJson(data,"refund_reason");
                            mRefundReasonBeanList = JSONUtils.jsonString2Beans(refund_reason,RefundReasonBean.class);
                            if (mRefundReasonBeanList != null && !mRefundReasonBeanList.isEmpty()){
                                mShowList.clear();
                                for (int i = 0; i < mRefundReasonBeanList.size(); i++){
                                    mShowList.add(mRefundReasonBeanList.get(i).getName());
                                }
                                // The dialog opens only if at least one reason came back;
                                // otherwise the tap just ends with the loading dialog closed.
                                showRefundReason();
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        StyledDialogUtils.getInstance().dismissLoading(mContext);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading(mContext);
                    }
                });
    }

    private void showRefundReason(){
        StyledDialog.init(this);
        StyledDialog.buildBottomItemDialog(mShowList, getResources().getString(R.string.cancel), new MyItemDialogListener() {
            @Override
            public void onItemClick(CharSequence text, int position) {
                // position indexes both lists, which works because they were filled together in
                // one loop.
                mStrRefundReasonId = "" + mRefundReasonBeanList.get(position).getId();
                tvRefundReason.setText("" + mShowList.get(position));
            }
        }).show();
    }

    private void uploadRefundPingZheng(){
        // When there are pictures, the loading dialog shown here stays up through
        // submitRefundInfo, whose callbacks dismiss it.
        if (mSelectMedia != null && !mSelectMedia.isEmpty()){
            StyledDialogUtils.getInstance().loading(mContext);
            BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder()
                    .addParam("dir", "refund_pingzheng")
                    .addParam("module", "order");
            for (int i = 0; i < mSelectMedia.size(); i++) {
                File file = new File(mSelectMedia.get(i).getPath());
                // Every picture is added under the same "file[]" part name, so the server gets
                // them as one array.
                builder.addFile("file[]", file.getName(), file);
            }
            builder.url(NetUrlUtils.PICTURE_UPLOAD).post().build().enqueue(mContext, new BaseCallBack<String>() {
                @Override
                public void onSuccess(String data, String msg) {
                    Log.e("dddddd", data);
                    List<UploadPictureBean> uploadPictureBeanList = JSONUtils.jsonString2Beans(data, UploadPictureBean.class);
                    if (uploadPictureBeanList != null && uploadPictureBeanList.size() != 0) {
                        // Joins the returned ids with commas, then cuts at the last comma. For
                        // example, ids 12 and 15 give "12,15," and then "12,15".
                        StringBuffer imgIds = new StringBuffer();
                        for (int i = 0; i < uploadPictureBeanList.size(); i++) {
                            imgIds.append(uploadPictureBeanList.get(i).getId());
                            imgIds.append(",");
                        }
                        submitRefundInfo(imgIds.toString().substring(0, imgIds.toString().lastIndexOf(",")));
                    } else {
                        // An empty or unparsable upload response stops here with a failure toast,
                        // and no application is posted.
                        StyledDialogUtils.getInstance().dismissLoading(mContext);
                        toast(getResources().getString(R.string.my_updatafail));
                    }
                }

                @Override
                public void onError(int code, String message) {
                    toast(message);
                    StyledDialogUtils.getInstance().dismissLoading(mContext);
                }

                @Override
                public void onFailure(Call call, IOException e) {
                    StyledDialogUtils.getInstance().dismissLoading(mContext);
                }
            });
        }else{
            submitRefundInfo("");
        }
    }

    /**
     * An empty imgIds sends no "imgs" parameter. The order is always identified by its sn, and the
     * chosen reason and the order's goods are sent with it.
     */
    private void submitRefundInfo(String imgIds){
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder()
                .addParam("order_sn", mShopAllOrderListBean.getSn());
        if (!StringUtils.isEmpty(imgIds)){
            builder.addParam("imgs", imgIds);
        }

        // The description is trimmed and sent only when something is left, so a blank box sends no
        // "desc".
        String description = edtFeedback.getText().toString().trim();
        if (!StringUtils.isEmpty(description)){
            builder.addParam("desc", description);
        }

        // Every goods id on the order is joined, not a subset chosen by the user. Ids 3 and 7 give
        // "3,7" after the trailing comma is cut.
        StringBuffer ids = new StringBuffer();
        for (int i = 0; i < mShopAllOrderListBean.getOrder_goods().size(); i ++){
            ids.append(mShopAllOrderListBean.getOrder_goods().get(i).getId());
            ids.append(",");
        }
        builder.addParam("reason_id", mStrRefundReasonId);
        builder.addParam("goods_ids", ids.substring(0, ids.lastIndexOf(",")));
        // Unlike the multipart picture upload, this request is posted as JSON.
        builder.url(NetUrlUtils.APPLY_PLATFORM).json().post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                toast(msg);
                StyledDialogUtils.getInstance().dismissLoading(mContext);
                // Only a successful submit closes the screen. On an error the message is shown and
                // the user stays on the form.
                finish();
            }

            @Override
            public void onError(int code, String message) {
                toast(message);
                StyledDialogUtils.getInstance().dismissLoading(mContext);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                StyledDialogUtils.getInstance().dismissLoading(mContext);
            }
        });
    }

}
