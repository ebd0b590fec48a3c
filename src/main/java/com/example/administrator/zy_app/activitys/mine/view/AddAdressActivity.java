/*
 * Collects a recipient, phone, region and detail address in a form, checks them and hands the
 * filled bean back to the caller rather than saving it itself. initParams reads the mode and any
 * existing address, initViews pre-fills the form from that address, and the save click runs
 * saveAddress, which stops at the first failing check.
 */
package com.example.administrator.zy_app.activitys.mine.view;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.activitys.EmptyContract;
import com.example.administrator.zy_app.activitys.EmptyPresenterImpl;
import com.example.administrator.zy_app.activitys.mine.bean.ShippingAddressListBean;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.ui.BaseActivity;
import com.example.appframework.util.MyUtils;
import com.example.appframework.util.StringUtils;
import com.example.appframework.util.ToastUtils;

/**
 * 新增/编辑收货地址。ADDRESS_CHANGED 为 "add" 时新增，为 "change" 时编辑 ADDRESS_CHANGED_DATA 中的地址。
 * 填好的地址放在 ADDRESS_DATA 中返回：新增返回 111，编辑返回 222，由 ShippingAddressActivity 提交保存(addr/save、addr/update)。
 */
public class AddAdressActivity extends BaseActivity<EmptyPresenterImpl> implements EmptyContract.View {

    @BindView(R.id.add_address_title)
    TextView title;
    @BindView(R.id.add_address_name)
    EditText nameEt;
    @BindView(R.id.add_address_phone)
    EditText phoneEt;
    @BindView(R.id.add_address_province)
    EditText provinceEt;
    @BindView(R.id.add_address_city)
    EditText cityEt;
    @BindView(R.id.add_address_area)
    EditText areaEt;
    @BindView(R.id.add_address_detail)
    EditText detailEt;
    @BindView(R.id.add_address_default)
    CheckBox defaultCb;

    /**
     * True only when ADDRESS_CHANGED equals "change"; any other value, including a missing extra,
     * means add mode.
     */
    private boolean isChange;
    /**
     * Stays null in add mode; when set, saveAddress writes the form back into this same object so
     * its addrid and addrCity travel with the result.
     */
    private ShippingAddressListBean.DataBean addressData;

    @Override
    protected int initLayoutInflater() {
        return R.layout.activity_add_address;
    }

    @Override
    protected void initParams() {
        Intent intent = getIntent();
        // Calling equals on the literal avoids a NullPointerException when the extra is absent.
        isChange = "change".equals(intent.getStringExtra("ADDRESS_CHANGED"));
        if (isChange) {
            addressData = (ShippingAddressListBean.DataBean) intent.getSerializableExtra("ADDRESS_CHANGED_DATA");
        }
    }

    @Override
    protected void initViews() {
        // Both conditions are checked: if change mode arrives without ADDRESS_CHANGED_DATA, the
        // form starts empty under the add title, yet saveAddress still returns 222 because
        // isChange is true.
        if (isChange && addressData != null) {
            title.setText("编辑收货地址");
            nameEt.setText(addressData.getAddrUser());
            phoneEt.setText(addressData.getLinkMobile());
            provinceEt.setText(addressData.getProvincename());
            cityEt.setText(addressData.getCityname());
            areaEt.setText(addressData.getAreaname());
            detailEt.setText(addressData.getDetail());
            // Only isDefault 1 checks the box; 0 or any other value leaves it unchecked.
            defaultCb.setChecked(addressData.getIsDefault() == 1);
        } else {
            title.setText("新增收货地址");
        }
    }

    @Override
    protected void createPresenter() {
        // This screen makes no network calls of its own, so it uses EmptyPresenterImpl.
        mPresenter = new EmptyPresenterImpl(this);
    }

    @Override
    public void showError(BaseResponseBean baseResponseBean) {
        handleError(baseResponseBean);
    }

    @OnClick({R.id.add_address_back, R.id.add_address_save})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.add_address_back:
                finish();
                break;
            case R.id.add_address_save:
                saveAddress();
                break;
        }
    }

    private void saveAddress() {
        // Every field is trimmed first, so input made only of spaces counts as empty in the checks
        // below.
        String name = nameEt.getText().toString().trim();
        String phone = phoneEt.getText().toString().trim();
        String province = provinceEt.getText().toString().trim();
        String city = cityEt.getText().toString().trim();
        String area = areaEt.getText().toString().trim();
        String detail = detailEt.getText().toString().trim();
        // 姓名不足2个字的地址可以保存，下单选地址时(ShippingAddressActivity 选择模式)才拒绝
        if (StringUtils.isEmpty(name)) {
            ToastUtils.showWarning(this, "请输入收货人姓名");
            return;
        }
        // The phone is checked only through MyUtils.isPhoneNumber; there is no separate empty
        // test, so an empty field also reaches this call.
        if (!MyUtils.isPhoneNumber(phone)) {
            ToastUtils.showWarning(this, "请输入正确手机号");
            return;
        }
        // Province, city and area share one message, so the user is not told which of the three is
        // missing.
        if (StringUtils.isEmpty(province) || StringUtils.isEmpty(city) || StringUtils.isEmpty(area)) {
            ToastUtils.showWarning(this, "请填写所在地区");
            return;
        }
        if (StringUtils.isEmpty(detail)) {
            ToastUtils.showWarning(this, "请填写详细地址");
            return;
        }
        // Reusing addressData keeps the fields the form does not touch; a new bean for an add
        // starts with addrid 0 and addrCity null.
        ShippingAddressListBean.DataBean dataBean = addressData != null ? addressData : new ShippingAddressListBean.DataBean();
        dataBean.setAddrUser(name);
        dataBean.setLinkMobile(phone);
        dataBean.setProvincename(province);
        dataBean.setCityname(city);
        dataBean.setAreaname(area);
        dataBean.setDetail(detail);
        dataBean.setIsDefault(defaultCb.isChecked() ? 1 : 0);
        Intent intent = new Intent();
        intent.putExtra("ADDRESS_DATA", dataBean);
        // setResult is called before finish so the caller receives both the code and the Intent.
        setResult(isChange ? 222 : 111, intent);
        finish();
    }
}
