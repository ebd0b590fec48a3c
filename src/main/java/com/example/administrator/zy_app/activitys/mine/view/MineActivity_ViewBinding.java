/*
 * Connects MineActivity to its layout: the constructor looks up 26 views by id and assigns them to
 * the activity's fields, and attaches a click listener to 31 views that all forward to
 * target.onClickView. mine_icon is the only view that is both assigned to a field and given a
 * listener. Each clicked view is also kept in a private view field, so unbind can detach every
 * listener and null every activity field it set. unbind must run at most once; between
 * construction and unbind target is non-null, and unbind uses that as its guard.
 */
package com.example.administrator.zy_app.activitys.mine.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.zy_app.R;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements Butter Knife's Unbinder, so whoever holds this object releases the bindings through
 * unbind().
 */
public class MineActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind checks it to reject a second call and clears
   * it before touching anything else.
   */
  private MineActivity target;

  /**
   * Each view… field keeps one click-bound view, set in the constructor and nulled in unbind. For
   * all of them except mine_icon the activity has no field, so this is the only reference unbind
   * can use to remove the listener.
   */
  private View view2131296877;

  private View view2131296878;

  private View view2131296936;

  private View view2131296903;

  private View view2131296909;

  private View view2131296932;

  private View view2131296983;

  private View view2131296985;

  private View view2131296984;

  private View view2131297209;

  private View view2131297207;

  private View view2131296900;

  private View view2131296920;

  private View view2131296935;

  private View view2131296872;

  private View view2131296862;

  private View view2131296934;

  private View view2131296891;

  private View view2131296859;

  private View view2131296888;

  private View view2131296940;

  private View view2131296897;

  private View view2131296929;

  private View view2131296894;

  private View view2131296856;

  private View view2131296885;

  private View view2131296926;

  private View view2131296879;

  private View view2131296863;

  private View view2131296937;

  private View view2131296875;

  /**
   * Uses the activity's decor view as the search root, so ids are looked up across the whole
   * window. The content view must already be set, or the first required lookup throws.
   */
  @UiThread
  public MineActivity_ViewBinding(MineActivity target) {
    // Delegates to the two-argument constructor, so both entry points perform the same lookups.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Works with any root view that contains every id below; target is final so each anonymous
   * listener can capture it.
   */
  @UiThread
  public MineActivity_ViewBinding(final MineActivity target, View source) {
    this.target = target;

    // One reused local holds each click view through lookup, storage in its field and listener
    // attachment.
    View view;
    // findRequiredViewAsType finds the id under source and casts it to the given class. A missing
    // view or wrong type throws IllegalStateException with the quoted description in the message,
    // so the layout must contain every id in this constructor with a matching type.
    target.banner = Utils.findRequiredViewAsType(source, R.id.block_chain_banner, "field 'banner'", Banner.class);
    target.bannerIndicator = Utils.findRequiredViewAsType(source, R.id.block_chain_banner_indicator, "field 'bannerIndicator'", LinearLayout.class);
    // gotoLoginView and gotoLigin are two different ids bound to two different activity fields.
    target.gotoLoginView = Utils.findRequiredViewAsType(source, R.id.gotoLoginView, "field 'gotoLoginView'", RelativeLayout.class);
    target.mineView = Utils.findRequiredViewAsType(source, R.id.mine_view, "field 'mineView'", LinearLayout.class);
    target.gotoLigin = Utils.findRequiredViewAsType(source, R.id.gotoLigin, "field 'gotoLigin'", LinearLayout.class);
    target.emptyTipMsg = Utils.findRequiredViewAsType(source, R.id.empty_tip_msg, "field 'emptyTipMsg'", TextView.class);
    target.mine_group = Utils.findRequiredViewAsType(source, R.id.mine_group, "field 'mine_group'", RelativeLayout.class);
    target.mine_phone = Utils.findRequiredViewAsType(source, R.id.mine_phone, "field 'mine_phone'", TextView.class);
    target.mine_level_tv = Utils.findRequiredViewAsType(source, R.id.mine_level_tv, "field 'mine_level_tv'", TextView.class);
    target.mine_level = Utils.findRequiredViewAsType(source, R.id.mine_level, "field 'mine_level'", ImageView.class);
    target.mine_code = Utils.findRequiredViewAsType(source, R.id.mine_code, "field 'mine_code'", TextView.class);
    target.mine_name = Utils.findRequiredViewAsType(source, R.id.mine_name, "field 'mine_name'", TextView.class);
    target.mine_promote_point_num = Utils.findRequiredViewAsType(source, R.id.mine_promote_point_num, "field 'mine_promote_point_num'", TextView.class);
    target.mine_consumption_point_num = Utils.findRequiredViewAsType(source, R.id.mine_consumption_point_num, "field 'mine_consumption_point_num'", TextView.class);
    target.mine_month_consumption_point_num = Utils.findRequiredViewAsType(source, R.id.mine_month_consumption_point_num, "field 'mine_month_consumption_point_num'", TextView.class);
    // Lookup and cast are split here because the same view also gets a listener; the description
    // names both the field and the method, so a failure message covers either use.
    view = Utils.findRequiredView(source, R.id.mine_icon, "field 'mine_icon' and method 'onClickView'");
    // castView checks the already found view against CircleImageView and assigns it, typed, to
    // mine_icon.
    target.mine_icon = Utils.castView(view, R.id.mine_icon, "field 'mine_icon'", CircleImageView.class);
    // Kept here as well as on the activity because unbind nulls target.mine_icon before it reaches
    // the listener cleanup, and reads the view from this field instead.
    view2131296877 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession before calling
    // doClick, so a rapid double tap runs onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener forwards the clicked view itself to the same onClickView, so the view is
        // the only thing that tells the 31 sources apart.
        target.onClickView(v);
      }
    });
    // These TextView fields are plain bindings with no listener attached.
    target.mine_withdraw_num = Utils.findRequiredViewAsType(source, R.id.mine_withdraw_num, "field 'mine_withdraw_num'", TextView.class);
    target.red_packet_yu_e = Utils.findRequiredViewAsType(source, R.id.red_packet_yu_e, "field 'red_packet_yu_e'", TextView.class);
    target.red_packet_ti_xian = Utils.findRequiredViewAsType(source, R.id.red_packet_ti_xian, "field 'red_packet_ti_xian'", TextView.class);
    target.mine_my_bank_num = Utils.findRequiredViewAsType(source, R.id.mine_my_bank_num, "field 'mine_my_bank_num'", TextView.class);
    target.mine_coupons_num = Utils.findRequiredViewAsType(source, R.id.mine_coupons_num, "field 'mine_coupons_num'", TextView.class);
    target.mine_my_balance_money_num = Utils.findRequiredViewAsType(source, R.id.mine_my_balance_money_num, "field 'mine_my_balance_money_num'", TextView.class);
    target.mine_my_invitation_num = Utils.findRequiredViewAsType(source, R.id.mine_my_invitation_num, "field 'mine_my_invitation_num'", TextView.class);
    target.mine_recommend_the_businessman_num = Utils.findRequiredViewAsType(source, R.id.mine_recommend_the_businessman_num, "field 'mine_recommend_the_businessman_num'", TextView.class);
    target.mine_my_favorites_num = Utils.findRequiredViewAsType(source, R.id.mine_my_favorites_num, "field 'mine_my_favorites_num'", TextView.class);
    target.mine_my_team_num = Utils.findRequiredViewAsType(source, R.id.mine_my_team_num, "field 'mine_my_team_num'", TextView.class);
    // From here on each view is click-only: no activity field is set, and the description mentions
    // just the method.
    view = Utils.findRequiredView(source, R.id.mine_invitation_code, "method 'onClickView'");
    view2131296878 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_setting, "method 'onClickView'");
    view2131296936 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_my_order_group, "method 'onClickView'");
    view2131296903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_new_order_group, "method 'onClickView'");
    view2131296909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_my_team_group, "method 'onClickView'");
    view2131296932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // Removing one of these blocks also requires removing its view field and its two lines in
    // unbind; otherwise unbind calls setOnClickListener on a field that was never set.
    view = Utils.findRequiredView(source, R.id.new_order_all, "method 'onClickView'");
    view2131296983 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_order_send_goods, "method 'onClickView'");
    view2131296985 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_order_goods, "method 'onClickView'");
    view2131296984 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // red_packet_yu_e_group is a separate id from the red_packet_yu_e TextView bound above; the
    // group takes the click while the TextView has no listener.
    view = Utils.findRequiredView(source, R.id.red_packet_yu_e_group, "method 'onClickView'");
    view2131297209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.red_packet_ti_xian_group, "method 'onClickView'");
    view2131297207 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_my_money_parket_group, "method 'onClickView'");
    view2131296900 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_payment, "method 'onClickView'");
    view2131296920 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_send_goods, "method 'onClickView'");
    view2131296935 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_goods, "method 'onClickView'");
    view2131296872 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_evaluate, "method 'onClickView'");
    view2131296862 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_refund_or_after_sales, "method 'onClickView'");
    view2131296934 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // mine_my_bank_group pairs with the mine_my_bank_num field bound earlier. The same *_num /
    // *_group split holds for coupons, balance money, invitation, recommend the businessman,
    // favorites, team and the three point counters.
    view = Utils.findRequiredView(source, R.id.mine_my_bank_group, "method 'onClickView'");
    view2131296891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_coupons_group, "method 'onClickView'");
    view2131296859 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_my_balance_money_group, "method 'onClickView'");
    view2131296888 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_wirhdraw_group, "method 'onClickView'");
    view2131296940 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_my_invitation_group, "method 'onClickView'");
    view2131296897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_recommend_the_businessman_group, "method 'onClickView'");
    view2131296929 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_my_favorites_group, "method 'onClickView'");
    view2131296894 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_consumption_point_group, "method 'onClickView'");
    view2131296856 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_month_consumption_point_group, "method 'onClickView'");
    view2131296885 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_promote_point_group, "method 'onClickView'");
    view2131296926 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // mine_favorities is a different id from mine_my_favorites_group bound earlier, so both views
    // forward their clicks independently.
    view = Utils.findRequiredView(source, R.id.mine_kefu, "method 'onClickView'");
    view2131296879 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_favorities, "method 'onClickView'");
    view2131296863 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // Registration order has no effect, since each listener is independent and all call the same
    // handler.
    view = Utils.findRequiredView(source, R.id.mine_upgrades_zone_group, "method 'onClickView'");
    view2131296937 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // Last binding: at this point the constructor has set 26 activity fields and 31 listeners, and
    // unbind must undo exactly that set.
    view = Utils.findRequiredView(source, R.id.mine_hot_zone_group, "method 'onClickView'");
    view2131296875 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineActivity target = this.target;
    // A second call throws instead of silently passing, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field resets means a call that fails partway still cannot be
    // repeated.
    this.target = null;

    // Resets the same 26 activity fields the constructor set, so activity code running after
    // unbind sees null for each of them.
    target.banner = null;
    target.bannerIndicator = null;
    target.gotoLoginView = null;
    target.mineView = null;
    target.gotoLigin = null;
    target.emptyTipMsg = null;
    target.mine_group = null;
    target.mine_phone = null;
    target.mine_level_tv = null;
    target.mine_level = null;
    target.mine_code = null;
    target.mine_name = null;
    target.mine_promote_point_num = null;
    target.mine_consumption_point_num = null;
    target.mine_month_consumption_point_num = null;
    target.mine_icon = null;
    target.mine_withdraw_num = null;
    target.red_packet_yu_e = null;
    target.red_packet_ti_xian = null;
    target.mine_my_bank_num = null;
    target.mine_coupons_num = null;
    target.mine_my_balance_money_num = null;
    target.mine_my_invitation_num = null;
    target.mine_recommend_the_businessman_num = null;
    target.mine_my_favorites_num = null;
    target.mine_my_team_num = null;

    // Each listener captures target, so detaching it before dropping the view reference stops the
    // view from keeping the activity reachable. These fields are non-null here only because the
    // constructor set all of them.
    view2131296877.setOnClickListener(null);
    view2131296877 = null;
    view2131296878.setOnClickListener(null);
    view2131296878 = null;
    view2131296936.setOnClickListener(null);
    view2131296936 = null;
    view2131296903.setOnClickListener(null);
    view2131296903 = null;
    view2131296909.setOnClickListener(null);
    view2131296909 = null;
    view2131296932.setOnClickListener(null);
    view2131296932 = null;
    view2131296983.setOnClickListener(null);
    view2131296983 = null;
    view2131296985.setOnClickListener(null);
    view2131296985 = null;
    view2131296984.setOnClickListener(null);
    view2131296984 = null;
    view2131297209.setOnClickListener(null);
    view2131297209 = null;
    view2131297207.setOnClickListener(null);
    view2131297207 = null;
    view2131296900.setOnClickListener(null);
    view2131296900 = null;
    view2131296920.setOnClickListener(null);
    view2131296920 = null;
    view2131296935.setOnClickListener(null);
    view2131296935 = null;
    view2131296872.setOnClickListener(null);
    view2131296872 = null;
    view2131296862.setOnClickListener(null);
    view2131296862 = null;
    view2131296934.setOnClickListener(null);
    view2131296934 = null;
    view2131296891.setOnClickListener(null);
    view2131296891 = null;
    view2131296859.setOnClickListener(null);
    view2131296859 = null;
    view2131296888.setOnClickListener(null);
    view2131296888 = null;
    view2131296940.setOnClickListener(null);
    view2131296940 = null;
    view2131296897.setOnClickListener(null);
    view2131296897 = null;
    view2131296929.setOnClickListener(null);
    view2131296929 = null;
    view2131296894.setOnClickListener(null);
    view2131296894 = null;
    view2131296856.setOnClickListener(null);
    view2131296856 = null;
    view2131296885.setOnClickListener(null);
    view2131296885 = null;
    view2131296926.setOnClickListener(null);
    view2131296926 = null;
    view2131296879.setOnClickListener(null);
    view2131296879 = null;
    view2131296863.setOnClickListener(null);
    view2131296863 = null;
    view2131296937.setOnClickListener(null);
    view2131296937 = null;
    // Final pair; afterwards this binding holds no views and no activity.
    view2131296875.setOnClickListener(null);
    view2131296875 = null;
  }
}
