/*
 * Attaches the tax records screen's views to the activity's fields and sends clicks on the back
 * arrow and month label to onClickView, which tells them apart by id. The back arrow and the month
 * label each serve as both a field and a click target, while the list and the total are fields
 * only. unbind clears all four fields and both listeners, and it may be called only once.
 */
package com.example.administrator.zy_app.activitys.mine.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.zy_app.R;
import com.example.appframework.recyclerview.ComRecyclerView;

public class TaxRecordsActivity_ViewBinding implements Unbinder {
  private TaxRecordsActivity target;

  private View backView;

  private View chooseView;

  @UiThread
  public TaxRecordsActivity_ViewBinding(TaxRecordsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaxRecordsActivity_ViewBinding(final TaxRecordsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, so initViews
    // never meets an unset field.
    target.taxRecordRecyclerView = Utils.findRequiredViewAsType(source, R.id.tax_record_recyclerview, "field 'taxRecordRecyclerView'", ComRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tax_record_back, "field 'taxRecordBack' and method 'onClickView'");
    target.taxRecordBack = Utils.castView(view, R.id.tax_record_back, "field 'taxRecordBack'", ImageView.class);
    backView = view;
    // Debounced, so a fast double tap on the back arrow or month label is handled once, and a
    // double tap on the label does not open two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tax_record_choose, "field 'taxRecordChoose' and method 'onClickView'");
    target.taxRecordChoose = Utils.castView(view, R.id.tax_record_choose, "field 'taxRecordChoose'", TextView.class);
    chooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.taxRecordTotal = Utils.findRequiredViewAsType(source, R.id.tax_record_total, "field 'taxRecordTotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaxRecordsActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.taxRecordRecyclerView = null;
    target.taxRecordBack = null;
    target.taxRecordChoose = null;
    target.taxRecordTotal = null;

    // Detaching the listeners releases the activity reference that the click handlers captured.
    backView.setOnClickListener(null);
    backView = null;
    chooseView.setOnClickListener(null);
    chooseView = null;
  }
}
