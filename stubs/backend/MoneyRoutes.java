/*
 * Part of the backend stand-in (see Backend): money, staff, fans, promotion and tables.
 * Platform data (backend-data.json): "member" (the customer app's users), copied into table "member" (each with its
 * balance and points). Tables: "moneyRecord" (the shop's money moves: type "1" in, "2" out; a withdrawal waits with
 * state "1"), "employee" (a member working for the shop), "fans" (a member following the shop), "bind" (a member bound
 * through the shop's promotion code), "shopFollow" (members and shops the shop follows), "zhuozi" (the shop's tables,
 * each with a QR picture). Income is what the shop's finished orders took (the order routes' tables). What members do
 * comes in under /stub/.
 */
package backend;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

class MoneyRoutes {
    private final Backend b;

    MoneyRoutes(Backend b) {
        this.b = b;
        b.dataList("member").forEach(m -> b.table("member").add(new LinkedHashMap<>(m)));
        // The shop's profile (settings routes) with the wallet's figures.
        Backend.Route info = b.routes.get("/goods/myShopInfo");
        b.routes.put("/goods/myShopInfo", r -> {
            @SuppressWarnings("unchecked")
            Map<String, Object> m = (Map<String, Object>) info.handle(r), s = shop(r);
            m.put("shopMoney", s.get("balance"));
            m.put("shopShouruSum", fmt(income(s, o -> true)));
            m.put("shopShouruJinri", fmt(income(s, o -> today().equals(day(o)))));
            m.put("shopShouruDongjie", fmt(sum(orders(s, "12345", "12"))));
            return m;
        });
        b.routes.put("/album/creatorInfo", r -> {
            Map<String, Object> s = shop(r);
            return Backend.ok("creatorMoney", s.get("balance"), "creatorShouruSum", fmt(income(s, o -> true)),
                    "creatorShouruJinri", fmt(income(s, o -> today().equals(day(o)))));
        });
        b.routes.put("/my/shopMoneyRecord", this::record);
        b.routes.put("/my/creatorMoneyRecord", this::record);
        b.routes.put("/getmembermoneylist", r -> {
            String month = r.need("month", "请选择月份");
            List<Map<String, Object>> rows = records(shop(r), x -> ((String) x.get("createDate")).startsWith(month));
            return Backend.page(rows, r, "allmoney1", fmt(sum(rows, "1")), "allmoney2", fmt(sum(rows, "2")));
        });
        b.routes.put("/shop/my/tixian", this::tixian);
        b.routes.put("/shop/index/dianshangShourutongji", r -> {
            Map<String, Object> s = shop(r);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> o : orders(s, "67", "34"))
                rows.add(row("title", "订单收入", "objid", o.get("orderNumber"), "createDate", o.get("createDate"),
                        "adtime", o.get("createDate"), "money", o.get("orderPrice"), "type", "1"));
            return Backend.ok("todayMoney", fmt(income(s, o -> today().equals(day(o)))), "allmoney", fmt(sum(rows, "1")),
                    "orderNum", String.valueOf(rows.size()), "dataList", rows);
        });

        b.routes.put("/shop/my/employeesPage", r -> Backend.page(b.where("employee", e -> e.get("shopId").equals(shop(r).get("id"))), r));
        b.routes.put("/shop/my/employeesSave", this::saveEmployee);
        b.routes.put("/shop/my/employeesDelete", r -> {
            b.table("employee").remove(employee(r, "id", r.s("employeeId")));
            return Backend.ok();
        });
        b.routes.put("/shop/my/employeesZhuanCoupons", r -> {
            // The shop's unused coupons, which getMyInfo counts as couponsNum, go to the employee.
            List<Map<String, Object>> left = b.where("memberCoupon",
                    c -> shop(r).get("id").equals(c.get("shopId")) && "0".equals(c.get("state")));
            Map<String, Object> m = member((String) employee(r, "memberId", r.s("memberId")).get("memberId"));
            int n = positive(r.need("num", "请输入赠送数量")).intValue();
            if (n > left.size()) throw new Backend.Refused("剩余数量不足");
            b.table("memberCoupon").removeAll(left.subList(0, n));
            m.put("coupons", String.valueOf(amount(m.get("coupons")).intValue() + n));
            return Backend.ok();
        });
        b.routes.put("/shop/my/employeesZhuanJifen", r -> give(r, "integral", "integral", r.need("jifen", "请输入转账数量"), "积分余额不足！"));
        b.routes.put("/shop/my/employeesZhuanMoney", r -> {
            Map<String, Object> m = give(r, "balance", "balance", r.need("money", "请输入转账数量"), "钱包余额不足！");
            Map<String, Object> e = employee(r, "memberId", r.s("memberId"));
            note(shop(r), "转赠给员工" + e.get("name"), amount(r.s("money")), "2", null, e.get("memberId"));
            return m;
        });

        b.routes.put("/getmyfanslist", r -> Backend.page(members("fans", shop(r), "usericon"), r));
        b.routes.put("/memberfollow", r -> follow(r, "member", member(r.s("taid")).get("id")));
        b.routes.put("/getmemberinfodetail", r -> Backend.okRow(member(r.s("id"))));
        b.routes.put("/promote/shopBangdingPage", r -> Backend.page(members("bind", shop(r), "headimg"), r));
        b.routes.put("/promote/shopFengsiPage", r -> Backend.page(members("fans", shop(r), "headimg"), r));
        b.routes.put("/promote/shopUseTuiguangjinDuihuanJifen", r -> {
            Map<String, Object> s = shop(r);
            BigDecimal money = positive(r.s("tuiguangjin")), left = amount(s.get("tuiguangMoney")).subtract(money);
            if (left.signum() < 0) throw new Backend.Refused("推广金不足");
            s.put("tuiguangMoney", fmt(left));
            s.put("integral", amount(s.get("integral")).add(money).stripTrailingZeros().toPlainString());
            return Backend.ok();
        });
        b.routes.put("/promote/shopSaoShopGetInfo", r -> {
            Map<String, Object> s = shop(r), o = b.need("shop", r.s("otherId"), "店铺不存在");
            return Backend.ok("logo", o.get("logo"), "name", o.get("shopname"), "ifGuanzhu", following(s, "shop", o.get("id")) ? "1" : "0");
        });
        b.routes.put("/promote/shopGuanzhuOrNoguanzhuShop", r -> follow(r, "shop", b.need("shop", r.s("otherId"), "店铺不存在").get("id")));
        b.routes.put("/promote/shopGuanzhuOrNoguanzhuMember", r -> follow(r, "member", member(r.s("otherId")).get("id")));
        b.routes.put("/promote/shopGuanzhuMemberPage", r -> Backend.page(followed(r, "member"), r));
        b.routes.put("/promote/shopGuanzhuShopPage", r -> Backend.page(followed(r, "shop"), r));
        b.routes.put("/stub/followShop", r -> toggle("fans", row("shopId", b.need("shop", r.s("shopId"), "店铺不存在").get("id"),
                "userid", member(r.s("memberId")).get("id"))));
        b.routes.put("/stub/bindShop", r -> {
            Map<String, Object> m = member(r.s("memberId"));
            if (!b.where("bind", x -> x.get("userid").equals(m.get("id"))).isEmpty()) throw new Backend.Refused("该会员已绑定店铺");
            b.table("bind").add(row("shopId", b.need("shop", r.s("shopId"), "店铺不存在").get("id"), "userid", m.get("id")));
            return Backend.ok();
        });

        b.routes.put("/shop/my/zhuoziPage", r -> Backend.page(b.where("zhuozi", z -> z.get("shopId").equals(shop(r).get("id"))), r));
        b.routes.put("/shop/my/saveZhuozi", this::saveTable);
        b.routes.put("/shop/my/deleteZhuozi", r -> {
            b.table("zhuozi").remove(zhuozi(r));
            return Backend.ok();
        });
    }

    private Map<String, Object> shop(Backend.Req r) {
        return b.account.shop(r);
    }

    private Map<String, Object> member(String id) {
        return b.need("member", id, "用户不存在");
    }

    // ---- money ----

    /** The money record, newest first, between the optional dates, with its income and expense sums. */
    private Object record(Backend.Req r) {
        String from = r.s("beginDate"), to = r.s("endDate");
        List<Map<String, Object>> rows = records(shop(r), x -> (from == null || day(x).compareTo(from) >= 0)
                && (to == null || day(x).compareTo(to) <= 0));
        return Backend.page(rows, r, "shouruSum", fmt(sum(rows, "1")), "zhichuSum", fmt(sum(rows, "2")));
    }

    private List<Map<String, Object>> records(Map<String, Object> s, Predicate<Map<String, Object>> p) {
        List<Map<String, Object>> rows = b.where("moneyRecord", x -> x.get("shopId").equals(s.get("id")) && p.test(x));
        Collections.reverse(rows);
        return rows;
    }

    private Object tixian(Backend.Req r) {
        Map<String, Object> s = shop(r);
        r.need("bankName", "请输入开户人姓名");
        r.need("bankNumber", "请输入银行卡号");
        r.need("bankKaihuhang", "请输入开户行");
        BigDecimal money = positive(r.s("money"));
        @SuppressWarnings("unchecked")
        Map<String, Object> set = (Map<String, Object>) b.data.getOrDefault("platformSet", Map.of());
        if (amount(s.get("integral")).compareTo(amount(set.get("tixianJifen"))) < 0) throw new Backend.Refused("积分不足，无法提现");
        if (money.compareTo(new BigDecimal(10)) < 0) throw new Backend.Refused("提现金额不得低于10元");
        take(s, "balance", money, "可提现金额不足");
        Map<String, Object> x = note(s, "提现", money, "2", "1", null);
        x.put("objid", x.get("id"));
        r.copy(x, "bankName", "bankNumber", "bankKaihuhang");
        return Backend.ok();
    }

    /** Writes a line of the shop's money record. */
    private Map<String, Object> note(Map<String, Object> s, String title, BigDecimal money, String type, String state, Object objid) {
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        return b.insert("moneyRecord", row("shopId", s.get("id"), "title", title, "money", fmt(money), "type", type,
                "state", state, "objid", objid, "createDate", now, "adtime", now));
    }

    /** Moves an amount of the shop's field to the employee's member field, refused past what the shop has. */
    private Map<String, Object> give(Backend.Req r, String from, String to, String amount, String note) {
        Map<String, Object> m = member((String) employee(r, "memberId", r.s("memberId")).get("memberId"));
        BigDecimal n = positive(amount);
        take(shop(r), from, n, note);
        m.put(to, amount(m.get(to)).add(n).stripTrailingZeros().toPlainString());
        return Backend.ok();
    }

    private void take(Map<String, Object> s, String field, BigDecimal n, String note) {
        BigDecimal left = amount(s.get(field)).subtract(n);
        if (left.signum() < 0) throw new Backend.Refused(note);
        s.put(field, field.equals("balance") ? fmt(left) : left.stripTrailingZeros().toPlainString());
    }

    /** The shop's orders whose state is one of the given codes: customers' orders, then goods sent by post. */
    private List<Map<String, Object>> orders(Map<String, Object> s, String states, String postStates) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String t : new String[]{"dianshangOrder", "waimaiOrder", "shopOrder"})
            rows.addAll(b.where(t, o -> s.get("id").equals(o.get("shopId"))
                    && (t.equals("shopOrder") ? postStates : states).contains(String.valueOf(o.get("state")))));
        return rows;
    }

    /** What the shop's finished orders took (those the filter keeps). */
    private BigDecimal income(Map<String, Object> s, Predicate<Map<String, Object>> p) {
        return sum(orders(s, "67", "34").stream().filter(p).collect(java.util.stream.Collectors.toList()));
    }

    private static BigDecimal sum(List<Map<String, Object>> orders) {
        return orders.stream().map(o -> amount(o.get("orderPrice"))).reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    private static BigDecimal sum(List<Map<String, Object>> rows, String type) {
        return rows.stream().filter(x -> type.equals(x.get("type"))).map(x -> amount(x.get("money"))).reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    static BigDecimal amount(Object v) {
        String s = Backend.str(v);
        return s == null || s.isEmpty() ? BigDecimal.ZERO : new BigDecimal(s);
    }

    private static BigDecimal positive(String v) {
        try {
            BigDecimal n = new BigDecimal(v);
            if (n.signum() > 0) return n;
        } catch (RuntimeException e) {
            // not a number: refused below
        }
        throw new Backend.Refused("请输入正确的数量");
    }

    private static String fmt(BigDecimal n) {
        return n.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String day(Map<String, Object> row) {
        return String.valueOf(row.get("createDate")).substring(0, 10);
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    // ---- staff ----

    /** The shop's employee whose field has the value, refused when there is none. */
    private Map<String, Object> employee(Backend.Req r, String field, String value) {
        Object shopId = shop(r).get("id");
        return b.table("employee").stream().filter(e -> e.get("shopId").equals(shopId) && e.get(field).equals(value))
                .findFirst().orElseThrow(() -> new Backend.Refused("员工不存在"));
    }

    /** Adds an employee (a member, found by phone) or, with employeeId, changes one. */
    private Object saveEmployee(Backend.Req r) {
        Map<String, Object> s = shop(r);
        String phone = r.need("phone", "请输入电话");
        Map<String, Object> m = b.table("member").stream().filter(x -> phone.equals(x.get("phone"))).findFirst()
                .orElseThrow(() -> new Backend.Refused("该手机号不是平台用户"));
        boolean taken = b.table("employee").stream().anyMatch(e -> e.get("shopId").equals(s.get("id"))
                && e.get("memberId").equals(m.get("id")) && !e.get("id").equals(r.s("employeeId")));
        if (taken) throw new Backend.Refused("该员工已添加");
        Map<String, Object> e = r.s("employeeId") == null ? b.insert("employee", row("shopId", s.get("id")))
                : employee(r, "id", r.s("employeeId"));
        e.put("name", r.need("name", "请输入姓名"));
        e.put("phone", phone);
        e.put("memberId", m.get("id"));
        return Backend.ok();
    }

    // ---- fans and follows ----

    /** The members of the shop's relation ("fans", "bind"), with their head image under the name the list reads. */
    private List<Map<String, Object>> members(String relation, Map<String, Object> s, String icon) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> f : b.where(relation, x -> x.get("shopId").equals(s.get("id")))) {
            Map<String, Object> m = member((String) f.get("userid"));
            rows.add(row("userid", m.get("id"), "nickname", m.get("nickname"), icon, m.get("headimg"),
                    "isfollow", following(s, "member", m.get("id")) ? "1" : "0"));
        }
        return rows;
    }

    private boolean following(Map<String, Object> s, String kind, Object id) {
        return !b.where("shopFollow", f -> f.get("shopId").equals(s.get("id")) && f.get("kind").equals(kind) && f.get("toId").equals(id)).isEmpty();
    }

    private Object follow(Backend.Req r, String kind, Object id) {
        return toggle("shopFollow", row("shopId", shop(r).get("id"), "kind", kind, "toId", id));
    }

    /** Adds the row, or removes it when it is there already. */
    private Object toggle(String table, Map<String, Object> row) {
        if (!b.table(table).remove(row)) b.table(table).add(row);
        return Backend.ok();
    }

    /** What the shop follows, as the follow list shows it (name, picture, good-review share of a shop). */
    private List<Map<String, Object>> followed(Backend.Req r, String kind) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> f : b.where("shopFollow", x -> x.get("shopId").equals(shop(r).get("id")) && x.get("kind").equals(kind))) {
            Map<String, Object> o = kind.equals("shop") ? b.find("shop", (String) f.get("toId")) : member((String) f.get("toId"));
            rows.add(kind.equals("shop") ? row("id", o.get("id"), "shopname", o.get("shopname"), "logo", o.get("logo"), "haopinglv", "100")
                    : row("id", o.get("id"), "shopname", o.get("nickname"), "logo", o.get("headimg")));
        }
        return rows;
    }

    // ---- tables ----

    private Map<String, Object> zhuozi(Backend.Req r) {
        Map<String, Object> z = b.need("zhuozi", r.s("id"), "桌号不存在");
        if (!z.get("shopId").equals(shop(r).get("id"))) throw new Backend.Refused("桌号不存在");
        return z;
    }

    /** A new table (with the QR picture a customer scans to order at it) or, with an id, a new name. */
    private Object saveTable(Backend.Req r) {
        Map<String, Object> s = shop(r);
        String name = r.need("name", "请输入桌号名称");
        if (r.s("id") != null) {
            zhuozi(r).put("name", name);
            return Backend.ok();
        }
        Map<String, Object> z = b.insert("zhuozi", row("shopId", s.get("id"), "name", name));
        try {
            BitMatrix qr = new QRCodeWriter().encode("shopId=" + s.get("id") + "&zhuoziId=" + z.get("id"), BarcodeFormat.QR_CODE, 300, 300);
            BufferedImage img = new BufferedImage(qr.getWidth(), qr.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < qr.getWidth(); x++)
                for (int y = 0; y < qr.getHeight(); y++) img.setRGB(x, y, qr.get(x, y) ? 0 : 0xFFFFFF);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            javax.imageio.ImageIO.write(img, "PNG", png);
            b.files.put("zhuozi" + z.get("id") + ".png", png.toByteArray());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        z.put("qrcode", b.base() + "/files/zhuozi" + z.get("id") + ".png");
        return Backend.ok();
    }

    private static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
