/*
 * Marks a no-argument method to run when a permission request with the same requestCode ends with
 * a denial.
 */
package com.example.appframework.permission.permissionIcon;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface PermissionFail {
    int requestCode();
}
