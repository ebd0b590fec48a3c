/*
 * Shows the user's shipping addresses in a list and lets them add, edit or delete one, or pick one
 * when the screen is opened for an order. Every change goes to the server through the presenter. A
 * successful add, update or delete triggers a fresh getAddrList, and its answer replaces the list
 * in setAddrList. Adds and edits happen in AddAdressActivity, which is started for a result;
 * onActivityResult then sends the returned address. The extra read in initParams decides whether a
 * tapped row opens the editor or is handed back to the calling order screen.
 */
package com.example.administrator.zy_app.activitys.mine.view;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.UserUtil;
import com.example.administrator.zy_app.activitys.home.view.CreateOrderActivity;
import com.example.administrator.zy_app.activitys.mine.ShippingAddressContract;
import com.example.administrator.zy_app.activitys.mine.ShippingAddressPresenterImpl;
import com.example.administrator.zy_app.activitys.mine.adapter.ShippingAddressListAdapter;
import com.example.administrator.zy_app.activitys.mine.bean.AddressChangeResultBean;
import com.example.administrator.zy_app.activitys.mine.bean.ShippingAddressListBean;
import com.example.appframework.adapter.BaseRecyclerViewAdapter;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.ui.BaseActivity;
import com.example.appframework.util.StringUtils;
import com.example.appframework.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ShippingAddressActivity extends BaseActivity<ShippingAddressPresenterImpl>
        implements ShippingAddressContract.View, ShippingAddressListAdapter.onDefaultAddresschangedListenner,
        BaseRecyclerViewAdapter.OnEmptyViewClickListner, BaseRecyclerViewAdapter.OnItemClickListner {

    @BindView(R.id.shipping_address_recycler) RecyclerView addressRecyclerview;
    /**
     * Backing list shared with the adapter; setAddrList clears and refills this same instance, and
     * item positions reported by the adapter index into it.
     */
    private ArrayList<ShippingAddressListBean.DataBean> addressDataBeans;
    private ShippingAddressListAdapter addressListAdapter;
    /**
     * Null or empty means plain management mode; only the exact value "CHOOSE_ORDER_ADDRESS" turns
     * on selection for an order.
     */
    private String chooseOrderAddress;
    private int changePosition = -1;

    @Override
    protected void initParams() {
        Intent intent = getIntent();
        if (intent != null) {
            chooseOrderAddress = intent.getStringExtra("CHOOSE_ORDER_ADDRESS");
        }
    }

    @Override
    protected void initViews() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        addressRecyclerview.setLayoutManager(linearLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration
                .setDrawable(ContextCompat.getDrawable(this, R.drawable.recyclerview_custom_divider));
        addressRecyclerview.addItemDecoration(dividerItemDecoration);
        addressDataBeans = new ArrayList<>();
        addressListAdapter = new ShippingAddressListAdapter(this, this);
        addressListAdapter.setEmptyViewContent("", R.drawable.zy_wode_wushuju_shouhuo_address, false);
        addressRecyclerview.setAdapter(addressListAdapter);
        // The adapter gets the still-empty list first, so it has a data source before the first
        // server reply arrives.
        addressListAdapter.updateData(addressDataBeans);
        // Tapping the empty view reaches doEmptyViewClickListner, which opens the add form.
        addressListAdapter.setOnEmptyViewClickListner(this);
        // Delete requests from a row come back through setonDeleteAddresschangedListenner.
        addressListAdapter.setListenner(this);
        // Initial load; the reply arrives in setAddrList.
        mPresenter.getAddrList(UserUtil.getInstance(this).getUserId());
    }

    @Override
    protected int initLayoutInflater() {
        return R.layout.activity_shipping_address;
    }

    @Override
    protected void initstatusBarColor() {
        super.initstatusBarColor();
    }

    @Override
    protected void createPresenter() {
        mPresenter = new ShippingAddressPresenterImpl(this);
    }

    @Override
    public void showError(BaseResponseBean baseResponseBean) {

    }

    @OnClick({ R.id.shipping_address_back, R.id.shipping_address_add }) public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.shipping_address_back:
                finish();
                break;
            case R.id.shipping_address_add:
                Intent intent = new Intent(this, AddAdressActivity.class);
                intent.putExtra("ADDRESS_CHANGED", "add");
                // Request code 11 is matched in onActivityResult, where only result code 111 leads
                // to a save.
                startActivityForResult(intent, 11);
                break;
        }
    }

    // Request 11 returns a new address (result 111), request 22 an edited one (result 222)
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 11) {
            if (resultCode == 111) {
                // The form returns the whole address as a Serializable extra. addrSave receives
                // every field except an address id, while addrUpdate below also passes getAddrid
                // to identify the entry being edited.
                ShippingAddressListBean.DataBean dataBean =
                        (ShippingAddressListBean.DataBean) data.getSerializableExtra("ADDRESS_DATA");
                mPresenter.addrSave(UserUtil.getInstance(this).getUserId(), dataBean.getAddrUser(),
                        dataBean.getLinkMobile(), dataBean.getProvincename(), dataBean.getCityname(),
                        dataBean.getAreaname(), dataBean.getDetail(), dataBean.getIsDefault());
            }
        } else if (requestCode == 22) {
            if (resultCode == 222) {
                ShippingAddressListBean.DataBean dataBean =
                        (ShippingAddressListBean.DataBean) data.getSerializableExtra("ADDRESS_DATA");
                mPresenter.addrUpdate(UserUtil.getInstance(this).getUserId(), dataBean.getAddrid(), dataBean.getAddrUser(),
                        dataBean.getLinkMobile(), dataBean.getProvincename(), dataBean.getCityname(), dataBean.getAreaname(), dataBean.getDetail(),
                        dataBean.getIsDefault());
            }
        }
        // Any other request or result code, such as a form closed without a result, falls through
        // with nothing sent.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setAddrList(ShippingAddressListBean bean) {
        // On a result other than 1 the current list is kept as it is and only handed to the
        // adapter again.
        if (bean.getResult() == 1) {
            List<ShippingAddressListBean.DataBean> temp = bean.getData();
            if (addressDataBeans != null)
                addressDataBeans.clear();
            if (temp != null && temp.size() > 0)
                addressDataBeans.addAll(temp);
        }
        // Runs on both outcomes, so the adapter is always given addressDataBeans after a load.
        addressListAdapter.updateData(addressDataBeans);
    }

    @Override
    public void addrChangeResult(AddressChangeResultBean bean) {
        // Add, update and delete all report here. On success the list is reloaded from the server
        // rather than patched locally.
        if (bean.getResult() == 1) {
            mPresenter.getAddrList(UserUtil.getInstance(this).getUserId());
        } else {
            // On failure the server's message is shown and the list stays unchanged.
            ToastUtils.showToast(this, bean.getMsg());
        }
    }

    // Without a choose mode the item is edited; in choose mode it is returned to the order
    @Override public void doItemClickListner(View v, int position) {
        if (StringUtils.isEmpty(chooseOrderAddress)) {
            Intent intent = new Intent(this, AddAdressActivity.class);
            intent.putExtra("ADDRESS_CHANGED", "change");
            // The selected DataBean is passed as an extra for the form; the edited address comes
            // back as request 22.
            intent.putExtra("ADDRESS_CHANGED_DATA", addressDataBeans.get(position));
            startActivityForResult(intent, 22);
        } else if (chooseOrderAddress.equals("CHOOSE_ORDER_ADDRESS")) {
            Intent intent = new Intent(this, CreateOrderActivity.class);
            ShippingAddressListBean.DataBean dataBean = addressDataBeans.get(position);
            // A name of zero or one character, e.g. "A", is rejected with a toast and the screen
            // stays open; names of two or more characters pass.
            if (dataBean.getAddrUser().length() <= 1) {
                ToastUtils.showInfo(mContext, "姓名至少2个字,请选择其他地址或者修改姓名");
                return;
            }
            intent.putExtra("CHOOSE_ORDER_ADDRESS", dataBean);
            // The caller reads result code 111 and the CHOOSE_ORDER_ADDRESS extra; setResult does
            // not start the Intent's target class, it only carries the data back.
            setResult(111, intent);
            finish();
        }
    }

    @Override
    public void doEmptyViewClickListner(View v) {
        // Same path as the add button: request 11, handled in onActivityResult.
        Intent intent = new Intent(this, AddAdressActivity.class);
        intent.putExtra("ADDRESS_CHANGED", "add");
        startActivityForResult(intent, 11);
    }

    @Override
    public void setonDeleteAddresschangedListenner(int position) {
        // The adapter position is turned into the server's address id; the list is refreshed in
        // addrChangeResult once the delete succeeds.
        mPresenter.addrDelete(UserUtil.getInstance(this).getUserId(), addressDataBeans.get(position).getAddrid());
    }

}
