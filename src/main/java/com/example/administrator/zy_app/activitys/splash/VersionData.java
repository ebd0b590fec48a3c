package com.example.administrator.zy_app.activitys.splash;

/**
 * 版本信息，暂无调用方读取其内容
 */
public class VersionData {
}
