/*
 * Part of the backend stand-in (see Backend): SMS codes, login, password reset, shop applications and their approval,
 * uploads, and the shop's own figures. Table "shop" holds the shop accounts, "apply" the applications.
 */
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class AccountRoutes {
    private final Backend b;
    private final Random random = new Random();

    AccountRoutes(Backend b) {
        this.b = b;
        b.routes.put("/sendSms", this::sendSms);
        b.routes.put("/shop/login/phonePasswordlogin", r -> login(shopByPhone(r.need("phone", "请输入手机号")),
                r.need("password", "请输入密码")));
        b.routes.put("/shop/login/phoneCodelogin", r -> login(checkCode(r), null));
        b.routes.put("/shop/login/forgetPassword", r -> {
            Map<String, Object> shop = checkCode(r);
            shop.put("password", r.need("password", "请输入密码"));
            return Backend.ok();
        });
        b.routes.put("/shop/login/register", this::register);
        b.routes.put("/stub/approveShop", r -> approve(r.need("phone", "请输入手机号")));
        b.routes.put("/addimg", r -> Backend.ok("object", first(r)));
        b.routes.put("/addimgs", r -> Backend.ok("objects", all(r)));
        b.routes.put("/user/shop/getWaimaiType", r -> Backend.ok("dataList", b.dataList("waimaiType")));
        b.routes.put("/shop/my/getMyInfo", r -> myInfo(shop(r)));
        b.routes.put("/shop/index/getIndexInfo", r -> indexInfo(shop(r), r));
        b.routes.put("/display/agreementDetails", r -> page(b.dataList("agreement"), r.s("id")));
        b.routes.put("/display/shopIndexBannerDetails", r -> page(b.dataList("shopIndexBanner"), r.s("id")));
        b.routes.put("/display/bookstoreBannerDetails", r -> page(b.dataList("mallBanner"), r.s("id")));
    }

    /** The logged-in shop named by the request, refused when there is none. */
    Map<String, Object> shop(Backend.Req r) {
        return b.need("shop", r.shopId(), "请先登录");
    }

    private Map<String, Object> shopByPhone(String phone) {
        return b.table("shop").stream().filter(s -> phone.equals(s.get("phone")) && !"1".equals(s.get("cancelled")))
                .findFirst().orElseThrow(() -> new Backend.Refused("该手机号未注册或未通过审核"));
    }

    private Object sendSms(Backend.Req r) {
        String phone = r.need("phone", "请输入手机号");
        String code = String.valueOf(100000 + random.nextInt(900000));
        b.table("sms").removeIf(s -> phone.equals(s.get("phone")));
        b.table("sms").add(new java.util.LinkedHashMap<>(Map.of("phone", phone, "code", code)));
        System.out.println("[backend stand-in] SMS code for " + phone + ": " + code);
        return Backend.ok();
    }

    /** The code last sent to the phone (tests and tries read it, as a person reads the SMS). */
    public String smsCode(String phone) {
        return b.table("sms").stream().filter(s -> phone.equals(s.get("phone")))
                .map(s -> (String) s.get("code")).findFirst().orElse(null);
    }

    /** Checks the phone's SMS code (used once) and returns the phone's shop. */
    Map<String, Object> checkCode(Backend.Req r) {
        String phone = r.need("phone", "请输入手机号");
        String code = r.need("code", "请输入验证码");
        if (!code.equals(smsCode(phone))) throw new Backend.Refused("验证码错误");
        b.table("sms").removeIf(s -> phone.equals(s.get("phone")));
        return shopByPhone(phone);
    }

    private Object login(Map<String, Object> shop, String password) {
        if (password != null && !password.equals(shop.get("password"))) throw new Backend.Refused("密码错误");
        return Backend.ok("uid", shop.get("id"));
    }

    private Object register(Backend.Req r) {
        String phone = r.need("phone", "请输入手机号");
        String code = r.need("code", "请输入验证码");
        if (!code.equals(smsCode(phone))) throw new Backend.Refused("验证码错误");
        if (b.table("shop").stream().anyMatch(s -> phone.equals(s.get("phone")))) throw new Backend.Refused("该手机号已注册");
        Map<String, Object> apply = r.copy(new java.util.LinkedHashMap<>(), "type", "logo", "shopname", "name", "phone",
                "password", "province", "city", "area", "address", "longitude", "latitude", "sendType",
                "idcardPositive", "idcardReverse", "businessLicense", "memberCode", "waimaiType1", "waimaiType2");
        b.table("apply").removeIf(a -> phone.equals(a.get("phone")));
        b.insert("apply", apply);
        return Backend.ok();
    }

    /** The back office approves the phone's application: it becomes a shop account that can log in. */
    public Object approve(String phone) {
        Map<String, Object> apply = b.table("apply").stream().filter(a -> phone.equals(a.get("phone"))).findFirst()
                .orElseThrow(() -> new Backend.Refused("没有该手机号的申请"));
        b.table("apply").remove(apply);
        Map<String, Object> shop = newShop(phone, (String) apply.get("password"), (String) apply.get("type"));
        apply.forEach((k, v) -> { if (!"id".equals(k)) shop.put(k, v); });
        return Backend.ok("uid", shop.get("id"));
    }

    /** A new shop account with nothing in it yet: type "1" e-commerce, "2" takeaway. */
    public Map<String, Object> newShop(String phone, String passwordMd5, String type) {
        Map<String, Object> shop = new java.util.LinkedHashMap<>();
        shop.put("phone", phone);
        shop.put("password", passwordMd5);
        shop.put("type", type);
        shop.put("shopname", "店铺" + phone.substring(phone.length() - 4));
        shop.put("balance", "0");
        shop.put("integral", "0");
        shop.put("tuiguangMoney", "0");
        shop.put("ifInIntegral", "0");
        shop.put("ifBaozhengjin", "0");
        shop.put("level", "1");
        SettingsRoutes.defaults(shop);
        return b.insert("shop", shop);
    }

    /** A platform text (agreement, banner detail) as a web page. */
    static String page(List<Map<String, Object>> texts, String id) {
        Map<String, Object> t = texts.stream().filter(x -> x.get("id").equals(id)).findFirst()
                .orElseThrow(() -> new Backend.Refused("没有该内容"));
        return "<html><head><meta charset=\"utf-8\"><title>" + t.get("title") + "</title></head><body><h3>"
                + t.get("title") + "</h3><p>" + t.get("content") + "</p></body></html>";
    }

    private static List<String> all(Backend.Req r) {
        List<String> urls = new ArrayList<>();
        r.uploads.values().forEach(urls::addAll);
        if (urls.isEmpty()) throw new Backend.Refused("请选择文件");
        return urls;
    }

    private static String first(Backend.Req r) {
        return all(r).get(0);
    }

    private Object myInfo(Map<String, Object> shop) {
        Map<String, Object> m = Backend.okRow(shop);
        m.remove("password");
        m.remove("payPassword");
        m.put("goodsNum", String.valueOf(count("goods", shop) + count("waimaiGoods", shop)));
        m.put("employeesNum", String.valueOf(count("employee", shop)));
        m.put("vipNum", String.valueOf(count("shopVip", shop)));
        m.put("quanziNum", String.valueOf(count("shangquan", shop)));
        m.put("shopcarNum", String.valueOf(count("shopcar", shop)));
        m.put("couponsNum", String.valueOf(count("memberCoupon", shop, "0")));
        // The purchase orders by state: to pay, to receive, received; and the after-sales still open.
        m.put("count1", String.valueOf(count("caigouOrder", shop, "0")));
        m.put("count3", String.valueOf(count("caigouOrder", shop, "5")));
        m.put("count4", String.valueOf(count("caigouOrder", shop, "7")));
        m.put("count5", String.valueOf(count("caigouShouhou", shop, "123")));
        return m;
    }

    private Object indexInfo(Map<String, Object> shop, Backend.Req r) throws Exception {
        String orders = "1".equals(shop.get("type")) ? "dianshangOrder" : "waimaiOrder";
        Object today = ((Map<?, ?>) b.routes.get("/shop/index/dianshangShourutongji").handle(r)).get("todayMoney");
        return Backend.ok("messageNum", String.valueOf(count("message", shop)),
                "daijiedanNum", String.valueOf(count(orders, shop, "1")),
                "jinxingzhongNum", String.valueOf(count(orders, shop, "2345")),
                "tuikuanNum", String.valueOf(count(orders, shop, "9")),
                "goodsNum", String.valueOf(count("goods", shop) + count("waimaiGoods", shop)),
                "jifenOrderNum", String.valueOf(count("jifenOrder", shop)),
                "todayMoney", today,
                "dataList", b.dataList("shopIndexBanner"));
    }

    /**
     * Adds the shop dashboard's (ShopHomeAct) figures to the shop profile that the settings and money routes answer:
     * fans, finished orders, the share of good reviews (4 stars and up) and the shop orders and after-sales to handle.
     */
    void dashboard() {
        Backend.Route info = b.routes.get("/goods/myShopInfo");
        b.routes.put("/goods/myShopInfo", r -> {
            @SuppressWarnings("unchecked")
            Map<String, Object> m = (Map<String, Object>) info.handle(r), s = shop(r);
            long reviews = count("pingjia", s), good = b.where("pingjia", p -> s.get("id").equals(p.get("shopId"))
                    && Double.parseDouble(String.valueOf(p.get("pingfen"))) >= 4).size();
            m.put("shopFensi", String.valueOf(count("fans", s)));
            m.put("shopXiaoliang", String.valueOf(count("dianshangOrder", s, "67") + count("waimaiOrder", s, "67")
                    + count("shopOrder", s, "34")));
            m.put("shopHaoping", String.valueOf(reviews == 0 ? 100 : good * 100 / reviews));
            m.put("daifahuo", String.valueOf(count("shopOrder", s, "1")));
            m.put("daishouhuo", String.valueOf(count("shopOrder", s, "2")));
            m.put("daichuli", String.valueOf(count("shouhouOrder", s, "1")));
            m.put("jinxingzhong", String.valueOf(count("shouhouOrder", s, "23")));
            return m;
        });
    }

    /** How many of the shop's rows of the table are in one of the states (one character each). */
    private long count(String table, Map<String, Object> shop, String states) {
        return b.where(table, x -> shop.get("id").equals(x.get("shopId")) && states.contains(String.valueOf(x.get("state"))))
                .size();
    }

    /** How many rows of the table belong to the shop. */
    long count(String table, Map<String, Object> shop) {
        return b.table(table).stream().filter(x -> shop.get("id").equals(x.get("shopId"))).count();
    }
}
