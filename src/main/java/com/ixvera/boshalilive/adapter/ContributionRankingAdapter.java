/*
 * Fills ranking rows in a ListView-style adapter built on AFinalAdapter. It inflates
 * item_rank_list only when no recycled view is passed in and keeps the ViewHolder in the view's
 * tag, so the child lookups run once per view. Each row shows a rank number, avatar, nickname and
 * the score formatted into the ranking_detail string.
 */
package com.ixvera.boshalilive.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvera.boshalilive.R;
import com.ixvera.boshalilive.bean.RankBean;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.widget.CircleImageView;

public class ContributionRankingAdapter extends AFinalAdapter<RankBean> {


    public ContributionRankingAdapter(Context context) {
        super(context);
    }

    @Override
    protected View getExView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = m_Inflater.inflate(R.layout.item_rank_list, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.setContent(position, getItem(position));
        return convertView;
    }

    class ViewHolder {

        TextView tvRankNo;
        CircleImageView civRankAvatar;
        TextView tvRankName;
        TextView tvRankDetail;

        public ViewHolder(View view) {
            tvRankNo = view.findViewById(R.id.tv_rank_no);
            civRankAvatar = view.findViewById(R.id.civ_rank_avatar);
            tvRankName =view.findViewById(R.id.tv_rank_name);
            tvRankDetail =view.findViewById(R.id.tv_rank_detail);
        }

        public void setContent(int position, RankBean rankBean) {
            // Numbering starts at 4 for position 0, so position 2 shows 6.
            tvRankNo.setText(String.valueOf(position + 4));
            ImageUtils.getPic(rankBean.getAvatar(), civRankAvatar, mContext, R.mipmap.ic_default_pic);
            tvRankName.setText(rankBean.getNickname());

            String format = mContext.getString(R.string.ranking_detail);
            // The score is passed through Integer.valueOf and substituted into the ranking_detail
            // format string.
            tvRankDetail.setText(String.format(format, Integer.valueOf(rankBean.getScore())));
        }
    }
}
