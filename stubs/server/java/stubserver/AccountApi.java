// Stand-in for the shop's backend (not served): accounts (SMS codes, register, login, passwords, profile), written from the app's calls.
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import static stubserver.Store.map;
import static stubserver.Store.nz;
import static stubserver.Store.ok;
import static stubserver.Store.res;

/**
 * sms/sendCode 的 type：1 注册、2 找回登录密码、3 安全密码（发到本人手机）、4 更换手机号（发到新号）。
 * 验证码写进服务日志，也可由 /admin/smscode?phone= 读出。邀请码就是邀请人的 userid。
 */
class AccountApi {

    private static final Random RANDOM = new Random();

    static void register(ShopServer s) {
        Store st = s.store;

        s.route("sms/sendCode", r -> {
            String phone = r.s("phone");
            int type = r.i("type", 1);
            if (!phone.matches("^1[3-9]\\d{9}$")) {
                return res(0, "手机号格式不正确");
            }
            Store.User u = st.userByPhone(phone);
            if ((type == 1 || type == 4) && u != null) {
                return res(0, "该手机号已注册");
            }
            if ((type == 2 || type == 3) && u == null) {
                return res(0, "该手机号未注册");
            }
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            st.smsCodes.put(phone, code);
            ShopServer.log("SMS to " + phone + " (type " + type + "): 【众赢商城】您的验证码是" + code + "，请勿泄露。");
            return res(1, "验证码已发送");
        });

        ShopServer.Handler registerUser = r -> {
            String phone = r.s("user_login");
            String pass = r.s("user_pass");
            if (st.userByPhone(phone) != null) {
                return res(2, "该手机号已注册");
            }
            if (!checkCode(st, phone, r.s("smsCode"))) {
                return res(0, "验证码错误");
            }
            Store.User ref = st.user(r.i("refCode", -1));
            if (ref == null) {
                return res(3, "邀请码不存在");
            }
            if (!pass.matches("^(?=.*[A-Za-z])(?=.*\\d)[\\x21-\\x7e]{6,20}$")) {
                return res(4, "密码需为6到20位字母和数字组合");
            }
            st.smsCodes.remove(phone);
            Store.User u = new Store.User();
            u.userid = st.next();
            u.user_login = phone;
            u.password = pass;
            u.username = "用户" + phone.substring(7);
            u.usermage = "/zymate/web/img/avatar" + u.userid + ".png";
            u.level = "免费用户";
            u.type = "普通用户";
            u.refUserid = ref.userid;
            u.createDate = Store.now();
            st.users.add(u);
            Store.Invite inv = new Store.Invite();
            inv.yqcodeid = st.next();
            inv.userid = ref.userid;
            inv.yqruserid = u.userid;
            inv.yqtime = u.createDate;
            st.invites.add(inv);
            st.message(u.userid, 3, "欢迎加入众赢商城", "注册成功，您的会员ID是" + u.userid, "");
            st.message(ref.userid, 3, "新成员加入", "用户" + phone.substring(7) + "通过您的邀请码注册成功", "");
            return res(1, "注册成功");
        };
        s.route("user/register", registerUser);
        s.route("user/registerWithWechat", registerUser);

        s.route("user/login", r -> {
            Store.User u = st.userByPhone(r.s("user_login"));
            if (u == null) {
                return res(2, "该账号未注册");
            }
            if (!u.password.equals(r.p.get("user_pass"))) {
                return res(0, "密码错误");
            }
            boolean first = u.lastLogin == null;
            u.lastLogin = Store.now();
            Map<String, Object> m = res(1, "登录成功");
            m.put("data", loginData(st, u, first));
            return m;
        });

        // 本机没有微信，友盟登录不会成功；若被调用，按“未绑定微信”去注册
        s.route("user/loginByWechat", r -> res(2, "该微信未绑定账号"));

        s.route("user/resetPass", r -> {
            Store.User u = st.userByPhone(r.s("phone"));
            if (u == null) {
                return res(0, "该手机号未注册");
            }
            if (!checkCode(st, u.user_login, r.s("code"))) {
                return res(0, "验证码错误");
            }
            if (!r.s("newPass").matches("^(?=.*[A-Za-z])(?=.*\\d)[\\x21-\\x7e]{6,20}$")) {
                return res(0, "密码需为6到20位字母和数字组合");
            }
            st.smsCodes.remove(u.user_login);
            u.password = r.s("newPass");
            return res(1, "密码重置成功");
        });

        s.route("user/getDetail", r -> {
            Store.User u = st.user(r.i("userid", -1));
            return u == null ? res(0, "用户不存在") : ok(detail(st, u));
        });

        // 积分明细：type 1 消费积分、2 引荐积分、3 月消费积分
        s.route("user/gettotalList", r -> {
            int uid = r.i("userid", -1);
            int kind = r.i("type", 1);
            List<Object> list = new ArrayList<>();
            for (Store.Point p : st.points) {
                if (p.userid == uid && p.kind == kind) {
                    list.add(map("typename", p.typename, "time", p.time, "status", p.status, "total", p.total));
                }
            }
            return ok(list);
        });

        s.route("user/updateIdentification", r -> {
            Store.User u = st.user(r.i("userid", -1));
            if (u == null) {
                return res(0, "用户不存在");
            }
            if (!r.has("name") || !r.has("cardno")) {
                return res(0, "请填写姓名和身份证号");
            }
            u.name = r.s("name");
            u.cardno = r.s("cardno");
            u.cardnor = r.s("cardnor");
            u.cardinf = r.s("cardinf");
            u.rzstatus = 1;
            return res(1, "实名认证提交成功");
        });

        // 头像与昵称都走这个接口：带 usermage 改头像，带 username 改昵称
        s.route("user/updatePersonImage", r -> {
            Store.User u = st.user(r.i("userid", -1));
            if (u == null) {
                return res(0, "用户不存在");
            }
            if (r.p.containsKey("usermage")) {
                u.usermage = r.s("usermage");
            }
            if (r.p.containsKey("username")) {
                if (!r.has("username")) {
                    return res(0, "昵称不能为空");
                }
                u.username = r.s("username");
            }
            return res(1, "修改成功");
        });

        s.route("user/updatePersonPhone", r -> {
            Store.User u = st.user(r.i("userid", -1));
            String phone = r.s("nuser_login");
            if (u == null) {
                return res(0, "用户不存在");
            }
            if (st.userByPhone(phone) != null) {
                return res(0, "该手机号已注册");
            }
            if (!checkCode(st, phone, r.s("smsCode"))) {
                return res(0, "验证码错误");
            }
            st.smsCodes.remove(phone);
            u.user_login = phone;
            return res(1, "手机号修改成功，请重新登录");
        });

        s.route("user/updateSecurityPass", r -> {
            Store.User u = st.user(r.i("userid", -1));
            if (u == null) {
                return res(0, "用户不存在");
            }
            String code = r.s("securcode");
            if (!code.equals(r.s("firstcode"))) {
                return res(0, "两次输入的安全密码不一致");
            }
            if (!code.matches("\\d{6}")) {
                return res(0, "安全密码为6位数字");
            }
            u.securcode = code;
            return res(1, "安全密码设置成功");
        });

        s.route("user/restSecurityPass", r -> {
            Store.User u = st.user(r.i("userid", -1));
            if (u == null) {
                return res(0, "用户不存在");
            }
            if (!checkCode(st, u.user_login, r.s("smsCode"))) {
                return res(0, "验证码错误");
            }
            if (u.securcode == null || !u.securcode.equals(r.s("oldcode"))) {
                return res(0, "原安全密码错误");
            }
            String code = r.s("securcode");
            if (!code.equals(r.s("firstcode")) || !code.matches("\\d{6}")) {
                return res(0, "新安全密码须为两次一致的6位数字");
            }
            st.smsCodes.remove(u.user_login);
            u.securcode = code;
            return res(1, "安全密码修改成功");
        });

        s.route("user/forgetSecurityPass", r -> {
            Store.User u = st.user(r.i("userid", -1));
            if (u == null) {
                return res(0, "用户不存在");
            }
            if (!checkCode(st, u.user_login, r.s("smsCode"))) {
                return res(0, "验证码错误");
            }
            String code = r.s("securcode");
            if (!code.matches("\\d{6}")) {
                return res(0, "安全密码为6位数字");
            }
            st.smsCodes.remove(u.user_login);
            u.securcode = code;
            return res(1, "安全密码已重置");
        });

        // 我邀请的人（邀请码即 userid）
        s.route("user/queryqcode", r -> {
            int uid = r.i("userid", -1);
            List<Object> list = new ArrayList<>();
            for (Store.Invite inv : st.invites) {
                Store.User u = st.user(inv.yqruserid);
                if (inv.userid == uid && u != null) {
                    list.add(map("yqcodeid", String.valueOf(inv.yqcodeid), "yqruserid", u.userid, "yqrusername", nz(u.name).isEmpty() ? u.username : u.name,
                            "yqphone", u.user_login, "usermage", nz(u.usermage), "level", nz(u.level), "type", nz(u.type),
                            "status", u.rzstatus == 1 ? "已认证" : "未认证", "yqtime", inv.yqtime));
                }
            }
            return ok(list);
        });

        s.route("user/deletecode", r -> {
            int id = r.i("yqcodeid", -1);
            int uid = r.i("userid", -1);
            boolean removed = st.invites.removeIf(inv -> inv.yqcodeid == id && inv.userid == uid);
            return removed ? res(1, "删除成功") : res(0, "记录不存在");
        });

        s.route("version/querylist", r -> ok(map("versionCode", 16, "versionName", "1.0.16")));

        // 后台：最近一次发给该手机的验证码
        s.route("admin/smscode", r -> {
            String code = st.smsCodes.get(r.s("phone"));
            return code == null ? res(0, "没有发给该手机的验证码") : map("result", 1, "msg", "成功", "data", code);
        });
    }

    static boolean checkCode(Store st, String phone, String code) {
        String c = st.smsCodes.get(phone);
        return c != null && c.equals(code);
    }

    /** 登录回答的 data（LoginResultBean.DataBean），user_pass 为 AES 密文 */
    static Map<String, Object> loginData(Store st, Store.User u, boolean first) {
        return map("userid", u.userid, "id", u.userid, "user_login", u.user_login, "user_pass", encrypt(u.password),
                "username", u.username, "userMage", nz(u.usermage), "name", nz(u.name), "level", nz(u.level), "zcleve", nz(u.level),
                "useryqcode", String.valueOf(u.userid), "refCode", u.refUserid == 0 ? "" : String.valueOf(u.refUserid),
                "totalJj", u.totalJj, "totalFrd", u.totalFrd, "totalTg", u.totalTg,
                "cardno", nz(u.cardno), "cardnor", nz(u.cardnor), "cardinf", nz(u.cardinf), "rzstatus", u.rzstatus,
                "securityCode", u.securcode == null ? 0 : 1, "usertype", 1, "user_status", 1, "delete_status", 0,
                "firstLogin", first, "isNew", first ? 1 : 0, "create_time", nz(u.createDate), "createDate", nz(u.createDate),
                "last_login_time", nz(u.lastLogin), "updateDate", nz(u.lastLogin));
    }

    /** 用户详情（UserDetailBean.DataBean），各个数目由状态算出 */
    static Map<String, Object> detail(Store st, Store.User u) {
        int bank = 0, coupon = 0, prod = 0, store = 0, invite = 0, seller = 0;
        for (Store.BankCard c : st.bankCards) {
            bank += c.userid == u.userid ? 1 : 0;
        }
        for (Store.PersonCoupon c : st.personCoupons) {
            coupon += c.userid == u.userid ? 1 : 0;
        }
        for (Store.Favourite f : st.favourites) {
            if (f.userid == u.userid) {
                prod += f.storeinfotype == 1 ? 1 : 0;
                store += f.storeinfotype == 2 ? 1 : 0;
            }
        }
        for (Store.Invite i : st.invites) {
            invite += i.userid == u.userid ? 1 : 0;
        }
        for (Store.Recommend rc : st.recommends) {
            seller += rc.userid == u.userid ? 1 : 0;
        }
        return map("userid", u.userid, "user_login", u.user_login, "username", u.username, "usermage", nz(u.usermage),
                "level", nz(u.level), "type", nz(u.type), "rzstatus", String.valueOf(u.rzstatus), "securityCode", u.securcode == null ? 0 : 1,
                "totalJj", Store.money(u.totalJj), "totalFrd", Store.money(u.totalFrd), "totalTg", Store.money(u.totalTg),
                "monthDedic", Store.money(u.monthDedic), "bankNum", bank, "couponNum", coupon, "productNum", prod,
                "productStoreNum", prod, "storeNum", store, "qycodeNum", invite, "sellerNum", seller);
    }

    /** 与 App 的 AESUtils.decrypt 对应：AES/ECB/PKCS5Padding，密钥 "zymate0123456789"，标准 Base64 不换行 */
    static String encrypt(String plain) {
        try {
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec("zymate0123456789".getBytes(StandardCharsets.UTF_8), "AES"));
            return Base64.getEncoder().encodeToString(c.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
