/*
 * Connects AddRecommendBusinessActivity to its layout: each bound field is looked up in the given
 * root view, and the back, three image and submit views get click listeners that all call
 * onClickView. The views that carry listeners are kept so unbind can detach them; unbind also
 * clears the activity fields and may run only once.
 */
package com.example.administrator.zy_app.activitys.mine.recommendbusiness;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.zy_app.R;

public class AddRecommendBusinessActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it becomes null after unbind, which is how a second unbind is detected.
   */
  private AddRecommendBusinessActivity target;

  private View backView;
  private View sellerYyzzView;
  private View sellerKhxkView;
  private View sellerFrSfzView;
  private View submitView;

  @UiThread
  public AddRecommendBusinessActivity_ViewBinding(AddRecommendBusinessActivity target) {
    // Binding from the activity uses its window decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddRecommendBusinessActivity_ViewBinding(final AddRecommendBusinessActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the root view; the quoted description names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.add_recommend_business_back, "field 'backIv' and method 'onClickView'");
    target.backIv = Utils.castView(view, R.id.add_recommend_business_back, "field 'backIv'", ImageView.class);
    backView = view;
    // Clicks pass through ButterKnife's DebouncingOnClickListener, which ignores rapid repeat
    // clicks, before reaching onClickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // Views with no click handling are only looked up and cast to their declared type.
    target.name = Utils.findRequiredViewAsType(source, R.id.add_recommend_business_name, "field 'name'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.add_recommend_business_phone, "field 'phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_recommend_business_sellerYyzz, "field 'sellerYyzz' and method 'onClickView'");
    target.sellerYyzz = Utils.castView(view, R.id.add_recommend_business_sellerYyzz, "field 'sellerYyzz'", ImageView.class);
    sellerYyzzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_recommend_business_sellerKhxk, "field 'sellerKhxk' and method 'onClickView'");
    target.sellerKhxk = Utils.castView(view, R.id.add_recommend_business_sellerKhxk, "field 'sellerKhxk'", ImageView.class);
    sellerKhxkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_recommend_business_sellerFrSfz, "field 'sellerFrSfz' and method 'onClickView'");
    target.sellerFrSfz = Utils.castView(view, R.id.add_recommend_business_sellerFrSfz, "field 'sellerFrSfz'", ImageView.class);
    sellerFrSfzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.reason = Utils.findRequiredViewAsType(source, R.id.add_recommend_business_reason, "field 'reason'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_recommend_business_submit, "field 'submit' and method 'onClickView'");
    target.submit = Utils.castView(view, R.id.add_recommend_business_submit, "field 'submit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  /**
   * Clears target first, so a repeated call hits the IllegalStateException; then nulls every bound
   * field and removes the listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddRecommendBusinessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.name = null;
    target.phone = null;
    target.sellerYyzz = null;
    target.sellerKhxk = null;
    target.sellerFrSfz = null;
    target.reason = null;
    target.submit = null;

    // Removing the listeners drops the references that the anonymous listeners hold to the
    // activity.
    backView.setOnClickListener(null);
    backView = null;
    sellerYyzzView.setOnClickListener(null);
    sellerYyzzView = null;
    sellerKhxkView.setOnClickListener(null);
    sellerKhxkView = null;
    sellerFrSfzView.setOnClickListener(null);
    sellerFrSfzView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
