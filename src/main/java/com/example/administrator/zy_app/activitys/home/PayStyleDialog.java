/*
 * Builds a full-width dialog where the user picks one of three payment types and reports the
 * choice through a confirm callback. The Builder constructor inflates the layout, creates the
 * dialog and wires every click and check listener at once. The show methods hide rows, the setters
 * store callbacks, and create() attaches the view and sets the window size and offset. Listeners
 * read the callbacks only when clicked, so the setters work before or after create().
 */
package com.example.administrator.zy_app.activitys.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.administrator.zy_app.R;
import com.example.appframework.util.ToastUtils;

public class PayStyleDialog extends Dialog {

    /**
     * Payment type codes for OnConfirmListener; the go-to-pay handler passes the literal values 1,
     * 2 and 3, which match these constants.
     */
    public final static int PAY_BY_ALI = 1;
    public final static int PAY_BY_WECHAT = 2;
    public final static int PAY_BY_BONUS = 3;

    //定义接口
    public interface OnConfirmListener {
        /**
         * Receives the dialog and the chosen type code; the dialog is still open, so the receiver
         * decides whether to dismiss it.
         */
        void onClick(DialogInterface dialog, int payType);
    }

    public interface OnCloseListener {
        /**
         * Runs after the close image has already dismissed the dialog.
         */
        void onClick();
    }

    public final static int PAY_SUCCESS = 1;
    public final static int PAY_FAILURE = 2;
    public final static int PAY_CANCEL = 3;


    protected PayStyleDialog(@NonNull Context context) {
        super(context);
    }

    protected PayStyleDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected PayStyleDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public static class Builder {

        private Context mContext;
        /**
         * Created once in the Builder constructor; create() returns this same instance, so one
         * Builder yields one dialog.
         */
        private PayStyleDialog mDialog;
        private View mView;
        private OnConfirmListener mOnConfirmListener;
        private OnCloseListener mOnCloseListener;
        //views
        private RelativeLayout rl_ali, rl_wechat, rl_bonus;
        private View include_divider_ali, include_divider_wechat, include_divider_bonus;
        private ImageView closePayChoose;
        private CheckBox chooseAlipay;
        private CheckBox chooseWeichar;
        private CheckBox chooseBonus;
        private TextView gotoPay;

        public Builder(Context context) {
            mContext = context;
            // Inflated with no parent, so create() supplies the layout params when it attaches the
            // view.
            mView = LayoutInflater.from(context).inflate(R.layout.order_pay_style_choose_dialog, null, false);
            mDialog = new PayStyleDialog(context, R.style.transparentFrameWindowStyle);
            //views
            rl_ali = mView.findViewById(R.id.rl_ali);
            rl_wechat = mView.findViewById(R.id.rl_wechat);
            rl_bonus = mView.findViewById(R.id.rl_bonus);
            include_divider_ali = mView.findViewById(R.id.include_divider_ali);
            include_divider_wechat = mView.findViewById(R.id.include_divider_wechat);
            include_divider_bonus = mView.findViewById(R.id.include_divider_bonus);
            closePayChoose = mView.findViewById(R.id.pay_choose_close_img);
            chooseAlipay = mView.findViewById(R.id.pay_choose_zhifubao_cb);
            chooseWeichar = mView.findViewById(R.id.pay_choose_weixin_cb);
            chooseBonus = mView.findViewById(R.id.pay_choose_jiangjin_cb);
            gotoPay = mView.findViewById(R.id.pay_choose_gotopay);
            closePayChoose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                    if (mOnCloseListener != null) {
                        mOnCloseListener.onClick();
                    }
                }
            });
            // Checking this box unchecks the other two. CompoundButton fires a listener only when
            // the state really changes, so unchecking a sibling that was on runs that sibling's
            // listener, which unchecks this box. Trace with wechat on and the user tapping alipay:
            // alipay goes true, wechat goes false and its listener sets alipay false, then the
            // last line sets alipay true again.
            chooseAlipay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    chooseWeichar.setChecked(false);
                    chooseBonus.setChecked(false);
                    // Without this step, the box the user just checked would end up cleared by the
                    // sibling listener's cascade.
                    chooseAlipay.setChecked(isChecked);
                }
            });
            // Same exclusive choice as the alipay listener, restoring the wechat box last.
            chooseWeichar.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    chooseAlipay.setChecked(false);
                    chooseBonus.setChecked(false);
                    chooseWeichar.setChecked(isChecked);
                }
            });
            // Same exclusive choice, restoring the bonus box last.
            chooseBonus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    chooseAlipay.setChecked(false);
                    chooseWeichar.setChecked(false);
                    chooseBonus.setChecked(isChecked);
                }
            });
            // Checks the boxes in the order alipay, wechat, bonus and sends the code of the first
            // checked one. If none is checked, it shows an info toast and does not call the
            // confirm listener. The dialog is not dismissed here.
            gotoPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chooseAlipay.isChecked()) {
                        if (mOnConfirmListener != null) {
                            mOnConfirmListener.onClick(mDialog, 1);
                        }
                    } else if (chooseWeichar.isChecked()) {
                        if (mOnConfirmListener != null) {
                            mOnConfirmListener.onClick(mDialog, 2);
                        }
                    } else if (chooseBonus.isChecked()) {
                        if (mOnConfirmListener != null) {
                            mOnConfirmListener.onClick(mDialog, 3);
                        }
                    } else {
                        ToastUtils.showInfo(mContext, "请选择支付方式");
                    }
                }
            });
        }

        public Builder setOnConfirmListener(OnConfirmListener onConfirmListener) {
            mOnConfirmListener = onConfirmListener;
            return this;
        }

        public Builder setOnCloseListener(OnCloseListener onCloseListener) {
            mOnCloseListener = onCloseListener;
            return this;
        }

        /**
         * Hides the row and its divider together with GONE, so neither takes space. A hidden row's
         * check box keeps whatever state it had.
         */
        public Builder showAli(boolean show) {
            rl_ali.setVisibility(show ? View.VISIBLE : View.GONE);
            include_divider_ali.setVisibility(show ? View.VISIBLE : View.GONE);
            return this;
        }

        public Builder showWechat(boolean show) {
            rl_wechat.setVisibility(show ? View.VISIBLE : View.GONE);
            include_divider_wechat.setVisibility(show ? View.VISIBLE : View.GONE);
            return this;
        }

        public Builder showBonus(boolean show) {
            rl_bonus.setVisibility(show ? View.VISIBLE : View.GONE);
            include_divider_bonus.setVisibility(show ? View.VISIBLE : View.GONE);
            return this;
        }

        /**
         * create dialog
         */
        public PayStyleDialog create() {
            // Attaches the view at full width and content height; the constructor never sets the
            // content view, so this call is needed before showing.
            mDialog.setContentView(mView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            //获取dialog的window对象，可以通过该对象设置dialog相关属性及加载的view布局
            Window dialogWindow = mDialog.getWindow();
            dialogWindow.setWindowAnimations(R.style.main_menu_animstyle);
            //获取window的属性对象
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            //设置x,y轴及宽高属性
            lp.x = 0;
            // Offsets the window by the full display height. The cast requires mContext to be an
            // Activity, otherwise this line throws ClassCastException.
            lp.y = ((Activity) mContext).getWindowManager().getDefaultDisplay().getHeight();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // Hands the edited attributes back to the dialog so the offset and size take effect.
            mDialog.onWindowAttributesChanged(lp);
            // Back presses and outside touches cannot close it; only the close image or code
            // holding the dialog can.
            mDialog.setCancelable(false);
            mDialog.setCanceledOnTouchOutside(false);
            return mDialog;
        }
    }


}
