/*
 * Static holder for the package name that BaseApplication.onCreate fills in.
 */
package com.example.appframework;

public class ApplicationParams {
    //包名
    public static String packageName;

}
