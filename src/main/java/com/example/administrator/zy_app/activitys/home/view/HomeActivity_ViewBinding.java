/*
 * Connects HomeActivity to its home-screen layout. The constructor looks up seventeen views by id,
 * stores them in the activity's fields and attaches debounced click listeners to seven views. Six
 * of those listeners call onClick with the tapped view, while the notice row calls onViewClicked
 * with no argument. The binding writes no field for three clickable views (scan, red packet and
 * sign-in); they are kept here only so unbind can detach them. unbind nulls every field it set and
 * removes every listener, after which a second call throws.
 */
package com.example.administrator.zy_app.activitys.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.widget.MarqueeTextView.MarqueeTextView;
import com.example.appframework.recyclerview.mzbanner.MZBannerView;
import com.example.appframework.recyclerview.weigth.TextFlipper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  /**
   * One field per clickable view, seven in all, so unbind can clear each listener.
   */
  private View viewInviteCode;

  private View viewEditQuery;

  private View viewNotice;

  private View viewActivityImg;

  private View viewRichscan;

  private View viewRedPacket;

  private View viewSignIn;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // The search root is the decor view, so the layout must already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or, for typed lookups, if the view has
    // another class, so a layout without any of these ids fails at binding time instead of leaving
    // a null field.
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'mNestedScrollView'", NestedScrollView.class);
    target.fabToTop = Utils.findRequiredViewAsType(source, R.id.fab_to_top, "field 'fabToTop'", FloatingActionButton.class);
    // invite_code is both a field and a click source; one findRequiredView call serves both, then
    // castView narrows the type.
    view = Utils.findRequiredView(source, R.id.invite_code, "field 'inviteCode' and method 'onClick'");
    target.inviteCode = Utils.castView(view, R.id.invite_code, "field 'inviteCode'", ImageView.class);
    viewInviteCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Shared handler: invite code, search box, activity image, scan, red packet and sign-in
        // all arrive here, and the view argument is what lets onClick tell them apart.
        target.onClick(v);
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'banner'", MZBannerView.class);
    target.ptrLoadmore = Utils.findRequiredViewAsType(source, R.id.ptr_loadmore, "field 'ptrLoadmore'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.edit_query, "field 'editText' and method 'onClick'");
    target.editText = Utils.castView(view, R.id.edit_query, "field 'editText'", TextView.class);
    viewEditQuery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.newsTextflipper = Utils.findRequiredViewAsType(source, R.id.news_textflipper, "field 'newsTextflipper'", TextFlipper.class);
    target.rvClassification = Utils.findRequiredViewAsType(source, R.id.rv_goods_classification, "field 'rvClassification'", RecyclerView.class);
    target.rvHot = Utils.findRequiredViewAsType(source, R.id.rv_hot, "field 'rvHot'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_recommended, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.activity_img, "field 'activity_img' and method 'onClick'");
    target.activity_img = Utils.castView(view, R.id.activity_img, "field 'activity_img'", ImageView.class);
    viewActivityImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.bannerIndicator = Utils.findRequiredViewAsType(source, R.id.banner_indicator_item, "field 'bannerIndicator'", TextView.class);
    target.marqueeTextViewHome = Utils.findRequiredViewAsType(source, R.id.marqueeTextView_home, "field 'marqueeTextViewHome'", MarqueeTextView.class);
    // The notice row is the only control bound to onViewClicked, which takes no view.
    view = Utils.findRequiredView(source, R.id.ll_notice_home, "field 'll_notice' and method 'onViewClicked'");
    target.ll_notice = Utils.castView(view, R.id.ll_notice_home, "field 'll_notice'", LinearLayout.class);
    viewNotice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // home_notice is only stored, while ll_notice_home above also carries the click listener; they
    // are different ids.
    target.homeNotice_ll = Utils.findRequiredViewAsType(source, R.id.home_notice, "field 'homeNotice_ll'", LinearLayout.class);
    // From here on the views are found without a type and kept only as listener holders.
    view = Utils.findRequiredView(source, R.id.richscan, "method 'onClick'");
    viewRichscan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_red_packet, "method 'onClick'");
    viewRedPacket = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_sign_in, "method 'onClick'");
    viewSignIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local first so this.target can be cleared before the fields, making a second
    // call fail at the check below.
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppBarLayout = null;
    target.toolbar = null;
    target.mNestedScrollView = null;
    target.fabToTop = null;
    target.inviteCode = null;
    target.banner = null;
    target.ptrLoadmore = null;
    target.editText = null;
    target.newsTextflipper = null;
    target.rvClassification = null;
    target.rvHot = null;
    target.recyclerView = null;
    target.activity_img = null;
    target.bannerIndicator = null;
    target.marqueeTextViewHome = null;
    target.ll_notice = null;
    target.homeNotice_ll = null;

    // Clearing each listener drops the anonymous class holding target, so the views stop
    // referencing the activity after unbind.
    viewInviteCode.setOnClickListener(null);
    viewInviteCode = null;
    viewEditQuery.setOnClickListener(null);
    viewEditQuery = null;
    viewActivityImg.setOnClickListener(null);
    viewActivityImg = null;
    viewNotice.setOnClickListener(null);
    viewNotice = null;
    viewRichscan.setOnClickListener(null);
    viewRichscan = null;
    viewRedPacket.setOnClickListener(null);
    viewRedPacket = null;
    viewSignIn.setOnClickListener(null);
    viewSignIn = null;
  }
}
