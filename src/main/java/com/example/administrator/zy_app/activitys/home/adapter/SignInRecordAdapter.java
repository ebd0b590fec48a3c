/*
 * Binds sign-in reward items to list rows and routes taps on each row's confirm button back to the
 * listener passed to the constructor. A receive status of 0 enables the button and shows the
 * content block, and any other status disables and hides it. The row position is stored as the
 * button's tag so the click handler can report which item was tapped.
 */
package com.example.administrator.zy_app.activitys.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.activitys.home.bean.SignInGoodsListBean;
import com.example.appframework.adapter.BaseRecyclerViewAdapter;
import com.example.appframework.adapter.BaseViewHolder;

public class SignInRecordAdapter extends BaseRecyclerViewAdapter<SignInGoodsListBean.DataBean> {

    public SignInRecordAdapter(Context context, OnItemClickListner onItemClickListner) {
        super(context, onItemClickListner);
    }

    @Override
    protected int initLayoutInflater() {
        return R.layout.item_sign_in_record;
    }

    @Override
    protected void bindData(BaseViewHolder baseViewHolder, SignInGoodsListBean.DataBean data, int position) {
        RelativeLayout rlContent = baseViewHolder.getView(R.id.rl_content);
        TextView confirm = baseViewHolder.getView(R.id.tv_confirm);
        TextView title = baseViewHolder.getView(R.id.tv_title);

        title.setText(data.getTitle());

        //0表示没有领取（领取按钮可点击）
        confirm.setEnabled(data.getReceivestatus() == 0);

        //领取状态 0 未领取时显示内容
        if (data.getReceivestatus() == 0) {
            // Both branches set visibility explicitly, so a recycled row never keeps the previous
            // item's state.
            rlContent.setVisibility(View.VISIBLE);
        } else {
            rlContent.setVisibility(View.GONE);
        }

        // The tag is overwritten on every bind, so a recycled button always reports the position
        // it is currently bound to.
        confirm.setTag(position);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap is ignored when no listener was given or no position tag is set.
                // Otherwise the stored position is passed on with the clicked view.
                if (onItemClickListner == null || view.getTag() == null) return;
                onItemClickListner.doItemClickListner(view,(Integer) view.getTag());
            }
        });
    }
}
