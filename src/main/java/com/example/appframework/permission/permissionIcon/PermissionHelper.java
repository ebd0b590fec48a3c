/*
 * Runs a runtime permission request for an Activity or Fragment and reports the result by
 * reflectively calling the target's annotated methods that carry a matching requestCode. Callers
 * chain with, setRequestCode and setPermissions, then call execute. The host must forward its own
 * permission-result callback to onRequestPermissionsResult, which decides between the success and
 * fail methods.
 */
package com.example.appframework.permission.permissionIcon;

import android.app.Activity;
import android.app.Fragment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;

import java.util.List;

public class PermissionHelper {

    private Object target;
    private int requestCode;
    private String[] permissions;

    private PermissionHelper(Object o) {
        this.target = o;
    }


    public static void request(Activity target, int requestCode, String[] permissions) {
        PermissionHelper.with(target).setRequestCode(requestCode).setPermissions(permissions).execute();
    }


    public static PermissionHelper with(Activity activity) {
        return new PermissionHelper(activity);
    }

    public static PermissionHelper with(Fragment fragment) {
        return new PermissionHelper(fragment);
    }

    public static PermissionHelper with(FragmentActivity fragment) {
        return new PermissionHelper(fragment);
    }

    public PermissionHelper setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }


    public PermissionHelper setPermissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }


    /**
     * Below Marshmallow, permissions are granted at install, so the success methods run at once.
     * From Marshmallow on, only permissions that are still denied are requested. If none are
     * denied, success runs directly without showing a dialog.
     */
    public void execute() {
        if (!PermissionUtil.isAtLeastMarshmallow()) {
            PermissionUtil.invokeSuccessMethods(target, requestCode);
            return;
        }

        List<String> deniedPermissions = PermissionUtil.getDeniedPermissions(target, permissions);

        if (deniedPermissions.size() == 0) {
            PermissionUtil.invokeSuccessMethods(target, requestCode);
        } else {
            String[] deniedPermissionArray = deniedPermissions.toArray(new String[deniedPermissions.size()]);
            // The request goes through the target's Activity even when the target is a Fragment.
            ActivityCompat.requestPermissions(PermissionUtil.getActivity(target), deniedPermissionArray, requestCode);
        }
    }

    /**
     * grantResults is not read here. The outcome comes from checking every listed permission again
     * through getDeniedPermissions.
     */
    public static void onRequestPermissionsResult(Object target, int requestCode, String[] permissions, int[] grantResults) {
        if (PermissionUtil.getDeniedPermissions(target, permissions).size() == 0) {
            PermissionUtil.invokeSuccessMethods(target, requestCode);
        } else {
            PermissionUtil.invokeFailMethods(target, requestCode);
        }
    }
}
