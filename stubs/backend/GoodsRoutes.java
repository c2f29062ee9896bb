/*
 * Part of the backend stand-in (see Backend): goods management: e-commerce, takeaway and points goods, categories, reviews.
 * Tables: "goods" (e-commerce, state "1" on sale / "0" in the warehouse), "jifenGoods" (points goods, statu "1" waiting
 * for the platform's review, "2" approved, "3" refused, "4" ended), "waimaiGoodsType" and "waimaiGoods" (takeaway),
 * "pingjia" (customers' reviews with the shop's reply in "content1"). The e-commerce category tree is platform data
 * (backend-data.json, "dianshangGoodsType"). /stub/ routes stand for the customer's review and the platform's review of
 * points goods.
 */
package backend;

import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

class GoodsRoutes {
    private final Backend b;

    GoodsRoutes(Backend b) {
        this.b = b;
        b.routes.put("/user/shop/getDianshangGoodsType", r -> Backend.ok("dataList", b.dataList("dianshangGoodsType")));
        b.routes.put("/user/shop/getDianshangGoodsTypeThree", r -> Backend.ok("dataList",
                children(b.dataList("dianshangGoodsType").stream().flatMap(t -> children(t).stream())
                        .filter(t -> Objects.equals(t.get("id"), r.s("typeId"))).findFirst()
                        .orElseThrow(() -> new Backend.Refused("分类不存在")))));
        b.routes.put("/shop/index/dianshangSaveGoods", this::saveGoods);
        b.routes.put("/shop/index/dianshangGoodsDetails", this::goodsDetails);
        b.routes.put("/shop/index/dianshangGoodsPage", r -> list("goods", r));
        b.routes.put("/shop/index/dianshangGoodsShangxiajia", r -> toggle(own("goods", r)));
        b.routes.put("/shop/index/dianshangGoodsDelate", r -> remove("goods", own("goods", r)));
        b.routes.put("/goods/updateGoodsState", this::updateGoodsState);
        b.routes.put("/shop/index/dianshangCanyuJjifenXitong", r -> {
            Map<String, Object> shop = b.account.shop(r);
            if ("1".equals(shop.get("ifInIntegral"))) throw new Backend.Refused("店铺已参与积分系统");
            shop.put("ifInIntegral", "1");
            return Backend.ok();
        });
        b.routes.put("/shop/index/dianshangAddJifenGoods", this::saveJifenGoods);
        b.routes.put("/shop/index/dianshangJifenGoodsPage", r -> Backend.page(mine("jifenGoods", r).stream()
                .filter(g -> String.valueOf(r.num("type", 2)).equals(g.get("statu"))).collect(Collectors.toList()), r));
        b.routes.put("/shop/index/dianshangJifenGoodsDelete", r -> remove("jifenGoods", own("jifenGoods", r)));
        b.routes.put("/stub/reviewJifenGoods", r -> {
            String statu = r.need("statu", "请选择审核结果");
            if (!Arrays.asList("2", "3", "4").contains(statu)) throw new Backend.Refused("审核结果无效");
            b.need("jifenGoods", r.s("goodsId"), "商品不存在").put("statu", statu);
            return Backend.ok();
        });
        b.routes.put("/shop/index/waimaiGoodsTypePage", r -> Backend.page(mine("waimaiGoodsType", r).stream()
                .sorted(Comparator.comparingInt(t -> num(t.get("sort")))).collect(Collectors.toList()), r));
        b.routes.put("/shop/index/waimaiGoodsTypeSave", this::saveType);
        b.routes.put("/shop/index/waimaiGoodsTypeDelete", r -> {
            Map<String, Object> type = ownType(r);
            if (mine("waimaiGoods", r).stream().anyMatch(g -> type.get("id").equals(g.get("typeId"))))
                throw new Backend.Refused("该分类下还有商品，不能删除");
            return remove("waimaiGoodsType", type);
        });
        b.routes.put("/shop/index/waimaiGoodsSave", this::saveWaimaiGoods);
        b.routes.put("/shop/index/waimaiGoodsPage", r -> list("waimaiGoods", r));
        b.routes.put("/shop/index/waimaiGoodsDetails", r -> Backend.okRow(withTypeName(own("waimaiGoods", r))));
        b.routes.put("/shop/index/waimaiGoodsShangxiajia", r -> toggle(own("waimaiGoods", r)));
        b.routes.put("/shop/index/waimaiGoodsDelete", r -> remove("waimaiGoods", own("waimaiGoods", r)));
        b.routes.put("/goods/pingjiaPage", r -> {
            List<Map<String, Object>> rows = reviews(r.s("shopId"), r.s("goodsId"));
            return Backend.page(rows, r, "totalCount", String.valueOf(rows.size()));
        });
        b.routes.put("/goods/shopHuifuPingjia", r -> {
            Map<String, Object> pj = b.need("pingjia", r.s("pjId"), "评价不存在");
            if (!pj.get("shopId").equals(b.account.shop(r).get("id"))) throw new Backend.Refused("评价不存在");
            if (pj.get("content1") != null) throw new Backend.Refused("该评价已回复");
            pj.put("content1", r.need("content", "请输入回复内容！"));
            return Backend.ok();
        });
        b.routes.put("/stub/reviewGoods", this::review);
    }

    // ---- e-commerce goods ----

    private Object saveGoods(Backend.Req r) {
        String shopId = (String) b.account.shop(r).get("id");
        r.need("name", "请输入商品名称");
        r.need("price", "请输入商品价格");
        Map<String, Object> t1 = child(b.dataList("dianshangGoodsType"), r.need("typId1", "请选择商品分类"));
        Map<String, Object> t2 = child(children(t1), r.s("typId2"));
        Map<String, Object> t3 = child(children(t2), r.s("typId3"));
        List<Map<String, Object>> names = parse(r.s("skuNameList"));
        List<Map<String, Object>> skus = parse(r.s("skuList"));
        if (names.isEmpty() || skus.isEmpty()) throw new Backend.Refused("请完善商品规格");
        for (Map<String, Object> n : names) n.put("id", b.newId());
        for (Map<String, Object> s : skus) {
            List<Map<String, String>> values = new ArrayList<>();
            for (String v : Backend.GSON.<List<String>>fromJson((String) s.remove("gg"), new TypeToken<List<String>>() { }.getType()))
                values.add(Map.of("id", b.newId(), "value", v));
            s.put("id", b.newId());
            s.put("content", Backend.GSON.toJson(values));
        }
        Map<String, Object> g = r.s("goodsId") == null ? newGoods("goods", shopId) : own("goods", r);
        r.copy(g, "name", "price", "stock", "weight", "thumbnail", "content");
        g.put("imgs", imgs(r));
        g.put("typeId1", t1.get("id"));
        g.put("typeId2", t2 == null ? null : t2.get("id"));
        g.put("typeId3", t3 == null ? null : t3.get("id"));
        g.put("typeId1Name", t1.get("name"));
        g.put("typeId2Name", t2 == null ? "" : t2.get("name"));
        g.put("typeId3Name", t3 == null ? "" : t3.get("name"));
        g.put("skuNameList", names);
        g.put("skuList", skus);
        return Backend.ok();
    }

    /** E-commerce or points goods of the shop, with its good-review rate. */
    private Object goodsDetails(Backend.Req r) {
        Map<String, Object> g = b.find("goods", r.s("goodsId"));
        if (g == null) g = b.find("jifenGoods", r.s("goodsId"));
        if (g == null || !g.get("shopId").equals(r.shopId())) throw new Backend.Refused("商品不存在");
        List<Map<String, Object>> pj = reviews(r.shopId(), r.s("goodsId"));
        long good = pj.stream().filter(p -> num(p.get("pingfen")) >= 4).count();
        return Backend.okRow(g, "haoping", String.valueOf(pj.isEmpty() ? 100 : good * 100 / pj.size()));
    }

    /** ShopGoodsDetailAct's state change: type "1" delete, "2" list, "3" delist. */
    private Object updateGoodsState(Backend.Req r) {
        Map<String, Object> g = own("goods", r);
        String type = r.need("type", "参数错误");
        if ("1".equals(type)) return remove("goods", g);
        if (!Arrays.asList("2", "3").contains(type)) throw new Backend.Refused("参数错误");
        if (type.equals("2") == "1".equals(g.get("state")))
            throw new Backend.Refused(type.equals("2") ? "商品已上架" : "商品已下架");
        return toggle(g);
    }

    // ---- points goods ----

    private Object saveJifenGoods(Backend.Req r) {
        Map<String, Object> shop = b.account.shop(r);
        if (!"1".equals(shop.get("ifInIntegral"))) throw new Backend.Refused("店铺还未参与积分系统");
        r.need("name", "请输入商品名称");
        r.need("integral", "请输入兑换积分");
        if ("2".equals(r.s("jiesuanType")) && r.money("price") <= 0) throw new Backend.Refused("请输入商品价格");
        Map<String, Object> g = r.s("goodsId") == null ? newGoods("jifenGoods", (String) shop.get("id")) : own("jifenGoods", r);
        r.copy(g, "name", "price", "stock", "integral", "weight", "shangjiaTime", "jiesuanType", "thumbnail", "content");
        g.put("imgs", imgs(r));
        g.put("statu", "1");
        return Backend.ok();
    }

    // ---- takeaway ----

    private Object saveType(Backend.Req r) {
        String name = r.need("name", "请输入分类名称");
        String typeId = r.s("typeId");
        if (mine("waimaiGoodsType", r).stream().anyMatch(t -> name.equals(t.get("name")) && !t.get("id").equals(typeId)))
            throw new Backend.Refused("分类名称已存在");
        Map<String, Object> t = typeId == null || typeId.isEmpty()
                ? b.insert("waimaiGoodsType", new LinkedHashMap<>(Map.of("shopId", b.account.shop(r).get("id"))))
                : ownType(r);
        t.put("name", name);
        t.put("sort", String.valueOf(r.num("sort", 0)));
        return Backend.ok();
    }

    private Map<String, Object> ownType(Backend.Req r) {
        Map<String, Object> t = b.find("waimaiGoodsType", r.s("typeId"));
        if (t == null || !t.get("shopId").equals(r.shopId())) throw new Backend.Refused("分类不存在");
        return t;
    }

    private Object saveWaimaiGoods(Backend.Req r) {
        String shopId = (String) b.account.shop(r).get("id");
        r.need("name", "请输入商品名称");
        r.need("price", "请输入商品价格");
        r.need("typeId", "请选择商品分类");
        ownType(r);
        Map<String, Object> g = r.s("goodsId") == null ? newGoods("waimaiGoods", shopId) : own("waimaiGoods", r);
        r.copy(g, "name", "price", "typeId", "thumbnail", "content");
        g.put("imgs", imgs(r));
        return Backend.ok();
    }

    private Map<String, Object> withTypeName(Map<String, Object> g) {
        Map<String, Object> t = b.find("waimaiGoodsType", (String) g.get("typeId"));
        g.put("typeName", t == null ? "" : t.get("name"));
        return g;
    }

    // ---- reviews ----

    /** A customer reviews a goods (pingfen 1 to 5). */
    private Object review(Backend.Req r) {
        Map<String, Object> g = b.find("goods", r.s("goodsId"));
        if (g == null) g = b.need("waimaiGoods", r.s("goodsId"), "商品不存在");
        int pingfen = r.num("pingfen", 0);
        if (pingfen < 1 || pingfen > 5) throw new Backend.Refused("请选择评分");
        Map<String, Object> pj = r.copy(new LinkedHashMap<>(), "nickname", "headimg", "imgs");
        pj.put("content", r.need("content", "请输入评价内容"));
        pj.put("pingfen", String.valueOf(pingfen));
        pj.put("goodsId", g.get("id"));
        pj.put("shopId", g.get("shopId"));
        pj.put("goodsName", g.get("name"));
        pj.put("goodsPrice", g.get("price"));
        pj.put("goodsThumbnail", g.get("thumbnail"));
        pj.put("createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        return Backend.ok("id", b.insert("pingjia", pj).get("id"));
    }

    /** Reviews of the shop's goods and/or of one goods (each filter when given), newest first. */
    private List<Map<String, Object>> reviews(String shopId, String goodsId) {
        if (empty(shopId) && empty(goodsId)) throw new Backend.Refused("参数错误");
        List<Map<String, Object>> rows = b.where("pingjia", p -> (empty(shopId) || shopId.equals(p.get("shopId")))
                && (empty(goodsId) || goodsId.equals(p.get("goodsId"))));
        Collections.reverse(rows);
        return rows;
    }

    // ---- shared ----

    private Map<String, Object> newGoods(String table, String shopId) {
        Map<String, Object> g = new LinkedHashMap<>();
        g.put("shopId", shopId);
        g.put("state", "0");
        g.put("sales", "0");
        return b.insert(table, g);
    }

    /** The shop's own row named by goodsId, refused when it is another shop's or gone. */
    private Map<String, Object> own(String table, Backend.Req r) {
        Map<String, Object> g = b.find(table, r.s("goodsId"));
        if (g == null || !g.get("shopId").equals(b.account.shop(r).get("id"))) throw new Backend.Refused("商品不存在");
        return g;
    }

    private List<Map<String, Object>> mine(String table, Backend.Req r) {
        String shopId = (String) b.account.shop(r).get("id");
        return b.where(table, g -> shopId.equals(g.get("shopId")));
    }

    /** A goods list tab: type 1 on sale, 2 the warehouse; keyword in the name; newest first. */
    private Object list(String table, Backend.Req r) {
        String state = r.num("type", 1) == 1 ? "1" : "0";
        String kw = r.s("keyword") == null ? "" : r.s("keyword").trim();
        List<Map<String, Object>> rows = mine(table, r).stream()
                .filter(g -> state.equals(g.get("state")) && ((String) g.get("name")).contains(kw))
                .map(g -> "waimaiGoods".equals(table) ? withTypeName(g) : g).collect(Collectors.toList());
        Collections.reverse(rows);
        return Backend.page(rows, r);
    }

    private static Object toggle(Map<String, Object> g) {
        g.put("state", "1".equals(g.get("state")) ? "0" : "1");
        return Backend.ok();
    }

    private Object remove(String table, Map<String, Object> row) {
        b.table(table).remove(row);
        return Backend.ok();
    }

    private static List<String> imgs(Backend.Req r) {
        String s = r.s("imgs");
        return s == null || s.isEmpty() ? new ArrayList<>() : Arrays.asList(s.split("\\|"));
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> children(Map<String, Object> node) {
        Object items = node == null ? null : node.get("items");
        return items == null ? new ArrayList<>() : (List<Map<String, Object>>) items;
    }

    /** The category of the level with that id (null when no id is given), refused when it is not there. */
    private static Map<String, Object> child(List<Map<String, Object>> level, String id) {
        if (id == null || id.isEmpty()) return null;
        return level.stream().filter(t -> id.equals(t.get("id"))).findFirst()
                .orElseThrow(() -> new Backend.Refused("分类不存在"));
    }

    private static List<Map<String, Object>> parse(String json) {
        List<Map<String, Object>> l = json == null ? null
                : Backend.GSON.fromJson(json, new TypeToken<List<Map<String, Object>>>() { }.getType());
        return l == null ? new ArrayList<>() : l;
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static int num(Object o) {
        try {
            return (int) Double.parseDouble(String.valueOf(o));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
