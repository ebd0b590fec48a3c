/*
 * Shows the user's shipping addresses. Each row has the name, the phone, the full address built
 * from province, city, area and detail, a checkbox visible only on the default address, and a
 * delete button. A delete tap is passed by position to the onDefaultAddresschangedListenner set
 * with setListenner. setEmptyView supplies layout_address_empty_view.
 */
package com.example.administrator.zy_app.activitys.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.activitys.mine.bean.ShippingAddressListBean;
import com.example.appframework.adapter.BaseRecyclerViewAdapter;
import com.example.appframework.adapter.BaseViewHolder;

public class ShippingAddressListAdapter extends BaseRecyclerViewAdapter<ShippingAddressListBean.DataBean> {

    private onDefaultAddresschangedListenner listenner;

    public ShippingAddressListAdapter(Context context, OnItemClickListner listner) {
        super(context, listner);
    }

    @Override
    protected void bindData(BaseViewHolder holder, ShippingAddressListBean.DataBean dataBean, int position) {

        /* 初始化组件 */
        TextView name = (TextView) holder.getView(R.id.address_user_name);
        TextView phone = (TextView) holder.getView(R.id.address_user_phoneNum);
        TextView address = (TextView) holder.getView(R.id.address_user_address);
        CheckBox cbDeFaultAddress = (CheckBox) holder.getView(R.id.address_user_default_adress);
        TextView delete = (TextView) holder.getView(R.id.address_delete_address);

        /**赋值*/
        name.setText(dataBean.getAddrUser());
        phone.setText(dataBean.getLinkMobile());
        // Province, city and area run together with nothing between them. A full-width space then
        // separates that region text from the street detail.
        address.setText(dataBean.getProvincename()+dataBean.getCityname()+dataBean.getAreaname()+"　"+dataBean.getDetail());
        // Only an isDefault of 1 marks the default address. Both branches set the checked state
        // and the visibility, because the holder may be reused from another address.
        if(dataBean.getIsDefault()==1){
            cbDeFaultAddress.setChecked(true);
            cbDeFaultAddress.setVisibility(View.VISIBLE);
        }else{
            cbDeFaultAddress.setChecked(false);
            cbDeFaultAddress.setVisibility(View.GONE);
        }


        /**设置删除点击事件监听*/
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listenner.setonDeleteAddresschangedListenner(position);
            }
        });
    }

    public void setListenner(onDefaultAddresschangedListenner listenner) {
        this.listenner = listenner;
    }

    @Override
    protected int initLayoutInflater() {
        return R.layout.shipping_address_item_layout;
    }

    @Override
    protected int setEmptyView() {
        return R.layout.layout_address_empty_view;
    }

    /**
     * 接口监听
     */
    public interface onDefaultAddresschangedListenner{
        void setonDeleteAddresschangedListenner(int position);
    }
}
