/*
 * The banner calls this for each page it builds, to get a new holder.
 */
package com.example.appframework.recyclerview.mzbanner.holder;

/**
 * 为轮播的每一页创建一个 MZViewHolder
 */
public interface MZHolderCreator<VH extends MZViewHolder> {

    VH createViewHolder();
}
