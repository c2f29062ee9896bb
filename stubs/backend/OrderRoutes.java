/*
 * Part of the backend stand-in (see Backend): the shop's orders from customers: e-commerce, takeaway and points orders, shipping, refunds.
 * Tables: "dianshangOrder", "waimaiOrder", "jifenOrder" (states 0 unpaid, 1 to accept, 2-4 with a rider, 5 to deliver or
 * to pick up, 6 to review, 7 done, 8 cancelled, 9 refund asked, 10 refunded, 11 refund refused), "shopOrder" (goods
 * sent by post: 0 unpaid, 1 to ship, 2 shipped, 3 to review, 4 done, 5 closed, 7 in after-sales, 8 refunded),
 * "shouhouOrder" (after-sales of a shop order: 1 to handle, 2 waiting for the return, 3 returned goods to sign for,
 * 5 refunded, 6 refused) and "orderPingjia" (customers' reviews). What customers and riders (with their "phone") do
 * comes in under /stub/.
 */
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class OrderRoutes {
    private static final String[] KINDS = {"dianshang", "waimai", "jifen", "shop"};
    private final Backend b;

    OrderRoutes(Backend b) {
        this.b = b;
        for (String k : new String[]{"dianshang", "waimai"}) {
            String t = k + "Order", p = "/shop/order/" + k;
            b.routes.put(p + "OrderPage", r -> page(t, r, r.s("type"), "1", "1", "2", "2345", "3", "67"));
            b.routes.put(p + "OrderDetails", r -> Backend.okRow(own(t, r)));
            b.routes.put(p + "OrderJiedan", r -> {
                Map<String, Object> o = move(own(t, r), "1", "该订单不是待接单状态");
                o.put("state", rider(o) ? "2" : "5");
                o.put("dianshangJiedanDate", now());
                return Backend.ok();
            });
            b.routes.put(p + "OrderJudan", r -> done(move(own(t, r), "1", "该订单不是待接单状态"), "8", "cancelDate"));
            b.routes.put(p + "OrderTuikuanTongyi", r -> done(move(own(t, r), "9", "该订单没有待审核的退款"), "10", "refundTongYiDate"));
            b.routes.put(p + "OrderTuikuanJujue", r -> {
                Map<String, Object> o = move(own(t, r), "9", "该订单没有待审核的退款");
                o.put("refundJujueReason", r.need("reason", "请输入拒绝原因"));
                return done(o, "11", "refundJujueDate");
            });
        }
        b.routes.put("/shop/order/dianshangTuikuanOrderPage", r -> page("dianshangOrder", r, r.s("type"), "", "9AB", "1", "9", "2", "A"));
        b.routes.put("/shop/order/dianshangOrderQuerensongda", r -> done(sendType(move(own("dianshangOrder", r), "5",
                "该订单不是待送达状态"), "1", "该订单不由店铺送达"), "6", "songdaDate"));
        b.routes.put("/shop/order/waimaiOrderQucanwancheng", r -> done(sendType(move(own("waimaiOrder", r), "5",
                "该订单不是待取餐状态"), "4", "该订单不是到店取餐"), "6", "songdaDate"));
        b.routes.put("/shop/order/waimaiOrderPingjia", r -> {
            Object id = own("waimaiOrder", r).get("id");
            return Backend.ok("dataList", b.where("orderPingjia", p -> id.equals(p.get("orderId"))));
        });
        b.routes.put("/shop/order/dianshangJifenOrderPage", r -> page("jifenOrder", r, r.s("type"), "1", "12345", "2", "67"));
        b.routes.put("/shop/order/dianshangJifenOrderDetails", r -> Backend.okRow(own("jifenOrder", r)));
        b.routes.put("/shop/order/dianshangJifenOrderQuerenwancheng", r -> done(move(own("jifenOrder", r), "5",
                "该订单不是等待送达状态"), "7", "songdaDate"));

        b.routes.put("/goods/shopOrderPage", r -> page("shopOrder", r, r.s("state"), "0", "0", "1", "1", "2", "2",
                "3", "3", "4", "4"));
        shared("/shop/caigou/orderDetails", "shopOrder", "orderId", o -> Backend.okRow(o, "dataList", o.get("items")));
        b.routes.put("/goods/shopOrderFahuo", r -> {
            Map<String, Object> o = move(own("shopOrder", r), "1", "该订单不是待发货状态");
            String kdId = r.need("kdId", "请选择物流类型");
            Map<String, Object> kd = b.dataList("kuaidiCompany").stream().filter(k -> kdId.equals(Backend.str(k.get("id"))))
                    .findFirst().orElseThrow(() -> new Backend.Refused("请选择物流类型"));
            o.put("kuaidiName", kd.get("name"));
            o.put("kuaidiCode", kd.get("code"));
            o.put("kuaidiDanhao", r.need("kdDanhao", "请输入物流编号"));
            return done(o, "2", "fahuoDate");
        });
        b.routes.put("/goods/shopDeleteOrder", r -> {
            String t = b.find("shouhouOrder", r.s("orderId")) != null ? "shouhouOrder" : "shopOrder";
            b.table(t).remove(move(own(t, r), "shopOrder".equals(t) ? "4568" : "67", "该订单不能删除"));
            return Backend.ok();
        });
        b.routes.put("/goods/shopShouhouOrderPage", r -> page("shouhouOrder", r, r.s("state"), "1", "1", "2", "23", "3", "45"));
        shared("/goods/refundOrderDetails", "shouhouOrder", "soId", o -> Backend.okRow(o, "items", o.get("item")));
        b.routes.put("/goods/shopAgreeRefundOrder", r -> {
            Map<String, Object> so = move(soOwn(r), "1", "该售后不是待处理状态");
            double price = Double.parseDouble((String) so.get("orderPrice"));
            double money = r.s("money") == null || r.s("money").isEmpty() ? price : r.money("money");
            if (money <= 0) throw new Backend.Refused("请输入退款金额");
            if (money > price) throw new Backend.Refused("退款金额不能大于订单金额");
            so.put("money", String.format("%.2f", money));
            return "1".equals(so.get("ifShouhuo")) ? done(so, "2", "tongyiDate") : refunded(so);
        });
        b.routes.put("/goods/shopRefusedRefundOrder", r -> {
            Map<String, Object> so = move(soOwn(r), "1", "该售后不是待处理状态");
            so.put("jujueReason", r.s("jujueReason"));
            Map<String, Object> o = b.find("shopOrder", (String) so.get("orderId"));
            o.put("state", so.get("orderState"));
            o.remove("ordernum");
            return done(so, "6", "jujueDate");
        });
        b.routes.put("/goods/shopConfirmRefundOrder", r -> refunded(move(soOwn(r), "3", "退货还未寄出，不能确认收货")));

        b.routes.put("/stub/placeOrder", this::place);
        b.routes.put("/stub/payOrder", r -> {
            Map<String, Object> o = move(order(r), "0", "订单不是待付款状态");
            o.put("paytype", r.need("paytype", "请选择支付方式"));
            o.put("payType", o.get("paytype"));
            // Points orders have no acceptance step: once paid they wait for a rider.
            return done(o, "jifenOrder".equals(o.get("table")) ? "2" : "1", "payDate");
        });
        b.routes.put("/stub/cancelOrder", r -> {
            Map<String, Object> o = move(order(r), "0", "订单不是待付款状态");
            return done(o, "shopOrder".equals(o.get("table")) ? "5" : "8", "cancelDate");
        });
        b.routes.put("/stub/receiveOrder", r -> done(move(b.need("shopOrder", r.s("orderId"), "订单不存在"), "2",
                "该订单不是待收货状态"), "4", "shouhuoDate"));
        b.routes.put("/stub/riderStep", r -> {
            Map<String, Object> o = order(r);
            move(o, "234", "该订单不在骑手配送中");
            o.put("qishouPhone", r.s("phone"));
            return done(o, String.valueOf(Integer.parseInt((String) o.get("state")) + 1), "qishouJiedanDate");
        });
        b.routes.put("/stub/refundOrder", this::refund);
        b.routes.put("/stub/reviewOrder", this::review);
        b.routes.put("/stub/sendBack", r -> {
            Map<String, Object> so = move(b.need("shouhouOrder", r.s("soId"), "售后不存在"), "2", "该售后不需要寄回商品");
            Map<String, Object> kd = b.dataList("kuaidiCompany").stream().filter(k -> Backend.str(k.get("id")).equals(r.s("kdId")))
                    .findFirst().orElseThrow(() -> new Backend.Refused("请选择物流类型"));
            so.put("kuaidiName", kd.get("name"));
            so.put("kuaidiCode", kd.get("code"));
            so.put("kuaidiDanhao", r.need("kdDanhao", "请输入物流单号"));
            return done(so, "3", "fahuoDate");
        });
    }

    /**
     * One page of the shop's rows whose state is among those that the filter names; filters come as pairs of filter
     * value and states (one character each, "A" for 10 and "B" for 11); no filter or one not named lists all rows.
     */
    private Object page(String table, Backend.Req r, String filter, String... pairs) {
        String states = null;
        for (int i = 0; i + 1 < pairs.length; i += 2) if (pairs[i].equals(filter)) states = pairs[i + 1];
        String allowed = states, from = day(r.s("beginDate")), to = day(r.s("endDate"));
        String shop = r.shopId();
        List<Map<String, Object>> rows = b.where(table, o -> shop != null && shop.equals(o.get("shopId"))
                && (allowed == null || allowed.contains(code(o)))
                && (from == null || day((String) o.get("createDate")).compareTo(from) >= 0)
                && (to == null || day((String) o.get("createDate")).compareTo(to) <= 0));
        java.util.Collections.reverse(rows);
        return Backend.page(rows, r);
    }

    private static String day(String date) {
        return date == null || date.isEmpty() ? null : date.substring(0, Math.min(10, date.length()));
    }

    private static String code(Map<String, Object> o) {
        String s = (String) o.get("state");
        return s.length() == 1 ? s : String.valueOf((char) ('A' + Integer.parseInt(s) - 10));
    }

    /** The shop's own row of the table named by "orderId" (or "soId"), refused when there is none. */
    private Map<String, Object> own(String table, Backend.Req r) {
        Map<String, Object> o = b.find(table, r.s("orderId") != null ? r.s("orderId") : r.s("soId"));
        if (o == null || !o.get("shopId").equals(r.shopId())) throw new Backend.Refused("订单不存在");
        return o;
    }

    private Map<String, Object> soOwn(Backend.Req r) {
        return own("shouhouOrder", r);
    }

    /** Any order named by "orderId" (customers' routes). */
    private Map<String, Object> order(Backend.Req r) {
        String id = r.need("orderId", "订单不存在");
        for (String k : KINDS) if (b.find(k + "Order", id) != null) return b.find(k + "Order", id);
        throw new Backend.Refused("订单不存在");
    }

    /** Refuses with the note unless the row's state is one of the states given (one character each, see page). */
    private static Map<String, Object> move(Map<String, Object> o, String from, String note) {
        if (!from.contains(code(o))) throw new Backend.Refused(note);
        return o;
    }

    private static Map<String, Object> sendType(Map<String, Object> o, String type, String note) {
        if (!type.equals(o.get("sendType"))) throw new Backend.Refused(note);
        return o;
    }

    private static boolean rider(Map<String, Object> o) {
        return "2".equals(o.get("sendType")) || "3".equals(o.get("sendType"));
    }

    private static Object done(Map<String, Object> o, String state, String dateKey) {
        o.put("state", state);
        o.put(dateKey, now());
        return Backend.ok();
    }

    private Object refunded(Map<String, Object> so) {
        Map<String, Object> o = b.find("shopOrder", (String) so.get("orderId"));
        o.put("state", "8");
        o.remove("ordernum");
        return done(so, "5", "tuikuanDate");
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /**
     * A customer places an order with a shop: "kind" dianshang, waimai, jifen or shop; "items" the goods bought
     * (name, price, num, thumbnail); the address, note, sendType and the money taken off. The order waits for payment.
     */
    @SuppressWarnings("unchecked")
    private Object place(Backend.Req r) {
        String kind = r.need("kind", "请选择订单类型");
        if (!Arrays.asList(KINDS).contains(kind)) throw new Backend.Refused("请选择订单类型");
        Map<String, Object> shop = b.need("shop", r.s("shopId"), "店铺不存在");
        Map<String, Object> o = r.copy(new LinkedHashMap<>(), "sendType", "note", "memberPhone", "addressName",
                "addressPhone", "addressProvince", "addressCity", "addressArea", "addressAddress", "zhuoziName");
        List<Map<String, Object>> items = (List<Map<String, Object>>) r.body.get("items");
        if (items == null || items.isEmpty()) throw new Backend.Refused("请选择商品");
        double goods = 0;
        int num = 0;
        for (Map<String, Object> g : items) {
            int n = (int) Double.parseDouble(Backend.str(g.get("num")));
            goods += Double.parseDouble(Backend.str(g.get("price"))) * n;
            num += n;
            g.put("num", String.valueOf(n));
            g.put("price", Backend.str(g.get("price")));
        }
        double off = r.money("sendMoneyCoupon") + r.money("integralMoney");
        o.put("table", kind + "Order");
        o.put("shopId", shop.get("id"));
        o.put("shopname", shop.get("shopname"));
        o.put("shopName", shop.get("shopname"));
        o.put("logo", shop.get("logo"));
        o.put("items", items);
        o.put("goodsNum", String.valueOf(num));
        o.put("goodsPrice", String.format("%.2f", goods + r.money("sendMoney"))); // before the discounts
        o.put("sendMoney", String.format("%.2f", r.money("sendMoney")));
        o.put("sendMoneyCoupon", String.format("%.2f", r.money("sendMoneyCoupon")));
        o.put("integral", r.s("integral") == null ? "0" : r.s("integral"));
        o.put("integralMoney", String.format("%.2f", r.money("integralMoney")));
        o.put("orderPrice", String.format("%.2f", goods + r.money("sendMoney") - off));
        if ("jifen".equals(kind)) {
            o.put("goodsName", items.get(0).get("name"));
            o.put("goodsThumbnail", items.get(0).get("thumbnail"));
            o.put("orderJifen", r.need("orderJifen", "请输入积分"));
            if (goods == 0) o.put("orderPrice", "");
        }
        if ("waimai".equals(kind)) o.put("danhao", String.valueOf(b.where("waimaiOrder", x -> shop.get("id").equals(x.get("shopId"))).size() + 1));
        o.put("state", "0");
        o.put("createDate", now());
        o.put("adtime", o.get("createDate"));
        b.insert(kind + "Order", o);
        String number = new SimpleDateFormat("yyyyMMdd").format(new Date()) + o.get("id");
        o.put("orderNum", number);
        o.put("orderNumber", number);
        return Backend.ok("orderId", o.get("id"));
    }

    /**
     * A customer asks for the money back: a paid e-commerce or takeaway order waits for the shop's answer (state 9);
     * a shop order that was paid gets an after-sales request ("ifShouhuo" 1 when the goods are to be sent back).
     */
    private Object refund(Backend.Req r) {
        Map<String, Object> o = order(r);
        String reason = r.need("reason", "请选择退款原因");
        if ("shopOrder".equals(o.get("table"))) {
            move(o, "1234", "该订单不能申请售后");
            Map<String, Object> so = r.copy(new LinkedHashMap<>(), "ifShouhuo", "miaoshu", "imgs");
            so.put("reason", reason);
            for (String k : new String[]{"shopId", "orderNumber", "orderPrice", "memberPhone"}) so.put(k, o.get(k));
            so.put("orderId", o.get("id"));
            so.put("orderState", o.get("state"));
            so.put("item", o.get("items"));
            so.put("createDate", now());
            so.put("state", "1");
            b.insert("shouhouOrder", so);
            o.put("state", "7");
            o.put("ordernum", so.get("id"));
            return Backend.ok("soId", so.get("id"));
        }
        move(o, "1234567", "该订单不能申请退款");
        o.put("refundReason", reason);
        o.put("refundNote", r.s("note"));
        o.put("refundImgs", r.body.get("imgs"));
        o.put("refundMoney", o.get("orderPrice"));
        return done(o, "9", "refundApplyDate");
    }

    /** A customer reviews a delivered order: one review per goods, with stars ("xingji"), text and pictures. */
    @SuppressWarnings("unchecked")
    private Object review(Backend.Req r) {
        Map<String, Object> o = move(order(r), "6", "该订单不是待评价状态");
        for (Map<String, Object> g : (List<Map<String, Object>>) o.get("items")) {
            Map<String, Object> p = r.copy(new LinkedHashMap<>(), "nickname", "headimg", "content", "xingji", "imgs");
            p.put("orderId", o.get("id"));
            p.put("goodsName", g.get("name"));
            p.put("goodsThumbnail", g.get("thumbnail"));
            p.put("createDate", now());
            b.insert("orderPingjia", p);
        }
        return done(o, "7", "pingjiaDate");
    }

    /**
     * An address that the purchasing area's routes answer too: the rows of this area's table are answered here, all
     * others by the route that had the address before.
     */
    private void shared(String path, String table, String key, java.util.function.Function<Map<String, Object>, Object> answer) {
        Backend.Route before = b.routes.get(path);
        b.routes.put(path, r -> {
            Map<String, Object> o = b.find(table, r.s(key));
            if (o != null && o.get("shopId").equals(r.shopId())) return answer.apply(o);
            if (before != null) return before.handle(r);
            throw new Backend.Refused("订单不存在");
        });
    }
}
