/*
 * Shows the current user's invitation records in a vertical list and lets the user unbind a row's
 * entry. initViews builds the RecyclerView over invitationDetailBeans. initParams asks the
 * presenter for the records of the user id held by UserUtil, and the presenter answers through
 * setInvitationDetail, which refills that same list. Tapping a row opens a bottom dialog whose
 * unbind button sends deletecode for that row's yqcodeid. A successful deletecodeResult fetches
 * the list again, so the removed row disappears through the same refresh path. setInvitationDetail
 * depends on the list and adapter that initViews creates.
 */
package com.example.administrator.zy_app.activitys.invitation.view;

import android.app.Dialog;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.UserUtil;
import com.example.administrator.zy_app.activitys.home.bean.ProductOrSroreResultBean;
import com.example.administrator.zy_app.activitys.invitation.InvitationContract;
import com.example.administrator.zy_app.activitys.invitation.InvitationDetailBean;
import com.example.administrator.zy_app.activitys.invitation.InvitationDetailListAdapter;
import com.example.administrator.zy_app.activitys.invitation.InvitationPresenterImpl;
import com.example.administrator.zy_app.activitys.mine.bean.UserDetailBean;
import com.example.appframework.adapter.BaseRecyclerViewAdapter;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.ui.BaseActivity;
import com.example.appframework.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class InvitationDetailActivity extends BaseActivity<InvitationPresenterImpl> implements InvitationContract.View,BaseRecyclerViewAdapter.OnEmptyViewClickListner, BaseRecyclerViewAdapter.OnItemClickListner {

    @BindView(R.id.invitation_detail_back)
    ImageView invitation_detail_back;
    @BindView(R.id.invitation_detail_recyclerview)
    RecyclerView invitation_detail_recyclerview;
    /**
     * Backing list handed to the adapter. setInvitationDetail clears and refills it in place, and
     * it is indexed by row position when a row is unbound.
     */
    private ArrayList<InvitationDetailBean.DataBean> invitationDetailBeans;
    private InvitationDetailListAdapter invitationDetailListAdapter;

    @Override
    protected int initLayoutInflater() {
        return R.layout.activity_invitation_detail;
    }

    @Override
    protected void createPresenter() {
        mPresenter =new InvitationPresenterImpl(this);
    }

    @Override
    protected void initViews() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        invitation_detail_recyclerview.setLayoutManager(linearLayoutManager);
        invitationDetailBeans = new ArrayList<>();
        invitationDetailListAdapter = new InvitationDetailListAdapter(this, this);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.recyclerview_custom_divider));
        //添加分隔线
        invitation_detail_recyclerview.addItemDecoration(dividerItemDecoration);
        // Gives the adapter the still-empty list, so it starts with no rows. Every later update
        // passes this same list object.
        invitationDetailListAdapter.updateData(invitationDetailBeans);
        invitation_detail_recyclerview.setAdapter(invitationDetailListAdapter);
        // Routes taps on the adapter's empty view to doEmptyViewClickListner, which retries the
        // fetch.
        invitationDetailListAdapter.setOnEmptyViewClickListner(this);

    }

    @Override
    protected void initParams() {
        // The fetch is keyed by the stored user id. The answer arrives later in
        // setInvitationDetail, or in showError on failure.
        mPresenter.getInvitationDetail(UserUtil.getInstance(this).getUserId());
    }

    @OnClick({R.id.invitation_detail_back})
    public void onClickView(View view) {
        if (view.getId() == R.id.invitation_detail_back) {
            InvitationDetailActivity.this.finish();
        }
    }

    @Override
    public void setUserDetail(UserDetailBean userDetailBean) {

    }

    @Override
    public void showError(BaseResponseBean error) {

    }


    @Override
    public void setInvitationDetail(InvitationDetailBean invitationDetailBean) {
        // Result 1 means success. Any other code shows the reply's msg as an error toast and
        // leaves the current rows untouched.
        if (invitationDetailBean.getResult() == 1) {
            List<InvitationDetailBean.DataBean> data = invitationDetailBean.getData();
            // A null or empty data list empties the rows (the last invitee was removed). The
            // adapter is refreshed in both cases.
            invitationDetailBeans.clear();
            if (data != null && data.size() > 0) {
                invitationDetailBeans.addAll(data);
            }
            invitationDetailListAdapter.updateData(invitationDetailBeans);
        } else {
            ToastUtils.showError(this, invitationDetailBean.getMsg());
        }
    }

    @Override
    public void deletecodeResult(ProductOrSroreResultBean productOrSroreResultBean) {
        // On success the whole list is fetched again instead of dropping the row locally. For
        // example, after unbinding one of 3 rows, the screen shows whatever rows the new reply
        // holds.
        if (productOrSroreResultBean.getResult() == 1) {
            ToastUtils.showSuccess(this, productOrSroreResultBean.getMsg());
            mPresenter.getInvitationDetail(UserUtil.getInstance(this).getUserId());
        } else {
            ToastUtils.showError(this, productOrSroreResultBean.getMsg());
        }
    }

    @Override
    public void doItemClickListner(View view, final int position) {
        // Passes the tapped position on, so the dialog's unbind button knows which record to act
        // on.
        showUserIconSet(position);
    }

    /**
     * Builds a full-width, content-height dialog from invitation_detail_delete_dialog with unbind
     * and cancel buttons for the row at position. Tapping outside it closes it.
     */
    private void showUserIconSet(final int position) {
        final View moreView = LayoutInflater.from(this).inflate(R.layout.invitation_detail_delete_dialog, null);
        final Dialog mDialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        mDialog.setContentView(moreView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = mDialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // Offsets the window downward by the full display height, which pushes the dialog to the
        // bottom edge of the screen.
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;//宽度
        wl.height= WindowManager.LayoutParams.WRAP_CONTENT;//高度
        // Applies the edited position and size to the dialog's window before it is shown.
        mDialog.onWindowAttributesChanged(wl);
        //设置点击外围解散
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
        // The buttons are looked up through the dialog's window after show(), because moreView is
        // the window's content.
        Button btn_choosetitle = (Button) window.findViewById(R.id.btn_choosetitle);

        Button btn_unbinding = (Button) window.findViewById(R.id.btn_unbinding);
        Button btn_cancle = (Button) window.findViewById(R.id.btn_cancle);
        btn_unbinding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // position is read only when the button is pressed, so it indexes the list as
                    // it stands at that moment. yqcodeid must be a decimal integer string, or
                    // parseInt throws NumberFormatException.
                    String yqcodeid = invitationDetailBeans.get(position).getYqcodeid();
                mPresenter.deletecode(Integer.parseInt(yqcodeid),UserUtil.getInstance(InvitationDetailActivity.this).getUserId());
                    // The dialog closes right after the request is sent. The outcome comes back
                    // separately in deletecodeResult.
                    mDialog.dismiss();
                }
            });

            btn_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                }
            });

        }
    @Override
    public void doEmptyViewClickListner(View view) {
        // Repeats the initial fetch for the same user id.
        mPresenter.getInvitationDetail(UserUtil.getInstance(this).getUserId());
    }
}
