/*
 * Renders each second-level classification entry as a title above a nested three-column grid of
 * its third-level entries. bindData builds a fresh ClassficationRecyclerView3Adapter for every
 * bind. It also installs a click listener that opens ProductActivity for the tapped entry.
 */
package com.example.administrator.zy_app.activitys.classification.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.activitys.classification.bean.ClassificationNewTreeBean;
import com.example.administrator.zy_app.activitys.home.view.ProductActivity;
import com.example.appframework.adapter.BaseRecyclerViewAdapter;
import com.example.appframework.adapter.BaseViewHolder;

import java.util.List;

public class ClassficationRecyclerViewAdapter extends BaseRecyclerViewAdapter<ClassificationNewTreeBean.Data1Bean.Onlist2BeanX> {
    private List<ClassificationNewTreeBean.Data1Bean.Onlist2BeanX> mOnlist;
    private TextView title;

    public ClassficationRecyclerViewAdapter(Context context, OnItemClickListner onItemClickListener) {
        super(context, onItemClickListener);

    }

    @Override
    protected void bindData(BaseViewHolder holder, final ClassificationNewTreeBean.Data1Bean.Onlist2BeanX onlist2BeanX, final int pos) {
        title = (TextView) holder.getView(R.id.title_classfication_level2);
        title.setText(onlist2BeanX.getItemName());
        RecyclerView recyclerview = (RecyclerView) holder.getView(R.id.recyclerview_classfication_level2);
        //设置adapter
        final ClassficationRecyclerView3Adapter classficationRecyclerView3Adapter = new ClassficationRecyclerView3Adapter(mContext, onlist2BeanX.getOnlist3());
        // Three cells per row, so seven third-level entries fill three rows of 3, 3 and 1.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(mContext, 3);
        linearLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(classficationRecyclerView3Adapter);
        classficationRecyclerView3Adapter.setOnItemClickListener(new ClassficationRecyclerView3Adapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, int itemId, String level3Title) {
                // Only itemId is passed on, under the extra key PRO_ITEM, and position and
                // level3Title are not used.
                Intent intent = new Intent(mContext, ProductActivity.class);
                //传递筛选项目
                intent.putExtra("PRO_ITEM", itemId);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    protected int initLayoutInflater() {
        // Row layout that BaseRecyclerViewAdapter inflates, which holds title_classfication_level2
        // and recyclerview_classfication_level2.
        return R.layout.item_classfication_recyclerview;
    }

}
