// Stand-in for SmartRefreshLayout 1.0 (not served): a small working replacement with only the members this app calls.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

/**
 * 全局默认尾部构建器，每个 SmartRefreshLayout 需要尾部时调用一次
 */
public interface DefaultRefreshFooterCreater {
    RefreshFooter createRefreshFooter(Context context, RefreshLayout layout);
}
