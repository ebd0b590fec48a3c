/*
 * Wallet screen that shows the user's reward amount and a three-entry grid leading to transaction
 * details, bonus transfer and tax records. The "MY_MONEY" amount from the launching intent is kept
 * as a fallback. On each onStart the presenter requests the current user's withdrawal account, and
 * setWithdrawalAccount shows the server's totalJj without its first four characters, or the
 * fallback when that string is empty or too short. Grid clicks open screens by position only, so
 * the order built in initViews must match onItemClick.
 */
package com.example.administrator.zy_app.activitys.mine.view;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.UserUtil;
import com.example.administrator.zy_app.activitys.home.adapter.MyWalletGridAdapter;
import com.example.administrator.zy_app.activitys.home.bean.MyWalletGridBean;
import com.example.administrator.zy_app.activitys.mine.MyWalletContract;
import com.example.administrator.zy_app.activitys.mine.MyWalletPresenterImpl;
import com.example.administrator.zy_app.activitys.mine.bean.WithdrawalAccountBean;
import com.example.administrator.zy_app.activitys.mine.transfer.BonusesTransferActivity;
import com.example.administrator.zy_app.activitys.mine.wallet.TradingDetailActivity;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.recyclerview.weigth.MyGridView;
import com.example.appframework.ui.BaseActivity;
import com.example.appframework.util.LangHelper;
import com.example.appframework.util.StringUtils;
import com.example.appframework.util.ToastUtils;

import java.util.ArrayList;

/**
 * 描述:我的钱包页面
 * 包名:com.example.administrator.zy_app.activitys.mine.view
 */
public class MyWalletActivity extends BaseActivity<MyWalletPresenterImpl>
        implements AdapterView.OnItemClickListener ,MyWalletContract.View {

    @BindView(R.id.my_wallet_back)
    ImageView walletBack;
    @BindView(R.id.my_wallet_gridview)
    MyGridView walletGridview;
    @BindView(R.id.my_wallet_money)
    TextView my_wallet_money;
    /**
     * Intent-supplied amount, shown only when the server total cannot be used.
     */
    private double myMoneyNum;

    @Override
    protected int initLayoutInflater() {
        return R.layout.activity_my_wallet;
    }

    @Override
    protected void initstatusBarColor() {
        super.initstatusBarColor();
    }

    @Override
    protected void initParams() {
        Intent intent = getIntent();
        // Defaults to 0 when the extra is missing.
        myMoneyNum = intent.getDoubleExtra("MY_MONEY", 0);
    }

    @Override
    protected void initViews() {
        ArrayList<MyWalletGridBean> grideList = new ArrayList<>();
        // Positions 0, 1 and 2 built here are the same positions onItemClick switches on;
        // reordering one requires reordering the other.
        for (int i = 0; i < 3; i++) {
            MyWalletGridBean bean = new MyWalletGridBean();
            switch (i) {
                case 0:
                    bean.setTitle("交易明细");
                    bean.setImgRes(R.drawable.zy_wode_qianbao_jiaoyimingxi);
                    break;
                case 1:
                    bean.setTitle("奖金转账");
                    bean.setImgRes(R.drawable.zy_wode_qianbao_jiangjinzhuanzhuang);
                    break;
                case 2:
                    bean.setTitle("税收记录");
                    bean.setImgRes(R.drawable.zy_wode_qianbao_shuishou);
                    break;
            }
            grideList.add(bean);
        }
        walletGridview.setAdapter(new MyWalletGridAdapter(this, grideList));
        walletGridview.setOnItemClickListener(this);
    }

    @Override
    protected void createPresenter() {
        mPresenter = new MyWalletPresenterImpl(this);
    }

    @Override
    public void showError(BaseResponseBean responseBean) {
        handleError(responseBean);
    }

    @Override
    protected void onStart() {
        // Runs on every onStart, so returning from a child screen reloads the amount.
        mPresenter.getWithdrawalAccount(UserUtil.getInstance(this).getUserId());
        super.onStart();
    }

    @OnClick({R.id.my_wallet_back})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.my_wallet_back:
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (position) {
            case 0:
                //交易明细
                Intent intent = new Intent(this, TradingDetailActivity.class);
                startActivity(intent);
                break;
            case 1:
                //奖金转账
                Intent intent1 = new Intent(this, BonusesTransferActivity.class);
                startActivity(intent1);
                break;
            case 2:
                //税收记录
                Intent intent2 = new Intent(this, TaxRecordsActivity.class);
                startActivity(intent2);
                break;
        }

    }

    @Override
    public void setWithdrawalAccount(WithdrawalAccountBean bean) {
        if (bean.getResult() == 1) {
            // When result is 1 but data is null, the amount text is left unchanged.
            if (bean.getData() != null) {
                //奖励金额
                String totalJj = bean.getData().getTotalJj();
                // Only a value longer than four characters is trimmed. For example, a 9-character
                // value shows its last 5 characters; a value of four characters or fewer, or an
                // empty one, falls back to the intent amount.
                if (!StringUtils.isEmpty(totalJj) && totalJj.length() > 4) {
                    my_wallet_money.setText(totalJj.substring(4, totalJj.length()));
                }else {
                    // Uses LangHelper's formatting of the amount passed in through the intent.
                    my_wallet_money.setText(LangHelper.formatAmount(myMoneyNum));
                }
            }
        } else {
            // Any non-1 result shows the server message and leaves the amount as it was.
            ToastUtils.showToast(this, bean.getMsg());
        }

    }
}
