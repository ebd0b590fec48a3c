/*
 * Shows the user's bank cards and also serves as a card picker. initParams reads the "CHOOSE_BANK"
 * extra and asks the presenter for cards of type 3; setCardList refills one list that the adapter
 * displays. Adding goes through AddBankCardActivity with request code 12, and a 111 result is
 * forwarded to presenter.addcard. Successful adds and deletes both trigger a fresh fetch instead
 * of editing the list locally. Tapping an item returns that card with result 3333 in picker mode;
 * otherwise it opens a bottom dialog offering to unbind the card.
 */
package com.example.administrator.zy_app.activitys.mine.bankcar;

import android.app.Dialog;
import android.content.Intent;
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
import com.example.administrator.zy_app.activitys.mine.adapter.BankcardRecyclerAdapter;
import com.example.administrator.zy_app.activitys.mine.bean.BankcardBean;
import com.example.appframework.adapter.BaseRecyclerViewAdapter;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.ui.BaseActivity;
import com.example.appframework.util.StringUtils;
import com.example.appframework.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own empty-view and item click listener, so the adapter's taps arrive in
 * doEmptyViewClickListner and doItemClickListner.
 */
public class BankCardActivity extends BaseActivity<BankcardPresenterImpl> implements
    BankcardContract.View, BaseRecyclerViewAdapter.OnEmptyViewClickListner, BaseRecyclerViewAdapter.OnItemClickListner {


  @BindView(R.id.my_bankcard_back)
  ImageView myBaankBack;
  @BindView(R.id.my_bankcard_add)
  ImageView addBaankCard;
  @BindView(R.id.my_bandcard_recyclerview)
  RecyclerView bandcardRecyclerview;
  /**
   * The adapter is given the same bankcardList instance in initViews; later updates clear and
   * refill that instance rather than replacing it.
   */
  private BankcardRecyclerAdapter bankcardAdapter;
  private ArrayList<BankcardBean.DataBean> bankcardList;
  //选择银行卡
  private String choosecard;

  @Override
  public void showError(BaseResponseBean baseResponse) {
    handleError(baseResponse);
  }

  @Override
  protected void initstatusBarColor() {
    super.initstatusBarColor();
  }

  @Override
  protected void initParams() {
    Intent intent = getIntent();
    if (intent!=null){
      choosecard = intent.getStringExtra("CHOOSE_BANK");
    }
    // Type 3 matches the type AddBankCardActivity stamps on new cards.
    mPresenter.getCardList(UserUtil.getInstance(this).getUserId(),3);
  }

  @Override
  protected void initViews() {

    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    bandcardRecyclerview.setLayoutManager(linearLayoutManager);
    bankcardAdapter = new BankcardRecyclerAdapter(this,this);
    // Empty state shows an image with no text; tapping it also opens the add screen (see
    // doEmptyViewClickListner).
    bankcardAdapter.setEmptyViewContent("", R.drawable.zy_wode_wushuju_bank_card, false);
    /**
     * RecyclerView 设置列表分割线
     */
    DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
    dividerItemDecoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.recyclerview_custom_divider));
    bandcardRecyclerview.addItemDecoration(dividerItemDecoration);
    bankcardList = new ArrayList<>();
    bankcardAdapter.updateData(bankcardList);
    bandcardRecyclerview.setAdapter(bankcardAdapter);
    bankcardAdapter.setOnEmptyViewClickListner(this);
  }

  @Override
  protected void createPresenter() {
    mPresenter = new BankcardPresenterImpl(this);
  }

  @Override
  protected int initLayoutInflater() {
    return R.layout.activity_bank_card;
  }

  @OnClick({R.id.my_bankcard_back, R.id.my_bankcard_add})
  public void onClickView(View view) {
    switch (view.getId()) {
      case R.id.my_bankcard_back:
        finish();
        break;
      case R.id.my_bankcard_add:
        Intent intent = new Intent(BankCardActivity.this, AddBankCardActivity.class);
        intent.putExtra("ADD_BANKCARD", "ADD_BANKCARD");
        // Request code 12 is the only one onActivityResult acts on.
        startActivityForResult(intent,12);
        break;
      default:
        break;
    }
  }

  @Override
  public void setCardList(BankcardBean bankcardBean) {
    // A result of 1 means success. Any other value still leaves the list cleared, so the adapter
    // then shows its empty view along with the server message in a toast.
    int result = bankcardBean.getResult();
    bankcardList.clear();
    if (result==1){
      List<BankcardBean.DataBean> beanlist = bankcardBean.getData();
      // Null or empty data on success leaves the list empty, which likewise shows the empty view.
      if (beanlist!=null && beanlist.size()>0){
        bankcardList.addAll(beanlist);
      }
    }else{
      ToastUtils.showToast(this,bankcardBean.getMsg());
    }

      bankcardAdapter.updateData(bankcardList);

  }

  @Override
  public void deleteCardResult(ProductOrSroreResultBean productOrSroreResultBean) {
    int result = productOrSroreResultBean.getResult();
    // On success the list is fetched again from the server, so positions and data stay in step
    // with the backend.
    if (result == 1){
      //删除成功了
      mPresenter.getCardList(UserUtil.getInstance(this).getUserId(),3);
    }else{
      ToastUtils.showToast(this,productOrSroreResultBean.getMsg());
    }
  }

  @Override
  public void addCardResult(ProductOrSroreResultBean productOrSroreResultBean) {
    int result = productOrSroreResultBean.getResult();
    if (result == 1){
      mPresenter.getCardList(UserUtil.getInstance(this).getUserId(),3);
    }else{
      ToastUtils.showToast(this,productOrSroreResultBean.getMsg());
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // All three must hold: a back press or finish from the add screen without result 111 sends
    // nothing.
    if (requestCode == 12 && resultCode == 111 && data!=null){
      BankcardBean.DataBean dataBean = (BankcardBean.DataBean) data.getSerializableExtra("ADD_BANKCARD");
      // Every field of the returned card is passed to the presenter in this order; the add outcome
      // then arrives in addCardResult.
      mPresenter.addcard(dataBean.getUserid(),dataBean.getCardno()
          ,dataBean.getCardtype(),dataBean.getBankName(),dataBean.getName(),dataBean.getBanktype(),dataBean.getMobile(),dataBean.getZhbankName());
    }
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void doItemClickListner(View view, int position) {
    // Picker mode is on when the launching intent carried a non-empty "CHOOSE_BANK" value.
    if (!StringUtils.isEmpty(choosecard)){
      //选择银行卡返回
      Intent intent = new Intent();
      // The position indexes bankcardList, which the adapter displays, so it points to the tapped
      // card.
      intent.putExtra("WITHDRAWALDATA",bankcardList.get(position));
      // Result code 3333 with the card under "WITHDRAWALDATA" is what the picker caller receives.
      setResult(3333,intent);
      finish();
    }else{
      showUserIconSet(position);
    }
  }

  @Override
  public void doEmptyViewClickListner(View view) {
      Intent intent = new Intent(BankCardActivity.this, AddBankCardActivity.class);
      intent.putExtra("ADD_BANKCARD", "ADD_BANKCARD");
    startActivityForResult(intent,12);
  }



  /**
   * Builds a full-width bottom sheet for the card at position, with unbind and cancel buttons.
   */
  private void showUserIconSet(final int position) {
    View view = LayoutInflater.from(this).inflate(R.layout.bankcard_bindding_choose_dialog, null);//获取布局文件
    final Dialog dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
    dialog.setContentView(view, new ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
    Window window = dialog.getWindow();
    // 设置窗口弹出动画
    window.setWindowAnimations(R.style.main_menu_animstyle);
    WindowManager.LayoutParams params = window.getAttributes();
    // 设置窗口显示的位置,0,0表示窗口位于手机的左上角,这里的x,y表示偏移量
    params.x = 0;
    // Offsetting y by the full display height pushes the window toward the bottom edge of the
    // screen.
    params.y = getWindowManager().getDefaultDisplay().getHeight();
    // 设置窗口的大小,这里是将窗口的宽设置为手机屏幕的宽度,高设置为wrap_content的大小(由子控件自己决定)
    params.width = WindowManager.LayoutParams.MATCH_PARENT;
    params.height = WindowManager.LayoutParams.WRAP_CONTENT;
    // The changed attributes only take effect once passed back to the dialog.
    dialog.onWindowAttributesChanged(params);  //更新窗口属性
    // 设置点击外部可取消,默认是true,可以取消
    dialog.setCanceledOnTouchOutside(true);
    dialog.show();

    Button btn_choosetitle = (Button) window.findViewById(R.id.btn_choosetitle);
    Button btn_unbinding = (Button) window.findViewById(R.id.btn_unbinding);
    Button btn_cancel = (Button) window.findViewById(R.id.btn_cancle);

    //取消绑定
    btn_unbinding.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Uses the position captured when the dialog opened; the list refreshes only after
        // deleteCardResult reports success.
        mPresenter.deleteCard(UserUtil.getInstance(BankCardActivity.this).getUserId(),
            bankcardList.get(position).getCardtype(),bankcardList.get(position).getCardno());
        dialog.dismiss();
      }
    });
    // 取消
    btn_cancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {

        dialog.dismiss();
      }
    });
  }
}
