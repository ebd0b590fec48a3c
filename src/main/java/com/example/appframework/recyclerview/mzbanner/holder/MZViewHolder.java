package com.example.appframework.recyclerview.mzbanner.holder;

import android.content.Context;
import android.view.View;

/**
 * 轮播一页的 View：createView 创建页面，onBind 填入第 position 条数据。
 */
public interface MZViewHolder<T> {

    View createView(Context context);

    void onBind(Context context, int position, T data);
}
