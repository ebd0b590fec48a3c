/*
 * Mutable cell with a title and an int imgRes, both written through setters. imgRes stays 0 and
 * title stays null until they are set.
 */
package com.example.administrator.zy_app.activitys.home.bean;

public class MyWalletGridBean {

    private String title;
    private int imgRes;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getImgRes() {
        return imgRes;
    }

    public void setImgRes(int imgRes) {
        this.imgRes = imgRes;
    }
}
