/*
 * Hosts the home screen's tabbed pager of live lists: initView prepares a fixed first tab, then
 * initData fetches classify entries and appends one tab per entry before attaching the adapter and
 * tab strip. Each tab is a NewLiveFragment whose "index" argument is empty for the fixed tab and
 * holds the classify id for the rest. mTabNames and mFragmentList grow in step, so position i in
 * both refers to the same page. mClassifyBeans, filled by the request, also feeds the classify
 * drop-down popup. Header clicks open the message, login or search screens.
 */
package com.ixvera.boshalilive.frag;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.ixvera.boshalilive.BaseActivity;
import com.ixvera.boshalilive.KaWaZhiBoApplication;
import com.ixvera.boshalilive.LazyBaseFragments;
import com.ixvera.boshalilive.R;
import com.ixvera.boshalilive.adapter.HomeTabViewPagerAdapter;
import com.ixvera.boshalilive.api.NetUrlUtils;
import com.ixvera.boshalilive.bean.LiveClassifyBean;
import com.ixvera.boshalilive.http.BaseCallBack;
import com.ixvera.boshalilive.http.BaseOkHttpClient;
import com.ixvera.boshalilive.ui.LoginActivity;
import com.ixvera.boshalilive.ui.MessageActivity;
import com.ixvera.boshalilive.ui.search.SearchActivity;
import com.ixvera.boshalilive.utils.LoginCheckUtils;
import com.ixvera.boshalilive.utils.StatusBarUtil;
import com.ixvera.boshalilive.widget.ClassifySelectPopup;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.blankj.utilcode.util.ActivityUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MainNewHomeFragment extends LazyBaseFragments {
    @BindView(R.id.tv_addr)
    TextView tvAddr;
    @BindView(R.id.iv_msg)
    ImageView ivMsg;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.rllv_home_head)
    RelativeLayout rllvHomeHead;
    @BindView(R.id.view_custom_status_bar)
    View viewCustomStatusBar;
    @BindView(R.id.img_logo)
    ImageView imgLogo;
    @BindView(R.id.rlyt_center)
    RelativeLayout rlytCenter;
    @BindView(R.id.rlyt_right)
    RelativeLayout rlytRight;
    @BindView(R.id.llyt_home_head)
    LinearLayout llytHomeHead;
    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.tv_app_name)
    TextView tvAppName;
    @BindView(R.id.llyt_search)
    RelativeLayout llytSearch;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rlyt_tab)
    RelativeLayout rlytTab;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    /**
     * Set in onAttach; initView, the request callbacks and the click handler rely on it being
     * non-null.
     */
    private BaseActivity mActivity;
    private List<String> mTabNames = new ArrayList<>();//tab标题
    /**
     * Kept the same length as mTabNames, because the adapter pairs the two lists by index.
     */
    private ArrayList<LazyBaseFragments> mFragmentList = new ArrayList<>();//tab对应的fragment
    /**
     * Empty until the request succeeds, so a classify popup opened before then, or after a failed
     * request, gets an empty list.
     */
    private List<LiveClassifyBean> mClassifyBeans = new ArrayList<>();


    public static MainNewHomeFragment getInstance() {
        return new MainNewHomeFragment();
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        mRootView = inflater.inflate(R.layout.frag_main_new_home, null);
        return mRootView;
    }

    @Override
    public void initView() {
        StatusBarUtil.setPaddingSmart(mActivity, viewCustomStatusBar);
        StatusBarUtil.immersive(mActivity);
        Bundle bundle = new Bundle();
        // An empty index marks the fixed first tab; the classify tabs below carry their id
        // instead.
        bundle.putString("index", "");
        NewLiveFragment liveFragment = new NewLiveFragment();
        liveFragment.setArguments(bundle);
        // Added before any classify tab, so this tab sits at page 0 and classify entry i becomes
        // page i + 1.
        mTabNames.add("关注");
        mFragmentList.add(liveFragment);
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KaWaZhiBoApplication.openActivity(mContext, SearchActivity.class, new Bundle());
            }
        });
    }


    @Override
    public void initData() {
        // The pager has no adapter until one of the three callbacks runs, and each of them
        // attaches it after dismissing the loading dialog.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.LIVE_CLASSIFY).get().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                StyledDialogUtils.getInstance().dismissLoading(mContext);
                // Replaces the initial empty list; if two entries arrive, the pager ends with
                // three pages: the fixed tab, then the two classify tabs in response order.
                mClassifyBeans = JSONUtils.jsonString2Beans(data, LiveClassifyBean.class);

                //1.初始化数据集
                for (int i = 0; i < mClassifyBeans.size(); i++) {
                    Bundle bundle = new Bundle();
                    bundle.putString("index", "" + mClassifyBeans.get(i).getId());
                    NewLiveFragment liveFragment = new NewLiveFragment();
                    liveFragment.setArguments(bundle);
                    mTabNames.add("" + mClassifyBeans.get(i).getName());
                    mFragmentList.add(liveFragment);
                }
                // On error or failure the pager gets the fixed tab alone.
                vpContent.setAdapter(new HomeTabViewPagerAdapter(getChildFragmentManager(), mTabNames, mFragmentList));
                // Comes after setAdapter, since the tab strip builds its tabs from the pager's
                // adapter.
                xTablayout.setupWithViewPager(vpContent);
            }

            @Override
            public void onError(int code, String msg) {
                StyledDialogUtils.getInstance().dismissLoading(mContext);
                mActivity.toast(msg);
                vpContent.setAdapter(new HomeTabViewPagerAdapter(getChildFragmentManager(), mTabNames, mFragmentList));
                xTablayout.setupWithViewPager(vpContent);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                StyledDialogUtils.getInstance().dismissLoading(mContext);
                mActivity.toast("网络异常，请稍后再试...");
                vpContent.setAdapter(new HomeTabViewPagerAdapter(getChildFragmentManager(), mTabNames, mFragmentList));
                xTablayout.setupWithViewPager(vpContent);
            }
        });

    }

    @Override
    protected void loadData() {
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host is not a BaseActivity.
        mActivity = (BaseActivity) context;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This hint can arrive before onAttach, hence the null check on mActivity.
        if (isVisibleToUser && mActivity != null) {
            setThemeColor(R.color.transparent);
        }
    }

    @OnClick({R.id.iv_msg, R.id.llyt_search, R.id.tv_addr, R.id.iv_right})
    public void onViewClicked(View view) {
        // tv_addr is listed in the annotation but has no case here, so its clicks do nothing.
        switch (view.getId()) {
            case R.id.iv_msg:
                // A user who is not logged in is sent to the login screen instead of messages.
                if (!LoginCheckUtils.checkUserIsLogin(mActivity)) {
                    ActivityUtils.startActivity(LoginActivity.class);
                    return;
                } else {
                    ActivityUtils.startActivity(MessageActivity.class);
                }
                break;
              case R.id.iv_right:
                ClassifySelectPopup selectPopup = new ClassifySelectPopup(mContext, mClassifyBeans, new ClassifySelectPopup.OnClassifySelect() {
                    @Override
                    public void setOnclick(int key) {
                        // Offset by one for the fixed tab at page 0, so key 0 selects page 1.
                        vpContent.setCurrentItem(key + 1);
                    }
                });
                // Anchored to the tab row so the popup opens just below it.
                showAsDropDown(selectPopup, rlytTab, 0, 0);
                break;
            case R.id.llyt_search:
                Bundle bundle = new Bundle();
                // key_from 0 goes to the search screen; the tvSearch listener from initView opens
                // it another way, with an empty Bundle.
                bundle.putInt("key_from", 0);
                SearchActivity.startSearchActivity(mActivity, bundle);
                break;
        }
    }

    /**
     * From Android N on, sets the popup height to the space between the anchor's visible bottom
     * edge and the bottom of the display before showing it. With a 1920-pixel-high display and an
     * anchor whose visible frame ends at 400, the popup is 1520 pixels tall. Earlier versions show
     * it at whatever height it already has.
     */
    public static void showAsDropDown(PopupWindow popupWindow, View anchor, int xOff, int yOff) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            popupWindow.setHeight(height);
            popupWindow.showAsDropDown(anchor, xOff, yOff);
        } else {
            popupWindow.showAsDropDown(anchor, xOff, yOff);
        }
    }
}
