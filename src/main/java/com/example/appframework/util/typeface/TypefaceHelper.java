/*
 * Applies asset fonts to TextViews, Paints, inflated layouts, activity windows, fragments and
 * toasts through a process-wide instance that init creates and release clears. Every path ends in
 * TypefaceCache.loadTypeface, so each font file is read once and then shared. Methods ending in
 * Res first resolve a string resource to the asset path through the Application. Group methods
 * walk the view tree depth first, and Style methods pass a style flag to setTypeface together with
 * the face. getInstance may only be called after init and before release.
 */
package com.example.appframework.util.typeface;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.content.Context;
import android.graphics.Paint;
import android.os.Build;
import android.support.annotation.LayoutRes;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

public final class TypefaceHelper {
    public static final String TAG = "TypefaceHelper";
    private static TypefaceHelper instance;//TypefaceHelper的单例对象
    private final Application application;
    /**
     * The cache is its own singleton and outlives release. A later init with another Application
     * therefore still loads assets through the Application that created the cache first.
     */
    private final TypefaceCache typefaceCache;

    /**
     * 私有构造器，不能直接生成TypefaceHelper对象
     *
     * @param node
     */
    private TypefaceHelper(Application node) {
        this.application = node;
        this.typefaceCache = TypefaceCache.getInstance(node);
    }

    /**
     * 初始化的工作，设定指定application为需要注入
     *
     * @param application
     */
    public synchronized static void init(Application application) {
        instance = null;
        instance = new TypefaceHelper(application);
    }

    /**
     * 将单例对象释放掉
     */
    public synchronized static void release() {
        if (null == instance)
            return;
        instance = null;
    }

    //获取单例对象,未初始化时抛出异常
    public synchronized static TypefaceHelper getInstance() {
        // getInstance throws IllegalArgumentException until init has run, and throws again after
        // release.
        if (null == instance) {
            throw new IllegalArgumentException(
                    "Instance is not initialized yet. Call initialize() first.");
        }
        return instance;
    }

    public <V extends TextView> void applyFont(V view, String assetPath) {
        // loadTypeface returns null when the asset cannot be loaded, and that null is passed
        // straight to setTypeface.
        view.setTypeface(typefaceCache.loadTypeface(assetPath));
    }

    public <V extends TextView> void applyFontRes(V view,
                                                  @StringRes int assetPathRes) {
        // Resolves the string resource to an asset path through the Application's resources, then
        // applies it like a plain path.
        applyFont(view, application.getString(assetPathRes));
    }

    /**
     * 应用风格
     */
    public <V extends TextView> void applyFontStyle(V tV, String assetPath,
                                                    int style) {
        // The style flag, such as bold or italic, goes to TextView.setTypeface(Typeface, int),
        // which fakes the parts of that style the face itself lacks.
        tV.setTypeface(typefaceCache.loadTypeface(assetPath), style);
    }

    public <V extends TextView> void applyFontResStyle(V view,
                                                       @StringRes int assetPathRes, int style) {
        applyFontStyle(view, application.getString(assetPathRes), style);
    }

    /**
     * Only descendants are changed, never the group itself. Nested groups recurse, and TextView
     * subclasses such as buttons and edit texts pass the instanceof check. All other views are
     * skipped, and a group with no children does nothing.
     */
    public <V extends ViewGroup> void applyFontToGroup(V vG, String assetPath) {
        int len = vG.getChildCount();
        for (int i = 0; i < len; i++) {
            View view = vG.getChildAt(i);
            if (view instanceof ViewGroup) {
                applyFontToGroup((ViewGroup) view, assetPath);
            } else if (view instanceof TextView) {
                applyFont((TextView) view, assetPath);
            }
        }
    }

    public <V extends ViewGroup> void applyFontResToGroup(V vG,
                                                          @StringRes int assetPathRes) {
        applyFontToGroup(vG, application.getString(assetPathRes));
    }

    public <V extends ViewGroup> void applyFontStyleToGroup(V vG,
                                                            String assetPath, int style) {
        // Walks the tree the same way as applyFontToGroup, but sets the style together with the
        // face on every TextView it finds.
        int len = vG.getChildCount();
        for (int i = 0; i < len; i++) {
            View view = vG.getChildAt(i);
            if (view instanceof ViewGroup) {
                applyFontStyleToGroup((ViewGroup) view, assetPath, style);
            } else if (view instanceof TextView) {
                applyFontStyle((TextView) view, assetPath, style);
            }
        }
    }

    public <V extends ViewGroup> void applyFontResStyleToGroup(V vG,
                                                               @StringRes int assetPathRes, int style) {
        applyFontStyleToGroup(vG, application.getString(assetPathRes), style);
    }

    public void applyFontToPaint(Paint paint, String assetPath) {
        // Changes only text that is drawn with this Paint afterwards.
        paint.setTypeface(typefaceCache.loadTypeface(assetPath));
    }

    public void applyFontResToPaint(Paint paint, @StringRes int assetPathRes) {
        applyFontToPaint(paint, application.getString(assetPathRes));
    }

    /**
     * 填充
     * context -> 上下文
     * layoutResID -> 布局资源ID
     * assetPath -> 应用字体
     */
    public View inflateWithFont(Context context, @LayoutRes int layoutResID,
                                String assetPath) {
        // With a null parent, the inflated root is returned unattached, so the caller must add it
        // to a view hierarchy.
        return inflateIntoGroupWithFont(context, layoutResID, null, assetPath);
    }

    /**
     * 填充
     * context -> 上下文
     * layoutResID -> 布局资源ID
     * assetPathRes -> 应用字体
     */
    public View inflateWithFontRes(Context context, @LayoutRes int layoutResID,
                                   @StringRes int assetPathRes) {
        return inflateWithFont(context, layoutResID,
                application.getString(assetPathRes));
    }

    /**
     * 将布局填充到指定父布局中，并应用字体
     */
    public View inflateIntoGroupWithFont(Context context,
                                         @LayoutRes int layoutResID, ViewGroup vG, String assetPath) {
        // With a non-null parent, inflate attaches the layout and returns the parent itself, so
        // the font reaches all of the parent's TextView descendants, including children it already
        // held. With a null parent it returns the inflated root.
        View view = LayoutInflater.from(context).inflate(layoutResID, vG);
        // A layout whose root is a single TextView is handled directly here, because
        // applyFontToGroup visits only children.
        if (view instanceof TextView) {
            applyFont((TextView) view, assetPath);
        } else if (view instanceof ViewGroup) {
            applyFontToGroup((ViewGroup) view, assetPath);
        }
        return view;
    }

    public View inflateIntoGroupWithFontRes(Context context,
                                            @LayoutRes int layoutResID, ViewGroup vG,
                                            @StringRes int assetPathRes) {
        return inflateIntoGroupWithFont(context, layoutResID, vG,
                application.getString(assetPathRes));
    }

    public View inflateWithFontStyle(Context context,
                                     @LayoutRes int layoutResID, String assetPath, int style) {
        return inflateIntoGroupWithFontStyle(context, layoutResID, null,
                assetPath, style);
    }

    public View inflateWithFontResStyle(Context context,
                                        @LayoutRes int layoutResID, @StringRes int assetPathRes, int style) {
        return inflateWithFontStyle(context, layoutResID,
                application.getString(assetPathRes), style);
    }

    public View inflateIntoGroupWithFontStyle(Context context,
                                              @LayoutRes int layoutResID, ViewGroup vG, String assetPath,
                                              int style) {
        View view = LayoutInflater.from(context).inflate(layoutResID, vG);
        // The result is cast to ViewGroup, so it must be one. A layout whose root is a lone
        // TextView, inflated with a null parent, makes this cast throw ClassCastException.
        applyFontStyleToGroup((ViewGroup) view, assetPath, style);
        return view;
    }

    public View inflateIntoGroupWithFontResStyle(Context context,
                                                 @LayoutRes int layoutResID, ViewGroup vG,
                                                 @StringRes int assetPathRes, int style) {
        return inflateIntoGroupWithFontStyle(context, layoutResID, vG,
                application.getString(assetPathRes), style);
    }

    public void applyFontToActivity(Activity activity, String assetPath) {
        // Style 0 is Typeface.NORMAL, so the face is applied with no extra style.
        applyFontStyleToActivity(activity, assetPath, 0);
    }

    public void applyFontResToActivity(Activity activity,
                                       @StringRes int assetPathRes) {
        applyFontToActivity(activity, application.getString(assetPathRes));
    }

    /**
     * 应用风格到Activity布局
     * activity -> 窗口
     * assetPath -> 字体样式
     */
    public void applyFontStyleToActivity(Activity activity, String assetPath,
                                         int style) {
        // The decor view is the window's top-level container, so the walk covers every TextView in
        // the window and not only the content view.
        applyFontStyleToGroup((ViewGroup) activity.getWindow().getDecorView(),
                assetPath, style);
    }

    public void applyFontResStyleToActivity(Activity activity,
                                            @StringRes int assetPathRes, int style) {
        applyFontStyleToActivity(activity,
                application.getString(assetPathRes), style);
    }

    /**
     * 应用字体到布局
     * fragment -> 布局
     * assetPath -> 字体
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public <F extends Fragment> void applyFontToFragment(F fragment,
                                                         String assetPath) {
        applyFontStyleToFragment(fragment, assetPath, 0);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public <F extends Fragment> void applyFontResToFragment(F fragment,
                                                            @StringRes int assetPathRes) {
        applyFontToFragment(fragment, application.getString(assetPathRes));
    }

    /**
     * 应用字体风格到布局
     * fragment -> 布局
     * assetPath -> 字体样式
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public <F extends Fragment> void applyFontStyleToFragment(F fragment,
                                                              String assetPath, int style) {
        // getView returns null before the fragment's view is created and after it is destroyed. A
        // null view fails both instanceof checks, so nothing happens.
        View view = fragment.getView();
        if (view instanceof TextView) {
            applyFontStyle((TextView) view, assetPath, style);
        } else if (view instanceof ViewGroup) {
            applyFontStyleToGroup((ViewGroup) view, assetPath, style);
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public <F extends Fragment> void applyFontResStyleToFragment(F fragment,
                                                                 @StringRes int assetPathRes, int style) {
        applyFontStyleToFragment(fragment, application.getString(assetPathRes),
                style);
    }

    /**
     * Mirrors the platform Fragment overloads for support-library fragments; which overload runs
     * depends on the fragment's compile-time type.
     */
    public <F extends android.support.v4.app.Fragment> void applyFontToFragment(
            F fragment, String assetPath) {
        applyFontStyleToFragment(fragment, assetPath, 0);
    }

    public <F extends android.support.v4.app.Fragment> void applyFontResToFragment(
            F fragment, @StringRes int assetPathRes) {
        applyFontToFragment(fragment, application.getString(assetPathRes));
    }

    public <F extends android.support.v4.app.Fragment> void applyFontStyleToFragment(
            F fragment, String assetPath, int style) {
        // Handles the view as the platform Fragment version does: a TextView root is styled
        // directly, and a null view is left alone.
        View view = fragment.getView();
        if (view instanceof TextView) {
            applyFontStyle((TextView) view, assetPath, style);
        } else if (view instanceof ViewGroup) {
            applyFontStyleToGroup((ViewGroup) view, assetPath, style);
        }
    }

    public <F extends android.support.v4.app.Fragment> void applyFontResStyleToFragment(
            F fragment, @StringRes int assetPathRes, int style) {
        applyFontStyleToFragment(fragment, application.getString(assetPathRes),
                style);
    }

    public Toast applyFontToToast(Toast toast, String assetPath) {
        return applyFontStyleToToast(toast, assetPath, 0);
    }

    public Toast applyFontResToToast(Toast toast, @StringRes int assetPathRes) {
        return applyFontToToast(toast, application.getString(assetPathRes));
    }

    public Toast applyFontStyleToToast(Toast toast, String assetPath, int style) {
        // The toast must carry a view: a null view passes the cast but then fails at getChildCount
        // with a NullPointerException. The toast is returned so that the call can chain into
        // show().
        applyFontStyleToGroup((ViewGroup) toast.getView(), assetPath, style);
        return toast;
    }

    public Toast applyFontResStyleToToast(Toast toast,
                                          @StringRes int assetPathRes, int style) {
        return applyFontStyleToToast(toast, application.getString(assetPathRes),
                style);
    }
}
