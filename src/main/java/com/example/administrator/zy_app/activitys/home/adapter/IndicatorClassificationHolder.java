/*
 * Holds the image and title views of a category row for a RecyclerView, looked up once by id when
 * the holder is built so binding code can set them directly.
 */
package com.example.administrator.zy_app.activitys.home.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.zy_app.R;

/**
 * 商品分类holder
 */

public class IndicatorClassificationHolder extends RecyclerView.ViewHolder {
    public ImageView goodImg;
    public TextView goodTitle;

    public IndicatorClassificationHolder(@NonNull View itemView) {
        super(itemView);

        this.goodImg = (ImageView) itemView.findViewById(R.id.good_img);
        this.goodTitle = (TextView) itemView.findViewById(R.id.good_title);
    }
}
