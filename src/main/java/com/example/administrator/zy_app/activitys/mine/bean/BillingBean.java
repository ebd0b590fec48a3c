/*
 * An empty type with no fields or methods; it carries no data.
 */
package com.example.administrator.zy_app.activitys.mine.bean;

public class BillingBean {
}
