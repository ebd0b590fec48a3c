/*
 * Shows picked images in a RecyclerView, one cell per image, followed by a single add cell while
 * fewer than maxImgCount images are held. The adapter keeps its own copy of the list: setImages
 * replaces it and refreshes the view, and getImages hands out a fresh copy. Each holder records,
 * at bind time, which position its click will report.
 */
package com.example.administrator.zy_app.activitys.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.administrator.zy_app.R;
import com.example.appframework.util.PicassoUtils;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 已选图片的九宫格，未选满 maxImgCount 张时最后多一个“添加”格子，点击添加格子回调的位置为 -1。
 */
public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.SelectedPicViewHolder> {
    public static final int IMAGE_ITEM_ADD = -1;

    private Context mContext;
    /**
     * Not checked; with 0 here and no images, getItemCount gives 0, so not even the add cell
     * shows.
     */
    private int maxImgCount;
    private List<ImageItem> mData;
    private OnRecyclerViewItemClickListener listener;

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    public ImagePickerAdapter(Context context, List<ImageItem> data, int maxImgCount) {
        this.mContext = context;
        this.maxImgCount = maxImgCount;
        setImages(data);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    public void setImages(List<ImageItem> data) {
        // Because of the copy, changes to the caller's list appear only after another setImages
        // call; a null list throws NullPointerException.
        mData = new ArrayList<>(data);
        notifyDataSetChanged();
    }

    public List<ImageItem> getImages() {
        return new ArrayList<>(mData);
    }

    @Override
    public SelectedPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectedPicViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_image_picker, parent, false));
    }

    @Override
    public void onBindViewHolder(SelectedPicViewHolder holder, int position) {
        holder.bind(position);
    }

    /**
     * With maxImgCount 9 and 3 images this gives 4, the fourth being the add cell; with 9 images
     * it gives 9 and no add cell.
     */
    @Override
    public int getItemCount() {
        // 未选满时多出一个添加格子
        return mData.size() < maxImgCount ? mData.size() + 1 : mData.size();
    }

    public class SelectedPicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView iv_img;
        private int clickPosition;

        public SelectedPicViewHolder(View itemView) {
            super(itemView);
            iv_img = (ImageView) itemView.findViewById(R.id.iv_img);
        }

        public void bind(int position) {
            // Set on every bind because holders are reused; clickPosition is refreshed below, so a
            // recycled holder reports its new position.
            itemView.setOnClickListener(this);
            // Only the one extra cell from getItemCount can reach this branch, since positions run
            // from 0 up to the image count.
            if (position >= mData.size()) {
                iv_img.setImageResource(android.R.drawable.ic_input_add);
                clickPosition = IMAGE_ITEM_ADD;
            } else {
                PicassoUtils.loadFileImage(mContext, iv_img, mData.get(position).path, R.drawable.zy_zhanweitu01);
                clickPosition = position;
            }
        }

        @Override
        public void onClick(View v) {
            // Clicks are dropped while no listener is set.
            if (listener != null) {
                listener.onItemClick(v, clickPosition);
            }
        }
    }
}
