/*
 * Part of the backend stand-in (see Backend): circle posts, audio albums, creators and browsing history.
 * Platform data (backend-data.json): "circleType" (the circle's categories), "albumType" (audio categories, each with
 * its second level in "items"), "albumBanner" (by "weizhi": 1 the recommend page, 2 a category page with its
 * "albumTypeId"), "album" (with "jishu" chapters at "chapterPrice" each) and "creator".
 * Tables: "shangquan" (posts), "shangquanDianzan" (likes), "shangquanPinglun" (comments; a reply has "pinglunIdMain",
 * its first comment, and "otherShopId", the shop it answers), "goodsRecord" (goods a shop viewed), "albumXiazai"
 * (downloads), "albumPinglunDianzan". An album order is an unpaid row of "caigouOrder" (kind "album", with its chapter
 * range), so the mall's orderPay pays it; its chapters count as bought once it is paid.
 */
package backend;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

class CircleRoutes {
    private static final int RANGE = 10;
    private final Backend b;

    CircleRoutes(Backend b) {
        this.b = b;
        b.routes.put("/shop/dynamic/getTypeList", r -> Backend.ok("dataList", b.dataList("circleType")));
        b.routes.put("/shop/dynamic/releaseShangquan", this::release);
        b.routes.put("/shop/dynamic/shangquanPage", r -> posts(r, p -> empty(r.s("typeId")) || r.s("typeId").equals(p.get("typeId"))));
        b.routes.put("/shop/dynamic/shangquanMyPage", r -> posts(r, p -> p.get("shopId").equals(shop(r).get("id"))));
        b.routes.put("/shop/dynamic/shangquanDianzan", r -> {
            Object me = shop(r).get("id"), post = post(r).get("id");
            if (!b.table("shangquanDianzan").removeIf(x -> x.get("shopId").equals(me) && x.get("shangquanId").equals(post)))
                b.insert("shangquanDianzan", row("shopId", me, "shangquanId", post));
            return Backend.ok();
        });
        b.routes.put("/shop/dynamic/shangquanPinglun", this::comment);
        b.routes.put("/shop/dynamic/shangquanPinglunPage", r -> {
            Object post = post(r).get("id");
            List<Map<String, Object>> firsts = b.where("shangquanPinglun", c -> c.get("shangquanId").equals(post) && c.get("pinglunIdMain") == null);
            Collections.reverse(firsts);
            return Backend.page(firsts.stream().map(c -> {
                Map<String, Object> m = commentView(c);
                m.put("items", b.where("shangquanPinglun", x -> c.get("id").equals(x.get("pinglunIdMain"))).stream()
                        .map(this::commentView).collect(Collectors.toList()));
                return m;
            }).collect(Collectors.toList()), r);
        });
        b.routes.put("/shop/dynamic/shangquanDelete", r -> {
            Map<String, Object> p = post(r);
            if (!p.get("shopId").equals(shop(r).get("id"))) throw new Backend.Refused("只能删除自己的动态");
            b.table("shangquan").remove(p);
            b.table("shangquanDianzan").removeIf(x -> x.get("shangquanId").equals(p.get("id")));
            b.table("shangquanPinglun").removeIf(x -> x.get("shangquanId").equals(p.get("id")));
            return Backend.ok();
        });
        // audio
        b.routes.put("/book/getAlbumTypeTwo", r -> Backend.ok("dataList", byId("albumType", r.s("id"), "分类不存在").get("items")));
        b.routes.put("/book/getBanner", r -> Backend.ok("dataList", b.dataList("albumBanner").stream()
                .filter(x -> x.get("weizhi").equals(r.s("weizhi")) && (empty(r.s("albumTypeId")) || r.s("albumTypeId").equals(x.get("albumTypeId"))))
                .collect(Collectors.toList())));
        b.routes.put("/display/bannerDetails", r -> AccountRoutes.page(b.dataList("albumBanner"), r.s("id")));
        b.routes.put("/album/albumPage", r -> {
            List<Map<String, Object>> list = b.dataList("album").stream()
                    .filter(a -> empty(r.s("albumType1Id")) || r.s("albumType1Id").equals(a.get("albumType1Id"))).collect(Collectors.toList());
            if ("1".equals(r.s("type"))) list.sort(Comparator.comparing(a -> -Integer.parseInt((String) a.get("bofang"))));
            if ("2".equals(r.s("type"))) list.sort(Comparator.comparing(a -> (String) a.get("updateDate"), Comparator.reverseOrder()));
            return Backend.page(list, r);
        });
        b.routes.put("/album/otherCreatorInfo", r -> Backend.okRow(byId("creator", r.s("creatorId"), "创客不存在")));
        b.routes.put("/album/otherCreatorAlbumPage", r -> {
            Object id = byId("creator", r.s("creatorId"), "创客不存在").get("id");
            return Backend.page(b.dataList("album").stream().filter(a -> id.equals(a.get("creatorId"))).collect(Collectors.toList()), r);
        });
        b.routes.put("/album/getAlbumBuyList", r -> {
            Map<String, Object> a = album(r);
            boolean[] bought = bought(shop(r), a);
            List<Map<String, Object>> ranges = new ArrayList<>();
            for (int s = 1; s < bought.length; s += RANGE) {
                int e = Math.min(bought.length - 1, s + RANGE - 1);
                ranges.add(row("start", String.valueOf(s), "end", String.valueOf(e), "price", price(a, bought, s, e).toPlainString()));
            }
            return Backend.ok("dataList", ranges);
        });
        b.routes.put("/album/buyAlbumCreateOrder", this::buy);
        b.routes.put("/album/xiazaiAlbum", r -> {
            Map<String, Object> me = shop(r), a = album(r);
            int[] range = range(r, a);
            if (price(a, bought(me, a), range[0], range[1]).signum() > 0) throw new Backend.Refused("请先购买所选章节");
            b.insert("albumXiazai", row("shopId", me.get("id"), "albumId", a.get("id"), "startChapter", String.valueOf(range[0]),
                    "endChapter", String.valueOf(range[1]), "createDate", now()));
            return Backend.ok();
        });
        b.routes.put("/album/albumItemPinglunDianzan", r -> {
            Object me = shop(r).get("id");
            String id = r.need("pinglunId", "评论不存在");
            if (!b.table("albumPinglunDianzan").removeIf(x -> x.get("shopId").equals(me) && x.get("pinglunId").equals(id)))
                b.insert("albumPinglunDianzan", row("shopId", me, "pinglunId", id));
            return Backend.ok();
        });
        // goods the shop viewed (recorded by the goods detail, see viewed)
        b.routes.put("/goods/memberGoodsRecordPage", r -> {
            Object me = shop(r).get("id");
            List<Map<String, Object>> rows = b.where("goodsRecord", x -> x.get("shopId").equals(me));
            Collections.reverse(rows);
            return Backend.page(rows, r);
        });
    }

    /** Records that the shop viewed the goods: its row of "goodsRecord" moves to the front of the history. */
    static void viewed(Backend b, Object shopId, Map<String, Object> goods) {
        b.table("goodsRecord").removeIf(x -> x.get("shopId").equals(shopId) && x.get("goodsId").equals(goods.get("id")));
        b.insert("goodsRecord", row("shopId", shopId, "goodsId", goods.get("id"), "name", goods.get("name"), "price", goods.get("price"),
                "thumbnail", goods.get("thumbnail"), "sales", goods.get("sales"), "createDate", now()));
    }

    // ---- circle ----

    private Object release(Backend.Req r) {
        Map<String, Object> me = shop(r);
        String content = r.need("content", "请输入动态内容").trim();
        if (content.isEmpty()) throw new Backend.Refused("请输入动态内容");
        Object type = byId("circleType", r.need("typeId", "请选择分类"), "请选择分类").get("id");
        List<String> imgs = Arrays.stream(String.valueOf(r.s("imgs")).split(",")).filter(s -> s.startsWith("http")).collect(Collectors.toList());
        Map<String, Object> p = b.insert("shangquan", row("shopId", me.get("id"), "typeId", type, "content", content, "imgs", imgs,
                "phone", r.s("phone"), "createDate", now()));
        return Backend.ok("id", p.get("id"));
    }

    /** Posts that pass the filter, newest first, as the requesting shop sees them. */
    private Object posts(Backend.Req r, java.util.function.Predicate<Map<String, Object>> filter) {
        Object me = shop(r).get("id");
        List<Map<String, Object>> rows = b.where("shangquan", filter);
        Collections.reverse(rows);
        return Backend.page(rows.stream().map(p -> {
            Map<String, Object> m = new LinkedHashMap<>(p), author = b.find("shop", (String) p.get("shopId"));
            m.put("typeName", byId("circleType", (String) p.get("typeId"), "分类不存在").get("name"));
            m.put("nickname", author == null ? "" : author.get("shopname"));
            m.put("headimg", author == null ? "" : author.get("logo"));
            List<Map<String, Object>> likes = b.where("shangquanDianzan", x -> x.get("shangquanId").equals(p.get("id")));
            m.put("dianzan", String.valueOf(likes.size()));
            m.put("ifDianzan", likes.stream().anyMatch(x -> x.get("shopId").equals(me)) ? "1" : "0");
            m.put("pinglun", String.valueOf(b.where("shangquanPinglun", x -> x.get("shangquanId").equals(p.get("id"))).size()));
            return m;
        }).collect(Collectors.toList()), r);
    }

    private Object comment(Backend.Req r) {
        Map<String, Object> me = shop(r), p = post(r);
        Map<String, Object> c = row("shangquanId", p.get("id"), "shopId", me.get("id"), "content",
                r.need("content", "请输入评论内容"), "createDate", now());
        if ("2".equals(r.s("type"))) {
            Map<String, Object> main = comment(p, r.s("pinglunIdMain")), to = comment(p, r.s("pinglunId"));
            c.put("pinglunIdMain", main.get("id"));
            c.put("otherShopId", to.get("shopId"));
        }
        return Backend.ok("id", b.insert("shangquanPinglun", c).get("id"));
    }

    private Map<String, Object> comment(Map<String, Object> post, String id) {
        Map<String, Object> c = b.find("shangquanPinglun", id);
        if (c == null || !c.get("shangquanId").equals(post.get("id"))) throw new Backend.Refused("评论不存在");
        return c;
    }

    private Map<String, Object> commentView(Map<String, Object> c) {
        Map<String, Object> m = new LinkedHashMap<>(c), author = b.find("shop", (String) c.get("shopId"));
        m.put("nickname", author == null ? "" : author.get("shopname"));
        m.put("headimg", author == null ? "" : author.get("logo"));
        Map<String, Object> other = c.get("otherShopId") == null ? null : b.find("shop", (String) c.get("otherShopId"));
        if (other != null) m.put("otherNickname", other.get("shopname"));
        return m;
    }

    private Map<String, Object> post(Backend.Req r) {
        return b.need("shangquan", r.s("shangquanId"), "动态不存在");
    }

    // ---- albums ----

    /** Orders the chapter range; a range whose chapters are all bought (or free) needs no payment. */
    private Object buy(Backend.Req r) {
        Map<String, Object> me = shop(r), a = album(r);
        int[] range = range(r, a);
        BigDecimal money = price(a, bought(me, a), range[0], range[1]);
        if (money.signum() == 0) return Backend.ok("isPay", "1");
        String chapters = "第" + range[0] + "-" + range[1] + "集";
        Map<String, Object> o = b.insert("caigouOrder", row("shopId", me.get("id"), "kind", "album", "albumId", a.get("id"),
                "startChapter", String.valueOf(range[0]), "endChapter", String.valueOf(range[1]), "state", "0",
                "orderPrice", money.toPlainString(), "goodsPrice", money.toPlainString(), "integral", "0", "goodsNum", "1",
                "items", List.of(row("albumId", a.get("id"), "name", a.get("name") + " " + chapters, "thumbnail", a.get("cover"),
                        "price", money.toPlainString(), "num", "1", "skuTitle", chapters)), "createDate", now()));
        o.put("orderNum", new SimpleDateFormat("yyyyMMdd").format(new Date()) + o.get("id"));
        return Backend.ok("isPay", "0", "orderId", o.get("id"), "money", money.toPlainString());
    }

    /** bought[n]: chapter n (from 1) is in a paid album order of the shop. */
    private boolean[] bought(Map<String, Object> me, Map<String, Object> a) {
        boolean[] bought = new boolean[Integer.parseInt((String) a.get("jishu")) + 1];
        for (Map<String, Object> o : b.where("caigouOrder", o -> "album".equals(o.get("kind")) && o.get("shopId").equals(me.get("id"))
                && o.get("albumId").equals(a.get("id")) && !"0".equals(o.get("state")) && !"8".equals(o.get("state"))))
            Arrays.fill(bought, Integer.parseInt((String) o.get("startChapter")), Integer.parseInt((String) o.get("endChapter")) + 1, true);
        return bought;
    }

    /** The price of the chapters from s to e not bought yet. */
    private static BigDecimal price(Map<String, Object> a, boolean[] bought, int s, int e) {
        int n = 0;
        for (int i = s; i <= e; i++) if (!bought[i]) n++;
        return new BigDecimal((String) a.get("chapterPrice")).multiply(new BigDecimal(n)).setScale(2);
    }

    private static int[] range(Backend.Req r, Map<String, Object> a) {
        int s = r.num("startChapter", 0), e = r.num("endChapter", 0);
        if (s < 1 || e < s || e > Integer.parseInt((String) a.get("jishu"))) throw new Backend.Refused("请选择章节");
        return new int[]{s, e};
    }

    private Map<String, Object> album(Backend.Req r) {
        return byId("album", r.s("albumId"), "专辑不存在");
    }

    // ---- helpers ----

    private Map<String, Object> shop(Backend.Req r) {
        return b.account.shop(r);
    }

    private Map<String, Object> byId(String data, String id, String note) {
        return b.dataList(data).stream().filter(x -> x.get("id").equals(id)).findFirst().orElseThrow(() -> new Backend.Refused(note));
    }

    private static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
