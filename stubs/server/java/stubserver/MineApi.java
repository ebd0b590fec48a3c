// Stand-in for the shop's backend (not served): the "mine" area (addresses, bank cards, wallet, withdrawals, transfers, red-packet account, recommended sellers, feedback), written from the app's calls.
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.Store.map;
import static stubserver.Store.money;
import static stubserver.Store.nz;
import static stubserver.Store.ok;
import static stubserver.Store.res;

/**
 * 账目 profittype：2560 奖金、2570 税费、2580 消费、2590 退款、2600 提现、2610 转账；profitbEntry 1 收入 2 支出。
 * 提现记录 status：1 审核中、2 已到账、-1 已拒绝。红包提现 withdrawalStatus：0 审核中、1 已通过、2 已拒绝。
 * 推荐商家 sellerShStatus：1 审核中、2 已通过、3 未通过（/admin/recommend 审核）。
 */
class MineApi {

    static void register(ShopServer s) {
        Store st = s.store;

        // ---------- 收货地址 ----------
        s.route("addr/list", r -> {
            List<Object> list = new ArrayList<>();
            for (Store.Address a : st.addresses) {
                if (a.userid == r.i("userid", -1)) {
                    list.add(address(a));
                }
            }
            return ok(list);
        });

        s.route("addr/save", r -> {
            Store.User u = st.user(r.i("userid", -1));
            if (u == null) {
                return res(0, "请先登录");
            }
            String check = checkAddress(r);
            if (check != null) {
                return res(0, check);
            }
            Store.Address a = new Store.Address();
            a.addrid = st.next();
            a.userid = u.userid;
            fill(a, r);
            boolean first = true;
            for (Store.Address x : st.addresses) {
                first &= x.userid != u.userid;
            }
            if (first) {
                a.isDefault = 1;
            }
            setDefault(st, a);
            st.addresses.add(a);
            return res(1, "地址添加成功");
        });

        s.route("addr/update", r -> {
            Store.Address a = address(st, r);
            if (a == null) {
                return res(0, "地址不存在");
            }
            String check = checkAddress(r);
            if (check != null) {
                return res(0, check);
            }
            fill(a, r);
            setDefault(st, a);
            return res(1, "地址修改成功");
        });

        s.route("addr/delete", r -> {
            Store.Address a = address(st, r);
            if (a == null) {
                return res(0, "地址不存在");
            }
            st.addresses.remove(a);
            if (a.isDefault == 1) {
                for (Store.Address x : st.addresses) {
                    if (x.userid == a.userid) {
                        x.isDefault = 1;
                        break;
                    }
                }
            }
            return res(1, "地址已删除");
        });

        // ---------- 银行卡（cardtype 3 为银行卡） ----------
        s.route("personcard/getcardlist", r -> {
            List<Object> list = new ArrayList<>();
            int type = r.i("cardtype", 0);
            for (Store.BankCard c : st.bankCards) {
                if (c.userid == r.i("userid", -1) && (type == 0 || c.cardtype == type)) {
                    list.add(map("userid", c.userid, "cardno", c.cardno, "cardtype", c.cardtype, "bankName", c.bankName, "banktype", nz(c.banktype),
                            "bankUrl", nz(c.bankUrl), "name", nz(c.name), "mobile", nz(c.mobile), "zhbankName", nz(c.zhbankName)));
                }
            }
            return ok(list);
        });

        s.route("personcard/addcard", r -> {
            Store.User u = st.user(r.i("userid", -1));
            String no = r.s("cardno").replace(" ", "");
            if (u == null) {
                return res(0, "请先登录");
            }
            if (!no.matches("\\d{12,19}")) {
                return res(0, "银行卡号格式不正确");
            }
            if (!r.has("bankName") || !r.has("name")) {
                return res(0, "请填写开户银行和持卡人");
            }
            for (Store.BankCard c : st.bankCards) {
                if (c.userid == u.userid && c.cardno.equals(no)) {
                    return res(0, "该银行卡已添加");
                }
            }
            Store.BankCard c = new Store.BankCard();
            c.userid = u.userid;
            c.cardno = no;
            c.cardtype = r.i("cardtype", 3);
            c.bankName = r.s("bankName");
            c.name = r.s("name");
            c.banktype = r.s("banktype");
            c.mobile = r.s("mobile");
            c.zhbankName = r.s("zhbankName");
            c.bankUrl = "/zymate/web/img/bank" + Math.abs(c.bankName.hashCode() % 100) + ".png";
            st.bankCards.add(c);
            return res(1, "银行卡添加成功");
        });

        s.route("personcard/deletecard", r -> {
            boolean removed = st.bankCards.removeIf(c -> c.userid == r.i("userid", -1) && c.cardno.equals(r.s("cardno")));
            return removed ? res(1, "银行卡已删除") : res(0, "银行卡不存在");
        });

        // ---------- 钱包 ----------
        s.route("withdrawal/account", r -> {
            Store.User u = st.user(r.i("userid", -1));
            if (u == null) {
                return res(0, "用户不存在");
            }
            Store.BankCard card = null;
            for (Store.BankCard c : st.bankCards) {
                if (c.userid == u.userid) {
                    card = c;
                    break;
                }
            }
            return ok(map("totalJj", "可用余额" + Store.fmt(u.totalJj), "remark", "提现手续费3%", "cardno", card == null ? "" : card.cardno,
                    "bankName", card == null ? "" : card.bankName, "bankUrl", card == null ? "" : nz(card.bankUrl)));
        });

        s.route("withdrawal/applylogs", r -> {
            List<Object> list = new ArrayList<>();
            for (Store.Withdrawal w : st.withdrawals) {
                if (w.userid == r.i("userid", -1)) {
                    list.add(map("id", w.id, "withdrawapplytotal", "提现" + Store.fmt(w.amount) + "元", "createtime", w.createtime,
                            "remark", w.remark, "status", w.status));
                }
            }
            return ok(list);
        });

        s.route("withdrawal/count", r -> {
            double sum = 0;
            for (Store.Withdrawal w : st.withdrawals) {
                sum += w.userid == r.i("userid", -1) && w.status != -1 ? w.amount : 0;
            }
            return map("result", 1, "msg", "成功", "data", Store.fmt(sum));
        });

        // 余额提现：核对安全密码与余额，扣款并记一条“审核中”
        s.route("withdrawal/withdrawal/apply", r -> {
            Store.User u = st.user(r.i("userid", -1));
            double amount = money(r.d("withdrawapplytotal", 0));
            String check = payCheck(st, u, r.s("securcode"), amount, u == null ? 0 : u.totalJj, r.s("withdrawbankid"));
            if (check != null) {
                return res(0, check);
            }
            u.totalJj = money(u.totalJj - amount);
            Store.Withdrawal w = new Store.Withdrawal();
            w.id = st.next();
            w.userid = u.userid;
            w.amount = amount;
            w.cardno = r.s("withdrawbankid");
            w.createtime = Store.now();
            w.status = 1;
            w.remark = "审核中";
            st.withdrawals.add(0, w);
            st.profit(u.userid, 2600, 2, amount, "余额提现到尾号" + tail(w.cardno) + "的银行卡", "提现", 0);
            return res(1, "提现申请已提交，手续费" + Store.fmt(amount * 0.03) + "元");
        });

        // 账单、奖金、税费明细：profittype 不传为全部流水；pageId/showCount 分页；税费可按 year/month 过滤
        s.route("profit/queryList", r -> {
            int uid = r.i("userid", -1);
            int type = r.i("profittype", 0);
            String ym = r.has("year") && r.has("month") ? String.format("%04d-%02d", r.i("year", 0), r.i("month", 0)) : null;
            List<Store.Profit> mine = new ArrayList<>();
            for (Store.Profit p : st.profits) {
                if (p.userid == uid && (type == 0 || p.profittype == type) && (ym == null || p.profitdate.startsWith(ym))) {
                    mine.add(p);
                }
            }
            List<Object> list = new ArrayList<>();
            for (Store.Profit p : Store.page(mine, r.i("pageId", 1), Math.max(1, r.i("showCount", 10)))) {
                list.add(map("profitid", p.profitid, "orderid", p.orderid, "profitaccount", p.profitaccount, "profitcontent", p.profitcontent,
                        "profitdate", p.profitdate, "profitbEntry", p.profitbEntry, "dictname", nz(p.dictname)));
            }
            return ok(list);
        });

        // 余额转账：account 为对方手机号
        s.route("jjpay/transferByjj", r -> {
            Store.User u = st.user(r.i("userid", -1));
            Store.User to = st.userByPhone(r.s("account"));
            double amount = money(r.d("money", 0));
            String check = payCheck(st, u, r.s("securcode"), amount, u == null ? 0 : u.totalJj, "x");
            if (check != null) {
                return res(0, check);
            }
            if (to == null) {
                return res(0, "对方账户不存在");
            }
            if (to == u) {
                return res(0, "不能转账给自己");
            }
            u.totalJj = money(u.totalJj - amount);
            to.totalJj = money(to.totalJj + amount);
            String remark = r.has("remark") ? "（" + r.s("remark") + "）" : "";
            st.profit(u.userid, 2610, 2, amount, "转账给" + to.user_login + remark, "转账", 0);
            st.profit(to.userid, 2610, 1, amount, "收到" + u.user_login + "的转账" + remark, "转账", 0);
            st.message(to.userid, 3, "收到转账", "收到" + u.user_login + "转来的" + Store.fmt(amount) + "元", "");
            return res(1, "转账成功");
        });

        // 发奖金：/admin/bonus?userid=..&money=..[&date=yyyy-MM-dd HH:mm:ss]，记奖金（2560）与代扣 10% 个税（2570），税后入余额；red=1 为红包奖金
        s.route("admin/bonus", r -> {
            Store.User u = st.user(r.i("userid", -1));
            double amount = money(r.d("money", 0));
            if (u == null || amount <= 0) {
                return res(0, "用户不存在或金额不正确");
            }
            if (r.i("red", 0) == 1) {
                Store.RedBonus b = new Store.RedBonus();
                b.userid = u.userid;
                b.bonusContent = "红包分红";
                b.grantTime = r.has("date") ? r.s("date") : Store.now();
                b.money = amount;
                st.redBonuses.add(0, b);
                u.redAmount = money(u.redAmount + amount);
                u.redAvailable = money(u.redAvailable + amount);
                return res(1, "已发放");
            }
            double tax = money(amount * 0.1);
            u.totalJj = money(u.totalJj + amount - tax);
            st.profit(u.userid, 2560, 1, amount, "团队业绩奖金", "奖金", 0);
            st.profit(u.userid, 2570, 2, tax, "奖金个税代扣", "税费", 0);
            if (r.has("date")) {
                st.profits.get(0).profitdate = st.profits.get(1).profitdate = r.s("date");
            }
            return res(1, "已发放");
        });

        // ---------- 红包账户 ----------
        s.route("red/account/RedAmountMoney", r -> {
            Store.User u = st.user(r.i("userId", -1));
            return u == null ? res(0, "用户不存在") : ok(map("amountMoney", money(u.redAmount), "avariableMoney", money(u.redAvailable)));
        });

        s.route("red/bonus/redMoneyList", r -> {
            List<Store.RedBonus> mine = new ArrayList<>();
            for (Store.RedBonus b : st.redBonuses) {
                if (b.userid == r.i("userId", -1)) {
                    mine.add(b);
                }
            }
            List<Object> list = new ArrayList<>();
            for (Store.RedBonus b : Store.page(mine, r.i("page", 1), 10)) {
                list.add(map("bonusContent", b.bonusContent, "grantTime", b.grantTime, "money", b.money));
            }
            return ok(list);
        });

        s.route("red/withdraw/widthDrawList", r -> {
            List<Store.RedWithdraw> mine = new ArrayList<>();
            for (Store.RedWithdraw w : st.redWithdraws) {
                if (w.userId == r.i("userId", -1)) {
                    mine.add(w);
                }
            }
            List<Object> list = new ArrayList<>();
            for (Store.RedWithdraw w : Store.page(mine, r.i("page", 1), 10)) {
                list.add(map("withdrawalId", w.withdrawalId, "withdrawalMoney", w.withdrawalMoney, "userId", w.userId, "withdrawalStatus", w.withdrawalStatus,
                        "creatTime", w.creatTime, "passTime", nz(w.passTime), "rejectTime", nz(w.rejectTime), "isDel", false));
            }
            return ok(list);
        });

        s.route("red/account/ApplyWithdraw", r -> {
            Store.User u = st.user(r.i("userId", -1));
            double amount = money(r.d("withdrawapplytotal", 0));
            String check = payCheck(st, u, r.s("securcode"), amount, u == null ? 0 : u.redAvailable, r.s("withdrawbankid"));
            if (check != null) {
                return res(0, check);
            }
            u.redAvailable = money(u.redAvailable - amount);
            u.redAmount = money(u.redAmount - amount);
            Store.RedWithdraw w = new Store.RedWithdraw();
            w.withdrawalId = st.next();
            w.userId = u.userid;
            w.withdrawalMoney = amount;
            w.creatTime = Store.now();
            st.redWithdraws.add(0, w);
            return res(1, "提现申请已提交");
        });

        // 团队人数：自己邀请的人数加上种子数据里的团队人数；/admin/teamfail?times=n 让接下来 n 次查询失败（App 由 MineTeamService 重试）
        int[] teamFails = {0};
        s.route("admin/teamfail", r -> {
            teamFails[0] = r.i("times", 1);
            return res(1, "ok");
        });
        s.route("red/account/count", r -> {
            Store.User u = st.user(r.i("userId", -1));
            if (u == null) {
                return res(0, "用户不存在");
            }
            if (teamFails[0] > 0) {
                teamFails[0]--;
                return res(0, "团队人数统计中");
            }
            int n = u.team;
            for (Store.Invite i : st.invites) {
                n += i.userid == u.userid ? 1 : 0;
            }
            return map("result", 1, "msg", "成功", "data", n);
        });

        // ---------- 推荐商家 ----------
        s.route("recommend/addseller", r -> {
            Store.User u = st.user(r.i("userid", -1));
            if (u == null) {
                return res(0, "请先登录");
            }
            if (!r.has("sellerName") || !r.s("phone").matches("^1[3-9]\\d{9}$")) {
                return res(0, "请填写商家名称和正确的联系电话");
            }
            if (!r.has("sellerYyzz") || !r.has("sellerKhxk") || !r.has("sellerFrSfz")) {
                return res(0, "请上传营业执照、许可证明和法人身份证");
            }
            Store.Recommend rc = new Store.Recommend();
            rc.id = st.next();
            rc.userid = u.userid;
            rc.sellerName = r.s("sellerName");
            rc.phone = r.s("phone");
            rc.sellerYyzz = r.s("sellerYyzz");
            rc.sellerKhxk = r.s("sellerKhxk");
            rc.sellerFrSfz = r.s("sellerFrSfz");
            rc.reason = r.s("reason");
            rc.reqDate = Store.now();
            rc.sellerShStatus = 1;
            st.recommends.add(0, rc);
            return res(1, "提交成功，请等待审核");
        });

        s.route("recommend/getList", r -> {
            List<Object> list = new ArrayList<>();
            for (Store.Recommend rc : st.recommends) {
                if (rc.userid == r.i("userid", -1)) {
                    list.add(map("id", rc.id, "sellerName", rc.sellerName, "phone", rc.phone, "reqDate", rc.reqDate, "sellerYyzz", rc.sellerYyzz,
                            "sellerKhxk", rc.sellerKhxk, "sellerFrSfz", rc.sellerFrSfz, "reason", nz(rc.reason), "sellerShStatus", rc.sellerShStatus));
                }
            }
            return ok(list);
        });

        // ---------- 意见反馈（multipart：feedbackcontent、phone、files*） ----------
        s.route("feed/save", r -> {
            List<String> urls = new ArrayList<>();
            for (Store.Upload f : r.files.values()) {
                urls.add(CartOrderApi.saveUpload(st, f));
            }
            st.feedbacks.add(map("feedbackcontent", r.s("feedbackcontent"), "phone", r.s("phone"), "files", urls, "time", Store.now()));
            ShopServer.log("feedback from " + r.s("phone") + ": " + r.s("feedbackcontent") + " " + urls);
            Map<String, Object> m = res(1, "反馈成功，感谢您的建议");
            m.put("code", 1);
            m.put("message", "反馈成功，感谢您的建议");
            return m;
        });

        // ---------- 后台 ----------
        // 审核推荐商家：/admin/recommend?id=..&status=2（通过）或 3（未通过）
        s.route("admin/recommend", r -> {
            for (Store.Recommend rc : st.recommends) {
                if (rc.id == r.i("id", -1)) {
                    int status = r.i("status", 2);
                    if (status < 1 || status > 3) {
                        return res(0, "status 为 1、2 或 3");
                    }
                    rc.sellerShStatus = status;
                    st.message(rc.userid, 3, "推荐商家审核结果", "您推荐的商家“" + rc.sellerName + "”" + (status == 2 ? "已通过审核" : status == 3 ? "未通过审核" : "审核中"), "");
                    return res(1, "已审核");
                }
            }
            return res(0, "推荐记录不存在");
        });

        s.route("admin/recommends", r -> {
            List<Object> list = new ArrayList<>(st.recommends);
            return ok(list);
        });

        s.route("admin/feedbacks", r -> ok(new ArrayList<Object>(st.feedbacks)));

        // 审核提现：/admin/withdraw?id=..&approve=1（余额提现），拒绝时退回余额；红包提现加 red=1
        s.route("admin/withdraw", r -> {
            boolean approve = r.i("approve", 1) == 1;
            if (r.i("red", 0) == 1) {
                for (Store.RedWithdraw w : st.redWithdraws) {
                    if (w.withdrawalId == r.i("id", -1) && w.withdrawalStatus == 0) {
                        w.withdrawalStatus = approve ? 1 : 2;
                        if (approve) {
                            w.passTime = Store.now();
                        } else {
                            w.rejectTime = Store.now();
                            Store.User u = st.user(w.userId);
                            u.redAvailable = money(u.redAvailable + w.withdrawalMoney);
                            u.redAmount = money(u.redAmount + w.withdrawalMoney);
                        }
                        return res(1, "已处理");
                    }
                }
                return res(0, "没有待审核的红包提现");
            }
            for (Store.Withdrawal w : st.withdrawals) {
                if (w.id == r.i("id", -1) && w.status == 1) {
                    w.status = approve ? 2 : -1;
                    w.remark = approve ? "已到账" : "已拒绝";
                    if (!approve) {
                        Store.User u = st.user(w.userid);
                        u.totalJj = money(u.totalJj + w.amount);
                        st.profit(u.userid, 2600, 1, w.amount, "提现被拒，退回余额", "提现", 0);
                    }
                    return res(1, "已处理");
                }
            }
            return res(0, "没有待审核的提现");
        });
    }

    /** 扣款前的检查：安全密码、金额、余额、到账卡 */
    static String payCheck(Store st, Store.User u, String code, double amount, double balance, String card) {
        if (u == null) {
            return "用户不存在";
        }
        if (u.securcode == null) {
            return "请先设置安全密码";
        }
        if (!u.securcode.equals(code)) {
            return "安全密码错误";
        }
        if (amount <= 0) {
            return "金额须大于0";
        }
        if (amount > balance + 1e-9) {
            return "余额不足，当前可用" + Store.fmt(balance) + "元";
        }
        if (card == null || card.isEmpty()) {
            return "请选择到账银行卡";
        }
        return null;
    }

    static String tail(String cardno) {
        return cardno.length() > 4 ? cardno.substring(cardno.length() - 4) : cardno;
    }

    static Map<String, Object> address(Store.Address a) {
        return map("addrid", a.addrid, "userid", a.userid, "addrUser", a.addrUser, "linkMobile", a.linkMobile, "provincename", a.provincename,
                "cityname", a.cityname, "areaname", a.areaname, "addrCity", nz(a.addrCity), "detail", a.detail, "isDefault", a.isDefault);
    }

    static Store.Address address(Store st, ShopServer.Req r) {
        for (Store.Address a : st.addresses) {
            if (a.addrid == r.i("addrid", -1) && a.userid == r.i("userid", -1)) {
                return a;
            }
        }
        return null;
    }

    static String checkAddress(ShopServer.Req r) {
        if (!r.has("addrUser")) {
            return "请填写收货人姓名";
        }
        if (!r.s("linkMobile").matches("^1[3-9]\\d{9}$")) {
            return "请填写正确的手机号";
        }
        if (!r.has("provincename") || !r.has("detail")) {
            return "请填写完整的地址";
        }
        return null;
    }

    static void fill(Store.Address a, ShopServer.Req r) {
        a.addrUser = r.s("addrUser");
        a.linkMobile = r.s("linkMobile");
        a.provincename = r.s("provincename");
        a.cityname = r.s("cityname");
        a.areaname = r.s("areaname");
        a.detail = r.s("detail");
        a.addrCity = "";
        if (r.p.containsKey("isDefault")) {
            a.isDefault = r.i("isDefault", 0) == 1 ? 1 : 0;
        }
    }

    /** 设为默认时，同一用户的其他地址取消默认 */
    static void setDefault(Store st, Store.Address a) {
        if (a.isDefault == 1) {
            for (Store.Address x : st.addresses) {
                if (x.userid == a.userid && x != a) {
                    x.isDefault = 0;
                }
            }
        }
    }
}
