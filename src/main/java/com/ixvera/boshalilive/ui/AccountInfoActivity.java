/*
 * Lets the user view and edit their profile. initData copies the passed profile into the fields.
 * Picking an avatar previews it, uploads the file, then saves the returned picture id through
 * saveUserInfo, and the save button sends the trimmed nickname, area and email through the same
 * method. A loading dialog stays up across each chain of requests, and every callback dismisses
 * it. Birthday, phone and address are shown but not sent by this screen.
 */
package com.ixvera.boshalilive.ui;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.boshalilive.BaseActivity;
import com.ixvera.boshalilive.R;
import com.ixvera.boshalilive.api.NetUrlUtils;
import com.ixvera.boshalilive.bean.MyUserInfoBean;
import com.ixvera.boshalilive.bean.UploadPictureBean;
import com.ixvera.boshalilive.http.BaseCallBack;
import com.ixvera.boshalilive.http.BaseOkHttpClient;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.luck.picture.lib.model.FunctionConfig;
import com.luck.picture.lib.model.PictureConfig;
import com.yalantis.ucrop.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.Call;

/**
 * 个人信息: shows the profile passed as "userinfobean". A picked avatar is uploaded and saved at
 * once; the edited nickname, area and email are saved with the title's save button.
 */
public class AccountInfoActivity extends BaseActivity {
    private static final String TAG = "AccountInfoActivity";
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.ll_icon)
    LinearLayout llIcon;
    @BindView(R.id.tv_nick)
    EditText tvNick;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_area)
    EditText tvArea;
    @BindView(R.id.ll_area)
    LinearLayout llArea;
    @BindView(R.id.tv_emall)
    EditText tvEmall;
    @BindView(R.id.ll_emall)
    LinearLayout llEmall;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.civ_user_photo)
    CircleImageView civUserPhoto;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_info;
    }

    @Override
    protected void initData() {
        setThemeColorWhite();
        centerTitle.setText(R.string.label_account_info);
        rightTitle.setText(R.string.label_save);
        // Null when the me tab had no profile yet: the fields then start empty.
        MyUserInfoBean userInfo = (MyUserInfoBean) getIntent().getSerializableExtra("userinfobean");
        if (userInfo == null) {
            return;
        }
        ImageUtils.getPic(userInfo.getAvatar(), civUserPhoto, mContext, R.mipmap.icon_default_avatar);
        tvNick.setText(userInfo.getNickname());
        tvBirthday.setText(userInfo.getBirthday());
        tvArea.setText(userInfo.getArea());
        tvEmall.setText(userInfo.getEmail());
        tvPhone.setText(userInfo.getMobile());
        tvAddress.setText(userInfo.getAddress());
    }

    /**
     * One handler for every tappable row. Rows backed by an EditText just move focus there, while
     * the address row opens the address list instead of an inline field.
     */
    @OnClick({R.id.rl_back, R.id.right_title, R.id.ll_icon, R.id.ll_area, R.id.ll_emall, R.id.ll_phone, R.id.ll_address, R.id.llyt_nickname})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                onBackPressed();
                break;
            case R.id.right_title:
                // A null id means a text-field save, which also closes the screen on success.
                saveUserInfo(null);
                break;
            case R.id.ll_icon:
                // The picker is set up for single selection with compression, so the chosen item
                // carries a compressed copy for the preview. The config is passed to the static
                // PictureConfig.init on each tap, before openPhoto uses it.
                FunctionConfig config = new FunctionConfig();
                config.setSelectMode(FunctionConfig.MODE_SINGLE);//单选
                config.setCompress(true);
                PictureConfig.init(config);
                PictureConfig.getPictureConfig().openPhoto(mContext, new PictureConfig.OnSelectResultCallback() {
                    @Override
                    public void onSelectSuccess(List<LocalMedia> resultList) {
                        // An empty result uploads nothing; in single mode only the first item
                        // matters.
                        if (resultList.size() > 0) {
                            uploadAvatar(resultList.get(0));
                        }
                    }
                });
                break;
            case R.id.llyt_nickname:
                tvNick.requestFocus();
                break;
            case R.id.ll_area:
                tvArea.requestFocus();
                break;
            case R.id.ll_emall:
                tvEmall.requestFocus();
                break;
            case R.id.ll_address:
                startActivity(new Intent(mContext, AddressListActivity.class));
                break;
            default:
        }
    }

    /**
     * Shows the pick at once, then uploads the file as multipart with dir avatar and module user.
     * On success the first returned picture id goes to saveUserInfo, which keeps the loading
     * dialog up until the profile save ends.
     */
    private void uploadAvatar(LocalMedia media) {
        // The preview uses the compressed path, while the upload below sends the file at getPath.
        ImageUtils.getPic(media.getCompressPath(), civUserPhoto, mContext, R.mipmap.icon_default_avatar);
        StyledDialogUtils.getInstance().loading(mContext);
        File file = new File(media.getPath());
        BaseOkHttpClient.newBuilder()
                .addParam("dir", "avatar")
                .addParam("module", "user")
                .addFile("file[]", file.getName(), file)
                .url(NetUrlUtils.PICTURE_UPLOAD)
                .post()
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // The upload reply is parsed as a JSON array. A null or empty one counts as
                // failure, and the dialog is closed here because no save follows.
                List<UploadPictureBean> uploadPictureBeans = JSONUtils.jsonString2Beans(data, UploadPictureBean.class);
                if (uploadPictureBeans == null || uploadPictureBeans.isEmpty()) {
                    StyledDialogUtils.getInstance().dismissLoading(mContext);
                    toast(getString(R.string.my_updatafail));
                } else {
                    // Does not dismiss the dialog: the save request's callbacks do.
                    saveUserInfo(uploadPictureBeans.get(0).getId());
                }
            }

            @Override
            public void onError(int code, String msg) {
                StyledDialogUtils.getInstance().dismissLoading(mContext);
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                StyledDialogUtils.getInstance().dismissLoading(mContext);
                // Network failures are only logged; the user sees no toast.
                LogUtils.e(TAG, e.getLocalizedMessage());
            }
        });
    }

    /**
     * With an upload id only the avatar is saved; without one the edited fields are saved and the
     * screen closes, so the me tab shows them when it resumes.
     */
    private void saveUserInfo(final String avatarId) {
        // The builder is shared by both modes; only the params differ.
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        if (avatarId != null) {
            // An avatar save sends only the id, so unsaved text edits are not sent with it.
            builder.addParam("avatar", avatarId);
        } else {
            // Only the text save opens the dialog. For an avatar save, the one opened in
            // uploadAvatar is still showing.
            StyledDialogUtils.getInstance().loading(mContext);
            builder.addParam("nickname", tvNick.getText().toString().trim())
                    .addParam("area", tvArea.getText().toString().trim())
                    .addParam("email", tvEmall.getText().toString().trim());
        }
        // Both modes post their params as JSON to the same edit endpoint.
        builder.url(NetUrlUtils.EDIT_USER_INFO)
                .json()
                .post()
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                StyledDialogUtils.getInstance().dismissLoading(mContext);
                toast(msg);
                // After an avatar save the screen stays open with the new preview; only a text
                // save closes it.
                if (avatarId == null) {
                    finish();
                }
            }

            @Override
            public void onError(int code, String msg) {
                StyledDialogUtils.getInstance().dismissLoading(mContext);
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                StyledDialogUtils.getInstance().dismissLoading(mContext);
                LogUtils.e(TAG, e.getLocalizedMessage());
            }
        });
    }
}
