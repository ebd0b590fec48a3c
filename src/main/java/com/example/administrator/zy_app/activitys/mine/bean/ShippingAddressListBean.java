/*
 * Carries a list of shipping addresses, each a DataBean with addrid, recipient, phone, province,
 * city and area names, addrCity, detail and an int isDefault flag. DataBean is Serializable and
 * has setters for the fields the address form edits, so AddAdressActivity can receive one through
 * an Intent, overwrite those fields and return it.
 */
package com.example.administrator.zy_app.activitys.mine.bean;

import java.io.Serializable;
import java.util.List;

public class ShippingAddressListBean {

    private int result;
    private String msg;
    private List<DataBean> data;

    public int getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * addrid and addrCity have getters only, so an edited bean keeps the values it arrived with,
     * while a freshly constructed one has addrid 0 and addrCity null.
     */
    public static class DataBean implements Serializable {
        private int addrid;
        private String addrUser;
        private String linkMobile;
        private String provincename;
        private String cityname;
        private String areaname;
        private String addrCity;
        private String detail;
        /**
         * isDefault is an int flag: AddAdressActivity checks its box only for 1 and writes back 1
         * or 0 from that checkbox.
         */
        private int isDefault;

        public int getAddrid() {
            return addrid;
        }

        public String getAddrUser() {
            return addrUser;
        }

        public void setAddrUser(String addrUser) {
            this.addrUser = addrUser;
        }

        public String getLinkMobile() {
            return linkMobile;
        }

        public void setLinkMobile(String linkMobile) {
            this.linkMobile = linkMobile;
        }

        public String getProvincename() {
            return provincename;
        }

        public void setProvincename(String provincename) {
            this.provincename = provincename;
        }

        public String getCityname() {
            return cityname;
        }

        public void setCityname(String cityname) {
            this.cityname = cityname;
        }

        public String getAreaname() {
            return areaname;
        }

        public void setAreaname(String areaname) {
            this.areaname = areaname;
        }

        public String getAddrCity() {
            return addrCity;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public int getIsDefault() {
            return isDefault;
        }

        public void setIsDefault(int isDefault) {
            this.isDefault = isDefault;
        }
    }
}
