/*
 * Data for claiming a sign-in reward: a result code and a DataBean with a list of Address entries
 * and a list of Freight options. Address and Freight are nested directly in SignInPreGoodsBean,
 * not inside DataBean. An Address can also be built from a ShippingAddressListBean.DataBean.
 */
package com.example.administrator.zy_app.activitys.home.bean;

import com.example.administrator.zy_app.activitys.mine.bean.ShippingAddressListBean;
import java.util.List;

public class SignInPreGoodsBean {

    private int result;
    private DataBean data;

    public int getResult() {
        return result;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Both lists may be null when the reply leaves them out, so check them before indexing.
     */
    public static class DataBean {
        private List<Address> address;
        private List<Freight> freight;

        public List<Address> getAddress() {
            return address;
        }

        public List<Freight> getFreight() {
            return freight;
        }
    }

    /**
     * Address has no setters, so a new instance can be filled only through the factory method
     * below.
     */
    public static class Address {
        private int addrid;
        private String addrUser;
        private String linkMobile;
        private String provincename;
        private String cityname;
        private String areaname;
        private String detail;

        /**
         * Copies seven fields one by one from a shipping-address entry into a new Address. bean
         * must be non-null; ints are copied by value and strings by reference.
         */
        public static Address cloneFromShippingAddress(ShippingAddressListBean.DataBean bean) {
            Address address = new Address();
            // The factory sits inside Address, so it can write the private fields directly.
            address.addrid = bean.getAddrid();
            address.addrUser = bean.getAddrUser();
            address.linkMobile = bean.getLinkMobile();
            address.provincename = bean.getProvincename();
            address.cityname = bean.getCityname();
            address.areaname = bean.getAreaname();
            address.detail = bean.getDetail();
            return address;
        }

        public int getAddrid() {
            return addrid;
        }

        public String getAddrUser() {
            return addrUser;
        }

        public String getLinkMobile() {
            return linkMobile;
        }

        public String getProvincename() {
            return provincename;
        }

        public String getCityname() {
            return cityname;
        }

        public String getAreaname() {
            return areaname;
        }

        public String getDetail() {
            return detail;
        }
    }

    /**
     * Freight option with an int dictionid, a dictname and a string remark.
     */
    public static class Freight {
        private int dictionid;
        private String dictname;
        private String remark; //运费

        public int getDictionid() {
            return dictionid;
        }

        public String getDictname() {
            return dictname;
        }

        public String getRemark() {
            return remark;
        }
    }
}
