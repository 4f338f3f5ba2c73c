/*
 * Shows the user's comments and, in edit mode, deletes the checked ones. JudgeListAdapter holds
 * the rows. getCommentList replaces them from GET_COMMENT_LIST, and the adapter's check callback
 * keeps the select-all box in step with the rows. The click handler toggles edit mode, applies
 * select-all to every row, or starts deleteSelected. deleteSelected sends the checked ids to
 * DELETE_COMMENT and reloads on success. The rows live only in the adapter and are read through
 * getData.
 */
package com.ixvera.boshalilive.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.boshalilive.BaseActivity;
import com.ixvera.boshalilive.R;
import com.ixvera.boshalilive.adapter.JudgeListAdapter;
import com.ixvera.boshalilive.api.NetUrlUtils;
import com.ixvera.boshalilive.bean.JudgeBean;
import com.ixvera.boshalilive.http.BaseCallBack;
import com.ixvera.boshalilive.http.BaseOkHttpClient;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;

/**
 * 我的评价: the user's comments. In edit mode the checked ones are removed.
 */
public class MyJudgeActivity extends BaseActivity {
    private static final String TAG = "MyJudgeActivity";
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.rlv_judge)
    RecyclerView rlvJudge;
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;
    @BindView(R.id.cb_all)
    CheckBox cbAll;
    private JudgeListAdapter mJudgeListAdapter;
    /**
     * False at start, so the checkboxes and the edit bar stay hidden until the right title is
     * tapped.
     */
    private boolean mIsEditing;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_judge;
    }

    @Override
    protected void initData() {
        setThemeColorWhite();
        centerTitle.setText(R.string.label_my_judge);
        rightTitle.setText(R.string.label_edit);
        // Starts empty; rows arrive only through setNewData after the request.
        mJudgeListAdapter = new JudgeListAdapter(R.layout.item_judge_list, new ArrayList<JudgeBean.ListsBean>(),
                new JudgeListAdapter.OnCheckClickListener() {
                    @Override
                    public void checkClick() {
                        // An empty list gives false, so select-all is not checked with nothing in
                        // it. Otherwise it is true only when every row is checked; for example,
                        // four rows with three checked gives false.
                        boolean all = !mJudgeListAdapter.getData().isEmpty();
                        for (JudgeBean.ListsBean bean : mJudgeListAdapter.getData()) {
                            all &= bean.isChecked();
                        }
                        cbAll.setChecked(all);
                    }
                });
        rlvJudge.setLayoutManager(new LinearLayoutManager(mContext));
        rlvJudge.setAdapter(mJudgeListAdapter);
        getCommentList();
    }

    private void getCommentList() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GET_COMMENT_LIST)
                .json()
                .post()
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                JudgeBean judgeBean = JSONUtils.jsonString2Bean(data, JudgeBean.class);
                // A null body and a missing lists field both become an empty list, so the adapter
                // always gets a list.
                mJudgeListAdapter.setNewData(judgeBean == null || judgeBean.getLists() == null
                        ? new ArrayList<JudgeBean.ListsBean>() : judgeBean.getLists());
                // Unchecked after every load, including the reload after a delete.
                cbAll.setChecked(false);
            }

            @Override
            public void onError(int code, String msg) {
                // Server errors toast their message and leave the current rows in place; network
                // failures below are only logged.
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e(TAG, e.getLocalizedMessage());
            }
        });
    }

    @OnClick({R.id.rl_back, R.id.right_title, R.id.cb_all, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                onBackPressed();
                break;
            case R.id.right_title:
                // The title label, the bottom edit bar and the rows' checkboxes all follow this
                // one flag.
                mIsEditing = !mIsEditing;
                rightTitle.setText(mIsEditing ? R.string.label_complete : R.string.label_edit);
                llEdit.setVisibility(mIsEditing ? View.VISIBLE : View.GONE);
                mJudgeListAdapter.setVisibleCheck(mIsEditing);
                break;
            case R.id.cb_all:
                for (JudgeBean.ListsBean bean : mJudgeListAdapter.getData()) {
                    // The box's state has already flipped when the click arrives, so its new value
                    // is written to every row before the list redraws.
                    bean.setChecked(cbAll.isChecked());
                }
                mJudgeListAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_delete:
                deleteSelected();
                break;
            default:
        }
    }

    private void deleteSelected() {
        StringBuilder ids = new StringBuilder();
        for (JudgeBean.ListsBean bean : mJudgeListAdapter.getData()) {
            if (bean.isChecked()) {
                // Joins the checked rows' ids with commas, with none before the first; for
                // example, ids 3, 5 and 8 checked give "3,5,8".
                ids.append(ids.length() > 0 ? "," : "").append(bean.getId());
            }
        }
        // With nothing checked, only a hint is shown and no request is sent.
        if (ids.length() == 0) {
            toast(getString(R.string.text_select_delete));
            return;
        }
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .addParam("ids", ids.toString())
                .url(NetUrlUtils.DELETE_COMMENT)
                .json()
                .post()
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                StyledDialogUtils.getInstance().dismissLoading(mContext);
                toast(msg);
                // The reload drops the deleted rows and resets select-all.
                getCommentList();
            }

            @Override
            public void onError(int code, String msg) {
                // On an error or failure, the rows and their checks stay as they were, so the user
                // can retry.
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
