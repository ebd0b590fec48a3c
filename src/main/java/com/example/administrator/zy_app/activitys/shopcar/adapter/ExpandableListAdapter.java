/*
 * Shows a cart as an expandable list with one group per seller and one child row per product.
 * Selection flags and product counts live in the ShopcarListBean the adapter was given. Clicks on
 * checkboxes, count buttons, image and name all reach onClick, which finds the row from a string
 * tag, edits the bean, refreshes the list and passes the whole bean to the UpdateShopcarListView
 * listener. Typed counts go through an EditTextWatcher bound to each child row. The listener must
 * be set through setUpdateShopcarListListener before any click or edit, since each of these paths
 * calls it.
 */
package com.example.administrator.zy_app.activitys.shopcar.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.activitys.shopcar.UpdateShopcarListView;
import com.example.administrator.zy_app.activitys.shopcar.bean.ShopcarListBean;
import com.example.appframework.recyclerview.weigth.SmoothCheckBox;
import com.example.appframework.util.LangHelper;
import com.example.appframework.util.PicassoUtils;

import java.util.List;

/**
 * One listener, the adapter itself, serves every clickable view; the view id picks the action and
 * the view tag picks the row.
 */
public class ExpandableListAdapter extends BaseExpandableListAdapter implements View.OnClickListener {
    private Context mContext;

    /**
     * The list mData.getData() returned at construction; group and child positions index into it.
     */
    private List<ShopcarListBean.DataBean> mGroupData;

    private ShopcarListBean mData;

    private UpdateShopcarListView updateShopcarListView;

    /**
     * Tag key under which each count field keeps its current watcher, so a recycled row can remove
     * the old one before binding.
     */
    protected static final int KEY_DATA = -978637;

    /**
     * mData must not be null; a null or empty product list is allowed and gives zero groups.
     */
    public ExpandableListAdapter(Context context, ShopcarListBean mData) {
        this.mContext = context;
        this.mData = mData;
        this.mGroupData = mData.getData();
    }

    @Override
    public int getGroupCount() {
        return mGroupData == null || mGroupData.size() <= 0 ? 0 : mGroupData.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        if (mGroupData == null || mGroupData.size() <= 0) {
            return 0;
        }
        List<ShopcarListBean.DataBean.ProductListBean> children = mGroupData.get(groupPosition).getProductList();
        return children == null || children.size() <= 0 ? 0 : children.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mGroupData.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mGroupData.get(groupPosition).getProductList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, so they change whenever rows move.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.shopcar_group_item_layout, parent, false);
            holder = new GroupHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }
        ShopcarListBean.DataBean groupBean = mGroupData.get(groupPosition);
        // The group checkbox tag is the bare group position, which onClick tells apart from child
        // tags because it has no SPLIT marker.
        holder.cbGroupItem.setTag(groupPosition);
        holder.cbGroupItem.setChecked(groupBean.isSelectAll());

        holder.tvPosition.setText(mGroupData.get(groupPosition).getSellername());
        holder.cbGroupItem.setOnClickListener(this);

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.shopcar_child_item_layout, parent, false);
            holder = new ChildHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }
        // Example: group 1, child 3 gives "1SPLIT3", which onClick splits back into 1 and 3.
        String tagStr = groupPosition + "SPLIT" + childPosition;
        ShopcarListBean.DataBean.ProductListBean childData = mGroupData.get(groupPosition).getProductList().get(childPosition);
        PicassoUtils.loadImage(mContext, holder.imgIcon, childData.getProductPic(), R.drawable.zy_zhanweitu01);
        holder.tvGoodName.setText(childData.getProductName());
        holder.tvGoodModule.setText(childData.getMdetailids());
        holder.tvGoodPoint.setText("贡献点：" + LangHelper.formatNumber(childData.getProductOffer()));
        // The price arrives as a string and is parsed with Double.valueOf before formatting.
        holder.tvPrice.setText(LangHelper.formatNumber(Double.valueOf(childData.getProductPriceRmb())));
        // drop the watcher left on a recycled view before binding a new one
        EditTextWatcher childWatcher = (EditTextWatcher) holder.etCount.getTag(KEY_DATA);
        if (childWatcher != null) {
            holder.etCount.removeTextChangedListener(childWatcher);
        }
        // The new watcher is attached only after setText, so writing the stored count into the
        // field neither fires it nor calls update.
        EditTextWatcher etCountWatcher = new EditTextWatcher(mGroupData.get(groupPosition).getProductList().get(childPosition));
        holder.etCount.setText(String.valueOf(childData.getProductnum()));
        holder.etCount.setTag(KEY_DATA, etCountWatcher);
        holder.etCount.addTextChangedListener(etCountWatcher);

        // Checkbox state is read from the bean on every bind, so a recycled row never keeps
        // another product's selection.
        holder.cbItem.setChecked(childData.isSelectAll());

        holder.tvReduce.setTag(tagStr);
        holder.tvAdd.setTag(tagStr);
        holder.cbItem.setTag(tagStr);
        holder.imgIcon.setTag(tagStr);
        holder.tvGoodName.setTag(tagStr);
        holder.imgIcon.setOnClickListener(this);
        holder.tvGoodName.setOnClickListener(this);
        holder.tvReduce.setOnClickListener(this);
        holder.tvAdd.setOnClickListener(this);
        holder.cbItem.setOnClickListener(this);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows report no selection to the list; their clicks arrive through the per-view
        // listeners set in getChildView.
        return false;
    }

    /**
     * Writes an edited count into the bound product bean, refreshes the list when the stored count
     * differs from the typed text, and reports the whole cart through update.
     */
    class EditTextWatcher implements TextWatcher {
        private ShopcarListBean.DataBean.ProductListBean GoodDetail;

        public EditTextWatcher(ShopcarListBean.DataBean.ProductListBean goodDetail) {
            GoodDetail = goodDetail;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Counts below 1 and blank text are stored as 1. Example: typing "0" stores 1, and
            // because "1" differs from "0" the list is refreshed and the rebind writes 1 into the
            // field. Blank text also stores 1 but skips the refresh, so the field can stay empty.
            if (!TextUtils.isEmpty(s.toString().trim())) {
                GoodDetail.setProductnum(Integer.valueOf(s.toString().trim()) >= 1 ? Integer.valueOf(s.toString().trim()) : 1);
            } else {
                GoodDetail.setProductnum(1);
            }
            if (!TextUtils.isEmpty(s.toString().trim()) && !String.valueOf(GoodDetail.getProductnum()).equals(s.toString().trim())) {
                notifyDataSetChanged();
            }
            // Runs on every edit, whether or not the list was refreshed.
            updateShopcarListView.update(mData);
        }
    }

    public static class ChildHolder {
        public View rootView;
        public SmoothCheckBox cbItem;
        public LinearLayout llCheck;
        public ImageView imgIcon;
        public TextView tvGoodName;
        public TextView tvPrice;
        public ImageView tvReduce;
        public EditText etCount;
        public ImageView tvAdd;
        public TextView tvGoodModule;
        public TextView tvGoodPoint;

        public ChildHolder(View rootView) {
            this.rootView = rootView;
            this.cbItem = rootView.findViewById(R.id.cb_item);
            this.llCheck = rootView.findViewById(R.id.ll_check);
            this.imgIcon = rootView.findViewById(R.id.img_icon);
            this.tvGoodName = rootView.findViewById(R.id.tv_good_name);
            this.tvPrice = rootView.findViewById(R.id.tv_price);
            this.tvReduce = rootView.findViewById(R.id.tv_reduce);
            this.etCount = rootView.findViewById(R.id.et_count);
            this.tvAdd = rootView.findViewById(R.id.tv_add);
            this.tvGoodModule = rootView.findViewById(R.id.tv_good_module);
            this.tvGoodPoint = rootView.findViewById(R.id.tv_good_point);
        }
    }

    public static class GroupHolder {
        public View rootView;
        public View shopcarGroupDivider;

        public SmoothCheckBox cbGroupItem;
        public TextView tvPosition;

        public GroupHolder(View rootView) {
            this.rootView = rootView;
            this.shopcarGroupDivider = rootView.findViewById(R.id.shopcar_group_divider);
            this.cbGroupItem = rootView.findViewById(R.id.cb_group_item);
            this.tvPosition = rootView.findViewById(R.id.tv_position);
        }
    }


    /**
     * Returns true for an empty product list, so a seller with no products counts as fully
     * selected.
     */
    private boolean isChildAllSelect(int groupPosition) {
        List<ShopcarListBean.DataBean.ProductListBean> childData = mGroupData.get(groupPosition).getProductList();
        for (int i = 0; i < childData.size(); i++) {
            if (!childData.get(i).isSelectAll()) {
                return false;
            }
        }
        return true;

    }

    /**
     * Also true when there are no sellers.
     */
    private boolean isGroupAllSelect() {
        for (int i = 0; i < mGroupData.size(); i++) {
            if (!mGroupData.get(i).isSelectAll()) {
                return false;
            }
        }
        return true;

    }

    @Override
    public void onClick(View v) {
        int groupPosition;
        int childPosition;
        int ProductNUM = 1;
        ShopcarListBean.DataBean.ProductListBean childData = null;
        // Every clickable view must carry a tag; child views carry the "group SPLIT child" string
        // and the group checkbox carries its position.
        String tagStr = v.getTag().toString();
        // child views carry "group SPLIT child", group checkboxes only the group position
        if (tagStr.contains("SPLIT")) {
            String[] strings = tagStr.split("SPLIT");
            groupPosition = Integer.parseInt(strings[0]);
            childPosition = Integer.parseInt(strings[1]);
            childData = mGroupData.get(groupPosition).getProductList().get(childPosition);
            ProductNUM = childData.getProductnum();
        } else {
            groupPosition = Integer.parseInt(tagStr);
            // Group clicks have no child, so 0 is only a placeholder and childData stays null;
            // only the group checkbox may carry a tag without SPLIT.
            childPosition = 0;
        }

        ShopcarListBean.DataBean groupBean = mGroupData.get(groupPosition);
        Log.e("TAGTAG", tagStr);
        switch (v.getId()) {
            case R.id.cb_group_item:
                SmoothCheckBox groupCheckBox = (SmoothCheckBox) v;
                // The handler flips the checkbox itself, then copies the new state to the group
                // and to every product in it before recomputing the cart-wide flag.
                groupCheckBox.setChecked(!groupCheckBox.isChecked());
                groupBean.setSelectAll(groupCheckBox.isChecked());
                List<ShopcarListBean.DataBean.ProductListBean> childs = groupBean.getProductList();
                for (int i = 0; childs != null && i < childs.size(); i++) {
                    ShopcarListBean.DataBean.ProductListBean childBean = childs.get(i);
                    childBean.setSelectAll(groupCheckBox.isChecked());
                }
                mData.setSelectAll(isGroupAllSelect());
                Log.e("TAGTAG", "cb_group_item");
                break;

            case R.id.cb_item:
                SmoothCheckBox itemCheckBox = (SmoothCheckBox) v;
                itemCheckBox.setChecked(!itemCheckBox.isChecked());
                childData.setSelectAll(itemCheckBox.isChecked());
                // Group and cart flags are recomputed from the children, so unchecking one product
                // clears both, and checking the last unchecked one sets them.
                groupBean.setSelectAll(isChildAllSelect(groupPosition));
                mData.setSelectAll(isGroupAllSelect());
                Log.e("TAGTAG", "cb_item");
                break;

            case R.id.tv_add:
                // Counts above 99 are first cut to 99 and then raised by one. Examples: 5 becomes
                // 6, 99 becomes 100, 100 stays 100, 150 becomes 100, so the add button never
                // leaves a count above 100.
                if (ProductNUM > 99) {
                    ProductNUM = 99;
                }
                ProductNUM++;
                childData.setProductnum(ProductNUM);
                // The bean already holds the new count; the listener gets the positions and that
                // count.
                updateShopcarListView.updateShopcartNum(groupPosition, childPosition, childData.getProductnum());
                break;

            case R.id.tv_reduce:
                // The floor is 1: a count of 1 stays 1, and 4 becomes 3.
                if (ProductNUM - 1 < 1) {
                    ProductNUM = 1;
                } else {
                    ProductNUM--;
                }
                childData.setProductnum(ProductNUM);
                updateShopcarListView.updateShopcartNum(groupPosition, childPosition, childData.getProductnum());
                break;

            case R.id.img_icon:
                updateShopcarListView.onClickItemListenner(groupPosition, childPosition);
                break;
            case R.id.tv_good_name:
                updateShopcarListView.onClickItemListenner(groupPosition, childPosition);
                break;
            default:
                break;
        }
        // Runs after every click, including image and name clicks, so the whole list rebinds and
        // the listener always receives the full cart.
        notifyDataSetChanged();
        Log.e("TAGTAG", mData.toString());
        updateShopcarListView.update(mData);
    }


    /**
     * Sets one flag on every seller and every product; unlike the click path, it leaves mData's
     * own cart-wide flag untouched.
     */
    public void setSelectAll(boolean isAll) {
        List<ShopcarListBean.DataBean> groups = mData.getData();
        for (int i = 0; i < groups.size(); i++) {
            ShopcarListBean.DataBean groupBean = groups.get(i);
            groupBean.setSelectAll(isAll);
            List<ShopcarListBean.DataBean.ProductListBean> childs = groupBean.getProductList();
            for (int i1 = 0; childs != null && i1 < childs.size(); i1++) {
                ShopcarListBean.DataBean.ProductListBean childBean = childs.get(i1);
                childBean.setSelectAll(isAll);
            }
        }
        notifyDataSetChanged();
        updateShopcarListView.update(mData);
    }

    public ShopcarListBean getData() {
        return mData;
    }

    public void setUpdateShopcarListListener(UpdateShopcarListView updateShopcarListView) {
        // The first non-null listener wins; later calls are ignored once one is set.
        if (this.updateShopcarListView == null) {
            this.updateShopcarListView = updateShopcarListView;
        }
    }
}
