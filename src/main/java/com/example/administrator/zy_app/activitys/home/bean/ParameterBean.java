/*
 * Name and value pair that fills one row of ParameterListAdapter. Both fields are fixed by the
 * constructor and may be null.
 */
package com.example.administrator.zy_app.activitys.home.bean;

public class ParameterBean {

    private String name;
    private String value;

    public ParameterBean(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
