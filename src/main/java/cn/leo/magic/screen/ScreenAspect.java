/*
 * AspectJ aspect that wraps every onCreate execution in subclasses of Activity,
 * android.app.Fragment and the support Fragment. It adapts screen density for the owning Activity
 * before the original onCreate body runs. The target's runtime class decides how: with
 * IgnoreScreenAdapter it restores system density, with ScreenAdapterDesignWidthInDp it uses that
 * width, and otherwise it uses the shared default from ScreenAdapter. instance, initError,
 * getInstance and hasInstance form the aspect-instance accessors AspectJ uses; a failure during
 * static initialisation surfaces through NoAspectBoundException.
 */
package cn.leo.magic.screen;

import android.app.Activity;
import android.app.Fragment;
import android.support.annotation.RequiresApi;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/*
 * Magic屏幕适配
 */
@Aspect
public class ScreenAspect {

    @Pointcut(value = "execution(* android.app.Activity+.onCreate(..))")
    public void pointcutActivity() {
    }

    @Pointcut(value = "execution(* android.app.Fragment+.onCreate(..))")
    public void pointcutFragment() {
    }

    @Pointcut(value = "execution(* android.support.v4.app.Fragment+.onCreate(..))")
    public void pointcutFragmentV4() {

    }

    public static ScreenAspect instance = null;

    private static Throwable initError;

    static {
        try {
            initInstance();
        } catch (Throwable cause) {
            // Kept so getInstance can report the original cause when it throws.
            initError = cause;
        }
    }

    public static void adaptActivity(Activity mActivity) {
        // This overload undoes adaptation by copying the system density values back.
        ScreenAdapter.restoreDensity(mActivity);
    }

    public static void adaptActivity(Activity mActivity, int designWidthInDp) {
        ScreenAdapter.setDensity(mActivity, designWidthInDp);
    }

    public static ScreenAspect getInstance() {
        if (instance == null) {
            throw new NoAspectBoundException("cn.leo.magic.screen.ScreenAspect", initError);
        }
        return instance;
    }

    public static boolean hasInstance() {
        return instance != null;
    }

    public static int getDesignWidth() {
        return ScreenAdapter.designWidth;
    }

    private static void initInstance() {
        instance = new ScreenAspect();
    }

    @Around("pointcutActivity() || pointcutFragment() || pointcutFragmentV4()")
    @RequiresApi(api = 11)
    public void adaptOnCreate(ProceedingJoinPoint joinPoint) throws Throwable {
        Object target = joinPoint.getThis();
        boolean adaptAnnotation = target.getClass().isAnnotationPresent(IgnoreScreenAdapter.class);
        // Looks only at the runtime class: ScreenAdapterDesignWidthInDp is not marked @Inherited,
        // so an annotation on a superclass is not seen.
        boolean designWidthAnnotation = target.getClass().isAnnotationPresent(ScreenAdapterDesignWidthInDp.class);
        int designWidth = getDesignWidth();
        if (designWidthAnnotation) {
            ScreenAdapterDesignWidthInDp annotation = target.getClass().getAnnotation(ScreenAdapterDesignWidthInDp.class);
            // An annotated value of 0 or less is replaced by the shared default inside setDensity.
            designWidth = annotation.designWidth();
        }

        if (target instanceof Activity) {
            if (adaptAnnotation) {
                ScreenAspect.adaptActivity((Activity) target);
            } else {
                ScreenAspect.adaptActivity((Activity) target, designWidth);
            }
        }

        if (target instanceof Fragment) {
            if (adaptAnnotation) {
                // A fragment not yet attached gives a null Activity, which ScreenAdapter ignores.
                ScreenAspect.adaptActivity(((Fragment) target).getActivity());
            } else {
                ScreenAspect.adaptActivity(((Fragment) target).getActivity(), designWidth);
            }
        }

        if (target instanceof android.support.v4.app.Fragment) {
            if (adaptAnnotation) {
                ScreenAspect.adaptActivity(((android.support.v4.app.Fragment) target).getActivity());
            } else {
                ScreenAspect.adaptActivity(((android.support.v4.app.Fragment) target).getActivity(), designWidth);
            }
        }
        // Proceeding last means the onCreate body, and any layout it inflates, already sees the
        // new density.
        joinPoint.proceed();
    }
}
