/*
 * Declares an empty class with no fields or methods.
 */
package com.example.administrator.zy_app.activitys.search.bean;

public class SearchResultGoodBean {

}
