/*
 * Declares the shipping address screen's roles: the Presenter lists, adds, deletes and updates
 * addresses for a user, and the View receives either the list or a single change result shared by
 * all three write operations.
 */
package com.example.administrator.zy_app.activitys.mine;

import com.example.administrator.zy_app.activitys.mine.bean.AddressChangeResultBean;
import com.example.administrator.zy_app.activitys.mine.bean.ShippingAddressListBean;
import com.example.appframework.mvp.presenter.IPresenter;
import com.example.appframework.mvp.view.BaseView;

public class ShippingAddressContract {
    public interface View extends BaseView{
        void setAddrList(ShippingAddressListBean shippingAddressListBean);
        void addrChangeResult(AddressChangeResultBean addressChangeResultBean);
    }
    public interface Presenter extends IPresenter<View>{
        void getAddrList(int userId);
        /**
         * isDefault is an int flag sent unchanged to the server; the shown code places no
         * constraint on its values.
         */
        void addrSave(int userId,String realName,String phone,
                      String provincename,String cityname,String areaname,String detail,int isDefault);
        void addrDelete(int userId,int addrid);

        void addrUpdate(int userId, int addrid, String realName, String phone,
                        String provincename, String cityname, String areaname, String detail, int isDefault);
    }
}
