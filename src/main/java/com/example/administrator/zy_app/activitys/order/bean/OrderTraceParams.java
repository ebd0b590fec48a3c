/*
 * Holds the com and num strings and the resultv2 int for an order-trace query. It is Serializable,
 * so it can be put into an Intent or a Bundle.
 */
package com.example.administrator.zy_app.activitys.order.bean;

import java.io.Serializable;

public class OrderTraceParams implements Serializable {

    private String com;
    private String num;
    /**
     * Write-only in this class: resultv2 has a setter but no getter.
     */
    private int resultv2;

    public String getCom() {
        return com;
    }

    public void setCom(String com) {
        this.com = com;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setResultv2(int resultv2) {
        this.resultv2 = resultv2;
    }
}
