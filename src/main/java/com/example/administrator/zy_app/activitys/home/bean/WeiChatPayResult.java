/*
 * Reply carrying the WeChat Pay parameters: a result code, a message, and a DataBean of seven
 * strings. WXPayUtils.WXPayBuilder reads this DataBean to build the request sent to the SDK.
 */
package com.example.administrator.zy_app.activitys.home.bean;

public class WeiChatPayResult {

    private int result;
    private String msg;
    private DataBean data;

    public int getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Field spellings are mixed: partnerid, prepayid and packagevalue are lower case, while appId,
     * nonceStr and timeStamp are camel case. Each field maps one to one onto a builder setter, and
     * any null passes through unchecked.
     */
    public static class DataBean {
        private String appId;
        private String partnerid;
        private String prepayid;
        private String packagevalue;
        private String nonceStr;
        private String timeStamp;
        private String sign;

        public String getAppId() {
            return appId;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPackagevalue() {
            return packagevalue;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
