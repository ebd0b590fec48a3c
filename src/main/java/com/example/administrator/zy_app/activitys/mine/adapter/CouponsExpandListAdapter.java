/*
 * Drives an ExpandableListView of coupons grouped by seller. Each group row shows a seller's
 * picture and name, and its children are that seller's coupons with amount, spending threshold and
 * end time. The adapter handles all clicks itself and finds the row from tags set while binding:
 * the buttons carry the group position, and the batch checkbox carries a "group SPIT child"
 * string. Selection lives in each coupon bean's seclectAll flag, which getChildView reads back so
 * recycled rows redraw correctly. Each checkbox toggle is reported through the UpdateCouponView
 * registered with setUpdateListener.
 */
package com.example.administrator.zy_app.activitys.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.activitys.market.shopstore.ShopStoreActivity;
import com.example.administrator.zy_app.activitys.mine.bean.CouponsListBean;
import com.example.administrator.zy_app.activitys.mine.coupons.UpdateCouponView;
import com.example.appframework.recyclerview.weigth.SmoothCheckBox;
import com.example.appframework.util.PicassoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * My coupons adapter.
 * 我的卡券
 */

public class CouponsExpandListAdapter extends BaseExpandableListAdapter implements View.OnClickListener {

    private Context mContext;
    /**
     * This is the caller's list itself, not a copy; getData hands back the same reference and
     * updateData refills it in place.
     */
    private ArrayList<CouponsListBean.DataBean> mData;
    private LayoutInflater mInflater;
    /**
     * Only getChildView reads this flag, so a change through setVisibility shows once the list
     * redraws its children.
     */
    private boolean visibility; //批量管理可见性
    /**
     * Only the first listener passed to setUpdateListener is kept. onClick calls it directly on
     * every checkbox toggle, so it has to be set before the manage checkboxes are used.
     */
    private UpdateCouponView updateView; //更新界面

    public CouponsExpandListAdapter(Context mContext, ArrayList<CouponsListBean.DataBean> mData) {
        this.mContext = mContext;
        this.mData = mData;
        mInflater = LayoutInflater.from(this.mContext);
    }

    @Override
    public int getGroupCount() {
        return mData == null || mData.size() < 1 ? 0 : mData.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose coupon list is null counts as having no children, so the list asks for no
        // child views of that group.
        if (mData == null || mData.size() < 1) {
            return 0;
        } else {
            List<CouponsListBean.DataBean.PersoncouponBean> list = mData.get(groupPosition).getPersoncoupon();
            return list == null || list.size() < 1 ? 0 : list.size();
        }
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mData.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mData.get(groupPosition).getPersoncoupon().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and hasStableIds returns false, so the list does not treat ids
        // as lasting across data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder groupHolder = null;
        // A new row is inflated once and its holder is kept in the view's tag; recycled rows reuse
        // that holder and skip the findViewById lookups.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.coupons_group_item_layout, parent, false);
            groupHolder = new GroupHolder(convertView);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (GroupHolder) convertView.getTag();
        }
        CouponsListBean.DataBean dataBean = mData.get(groupPosition);
        PicassoUtils.loadImage(mContext, groupHolder.storeIcon, dataBean.getSellerPic(), R.drawable.zy_zhanwei_yuan);
        groupHolder.itemStoreName.setText(dataBean.getSellerName());
        // The go-to-store button carries its group position so onClick can look up the seller id.
        groupHolder.itemGotoStore.setTag(groupPosition);
        groupHolder.itemGotoStore.setOnClickListener(this);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder childHolder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.coupons_child_item_layout, parent, false);
            childHolder = new ChildHolder(convertView);
            convertView.setTag(childHolder);
        } else {
            childHolder = (ChildHolder) convertView.getTag();
        }
        CouponsListBean.DataBean.PersoncouponBean couponBean = mData.get(groupPosition).getPersoncoupon().get(childPosition);
        childHolder.myCouponsMoney.setText(String.valueOf(couponBean.getCouponmoney()));
        // The threshold reads as "满<realmoney>使用"; for example, realmoney 100 gives "满100使用".
        childHolder.myCouponsUseConditions.setText("满" + couponBean.getRealmoney() + "使用");
        childHolder.myCouponsUseTime.setText(couponBean.getEndtime());
        // The use button is tagged with the group, not the child, because it leads to the seller's
        // store.
        childHolder.myCouponsStoreReceive.setTag(groupPosition);
        // The checkbox is set from the bean on every bind, so a recycled row cannot keep another
        // coupon's tick.
        childHolder.myCouponsManager.setChecked(couponBean.isSeclectAll());
        // Both positions go into one string: group 2, child 0 gives "2SPIT0", which onClick splits
        // back into 2 and 0.
        String tag = groupPosition + "SPIT" + childPosition;
        childHolder.myCouponsManager.setTag(tag);
        if (visibility) {
            childHolder.myCouponsManager.setVisibility(View.VISIBLE);
        } else {
            childHolder.myCouponsManager.setVisibility(View.GONE);
        }
        childHolder.myCouponsManager.setOnClickListener(this);
        //我的卡券去使用逻辑
        childHolder.myCouponsStoreReceive.setOnClickListener(this);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are not selectable as list items; taps are handled only by the listeners set on
        // their inner views.
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // There is no break here, so the go-to-store button and the coupon's use button both
            // run the same code below.
            case R.id.coupons_group_item_goto_store:
                //去店铺
            case R.id.my_coupons_store_receive:
                //我的卡券去使用逻辑
                int groupPosition = (int) v.getTag();
                // The Integer group tag picks the seller, whose id is passed to ShopStoreActivity
                // under the "STOREID" extra.
                int storeId = mData.get(groupPosition).getSellerid();
                Intent intent = new Intent(mContext, ShopStoreActivity.class);
                intent.putExtra("STOREID", storeId);
                mContext.startActivity(intent);
                break;
            case R.id.my_coupons_manager:
                String tag = (String) v.getTag();
                SmoothCheckBox cb = (SmoothCheckBox) v;
                String[] split = tag.split("SPIT");
                int groupPosition2 = Integer.parseInt(split[0]);
                int childPosition2 = Integer.parseInt(split[1]);
                // The new state is worked out from the box's current state and set back on it,
                // then copied into the bean so the next getChildView shows it.
                boolean checked = cb.isChecked();
                CouponsListBean.DataBean.PersoncouponBean couponBean = mData.get(groupPosition2).getPersoncoupon().get(childPosition2);
                cb.setChecked(!checked);
                couponBean.setSeclectAll(cb.isChecked());
                // Lets the screen react to the changed selection.
                updateView.update();
                break;
            default:
                break;
        }
    }


    /**
     * Caches the group row's views, one holder per inflated row.
     */
    public static class GroupHolder {
        public View rootView;
        public View itemDivider;
        public ImageView storeIcon;
        public TextView itemStoreName;
        public TextView itemGotoStore;

        public GroupHolder(View v) {
            rootView = v;
            itemDivider = rootView.findViewById(R.id.coupons_group_item_divider);
            storeIcon = (ImageView) rootView.findViewById(R.id.coupons_group_item_store_icon);
            itemStoreName = (TextView) rootView.findViewById(R.id.coupons_group_item_store_name);
            itemGotoStore = (TextView) rootView.findViewById(R.id.coupons_group_item_goto_store);
        }
    }

    /**
     * Caches the coupon row's views, one holder per inflated row.
     */
    public static class ChildHolder {
        public View rootView;
        public LinearLayout myCouponsStoreItem;
        public TextView myCouponsMoney;
        public TextView myCouponsUseConditions;
        public TextView myCouponsUseTime;
        public TextView myCouponsStoreReceive;
        public SmoothCheckBox myCouponsManager;

        public ChildHolder(View v) {
            rootView = v;
            myCouponsMoney = (TextView) rootView.findViewById(R.id.my_coupons_money);
            myCouponsUseConditions = (TextView) rootView.findViewById(R.id.my_coupons_use_conditions);
            myCouponsUseTime = (TextView) rootView.findViewById(R.id.my_coupons_use_time);
            myCouponsStoreReceive = (TextView) rootView.findViewById(R.id.my_coupons_store_receive);
            myCouponsStoreItem = (LinearLayout) rootView.findViewById(R.id.my_coupons_store_item);
            myCouponsManager = (SmoothCheckBox) rootView.findViewById(R.id.my_coupons_manager);

        }
    }

    /**
     * Returns the live list, so changes made through it show up in the adapter after a refresh.
     */
    public ArrayList<CouponsListBean.DataBean> getData() {
        return mData;
    }

    /**
     * 全选
     */
    public void setChooseAll(boolean isChooseAll) {
        // A null coupon list for a group is skipped, as in getChildrenCount.
        for (int i = 0; i < mData.size(); i++) {
            List<CouponsListBean.DataBean.PersoncouponBean> personcoupon = mData.get(i).getPersoncoupon();
            for (int j = 0; personcoupon != null && j < personcoupon.size(); j++) {
                personcoupon.get(j).setSeclectAll(isChooseAll);
            }
        }
        // Only redraws the rows; unlike a single checkbox tap, it does not call the update
        // listener.
        notifyDataSetChanged();
    }

    public void setUpdateListener(UpdateCouponView updateView) {
        if (this.updateView == null) {
            this.updateView = updateView;
        }
    }

    //批量管理是否显示
    public void setVisibility(boolean visibility) {
        // Only stores the flag; the caller must refresh the list before the child checkboxes show
        // or hide.
        this.visibility = visibility;
    }

    /**
     * Empties the held list and copies the new entries into it, so getData still returns the same
     * object afterwards.
     */
    public void updateData(ArrayList<CouponsListBean.DataBean> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }


}
