/*
 * Shows the current month as a sign-in calendar. From it the user can sign in for today, make up a
 * missed earlier day, or claim rewards for consecutive sign-ins. On start it asks the presenter
 * for the day list and the reward list. The answers arrive in setSignInList and
 * setSignInGoodsList, which store the data in fields and redraw the calendar marks and the reward
 * list. Taps on a day or on the state area go through handleSelectedDay, which uses the stored
 * list to choose between confirming today and spending a make-up card. The result callbacks and
 * returns from the card and reward screens then reload the lists.
 */
package com.example.administrator.zy_app.activitys.home.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.UserUtil;
import com.example.administrator.zy_app.activitys.home.SignInContract;
import com.example.administrator.zy_app.activitys.home.SignInDialog;
import com.example.administrator.zy_app.activitys.home.SignInPresenterImpl;
import com.example.administrator.zy_app.activitys.home.adapter.SignInRecordAdapter;
import com.example.administrator.zy_app.activitys.home.bean.SignInCardUseBean;
import com.example.administrator.zy_app.activitys.home.bean.SignInConfirmBean;
import com.example.administrator.zy_app.activitys.home.bean.SignInGoodsListBean;
import com.example.administrator.zy_app.activitys.home.bean.SignInListBean;
import com.example.administrator.zy_app.widget.calendar.SignInMonthView;
import com.example.appframework.adapter.BaseRecyclerViewAdapter;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.ui.BaseActivity;
import com.example.appframework.util.LogUtils;
import com.example.appframework.util.MiscUtils;
import com.example.appframework.util.StatusBarHelper;
import com.example.appframework.util.StatusBarUtils;
import com.example.appframework.util.ToastUtils;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * mPresenter is created in createPresenter, and all server requests and their answers pass through
 * the SignInContract view methods below.
 */
public class SignInActivity extends BaseActivity<SignInPresenterImpl> implements SignInContract.View {

    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.ll_header)
    LinearLayout ll_header;
    @BindView(R.id.tv_current_month)
    TextView tv_current_month;
    @BindView(R.id.iv_sign_in_state)
    ImageView iv_sign_in_state;
    @BindView(R.id.tv_sign_in_state)
    TextView tv_sign_in_state;
    @BindView(R.id.tv_state_tip)
    TextView tv_state_tip;
    @BindView(R.id.tv_make_up_times)
    TextView tv_make_up_times;
    @BindView(R.id.tv_make_up)
    TextView tv_make_up;
    @BindView(R.id.tv_rule)
    TextView tv_rule;
    @BindView(R.id.rv_record)
    RecyclerView rv_record;
    @BindView(R.id.ll_record)
    LinearLayout ll_record;

    /**
     * Per-day entries from the last successful setSignInList. handleSelectedDay checks them with
     * MiscUtils.isEmpty before use, and setCalendarView iterates them.
     */
    private List<SignInListBean.SignInData> mSignInDataList;
    /**
     * Make-up and streak counts from the last sign-in load. They are changed locally after a
     * sign-in or make-up, so the labels update before the reload answers.
     */
    private SignInListBean.SignInCount mSignInCardCounts;
    /**
     * Rewards last given to the adapter. The item click handler reads this list by adapter
     * position, so it must stay in step with what updateData received.
     */
    private List<SignInGoodsListBean.DataBean> mSignInRewardList;
    private SignInRecordAdapter mRecordAdapter;

    /**
     * Product id from the RedProductDetailID extra. It stays 0 when the intent lacks it, and then
     * showBuyRedPacketGoodsDialog offers no purchase button.
     */
    private int mRedProductId;

    @Override
    protected int initLayoutInflater() {
        return R.layout.activity_sign_in;
    }

    @Override
    protected void initstatusBarColor() {
        StatusBarHelper.setTransparent(this);
        StatusBarHelper.setLightIcons(this);
    }

    @Override
    protected void initPadding() {
        // The header is pushed down by the status bar height because initstatusBarColor makes the
        // bar transparent, which would otherwise leave the header under it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ll_header.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
        }
    }

    @Override
    protected void initParams() {
        Intent mIntent = getIntent();
        if (mIntent != null) {
            mRedProductId = mIntent.getIntExtra("RedProductDetailID", 0);
        }

        // Both loads start here. Each answer is handled on its own by setSignInList or
        // setSignInGoodsList.
        mPresenter.getSignInList(UserUtil.getInstance(this).getUserId());
        mPresenter.signInGoodsList(UserUtil.getInstance(this).getUserId());
    }

    @Override
    protected void createPresenter() {
        mPresenter = new SignInPresenterImpl(this);
    }

    @Override
    public void showError(BaseResponseBean error) {
        handleError(error);
    }

    /**
     * The back icon closes the screen. The make-up button opens the card screen under
     * REQUEST_BUY_CARD. The state area acts like tapping today.
     */
    @OnClick({R.id.iv_back, R.id.tv_make_up, R.id.ll_sign_state})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_make_up:
                startActivityForResult(new Intent(this, SignInCardActivity.class), SignInCardActivity.REQUEST_BUY_CARD);
                break;
            case R.id.ll_sign_state:

                // Today's day number is passed, so this path can only confirm today's sign-in and
                // never offers a make-up.
                int mCurrentDay = mCalendarView.getCurDay();
                handleSelectedDay(mCurrentDay);

                break;
        }
    }

    @Override
    protected void initViews() {
        // The label follows the device clock in yyyy-MM form, e.g. a four-digit year, a dash and a
        // two-digit month.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
        String mDateString = sdf.format(new Date());
        tv_current_month.setText(mDateString);

        mCalendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                int mCurrentDay = mCalendarView.getCurDay();
                // Only tapped days of the current month up to today react, so future days and
                // selections made by swiping to another month do nothing.
                if(isClick && calendar.getYear() == mCalendarView.getCurYear()
                        && calendar.getMonth() == mCalendarView.getCurMonth()
                        && calendar.getDay() <=mCurrentDay) {
                    handleSelectedDay(calendar.getDay());
                }

            }
        });
    }


    // 1.签到 2.补签
    private void handleSelectedDay(int day) {
        // Works out which action the day allows. Status 1 means today is not yet signed in, and it
        // sends signInConfirm. Status 2 means an earlier day that is neither signed in nor made
        // up, and it offers a card or the purchase screen. Status 0 does nothing, and so does a
        // day with no matching entry.
        if(!MiscUtils.isEmpty(mSignInDataList)) {
            int mCurrentDay = mCalendarView.getCurDay();
            int mSignStatus = 0;

            int mSignid = 0;
            int mPrizeid = 0;

            // The loop does not break and matches on day number only. If two entries share a day,
            // the last one sets the status and ids.
            for(int i=0; i<mSignInDataList.size(); i++) {
                if(mSignInDataList.get(i).getDay() == day) {

                    // Example with today being the 10th: tapping an unsigned 10 gives 1, tapping a
                    // missed 7 gives 2, and tapping 7 after a make-up gives 0.
                    if(mCurrentDay == day) {
                        // 未签到
                        if(mSignInDataList.get(i).getSignStatus() != SignInListBean.SignInData.SIGN_STATUS_SIGN_IN) {
                            mSignStatus = 1;
                        }
                    } else {
                        if(mSignInDataList.get(i).getSignStatus() != SignInListBean.SignInData.SIGN_STATUS_SIGN_IN
                                && mSignInDataList.get(i).getReplenish() != SignInListBean.SignInData.REPLENISH_STATUS_SIGN_IN) {
                            mSignStatus = 2;
                        }
                    }

                    // The ids are taken for any matching entry, but they are only sent when the
                    // status is 1 or 2.
                    mSignid = mSignInDataList.get(i).getSignId();
                    mPrizeid = mSignInDataList.get(i).getPrizeid();
                }
            }

            // These are copied into final locals because the dialog button listeners below capture
            // them.
            final int finalSignStatus = mSignStatus;
            final int finalSignid = mSignid;
            final int finalPrizeid = mPrizeid;
            switch (finalSignStatus) {
                case 1:
                    HashMap<String, Object> mParamConfirm = new HashMap<>();
                    mParamConfirm.put("userid", UserUtil.getInstance(this).getUserId());
                    mParamConfirm.put("signid", finalSignid);
                    // A zero prizeid is left out of the request instead of being sent.
                    if(finalPrizeid != 0) {
                        mParamConfirm.put("prizeid", finalPrizeid);
                    }

                    mPresenter.signInConfirm(mParamConfirm);
                    break;
                case 2:
                    // When the counts are not loaded yet, this behaves like having zero make-ups
                    // and leads toward buying a card.
                    if(mSignInCardCounts != null  && mSignInCardCounts.getReplenishtime() > 0) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setMessage("当前你有"+mSignInCardCounts.getReplenishtime()+"次补签机会，是否补签?")
                                .setNegativeButton("暂时不用", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .setPositiveButton("现在使用", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        // 补签
                                        HashMap<String, Object> mParam = new HashMap<>();
                                        mParam.put("userid", UserUtil.getInstance(SignInActivity.this).getUserId());
                                        mParam.put("signid", finalSignid);
                                        if(finalPrizeid != 0) {
                                            mParam.put("prizeid", finalPrizeid);
                                        }

                                        // The local card count is lowered only in
                                        // useSignInCardResult after a 200 answer, not here.
                                        mPresenter.useSignInCard(mParam);
                                    }
                                })
                                .setCancelable(false);

                        AlertDialog dialog = builder.create();
                        dialog.show();
                    } else {
                        AlertDialog.Builder mBuyCardBuilder = new AlertDialog.Builder(this);

                        mBuyCardBuilder.setMessage("暂无补签机会，是否购买补签卡?")
                                .setNegativeButton("暂时不用", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .setPositiveButton("去购买", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();

                                        // This uses the same request code REQUEST_BUY_CARD as the
                                        // make-up button, so returning with RESULT_OK reloads the
                                        // card count.
                                        startActivityForResult(new Intent(SignInActivity.this, SignInCardActivity.class), SignInCardActivity.REQUEST_BUY_CARD);
                                    }
                                })
                                .setCancelable(false);

                        AlertDialog mBuyCardDialog = mBuyCardBuilder.create();
                        mBuyCardDialog.show();
                    }
                    break;
            }
        }
    }

    /**
     * Shows the record section only for a 200 result with a non-empty list, and hides it in every
     * other case. The layout manager, divider and adapter are set up once, on the first data.
     * Later loads only replace the adapter data, so no second divider is stacked on each reload.
     */
    @Override
    public void setSignInGoodsList(SignInGoodsListBean mData) {
        if(mData != null && mData.getResult() == 200) {
            if(!MiscUtils.isEmpty(mData.getData())) {

                mSignInRewardList = mData.getData();

                ll_record.setVisibility(View.VISIBLE);

                if(mRecordAdapter == null) {
                    rv_record.setLayoutManager(new LinearLayoutManager(this));

                    DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
                    dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.recyclerview_divider_gray_light_height05));
                    rv_record.addItemDecoration(dividerItemDecoration);

                    mRecordAdapter = new SignInRecordAdapter(this, new BaseRecyclerViewAdapter.OnItemClickListner() {
                        @Override
                        public void doItemClickListner(View v, int position) {
                            LogUtils.logDebug("", "position:" + position);

                            SignInGoodsListBean.DataBean mItem = mSignInRewardList.get(position);
                            // Example: with receive 7, a streak of 5 shows the days-needed toast.
                            // A streak of 7 with receivestatus not 1 opens the reward screen, with
                            // the item as an extra keyed by the bean's simple class name.
                            if(mItem.getContinuesign() >= mItem.getReceive()) {
                                // 已领取就不能提交了
                                if(mItem.getReceivestatus() == 1) {
                                    ToastUtils.showToast(SignInActivity.this, "您已领取该奖励，不能再领取");
                                } else {
                                    Intent mIntent = new Intent(SignInActivity.this, SignInRewardActivity.class);
                                    mIntent.putExtra(SignInGoodsListBean.DataBean.class.getSimpleName(), mItem);
                                    // RESULT_OK from the reward screen reloads only this reward
                                    // list, in onActivityResult.
                                    startActivityForResult(mIntent, SignInRewardActivity.REQUEST_CONFIRM_REWARD);
                                }
                            } else {
                                ToastUtils.showToast(SignInActivity.this, "需满"+mItem.getReceive()+"天才能领取该奖励");
                            }
                        }
                    });
                    rv_record.setAdapter(mRecordAdapter);
                }
                mRecordAdapter.updateData(mSignInRewardList);
            } else {
                ll_record.setVisibility(View.GONE);
            }
        } else {
            ll_record.setVisibility(View.GONE);
        }
    }

    /**
     * An answer that is null, not 200, or without data is ignored, and the old fields and marks
     * stay as they were. Otherwise getCounts must be non-null, because its getters are called at
     * once. The day list is stored, and then the calendar marks are rebuilt from it.
     */
    @Override
    public void setSignInList(SignInListBean mData) {
        LogUtils.logDebug("getSignInList", String.valueOf(mData));

        if(mData != null && mData.getResult() == 200 && mData.getData() != null) {

            mSignInCardCounts = mData.getData().getCounts();

            tv_make_up_times.setText("当前你有"+mSignInCardCounts.getReplenishtime()+"次补签机会");
            tv_state_tip.setText("已连续签到"+mSignInCardCounts.getContinuesign()+"天，继续加油");

            // This must be set before setCalendarView, which iterates it.
            mSignInDataList = mData.getData().getList();

            setCalendarView();

        }
    }

    /**
     * Builds a bare calendar date with only year, month and day set. Marks are added to it and its
     * string form becomes the map key.
     */
    private Calendar getCalendar(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    /**
     * Every mark uses the same colour and empty text. Only the type, a SignInMonthView scheme
     * constant, tells the month view what to draw.
     */
    private Calendar.Scheme getScheme(int type) {
        return new Calendar.Scheme(type, 0xff40db25, "");
    }

    /**
     * Rebuilds every calendar mark from mSignInDataList and also sets today's state area. Days up
     * to today get an accent circle if signed in or made up, or a grey circle if missed. A day
     * with a prize also gets a gift mark. Dates with no mark stay out of the map. Old marks are
     * cleared first, so days signed since the last load redraw.
     */
    private void setCalendarView() {
        int mYear = mCalendarView.getCurYear();
        int mMonth = mCalendarView.getCurMonth();
        int mDay = mCalendarView.getCurDay();
        int mCurrentDay = mCalendarView.getCurDay();

        LogUtils.logDebug("init", "year:"+mYear+" month:"+mMonth+" day:"+mDay);

        Map<String, Calendar> map = new HashMap<>();
        for (int i=0; i<mSignInDataList.size(); i++) {

            SignInListBean.SignInData mItem = mSignInDataList.get(i);

            Calendar mCalendar = getCalendar(mItem.getYear(), mItem.getMonth(), mItem.getDay());

            // Today's entry sets the state area. If no entry has today's day number, the area
            // keeps its previous text and icon.
            if(mCurrentDay == mItem.getDay()) {
                if(mItem.getSignStatus() == SignInListBean.SignInData.SIGN_STATUS_SIGN_IN || mItem.getReplenish() == SignInListBean.SignInData.REPLENISH_STATUS_SIGN_IN) {
                    setStateView(true);
                } else {
                    setStateView(false);
                }
            }

            // Example on the 10th: an unsigned 5 gets grey, an unsigned 10 gets no circle while it
            // can still be signed, and a 15 gets at most a gift mark.
            if(mCalendar.getDay() <= mDay) {
                // 已签到|补签
                if(mItem.getSignStatus() == SignInListBean.SignInData.SIGN_STATUS_SIGN_IN  || mItem.getReplenish() == SignInListBean.SignInData.REPLENISH_STATUS_SIGN_IN) {
                    mCalendar.addScheme(getScheme(SignInMonthView.SCHEME_ACCENT_CIRCLE));
                } else {
                    //未签到
                    if(mItem.getDay() != mDay) {
                        mCalendar.addScheme(getScheme(SignInMonthView.SCHEME_GREY_CIRCLE));
                    }
                }
            }

            // 有奖品
            if(mItem.getPrizeid() > 0) {
                mCalendar.addScheme(getScheme(SignInMonthView.SCHEME_GIFT));
            }

            if(!MiscUtils.isEmpty(mCalendar.getSchemes())) {
                map.put(mCalendar.toString(), mCalendar);
            }
        }

        mCalendarView.clearSchemeDate();
        mCalendarView.setSchemeDate(map);
    }

    private void setStateView(boolean isSigned) {
        if(isSigned) {
            iv_sign_in_state.setVisibility(View.VISIBLE);
            tv_sign_in_state.setText("已签到");
        } else {
            iv_sign_in_state.setVisibility(View.GONE);
            tv_sign_in_state.setText("未签到");
        }
    }

    /**
     * On 200 it shows the server message, raises the streak label by one locally, and reloads both
     * lists so the calendar and rewards show the new sign-in. Result 300 opens the red packet
     * product prompt, and any other code shows the server message as an error. A null answer does
     * nothing.
     */
    @Override
    public void signInConfirmResult(SignInConfirmBean mData) {
        if(mData != null) {
            if(mData.getResult() == 200) {
                ToastUtils.showSuccess(this, mData.getMsg());

                if(mSignInCardCounts != null) {
                    mSignInCardCounts.setContinuesign(mSignInCardCounts.getContinuesign()+1);
                    tv_state_tip.setText("已连续签到"+mSignInCardCounts.getContinuesign()+"天，继续加油");
                }

                mPresenter.getSignInList(UserUtil.getInstance(this).getUserId());
                mPresenter.signInGoodsList(UserUtil.getInstance(this).getUserId());
            } else if(mData.getResult() == 300) {
                showBuyRedPacketGoodsDialog();
            } else {
                ToastUtils.showError(this, mData.getMsg());
            }
        }
    }

    /**
     * The purchase button appears only when a product id came with the intent. It opens
     * ProductDetailActivity with that id and ProductType 1. Without an id there is just the
     * acknowledge button. Back and outside taps cannot dismiss either dialog.
     */
    private void showBuyRedPacketGoodsDialog() {
        AlertDialog.Builder mBuyCardBuilder = new AlertDialog.Builder(this);
        if(mRedProductId != 0) {
            mBuyCardBuilder.setMessage("暂无签到机会，请先购买红包商品")
                    .setNegativeButton("知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton("去购买", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                            // 去购买
                            Intent mProductIntent = new Intent(SignInActivity.this, ProductDetailActivity.class);
                            mProductIntent.putExtra("ProductDetailID", mRedProductId);
                            mProductIntent.putExtra("ProductType", 1);
                            startActivity(mProductIntent);
                        }
                    })
                    .setCancelable(false);
        } else {
            mBuyCardBuilder.setMessage("暂无签到机会，请先购买红包商品")
                    .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setCancelable(false);
        }

        AlertDialog mBuyCardDialog = mBuyCardBuilder.create();
        mBuyCardDialog.show();
    }

    /**
     * On 200 it lowers the local make-up count, never below zero, and shows a success dialog. The
     * lists reload only when that dialog is confirmed. Codes 300 and others are handled as in
     * signInConfirmResult.
     */
    @Override
    public void useSignInCardResult(SignInCardUseBean mData) {
        if(mData != null) {
            if(mData.getResult() == 200) {

                if(mSignInCardCounts != null && mSignInCardCounts.getReplenishtime() > 0) {
                    mSignInCardCounts.setReplenishtime(mSignInCardCounts.getReplenishtime()-1);

                    tv_make_up_times.setText("当前你有"+mSignInCardCounts.getReplenishtime()+"次补签机会");
                }

                new SignInDialog.Builder(this)
                        .setConfirm(null, new SignInDialog.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //更新UI
                                mPresenter.getSignInList(UserUtil.getInstance(SignInActivity.this).getUserId());
                                mPresenter.signInGoodsList(UserUtil.getInstance(SignInActivity.this).getUserId());
                            }
                        })
                        .setStateText("补签成功")
                        .setMsg("恭喜您已补签成功")
                        .create().show();
            } else if(mData.getResult() == 300) {
                showBuyRedPacketGoodsDialog();
            } else {
                ToastUtils.showError(this, mData.getMsg());
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        LogUtils.logDebug("onActivityResult", "resultCode:"+resultCode+" requestCode:"+requestCode);

        // Reload only after RESULT_OK. REQUEST_BUY_CARD (card screen) refreshes the sign-in list
        // and card count. REQUEST_CONFIRM_REWARD (reward screen) refreshes the reward list.
        if(resultCode == RESULT_OK) {
            if(requestCode == SignInCardActivity.REQUEST_BUY_CARD) {
                mPresenter.getSignInList(UserUtil.getInstance(this).getUserId());
            } else if(requestCode == SignInRewardActivity.REQUEST_CONFIRM_REWARD) {
                mPresenter.signInGoodsList(UserUtil.getInstance(this).getUserId());
            }
        }
    }
}
