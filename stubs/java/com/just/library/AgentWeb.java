// Stand-in for AgentWeb (com.just.library, not served): a small working replacement with only the members this app calls.
package com.just.library;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * 网页容器：一个 WebView（顶部可带加载进度条）加入给定的父布局，go(url) 在其中打开网址，页内链接也留在其中。
 * AgentWeb.with(activity).setAgentWebParent(parent, lp).useDefaultIndicator().defaultProgressBarColor()
 * .createAgentWeb().ready().go(url)
 */
public class AgentWeb {

    private final WebView mWebView;

    private AgentWeb(AgentBuilder builder) {
        Activity activity = builder.activity;
        FrameLayout frame = new FrameLayout(activity);
        mWebView = new WebView(activity);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        frame.addView(mWebView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        if (builder.indicator) {
            // The WebView gets a WebChromeClient only when the indicator is on, and that client
            // only moves the progress bar. It sets up no file chooser, download or JavaScript
            // dialog handling, which the library's default clients provide.
            final ProgressBar progress = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            progress.setMax(100);
            if (builder.indicatorColor != 0) {
                progress.setProgressTintList(ColorStateList.valueOf(builder.indicatorColor));
            }
            int height = (int) (3 * activity.getResources().getDisplayMetrics().density);
            frame.addView(progress, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height, Gravity.TOP));
            mWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    progress.setProgress(newProgress);
                    progress.setVisibility(newProgress >= 100 ? ProgressBar.GONE : ProgressBar.VISIBLE);
                }
            });
        }
        if (builder.layoutParams != null) {
            builder.parent.addView(frame, builder.layoutParams);
        } else {
            builder.parent.addView(frame);
        }
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    /**
     * This returns the same object. In the library, ready() gives a separate pre-loading object,
     * and its go(url) starts the page and hands back the AgentWeb.
     */
    public AgentWeb ready() {
        return this;
    }

    /**
     * 打开网址；null 时什么也不加载
     */
    public AgentWeb go(String url) {
        if (url != null) mWebView.loadUrl(url);
        return this;
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle();
    }

    /** 随页面暂停、恢复、销毁 WebView */
    public class WebLifeCycle {
        public void onPause() {
            mWebView.onPause();
        }

        public void onResume() {
            mWebView.onResume();
        }

        public void onDestroy() {
            mWebView.destroy();
        }
    }

    public static class AgentBuilder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private boolean indicator;
        private int indicatorColor;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        /** 顶部显示加载进度条 */
        public AgentBuilder useDefaultIndicator() {
            indicator = true;
            return this;
        }

        /** 进度条用默认的绿色 */
        public AgentBuilder defaultProgressBarColor() {
            indicatorColor = 0xff1aad19;
            return this;
        }

        public AgentWeb createAgentWeb() {
            return new AgentWeb(this);
        }
    }
}
