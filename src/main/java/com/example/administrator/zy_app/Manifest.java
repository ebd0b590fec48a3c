package com.example.administrator.zy_app;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  public static final class permission {
    /**
     * Generated constant holding the custom JPush message permission name. It changes only through
     * the manifest.
     */
    public static final String JPUSH_MESSAGE_PERMISSION="com.example.administrator.zy_app.permission.JPUSH_MESSAGE";
  }
}
