/*
 * Backs a grid of evaluation images in which each item is expected to be a path string. An empty
 * string shows a camera placeholder with no delete badge, a path starting with http loads as a
 * remote image, and any other string loads as a local file. Clicks on either image go through the
 * adapter itself, which reads the position stored in the view tag and reports it to an
 * OnStatusListener. The list is replaced wholesale through onlyAddAll or clearAndAddAll, and both
 * refresh the grid.
 */
package com.example.administrator.zy_app.activitys.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.example.administrator.zy_app.R;
import com.example.appframework.recyclerview.flowtaglayout.OnInitSelectedPosition;
import com.example.appframework.util.PicassoUtils;

import java.util.ArrayList;
import java.util.List;

public class EvaluationGridViewAdapter<T> extends BaseAdapter implements View.OnClickListener,OnInitSelectedPosition {

    private final Context mContext;
    private final List<T> mDataList;
    /**
     * Must be set through setOnStatusListener before any click reaches onClick, which calls it
     * without a null check.
     */
    private OnStatusListener onStatusListener;


    public EvaluationGridViewAdapter(Context context) {
        mContext = context;
        mDataList=new ArrayList<T>();

    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is inflated on every call, so convertView is not reused and the tags and
        // listeners are freshly set each time.
        convertView = LayoutInflater.from(mContext).inflate(R.layout.tag_item2, null);
        ImageView ivCommentImage = (ImageView) convertView.findViewById(R.id.iv_comment_image);
        ImageView ivCommentDeleteImage = (ImageView) convertView.findViewById(R.id.iv_comment_delete_image);
        ivCommentDeleteImage.setTag(position);//设置删除按钮的角标
        ivCommentImage.setTag(position);//当前
        ivCommentDeleteImage.setOnClickListener(this);
        ivCommentImage.setOnClickListener(this);
        //retrieve the images
        T imagePath = mDataList.get(position);
        // Items that are not Strings get no image load and keep the layout's default delete-button
        // visibility.
        if (imagePath instanceof String) {
        if (imagePath.equals("")) {
            ivCommentDeleteImage.setVisibility(View.GONE);
            PicassoUtils.loadResImage(mContext,ivCommentImage, R.drawable.zy_wode_dingdan_xiangji);
        } else {
            if (imagePath.toString().startsWith("http")) {
                PicassoUtils.loadImage(mContext,ivCommentImage, imagePath.toString(), R.drawable.zy_zhanweitu01);
            }else{
                PicassoUtils.loadFileImage(mContext,ivCommentImage, imagePath.toString(), R.drawable.zy_zhanweitu01);
            }

            ivCommentDeleteImage.setVisibility(View.VISIBLE);
        }
        }
        return convertView;
    }


    public void onlyAddAll(List<T> datas) {
        mDataList.clear();
        mDataList.addAll(datas);
        notifyDataSetChanged();
    }

    public void clearAndAddAll(List<T> datas) {
        mDataList.clear();
        onlyAddAll(datas);
    }


    @Override
    public boolean isSelectedPosition(int position) {
        // Marks even positions as selected: for example 0, 2 and 4, but not 1 or 3.
        return position % 2 == 0;
    }


    @Override
    public void onClick(View v) {

        // The tag holds the Integer position set in getView, unboxed here to index the current
        // list.
        int position = (int) v.getTag();
        T childObject = mDataList.get(position);

        switch (v.getId()) {
            case R.id.iv_comment_image:
                // Only the empty placeholder slot reacts to a tap on the image, and tapping a
                // loaded image does nothing. The delete button reports its position for any item.
                if (childObject instanceof String && childObject.equals("")) {
                    onStatusListener.onSetStatusListener(position);
                }
                break;

            case R.id.iv_comment_delete_image:
                onStatusListener.onDeleteListener(position);
                break;


        }
    }

    public void setOnStatusListener(OnStatusListener onStatusListener) {
        this.onStatusListener = onStatusListener;
    }

    public interface OnStatusListener {
        void onDeleteListener(int position);

        void onSetStatusListener(int position);
    }
}
