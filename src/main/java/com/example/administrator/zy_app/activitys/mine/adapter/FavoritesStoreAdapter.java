/*
 * Lists favourite stores in a RecyclerView with a circular store picture and name, and the same
 * manage mode as the goods list. Each row's selection is either its own choice from a tap or, if
 * it has none, the adapter-wide choose-all flag. Each bind copies that result into the checkbox
 * and the bean. The go-to-store link opens the store page by seller id.
 */
package com.example.administrator.zy_app.activitys.mine.adapter;

import android.content.Context;
import android.content.Intent;
import java.util.IdentityHashMap;
import java.util.Map;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.activitys.market.shopstore.ShopStoreActivity;
import com.example.administrator.zy_app.activitys.mine.bean.FavoritesListBean;
import com.example.administrator.zy_app.activitys.mine.favorites.UpdateView;
import com.example.appframework.adapter.BaseRecyclerViewAdapter;
import com.example.appframework.adapter.BaseViewHolder;
import com.example.appframework.util.PicassoUtils;

public class FavoritesStoreAdapter extends BaseRecyclerViewAdapter<FavoritesListBean.DataBean> implements View.OnClickListener{

    /**
     * Only the first setUpdateListener call sets this, and every checkbox tap calls it, so it must
     * be set before manage mode is used.
     */
    private UpdateView updateView;
    //管理状态，初始为false
    private boolean isChecked;
    /**
     * This is the default for rows that have no entry in rowChoices.
     */
    private boolean isChooseAll;
    //单项选择状态，覆盖isChooseAll
    private final Map<FavoritesListBean.DataBean, Boolean> rowChoices = new IdentityHashMap<>();

    public FavoritesStoreAdapter(Context context, OnItemClickListner l) {
        super(context, l);
    }

    @Override
    protected int initLayoutInflater() {

        return R.layout.favorites_list_item_layout;
    }

    @Override
    protected void bindData(BaseViewHolder viewHolder, FavoritesListBean.DataBean item, int position) {
        ImageView storeImg = (ImageView) viewHolder.getView(R.id.favorites_item_store_img);
        TextView storeName = (TextView) viewHolder.getView(R.id.favorites_item_store_name);
        CheckBox checkBox= (CheckBox) viewHolder.getView(R.id.favorites_item_checkbox);
        TextView goToStore = (TextView) viewHolder.getView(R.id.favorites_item_goto_store);
        PicassoUtils.loadCircleImage(mContext, storeImg, item.getSellerPic(), R.drawable.zy_zhanwei_yuan);
        storeName.setText(item.getSellerName());

        if(isChecked == true){
            checkBox.setVisibility(View.VISIBLE);
        }else{
            checkBox.setVisibility(View.GONE);
        }
        // Each bind writes the row's own choice, or else the adapter-wide isChooseAll, into both
        // the checkbox and the item.
        Boolean rowChoice = rowChoices.get(item);
        // For example, after setChooseAll(true) and unticking one row, that row maps to false and
        // stays unticked, while every other row falls back to true.
        boolean selected = rowChoice != null ? rowChoice : isChooseAll;
        checkBox.setChecked(selected); //设置选中状态
        item.setSelectAll(selected);

        // Both clickable views carry the adapter position so onClick can find the bean.
        checkBox.setTag(position);
        goToStore.setTag(position);
        //监听
        checkBox.setOnClickListener(this);
        goToStore.setOnClickListener(this);



    }

    /**
     * 设置管理
     * @param isChecked
     */
    public void setManager(boolean isChecked){
        // Entering or leaving manage mode clears both the choose-all flag and every per-row
        // choice.
        isChooseAll = false;
        rowChoices.clear();
        this.isChecked = isChecked;
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        switch (v.getId()){

            case R.id.favorites_item_goto_store:
                Intent intent = new Intent(mContext, ShopStoreActivity.class);
                // "STOREID" carries the seller id, the same extra the coupon list uses to open
                // ShopStoreActivity.
                intent.putExtra("STOREID",getDataList().get(position).getSellerid());
                mContext.startActivity(intent);
                break;
            case R.id.favorites_item_checkbox:
                CheckBox checkBox = (CheckBox) v;
                getDataList().get(position).setSelectAll(checkBox.isChecked());
                // The map is keyed by identity, so the choice stays with this bean instance and
                // not with the row position.
                rowChoices.put(getDataList().get(position), checkBox.isChecked());
                updateView.update();
                break;
            default:
                break;
        }
    }

    public void setUpdateListener(UpdateView l){
        if(null == updateView) {
            this.updateView = l;
        }
    }
    public void setChooseAll(boolean isChooseAll){
        this.isChooseAll = isChooseAll;
        // Dropping the row choices makes every row follow the new flag on its next bind.
        rowChoices.clear();
        notifyDataSetChanged();
    }
}
