/*
 * Read-only view of an order-trace response: a state int, a routeInfo whose nested To carries a
 * name, and a data list of entries with ftime, context and status strings. No setters exist, so
 * values come only from whatever fills the fields from outside. Any of them can be null, including
 * each link of the chain getRouteInfo().getTo().getName().
 */
package com.example.administrator.zy_app.activitys.order.bean;

import java.util.List;

public class OrderTraceResult {

    private int state;
    private RouteInfo routeInfo;
    private List<DataBean> data;

    public int getState() {
        return state;
    }

    public RouteInfo getRouteInfo() {
        return routeInfo;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One entry of the data list.
     */
    public static class DataBean {
        private String ftime;
        private String context;
        private String status;

        public String getFtime() {
            return ftime;
        }

        public String getContext() {
            return context;
        }

        public String getStatus() {
            return status;
        }
    }

    public static class RouteInfo {
        private To to;

        public To getTo() {
            return to;
        }

        public static class To {
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
