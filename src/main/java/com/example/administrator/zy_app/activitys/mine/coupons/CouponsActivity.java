/*
 * Shows the current user's coupons in an expandable list, one group per DataBean, and supports a
 * manage mode for selecting and deleting them. When the presenter is created, the coupons are
 * requested for the stored user id, and the presenter hands the response to setPersonCoupon, which
 * fills the adapter and expands every group. In manage mode, the adapter reports each selection
 * change through update(), which keeps the select-all box in sync. Delete gathers the ids of the
 * selected coupons and asks the presenter to remove them. deleteCouponResult then reloads the
 * list.
 */
package com.example.administrator.zy_app.activitys.mine.coupons;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.UserUtil;
import com.example.administrator.zy_app.activitys.home.bean.ProductOrSroreResultBean;
import com.example.administrator.zy_app.activitys.mine.adapter.CouponsExpandListAdapter;
import com.example.administrator.zy_app.activitys.mine.bean.CouponsListBean;
import com.example.appframework.adapter.BaseRecyclerViewAdapter;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.ui.BaseActivity;
import com.example.appframework.util.StringUtils;
import com.example.appframework.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CouponsActivity extends BaseActivity<CouponsPresenterImpl> implements CouponsContract.View, UpdateCouponView, BaseRecyclerViewAdapter.OnEmptyViewClickListner,BaseRecyclerViewAdapter.OnItemClickListner{

    @BindView(R.id.my_coupons_expandableListView)
    ExpandableListView couponsExpandableListView;
    @BindView(R.id.emptyRootView)
    LinearLayout emptyRootView;
    private CouponsExpandListAdapter expandListAdapter;
    /**
     * This list is shared with the adapter at construction. Later it is replaced by the server
     * list in setPersonCoupon and by the adapter's list in update(). isChooseAll reads whatever it
     * currently points to.
     */
    private ArrayList<CouponsListBean.DataBean> couponsData;
    @BindView(R.id.my_coupons_manager)
    CheckBox couponsManager;
    @BindView(R.id.my_coupons_manager_chooseall)
    CheckBox managerChooseall;
    @BindView(R.id.my_coupons_manager_delete)
    TextView managerDelete;
    @BindView(R.id.mine_favorities_manager_group)
    RelativeLayout managerGroup;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;

    @Override
    protected int initLayoutInflater() {
        return R.layout.activity_coupons;
    }

    @Override
    protected void initParams() {

    }

    @Override
    protected void initViews() {
        // Tapping the empty view retries the same fetch for the current user.
        emptyRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doEmptyViewClickListner(v);
            }
        });
        // Created before the adapter, because the adapter is built with this list.
        couponsData = new ArrayList<>();
        couponsExpandableListView.setGroupIndicator(null);
        couponsExpandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Returning false leaves child clicks to the list's default handling.
                return false;
            }
        });
        couponsExpandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes every group click, so tapping a header never collapses a
                // group that setPersonCoupon expanded.
                return true;
            }
        });

//          用户开始滑动列表时收起键盘
        couponsExpandableListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // This reacts only when a finger-driven scroll starts, not when a fling is
                // settling.
                if (AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL == scrollState) {
                    // 得到输入管理对象
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    View currentFocus = getCurrentFocus();

                    // getCurrentFocus returns null when nothing in the window has focus, and then
                    // there is no token to hide the keyboard with.
                    if (currentFocus != null) {
                        // 隐藏键盘并清除焦点
                        imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                        currentFocus.clearFocus();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        expandListAdapter = new CouponsExpandListAdapter(this, couponsData);
        couponsExpandableListView.setAdapter(expandListAdapter);
        // Registers this activity so the adapter can call update() whenever a coupon's selection
        // changes.
        expandListAdapter.setUpdateListener(this);
    }

    @Override
    protected void initstatusBarColor() {
        super.initstatusBarColor();
    }

    @Override
    protected void createPresenter() {
        // The fetch is started right after the presenter is assigned, because mPresenter must be
        // non-null before getPersonCoupon is called on it.
        mPresenter = new CouponsPresenterImpl(this);
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", UserUtil.getInstance(this).getUserId());
        mPresenter.getPersonCoupon(map);
    }

    @Override
    public void showError(BaseResponseBean bean) {

    }

    @Override
    public void doEmptyViewClickListner(View view) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", UserUtil.getInstance(this).getUserId());
        mPresenter.getPersonCoupon(map);
    }

    @Override
    public void doItemClickListner(View view, int position) {

    }

    /**
     * This single handler serves four views, and each click is routed here through debounced
     * listeners.
     */
    @OnClick({R.id.my_coupons_back, R.id.my_coupons_manager, R.id.my_coupons_manager_chooseall, R.id.my_coupons_manager_delete})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.my_coupons_back:
                finish();
                break;
            case R.id.my_coupons_manager:
                // A CheckBox has already toggled by the time its click reaches here, so
                // isChecked() gives the new state. Leaving manage mode clears every selection and
                // the select-all box, so nothing stays selected while it is hidden.
                if (couponsManager.isChecked()) {
                    managerGroup.setVisibility(View.VISIBLE);
                } else {
                    managerGroup.setVisibility(View.GONE);
                    expandListAdapter.setChooseAll(false);
                    managerChooseall.setChecked(false);
                }
                expandListAdapter.setVisibility(couponsManager.isChecked());
                break;
            case R.id.my_coupons_manager_chooseall:
                // Passes the select-all box's new state to the adapter.
                expandListAdapter.setChooseAll(managerChooseall.isChecked());
                break;
            case R.id.my_coupons_manager_delete:
                ArrayList<CouponsListBean.DataBean> data = expandListAdapter.getData();
                StringBuilder builder = new StringBuilder();
                // For example, if the coupons with pcouponid 5 and 9 are selected, the builder
                // holds "5,9," after the loops.
                for (int i = 0; i < data.size(); i++) {
                    List<CouponsListBean.DataBean.PersoncouponBean> personcoupon = data.get(i).getPersoncoupon();
                    for (int j = 0; j < personcoupon.size(); j++) {
                        CouponsListBean.DataBean.PersoncouponBean bean = personcoupon.get(j);
                        if (bean.isSeclectAll()) {
                            builder.append(bean.getPcouponid()).append(",");
                        }
                    }
                }
                String ids = "";
                // Continuing the example, the trailing comma is cut off, giving "5,9". With
                // nothing selected the builder is empty and ids stays "".
                if (builder.toString().contains(","))
                    ids = builder.substring(0, builder.length() - 1);
                // No delete request is sent when nothing is selected.
                if (!StringUtils.isEmpty(ids))
                    mPresenter.deletePersonCoupon(ids);
                break;
        }
    }

    @Override
    public void setPersonCoupon(CouponsListBean couponsBean) {
        // Only result 1 counts as success. Any other code shows the empty view and the server's
        // message.
        if (1 == couponsBean.getResult()) {
            List<CouponsListBean.DataBean> data = couponsBean.getData();
            if (null != data && data.size() > 0) {
                emptyRootView.setVisibility(View.GONE);
                ll_content.setVisibility(View.VISIBLE);
                this.couponsData.clear();
                // From here on, couponsData is the list taken from the response.
                couponsData = (ArrayList<CouponsListBean.DataBean>) data;
                expandListAdapter.updateData(couponsData);
                // Expands every group so that all coupons are visible. Group clicks are consumed,
                // so the groups stay open.
                for (int i = 0; i < couponsData.size(); i++) {
                    couponsExpandableListView.expandGroup(i);
                }
            } else {
                emptyRootView.setVisibility(View.VISIBLE);
                ll_content.setVisibility(View.GONE);
                // When the request succeeds but the list is null or empty, the empty view is shown
                // with a "no more coupons for now" notice.
                ToastUtils.showInfo(this, "暂无更多优惠券");
            }
        } else {
            emptyRootView.setVisibility(View.VISIBLE);
            ll_content.setVisibility(View.GONE);
            ToastUtils.showError(this, couponsBean.getMsg());
        }
    }

    @Override
    public void deleteCouponResult(ProductOrSroreResultBean resultBean) {
        // The list is reloaded whatever resultBean contains, so it always reflects the server's
        // current state.
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", UserUtil.getInstance(this).getUserId());
        mPresenter.getPersonCoupon(map);
        // The select-all box is cleared because the coupons it covered are being replaced.
        managerChooseall.setChecked(false);
    }

    @Override
    public void update() {
        // The adapter's list is taken as the current one before the select-all state is checked.
        couponsData = expandListAdapter.getData();
        managerChooseall.setChecked(isChooseAll());
    }

    /**
     * Returns false at the first unselected coupon in any group. An empty list, or groups with no
     * coupons, give true.
     */
    private boolean isChooseAll() {
        for (int i = 0; i < couponsData.size(); i++) {
            List<CouponsListBean.DataBean.PersoncouponBean> personcoupon = couponsData.get(i).getPersoncoupon();
            for (int j = 0; j < personcoupon.size(); j++) {
                if (!personcoupon.get(j).isSeclectAll()) {
                    return false;
                }
            }
        }
        return true;
    }
}
