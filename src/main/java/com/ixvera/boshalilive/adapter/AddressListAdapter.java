/*
 * Renders a list of AddressBean entries, each showing a name, phone, address text and a marker for
 * the default entry. Each row's actions are forwarded to the listener given through setListener:
 * change default, edit and delete. A tap on the whole row goes to the base class's
 * mOnItemClickListener with the row position and the item. Every click reads mListener when it
 * fires, so the listener can be set or replaced after rows are bound.
 */
package com.ixvera.boshalilive.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.boshalilive.R;
import com.ixvera.boshalilive.bean.AddressBean;

public class AddressListAdapter extends AFinalRecyclerViewAdapter<AddressBean> {
    /**
     * Callbacks for the three row actions; the adapter only reports them and never changes its own
     * list.
     */
    public interface AddressListListener{
        /**
         * isDefault carries the requested new state, which is true when the tapped row is not yet
         * the default.
         */
        void changeAddressDefault(AddressBean data, boolean isDefault);

        void editAddress(AddressBean data);

        void deleteAddress(AddressBean data);
    }

    private AddressListListener mListener;
    /**
     * Kept to read the default-marker strings and drawables during each bind.
     */
    private Context mContext;

    public AddressListAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected AddressListViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without attaching it, leaving that to the RecyclerView.
        View view = m_Inflater.inflate(R.layout.item_address_list, parent, false);
        return new AddressListViewHolder(view);
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        AddressListViewHolder viewHolder = (AddressListViewHolder) holder;
        Log.e("dadada","setContentsetContent");
        // The cast is safe because onCreateCustomerViewHolder only creates AddressListViewHolder.
        viewHolder.setContent(position,getItem(position));
    }

    /**
     * May be left null; every click handler checks for null and then does nothing.
     */
    public void setListener(AddressListListener listener){
        this.mListener = listener;
    }

    public class AddressListViewHolder extends BaseRecyclerViewHolder{
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.tv_address_label_default)
        TextView tvAddressLabelDefault;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.v_line)
        View vLine;
        @BindView(R.id.tv_address_is_default)
        TextView tvAddressIsDefault;
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        @BindView(R.id.tv_edit)
        TextView tvEdit;
        @BindView(R.id.rlyt_itemView)
        RelativeLayout rlytItemView;

        public AddressListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        public void setContent(int position, AddressBean data){
            // A null item returns before any view is touched, so the row keeps whatever an earlier
            // bind put there.
            if (data==null){
                return;
            }
            Log.e("dadada",data.getId()+"~~~~~~~~~~~~~");
            tvName.setText(data.getUser_name());
            tvPhone.setText(data.getUser_phone());
            tvAddress.setText(data.getUser_address());

            // Is_default is a string flag: "1" selects the default branch and any other value the
            // non-default one; a null flag would throw NullPointerException here.
            if (data.getIs_default().equals("1")) {
                tvAddressLabelDefault.setVisibility(View.VISIBLE);
                tvAddressIsDefault.setVisibility(View.VISIBLE);
                // Disabling the default row's marker means taps on it do not reach its click
                // listener, so changeAddressDefault fires only from rows that are not already
                // default.
                tvAddressIsDefault.setEnabled(false);
                tvAddressIsDefault.setText(mContext.getString(R.string.address_defultadr_1));
                Drawable drawablePic = mContext.getResources().getDrawable(R.mipmap.icon_address);
                // The icon is drawn left of the text at its intrinsic size, replacing the one set
                // by an earlier bind.
                tvAddressIsDefault.setCompoundDrawablesWithIntrinsicBounds(drawablePic,null,null,null);
            }else {
                tvAddressLabelDefault.setVisibility(View.GONE);
                tvAddressIsDefault.setVisibility(View.VISIBLE);
                tvAddressIsDefault.setEnabled(true);
                tvAddressIsDefault.setText(mContext.getString(R.string.address_defultadr));
                Drawable drawablePic = mContext.getResources().getDrawable(R.drawable.shape_check_box_circle);
                tvAddressIsDefault.setCompoundDrawablesWithIntrinsicBounds(drawablePic,null,null,null);
            }

            // Listeners are replaced on every bind, so a recycled row reports the item it now
            // shows.
            tvAddressIsDefault.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener!=null){
                        // The new state is worked out when the click happens; for example, a flag
                        // of "0" asks for isDefault true.
                        mListener.changeAddressDefault(data,!data.getIs_default().equals("1"));
                    }
                }
            });
            tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener!=null){
                        mListener.deleteAddress(data);
                    }
                }
            });
            tvEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener!=null){
                        mListener.editAddress(data);
                    }
                }
            });

            // The whole-row tap passes this bind's position and item to the base class's item
            // click listener.
            rlytItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener!=null){
                        mOnItemClickListener.onItemClick(v,position,data);
                    }
                }
            });
        }
    }
}
