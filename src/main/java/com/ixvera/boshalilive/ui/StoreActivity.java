/*
 * Shows a shop certification form, loads the shop's current certification record and the category
 * list, and submits the form after uploading its images. initData sets up the image picker and
 * enqueues both requests; getUserStatus stores the record in mStoreInfoBean, and refreshUI then
 * fills the form and either locks it or reopens it, depending on bind_status. Image clicks store
 * the picked LocalMedia per slot, and the UploadPictureBean fields hold the server ids those
 * images get. Two slots upload as soon as they are picked. The other three upload only on submit,
 * chained license → ID front → ID back → doSendInfo, each step starting the next from its success
 * callback.
 */
package com.ixvera.boshalilive.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.boshalilive.BaseActivity;
import com.ixvera.boshalilive.KaWaZhiBoApplication;
import com.ixvera.boshalilive.R;
import com.ixvera.boshalilive.api.NetUrlUtils;
import com.ixvera.boshalilive.bean.ShopCategoryBean;
import com.ixvera.boshalilive.bean.StoreInfoBean;
import com.ixvera.boshalilive.bean.UploadPictureBean;
import com.ixvera.boshalilive.http.BaseCallBack;
import com.ixvera.boshalilive.http.BaseOkHttpClient;
import com.ixvera.boshalilive.utils.ShowListUtils;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.InputCheckUtil;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.luck.picture.lib.model.FunctionConfig;
import com.luck.picture.lib.model.PictureConfig;
import com.yalantis.ucrop.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 店铺信息.
 */
public class StoreActivity extends BaseActivity {


    private static final String TAG = "StoreActivity";
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.view_custom_status_bar)
    View viewCustomStatusBar;
    @BindView(R.id.llyt_root)
    LinearLayout llytRoot;
    /**
     * Bound to the tv_store_province view; it shows the chosen category name, and its click opens
     * the category list.
     */
    @BindView(R.id.tv_store_province)
    TextView tvStoreCategory;
    /**
     * Bound to the edt_store_id view; its trimmed text is validated and sent as the "address"
     * parameter.
     */
    @BindView(R.id.edt_store_id)
    EditText edtStoreAddress;
    @BindView(R.id.edt_store_name)
    EditText edtStoreName;
    @BindView(R.id.iv_store_license)
    ImageView ivStoreLicense;
    @BindView(R.id.iv_xukezheng)
    ImageView ivXukezheng;
    @BindView(R.id.iv_zhucezheng)
    ImageView ivZhucezheng;
    @BindView(R.id.iv_id_card_zheng)
    ImageView ivIdCardZheng;
    @BindView(R.id.iv_id_card_fan)
    ImageView ivIdCardFan;
    @BindView(R.id.edt_fuzeren_name)
    EditText edtFuzerenName;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    /**
     * Category id kept as a string. It is set by the category picker, or from shop_cid when the
     * record's bind_status is "2". While it is empty, submit and doSendInfo stop with a toast.
     */
    private String mShopCategoryId;
    /**
     * One picker config shared by all five image slots; each image click sets single selection and
     * re-initialises PictureConfig with it before opening the picker.
     */
    private FunctionConfig mFunConfig;
    /**
     * Local images picked in this session, one per slot; null means the user has not picked a new
     * image for that slot.
     */
    private LocalMedia mIdCardFan;
    private LocalMedia mIdCardZheng;
    private LocalMedia mYingYeZhiZhao;
    /**
     * Server ids for the uploaded images, one per slot. A successful upload sets them, or
     * refreshUI prefills them from a record whose status is "2", so that unchanged images can be
     * resent without uploading them again.
     */
    private UploadPictureBean mUploadYingYeZhiZhao;
    private UploadPictureBean mUploadIdCardZheng;
    private UploadPictureBean mUploadIdCardFan;
    /**
     * Null until getJingYingCategory succeeds with non-empty data; the category click checks it
     * before building the list.
     */
    private List<ShopCategoryBean> mShopCategoryBeanList;
    /**
     * Null until getUserStatus receives a non-empty "data" node; refreshUI treats null like the
     * default "-1" state.
     */
    private StoreInfoBean mStoreInfoBean;
    private UploadPictureBean mUploadZhucezheng;
    private UploadPictureBean mUploadXukezheng;
    private LocalMedia mZhuCeZheng;
    private LocalMedia mXuKeZheng;

    /**
     * The picker config is built before any image click can use it; the status request and the
     * category request are both enqueued here, and their callbacks update state independently.
     */
    @Override
    protected void initData() {
        setThemeColorWhite();
        centerTitle.setText("店铺信息");
        initPicSelectorConfig();
        getUserStatus();//获取店铺认证状态
        getJingYingCategory();
    }

    /**
     * Configures image-only selection with camera and preview, compression on and cropping off;
     * click handlers show the compressed path as the preview, while the upload methods send the
     * file at getPath().
     */
    private void initPicSelectorConfig() {

        mFunConfig = new FunctionConfig();
        mFunConfig.setType(1);//图片
        mFunConfig.setCompress(true);//是否压缩
        mFunConfig.setEnablePixelCompress(true);//是否按像素压缩
        mFunConfig.setEnableQualityCompress(true);//是否按质量压缩
        mFunConfig.setCompressQuality(100);//压缩质量
        mFunConfig.setShowCamera(true);
        mFunConfig.setEnablePreview(true);//是否可预览图片
        mFunConfig.setEnableCrop(false);//是否可裁剪
        mFunConfig.setCheckNumMode(false);//是否显示数字勾选效果
        mFunConfig.setImageSpanCount(4);//每行显示个数
        mFunConfig.setCompressFlag(1);//压缩方式
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * Posts an empty JSON request for the certification record. On success only the "data" node is
     * parsed, and only when it is non-empty; otherwise the form stays in its editable default
     * state. Errors and network failures are only logged.
     */
    private void getUserStatus() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GET_USER_STATUS)
                .post()
                .json()
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                Log.e(TAG, data);
                String strNoteJson = JSONUtils.getNoteJson(data, "data");
                if (!StringUtils.isEmpty(strNoteJson)) {
                    mStoreInfoBean = JSONUtils.jsonString2Bean(strNoteJson, StoreInfoBean.class);
                    refreshUI();
                }
            }

            @Override
            public void onError(int code, String message) {
                LogUtils.e(TAG, message);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e(TAG, e.getLocalizedMessage());
            }
        });
    }

    /**
     * Chooses the form state from bind_status. For "-1" or a null record nothing changes. For "0"
     * and "1" the fields are filled and everything is disabled. For "2" the fields are filled, the
     * saved ids are restored and the form stays editable. Any other value leaves the form
     * unchanged.
     */
    private void refreshUI() {
        LogUtils.e(TAG, "我执行了");
        if (mStoreInfoBean == null || "-1".equals(mStoreInfoBean.getBind_status())) {
            //没有提交过 bind_status  -1 默认状态 信息可输入
        } else {
            //  bind_status  0认证中 1认证通过 2认证失败
            if ("0".equals(mStoreInfoBean.getBind_status())) {
                tvStoreCategory.setText("" + mStoreInfoBean.getFenlei_name());
                edtStoreAddress.setText("" + mStoreInfoBean.getAddress());
                edtStoreName.setText("" + mStoreInfoBean.getShop_name());
                // Loads the five stored images from their server URLs into the matching image
                // views, replacing the placeholders.
                ImageUtils.getPic(mStoreInfoBean.getJzinfo_url(), ivStoreLicense, mContext);
                ImageUtils.getPic(mStoreInfoBean.getIdzheng_url(), ivIdCardZheng, mContext);
                ImageUtils.getPic(mStoreInfoBean.getIdfan_url(), ivIdCardFan, mContext);
                ImageUtils.getPic(mStoreInfoBean.getTrademark_url(), ivZhucezheng, mContext);
                ImageUtils.getPic(mStoreInfoBean.getLicence_url(), ivXukezheng, mContext);
                edtFuzerenName.setText("" + mStoreInfoBean.getName());
                edtPhone.setText("" + mStoreInfoBean.getPhone());

                // The submit button's text shows the state, and setEnabledView(false) keeps a
                // pending record from being edited or resubmitted.
                btnSubmit.setText("审核中");
                setEnabledView(false);
            } else if ("1".equals(mStoreInfoBean.getBind_status())) {
                //  bind_status  0认证中 1认证通过 2认证失败
                tvStoreCategory.setText("" + mStoreInfoBean.getFenlei_name());
                edtStoreAddress.setText("" + mStoreInfoBean.getAddress());
                edtStoreName.setText("" + mStoreInfoBean.getShop_name());
                ImageUtils.getPic(mStoreInfoBean.getJzinfo_url(), ivStoreLicense, mContext);
                ImageUtils.getPic(mStoreInfoBean.getIdzheng_url(), ivIdCardZheng, mContext);
                ImageUtils.getPic(mStoreInfoBean.getIdfan_url(), ivIdCardFan, mContext);
                ImageUtils.getPic(mStoreInfoBean.getTrademark_url(), ivZhucezheng, mContext);
                ImageUtils.getPic(mStoreInfoBean.getLicence_url(), ivXukezheng, mContext);
                edtFuzerenName.setText("" + mStoreInfoBean.getName());
                edtPhone.setText("" + mStoreInfoBean.getPhone());

                // An approved record is shown read-only in the same way as a pending one, and only
                // the button text differs.
                btnSubmit.setText("审核通过");

                setEnabledView(false);

            } else if ("2".equals(mStoreInfoBean.getBind_status())) {
                tvStoreCategory.setText("" + mStoreInfoBean.getFenlei_name());
                edtStoreAddress.setText("" + mStoreInfoBean.getAddress());
                edtStoreName.setText("" + mStoreInfoBean.getShop_name());
                ImageUtils.getPic(mStoreInfoBean.getJzinfo_url(), ivStoreLicense, mContext);
                ImageUtils.getPic(mStoreInfoBean.getIdzheng_url(), ivIdCardZheng, mContext);
                ImageUtils.getPic(mStoreInfoBean.getIdfan_url(), ivIdCardFan, mContext);
                ImageUtils.getPic(mStoreInfoBean.getTrademark_url(), ivZhucezheng, mContext);
                ImageUtils.getPic(mStoreInfoBean.getLicence_url(), ivXukezheng, mContext);
                edtFuzerenName.setText("" + mStoreInfoBean.getName());
                edtPhone.setText("" + mStoreInfoBean.getPhone());

                // For a failed certification, the button text shows the failure but the button is
                // re-enabled by setEnabledView(true) below.
                btnSubmit.setText("认证失败");

                // Restoring the category id lets submit pass its category check without the user
                // picking the category again.
                mShopCategoryId = "" + mStoreInfoBean.getShop_cid();

                // With all three required beans prefilled, submit skips the upload for any
                // required slot that has no new local pick and sends these stored ids instead.
                mUploadYingYeZhiZhao = new UploadPictureBean();
                mUploadYingYeZhiZhao.setId(mStoreInfoBean.getJzinfo());
                mUploadIdCardZheng = new UploadPictureBean();
                mUploadIdCardZheng.setId(mStoreInfoBean.getIdzheng());
                mUploadIdCardFan = new UploadPictureBean();
                mUploadIdCardFan.setId(mStoreInfoBean.getIdfan());

                // Optional images get their stored ids too, so doSendInfo sends the "trademark"
                // and "licence" parameters even if these images are not picked again.
                mUploadZhucezheng = new UploadPictureBean();
                mUploadZhucezheng.setId(mStoreInfoBean.getTrademark());
                mUploadXukezheng = new UploadPictureBean();
                mUploadXukezheng.setId(mStoreInfoBean.getLicence());

                setEnabledView(true);
            }
        }
    }

    /**
     * Switches every input, image view and the submit button together. Disabled views do not fire
     * their click handlers, so the pickers and the category list are blocked along with the text
     * fields.
     */
    private void setEnabledView(boolean enabled) {
        tvStoreCategory.setEnabled(enabled);
        edtStoreAddress.setEnabled(enabled);
        edtStoreName.setEnabled(enabled);
        ivStoreLicense.setEnabled(enabled);
        ivIdCardZheng.setEnabled(enabled);
        ivIdCardFan.setEnabled(enabled);
        edtFuzerenName.setEnabled(enabled);
        edtPhone.setEnabled(enabled);
        btnSubmit.setEnabled(enabled);
        ivXukezheng.setEnabled(enabled);
        ivZhucezheng.setEnabled(enabled);
    }

    //获取经营品类
    private void getJingYingCategory() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.SHOP_TYPE_LIST)
                .post()
                .json()
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                Log.e(TAG, data);

                if (!StringUtils.isEmpty(data)) {
                    mShopCategoryBeanList = JSONUtils.jsonString2Beans(data, ShopCategoryBean.class);
                }
            }

            @Override
            public void onError(int code, String message) {
                LogUtils.e(TAG, message);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e(TAG, e.getLocalizedMessage());
            }
        });
    }


    /**
     * Routes every bound click. Each image case opens the shared picker. The category case shows a
     * list dialog, the submit case starts validation, and the back case closes the screen.
     */
    @OnClick({R.id.rl_back, R.id.tv_store_province, R.id.iv_id_card_fan, R.id.iv_id_card_zheng, R.id.iv_store_license, R.id.iv_zhucezheng, R.id.iv_xukezheng,  R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_id_card_fan://法人身份证反面
                // Single mode is set and the global config is re-initialised on every click,
                // because all slots share the same FunctionConfig object.
                mFunConfig.setSelectMode(FunctionConfig.MODE_SINGLE);//单选
                PictureConfig.init(mFunConfig);
                PictureConfig.getPictureConfig().openPhoto(mContext,
                        new PictureConfig.OnSelectResultCallback() {
                            @Override
                            public void onSelectSuccess(List<LocalMedia> resultList) {
                                // A cancelled or empty selection leaves the slot unchanged. Only
                                // the first result is used, and its compressed file is shown with
                                // a default placeholder.
                                if (resultList.size() > 0) {
                                    mIdCardFan = resultList.get(0);
                                    ImageUtils.getPic(mIdCardFan.getCompressPath(), ivIdCardFan, mContext, R.mipmap.ic_default_pic);
                                }
                            }
                        });
                break;
            case R.id.iv_id_card_zheng://法人身份证正面

                mFunConfig.setSelectMode(FunctionConfig.MODE_SINGLE);//单选
                PictureConfig.init(mFunConfig);
                PictureConfig.getPictureConfig().openPhoto(mContext,
                        new PictureConfig.OnSelectResultCallback() {
                            @Override
                            public void onSelectSuccess(List<LocalMedia> resultList) {
                                if (resultList.size() > 0) {
                                    mIdCardZheng = resultList.get(0);
                                    ImageUtils.getPic(mIdCardZheng.getCompressPath(), ivIdCardZheng, mContext, R.mipmap.ic_default_pic);
                                }
                            }
                        });
                break;

            case R.id.iv_zhucezheng://注册证

                mFunConfig.setSelectMode(FunctionConfig.MODE_SINGLE);//单选
                PictureConfig.init(mFunConfig);
                PictureConfig.getPictureConfig().openPhoto(mContext,
                        new PictureConfig.OnSelectResultCallback() {
                            @Override
                            public void onSelectSuccess(List<LocalMedia> resultList) {
                                if (resultList.size() > 0) {
                                    mZhuCeZheng = resultList.get(0);
                                    ImageUtils.getPic(mZhuCeZheng.getCompressPath(), ivZhucezheng, mContext, R.mipmap.ic_default_pic);
                                    // This slot uploads right after it is picked and does not wait
                                    // for submit; its id reaches doSendInfo only if that upload
                                    // has finished by then.
                                    uploadZhuCeZheng();
                                }
                            }
                        });
                break;

            case R.id.iv_xukezheng://许可证
                mFunConfig.setSelectMode(FunctionConfig.MODE_SINGLE);//单选
                PictureConfig.init(mFunConfig);
                PictureConfig.getPictureConfig().openPhoto(mContext,
                        new PictureConfig.OnSelectResultCallback() {
                            @Override
                            public void onSelectSuccess(List<LocalMedia> resultList) {
                                if (resultList.size() > 0) {
                                    mXuKeZheng = resultList.get(0);
                                    ImageUtils.getPic(mXuKeZheng.getCompressPath(), ivXukezheng, mContext, R.mipmap.ic_default_pic);
                                    // Uploads immediately, like the slot above; a failed upload
                                    // leaves any earlier id in mUploadXukezheng in place.
                                    uploadXukezheng();
                                }
                            }
                        });
                break;
            case R.id.iv_store_license://营业执照

                mFunConfig.setSelectMode(FunctionConfig.MODE_SINGLE);//单选
                PictureConfig.init(mFunConfig);
                PictureConfig.getPictureConfig().openPhoto(mContext,
                        new PictureConfig.OnSelectResultCallback() {
                            @Override
                            public void onSelectSuccess(List<LocalMedia> resultList) {
                                if (resultList.size() > 0) {
                                    mYingYeZhiZhao = resultList.get(0);
                                    // The license is only kept locally here; its upload starts
                                    // from submit and begins the required-image chain.
                                    ImageUtils.getPic(mYingYeZhiZhao.getCompressPath(), ivStoreLicense, mContext, R.mipmap.ic_default_pic);
                                }
                            }
                        });

                break;
            case R.id.btn_submit://提交编辑
                submit();
                break;
            case R.id.rl_back://返回
                onBackPressed();
                break;
            case R.id.tv_store_province://经营品类
                // The list may still be loading or may have come back empty, so the dialog is not
                // shown without entries.
                if (mShopCategoryBeanList == null || mShopCategoryBeanList.isEmpty()) {
                    toast("暂无分类");
                    return;
                }
                // The names are added in the same order as the beans, so a picked position maps
                // straight back to a bean; picking position 2 takes the id of the third bean.
                List<String> list = new ArrayList<>();
                for (int i = 0; i < mShopCategoryBeanList.size(); i++) {
                    list.add(mShopCategoryBeanList.get(i).getName());
                }
                ShowListUtils.show(mContext, tvStoreCategory, "经营品类", list, new ShowListUtils.OnSelectItem() {
                    @Override
                    public void onCallback(String data, int position) {
                        // Stores the id as text so that submit and doSendInfo can use the same
                        // empty check on it.
                        mShopCategoryId = "" + mShopCategoryBeanList.get(position).getId();
                        tvStoreCategory.setText(list.get(position));
                    }
                });
                break;
            default:
        }
    }

    //提交前的信息完整性校验
    private void submit() {
        // Checks the fields in a fixed order and stops at the first gap with a toast. An image
        // slot passes if it has either a new local pick or an existing server id.
        if (StringUtils.isEmpty(mShopCategoryId)) {
            toast("请选择经营品类");
            return;
        }
        if (StringUtils.isEmpty(edtStoreAddress.getText().toString()
                .trim())) {
            toast("请输入详细地址");
            return;
        }

        //负责人姓名
        if (StringUtils.isEmpty(edtFuzerenName
                .getText().toString().trim())) {
            toast("请输入负责人姓名");
            return;
        }

        //店铺名称
        if (StringUtils.isEmpty(edtStoreName
                .getText().toString().trim())) {
            toast("请输入店铺名称");
            return;
        }

        //手机号
        if (StringUtils.isEmpty(edtPhone
                .getText().toString().trim())) {
            toast("请输入手机号");
            return;
        }

        if (mYingYeZhiZhao == null && mUploadYingYeZhiZhao == null) {
            toast("请上传营业执照");
            return;
        }
        if (mIdCardZheng == null && mUploadIdCardZheng == null) {
            toast("请输入法人身份证正面照");
            return;
        }
        if (mIdCardFan == null && mUploadIdCardFan == null) {
            toast("请输入法人身份证反面照");
            return;
        }
        // When all three required ids already exist, the chain starts at the first slot with a new
        // local pick, and doSendInfo runs directly if there is none. For a record with status "2"
        // where only the ID back was picked again, only uploadIDcardFan runs before sending.
        if (mUploadIdCardFan != null && mUploadIdCardZheng != null && mUploadYingYeZhiZhao != null) {
            //已有上传结果时只重新上传新选的图片
            if (mYingYeZhiZhao != null) {
                uploadYingYeZhiZhao();
            } else if (mIdCardZheng != null) {
                uploadIDcardZheng();
            } else if (mIdCardFan != null) {
                uploadIDcardFan();
            } else {
                doSendInfo();
            }
        } else {
            // Otherwise the chain starts with the license upload. For a first submission with all
            // three images picked, this runs license → ID front → ID back → doSendInfo.
            uploadYingYeZhiZhao();
        }
    }


    //图片上传
    private void uploadYingYeZhiZhao() {
        // Opens the loading dialog, and later chain steps leave it open. It is dismissed only when
        // a step fails or when the final certification request returns.
        StyledDialogUtils.getInstance().loading(mContext);
        File file = new File(mYingYeZhiZhao.getPath());
        // Sends a multipart POST with fixed "dir" and "module" values and the file under "file[]".
        // The reply is parsed as a list of UploadPictureBean.
        BaseOkHttpClient.newBuilder()
                .addParam("dir", "store")
                .addParam("module", "store")
                .addFile("file[]", file.getName(), file)
                .url(NetUrlUtils.PICTURE_UPLOAD)
                .post()
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                List<UploadPictureBean> uploadPictureBeans = JSONUtils.jsonString2Beans(data, UploadPictureBean.class);
                // An unparsable or empty reply ends the chain here, with the dialog closed and a
                // failure toast.
                if (uploadPictureBeans == null || uploadPictureBeans.size() == 0) {
                    StyledDialogUtils.getInstance().dismissLoading(mContext);
                    toast(getResources().getString(R.string.my_updatafail));
                } else {
                    // Keeps the first returned bean, then moves on to the next required slot that
                    // has a new local pick, or sends the form if no such slot is left.
                    mUploadYingYeZhiZhao = uploadPictureBeans.get(0);
                    //上传身份证
                    if (mIdCardZheng != null) {
                        uploadIDcardZheng();
                    } else if (mIdCardFan != null) {
                        uploadIDcardFan();
                    } else {
                        doSendInfo();
                    }

                }
            }

            @Override
            public void onError(int code, String message) {
                toast(message);
                LogUtils.e(TAG, message);
                StyledDialogUtils.getInstance().dismissLoading(mContext);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e(TAG, e.getLocalizedMessage());
                StyledDialogUtils.getInstance().dismissLoading(mContext);
            }
        });
    }

    /**
     * A middle chain step with no loading call of its own. It uploads the new ID front image,
     * stores the returned id, and then continues with the ID back or with doSendInfo.
     */
    private void uploadIDcardZheng() {
        File file = new File(mIdCardZheng.getPath());
        BaseOkHttpClient.newBuilder()
                .addParam("dir", "store")
                .addParam("module", "store")
                .addFile("file[]", file.getName(), file)
                .url(NetUrlUtils.PICTURE_UPLOAD)
                .post()
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                List<UploadPictureBean> uploadPictureBeans = JSONUtils.jsonString2Beans(data, UploadPictureBean.class);
                if (uploadPictureBeans == null || uploadPictureBeans.size() == 0) {
                    StyledDialogUtils.getInstance().dismissLoading(mContext);
                    toast(getResources().getString(R.string.my_updatafail));
                } else {
                    mUploadIdCardZheng = uploadPictureBeans.get(0);

                    //上传身份证
                    if (mIdCardFan != null) {
                        uploadIDcardFan();
                    } else {
                        doSendInfo();
                    }
                }
            }

            @Override
            public void onError(int code, String message) {
                toast(message);
                LogUtils.e(TAG, message);
                StyledDialogUtils.getInstance().dismissLoading(mContext);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e(TAG, e.getLocalizedMessage());
                StyledDialogUtils.getInstance().dismissLoading(mContext);
            }
        });
    }

    /**
     * The last upload step in the chain; on a non-empty reply it always hands over to doSendInfo.
     */
    private void uploadIDcardFan() {
        File file = new File(mIdCardFan.getPath());
        BaseOkHttpClient.newBuilder()
                .addParam("dir", "store")
                .addParam("module", "store")
                .addFile("file[]", file.getName(), file)
                .url(NetUrlUtils.PICTURE_UPLOAD)
                .post()
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                List<UploadPictureBean> uploadPictureBeans = JSONUtils.jsonString2Beans(data, UploadPictureBean.class);
                if (uploadPictureBeans == null || uploadPictureBeans.size() == 0) {
                    StyledDialogUtils.getInstance().dismissLoading(mContext);
                    toast(getResources().getString(R.string.my_updatafail));
                } else {
                    mUploadIdCardFan = uploadPictureBeans.get(0);

                    doSendInfo();


                }
            }

            @Override
            public void onError(int code, String message) {
                toast(message);
                LogUtils.e(TAG, message);
                StyledDialogUtils.getInstance().dismissLoading(mContext);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e(TAG, e.getLocalizedMessage());
                StyledDialogUtils.getInstance().dismissLoading(mContext);
            }
        });
    }

    //提交信息
    private void doSendInfo() {
        // Runs the text checks again and adds a phone number format check. Only the format check
        // closes the loading dialog and uses ToastUtils directly.
        if (StringUtils.isEmpty(mShopCategoryId)) {
            toast("请选择店铺分类");
            return;
        }
        String strStoreDetailAddress = edtStoreAddress.getText().toString().trim();
        if (StringUtils.isEmpty(strStoreDetailAddress)) {
            toast("请输入详细地址");
            return;
        }

        //负责人姓名
        String strFuzerenName = edtFuzerenName.getText().toString().trim();
        if (StringUtils.isEmpty(strFuzerenName)) {
            toast("请输入负责人姓名");
            return;
        }

        //店铺名称
        String strStoreName = edtStoreName.getText().toString().trim();
        if (StringUtils.isEmpty(strStoreName)) {
            toast("请输入店铺名称");
            return;
        }

        //手机号
        String strPhone = edtPhone.getText().toString().trim();
        if (StringUtils.isEmpty(strPhone)) {
            toast("请输入手机号");
            return;
        }
        if(!InputCheckUtil.checkPhoneNum(strPhone)){
            StyledDialogUtils.getInstance().dismissLoading(mContext);
            ToastUtils.show(mContext,"请输入正确的手机号");
            return;
        }

        KaWaZhiBoApplication.mPreferenceProvider.getUId();
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        // The optional images are added only if their upload has produced an id, so a missing
        // "licence" or "trademark" leaves the parameter out.
        if (mUploadXukezheng != null) {
            builder.addParam("licence", "" + mUploadXukezheng.getId());
        }
        if (mUploadZhucezheng != null) {
            builder.addParam("trademark", "" + mUploadZhucezheng.getId());
        }
        // By this point the three required beans are non-null, because submit's checks and the
        // upload chain set each one or keep its prefilled value.
        builder.addParam("name", strFuzerenName)
                .addParam("phone", strPhone)
                .addParam("shop_name", strStoreName)
                .addParam("shop_cid", mShopCategoryId)
                .addParam("address", strStoreDetailAddress)
                .addParam("jzinfo", mUploadYingYeZhiZhao.getId())
                .addParam("idzheng", mUploadIdCardZheng.getId())
                .addParam("idfan", mUploadIdCardFan.getId())
                .url(NetUrlUtils.USER_BUSINESS_CERTIFICATION)
                .json()
                .post()
                .build().enqueue(mContext, new BaseCallBack<String>() {
            // On success the dialog closes, the server message is shown and the screen finishes.
            // On an error the form stays open so it can be resubmitted.
            @Override
            public void onSuccess(String data, String msg) {
                StyledDialogUtils.getInstance().dismissLoading(mContext);
                toast(msg);
                finish();
            }

            @Override
            public void onError(int code, String message) {
                StyledDialogUtils.getInstance().dismissLoading(mContext);
                LogUtils.e(TAG, message);
                toast(message);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                StyledDialogUtils.getInstance().dismissLoading(mContext);
                LogUtils.e(TAG, e.getLocalizedMessage());
            }
        });
    }

    /**
     * A standalone upload started by picking the image, with its own loading dialog that is
     * dismissed on every outcome; the result only sets mUploadZhucezheng for a later doSendInfo.
     */
    private void uploadZhuCeZheng() {
        StyledDialogUtils.getInstance().loading(mContext);
        File file = new File(mZhuCeZheng.getPath());
        BaseOkHttpClient.newBuilder()
                .addParam("dir", "store")
                .addParam("module", "store")
                .addFile("file[]", file.getName(), file)
                .url(NetUrlUtils.PICTURE_UPLOAD)
                .post()
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                StyledDialogUtils.getInstance().dismissLoading(mContext);
                List<UploadPictureBean> uploadPictureBeans = JSONUtils.jsonString2Beans(data, UploadPictureBean.class);
                if (uploadPictureBeans == null || uploadPictureBeans.size() == 0) {
                    StyledDialogUtils.getInstance().dismissLoading(mContext);
                    toast(getResources().getString(R.string.my_updatafail));
                } else {
                    // Replaces any id prefilled from the record, so the newly picked image is the
                    // one sent as "trademark".
                    mUploadZhucezheng = uploadPictureBeans.get(0);
                }
            }

            @Override
            public void onError(int code, String message) {
                toast(message);
                LogUtils.e(TAG, message);
                StyledDialogUtils.getInstance().dismissLoading(mContext);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e(TAG, e.getLocalizedMessage());
                StyledDialogUtils.getInstance().dismissLoading(mContext);
            }
        });
    }

    /**
     * Same standalone flow as uploadZhuCeZheng, for the licence slot; a successful reply sets the
     * id sent later as "licence".
     */
    private void uploadXukezheng() {
        StyledDialogUtils.getInstance().loading(mContext);
        File file = new File(mXuKeZheng.getPath());
        BaseOkHttpClient.newBuilder()
                .addParam("dir", "store")
                .addParam("module", "store")
                .addFile("file[]", file.getName(), file)
                .url(NetUrlUtils.PICTURE_UPLOAD)
                .post()
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                StyledDialogUtils.getInstance().dismissLoading(mContext);
                List<UploadPictureBean> uploadPictureBeans = JSONUtils.jsonString2Beans(data, UploadPictureBean.class);
                if (uploadPictureBeans == null || uploadPictureBeans.size() == 0) {
                    StyledDialogUtils.getInstance().dismissLoading(mContext);
                    toast(getResources().getString(R.string.my_updatafail));
                } else {
                    // Overwrites the id from the record, so the resubmitted form refers to the
                    // newly uploaded licence image.
                    mUploadXukezheng = uploadPictureBeans.get(0);
                }
            }

            @Override
            public void onError(int code, String message) {
                toast(message);
                LogUtils.e(TAG, message);
                StyledDialogUtils.getInstance().dismissLoading(mContext);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e(TAG, e.getLocalizedMessage());
                StyledDialogUtils.getInstance().dismissLoading(mContext);
            }
        });
    }
}
