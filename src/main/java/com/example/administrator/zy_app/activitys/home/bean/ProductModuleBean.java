/*
 * Model and price data for a product. Each DataBean holds pname, a list of ModelDetBean options
 * (int cid and cname), and a list of ModelPriceBean rows, each with an mdetailids string, a double
 * price and a stock value.
 */
package com.example.administrator.zy_app.activitys.home.bean;

import java.util.List;

public class ProductModuleBean {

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

    public static class DataBean {
        private String pname;
        private List<ModelDetBean> modelDet;
        private List<ModelPriceBean> modelPrice;

        public String getPname() {
            return pname;
        }

        public List<ModelDetBean> getModelDet() {
            return modelDet;
        }

        public List<ModelPriceBean> getModelPrice() {
            return modelPrice;
        }

        /**
         * One selectable option; cid is an int and defaults to 0.
         */
        public static class ModelDetBean {
            private int cid;
            private String cname;

            public int getCid() {
                return cid;
            }

            public String getCname() {
                return cname;
            }
        }

        /**
         * One priced row; pmodelPrice is a primitive double and reads 0.0 when absent.
         */
        public static class ModelPriceBean {
            private String mdetailids;
            private double pmodelPrice;
            private String pmodelamount; //库存

            public String getMdetailids() {
                return mdetailids;
            }

            public double getPmodelPrice() {
                return pmodelPrice;
            }

            /**
             * Stock comes back as a string, so parse it before any numeric comparison.
             */
            public String getPmodelamount() {
                return pmodelamount;
            }
        }
    }
}
