/*
 * Hosts four tab fragments in one container and shows one at a time, hiding the rest instead of
 * removing them. Tab clicks and SWITCH_PAGE events both go through switchPage, which updates the
 * fragments, their visible hints and the checked tab. The activity listens on the default EventBus
 * from initData until onDestroy.
 */
package com.ixvera.boshalilive;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.ixvera.boshalilive.bean.MessageEvent;
import com.ixvera.boshalilive.bean.StateMessage;
import com.ixvera.boshalilive.frag.MainNewHomeFragment;
import com.ixvera.boshalilive.frag.MainPersionalCenterFragment;
import com.ixvera.boshalilive.frag.MainShoppingCartFragment;
import com.ixvera.boshalilive.frag.MainShoppingMallFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页：底部四个 tab，首页、商城、购物车、我的。收到 SWITCH_PAGE 事件时切到其 object 指定的 tab。
 */
public class MainActivity extends BaseActivity {
    @BindView(R.id.rg_main_tab)
    RadioGroup rgMainTab;
    /**
     * Order matches mFragments, because switchPage indexes both with the same page.
     */
    private static final int[] TAB_IDS = {R.id.rb_home, R.id.rb_mall, R.id.rb_cart, R.id.rb_me};
    private final List<Fragment> mFragments = new ArrayList<>();
    /**
     * Starts at -1 so the first switch is never skipped.
     */
    private int mCurrentPage = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        mFragments.add(MainNewHomeFragment.getInstance());
        mFragments.add(MainShoppingMallFragment.getInstance());
        mFragments.add(MainShoppingCartFragment.getInstance());
        mFragments.add(MainPersionalCenterFragment.getInstance());
        rgMainTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                for (int i = 0; i < TAB_IDS.length; i++) {
                    if (TAB_IDS[i] == checkedId) {
                        switchPage(i);
                    }
                }
            }
        });
        // Checking the first tab fires the listener, which opens page 0.
        rgMainTab.check(TAB_IDS[0]);
    }

    private void switchPage(int page) {
        // Needed because the check at the end can re-enter through the listener: an event for page
        // 2 runs here and checks rb_cart, the listener calls switchPage(2), and that call returns
        // here.
        if (page == mCurrentPage) {
            return;
        }
        mCurrentPage = page;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mFragments.size(); i++) {
            Fragment fragment = mFragments.get(i);
            if (i == page) {
                if (!fragment.isAdded()) {
                    transaction.add(R.id.fl_content, fragment);
                }
                transaction.show(fragment);
            } else if (fragment.isAdded()) {
                transaction.hide(fragment);
            }
        }
        // Committed at once so the fragments are attached before their visible hints are set
        // below.
        transaction.commitNowAllowingStateLoss();
        for (int i = 0; i < mFragments.size(); i++) {
            // Only the shown page gets true; for fragments built on LazyBaseFragments this can
            // start their one-time load.
            mFragments.get(i).setUserVisibleHint(i == page);
        }
        rgMainTab.check(TAB_IDS[page]);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Events with another state or a non-Integer object are ignored; the page must be a valid
        // TAB_IDS index, 0 to 3.
        if (event.getStateMessage() == StateMessage.SWITCH_PAGE && event.getObject() instanceof Integer) {
            switchPage((Integer) event.getObject());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
