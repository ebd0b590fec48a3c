// Stand-in for the shop's backend (not served): the in-memory state, seeded from stubs/server/data.json, written from the app's calls.
package stubserver;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 后台的全部状态。字段名即 data.json 的键；运行中新增的记录（订单、购物车、收藏……）也放在这里。
 * 图片地址写成 "/zymate/web/..."，输出 JSON 时由 ShopServer 补上 http://127.0.0.1:端口。
 */
public class Store {

    // ---------- 数据结构 ----------
    public static class Category {
        int itemid;
        String itemName;
        String itemPic;
        List<Category> children = new ArrayList<>();
    }

    public static class Seller {
        int sellerid;
        String sellerName;
        String sellerPic;
        String sellerTel;
        String sellerAddr;
        double freight;
        String sendType;
    }

    public static class ModelGroup {
        String pname;
        List<String> options = new ArrayList<>();
    }

    public static class ModelPrice {
        String mdetailids;
        double price;
        int stock;
    }

    public static class Product {
        int productid;
        String productName;
        String productSimName;
        String productCode;
        String productKey;
        String productContents;
        String productOffer;
        String productaddr;
        String productPic;
        int itemid;
        int sellerid;
        int productmonthNum;
        int downRealNum;
        int browseNum;
        int recommend;
        int hot;
        int subarea;
        int red;
        double productPriceRmb;
        double costprice;
        double productEmail;
        double paramscore;
        List<Integer> activities = new ArrayList<>();
        List<String> pics = new ArrayList<>();
        List<ModelGroup> models = new ArrayList<>();
        List<ModelPrice> prices = new ArrayList<>();
    }

    public static class Coupon {
        int couponid;
        int sellerid;
        String couponname;
        double couponmoney;
        double realmoney;
        String starttime;
        String endtime;
    }

    public static class User {
        int userid;
        String user_login;
        String password;
        String securcode;
        String username;
        String usermage;
        String level;
        String type;
        String name;
        String cardno;
        String cardnor;
        String cardinf;
        int rzstatus;
        int refUserid;
        String createDate;
        double totalJj;
        double totalFrd;
        double totalTg;
        double monthDedic;
        int replenish;
        double redAmount;
        double redAvailable;
        int team;
        String lastLogin;
    }

    public static class Address {
        int addrid;
        int userid;
        String addrUser;
        String linkMobile;
        String provincename;
        String cityname;
        String areaname;
        String addrCity;
        String detail;
        int isDefault;
    }

    public static class BankCard {
        int userid;
        String cardno;
        int cardtype;
        String bankName;
        String banktype;
        String bankUrl;
        String name;
        String mobile;
        String zhbankName;
    }

    public static class Notice {
        int noticeid;
        String noticename;
        String content;
        String publishUser;
        String creattime;
        String mainUrl;
        int lookNum;
        int top;
        List<String> images = new ArrayList<>();
    }

    public static class News {
        int newsid;
        String newsSimpTitle;
        String content;
    }

    public static class Advert {
        int advertisePositon;
        int productid;
        String advertiseName;
        String advertisePic;
    }

    public static class Activity {
        int dictionid;
        String dictname;
        String m_pic;
    }

    public static class Assess {
        int assessid;
        int productid;
        int userid;
        String orderid;
        String assesscontent;
        String assessdate;
        String modelname;
        double totalscore;
        int browseNum;
        List<String> attachs = new ArrayList<>();
    }

    public static class PersonCoupon {
        int pcouponid;
        int userid;
        int couponid;
    }

    public static class Favourite {
        int storeinfoid;
        int userid;
        int storeinfotype;
        int productid;
        int sellerid;
    }

    public static class CartItem {
        int shopcartid;
        int userid;
        int productid;
        int sellerid;
        int productnum;
        String mdetailids;
    }

    public static class OrderLine {
        int detailid;
        int productid;
        int productnum;
        String productName;
        String productPic;
        String mdetailids;
        String productOffer;
        double productprice;
        double producttotal;
    }

    public static class Order {
        String orderid;
        String orderno;
        int userid;
        int sellerid;
        int orderstatus;
        int ordertype;
        int paystyle;
        int paystatus;
        double orderprice;
        double productprice;
        double freight;
        String addrUser;
        String linkMobile;
        String address;
        String orderdate;
        String payTime;
        String fhtime;
        String completedate;
        String singleCom;
        String singleNumber;
        List<OrderLine> lines = new ArrayList<>();
        // 退款
        int preturnid;
        String preturnbh;
        String preturncontent;
        String preturndate;
        int statusBeforeRefund;
    }

    public static class RedOrder {
        int redOrderId;
        int userid;
        int productid;
        int sellerid;
        int orderType;
        int state;
        int count;
        int receiveid;
        double price;
        String orderNo;
        String mdetailids;
        String addrUser;
        String linkMobile;
        String address;
        String creatTime;
        String payTime;
        String deliveryTime;
        String logisticsNo;
        String logisticsCompany;
    }

    public static class Profit {
        int profitid;
        int userid;
        int orderid;
        int profittype;
        int profitbEntry;
        double profitaccount;
        String profitcontent;
        String profitdate;
        String dictname;
    }

    public static class Point {
        int userid;
        int kind;
        int status;
        double total;
        String typename;
        String time;
    }

    public static class Withdrawal {
        int id;
        int userid;
        double amount;
        String cardno;
        String createtime;
        int status;
        String remark;
    }

    public static class RedWithdraw {
        int withdrawalId;
        int userId;
        double withdrawalMoney;
        int withdrawalStatus;
        String creatTime;
        String passTime;
        String rejectTime;
    }

    public static class RedBonus {
        int userid;
        String bonusContent;
        String grantTime;
        double money;
    }

    public static class Recommend {
        int id;
        int userid;
        String sellerName;
        String phone;
        String reqDate;
        String sellerYyzz;
        String sellerKhxk;
        String sellerFrSfz;
        String reason;
        int sellerShStatus;
    }

    public static class Message {
        int id;
        int userid;
        int messagetype;
        String messagecoment;
        String messagetime;
        String sellerimage;
        String detail;
    }

    public static class SellMsg {
        int userid;
        int sellerid;
        int type;
        String smsgContent;
        String time;
    }

    public static class SignDay {
        int signId;
        int userid;
        int year;
        int month;
        int day;
        int signStatus;
        int replenish;
        String signTime;
        String replenishtime;
    }

    public static class SignPrize {
        int prizeid;
        int day;
        String title;
        double points;
    }

    public static class Reward {
        int receiveid;
        int productid;
        String title;
        String pic;
        int receive;
    }

    public static class Dict {
        int dictionid;
        String dictname;
        String remark;
    }

    public static class Invite {
        int yqcodeid;
        int userid;
        int yqruserid;
        String yqtime;
    }

    public static class TrackEvent {
        String ftime;
        String context;
        String status;
    }

    public static class Track {
        String com;
        String num;
        String to;
        int state;
        List<TrackEvent> events = new ArrayList<>();
    }

    public static class Upload {
        final String name;
        final String type;
        final byte[] bytes;

        Upload(String name, String type, byte[] bytes) {
            this.name = name;
            this.type = type;
            this.bytes = bytes;
        }
    }

    // ---------- 种子数据（data.json） ----------
    List<Category> categories = new ArrayList<>();
    List<Seller> sellers = new ArrayList<>();
    List<Product> products = new ArrayList<>();
    List<Coupon> coupons = new ArrayList<>();
    List<User> users = new ArrayList<>();
    List<Address> addresses = new ArrayList<>();
    List<BankCard> bankCards = new ArrayList<>();
    List<Notice> notices = new ArrayList<>();
    List<News> news = new ArrayList<>();
    List<Advert> adverts = new ArrayList<>();
    List<Advert> logos = new ArrayList<>();
    List<Activity> activities = new ArrayList<>();
    List<Assess> assesses = new ArrayList<>();
    List<PersonCoupon> personCoupons = new ArrayList<>();
    List<Favourite> favourites = new ArrayList<>();
    List<CartItem> carts = new ArrayList<>();
    List<Order> orders = new ArrayList<>();
    List<RedOrder> redOrders = new ArrayList<>();
    List<Profit> profits = new ArrayList<>();
    List<Point> points = new ArrayList<>();
    List<Withdrawal> withdrawals = new ArrayList<>();
    List<RedWithdraw> redWithdraws = new ArrayList<>();
    List<RedBonus> redBonuses = new ArrayList<>();
    List<Recommend> recommends = new ArrayList<>();
    List<Message> messages = new ArrayList<>();
    List<SellMsg> sellMsgs = new ArrayList<>();
    List<SignDay> signDays = new ArrayList<>();
    List<SignPrize> signPrizes = new ArrayList<>();
    List<Reward> rewards = new ArrayList<>();
    List<Dict> freights = new ArrayList<>();
    Dict signCard;
    List<Invite> invites = new ArrayList<>();
    List<Track> tracks = new ArrayList<>();
    List<Integer> hotItemIds = new ArrayList<>();
    int redProductId;
    int redSellerid;
    String hdPic;
    String flPic;
    int seq = 5000;

    // ---------- 只在运行中 ----------
    transient Map<String, String> smsCodes = new HashMap<>();
    transient Map<Integer, List<String>> searchHistory = new HashMap<>();
    transient Map<String, Upload> uploads = new LinkedHashMap<>();
    transient List<Map<String, Object>> feedbacks = new ArrayList<>();
    transient Map<Integer, int[]> signCardOrders = new HashMap<>();

    /** 从 stubs/server/data.json 载入（找不到文件时用类路径上的 stubserver/data.json） */
    static Store load() throws IOException {
        try (Reader r = new InputStreamReader(open(), StandardCharsets.UTF_8)) {
            StringBuilder text = new StringBuilder();
            char[] buf = new char[8192];
            for (int n; (n = r.read(buf)) > 0; ) {
                text.append(buf, 0, n);
            }
            Store s = ShopServer.GSON.fromJson(relativeDates(text.toString()), Store.class);
            s.smsCodes = new HashMap<>();
            s.searchHistory = new HashMap<>();
            s.uploads = new LinkedHashMap<>();
            s.feedbacks = new ArrayList<>();
            s.signCardOrders = new HashMap<>();
            return s;
        }
    }

    /** 种子里的相对日期："{d-3}" 为三天前的 yyyy-MM-dd（"{d+30}" 为三十天后），"{sid-3}" 为三天前的 yyyyMMdd（签到号、单号） */
    static String relativeDates(String json) {
        Matcher m = Pattern.compile("\\{(d|sid)([-+]\\d+)\\}").matcher(json);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DAY_OF_MONTH, Integer.parseInt(m.group(2).replace("+", "")));
            String f = m.group(1).equals("d") ? "yyyy-MM-dd" : "yyyyMMdd";
            m.appendReplacement(out, new SimpleDateFormat(f, Locale.CHINA).format(c.getTime()));
        }
        m.appendTail(out);
        return out.toString();
    }

    private static InputStream open() throws IOException {
        String prop = System.getProperty("stubserver.data");
        String[] candidates = {prop, "stubs/server/data.json", "../stubs/server/data.json", "data.json"};
        for (String c : candidates) {
            if (c != null && new File(c).isFile()) {
                return new FileInputStream(c);
            }
        }
        InputStream in = Store.class.getResourceAsStream("data.json");
        if (in == null) {
            throw new IOException("data.json not found (set -Dstubserver.data=/path/to/stubs/server/data.json)");
        }
        return in;
    }

    // ---------- 小工具 ----------
    int next() {
        return ++seq;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    static String today() {
        return new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
    }

    static double money(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String fmt(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    /** {result, msg} */
    static Map<String, Object> res(int result, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("result", result);
        m.put("msg", msg);
        return m;
    }

    /** {result:1, msg:"成功", data} */
    static Map<String, Object> ok(Object data) {
        Map<String, Object> m = res(1, "成功");
        if (data != null) {
            m.put("data", data);
        }
        return m;
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            if (kv[i + 1] != null) {
                m.put((String) kv[i], kv[i + 1]);
            }
        }
        return m;
    }

    static String nz(String s) {
        return s == null ? "" : s;
    }

    /** 按页取：page 从 1 起 */
    static <T> List<T> page(List<T> all, int page, int rows) {
        int from = Math.max(0, (Math.max(1, page) - 1) * rows);
        return all.subList(Math.min(from, all.size()), Math.min(from + rows, all.size()));
    }

    User user(int id) {
        for (User u : users) {
            if (u.userid == id) {
                return u;
            }
        }
        return null;
    }

    User userByPhone(String phone) {
        for (User u : users) {
            if (u.user_login.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    Product product(int id) {
        for (Product p : products) {
            if (p.productid == id) {
                return p;
            }
        }
        return null;
    }

    Seller seller(int id) {
        for (Seller s : sellers) {
            if (s.sellerid == id) {
                return s;
            }
        }
        return null;
    }

    Coupon coupon(int id) {
        for (Coupon c : coupons) {
            if (c.couponid == id) {
                return c;
            }
        }
        return null;
    }

    Order order(String id) {
        for (Order o : orders) {
            if (o.orderid.equals(id)) {
                return o;
            }
        }
        return null;
    }

    RedOrder redOrder(int id) {
        for (RedOrder o : redOrders) {
            if (o.redOrderId == id) {
                return o;
            }
        }
        return null;
    }

    Category category(int id) {
        List<Category> all = new ArrayList<>();
        flatten(categories, all);
        for (Category c : all) {
            if (c.itemid == id) {
                return c;
            }
        }
        return null;
    }

    static void flatten(List<Category> in, List<Category> out) {
        for (Category c : in) {
            out.add(c);
            flatten(c.children, out);
        }
    }

    Track track(String num) {
        for (Track t : tracks) {
            if (t.num.equals(num)) {
                return t;
            }
        }
        return null;
    }

    /** 价格表里某个规格（名称用","连接，两种顺序都认） */
    static ModelPrice modelPrice(Product p, String mdetailids) {
        String m = nz(mdetailids).trim();
        for (ModelPrice mp : p.prices) {
            if (mp.mdetailids.equals(m) || reversed(mp.mdetailids).equals(m)) {
                return mp;
            }
        }
        return p.prices.size() == 1 && m.isEmpty() ? p.prices.get(0) : null;
    }

    private static String reversed(String s) {
        int i = s.indexOf(',');
        return i < 0 ? s : s.substring(i + 1) + "," + s.substring(0, i);
    }

    /** 记一笔账（余额流水/奖金/税），profitbEntry 1 收入 2 支出 */
    void profit(int userid, int profittype, int entry, double amount, String content, String dictname, int orderid) {
        Profit p = new Profit();
        p.profitid = next();
        p.userid = userid;
        p.profittype = profittype;
        p.profitbEntry = entry;
        p.profitaccount = money(amount);
        p.profitcontent = content;
        p.profitdate = now();
        p.dictname = dictname;
        p.orderid = orderid;
        profits.add(0, p);
    }

    /** 记一条积分（kind 1 消费积分 2 引荐积分 3 月消费积分），status 1 收入 2 支出 */
    void point(int userid, int kind, int status, double total, String typename) {
        Point p = new Point();
        p.userid = userid;
        p.kind = kind;
        p.status = status;
        p.total = money(total);
        p.typename = typename;
        p.time = now();
        points.add(0, p);
    }

    /** 给用户的消息中心发一条（messagetype 1 客服 2 物流 3 系统） */
    void message(int userid, int type, String title, String detail, String image) {
        Message m = new Message();
        m.id = next();
        m.userid = userid;
        m.messagetype = type;
        m.messagecoment = title;
        m.detail = detail;
        m.messagetime = now();
        m.sellerimage = image;
        messages.add(0, m);
    }
}
