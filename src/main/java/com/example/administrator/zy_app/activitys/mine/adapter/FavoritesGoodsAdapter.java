/*
 * Lists favourite products in a RecyclerView with a manage mode that shows a checkbox on each row.
 * Selection is kept in an identity set of beans. Each bind copies set membership into the checkbox
 * and the bean's selectAll flag, and a checkbox tap updates the set and reports through the
 * UpdateView listener. setManager and setChooseAll clear or fill the set before redrawing, and a
 * tap on the product image opens its detail page.
 */
package com.example.administrator.zy_app.activitys.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.activitys.home.view.ProductDetailActivity;
import com.example.administrator.zy_app.activitys.mine.bean.FavoritesListBean;
import com.example.administrator.zy_app.activitys.mine.favorites.UpdateView;
import com.example.appframework.adapter.BaseRecyclerViewAdapter;
import com.example.appframework.adapter.BaseViewHolder;
import com.example.appframework.util.PicassoUtils;
import com.example.appframework.util.StringUtils;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

public class FavoritesGoodsAdapter extends BaseRecyclerViewAdapter<FavoritesListBean.DataBean> implements View.OnClickListener{

    //管理状态，初始为false
    private boolean isChecked;
    /**
     * Only the first setUpdateListener call sets this, and every checkbox tap calls it, so it must
     * be set before manage mode is used.
     */
    private UpdateView updateView;
    private boolean isChooseAll;
    /**
     * Beans are compared by object identity, so a bean counts as selected only while that same
     * instance is in the set. Reloaded beans start unselected even if they hold equal values.
     */
    private final Set<FavoritesListBean.DataBean> selectedItems =
            Collections.newSetFromMap(new IdentityHashMap<FavoritesListBean.DataBean, Boolean>());

    public FavoritesGoodsAdapter(Context context, OnItemClickListner l) {
        super(context, l);
    }

    @Override
    protected int initLayoutInflater(){
        return R.layout.favorites_goods_recyclerview_item;
    }

    @Override
    protected void bindData(BaseViewHolder viewHolder, FavoritesListBean.DataBean item, int position) {
        CheckBox checkBox = (CheckBox) viewHolder.getView(R.id.favorites_goods_recyclerview_item_cb);
        ImageView goodsImg = (ImageView) viewHolder.getView(R.id.favorites_goods_recyclerview_item_img);
        TextView desc = (TextView) viewHolder.getView(R.id.favorites_goods_recyclerview_item_des);
        RatingBar ratingBar = (RatingBar) viewHolder.getView(R.id.favorites_goods_recyclerview_item_ratingBar);
        TextView ratingText = (TextView) viewHolder.getView(R.id.favorites_goods_recyclerview_item_sorce);
        TextView saleNum = (TextView) viewHolder.getView(R.id.favorites_goods_recyclerview_item_sale_num);
        TextView money = (TextView) viewHolder.getView(R.id.favorites_goods_recyclerview_item_goods_money);
        TextView productOffer = (TextView) viewHolder.getView(R.id.favorites_goods_recyclerview_item_productOffer);
        PicassoUtils.loadImage(mContext, goodsImg, item.getProductPic(), R.drawable.zy_zhanweitu01);
        desc.setText(item.getProductName());
        // A score of 0 is shown as five full stars and "评分5.0"; any other score is shown as given,
        // so 4.5 gives "评分4.5".
        if(item.getParamscore() == 0){
            //设置默认数值为5 星
            ratingBar.setRating(5.0f);
            ratingText.setText("评分" + 5.0);
        }else{
            ratingBar.setRating((float) item.getParamscore());
            ratingText.setText("评分" + item.getParamscore());
        }
        saleNum.setText("月销量" + item.getProductmonthNum());
        money.setText("\uffe5" + item.getProductPrice());
        String pdOffer = item.getProductOffer();
        // An empty offer string is shown as "0贡献点".
        productOffer.setText((StringUtils.isEmpty(pdOffer) ? "0" : pdOffer) + "贡献点");

        // The checkbox shows only in manage mode.
        if(isChecked == true){
            checkBox.setVisibility(View.VISIBLE);
        }else{
            checkBox.setVisibility(View.GONE);
        }
        // Each bind writes the row's own selection into both the checkbox and the item.
        boolean selected = selectedItems.contains(item);
        checkBox.setChecked(selected); //设置选中状态
        item.setSelectAll(selected);

        // Both clickable views carry the adapter position so onClick can find the bean.
        checkBox.setTag(position);
        goodsImg.setTag(position);
        //监听
        checkBox.setOnClickListener(this);
        goodsImg.setOnClickListener(this);
    }

    /**
     * Entering or leaving manage mode drops every selection, so rows redraw unchecked.
     */
    public void setManager(boolean isChecked){
        isChooseAll = false;
        selectedItems.clear();
        this.isChecked = isChecked;
        notifyDataSetChanged();
    }

    public void setUpdateListener(UpdateView l){
        if(null == updateView) {
            this.updateView = l;
        }
    }
    /**
     * Choosing all puts every bean in the current data list into the set, and beans added to the
     * list later stay unselected. Clearing the choice empties the set.
     */
    public void setChooseAll(boolean isChooseAll){
        this.isChooseAll = isChooseAll;
        selectedItems.clear();
        if (isChooseAll) {
            selectedItems.addAll(getDataList());
        }
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // The tag is the position written during bindData.
        int position = (int) v.getTag();
        switch (v.getId()){
            case R.id.favorites_goods_recyclerview_item_img:
                Intent intent = new Intent(mContext, ProductDetailActivity.class);
                // The product id goes to ProductDetailActivity under the "ProductDetailID" extra.
                intent.putExtra("ProductDetailID", getDataList().get(position).getProductid());
                mContext.startActivity(intent);
                break;
            case R.id.favorites_goods_recyclerview_item_cb:
                CheckBox checkBox = (CheckBox) v;
                  FavoritesListBean.DataBean bean = getDataList().get(position);
                  // A CheckBox toggles itself before its click listener runs, so isChecked already
                  // gives the new state here.
                  if (checkBox.isChecked()) {
                      selectedItems.add(bean);
                  } else {
                      selectedItems.remove(bean);
                  }
                  bean.setSelectAll(checkBox.isChecked());
                  updateView.update();
                break;
            default:
                break;
        }
    }
}
