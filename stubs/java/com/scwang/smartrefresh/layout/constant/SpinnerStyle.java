// Stand-in for SmartRefreshLayout 1.0 (not served): a small working replacement with only the members this app calls.
package com.scwang.smartrefresh.layout.constant;

/**
 * 头部/尾部的移动样式；本替代只有平移一种
 */
public enum SpinnerStyle {
    /** 随内容一起平移 */
    Translate
}
