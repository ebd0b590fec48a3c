/*
 * Static helpers behind PermissionHelper. They cover a platform version check, a filter that
 * returns which permissions the target's Activity has not been granted, and reflective dispatch to
 * methods carrying PermissionSuccess or PermissionFail with a given requestCode. A target may be
 * an Activity, a support Fragment or a platform Fragment, and each is resolved to its Activity
 * before any permission check.
 */
package com.example.appframework.permission.permissionIcon;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class PermissionUtil {
    /**
     * Throwing here also blocks creating an instance through reflection.
     */
    private PermissionUtil() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }
    private static final String TAG = "PermissionUtils";

    public static boolean isAtLeastMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * Scans only the methods declared on the target's own class, so annotated methods inherited
     * from a superclass are not found. Every match runs, in the order getDeclaredMethods returns
     * them, which Java does not fix.
     */
    public static void invokeSuccessMethods(Object target, int requestCode) {
        for (Method method : target.getClass().getDeclaredMethods()) {
            PermissionSuccess annotation = method.getAnnotation(PermissionSuccess.class);
            if (annotation != null && annotation.requestCode() == requestCode) {
                invokeMethod(target, method);
            }
        }
    }

    public static void invokeFailMethods(Object target, int requestCode) {
        for (Method method : target.getClass().getDeclaredMethods()) {
            PermissionFail annotation = method.getAnnotation(PermissionFail.class);
            if (annotation != null && annotation.requestCode() == requestCode) {
                invokeMethod(target, method);
            }
        }
    }

    /**
     * setAccessible lets private annotated methods run. invoke passes no arguments, so annotated
     * methods must take no parameters. An exception thrown inside the method arrives wrapped in
     * InvocationTargetException and is only printed.
     */
    private static void invokeMethod(Object target, Method method) {
        try {
            method.setAccessible(true);
            method.invoke(target);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps the input order. For example, with {CAMERA, INTERNET} and the camera not granted, the
     * result is [CAMERA]. An empty input array gives an empty list.
     */
    public static List<String> getDeniedPermissions(Object target, String[] permissions) {
        List<String> deniedPermissions = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(getActivity(target), permission) == PackageManager.PERMISSION_DENIED) {
                deniedPermissions.add(permission);
            }
        }
        return deniedPermissions;
    }

    /**
     * The support Fragment is tested before the platform Fragment. Any other target type gives
     * null.
     */
    public static Activity getActivity(Object target) {
        if (target instanceof Activity) {
            return ((Activity) target);
        } else if (target instanceof Fragment) {
            return ((Fragment) target).getActivity();
        } else if (target instanceof android.app.Fragment) {
            return ((android.app.Fragment) target).getActivity();
        }

        return null;
    }


}
