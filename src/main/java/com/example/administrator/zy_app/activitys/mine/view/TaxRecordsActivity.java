/*
 * Lists tax records for one chosen month, fetched page by page, and shows the summed profit of
 * every loaded row. Each getTaxRecords call takes the page number, year and month from fields. The
 * month picker and the empty view restart at page 1, while reaching the end of the list requests
 * the next page. Replies arrive in setTaxRecord, which replaces the list or appends to it
 * depending on isLoadMore. A failed next-page request rolls pageId back so the same page is asked
 * for again.
 */
package com.example.administrator.zy_app.activitys.mine.view;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.UserUtil;
import com.example.administrator.zy_app.activitys.mine.adapter.TaxRecordAdapter;
import com.example.administrator.zy_app.activitys.mine.bean.BonusDetailListBean;
import com.example.appframework.adapter.BaseRecyclerViewAdapter;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.recyclerview.ComRecyclerView;
import com.example.appframework.recyclerview.xrecyclerview.XRecyclerView;
import com.example.appframework.ui.BaseActivity;
import com.example.appframework.util.LangHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TaxRecordsActivity extends BaseActivity<TaxRecordsPresenterImpl> implements TaxRecordsContract.View,
    BaseRecyclerViewAdapter.OnEmptyViewClickListner, BaseRecyclerViewAdapter.OnItemClickListner,
    XRecyclerView.LoadingListener {

  @BindView(R.id.tax_record_back) ImageView taxRecordBack;
  @BindView(R.id.tax_record_choose) TextView taxRecordChoose;
  @BindView(R.id.tax_record_total) TextView taxRecordTotal;
  @BindView(R.id.tax_record_recyclerview) ComRecyclerView taxRecordRecyclerView;
  /**
   * True only while a next-page request is outstanding; it makes setTaxRecord append instead of
   * replace, and it is reset after every reply or error.
   */
  private boolean isLoadMore;

  /**
   * Held as 1 to 12, unlike Calendar.MONTH, which counts from 0.
   */
  private int mMonth;
  private int mYear;
  /**
   * One-based page index; showCount is the page size, 10 rows.
   */
  private int pageId;
  private int showCount;
  private TaxRecordAdapter taxRecordAdapter;
  private ArrayList<BonusDetailListBean.DataBean> taxRecords;

  @Override protected void initParams() {

  }

  @Override protected void initViews() {
    Calendar calendar = Calendar.getInstance();
    mYear = calendar.get(Calendar.YEAR);
    // Adding 1 turns Calendar's 0-based month into the 1 to 12 value used by the label and the
    // picker.
    mMonth = calendar.get(Calendar.MONTH) + 1;
    showCount = 10;
    pageId = 1;
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    taxRecordRecyclerView.setLayoutManager(linearLayoutManager);
    // Pull-to-refresh is switched off, so only onLoadMore drives paging.
    taxRecordRecyclerView.setPullRefreshEnabled(false);
    taxRecordRecyclerView.setLoadingMoreEnabled(true);
    taxRecordRecyclerView.setLoadingListener(this);
    taxRecords = new ArrayList<>();
    DividerItemDecoration dividerItemDecoration =
        new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
    dividerItemDecoration.setDrawable(
        ContextCompat.getDrawable(mContext, R.drawable.recyclerview_custom_little_divider));
    taxRecordRecyclerView.addItemDecoration(dividerItemDecoration);
    taxRecordAdapter = new TaxRecordAdapter(this, this);
    taxRecordRecyclerView.setAdapter(taxRecordAdapter);
    taxRecordAdapter.updateData(taxRecords);
    taxRecordAdapter.setOnEmptyViewClickListner(this);
    // No zero padding, so March shows as 3 before the month character.
    taxRecordChoose.setText(mYear + "年" + mMonth + "月");
    mPresenter.getTaxRecords(UserUtil.getInstance(this).getUserId(), showCount, pageId, mYear, mMonth);
  }

  @Override protected int initLayoutInflater() {
    return R.layout.activity_tax_records;
  }

  @Override protected void createPresenter() {
    mPresenter = new TaxRecordsPresenterImpl(this);
  }

  @Override public void showError(BaseResponseBean baseResponseBean) {
    // A failed next-page request stops the loading footer and steps pageId back, e.g. from 3 to 2,
    // so the next scroll asks for page 3 again.
    if (isLoadMore) {
      taxRecordRecyclerView.loadMoreComplete();
      pageId--;
    }
    isLoadMore = false;
    handleError(baseResponseBean);
  }

  @Override public void onRefresh() {

  }

  @OnClick({ R.id.tax_record_back, R.id.tax_record_choose }) public void onClickView(View view) {
    switch (view.getId()) {
      case R.id.tax_record_back:
        finish();
        break;
      case R.id.tax_record_choose:
        // Year-month picker limited to 2018/1 .. 2048/12, shown at the bottom
        DatePicker picker = new DatePicker(this, 1);
        picker.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        picker.setWidth(picker.getScreenWidthPixels());
        picker.setRangeStart(2018, 1, 1);
        picker.setRangeEnd(2048, 12, 1);
        picker.setSelectedItem(mYear, mMonth);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthPickListener() {
          @Override public void onDatePicked(String year, String month) {
            // The picker hands back strings, parsed with Integer.valueOf; a value like "03" still
            // gives 3.
            mYear = Integer.valueOf(year);
            mMonth = Integer.valueOf(month);
            taxRecordChoose.setText(mYear + "年" + mMonth + "月");
            // Paging restarts from the first page for the newly chosen month.
            pageId = 1;
            mPresenter.getTaxRecords(UserUtil.getInstance(TaxRecordsActivity.this).getUserId(), showCount, pageId, mYear, mMonth);
          }
        });
        picker.show();
        break;
    }
  }

  @Override public void onLoadMore() {
    isLoadMore = true;
    // pageId is raised before the call, e.g. from 1 to 2 after the first page; showError or a
    // failed result undoes this.
    mPresenter.getTaxRecords(UserUtil.getInstance(TaxRecordsActivity.this).getUserId(), showCount,++pageId, mYear, mMonth);
  }

  @Override public void doItemClickListner(View v, int position) {

  }

  @Override public void doEmptyViewClickListner(View v) {
    // Reloads the first page of the current month when the empty view is tapped.
    pageId = 1;
    mPresenter.getTaxRecords(UserUtil.getInstance(TaxRecordsActivity.this).getUserId(), showCount, pageId, mYear, mMonth);
  }

  @Override public void setTaxRecord(BonusDetailListBean bonusDetailListBean) {
    if (isLoadMore) {
      // Stops the footer for every next-page reply, whether or not it carried data.
      taxRecordRecyclerView.loadMoreComplete();
    }
    if (bonusDetailListBean.getResult() == 1) {
      if (isLoadMore) {
        List<BonusDetailListBean.DataBean> temp = bonusDetailListBean.getData();
        if (temp != null && temp.size() > 0) {
          // Appended through the adapter without clearing earlier pages.
          taxRecordAdapter.addMoreData(temp);
        }
      } else {
        // First page or month change: the shared list is cleared and refilled, so an empty reply
        // leaves the list empty.
        taxRecords.clear();
        List<BonusDetailListBean.DataBean> temp = bonusDetailListBean.getData();
        if (temp != null && temp.size() > 0) {
          taxRecords.addAll(temp);
        }
        taxRecordAdapter.updateData(taxRecords);
      }
    } else if (isLoadMore) {
      // A non-1 result on a next-page request rolls pageId back, as showError does; a failed
      // first-page request keeps the current rows.
      pageId--;
    }
    isLoadMore = false;
    // Total profit over all loaded records
    double totalProfit = 0;
    // Summed from the adapter's list, so the total covers every page loaded so far; e.g. rows of
    // 1.5 and 2.25 give 3.75 before formatting.
    List<BonusDetailListBean.DataBean> dataBeans = taxRecordAdapter.getDataList();
    for (int i = 0; i < dataBeans.size(); i++) {
      BonusDetailListBean.DataBean dataBean = dataBeans.get(i);
      totalProfit += dataBean.getProfitaccount();
    }
    // Also shown when no rows are loaded, in which case the sum is 0.
    taxRecordTotal.setText("" + LangHelper.formatAmount(totalProfit));
  }
}
