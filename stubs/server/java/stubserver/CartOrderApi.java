// Stand-in for the shop's backend (not served): cart, orders, payments, refunds, parcel tracking and uploads, written from the app's calls.
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Store.map;
import static stubserver.Store.money;
import static stubserver.Store.nz;
import static stubserver.Store.ok;
import static stubserver.Store.res;

/**
 * 订单状态（orderstatus，与“我的订单”各页签一致）：5 待付款、8 待发货、6 待收货、7 待评价、2 已完成、
 * 3 退款待处理、4 退款成功、0 已取消（不再列出）。订单列表：type=2 全部（5/8/6/7/2），type=1 退款售后（3/4），
 * 否则按 orderstatus。一次下单按店铺拆成多张订单，回答的 orderid 用","连接，各支付接口都接受这种连接串。
 * paystyle：1 微信、2 支付宝、3 余额（奖金）。支付宝、微信只给出 SDK 要的参数，SDK 在这里回答未支付；
 * /admin/pay 可把这类订单记为已付。
 */
class CartOrderApi {

    static void register(ShopServer s) {
        Store st = s.store;

        // ---------- 购物车 ----------
        s.route("shopcart/list", r -> {
            int uid = r.i("userid", -1);
            Map<Integer, List<Object>> bySeller = new LinkedHashMap<>();
            for (Store.CartItem c : st.carts) {
                Store.Product p = st.product(c.productid);
                if (c.userid != uid || p == null) {
                    continue;
                }
                Store.ModelPrice mp = Store.modelPrice(p, c.mdetailids);
                double price = mp != null ? mp.price : p.productPriceRmb;
                bySeller.computeIfAbsent(p.sellerid, k -> new ArrayList<>()).add(map("shopcartid", c.shopcartid, "productid", p.productid,
                        "productName", p.productName, "productPic", CatalogApi.pic(p), "mdetailids", c.mdetailids,
                        "productPriceRmb", Store.fmt(price), "productOffer", offer(p), "productnum", c.productnum, "selectAll", false));
            }
            List<Object> data = new ArrayList<>();
            for (Map.Entry<Integer, List<Object>> e : bySeller.entrySet()) {
                Store.Seller sl = st.seller(e.getKey());
                data.add(map("sellerid", sl.sellerid, "sellername", sl.sellerName, "selectAll", false, "productList", e.getValue()));
            }
            Map<String, Object> m = ok(data);
            m.put("selectAll", false);
            return m;
        });

        // 加入购物车：number 件数，allcid 为所选规格的 cid（如 "12,15"）
        s.route("shopcart/add", r -> {
            int uid = r.i("userid", -1);
            Store.Product p = st.product(r.i("productid", -1));
            int num = Math.max(1, r.i("number", 1));
            if (st.user(uid) == null) {
                return res(0, "请先登录");
            }
            if (p == null || p.red == 1) {
                return res(0, "该商品不能加入购物车");
            }
            String names = CatalogApi.namesOfCids(p, r.s("allcid"));
            Store.ModelPrice mp = Store.modelPrice(p, names);
            if (mp == null) {
                return res(0, "请选择商品规格");
            }
            for (Store.CartItem c : st.carts) {
                if (c.userid == uid && c.productid == p.productid && c.mdetailids.equals(mp.mdetailids)) {
                    if (c.productnum + num > mp.stock) {
                        return res(0, "库存不足");
                    }
                    c.productnum += num;
                    return res(1, "已添加到购物车");
                }
            }
            if (num > mp.stock) {
                return res(0, "库存不足");
            }
            Store.CartItem c = new Store.CartItem();
            c.shopcartid = st.next();
            c.userid = uid;
            c.productid = p.productid;
            c.sellerid = p.sellerid;
            c.productnum = num;
            c.mdetailids = mp.mdetailids;
            st.carts.add(c);
            return res(1, "已添加到购物车");
        });

        s.route("shopcart/updateShopCart", r -> {
            Store.CartItem c = cart(st, r.i("userid", -1), r.i("shopcartid", -1));
            int num = r.i("productnum", 1);
            if (c == null) {
                return res(0, "购物车中没有该商品");
            }
            Store.ModelPrice mp = Store.modelPrice(st.product(c.productid), c.mdetailids);
            if (num < 1) {
                return res(0, "数量至少为1");
            }
            if (mp != null && num > mp.stock) {
                return res(0, "库存不足，最多可购买" + mp.stock + "件");
            }
            c.productnum = num;
            return res(1, "修改成功");
        });

        s.route("shopcart/deleteShopCart", r -> {
            Store.CartItem c = cart(st, r.i("userid", -1), r.i("shopcartid", -1));
            return c != null && st.carts.remove(c) ? res(1, "删除成功") : res(0, "购物车中没有该商品");
        });

        s.route("shopcart/batchDeleteShopCart", r -> {
            int n = 0;
            for (String id : r.s("shopcartids").split(",")) {
                Store.CartItem c = cart(st, r.i("userid", -1), parse(id));
                n += c != null && st.carts.remove(c) ? 1 : 0;
            }
            return n > 0 ? res(1, "删除成功") : res(0, "请选择要删除的商品");
        });

        s.route("shopcart/totalPrice", r -> {
            double total = 0;
            for (Store.CartItem c : st.carts) {
                if (c.userid == r.i("userid", -1)) {
                    Store.ModelPrice mp = Store.modelPrice(st.product(c.productid), c.mdetailids);
                    total += (mp == null ? 0 : mp.price) * c.productnum;
                }
            }
            return map("result", 1, "msg", "成功", "data", Store.fmt(total));
        });

        // ---------- 确认订单 ----------
        // productIds "1,3"，productNum "2,1"，productType 各商品规格名用";"分隔（单件时即 "红色,L"）
        s.route("order/confirmView", r -> confirm(st, r.i("userid", -1), r.s("productIds"), r.s("productNum"), r.s("productType")));
        s.route("red/order/confirmView", r -> confirm(st, r.i("userId", -1), r.s("productId"), r.s("productNum"), r.s("productType")));

        // 下单：ordertype 4 立即购买（id=商品号），2 购物车（id=购物车号），3 商品号列表；件数按 productnum（购物车未给时用购物车件数），价格一律按服务端数据重算
        s.route("order/createOrder", r -> {
            Store.User u = st.user(r.i("userid", -1));
            if (u == null) {
                return res(0, "请先登录");
            }
            if (!r.has("addrUser") || !r.has("address")) {
                return res(0, "请选择收货地址");
            }
            int type = r.i("ordertype", 4);
            List<Line> lines = new ArrayList<>();
            List<Store.CartItem> used = new ArrayList<>();
            String[] ids = r.s("id").split(",");
            String[] nums = r.s("productnum").split(",");
            for (int i = 0; i < ids.length; i++) {
                if (ids[i].trim().isEmpty()) {
                    continue;
                }
                int n = i < nums.length ? parse(nums[i]) : 0;
                if (type == 2) {
                    Store.CartItem c = cart(st, u.userid, parse(ids[i]));
                    if (c == null) {
                        return res(0, "购物车中的商品已变化，请重新下单");
                    }
                    lines.add(new Line(st.product(c.productid), n > 0 ? n : c.productnum, c.mdetailids));
                    used.add(c);
                } else {
                    Store.Product p = st.product(parse(ids[i]));
                    if (p == null) {
                        return res(0, "商品不存在");
                    }
                    String model = type == 4 ? r.s("pmodeStr") : (p.prices.isEmpty() ? "" : p.prices.get(0).mdetailids);
                    lines.add(new Line(p, Math.max(1, n), model));
                }
            }
            if (lines.isEmpty()) {
                return res(0, "没有要购买的商品");
            }
            for (Line l : lines) {
                if (l.p.red == 1) {
                    return res(0, "红包商品请走红包订单");
                }
                if (l.mp == null) {
                    return res(0, l.p.productName + " 请选择商品规格");
                }
                if (l.num > l.mp.stock) {
                    return res(0, l.p.productName + " 库存不足");
                }
            }
            Map<Integer, List<Line>> bySeller = new LinkedHashMap<>();
            for (Line l : lines) {
                bySeller.computeIfAbsent(l.p.sellerid, k -> new ArrayList<>()).add(l);
            }
            List<String> created = new ArrayList<>();
            for (Map.Entry<Integer, List<Line>> e : bySeller.entrySet()) {
                Store.Order o = new Store.Order();
                o.orderid = String.valueOf(st.next());
                o.orderno = "ZY" + Store.today() + o.orderid;
                o.userid = u.userid;
                o.sellerid = e.getKey();
                o.orderstatus = 5;
                o.ordertype = type;
                o.addrUser = r.s("addrUser");
                o.linkMobile = r.s("linkMobile");
                o.address = r.s("address");
                o.orderdate = Store.now();
                double sub = 0;
                for (Line l : e.getValue()) {
                    Store.OrderLine ol = new Store.OrderLine();
                    ol.detailid = st.next();
                    ol.productid = l.p.productid;
                    ol.productnum = l.num;
                    ol.productName = l.p.productName;
                    ol.productPic = CatalogApi.pic(l.p);
                    ol.mdetailids = l.mp.mdetailids;
                    ol.productOffer = l.p.productOffer;
                    ol.productprice = l.mp.price;
                    ol.producttotal = money(l.mp.price * l.num);
                    sub += ol.producttotal;
                    o.lines.add(ol);
                }
                o.productprice = money(sub);
                o.freight = freight(st.seller(o.sellerid), sub);
                o.orderprice = money(sub + o.freight);
                st.orders.add(0, o);
                created.add(o.orderid);
            }
            st.carts.removeAll(used);
            Map<String, Object> m = res(1, "订单创建成功");
            m.put("data", map("orderid", String.join(",", created)));
            return m;
        });

        s.route("order/orderlist", r -> {
            int uid = r.i("userid", -1);
            int type = r.i("type", 0);
            int status = r.i("orderstatus", -1);
            List<Object> list = new ArrayList<>();
            List<Store.Order> mine = new ArrayList<>();
            for (Store.Order o : st.orders) {
                boolean show = type == 2 ? (o.orderstatus == 5 || o.orderstatus == 8 || o.orderstatus == 6 || o.orderstatus == 7 || o.orderstatus == 2)
                        : type == 1 ? (o.orderstatus == 3 || o.orderstatus == 4) : o.orderstatus == status;
                if (o.userid == uid && show) {
                    mine.add(o);
                }
            }
            for (Store.Order o : Store.page(mine, r.i("page", 1), Math.max(1, r.i("rows", 10)))) {
                List<Object> det = new ArrayList<>();
                for (Store.OrderLine l : o.lines) {
                    det.add(map("productid", l.productid, "productName", l.productName, "productPic", l.productPic, "productprice", l.productprice,
                            "productnum", l.productnum, "productOffer", nz(l.productOffer), "mdetailids", l.mdetailids));
                }
                list.add(map("orderid", o.orderid, "orderno", o.orderno, "orderstatus", o.orderstatus, "sellerid", o.sellerid,
                        "sellerName", st.seller(o.sellerid).sellerName, "balanceprice", o.orderprice, "orderprice", o.orderprice,
                        "shareprofit", shareprofit(o), "singleCom", nz(o.singleCom), "singleNumber", nz(o.singleNumber), "orderDet", det));
            }
            return ok(list);
        });

        s.route("order/orderDetail", r -> {
            Store.Order o = st.order(r.s("orderid"));
            if (o == null || o.userid != r.i("userid", -1)) {
                return res(0, "订单不存在");
            }
            return ok(orderDetail(st, o));
        });

        // type 1 取消（待付款），type 2 删除（已完成或已取消）
        s.route("order/cancelOrder", r -> {
            Store.Order o = st.order(r.s("orderid"));
            if (o == null || o.userid != r.i("userid", -1)) {
                return res(0, "订单不存在");
            }
            if (r.i("type", 1) == 2) {
                if (o.orderstatus != 2 && o.orderstatus != 0 && o.orderstatus != 7) {
                    return res(0, "该订单不能删除");
                }
                st.orders.remove(o);
                return res(1, "订单已删除");
            }
            if (o.orderstatus != 5) {
                return res(0, "只有待付款的订单可以取消");
            }
            o.orderstatus = 0;
            return res(1, "订单已取消");
        });

        // 确认收货：待收货(6) → 待评价(7)
        s.route("order/todelivery", r -> {
            Store.Order o = st.order(r.s("orderid"));
            if (o == null || o.userid != r.i("userid", -1)) {
                return res(0, "订单不存在");
            }
            if (o.orderstatus != 6) {
                return res(0, "该订单当前不能确认收货");
            }
            o.orderstatus = 7;
            o.completedate = Store.now();
            signed(st, o.singleNumber);
            return res(1, "确认收货成功");
        });

        // ---------- 支付 ----------
        s.route("jjpay/getproductcount", r -> {
            for (String id : r.s("orderid").split(",")) {
                Store.Order o = st.order(id.trim());
                if (o != null) {
                    for (Store.OrderLine l : o.lines) {
                        Store.ModelPrice mp = Store.modelPrice(st.product(l.productid), l.mdetailids);
                        if (mp == null || mp.stock < l.productnum) {
                            return res(0, l.productName + " 库存不足");
                        }
                    }
                } else {
                    Store.Product p = st.product(parse(id));
                    if (p == null) {
                        return res(0, "订单不存在");
                    }
                }
            }
            Map<String, Object> m = res(1, "库存充足");
            m.put("data", r.s("orderid"));
            return m;
        });

        // 余额支付：核对安全密码，扣余额，订单 5 → 8
        s.route("jjpay/payByjj", r -> {
            List<Store.Order> list = orders(st, r.s("orderid"));
            if (list.isEmpty()) {
                return res(0, "订单不存在");
            }
            Store.User u = st.user(list.get(0).userid);
            double total = 0;
            for (Store.Order o : list) {
                if (o.orderstatus != 5) {
                    return res(0, "订单" + o.orderno + "不是待付款状态");
                }
                total += o.orderprice;
            }
            if (u.securcode == null) {
                return res(0, "请先设置安全密码");
            }
            if (!u.securcode.equals(r.s("securcode"))) {
                return res(0, "安全密码错误");
            }
            if (u.totalJj + 1e-9 < total) {
                return res(0, "余额不足，当前余额" + Store.fmt(u.totalJj) + "元");
            }
            for (Store.Order o : list) {
                for (Store.OrderLine l : o.lines) {
                    Store.ModelPrice mp = Store.modelPrice(st.product(l.productid), l.mdetailids);
                    if (mp == null || mp.stock < l.productnum) {
                        return res(0, l.productName + " 库存不足");
                    }
                }
            }
            u.totalJj = money(u.totalJj - total);
            for (Store.Order o : list) {
                paid(st, o, 3);
                st.profit(u.userid, 2580, 2, o.orderprice, "余额支付订单" + o.orderno, "消费", parse(o.orderid));
            }
            return res(1, "支付成功");
        });

        ShopServer.Handler alipay = r -> {
            List<Store.Order> list = orders(st, r.s("orderid"));
            if (list.isEmpty()) {
                return res(-1, "订单不存在");
            }
            double total = 0;
            for (Store.Order o : list) {
                if (o.orderstatus != 5) {
                    return res(-1, "订单不是待付款状态");
                }
                total += o.orderprice;
            }
            return map("result", 1, "msg", "成功", "data", aliOrder(r.s("orderid"), total, "众赢商城订单"));
        };
        s.route("alipay/appPay", alipay);

        s.route("alipay/deal", r -> {
            List<Store.Order> list = orders(st, r.s("orderid"));
            return !list.isEmpty() && list.get(0).paystatus == 1 ? res(1, "已支付") : res(0, "未支付");
        });

        s.route("weixin/alipay/appPay", r -> {
            List<Store.Order> list = orders(st, r.s("orderids"));
            if (list.isEmpty()) {
                return res(-1, "订单不存在");
            }
            for (Store.Order o : list) {
                if (o.orderstatus != 5) {
                    return res(-1, "订单不是待付款状态");
                }
            }
            return map("result", 1, "msg", "成功", "data", wxOrder(r.s("orderids")));
        });

        // 微信支付结果页回问：只有已付（/admin/pay）才答 1
        s.route("weixin/alipay/alipayReturnApp", r -> {
            List<Store.Order> list = orders(st, r.s("orderid"));
            return !list.isEmpty() && list.get(0).paystatus == 1 ? res(1, "支付成功") : res(0, "支付未完成");
        });

        // ---------- 红包订单 ----------
        s.route("red/order/getRedProductId", r -> map("result", 1, "msg", "成功", "data", String.valueOf(st.redProductId)));

        s.route("red/order/creat", r -> {
            Store.User u = st.user(r.i("userId", -1));
            Store.Product p = st.product(r.i("productId", -1));
            if (u == null) {
                return res(0, "请先登录");
            }
            if (p == null || p.red != 1) {
                return res(0, "红包商品不存在");
            }
            if (!r.has("addrUser") || !r.has("address")) {
                return res(0, "请选择收货地址");
            }
            int num = Math.max(1, r.i("productNum", 1));
            Store.ModelPrice mp = Store.modelPrice(p, r.s("mdetailids"));
            if (mp == null) {
                return res(0, "请选择商品规格");
            }
            if (mp.stock < num) {
                return res(0, "库存不足");
            }
            Store.RedOrder o = new Store.RedOrder();
            o.redOrderId = st.next();
            o.orderNo = "HB" + Store.today() + o.redOrderId;
            o.userid = u.userid;
            o.productid = p.productid;
            o.sellerid = p.sellerid;
            o.orderType = 1;
            o.state = 0;
            o.count = num;
            o.price = mp.price;
            o.mdetailids = mp.mdetailids;
            o.addrUser = r.s("addrUser");
            o.linkMobile = r.s("linkMobile");
            o.address = r.s("address");
            o.creatTime = Store.now();
            st.redOrders.add(0, o);
            Map<String, Object> m = res(1, "订单创建成功");
            m.put("data", map("orderId", o.redOrderId));
            return m;
        });

        s.route("red/order/deleteById", r -> {
            Store.RedOrder o = st.redOrder(r.i("orderId", -1));
            if (o == null || o.userid != r.i("userId", -1)) {
                return res(0, "订单不存在");
            }
            if (o.state != 0) {
                return res(0, "已支付的订单不能删除");
            }
            st.redOrders.remove(o);
            return res(1, "订单已删除");
        });

        s.route("red/pay/alipay", r -> {
            Store.RedOrder o = st.redOrder(r.i("redOrderId", -1));
            if (o == null || o.state != 0) {
                return res(-1, "订单不存在或已支付");
            }
            return map("result", 1, "msg", "成功", "data", aliOrder(String.valueOf(o.redOrderId), o.price * o.count, "红包商品订单"));
        });

        s.route("red/pay/webchatpay", r -> {
            Store.RedOrder o = st.redOrder(r.i("redOrderId", -1));
            if (o == null || o.state != 0) {
                return res(-1, "订单不存在或已支付");
            }
            return map("result", 1, "msg", "成功", "data", wxOrder(String.valueOf(o.redOrderId)));
        });

        s.route("red/pay/webchatnotify", r -> {
            Store.RedOrder o = st.redOrder(parse(r.s("orderid")));
            return o != null && o.state > 0 ? res(1, "支付成功") : res(0, "支付未完成");
        });

        // 红包订单列表：status 0 全部、1 待发货、2 待收货；行内 orderStatus 0 待付款 1 待发货 2 待收货 3 已完成
        s.route("red/order/list", r -> {
            int uid = r.i("userId", -1);
            int status = r.i("status", 0);
            List<Store.RedOrder> mine = new ArrayList<>();
            for (Store.RedOrder o : st.redOrders) {
                if (o.userid == uid && (status == 0 || o.state == status)) {
                    mine.add(o);
                }
            }
            List<Object> list = new ArrayList<>();
            for (Store.RedOrder o : Store.page(mine, r.i("page", 1), 10)) {
                Store.Product p = st.product(o.productid);
                list.add(map("redOrderId", o.redOrderId, "orderType", o.orderType, "orderStatus", o.state, "sellerName", st.seller(o.sellerid).sellerName,
                        "productName", p.productName, "productPic", CatalogApi.pic(p), "cname", nz(o.mdetailids), "orderPrice", o.price, "productCount", o.count));
            }
            return ok(list);
        });

        s.route("red/order/todelivery", r -> {
            Store.RedOrder o = st.redOrder(r.i("orderId", -1));
            if (o == null || o.userid != r.i("userId", -1)) {
                return res(0, "订单不存在");
            }
            if (o.state != 2) {
                return res(0, "该订单当前不能确认收货");
            }
            o.state = 3;
            signed(st, o.logisticsNo);
            return res(1, "确认收货成功");
        });

        // 红包订单详情的 orderStatus 用普通订单的码：5 待付款、8 待发货、6 待收货、2 已完成
        s.route("red/order/getRedOrderDetail", r -> {
            Store.RedOrder o = st.redOrder(parse(r.s("redOrderId")));
            if (o == null || o.userid != r.i("userid", -1)) {
                return res(0, "订单不存在");
            }
            Store.Product p = st.product(o.productid);
            int[] codes = {5, 8, 6, 2};
            return ok(map("redOrderId", o.redOrderId, "orderNo", o.orderNo, "orderStatus", codes[o.state], "creatTime", o.creatTime,
                    "payTime", nz(o.payTime), "deliveryTime", nz(o.deliveryTime), "addrUser", o.addrUser, "linkMobile", o.linkMobile,
                    "address", o.address, "sellerName", st.seller(o.sellerid).sellerName, "productId", p.productid, "productName", p.productName,
                    "productPic", CatalogApi.pic(p), "mdetailids", nz(o.mdetailids), "orderPrice", money(o.price * o.count),
                    "logisticsNo", nz(o.logisticsNo), "logisticsCompany", nz(o.logisticsCompany)));
        });

        // ---------- 退款 ----------
        s.route("returnmoney/returnInfo", r -> {
            Store.Order o = st.order(r.s("orderid"));
            if (o == null || o.userid != r.i("userid", -1)) {
                return res(0, "订单不存在");
            }
            if (o.orderstatus != 8 && o.orderstatus != 6) {
                return res(0, "该订单当前不能申请退款");
            }
            if (!r.has("preturncontent")) {
                return res(0, "请填写退款原因");
            }
            o.statusBeforeRefund = o.orderstatus;
            o.orderstatus = 3;
            o.preturnid = st.next();
            o.preturnbh = "TK" + Store.today() + o.preturnid;
            o.preturncontent = r.s("preturncontent");
            o.preturndate = Store.now();
            return res(1, "退款申请已提交，请等待商家处理");
        });

        s.route("returnmoney/returdetail", r -> {
            Store.Order o = st.order(r.s("orderid"));
            if (o == null || o.userid != r.i("userid", -1) || o.preturnid == 0) {
                return res(0, "退款记录不存在");
            }
            List<Object> prods = new ArrayList<>();
            for (Store.OrderLine l : o.lines) {
                prods.add(map("productName", l.productName, "productPic", l.productPic, "mdetailids", l.mdetailids, "producttotal", l.producttotal));
            }
            return ok(map("preturnid", o.preturnid, "preturnbh", o.preturnbh, "preturncontent", o.preturncontent, "preturndate", o.preturndate,
                    "sellerid", o.sellerid, "orderid", o.orderid, "orderproduct", prods));
        });

        s.route("returnmoney/returnmoney", r -> {
            Store.Order o = st.order(r.s("orderid"));
            return o == null ? res(0, "订单不存在") : ok(map("orderprice", o.orderprice));
        });

        s.route("returnmoney/returdelete", r -> {
            Store.Order o = refundOrder(st, r.i("preturnid", -1));
            if (o == null || o.orderstatus != 3) {
                return res(0, "没有待处理的退款申请");
            }
            o.orderstatus = o.statusBeforeRefund;
            o.preturnid = 0;
            return res(1, "已撤销退款申请");
        });

        s.route("returnmoney/returupdate", r -> {
            Store.Order o = refundOrder(st, r.i("preturnid", -1));
            if (o == null || o.orderstatus != 3) {
                return res(0, "没有待处理的退款申请");
            }
            o.preturncontent = r.s("preturncontent");
            return res(1, "修改成功");
        });

        // ---------- 快递100 ----------
        s.route("poll/query.do", r -> {
            Store.Track t;
            try {
                t = st.track(ShopServer.GSON.fromJson(r.s("param"), JsonObject.class).get("num").getAsString());
            } catch (RuntimeException e) {
                t = null;
            }
            if (t == null) {
                return map("result", false, "returnCode", "500", "message", "查询无结果，请隔段时间再查");
            }
            List<Object> data = new ArrayList<>();
            for (int i = t.events.size() - 1; i >= 0; i--) {
                Store.TrackEvent e = t.events.get(i);
                data.add(map("time", e.ftime, "ftime", e.ftime, "context", e.context, "status", e.status));
            }
            return map("message", "ok", "status", "200", "state", t.state, "condition", "F00", "ischeck", t.state == 3 ? "1" : "0",
                    "com", t.com, "nu", t.num, "routeInfo", map("to", map("name", t.to)), "data", data);
        });

        // ---------- 上传 ----------
        ShopServer.Handler upload = r -> {
            if (r.files.isEmpty()) {
                return res(0, "没有收到文件");
            }
            Store.Upload f = r.files.values().iterator().next();
            String url = saveUpload(st, f);
            Map<String, Object> m = res(1, "上传成功");
            m.put("data", map("imgUrl", url, "name", f.name));
            return m;
        };
        s.route("attach/upload", upload);

        // ---------- 后台：App 没有界面的操作 ----------
        // 商家发货：/admin/ship?orderid=..&company=yuantong&num=YT123（红包订单用 redOrderId=..）
        s.route("admin/ship", r -> {
            String com = r.has("company") ? r.s("company") : "yuantong";
            String num = r.has("num") ? r.s("num") : "YT" + st.next() + "0001";
            if (r.has("redOrderId")) {
                Store.RedOrder o = st.redOrder(r.i("redOrderId", -1));
                if (o == null || o.state != 1) {
                    return res(0, "红包订单不存在或不是待发货");
                }
                o.state = 2;
                o.deliveryTime = Store.now();
                o.logisticsCompany = com;
                o.logisticsNo = num;
                newTrack(st, com, num, o.address, st.seller(o.sellerid));
                st.message(o.userid, 2, "您的红包订单已发货", "订单" + o.orderNo + "已由" + com + "发出，运单号" + num, "");
                return res(1, "已发货");
            }
            Store.Order o = st.order(r.s("orderid"));
            if (o == null || o.orderstatus != 8) {
                return res(0, "订单不存在或不是待发货");
            }
            o.orderstatus = 6;
            o.fhtime = Store.now();
            o.singleCom = com;
            o.singleNumber = num;
            newTrack(st, com, num, o.address, st.seller(o.sellerid));
            st.message(o.userid, 2, "您的订单已发货", "订单" + o.orderno + "已由" + com + "发出，运单号" + num, st.seller(o.sellerid).sellerPic);
            return res(1, "已发货");
        });

        // 快递途中再添一条：/admin/track?num=..&context=..&state=0..6
        s.route("admin/track", r -> {
            Store.Track t = st.track(r.s("num"));
            if (t == null) {
                return res(0, "运单不存在");
            }
            event(t, r.s("context"), r.i("state", 0));
            return res(1, "已添加");
        });

        // 商家处理退款：/admin/refund?preturnid=..&approve=1（或 orderid=..），approve=0 为拒绝
        s.route("admin/refund", r -> {
            Store.Order o = r.has("orderid") ? st.order(r.s("orderid")) : refundOrder(st, r.i("preturnid", -1));
            if (o == null || o.orderstatus != 3) {
                return res(0, "没有待处理的退款申请");
            }
            if (r.i("approve", 1) == 1) {
                o.orderstatus = 4;
                Store.User u = st.user(o.userid);
                u.totalJj = money(u.totalJj + o.orderprice);
                st.profit(u.userid, 2590, 1, o.orderprice, "订单" + o.orderno + "退款", "退款", parse(o.orderid));
                for (Store.OrderLine l : o.lines) {
                    Store.ModelPrice mp = Store.modelPrice(st.product(l.productid), l.mdetailids);
                    if (mp != null) {
                        mp.stock += l.productnum;
                    }
                }
                st.message(o.userid, 3, "退款成功", "订单" + o.orderno + "的退款" + Store.fmt(o.orderprice) + "元已退回余额", "");
                return res(1, "已同意退款");
            }
            o.orderstatus = o.statusBeforeRefund;
            st.message(o.userid, 3, "退款申请未通过", "订单" + o.orderno + "的退款申请被商家拒绝", "");
            return res(1, "已拒绝退款");
        });

        // 第三方支付到账：/admin/pay?orderid=..&style=2（1 微信、2 支付宝），红包订单用 redOrderId=..，补签卡订单用 cardOrderId=..
        s.route("admin/pay", r -> {
            if (r.has("cardOrderId")) {
                int[] order = st.signCardOrders.remove(r.i("cardOrderId", -1));
                if (order == null) {
                    return res(0, "补签卡订单不存在或已支付");
                }
                st.user(order[0]).replenish += order[1];
                return res(1, "已记为支付，补签卡+" + order[1]);
            }
            if (r.has("redOrderId")) {
                Store.RedOrder o = st.redOrder(r.i("redOrderId", -1));
                if (o == null || o.state != 0) {
                    return res(0, "红包订单不存在或已支付");
                }
                redPaid(st, o);
                return res(1, "已记为支付");
            }
            List<Store.Order> list = orders(st, r.s("orderid"));
            if (list.isEmpty()) {
                return res(0, "订单不存在");
            }
            for (Store.Order o : list) {
                if (o.orderstatus == 5) {
                    paid(st, o, r.i("style", 2));
                }
            }
            return res(1, "已记为支付");
        });

        // 查看某用户的订单（测试找订单号用）
        s.route("admin/orders", r -> {
            List<Object> list = new ArrayList<>();
            for (Store.Order o : st.orders) {
                if (!r.has("userid") || o.userid == r.i("userid", -1)) {
                    list.add(o);
                }
            }
            for (Store.RedOrder o : st.redOrders) {
                if (!r.has("userid") || o.userid == r.i("userid", -1)) {
                    list.add(o);
                }
            }
            return ok(list);
        });
    }

    /** 一行待购商品 */
    static class Line {
        final Store.Product p;
        final int num;
        final Store.ModelPrice mp;

        Line(Store.Product p, int num, String model) {
            this.p = p;
            this.num = num;
            this.mp = Store.modelPrice(p, model);
        }
    }

    static Map<String, Object> confirm(Store st, int uid, String ids, String nums, String types) {
        Store.User u = st.user(uid);
        if (u == null) {
            return res(0, "请先登录");
        }
        String[] id = ids.split(",");
        String[] num = nums.split(",");
        String[] type = types.split(";");
        Map<Integer, List<Line>> bySeller = new LinkedHashMap<>();
        for (int i = 0; i < id.length; i++) {
            Store.Product p = st.product(parse(id[i]));
            if (p == null) {
                return res(0, "商品不存在");
            }
            Line l = new Line(p, i < num.length ? Math.max(1, parse(num[i])) : 1, i < type.length ? type[i] : "");
            if (l.mp == null) {
                return res(0, p.productName + " 请选择商品规格");
            }
            if (l.mp.stock < l.num) {
                return res(0, p.productName + " 库存不足");
            }
            bySeller.computeIfAbsent(p.sellerid, k -> new ArrayList<>()).add(l);
        }
        double allPrice = 0, allFreight = 0, allDevote = 0;
        List<Object> shops = new ArrayList<>();
        for (Map.Entry<Integer, List<Line>> e : bySeller.entrySet()) {
            Store.Seller sl = st.seller(e.getKey());
            double sub = 0, devote = 0;
            List<Object> items = new ArrayList<>();
            for (Line l : e.getValue()) {
                double total = money(l.mp.price * l.num);
                sub += total;
                devote += offer(l.p) * l.num;
                items.add(map("productid", l.p.productid, "itemid", l.p.itemid, "productName", l.p.productName, "productNum", l.num,
                        "productType", l.mp.mdetailids, "productPara", l.mp.mdetailids, "productPic", CatalogApi.pic(l.p), "productSPic", CatalogApi.pic(l.p),
                        "productPrice", l.mp.price, "productPriceRmb", l.mp.price, "productDevote", money(offer(l.p) * l.num),
                        "productEmail", l.p.productEmail, "productIndustry", l.p.itemid, "sellerid", sl.sellerid, "sellerName", sl.sellerName,
                        "totalPrice", total));
            }
            double freight = freight(sl, sub);
            shops.add(map("sellid", String.valueOf(sl.sellerid), "sellName", sl.sellerName, "freight", freight,
                    "favour", "0", "sendType", nz(sl.sendType), "sellerTotalPrice", money(sub),
                    "sellerTotalDevote", money(devote), "appProjectList", items));
            allPrice += sub + freight;
            allFreight += freight;
            allDevote += devote;
        }
        return ok(map("allTotalPrice", money(allPrice), "allTotalFreight", money(allFreight), "allTotalDevote", money(allDevote),
                "totalJj", money(u.totalJj), "shopname", shops));
    }

    /** 运费：店铺运费，满 99 元包邮 */
    static double freight(Store.Seller sl, double sub) {
        return sub >= 99 ? 0 : sl.freight;
    }

    static double offer(Store.Product p) {
        try {
            return Double.parseDouble(nz(p.productOffer).replace(",", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double shareprofit(Store.Order o) {
        double d = 0;
        for (Store.OrderLine l : o.lines) {
            try {
                d += Double.parseDouble(nz(l.productOffer)) * l.productnum;
            } catch (NumberFormatException ignored) {
                // 无贡献点
            }
        }
        return money(d);
    }

    static Map<String, Object> orderDetail(Store st, Store.Order o) {
        Store.Seller sl = st.seller(o.sellerid);
        List<Object> det = new ArrayList<>();
        StringBuilder names = new StringBuilder();
        for (Store.OrderLine l : o.lines) {
            det.add(map("detailid", l.detailid, "orderid", parse(o.orderid), "productid", l.productid, "productName", l.productName,
                    "productPic", l.productPic, "productSPic", l.productPic, "mdetailids", l.mdetailids, "productOffer", nz(l.productOffer),
                    "productnum", l.productnum, "productprice", l.productprice, "producttotal", l.producttotal, "sellerid", o.sellerid,
                    "accountMon", l.producttotal, "shareprofit", 0, "pmodelid", 0, "productrlb", l.productprice));
            names.append(names.length() == 0 ? "" : ",").append(l.productName);
        }
        Store.OrderLine first = o.lines.get(0);
        return map("orderid", o.orderid, "orderno", o.orderno, "ordertype", o.ordertype, "orderstatus", o.orderstatus, "userid", o.userid,
                "sellerid", o.sellerid, "sellerName", sl.sellerName, "sellerPic", sl.sellerPic, "productnameStr", sl.sellerName,
                "orderprice", o.orderprice, "productprice", o.productprice, "balanceprice", o.orderprice, "accountMon", o.orderprice,
                "productEmail", o.freight, "favourable", 0.0, "orderdeposit", 0.0, "shareprofit", shareprofit(o),
                "paystyle", o.paystyle, "paystatus", o.paystatus, "pmodeStr", first.mdetailids, "productId", first.productid,
                "productNum", first.productnum, "addrUser", o.addrUser, "linkMobile", o.linkMobile, "address", o.address,
                "orderdate", o.orderdate, "payTime", nz(o.payTime), "fhtime", nz(o.fhtime), "deliverydate", nz(o.fhtime),
                "completedate", nz(o.completedate), "singleCom", nz(o.singleCom), "singleNumber", nz(o.singleNumber),
                "shopcartids", new ArrayList<>(), "orderDet", det);
    }

    /** 订单付清：状态 8，记账、减库存、加销量、加积分，邀请人得引荐积分 */
    static void paid(Store st, Store.Order o, int style) {
        Store.User u = st.user(o.userid);
        o.orderstatus = 8;
        o.paystyle = style;
        o.paystatus = 1;
        o.payTime = Store.now();
        for (Store.OrderLine l : o.lines) {
            Store.Product p = st.product(l.productid);
            Store.ModelPrice mp = Store.modelPrice(p, l.mdetailids);
            if (mp != null) {
                mp.stock = Math.max(0, mp.stock - l.productnum);
            }
            p.downRealNum += l.productnum;
            p.productmonthNum += l.productnum;
        }
        u.totalFrd = money(u.totalFrd + o.orderprice);
        u.monthDedic = money(u.monthDedic + o.orderprice);
        st.point(u.userid, 1, 1, o.orderprice, "购物消费 订单" + o.orderno);
        st.point(u.userid, 3, 1, o.orderprice, "本月消费 订单" + o.orderno);
        Store.User ref = st.user(u.refUserid);
        if (ref != null) {
            double tg = money(o.orderprice * 0.1);
            ref.totalTg = money(ref.totalTg + tg);
            st.point(ref.userid, 2, 1, tg, "引荐用户" + u.userid + "消费");
        }
        st.message(u.userid, 3, "支付成功", "订单" + o.orderno + "已支付" + Store.fmt(o.orderprice) + "元，商家将尽快发货", "");
    }

    /** 红包订单付清：待发货，用户获得签到资格 */
    static void redPaid(Store st, Store.RedOrder o) {
        o.state = 1;
        o.payTime = Store.now();
        Store.ModelPrice mp = Store.modelPrice(st.product(o.productid), o.mdetailids);
        if (mp != null) {
            mp.stock = Math.max(0, mp.stock - o.count);
        }
        st.message(o.userid, 3, "支付成功", "红包订单" + o.orderNo + "已支付", "");
    }

    static List<Store.Order> orders(Store st, String ids) {
        List<Store.Order> list = new ArrayList<>();
        for (String id : nz(ids).split(",")) {
            Store.Order o = st.order(id.trim());
            if (o != null) {
                list.add(o);
            }
        }
        return list;
    }

    static Store.Order refundOrder(Store st, int preturnid) {
        for (Store.Order o : st.orders) {
            if (o.preturnid == preturnid && preturnid != 0) {
                return o;
            }
        }
        return null;
    }

    static Store.CartItem cart(Store st, int uid, int id) {
        for (Store.CartItem c : st.carts) {
            if (c.userid == uid && c.shopcartid == id) {
                return c;
            }
        }
        return null;
    }

    static int parse(String s) {
        try {
            return (int) Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    /** 交给支付宝 SDK 的订单串（这里的 SDK 替身答未支付） */
    static String aliOrder(String orderid, double total, String subject) {
        // The sign field here is the fixed text "stub", not the RSA2 signature of the other
        // parameters that Alipay's app payment string carries and that Alipay checks before it
        // accepts the payment.
        return "app_id=2016000000000000&biz_content={\"out_trade_no\":\"" + orderid + "\",\"total_amount\":\"" + Store.fmt(total)
                + "\",\"subject\":\"" + subject + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}&charset=utf-8&method=alipay.trade.app.pay"
                + "&sign_type=RSA2&timestamp=" + Store.now() + "&version=1.0&sign=stub";
    }

    /** 交给微信 SDK 的参数 */
    static Map<String, Object> wxOrder(String orderid) {
        String nonce = Long.toHexString(Double.doubleToLongBits(Math.random()));
        // The prepayid is built here from the date and order id, whereas WeChat Pay issues it from
        // its own unified order call; the sign is "STUB" plus the order id rather than a signature
        // computed over the other parameters, which WeChat Pay verifies.
        return map("appId", "wx0000000000000000", "partnerid", "1500000000", "prepayid", "wx" + Store.today() + orderid,
                "packagevalue", "Sign=WXPay", "nonceStr", nonce, "timeStamp", String.valueOf(System.currentTimeMillis() / 1000),
                "sign", "STUB" + orderid);
    }

    static String saveUpload(Store st, Store.Upload f) {
        String ext = f.name.contains(".") ? f.name.substring(f.name.lastIndexOf('.')) : ".png";
        String key = st.next() + ext;
        st.uploads.put(key, f);
        return "/zymate/web/upload/files/" + key;
    }

    static void newTrack(Store st, String com, String num, String address, Store.Seller sl) {
        Store.Track t = new Store.Track();
        t.com = com;
        t.num = num;
        t.to = nz(address);
        st.tracks.add(t);
        event(t, "【" + nz(sl.sellerAddr) + "】" + sl.sellerName + "已发货，快递员已揽收", 1);
        event(t, "【" + nz(sl.sellerAddr) + "】快件已发往目的地", 0);
    }

    static void event(Store.Track t, String context, int state) {
        Store.TrackEvent e = new Store.TrackEvent();
        e.ftime = Store.now();
        e.context = context;
        e.status = state == 1 ? "揽收" : state == 3 ? "签收" : state == 5 ? "派件" : "在途";
        t.events.add(e);
        t.state = state;
    }

    static void signed(Store st, String num) {
        Store.Track t = num == null ? null : st.track(num);
        if (t != null && t.state != 3) {
            event(t, "快件已签收，签收人：本人", 3);
        }
    }
}
