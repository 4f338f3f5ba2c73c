/*
 * Binds ContributionRankingActivity to its layout. The constructor fills 17 view fields by id: a
 * title, a refresh layout, a scroll view, three numbered groups of avatar, name, time-length and
 * bobi views, and an ActiveLiveGridView. It also makes the back control call onViewClicked through
 * a debounced listener. unbind clears those fields and the single listener, and it can run only
 * once.
 */
package com.ixvera.boshalilive.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.boshalilive.R;
import com.ixvera.boshalilive.widget.ActiveLiveGridView;
import com.ixvera.commoncore.widget.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ContributionRankingActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind uses it both as the activity to clear and as
     * the sign that it has not run yet.
     */
    private ContributionRankingActivity target;

    /**
     * The only listener view this object sets up, kept so unbind can remove its listener.
     */
    private View rlBackView;

    @UiThread
    public ContributionRankingActivity_ViewBinding(ContributionRankingActivity target) {
        // Searches from the window's decor view, which requires the activity's content to be set
        // already.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ContributionRankingActivity_ViewBinding(final ContributionRankingActivity target, View source) {
        this.target = target;

        View view;
        // The back control is looked up once and used twice: cast into the rlBack field, and given
        // the click listener.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        rlBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // This activity's handler takes no argument, so the clicked view is not passed on,
                // unlike the other bindings here.
                target.onViewClicked();
            }
        });
        // The remaining lookups bind display views only. Each one throws at bind time if its id is
        // missing from the layout or holds a view of another type.
        target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
        target.stfRankingList = Utils.findRequiredViewAsType(source, R.id.stf_ranking_list, "field 'stfRankingList'", SmartRefreshLayout.class);
        target.scvRanking = Utils.findRequiredViewAsType(source, R.id.scv_ranking, "field 'scvRanking'", ScrollView.class);
        // Ranks 1 to 3 each use four views in the same order: avatar, name, time length, bobi.
        target.civRankTop1Avatar = Utils.findRequiredViewAsType(source, R.id.civ_rank_top_1_avatar, "field 'civRankTop1Avatar'", CircleImageView.class);
        target.tvRankTop1Name = Utils.findRequiredViewAsType(source, R.id.tv_rank_top_1_name, "field 'tvRankTop1Name'", TextView.class);
        target.tvRankTop1TimeLength = Utils.findRequiredViewAsType(source, R.id.tv_rank_top_1_time_length, "field 'tvRankTop1TimeLength'", TextView.class);
        target.tvRankTop1Bobi = Utils.findRequiredViewAsType(source, R.id.tv_rank_top_1_bobi, "field 'tvRankTop1Bobi'", TextView.class);
        target.civRankTop2Avatar = Utils.findRequiredViewAsType(source, R.id.civ_rank_top_2_avatar, "field 'civRankTop2Avatar'", CircleImageView.class);
        target.tvRankTop2Name = Utils.findRequiredViewAsType(source, R.id.tv_rank_top_2_name, "field 'tvRankTop2Name'", TextView.class);
        target.tvRankTop2TimeLength = Utils.findRequiredViewAsType(source, R.id.tv_rank_top_2_time_length, "field 'tvRankTop2TimeLength'", TextView.class);
        target.tvRankTop2Bobi = Utils.findRequiredViewAsType(source, R.id.tv_rank_top_2_bobi, "field 'tvRankTop2Bobi'", TextView.class);
        target.civRankTop3Avatar = Utils.findRequiredViewAsType(source, R.id.civ_rank_top_3_avatar, "field 'civRankTop3Avatar'", CircleImageView.class);
        target.tvRankTop3Name = Utils.findRequiredViewAsType(source, R.id.tv_rank_top_3_name, "field 'tvRankTop3Name'", TextView.class);
        target.tvRankTop3TimeLength = Utils.findRequiredViewAsType(source, R.id.tv_rank_top_3_time_length, "field 'tvRankTop3TimeLength'", TextView.class);
        target.tvRankTop3Bobi = Utils.findRequiredViewAsType(source, R.id.tv_rank_top_3_bobi, "field 'tvRankTop3Bobi'", TextView.class);
        // gv_rank_list must be an ActiveLiveGridView in the layout, or this typed lookup throws.
        target.gvRankList = Utils.findRequiredViewAsType(source, R.id.gv_rank_list, "field 'gvRankList'", ActiveLiveGridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ContributionRankingActivity target = this.target;
        // A second unbind throws here, because the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the same 17 fields the constructor assigned; a binding added there needs a
        // matching line here.
        target.rlBack = null;
        target.centerTitle = null;
        target.stfRankingList = null;
        target.scvRanking = null;
        target.civRankTop1Avatar = null;
        target.tvRankTop1Name = null;
        target.tvRankTop1TimeLength = null;
        target.tvRankTop1Bobi = null;
        target.civRankTop2Avatar = null;
        target.tvRankTop2Name = null;
        target.tvRankTop2TimeLength = null;
        target.tvRankTop2Bobi = null;
        target.civRankTop3Avatar = null;
        target.tvRankTop3Name = null;
        target.tvRankTop3TimeLength = null;
        target.tvRankTop3Bobi = null;
        target.gvRankList = null;

        // Removing the listener drops the reference to the activity that the constructor's final
        // target parameter gave it.
        rlBackView.setOnClickListener(null);
        rlBackView = null;
    }
}
