/*
 * Connects ProductDetailActivity to its product detail layout with ButterKnife. The constructor
 * looks up each required view by id, casts it to the declared type, and writes it into one of 24
 * fields on the activity. It also wires 12 views, two of them stored in fields too, to one shared
 * onClickView through debounced listeners. unbind() reverses this: it clears the target reference
 * first, nulls all 24 fields, then detaches and forgets the 12 listener views.
 */
package com.example.administrator.zy_app.activitys.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.zy_app.R;
import com.example.appframework.recyclerview.weigth.IdeaScrollView;
import com.example.appframework.recyclerview.weigth.IdeaViewPager;

/**
 * Binds ProductDetailActivity's fields and its click handler to the views in its layout.
 */
public class ProductDetailActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind(); that null is the only record that the binding is cleared.
   */
  private ProductDetailActivity target;

  /**
   * This field and the eleven below keep each clickable view so that unbind() can detach its
   * listener later.
   */
  private View viewProductDetailBack;
  private View viewProductDetailGoodsFavoritesAdd;
  private View viewProductDetailBottomGotoStore;
  private View viewProductDetailAddtoShopcar;
  private View viewProductDetailTalktoStore;
  private View viewProductDetailGoodsShare;
  private View viewProductDetailGoodsChooseSizeGroup;
  private View viewProductDetailGoodsGotoAlevaluation;
  private View viewProductDetailGoodsRigthnowBuy;
  private View viewProductDetailGoodsAddtoShopcar;
  private View viewProductDetailGoodsParameterGroup;
  private View viewProductDetailGoodsPreferentialReceive;

  /**
   * Convenience form that searches from the window's decor view, so the activity's content must
   * already be set.
   */
  @UiThread
  public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: a missing id or a view of the wrong type throws
   * IllegalStateException, and the activity is left partly bound.
   */
  @UiThread
  public ProductDetailActivity_ViewBinding(final ProductDetailActivity target, View source) {
    this.target = target;

    View view;
    // The first four bindings are the tab group and the three content sections it switches
    // between.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.product_detail_radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.goodsInfoGroup = Utils.findRequiredViewAsType(source, R.id.product_detail_goods_info_group, "field 'goodsInfoGroup'", LinearLayout.class);
    target.goodsEvaluationGroup = Utils.findRequiredViewAsType(source, R.id.product_detail_goods_evaluation_group, "field 'goodsEvaluationGroup'", LinearLayout.class);
    target.goodsDetailsGroup = Utils.findRequiredViewAsType(source, R.id.product_detail_goods_details_group, "field 'goodsDetailsGroup'", LinearLayout.class);
    // Cast to the IdeaScrollView class; if the layout holds another class, the type check fails
    // here.
    target.ideaScrollView = Utils.findRequiredViewAsType(source, R.id.product_detail_ideaScrollView, "field 'ideaScrollView'", IdeaScrollView.class);
    target.tv_html = Utils.findRequiredViewAsType(source, R.id.tv_html, "field 'tv_html'", TextView.class);
    // header sits inside headerParent; the two are bound separately from different ids.
    target.header = Utils.findRequiredViewAsType(source, R.id.product_detail_title_group, "field 'header'", RelativeLayout.class);
    target.headerParent = Utils.findRequiredViewAsType(source, R.id.product_detail_title_group_parent, "field 'headerParent'", RelativeLayout.class);
    // Cast to IdeaViewPager rather than a platform pager, so the layout must declare that exact
    // class.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.product_detail_goods_info_viewPager, "field 'viewPager'", IdeaViewPager.class);
    // This and the following text views hold the price, contribution points, name, fees, sales and
    // city shown for the product.
    target.product_detail_price = Utils.findRequiredViewAsType(source, R.id.product_detail_price, "field 'product_detail_price'", TextView.class);
    target.product_detail_contribution_point = Utils.findRequiredViewAsType(source, R.id.product_detail_contribution_point, "field 'product_detail_contribution_point'", TextView.class);
    target.product_detail_goods_name = Utils.findRequiredViewAsType(source, R.id.product_detail_goods_name, "field 'product_detail_goods_name'", TextView.class);
    target.product_detail_goods_courier_fees = Utils.findRequiredViewAsType(source, R.id.product_detail_goods_courier_fees, "field 'product_detail_goods_courier_fees'", TextView.class);
    target.product_detail_goods_sales = Utils.findRequiredViewAsType(source, R.id.product_detail_goods_sales, "field 'product_detail_goods_sales'", TextView.class);
    target.product_detail_goods_city = Utils.findRequiredViewAsType(source, R.id.product_detail_goods_city, "field 'product_detail_goods_city'", TextView.class);
    // A container whose children the activity fills itself; it is bound only, with no listener.
    target.product_detail_goods_preferential_group = Utils.findRequiredViewAsType(source, R.id.product_detail_goods_preferential_group, "field 'product_detail_goods_preferential_group'", LinearLayout.class);
    // Bound both as a field and as a click target. The error text names both, so a missing view
    // reports both uses.
    view = Utils.findRequiredView(source, R.id.product_detail_goods_addto_shopcar, "field 'product_detail_goods_addto_shopcar' and method 'onClickView'");
    // castView reuses the view already found and only checks its type against TextView.
    target.product_detail_goods_addto_shopcar = Utils.castView(view, R.id.product_detail_goods_addto_shopcar, "field 'product_detail_goods_addto_shopcar'", TextView.class);
    // Kept so that unbind() can detach this listener.
    viewProductDetailGoodsAddtoShopcar = view;
    // Each listener passes the clicked view to onClickView, which must branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The debounce drops a click arriving before the previous one is reset, so rapid taps do
        // not run onClickView twice.
        target.onClickView(p0);
      }
    });
    // Same pattern for the favourites check box: stored in a field and wired to the click handler.
    view = Utils.findRequiredView(source, R.id.product_detail_goods_favorites_add, "field 'favoritesGoodsCB' and method 'onClickView'");
    // A CheckBox toggles its checked state before the click listener runs, so onClickView sees the
    // new state.
    target.favoritesGoodsCB = Utils.castView(view, R.id.product_detail_goods_favorites_add, "field 'favoritesGoodsCB'", CheckBox.class);
    viewProductDetailGoodsFavoritesAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // Bound as a WebView despite the name; the layout must place a WebView under that id.
    target.detailsImgListview = Utils.findRequiredViewAsType(source, R.id.product_detail_goods_details_img_listview, "field 'detailsImgListview'", WebView.class);
    // The following views make up the preview of a single evaluation: text, user icon, phone,
    // content and its row.
    target.product_detail_goods_evaluation = Utils.findRequiredViewAsType(source, R.id.product_detail_goods_evaluation, "field 'product_detail_goods_evaluation'", TextView.class);
    target.product_detail_goods_evaluation_user_icon = Utils.findRequiredViewAsType(source, R.id.product_detail_goods_evaluation_user_icon, "field 'product_detail_goods_evaluation_user_icon'", ImageView.class);
    target.product_detail_goods_evaluation_user_phone = Utils.findRequiredViewAsType(source, R.id.product_detail_goods_evaluation_user_phone, "field 'product_detail_goods_evaluation_user_phone'", TextView.class);
    target.tv_evaluation_content = Utils.findRequiredViewAsType(source, R.id.tv_evaluation_content, "field 'tv_evaluation_content'", TextView.class);
    target.ll_evaluation_user = Utils.findRequiredViewAsType(source, R.id.ll_evaluation_user, "field 'll_evaluation_user'", LinearLayout.class);
    // From here on, views are found for their click only; no activity field refers to them.
    view = Utils.findRequiredView(source, R.id.product_detail_back, "method 'onClickView'");
    // Kept only for the listener cleanup in unbind().
    viewProductDetailBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // Bottom bar button; it routes to the same onClickView as every other clickable view here.
    view = Utils.findRequiredView(source, R.id.product_detail_bottom_goto_store, "method 'onClickView'");
    viewProductDetailBottomGotoStore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // A different id from product_detail_goods_addto_shopcar above; both reach onClickView, so the
    // handler must tell the two ids apart.
    view = Utils.findRequiredView(source, R.id.product_detail_addto_shopcar, "method 'onClickView'");
    viewProductDetailAddtoShopcar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // Another click-only view in the bottom bar.
    view = Utils.findRequiredView(source, R.id.product_detail_talkto_store, "method 'onClickView'");
    viewProductDetailTalktoStore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // Share button; click-only, with no field.
    view = Utils.findRequiredView(source, R.id.product_detail_goods_share, "method 'onClickView'");
    viewProductDetailGoodsShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // A whole row is the click target here, not a single button.
    view = Utils.findRequiredView(source, R.id.product_detail_goods_choose_size_group, "method 'onClickView'");
    viewProductDetailGoodsChooseSizeGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // Click-only view; the id spelling is used exactly as the layout declares it.
    view = Utils.findRequiredView(source, R.id.product_detail_goods_goto_alevaluation, "method 'onClickView'");
    viewProductDetailGoodsGotoAlevaluation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // Click-only; its id is distinct from both add-to-cart ids.
    view = Utils.findRequiredView(source, R.id.product_detail_goods_rigthnow_buy, "method 'onClickView'");
    viewProductDetailGoodsRigthnowBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // Parameter row; click-only, like the size row.
    view = Utils.findRequiredView(source, R.id.product_detail_goods_parameter_group, "method 'onClickView'");
    viewProductDetailGoodsParameterGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // Last of the 12 click targets wired in this constructor.
    view = Utils.findRequiredView(source, R.id.product_detail_goods_preferential_receive, "method 'onClickView'");
    viewProductDetailGoodsPreferentialReceive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  /**
   * Must run on the main thread after the activity is finished with its views, and only once.
   */
  @Override
  @CallSuper
  public void unbind() {
    ProductDetailActivity target = this.target;
    // A second call fails here, before any field is changed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so even a failure further down leaves the binding marked as cleared.
    this.target = null;

    // All 24 fields set in the constructor are nulled, so the activity no longer holds any view
    // from the layout.
    target.radioGroup = null;
    target.goodsInfoGroup = null;
    target.goodsEvaluationGroup = null;
    target.goodsDetailsGroup = null;
    target.ideaScrollView = null;
    target.tv_html = null;
    target.header = null;
    target.headerParent = null;
    target.viewPager = null;
    target.product_detail_price = null;
    target.product_detail_contribution_point = null;
    target.product_detail_goods_name = null;
    target.product_detail_goods_courier_fees = null;
    target.product_detail_goods_sales = null;
    target.product_detail_goods_city = null;
    target.product_detail_goods_preferential_group = null;
    target.product_detail_goods_addto_shopcar = null;
    target.favoritesGoodsCB = null;
    target.detailsImgListview = null;
    target.product_detail_goods_evaluation = null;
    target.product_detail_goods_evaluation_user_icon = null;
    target.product_detail_goods_evaluation_user_phone = null;
    target.tv_evaluation_content = null;
    target.ll_evaluation_user = null;

    // Each of the 12 listener views is detached, then forgotten, in that order, because
    // setOnClickListener needs the stored view.
    viewProductDetailBack.setOnClickListener(null);
    viewProductDetailBack = null;
    viewProductDetailGoodsFavoritesAdd.setOnClickListener(null);
    viewProductDetailGoodsFavoritesAdd = null;
    viewProductDetailBottomGotoStore.setOnClickListener(null);
    viewProductDetailBottomGotoStore = null;
    viewProductDetailAddtoShopcar.setOnClickListener(null);
    viewProductDetailAddtoShopcar = null;
    viewProductDetailTalktoStore.setOnClickListener(null);
    viewProductDetailTalktoStore = null;
    viewProductDetailGoodsShare.setOnClickListener(null);
    viewProductDetailGoodsShare = null;
    viewProductDetailGoodsChooseSizeGroup.setOnClickListener(null);
    viewProductDetailGoodsChooseSizeGroup = null;
    viewProductDetailGoodsGotoAlevaluation.setOnClickListener(null);
    viewProductDetailGoodsGotoAlevaluation = null;
    viewProductDetailGoodsRigthnowBuy.setOnClickListener(null);
    viewProductDetailGoodsRigthnowBuy = null;
    // The add-to-cart view appears twice in the cleanup: once through the field above and once
    // here for its listener.
    viewProductDetailGoodsAddtoShopcar.setOnClickListener(null);
    viewProductDetailGoodsAddtoShopcar = null;
    viewProductDetailGoodsParameterGroup.setOnClickListener(null);
    viewProductDetailGoodsParameterGroup = null;
    // After this line the binding holds no view and no target; using the activity's bound fields
    // now gives null.
    viewProductDetailGoodsPreferentialReceive.setOnClickListener(null);
    viewProductDetailGoodsPreferentialReceive = null;
  }
}
