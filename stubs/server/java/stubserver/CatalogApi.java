// Stand-in for the shop's backend (not served): catalogue and home (categories, products, search, adverts, news, notices, reviews, favourites, coupons), written from the app's calls.
package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Store.map;
import static stubserver.Store.nz;
import static stubserver.Store.ok;
import static stubserver.Store.res;

/**
 * 分类树的根是 parentItemid=2。product/list 的 page 是“从第几条起”（App 传已显示条数+1），
 * 只有热卖页按页码翻（page=2 rows=10）：(page-1) 不是 rows 的整数倍时按页码算。
 * 排序 type：2 销量，3 价格（sore=asc/desc），其余综合。store/* 的 storeinfotype：1 商品，2 店铺。
 */
class CatalogApi {

    static final int ROOT = 2;

    static void register(ShopServer s) {
        Store st = s.store;

        s.route("productItem/list", r -> {
            int parent = r.i("parentItemid", ROOT);
            List<Store.Category> list = parent == ROOT ? st.categories : children(st, parent);
            List<Object> out = new ArrayList<>();
            for (Store.Category c : list) {
                out.add(item(c));
            }
            return ok(out);
        });

        // 一次回答两种树：data（一级 → 二级）给 ClassificationActivity，data1（一级 → 二级 → 三级）给 ClassificationNewActivity
        s.route("productItem/getTreeList", r -> {
            int parent = r.i("parentItemid", ROOT);
            List<Store.Category> tops = parent == ROOT ? st.categories : children(st, parent);
            List<Object> data = new ArrayList<>();
            List<Object> data1 = new ArrayList<>();
            for (Store.Category c1 : tops) {
                List<Object> onlist = new ArrayList<>();
                List<Object> onlist2 = new ArrayList<>();
                for (Store.Category c2 : c1.children) {
                    onlist.add(item(c2));
                    List<Object> onlist3 = new ArrayList<>();
                    for (Store.Category c3 : c2.children) {
                        onlist3.add(item(c3));
                    }
                    onlist2.add(map("itemid", c2.itemid, "itemName", c2.itemName, "onlist3", onlist3));
                }
                data.add(map("itemid", c1.itemid, "itemName", c1.itemName, "itemPic", c1.itemPic, "onlist", onlist));
                data1.add(map("itemid", c1.itemid, "itemName", c1.itemName, "onlist2", onlist2));
            }
            Map<String, Object> m = ok(data);
            m.put("data1", data1);
            return m;
        });

        ShopServer.Handler productList = r -> {
            List<Store.Product> list = new ArrayList<>();
            int itemid = r.i("itemid", -1);
            int subarea = r.i("subarea", -1);
            int sellerid = r.i("sellerid", -1);
            for (Store.Product p : st.products) {
                if (p.red == 1
                        || (r.i("productRecommad", 0) == 1 && p.recommend != 1)
                        || (subarea > 0 && p.subarea != subarea)
                        || (sellerid > 0 && p.sellerid != sellerid)
                        || (itemid > 0 && !inItem(st, p, itemid))) {
                    continue;
                }
                list.add(p);
            }
            sort(list, r.i("type", 0), r.s("sore"));
            int rows = Math.max(1, r.i("rows", 10));
            int page = Math.max(1, r.i("page", 1));
            int from = (page - 1) % rows == 0 ? page - 1 : (page - 1) * rows;
            return ok(items(list.subList(Math.min(from, list.size()), Math.min(from + rows, list.size()))));
        };
        s.route("product/list", productList);
        s.route("product/productlist", productList);

        // 活动商品：activityid 即 dict/queryActivity 的 dictionid；页码翻页，每页 10 条
        s.route("product/listActivity", r -> {
            List<Store.Product> list = new ArrayList<>();
            int act = r.i("activityid", -1);
            String key = r.s("productKey");
            for (Store.Product p : st.products) {
                if (p.red != 1 && (act <= 0 || p.activities.contains(act)) && matches(st, p, key)) {
                    list.add(p);
                }
            }
            sort(list, r.i("type", 0), r.s("sore"));
            return ok(items(Store.page(list, r.i("page", 1), Math.max(1, r.i("rows", 10)))));
        });

        s.route("product/getDetail", r -> {
            Store.Product p = st.product(r.i("productid", -1));
            if (p == null) {
                return res(0, "商品不存在");
            }
            p.browseNum++;
            return ok(detail(st, p));
        });

        s.route("product/selectModel", r -> {
            Store.Product p = st.product(r.i("productid", -1));
            if (p == null) {
                return res(0, "商品不存在");
            }
            List<Object> groups = new ArrayList<>();
            List<Object> prices = new ArrayList<>();
            for (Store.ModelPrice mp : p.prices) {
                prices.add(map("mdetailids", mp.mdetailids, "pmodelPrice", mp.price, "pmodelamount", String.valueOf(mp.stock)));
            }
            for (int g = 0; g < p.models.size(); g++) {
                Store.ModelGroup mg = p.models.get(g);
                List<Object> det = new ArrayList<>();
                for (int k = 0; k < mg.options.size(); k++) {
                    det.add(map("cid", cid(p, g, k), "cname", mg.options.get(k)));
                }
                groups.add(map("pname", mg.pname, "modelDet", det, "modelPrice", prices));
            }
            return ok(groups);
        });

        s.route("product/getSellerDetail", r -> {
            Store.Seller sl = st.seller(r.i("sellerid", -1));
            return sl == null ? res(0, "店铺不存在")
                    : ok(map("sellerid", sl.sellerid, "sellerName", sl.sellerName, "sellerTel", sl.sellerTel, "sellerPic", sl.sellerPic, "sellerAddr", sl.sellerAddr));
        });

        // 按店铺分组的商品（“店铺”页签），每页 10 家店
        s.route("product/searchList", r -> {
            int itemid = r.i("itemid", -1);
            int subarea = r.i("subarea", -1);
            int sellerid = r.i("sellerid", -1);
            String key = r.s("productKey");
            Map<Integer, List<Object>> bySeller = new LinkedHashMap<>();
            for (Store.Product p : st.products) {
                if (p.red == 1 || (itemid > 0 && !inItem(st, p, itemid)) || (subarea > 0 && p.subarea != subarea)
                        || (sellerid > 0 && p.sellerid != sellerid) || !matches(st, p, key)) {
                    continue;
                }
                bySeller.computeIfAbsent(p.sellerid, k -> new ArrayList<>())
                        .add(map("productid", p.productid, "productName", p.productName, "productPic", pic(p), "productPriceRmb", p.productPriceRmb));
            }
            List<Object> sellers = new ArrayList<>();
            for (Map.Entry<Integer, List<Object>> e : bySeller.entrySet()) {
                Store.Seller sl = st.seller(e.getKey());
                sellers.add(map("sellerid", sl.sellerid, "sellerName", sl.sellerName, "sellerPic", sl.sellerPic, "productdatail", e.getValue()));
            }
            int page = Math.max(1, r.i("page", 1));
            Map<String, Object> m = ok(Store.page(sellers, page, 10));
            m.put("currentPage", page);
            m.put("totalPage", Math.max(1, (sellers.size() + 9) / 10));
            return m;
        });

        // 搜索框：关键字匹配名称、关键词、分类名、店铺名；记入该用户的搜索历史
        s.route("product/searchListByProductKey", r -> {
            String key = r.s("productKey");
            int uid = r.i("userid", -1);
            if (!key.isEmpty() && st.user(uid) != null) {
                List<String> h = st.searchHistory.computeIfAbsent(uid, k -> new ArrayList<>());
                h.remove(key);
                h.add(0, key);
            }
            List<Object> found = new ArrayList<>();
            for (Store.Product p : st.products) {
                if (p.red != 1 && !key.isEmpty() && matches(st, p, key)) {
                    // 搜索列表把 costprice 显示为“贡献点”
                    found.add(map("productid", p.productid, "productName", p.productName, "productPic", pic(p), "productPriceRmb", p.productPriceRmb,
                            "costprice", CartOrderApi.offer(p), "paramscore", p.paramscore, "productmonthNum", p.productmonthNum));
                }
            }
            List<Object> data = new ArrayList<>();
            if (!found.isEmpty()) {
                data.add(map("productdatail", found));
            }
            Map<String, Object> m = ok(data);
            m.put("msg", found.isEmpty() ? "没有找到相关商品" : "成功");
            return m;
        });

        s.route("product/getSearHistoryList", r -> {
            List<Object> list = new ArrayList<>();
            for (String k : st.searchHistory.getOrDefault(r.i("userid", -1), new ArrayList<>())) {
                list.add(map("searchName", k));
            }
            return ok(list);
        });

        s.route("product/delSearHistoryList", r -> {
            st.searchHistory.remove(r.i("userid", -1));
            return res(1, "已清空搜索记录");
        });

        s.route("dict/queryActivity", r -> {
            List<Object> list = new ArrayList<>();
            for (Store.Activity a : st.activities) {
                list.add(map("dictionid", a.dictionid, "dictname", a.dictname, "m_pic", a.m_pic));
            }
            return ok(list);
        });

        s.route("advertise/list", r -> {
            List<Object> list = new ArrayList<>();
            for (Store.Advert a : st.adverts) {
                list.add(map("productid", a.productid, "advertisePic", a.advertisePic, "advertiseName", a.advertiseName, "advertisePositon", a.advertisePositon));
            }
            return ok(list);
        });

        s.route("advertise/getInfo", r -> {
            for (Store.Advert a : st.adverts) {
                if (a.advertisePositon == r.i("advertisePositon", -1)) {
                    return ok(map("productid", a.productid, "advertisePic", a.advertisePic, "advertiseName", a.advertiseName));
                }
            }
            return res(0, "广告不存在");
        });

        // imageId：1 红色前台、2 顶部浮层、3 专辑，2576 爆款页头图，2577 公告页头图；没配的号给一张按号生成的图（App 不判空）
        s.route("advertise/getLogo", r -> {
            int id = r.i("imageId", -1);
            for (Store.Advert a : st.logos) {
                if (a.advertisePositon == id) {
                    return ok(map("advertiseName", a.advertiseName, "advertisePic", a.advertisePic));
                }
            }
            return ok(map("advertiseName", "", "advertisePic", "/zymate/web/img/logo" + id + ".png"));
        });

        s.route("advertise/hdList", r -> map("result", 1, "msg", "成功", "data", st.hdPic));
        s.route("advertise/flList", r -> map("result", 1, "msg", "成功", "data", st.flPic));

        s.route("news/queryList", r -> {
            List<Object> list = new ArrayList<>();
            for (Store.News n : st.news) {
                list.add(map("newsid", n.newsid, "newsSimpTitle", n.newsSimpTitle, "content", n.content));
            }
            return ok(list);
        });

        s.route("news/queryContent", r -> {
            List<Object> list = new ArrayList<>();
            for (Store.News n : st.news) {
                if (n.newsid == r.i("newsid", -1)) {
                    list.add(map("itemid", n.newsid, "itemName", n.newsSimpTitle, "itemPic", "", "content", n.content));
                }
            }
            return list.isEmpty() ? res(0, "资讯不存在") : ok(list);
        });

        s.route("notice/getTop", r -> {
            List<Object> list = new ArrayList<>();
            for (Store.Notice n : st.notices) {
                if (n.top == 1) {
                    list.add(map("noticeid", n.noticeid, "noticename", n.noticename));
                }
            }
            return ok(list);
        });

        s.route("notice/list", r -> {
            List<Object> list = new ArrayList<>();
            for (Store.Notice n : Store.page(st.notices, r.i("currentPage", 1), 10)) {
                list.add(map("noticeid", n.noticeid, "mainUrl", n.mainUrl, "noticename", n.noticename, "publishUser", n.publishUser,
                        "lookNum", n.lookNum, "creattime", n.creattime));
            }
            return ok(list);
        });

        s.route("notice/detail", r -> {
            for (Store.Notice n : st.notices) {
                if (n.noticeid == r.i("noticeId", -1)) {
                    n.lookNum++;
                    List<Object> images = new ArrayList<>();
                    for (String img : n.images) {
                        images.add(map("thumbnail", img));
                    }
                    return ok(map("noticeid", n.noticeid, "noticename", n.noticename, "content", n.content, "creattime", n.creattime,
                            "publishUser", n.publishUser, "lookNum", n.lookNum, "images", images));
                }
            }
            return res(0, "公告不存在");
        });

        // 评价：type 不传为全部，1 纯文字，2 有图；page/rows 页码翻页
        s.route("assess/list", r -> {
            int pid = r.i("productid", -1);
            int type = r.i("type", 0);
            List<Store.Assess> list = new ArrayList<>();
            for (Store.Assess a : st.assesses) {
                if (a.productid == pid && (type == 0 || (type == 1) == a.attachs.isEmpty())) {
                    list.add(a);
                }
            }
            List<Object> out = new ArrayList<>();
            for (Store.Assess a : Store.page(list, r.i("page", 1), Math.max(1, r.i("rows", 10)))) {
                Store.User u = st.user(a.userid);
                List<Object> attachs = new ArrayList<>();
                for (String url : a.attachs) {
                    attachs.add(map("attachUrl", url));
                }
                out.add(map("usermage", u == null ? "" : nz(u.usermage), "mobile", u == null ? "" : mask(u.user_login),
                        "levelName", u == null ? "" : nz(u.level), "assessdate", a.assessdate, "modelname", nz(a.modelname),
                        "assesscontent", a.assesscontent, "browseNum", a.browseNum, "attachs", attachs));
            }
            return ok(out);
        });

        s.route("assess/getOneAsscess", r -> {
            int pid = r.i("productId", -1);
            Store.Assess first = null;
            int count = 0;
            for (Store.Assess a : st.assesses) {
                if (a.productid == pid) {
                    count++;
                    first = first == null ? a : first;
                }
            }
            Map<String, Object> m = res(1, "成功");
            m.put("count", count);
            if (first != null) {
                Store.User u = st.user(first.userid);
                m.put("data", map("usermage", u == null ? "" : nz(u.usermage), "mobile", u == null ? "" : mask(u.user_login),
                        "assesscontent", first.assesscontent));
            }
            return m;
        });

        // 发表评价：对订单里的每件商品记一条，订单由“待评价”(7) 变为“已完成”(2)
        s.route("assess/save", r -> {
            Store.Order o = st.order(r.s("orderid"));
            int uid = r.i("userid", -1);
            if (o == null || o.userid != uid) {
                return res(0, "订单不存在");
            }
            if (o.orderstatus != 7) {
                return res(0, "该订单当前不能评价");
            }
            if (!r.has("assesscontent")) {
                return res(0, "请填写评价内容");
            }
            List<String> attachs = new ArrayList<>();
            for (String a : r.s("attachs").split(",")) {
                if (!a.trim().isEmpty()) {
                    attachs.add(a.trim());
                }
            }
            for (Store.OrderLine l : o.lines) {
                Store.Assess a = new Store.Assess();
                a.assessid = st.next();
                a.productid = l.productid;
                a.userid = uid;
                a.orderid = o.orderid;
                a.assesscontent = r.s("assesscontent");
                a.assessdate = Store.now();
                a.modelname = l.mdetailids;
                a.totalscore = r.d("totalscore", 5);
                a.attachs = attachs;
                st.assesses.add(0, a);
            }
            o.orderstatus = 2;
            o.completedate = Store.now();
            return res(1, "评价成功");
        });

        // ---------- 收藏 ----------
        s.route("store/saveStore", r -> {
            int uid = r.i("userid", -1);
            if (st.user(uid) == null) {
                return res(0, "请先登录");
            }
            if (favourite(st, r) != null) {
                return res(1, "已收藏");
            }
            Store.Favourite f = new Store.Favourite();
            f.storeinfoid = st.next();
            f.userid = uid;
            f.storeinfotype = r.i("storeinfotype", 1);
            f.productid = f.storeinfotype == 1 ? r.i("productid", -1) : 0;
            f.sellerid = f.storeinfotype == 2 ? r.i("sellerid", -1) : 0;
            if (f.storeinfotype == 1 ? st.product(f.productid) == null : st.seller(f.sellerid) == null) {
                return res(0, "收藏对象不存在");
            }
            st.favourites.add(0, f);
            return res(1, "收藏成功");
        });

        s.route("store/cancelStore", r -> {
            Store.Favourite f = favourite(st, r);
            if (f == null) {
                return res(0, "未收藏");
            }
            st.favourites.remove(f);
            return res(1, "已取消收藏");
        });

        s.route("store/isStore", r -> favourite(st, r) != null ? res(1, "已收藏") : res(0, "未收藏"));

        s.route("store/list", r -> {
            int uid = r.i("userid", -1);
            int type = r.i("storeinfotype", 1);
            List<Object> list = new ArrayList<>();
            for (Store.Favourite f : st.favourites) {
                if (f.userid != uid || f.storeinfotype != type) {
                    continue;
                }
                if (type == 1) {
                    Store.Product p = st.product(f.productid);
                    Store.Seller sl = st.seller(p.sellerid);
                    list.add(map("storeinfoid", f.storeinfoid, "productid", p.productid, "productName", p.productName, "productPic", pic(p),
                            "productPrice", p.productPriceRmb, "productOffer", p.productOffer, "paramscore", p.paramscore,
                            "productmonthNum", p.productmonthNum, "sellerid", sl.sellerid, "sellerName", sl.sellerName, "sellerPic", sl.sellerPic));
                } else {
                    Store.Seller sl = st.seller(f.sellerid);
                    list.add(map("storeinfoid", f.storeinfoid, "sellerid", sl.sellerid, "sellerName", sl.sellerName, "sellerPic", sl.sellerPic));
                }
            }
            return ok(list);
        });

        s.route("store/deleteStore", r -> {
            int n = 0;
            for (String id : r.s("storeinfoid").split(",")) {
                final String t = id.trim();
                n += st.favourites.removeIf(f -> String.valueOf(f.storeinfoid).equals(t)) ? 1 : 0;
            }
            return n > 0 ? res(1, "删除成功") : res(0, "请选择要删除的收藏");
        });

        // ---------- 优惠券 ----------
        s.route("personcard/getPersonCoupon", r -> {
            int uid = r.i("userid", -1);
            Map<Integer, List<Object>> bySeller = new LinkedHashMap<>();
            for (Store.PersonCoupon pc : st.personCoupons) {
                Store.Coupon c = st.coupon(pc.couponid);
                if (pc.userid == uid && c != null) {
                    bySeller.computeIfAbsent(c.sellerid, k -> new ArrayList<>()).add(map("pcouponid", pc.pcouponid, "couponid", c.couponid,
                            "couponname", c.couponname, "couponmoney", c.couponmoney, "realmoney", c.realmoney, "starttime", c.starttime,
                            "endtime", c.endtime, "seclectAll", false));
                }
            }
            List<Object> list = new ArrayList<>();
            for (Map.Entry<Integer, List<Object>> e : bySeller.entrySet()) {
                Store.Seller sl = st.seller(e.getKey());
                list.add(map("sellerid", sl.sellerid, "sellerName", sl.sellerName, "sellerPic", sl.sellerPic, "personcoupon", e.getValue()));
            }
            return ok(list);
        });

        s.route("personcard/addPersonCoupon", r -> {
            int uid = r.i("userid", -1);
            Store.Coupon c = st.coupon(r.i("couponid", -1));
            if (st.user(uid) == null) {
                return res(0, "请先登录");
            }
            if (c == null) {
                return res(0, "优惠券不存在");
            }
            for (Store.PersonCoupon pc : st.personCoupons) {
                if (pc.userid == uid && pc.couponid == c.couponid) {
                    return res(0, "您已领取过该优惠券");
                }
            }
            Store.PersonCoupon pc = new Store.PersonCoupon();
            pc.pcouponid = st.next();
            pc.userid = uid;
            pc.couponid = c.couponid;
            st.personCoupons.add(pc);
            return res(1, "领取成功");
        });

        s.route("personcard/deletePersonCoupon", r -> {
            int n = 0;
            for (String id : r.s("pcouponid").split(",")) {
                final String t = id.trim();
                n += st.personCoupons.removeIf(pc -> String.valueOf(pc.pcouponid).equals(t)) ? 1 : 0;
            }
            return n > 0 ? res(1, "删除成功") : res(0, "请选择要删除的优惠券");
        });
    }

    static Map<String, Object> item(Store.Category c) {
        return map("itemid", c.itemid, "itemName", c.itemName, "itemPic", c.itemPic);
    }

    static List<Store.Category> children(Store st, int parent) {
        Store.Category c = st.category(parent);
        return c == null ? new ArrayList<>() : c.children;
    }

    /** 商品在该分类或其子分类下；热卖页的特殊分类号（hotItemIds）取热卖商品 */
    static boolean inItem(Store st, Store.Product p, int itemid) {
        if (st.hotItemIds.contains(itemid)) {
            return p.hot == 1;
        }
        Store.Category c = st.category(itemid);
        if (c == null) {
            return false;
        }
        List<Store.Category> all = new ArrayList<>();
        Store.flatten(java.util.Collections.singletonList(c), all);
        for (Store.Category x : all) {
            if (x.itemid == p.itemid) {
                return true;
            }
        }
        return false;
    }

    static boolean matches(Store st, Store.Product p, String key) {
        if (key == null || key.trim().isEmpty()) {
            return true;
        }
        String k = key.trim();
        Store.Category c = st.category(p.itemid);
        Store.Seller sl = st.seller(p.sellerid);
        return p.productName.contains(k) || nz(p.productKey).contains(k) || (c != null && c.itemName.contains(k))
                || (sl != null && sl.sellerName.contains(k));
    }

    static void sort(List<Store.Product> list, int type, String sore) {
        if (type == 2) {
            list.sort(Comparator.comparingInt((Store.Product p) -> p.downRealNum).reversed());
        } else if (type == 3) {
            Comparator<Store.Product> c = Comparator.comparingDouble(p -> p.productPriceRmb);
            list.sort("desc".equalsIgnoreCase(sore) ? c.reversed() : c);
        }
    }

    static String pic(Store.Product p) {
        return p.productPic != null ? p.productPic : (p.pics.isEmpty() ? "" : p.pics.get(0));
    }

    static String mask(String phone) {
        return phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
    }

    /** 规格选项的 cid：商品号*100 + 组号*10 + 选项号 */
    static int cid(Store.Product p, int group, int option) {
        return p.productid * 100 + group * 10 + option;
    }

    /** "12,15" 这样的 cid 串换成规格名 "红色,L" */
    static String namesOfCids(Store.Product p, String cids) {
        List<String> names = new ArrayList<>();
        for (String c : nz(cids).split(",")) {
            for (int g = 0; g < p.models.size(); g++) {
                for (int k = 0; k < p.models.get(g).options.size(); k++) {
                    if (c.trim().equals(String.valueOf(cid(p, g, k)))) {
                        names.add(p.models.get(g).options.get(k));
                    }
                }
            }
        }
        return String.join(",", names);
    }

    static List<Object> items(List<Store.Product> list) {
        List<Object> out = new ArrayList<>();
        for (Store.Product p : list) {
            out.add(map("productid", p.productid, "productName", p.productName, "productPic", pic(p), "productContents", p.productSimName,
                    "productPriceRmb", p.productPriceRmb, "costprice", p.costprice, "productOffer", p.productOffer, "paramscore", p.paramscore,
                    "productmonthNum", p.productmonthNum, "downRealNum", p.downRealNum, "sellerid", p.sellerid));
        }
        return out;
    }

    static Map<String, Object> detail(Store st, Store.Product p) {
        Store.Seller sl = st.seller(p.sellerid);
        Store.Category c = st.category(p.itemid);
        List<Object> attach = new ArrayList<>();
        int i = 0;
        for (String url : p.pics) {
            attach.add(map("attachid", p.productid * 10 + i, "attachName", p.productName + (++i), "attachUrl", url, "attachfomart", "png",
                    "attachsize", 1024, "dictname", "商品图片", "foreignid", p.productid, "typeid", 1));
        }
        List<Object> coupons = new ArrayList<>();
        for (Store.Coupon cp : st.coupons) {
            if (cp.sellerid == p.sellerid) {
                coupons.add(map("couponid", cp.couponid, "couponname", cp.couponname, "couponmoney", cp.couponmoney, "realmoney", cp.realmoney,
                        "starttime", cp.starttime, "endtime", cp.endtime, "sellerid", cp.sellerid, "pcouponid", 0));
            }
        }
        // 参数：“名:值”以“;”分隔
        StringBuilder para = new StringBuilder("产地:" + p.productaddr + ";商品编号:" + p.productCode);
        for (Store.ModelGroup mg : p.models) {
            para.append(';').append(mg.pname).append(':').append(String.join("/", mg.options));
        }
        int stock = 0;
        for (Store.ModelPrice mp : p.prices) {
            stock += mp.stock;
        }
        int collect = 0;
        for (Store.Favourite f : st.favourites) {
            collect += f.storeinfotype == 1 && f.productid == p.productid ? 1 : 0;
        }
        return map("productid", p.productid, "productName", p.productName, "productSimName", p.productSimName, "productCode", p.productCode,
                "productKey", nz(p.productKey), "productContents", p.productContents, "productOffer", p.productOffer, "productPic", pic(p),
                "productSPic", pic(p), "productPrice", p.costprice, "productPriceRmb", p.productPriceRmb, "productEmail", p.productEmail,
                "productaddr", p.productaddr, "productmonthNum", p.productmonthNum, "downRealNum", p.downRealNum, "downNum", p.downRealNum,
                "browseNum", p.browseNum, "collectNum", collect, "productnum", stock, "paramscore", p.paramscore, "productHot", p.hot,
                "productRecommad", p.recommend, "itemid", p.itemid, "itemName", c == null ? "" : c.itemName, "sellerid", p.sellerid,
                "realName", sl.sellerName, "sellerAddr", sl.sellerAddr, "status", 1, "hasChild", p.models.isEmpty() ? 0 : 1,
                "htmlSrc", "/zymate/web/html/productDetail?productid=" + p.productid, "videoUrl", "", "productFile", "", "productPara", para.toString(),
                "commonAttach", attach, "coupon", coupons);
    }

    static Store.Favourite favourite(Store st, ShopServer.Req r) {
        int uid = r.i("userid", -1);
        int type = r.i("storeinfotype", 1);
        for (Store.Favourite f : st.favourites) {
            if (f.userid == uid && f.storeinfotype == type
                    && (type == 1 ? f.productid == r.i("productid", -2) : f.sellerid == r.i("sellerid", -2))) {
                return f;
            }
        }
        return null;
    }
}
