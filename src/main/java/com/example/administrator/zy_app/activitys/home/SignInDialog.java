/*
 * A custom alert dialog that shows a sign-in result with a state image, a state title, a message
 * and one confirm button. The Builder inflates the layout and finds its views when it is
 * constructed, each setter writes straight into those views, and create() wires the button and
 * attaches the layout to the dialog.
 */
package com.example.administrator.zy_app.activitys.home;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.zy_app.R;

public class SignInDialog extends AlertDialog {
    /**
     * The constructors are protected, so outside this package and its subclasses the dialog is
     * built only through Builder.
     */
    protected SignInDialog(@NonNull Context context) {
        super(context);
    }

    protected SignInDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected SignInDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public static class Builder {
        private View mView;
        private SignInDialog mDialog;

        private TextView tv_msg, tv_confirm, tv_sign_in_state;
        private ImageView iv_sign_in_state;
        private OnClickListener mOnClickListener;


        public Builder(Context context) {
            // Inflating with a null parent and no attach leaves the view free to be handed to the
            // dialog later by setView in create().
            mView = LayoutInflater.from(context).inflate(R.layout.dialog_sign_in, null, false);
            // The dialog object exists from the start, so setters can run in any order before
            // create().
            mDialog = new SignInDialog(context, R.style.DialogTheme);

            tv_sign_in_state = mView.findViewById(R.id.tv_sign_in_state);
            tv_msg = mView.findViewById(R.id.tv_msg);
            tv_confirm = mView.findViewById(R.id.tv_confirm);
            iv_sign_in_state=mView.findViewById(R.id.iv_sign_in_state);
        }

        public SignInDialog.Builder setStateImage(int res) {
            // The resource is set as the view's background, not its image source.
            iv_sign_in_state.setBackgroundResource(res);
            return this;
        }
       public SignInDialog.Builder setStateText(CharSequence charSequence) {
            tv_sign_in_state.setText(charSequence);
            return this;
        }

        public SignInDialog.Builder setMsg(CharSequence charSequence) {
            tv_msg.setText(charSequence);
            return this;
        }

        /**
         * A null or empty title keeps the button text from the layout, but the listener is still
         * replaced, even by null.
         */
        public SignInDialog.Builder setConfirm(String title, OnClickListener onClick) {
            if (!TextUtils.isEmpty(title)) {
                tv_confirm.setText(title);
            }
            mOnClickListener = onClick;
            return this;
        }

        public SignInDialog create() {
            // The dialog is dismissed before the listener runs. The lambda reads mOnClickListener
            // at click time, so calling setConfirm after create() still changes what a click does.
            tv_confirm.setOnClickListener(v -> {
                mDialog.dismiss();
                if (mOnClickListener != null) {
                    mOnClickListener.onClick(v);
                }
            });

            mDialog.setView(mView);
            // With these two settings the back button cancels the dialog, but a touch outside it
            // does not.
            mDialog.setCancelable(true);
            mDialog.setCanceledOnTouchOutside(false);
            return mDialog;
        }
    }

    /**
     * This is its own callback type, separate from View.OnClickListener, though it still receives
     * the clicked button view.
     */
    public interface OnClickListener {
        public void onClick(View v);
    }
}
