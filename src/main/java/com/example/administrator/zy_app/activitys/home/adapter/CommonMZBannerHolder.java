/*
 * Supplies one page to the MZ banner widget: createView inflates the page and keeps its image
 * view, and onBind then loads the page's image address into that view through GlideUtils.
 */
package com.example.administrator.zy_app.activitys.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.example.administrator.zy_app.R;
import com.example.appframework.recyclerview.mzbanner.holder.MZViewHolder;
import com.example.appframework.util.GlideUtils;

public class CommonMZBannerHolder implements MZViewHolder<String> {
    /**
     * Null until createView runs, so onBind depends on createView having run first on the same
     * holder.
     */
    ImageView mImageView;

    @Override
    public View createView(Context context) {
        // 返回页面布局
        View view = LayoutInflater.from(context).inflate(R.layout.item_common_mzbanner, null);
        mImageView = (ImageView) view.findViewById(R.id.iv_banner);
        return view;
    }

    @Override
    public void onBind(Context context, int i, String data) {
        // The position argument is ignored; only the string data decides which image is requested.
        GlideUtils.loadWithListener(context, mImageView, data, R.drawable.zy_zhanweitu03);
    }
}
