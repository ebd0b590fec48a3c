package com.example.appframework.recyclerview.flowtaglayout;

/**
 * FlowTagLayout 的 adapter 实现它，告知哪些位置的标签初始为选中状态
 */
public interface OnInitSelectedPosition {

    boolean isSelectedPosition(int position);
}
