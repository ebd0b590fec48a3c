// Stand-in for the shop's backend (not served): the message centre and the customer-service chat, written from the app's calls.
package stubserver;

import java.util.ArrayList;
import java.util.List;

import static stubserver.Store.map;
import static stubserver.Store.nz;
import static stubserver.Store.ok;
import static stubserver.Store.res;

/**
 * 消息中心 messagetype：1 客服、2 物流、3 系统（只列出有消息的类型，最新在前）。
 * 客服留言 type：1 用户说的（右侧），2 客服/商家回复（左侧）；sellerid=-1（或带 messagetype）为平台客服。
 */
class MessageApi {

    static final String[] TYPE_NAMES = {"", "客服消息", "物流消息", "系统消息"};

    static void register(ShopServer s) {
        Store st = s.store;

        s.route("sys/message/getmessageTypelist", r -> {
            int uid = r.i("userid", -1);
            List<Object> list = new ArrayList<>();
            for (int type = 1; type <= 3; type++) {
                List<Object> msgs = new ArrayList<>();
                for (Store.Message m : st.messages) {
                    if (m.userid == uid && m.messagetype == type) {
                        msgs.add(map("id", m.id, "messagecoment", m.messagecoment, "messagetime", m.messagetime, "sellerimage", nz(m.sellerimage),
                                "detail", nz(m.detail)));
                    }
                }
                if (!msgs.isEmpty()) {
                    list.add(map("messagetype", type, "typename", TYPE_NAMES[type], "message", msgs));
                }
            }
            return ok(list);
        });

        // App 把消息号放在 userid 参数里发
        s.route("sys/message/delete", r -> {
            int id = r.i("userid", -1);
            return st.messages.removeIf(m -> m.id == id) ? res(1, "删除成功") : res(0, "消息不存在");
        });

        s.route("sys/message/clear", r -> {
            int uid = r.i("userid", -1);
            st.messages.removeIf(m -> m.userid == uid);
            return res(1, "消息已清空");
        });

        s.route("sellmsg/list", r -> {
            int uid = r.i("userid", -1);
            int seller = r.has("sellerid") ? r.i("sellerid", -1) : -1;
            List<Object> list = new ArrayList<>();
            for (Store.SellMsg m : st.sellMsgs) {
                if (m.userid == uid && m.sellerid == seller) {
                    list.add(map("smsgContent", m.smsgContent, "type", m.type, "time", m.time));
                }
            }
            return ok(list);
        });

        // 留言后客服自动回一句，并在消息中心记一条客服消息
        s.route("sellmsg/add", r -> {
            Store.User u = st.user(r.i("userid", -1));
            if (u == null) {
                return res(0, "请先登录");
            }
            if (!r.has("smsgContent")) {
                return res(0, "请输入留言内容");
            }
            int seller = r.has("sellerid") ? r.i("sellerid", -1) : -1;
            Store.Seller sl = st.seller(seller);
            add(st, u.userid, seller, 1, r.s("smsgContent"));
            String who = sl == null ? "平台客服" : sl.sellerName;
            String reply = "您好，" + who + "已收到您的留言，会尽快为您处理。";
            add(st, u.userid, seller, 2, reply);
            st.message(u.userid, 1, who, reply, sl == null ? "" : sl.sellerPic);
            return res(1, "留言成功");
        });
    }

    static void add(Store st, int uid, int seller, int type, String text) {
        Store.SellMsg m = new Store.SellMsg();
        m.userid = uid;
        m.sellerid = seller;
        m.type = type;
        m.smsgContent = text;
        m.time = Store.now();
        st.sellMsgs.add(m);
    }
}
