// Stand-in for the shop's backend (not served): daily sign-in (calendar, make-up cards, streak rewards), written from the app's calls.
package stubserver;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import static stubserver.Store.map;
import static stubserver.Store.nz;
import static stubserver.Store.res;

/**
 * 签到各接口成功答 200；没有签到资格（尚未买过红包商品，即没有已付的红包订单）答 300；其他失败 -1。
 * signId 为当天日期 yyyyMMdd。补签要补签卡（replenish 次数），补签卡只能经支付宝/微信购买，
 * 付款由 /admin/pay?cardOrderId= 记账。连续签到满 receive 天可领奖，领奖付运费生成 orderType=2 的红包订单。
 */
class SignInApi {

    static void register(ShopServer s) {
        Store st = s.store;

        s.route("sign/signList", r -> {
            Store.User u = st.user(r.i("userid", -1));
            if (u == null) {
                return res(-1, "请先登录");
            }
            Calendar c = Calendar.getInstance();
            int y = c.get(Calendar.YEAR), m = c.get(Calendar.MONTH) + 1;
            int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
            int signed = 0;
            List<Object> list = new ArrayList<>();
            for (int d = 1; d <= days; d++) {
                Store.SignDay sd = day(st, u.userid, id(y, m, d));
                Store.SignPrize prize = prize(st, d);
                if (sd != null && (sd.signStatus == 1 || sd.replenish == 1)) {
                    signed++;
                }
                list.add(map("signId", id(y, m, d), "userid", u.userid, "year", y, "month", m, "day", d,
                        "signStatus", sd == null ? 0 : sd.signStatus, "replenish", sd == null ? 0 : sd.replenish,
                        "signTime", sd == null ? "" : nz(sd.signTime), "replenishtime", sd == null ? "" : nz(sd.replenishtime),
                        "prizeid", prize == null ? 0 : prize.prizeid, "title", prize == null ? "" : prize.title));
            }
            Map<String, Object> out = res(200, "成功");
            out.put("data", map("counts", map("replenishtime", u.replenish, "totalsignofmonth", signed, "continuesign", streak(st, u.userid)),
                    "list", list));
            return out;
        });

        s.route("sign/confirmSign", r -> {
            Store.User u = st.user(r.i("userid", -1));
            if (u == null) {
                return res(-1, "请先登录");
            }
            if (!canSign(st, u)) {
                return res(300, "暂无签到机会，请先购买红包商品");
            }
            Calendar c = Calendar.getInstance();
            int today = id(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
            if (r.i("signid", today) != today) {
                return res(-1, "只能签到今天");
            }
            Store.SignDay sd = day(st, u.userid, today);
            if (sd != null && sd.signStatus == 1) {
                return res(-1, "今天已经签到过了");
            }
            sd = sd != null ? sd : newDay(st, u.userid, today);
            sd.signStatus = 1;
            sd.signTime = Store.now();
            return res(200, "签到成功" + reward(st, u, c.get(Calendar.DAY_OF_MONTH)));
        });

        s.route("sign/useSign", r -> {
            Store.User u = st.user(r.i("userid", -1));
            if (u == null) {
                return res(-1, "请先登录");
            }
            if (!canSign(st, u)) {
                return res(300, "暂无签到机会，请先购买红包商品");
            }
            Calendar c = Calendar.getInstance();
            int today = id(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
            int signid = r.i("signid", -1);
            if (signid < today / 100 * 100 + 1 || signid >= today) {
                return res(-1, "只能补签本月今天以前的日子");
            }
            Store.SignDay sd = day(st, u.userid, signid);
            if (sd != null && (sd.signStatus == 1 || sd.replenish == 1)) {
                return res(-1, "这一天已经签到过了");
            }
            if (u.replenish <= 0) {
                return res(-1, "暂无补签卡，请先购买");
            }
            u.replenish--;
            sd = sd != null ? sd : newDay(st, u.userid, signid);
            sd.replenish = 1;
            sd.replenishtime = Store.now();
            return res(200, "补签成功" + reward(st, u, signid % 100));
        });

        // 连续签到奖励：receivestatus 1 表示已领取（领奖运费已付）
        s.route("sign/receiveList", r -> {
            Store.User u = st.user(r.i("userid", -1));
            if (u == null) {
                return res(-1, "请先登录");
            }
            int streak = streak(st, u.userid);
            List<Object> list = new ArrayList<>();
            for (Store.Reward w : st.rewards) {
                list.add(map("receiveid", w.receiveid, "title", w.title, "pic", w.pic, "receive", w.receive, "continuesign", streak,
                        "receivestatus", claimed(st, u.userid, w.receiveid) ? 1 : 0));
            }
            Map<String, Object> out = res(200, "成功");
            out.put("data", list);
            return out;
        });

        s.route("sign/selectReceive1", r -> {
            List<Object> addr = new ArrayList<>();
            for (Store.Address a : st.addresses) {
                if (a.userid == r.i("userid", -1)) {
                    Map<String, Object> m = map("addrid", a.addrid, "addrUser", a.addrUser, "linkMobile", a.linkMobile, "provincename", a.provincename,
                            "cityname", a.cityname, "areaname", a.areaname, "detail", a.detail);
                    addr.add(a.isDefault == 1 ? 0 : addr.size(), m);
                }
            }
            List<Object> freight = new ArrayList<>();
            for (Store.Dict d : st.freights) {
                freight.add(map("dictionid", d.dictionid, "dictname", d.dictname, "remark", d.remark));
            }
            Map<String, Object> out = res(200, "成功");
            out.put("data", map("address", addr, "freight", freight));
            return out;
        });

        // 领奖并付运费：type 1 支付宝、2 微信；生成待付款的领奖订单（红包订单 orderType 2）
        s.route("sign/selectReceive2", r -> {
            Store.User u = st.user(r.i("userid", -1));
            Store.Reward w = null;
            for (Store.Reward x : st.rewards) {
                w = x.receiveid == r.i("receiveid", -1) ? x : w;
            }
            Store.Dict f = null;
            for (Store.Dict d : st.freights) {
                f = d.dictionid == r.i("dictionid", -1) ? d : f;
            }
            if (u == null || w == null || f == null) {
                return res(-1, "领奖信息不完整");
            }
            if (streak(st, u.userid) < w.receive) {
                return res(-1, "需连续签到满" + w.receive + "天才能领取");
            }
            if (claimed(st, u.userid, w.receiveid)) {
                return res(-1, "您已领取该奖励");
            }
            Store.RedOrder o = new Store.RedOrder();
            o.redOrderId = st.next();
            o.orderNo = "QD" + Store.today() + o.redOrderId;
            o.userid = u.userid;
            o.productid = w.productid;
            o.sellerid = st.redSellerid;
            o.orderType = 2;
            o.count = 1;
            o.price = Double.parseDouble(f.remark);
            o.mdetailids = w.title;
            o.receiveid = w.receiveid;
            o.addrUser = r.s("addrUser");
            o.linkMobile = r.s("linkMobile");
            o.address = r.s("provincename") + r.s("cityname") + r.s("areaname") + r.s("detail");
            o.creatTime = Store.now();
            st.redOrders.add(0, o);
            return pay(r.i("type", 1), String.valueOf(o.redOrderId), o.price, "签到奖励运费");
        });

        s.route("sign/selectShopSign", r -> {
            Map<String, Object> out = res(200, "成功");
            out.put("data", map("dictionid", st.signCard.dictionid, "dictname", st.signCard.dictname, "remark", st.signCard.remark));
            return out;
        });

        // 买补签卡：type 1 支付宝、2 微信；付款后（/admin/pay?cardOrderId=）补签次数加 nums
        s.route("sign/shopSignPay", r -> {
            Store.User u = st.user(r.i("userid", -1));
            int nums = r.i("nums", 1);
            if (u == null || nums < 1) {
                return res(-1, "购买信息不完整");
            }
            int id = st.next();
            st.signCardOrders.put(id, new int[]{u.userid, nums});
            ShopServer.log("sign card order " + id + " for user " + u.userid + " x" + nums + " (pay with /admin/pay?cardOrderId=" + id + ")");
            return pay(r.i("type", 1), String.valueOf(id), Double.parseDouble(st.signCard.remark) * nums, "补签卡");
        });
    }

    static Map<String, Object> pay(int type, String orderid, double total, String subject) {
        Map<String, Object> out = res(200, "成功");
        out.put("data", type == 2 ? CartOrderApi.wxOrder(orderid) : CartOrderApi.aliOrder(orderid, total, subject));
        return out;
    }

    static int id(int y, int m, int d) {
        return y * 10000 + m * 100 + d;
    }

    static Store.SignDay day(Store st, int uid, int signId) {
        for (Store.SignDay sd : st.signDays) {
            if (sd.userid == uid && sd.signId == signId) {
                return sd;
            }
        }
        return null;
    }

    static Store.SignDay newDay(Store st, int uid, int signId) {
        Store.SignDay sd = new Store.SignDay();
        sd.signId = signId;
        sd.userid = uid;
        sd.year = signId / 10000;
        sd.month = signId / 100 % 100;
        sd.day = signId % 100;
        st.signDays.add(sd);
        return sd;
    }

    static Store.SignPrize prize(Store st, int dayOfMonth) {
        for (Store.SignPrize p : st.signPrizes) {
            if (p.day == dayOfMonth) {
                return p;
            }
        }
        return null;
    }

    /** 当天有奖品时发放（记作消费积分），返回附在提示后的文字 */
    static String reward(Store st, Store.User u, int dayOfMonth) {
        Store.SignPrize p = prize(st, dayOfMonth);
        if (p == null) {
            return "";
        }
        u.totalFrd = Store.money(u.totalFrd + p.points);
        st.point(u.userid, 1, 1, p.points, "签到奖励：" + p.title);
        return "，获得" + p.title;
    }

    /** 从今天（今天未签则从昨天）往前数连续签到或补签的天数 */
    static int streak(Store st, int uid) {
        Calendar c = Calendar.getInstance();
        if (!signed(st, uid, c)) {
            c.add(Calendar.DAY_OF_MONTH, -1);
        }
        int n = 0;
        while (signed(st, uid, c)) {
            n++;
            c.add(Calendar.DAY_OF_MONTH, -1);
        }
        return n;
    }

    private static boolean signed(Store st, int uid, Calendar c) {
        Store.SignDay sd = day(st, uid, id(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)));
        return sd != null && (sd.signStatus == 1 || sd.replenish == 1);
    }

    /** 签到资格：有已付款的红包商品订单 */
    static boolean canSign(Store st, Store.User u) {
        for (Store.RedOrder o : st.redOrders) {
            if (o.userid == u.userid && o.orderType == 1 && o.state > 0) {
                return true;
            }
        }
        return false;
    }

    static boolean claimed(Store st, int uid, int receiveid) {
        for (Store.RedOrder o : st.redOrders) {
            if (o.userid == uid && o.orderType == 2 && o.receiveid == receiveid && o.state > 0) {
                return true;
            }
        }
        return false;
    }
}
