/*
 * Binds product list items to rows that can also carry an advertisement banner. The first row with
 * a non-null item shows a header block holding the banner image from dataBean, and every other row
 * hides that block. The rest of each row shows the same product fields as RecommendListAdapter.
 * setDataBean has to be called before rows are bound, because bindData reads the banner picture
 * from that field.
 */
package com.example.administrator.zy_app.activitys.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.activitys.home.bean.BaoKuanImageBean;
import com.example.administrator.zy_app.activitys.home.bean.ProductListBean;
import com.example.appframework.adapter.BaseRecyclerViewAdapter;
import com.example.appframework.adapter.BaseViewHolder;
import com.example.appframework.util.GlideUtils;
import com.example.appframework.util.LangHelper;
import com.example.appframework.util.StringUtils;
import com.makeramen.roundedimageview.RoundedImageView;

public class RecommendList2Adapter extends BaseRecyclerViewAdapter<ProductListBean.DataBean> {

    /**
     * Holds the banner advertisement shown in the header block. It is set from outside through
     * setDataBean and read during every bind that shows the banner.
     */
    private BaoKuanImageBean.DataBean dataBean;

    public RecommendList2Adapter(Context context, OnItemClickListner onItemClickListner) {
        super(context, onItemClickListner);
    }

    @Override
    protected int initLayoutInflater() {
        return R.layout.home_recommend_recyclerview_item2;
    }

    @Override
    protected void bindData(BaseViewHolder baseViewHolder, ProductListBean.DataBean detail, int position) {
        ImageView imageView = baseViewHolder.getView(R.id.host2_image_view);
        LinearLayout llLayout = baseViewHolder.getView(R.id.host2_ll_layout);
        // A header block is made visible only at position 0. Because views are recycled, other
        // positions must set it to GONE explicitly, or a recycled first row would still show the
        // banner.
        if (detail != null) {
            if (position == 0) {
                GlideUtils.loadWithPlaceholder(mContext, imageView, dataBean.getAdvertisePic(), R.drawable.zy_zhanweitu01);
                llLayout.setVisibility(View.VISIBLE);
            } else {
                llLayout.setVisibility(View.GONE);
            }
        } else {
            // For a null item the banner image is loaded, but the header block's visibility is
            // left as it was.
            GlideUtils.loadWithPlaceholder(mContext, imageView, dataBean.getAdvertisePic(), R.drawable.zy_zhanweitu01);
        }

        RoundedImageView img = baseViewHolder.getView(R.id.recommend_img);
        RatingBar ratingBar = baseViewHolder.getView(R.id.ratingBar);
        TextView title = baseViewHolder.getView(R.id.good_des);
        TextView score = baseViewHolder.getView(R.id.sorce);
        TextView salesNum = baseViewHolder.getView(R.id.sale_num);
        TextView price = baseViewHolder.getView(R.id.goods_money);
        TextView tvCsd = baseViewHolder.getView(R.id.productOffer);
        // From here on the product fields are filled for every row, including row 0 beneath its
        // banner.
        GlideUtils.loadRounded(mContext, img, detail.getProductPic(), R.drawable.zy_zhanweitu01);
        title.setText(detail.getProductName());

        // With a null score the row shows 5 stars and the fixed text 评分5.0. Otherwise the stars
        // and text both use the score.
        Double scoreNum = detail.getParamscore();
        if (null != scoreNum) {
            ratingBar.setRating(scoreNum.floatValue());
            score.setText("评分" + scoreNum);
        } else {
            ratingBar.setRating(5f);
            score.setText("评分5.0");
        }

        salesNum.setText("月销量：" + detail.getProductmonthNum());
        price.setText("￥" + LangHelper.formatAmount(detail.getProductPriceRmb()));
        // Commas are stripped before parsing, so 2,000 becomes 2000. This adapter parses the value
        // as a Float, where the other two product adapters parse it as a Double.
        String csd = detail.getProductOffer().replace(",", "");
        tvCsd.setText(LangHelper.formatAmount(StringUtils.isEmpty(csd) ? 0 : Float.valueOf(csd)) + "贡献点");
    }

    public BaoKuanImageBean.DataBean getDataBean() {
        return dataBean;
    }

    /**
     * Setting a new banner does not refresh any rows by itself. It takes effect at their next
     * bind.
     */
    public void setDataBean(BaoKuanImageBean.DataBean dataBean) {
        this.dataBean = dataBean;
    }
}
