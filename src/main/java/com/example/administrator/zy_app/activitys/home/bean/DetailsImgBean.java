/*
 * Declares an empty class that holds no fields or methods.
 */
package com.example.administrator.zy_app.activitys.home.bean;

public class DetailsImgBean {
}
