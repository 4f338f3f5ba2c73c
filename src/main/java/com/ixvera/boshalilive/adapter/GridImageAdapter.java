/*
 * Grid for picking images: each selected picture has a delete button, and one trailing cell opens
 * the picker. The adapter holds the caller's list by reference and never edits it. Clicks go out
 * through the listener, and the caller changes the list and then notifies the adapter.
 */
package com.ixvera.boshalilive.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.boshalilive.R;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.yalantis.ucrop.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 选图网格：已选图片（右上角可删除）后面跟一个添加格。张数上限由图片选择器控制。
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    private static final int TYPE_ADD = 1;
    private static final int TYPE_PICTURE = 2;

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Starts empty so that before setList the grid shows only the add cell.
     */
    private List<LocalMedia> mList = new ArrayList<>();
    private onAddPicClickListener mOnAddPicClickListener;

    /**
     * type 0 添加图片，1 删除 position 处的图片
     */
    public interface onAddPicClickListener {
        void onAddPicClick(int type, int position);
    }

    public GridImageAdapter(Context context, onAddPicClickListener listener) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mOnAddPicClickListener = listener;
    }

    /**
     * 保存列表的引用，调用方增删后再通知刷新
     */
    public void setList(List<LocalMedia> list) {
        mList = list;
    }

    @Override
    public int getItemCount() {
        // One more than the picture count, for the add cell; with 3 pictures there are 4 cells,
        // positions 0 to 2 are pictures and 3 is the add cell.
        return mList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the position equal to the list size, the last one, is the add cell.
        return position == mList.size() ? TYPE_ADD : TYPE_PICTURE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_grid_image, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            holder.ivPhoto.setVisibility(View.GONE);
            holder.tvDelete.setVisibility(View.GONE);
            holder.tvAdd.setVisibility(View.VISIBLE);
            holder.tvAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnAddPicClickListener != null) {
                        // The position is always 0 for an add click; only the type matters.
                        mOnAddPicClickListener.onAddPicClick(0, 0);
                    }
                }
            });
            return;
        }
        holder.tvAdd.setVisibility(View.GONE);
        holder.ivPhoto.setVisibility(View.VISIBLE);
        holder.tvDelete.setVisibility(View.VISIBLE);
        LocalMedia media = mList.get(position);
        // Uses the compressed file and falls back to the original path when the compress path is
        // empty.
        String path = StringUtils.isEmpty(media.getCompressPath()) ? media.getPath() : media.getCompressPath();
        ImageUtils.getPic(path, holder.ivPhoto, mContext, R.mipmap.ic_default_pic);
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time rather than captured at bind, so that after an earlier delete
                // has shifted the items the index still names this cell's current picture.
                int index = holder.getAdapterPosition();
                // NO_POSITION means the holder is no longer tied to an item, for example while it
                // is being removed, so the click is dropped.
                if (index != RecyclerView.NO_POSITION && mOnAddPicClickListener != null) {
                    mOnAddPicClickListener.onAddPicClick(1, index);
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPhoto;
        TextView tvAdd;
        TextView tvDelete;

        ViewHolder(View view) {
            super(view);
            ivPhoto = view.findViewById(R.id.iv_photo);
            tvAdd = view.findViewById(R.id.tv_add);
            tvDelete = view.findViewById(R.id.tv_delete);
        }
    }
}
