/*
 * onStart posts a SHOW message to the dialog handler, and both onCompleted and onError post
 * DISMISS and then drop the handler. onError maps the exception type to a result code and a user
 * message before passing a BaseResponseBean to the listener. A handler exists only for an Activity
 * context with showProgress true. Cancelling the dialog reaches onCancelProgress through the
 * listener passed to the handler, which unsubscribes and so stops the request.
 */
package com.example.appframework.http;

import android.app.Activity;
import android.content.Context;

import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.util.LogUtils;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;
import rx.Subscriber;

/**
 * 用于在Http请求开始时，自动显示一个ProgressDialog
 * 在Http请求结束时，关闭ProgressDialog
 * 解析成功的数据交给listener.next，任何失败都转成BaseResponseBean交给listener.error
 */
public class ProgressSubscriber<T> extends Subscriber<T> implements ProgressCancelListener {

    /**
     * 失败时（非HTTP错误）的结果码
     */
    public static final int RESULT_ERROR = -1;

    private SubscriberOnResponseListenter<T> mListener;
    private Context context;
    /**
     * Null when no dialog is used or after a dismissal; every dialog method checks it first.
     */
    private ProgressDialogHandler mProgressDialogHandler;

    public ProgressSubscriber(SubscriberOnResponseListenter<T> listener, Context context) {
        this(listener, context, true);
    }

    /**
     * @param showProgress 为false或context为null时不显示进度框（如在Service中请求）
     */
    public ProgressSubscriber(SubscriberOnResponseListenter<T> listener, Context context, boolean showProgress) {
        this.mListener = listener;
        this.context = context;
        // 进度框需要Activity的窗口
        if (showProgress && context instanceof Activity) {
            // Passing this as the cancel listener is what routes a dialog cancel to
            // onCancelProgress.
            mProgressDialogHandler = new ProgressDialogHandler(context, this, true, null);
        }
    }

    private void showProgressDialog() {
        // The cast cannot fail, because the handler is only created for an Activity context;
        // nothing is shown on a finishing activity.
        if (mProgressDialogHandler != null && !((Activity) context).isFinishing()) {
            mProgressDialogHandler.obtainMessage(ProgressDialogHandler.SHOW_PROGRESS).sendToTarget();
        }
    }

    private void dismissProgressDialog() {
        if (mProgressDialogHandler != null) {
            mProgressDialogHandler.obtainMessage(ProgressDialogHandler.DISMISS_PROGRESS).sendToTarget();
            // Clearing the handler makes any later dismiss call a no-op, so DISMISS is sent at
            // most once.
            mProgressDialogHandler = null;
        }
    }

    /**
     * 订阅开始时显示ProgressDialog
     */
    @Override
    public void onStart() {
        showProgressDialog();
    }

    /**
     * 完成时隐藏ProgressDialog
     */
    @Override
    public void onCompleted() {
        dismissProgressDialog();
    }

    /**
     * 对错误进行统一处理，隐藏ProgressDialog
     */
    @Override
    public void onError(Throwable e) {
        dismissProgressDialog();
        LogUtils.logErrorWithThrowable("ProgressSubscriber", "request failed", e);
        BaseResponseBean errorBean = new BaseResponseBean();
        // The default is -1; only an HttpException overwrites it, e.g. a 404 gives result 404 and
        // the message with (404).
        errorBean.setResult(RESULT_ERROR);
        if (e instanceof HttpException) {
            errorBean.setResult(((HttpException) e).code());
            errorBean.setMsg("服务器异常(" + ((HttpException) e).code() + ")");
        } else if (e instanceof SocketTimeoutException) {
            errorBean.setMsg("网络连接超时，请稍后重试");
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            errorBean.setMsg("网络连接失败，请检查网络");
        } else if (e instanceof JsonParseException || e instanceof IllegalStateException) {
            errorBean.setMsg("数据解析错误");
        } else if (e instanceof IOException) {
            errorBean.setMsg("网络异常，请稍后重试");
        } else {
            // The throwable's own message is appended only when it is present.
            errorBean.setMsg("请求失败" + (e != null && e.getMessage() != null ? "：" + e.getMessage() : ""));
        }
        if (mListener != null) {
            mListener.error(errorBean);
        }
    }

    /**
     * 将onNext方法中的返回结果交给listener处理
     */
    @Override
    public void onNext(T t) {
        // Every emitted item goes to next whatever its result field says; checking the result is
        // left to the listener.
        if (mListener != null) {
            mListener.next(t);
        }
    }

    /**
     * 取消ProgressDialog的时候，取消对observable的订阅，同时也取消了http请求
     */
    @Override
    public void onCancelProgress() {
        // The guard avoids unsubscribing a second time once the request has already ended.
        if (!isUnsubscribed()) {
            unsubscribe();
        }
    }
}
