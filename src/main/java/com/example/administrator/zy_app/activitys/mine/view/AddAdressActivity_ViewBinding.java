/*
 * Connects AddAdressActivity's fields and click handler to its layout: the constructor looks up
 * each view by id, stores it in the matching field and routes clicks on the back and save views to
 * onClickView, while unbind releases all of it. The one-argument constructor searches the
 * activity's window decor view, which must already hold the inflated layout.
 */
package com.example.administrator.zy_app.activitys.mine.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.zy_app.R;

public class AddAdressActivity_ViewBinding implements Unbinder {
  private AddAdressActivity target;

  /**
   * The two clickable views are kept here so unbind can detach their listeners; the activity has
   * no fields for them.
   */
  private View addAddressBackView;

  private View addAddressSaveView;

  @UiThread
  public AddAdressActivity_ViewBinding(AddAdressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAdressActivity_ViewBinding(final AddAdressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if an id is missing from the layout or the view has another
    // type, so a layout change that drops or retypes one of these views fails at bind time.
    target.title = Utils.findRequiredViewAsType(source, R.id.add_address_title, "field 'title'", TextView.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.add_address_name, "field 'nameEt'", EditText.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.add_address_phone, "field 'phoneEt'", EditText.class);
    target.provinceEt = Utils.findRequiredViewAsType(source, R.id.add_address_province, "field 'provinceEt'", EditText.class);
    target.cityEt = Utils.findRequiredViewAsType(source, R.id.add_address_city, "field 'cityEt'", EditText.class);
    target.areaEt = Utils.findRequiredViewAsType(source, R.id.add_address_area, "field 'areaEt'", EditText.class);
    target.detailEt = Utils.findRequiredViewAsType(source, R.id.add_address_detail, "field 'detailEt'", EditText.class);
    target.defaultCb = Utils.findRequiredViewAsType(source, R.id.add_address_default, "field 'defaultCb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.add_address_back, "method 'onClickView'");
    addAddressBackView = view;
    // DebouncingOnClickListener drops clicks that follow a handled one too quickly, so a fast
    // double tap on save does not run saveAddress twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_address_save, "method 'onClickView'");
    addAddressSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAdressActivity target = this.target;
    // A second unbind throws instead of doing nothing, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.nameEt = null;
    target.phoneEt = null;
    target.provinceEt = null;
    target.cityEt = null;
    target.areaEt = null;
    target.detailEt = null;
    target.defaultCb = null;

    addAddressBackView.setOnClickListener(null);
    addAddressBackView = null;
    addAddressSaveView.setOnClickListener(null);
    addAddressSaveView = null;
  }
}
