/*
 * Shows third-level classification entries in a RecyclerView, each as an icon and a title, and
 * reports taps to an optional listener. onBindViewHolder stores the row position as the tag of the
 * clickable layout. The click handler, set once in MyHolder, reads that tag back and looks up the
 * item id and name in mList at tap time.
 */
package com.example.administrator.zy_app.activitys.classification.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.activitys.classification.bean.ClassificationNewTreeBean;
import com.example.appframework.util.PicassoUtils;

import java.util.List;

public class ClassficationRecyclerView3Adapter extends RecyclerView.Adapter<ClassficationRecyclerView3Adapter.MyHolder> {

    Context mContext;
    List<ClassificationNewTreeBean.Data1Bean.Onlist2BeanX.Onlist3Bean> mList;

    public class MyHolder extends RecyclerView.ViewHolder {

        private RelativeLayout rl_classfication_level3;
        private ImageView icon_classfication_level3;
        private TextView title_classfication_level3;

        public MyHolder(View itemView) {
            super(itemView);
            rl_classfication_level3 = (RelativeLayout) itemView.findViewById(R.id.rl_classfication_level3);
            icon_classfication_level3 = (ImageView) itemView.findViewById(R.id.icon_classfication_level3);
            title_classfication_level3 = (TextView) itemView.findViewById(R.id.title_classfication_level3);
            // Registered once per holder rather than on every bind, so it learns the current row
            // from the tag instead of a captured position.
            rl_classfication_level3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Nothing happens without a listener, or before a bind has set the tag.
                    if (mOnItemClickListener != null && null != v.getTag()) {
                        int pos = (int) v.getTag();
                        // For example, a tap on the third cell sends pos 2 together with the id
                        // and name of mList.get(2).
                        mOnItemClickListener.onItemClick(pos, mList.get(pos).getItemid(), mList.get(pos).getItemName());
                    }

                }
            });
        }
    }

    public ClassficationRecyclerView3Adapter(Context context, List<ClassificationNewTreeBean.Data1Bean.Onlist2BeanX.Onlist3Bean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_classfication_gridview, parent, false);
        return new MyHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        // Positions past the end of mList are left unbound and without a tag, so taps on them are
        // ignored.
        if (holder != null && mList.size() > position) {
            holder.title_classfication_level3.setText(mList.get(position).getItemName());
            holder.rl_classfication_level3.setTag(position);
            PicassoUtils.loadImage(mContext, holder.icon_classfication_level3, mList.get(position).getItemPic(), R.drawable.zy_zhanweitu01);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is not called for it.
        if (mList == null || mList.size() <= 0) {
            return 0;
        }
        return mList.size();
    }

    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        /**
         * position is the row index, and itemId and level3Title come from that row's Onlist3Bean.
         */
        void onItemClick(int position, int itemId, String level3Title);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
}
