/*
 * Holds the server's reply to a login attempt: an integer result code, a message for the user and
 * a nested DataBean with the account record. LoginActivity reads the code to pick a branch and
 * shows the message as a toast or a warning. On success it saves the whole DataBean under the
 * preference key "USERINFO", and later reads it back to refill the form and log in again. Both
 * classes implement Serializable, and every field is private, so it is reached only through its
 * plain getter and setter.
 */
package com.example.administrator.zy_app.activitys.login.bean;

import java.io.Serializable;

/**
 * Top-level reply: result picks the branch, msg is shown to the user, and data is handed on only
 * when result is 1.
 */
public class LoginResultBean implements Serializable {

    /**
     * Shown to the user unchanged in every branch that LoginActivity handles, whether the login
     * worked or not.
     */
    private String msg;
    /**
     * LoginActivity reads this only in its result-1 branches, where it passes it to loginSuccess
     * for storage.
     */
    private DataBean data;
    /**
     * For a password login, 1 means success, 0 and 3 give a toast and 2 gives a warning; any other
     * value shows nothing. For a WeChat login, 1 means success, 2 opens registration and anything
     * else gives a warning.
     */
    private int result;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The account record that loginSuccess stores under "USERINFO" and that initViews casts back
     * from storage. Because it is Serializable, a non-null WechatAuthBean held in it is written
     * along with it, so that type must be serializable too.
     */
    public static class DataBean implements Serializable {

        private String useryqcode;
        /**
         * Kept in the form the server sent; initViews runs it through AESUtils.decrypt before
         * putting it in the password field and sending it to the presenter.
         */
        private String user_pass;
        private String cardno;
        private int id;
        private String userMage;
        private String username;
        private double totalFrd;
        private int usertype;
        private String user_login;
        /**
         * Like the other two totals, this is a primitive double, so a record that never set it
         * reads back as 0.0 rather than null.
         */
        private double totalJj;
        private double totalTg;
        private int userid;
        private String cardinf;
        //是否首次登录
        private boolean firstLogin;
        //营业执照ID
        private String cardnor;
        /**
         * Kept apart from the int field securityCode below; each has its own accessor pair, so the
         * two values never mix.
         */
        private String securcode;
        /**
         * The login screen reads user_login and never this field.
         */
        private String nuser_login;
        private int serviceid;
        //注册码
        private String refCode;
        //服务子级邀请码
        private String syslogincode;
        private int delete_status;
        private int sellerid;
        private String level;
        private int user_status;
        private int zclevelid;
        private String last_login_time;
        private int securityCode;
        private int isNew;
        /**
         * Its accessors are named getWechatAuthBean and setWechatAuthBean, without the m prefix.
         */
        private WechatAuthBean mWechatAuthBean;
        private String create_time;
        private int levelid;
        private String name;
        private String zcleve;
        private String createDate;
        private String old_pass;
        private int rzstatus;
        private String smsCode;
        private String updateDate;

        public String getCardinf() {
            return cardinf;
        }

        public void setCardinf(String cardinf) {
            this.cardinf = cardinf;
        }

        public String getCardno() {
            return cardno;
        }

        public void setCardno(String cardno) {
            this.cardno = cardno;
        }

        public String getCardnor() {
            return cardnor;
        }

        public void setCardnor(String cardnor) {
            this.cardnor = cardnor;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public int getDelete_status() {
            return delete_status;
        }

        public void setDelete_status(int delete_status) {
            this.delete_status = delete_status;
        }

        public boolean isFirstLogin() {
            return firstLogin;
        }

        public void setFirstLogin(boolean firstLogin) {
            this.firstLogin = firstLogin;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIsNew() {
            return isNew;
        }

        public void setIsNew(int isNew) {
            this.isNew = isNew;
        }

        public String getLast_login_time() {
            return last_login_time;
        }

        public void setLast_login_time(String last_login_time) {
            this.last_login_time = last_login_time;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public int getLevelid() {
            return levelid;
        }

        public void setLevelid(int levelid) {
            this.levelid = levelid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNuser_login() {
            return nuser_login;
        }

        public void setNuser_login(String nuser_login) {
            this.nuser_login = nuser_login;
        }

        public String getOld_pass() {
            return old_pass;
        }

        public void setOld_pass(String old_pass) {
            this.old_pass = old_pass;
        }

        public String getRefCode() {
            return refCode;
        }

        public void setRefCode(String refCode) {
            this.refCode = refCode;
        }

        public int getRzstatus() {
            return rzstatus;
        }

        public void setRzstatus(int rzstatus) {
            this.rzstatus = rzstatus;
        }

        public String getSecurcode() {
            return securcode;
        }

        public void setSecurcode(String securcode) {
            this.securcode = securcode;
        }

        public int getSecurityCode() {
            return securityCode;
        }

        public void setSecurityCode(int securityCode) {
            this.securityCode = securityCode;
        }

        public int getSellerid() {
            return sellerid;
        }

        public void setSellerid(int sellerid) {
            this.sellerid = sellerid;
        }

        public int getServiceid() {
            return serviceid;
        }

        public void setServiceid(int serviceid) {
            this.serviceid = serviceid;
        }

        public String getSmsCode() {
            return smsCode;
        }

        public void setSmsCode(String smsCode) {
            this.smsCode = smsCode;
        }

        public String getSyslogincode() {
            return syslogincode;
        }

        public void setSyslogincode(String syslogincode) {
            this.syslogincode = syslogincode;
        }

        public double getTotalFrd() {
            return totalFrd;
        }

        public void setTotalFrd(double totalFrd) {
            this.totalFrd = totalFrd;
        }

        public double getTotalJj() {
            return totalJj;
        }

        public void setTotalJj(double totalJj) {
            this.totalJj = totalJj;
        }

        public double getTotalTg() {
            return totalTg;
        }

        public void setTotalTg(double totalTg) {
            this.totalTg = totalTg;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }

        public String getUserMage() {
            return userMage;
        }

        public void setUserMage(String userMage) {
            this.userMage = userMage;
        }

        /**
         * Used twice by LoginActivity: to refill the phone field on start, and as the JPush alias
         * after a successful login when it is not empty.
         */
        public String getUser_login() {
            return user_login;
        }

        public void setUser_login(String user_login) {
            this.user_login = user_login;
        }

        /**
         * Returns the stored value as is; callers that need plain text must decrypt it.
         */
        public String getUser_pass() {
            return user_pass;
        }

        public void setUser_pass(String user_pass) {
            this.user_pass = user_pass;
        }

        public int getUser_status() {
            return user_status;
        }

        public void setUser_status(int user_status) {
            this.user_status = user_status;
        }

        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public int getUsertype() {
            return usertype;
        }

        public void setUsertype(int usertype) {
            this.usertype = usertype;
        }

        public String getUseryqcode() {
            return useryqcode;
        }

        public void setUseryqcode(String useryqcode) {
            this.useryqcode = useryqcode;
        }

        public String getZcleve() {
            return zcleve;
        }

        public void setZcleve(String zcleve) {
            this.zcleve = zcleve;
        }

        public int getZclevelid() {
            return zclevelid;
        }

        public void setZclevelid(int zclevelid) {
            this.zclevelid = zclevelid;
        }

        public WechatAuthBean getWechatAuthBean() {
            return mWechatAuthBean;
        }

        /**
         * Keeps the reference it is given; later changes to that object show through this record.
         */
        public void setWechatAuthBean(WechatAuthBean mWechatAuthBean) {
            this.mWechatAuthBean = mWechatAuthBean;
        }
    }
}
