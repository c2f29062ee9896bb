/*
 * Tests goods management for an e-commerce shop: adding goods through the form and its spec table,
 * editing, categories with two or three levels, the detail screen's shelf, edit and delete
 * actions, and reviews with shop replies. Results are checked in the backend "goods" table by
 * shopId. The spec table is a second screen started for result. Each test keeps the intent from
 * getNextStartedActivityForResult, saves the table, and passes the table's result code and intent
 * back to the form with receiveResult. Most tests start from seedGoods, a record shaped like the
 * ones the form stores.
 */
package com.dorrivik.bdshshop.goods;

import static com.dorrivik.bdshshop.TestApp.backend;
import static com.dorrivik.bdshshop.TestApp.click;
import static com.dorrivik.bdshshop.TestApp.pickPictures;
import static com.dorrivik.bdshshop.TestApp.type;
import static com.dorrivik.bdshshop.TestApp.until;
import static com.dorrivik.bdshshop.TestApp.waiting;
import static com.dorrivik.bdshshop.goods.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.EditText;

import com.dorrivik.baselibrary.AppConsts;
import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.TestApp;
import com.dorrivik.bdshshop.ui.act.ShopGoodsDetailAct;
import com.dorrivik.bdshshop.ui.fragment.goods.GoodsEvaluatFra;
import com.dorrivik.bdshshop.ui.fragment.shop.AddGoodsFra;
import com.dorrivik.bdshshop.ui.fragment.shop.GoodsManagerFra;
import com.dorrivik.bdshshop.ui.fragment.shop.ShopGoodsEvaluateFra;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class EcGoodsTest {

    @Test
    public void addGoods() {
        Map<String, Object> shop = TestApp.loginShop("1");
        // The shop type is set to the same "1" the shop was logged in with, before the manager
        // opens.
        AppConsts.shopType = "1";
        Activity manager = TestApp.open(GoodsManagerFra.class, new Bundle());
        click(manager, R.id.base_right);
        Activity form = TestApp.next();
        until(() -> !waiting());
        type(form, R.id.etPrice, "39");
        click(form, R.id.tvSave);
        // A missing name and then a missing price are refused with toasts, and the check below
        // confirms neither attempt stored any goods.
        assertEquals("请输入商品名称", ShadowToast.getTextOfLatestToast());
        type(form, R.id.etName, "三体");
        type(form, R.id.etPrice, "");
        click(form, R.id.tvSave);
        assertEquals("请输入商品价格", ShadowToast.getTextOfLatestToast());
        assertTrue(backend().where("goods", x -> shop.get("id").equals(x.get("shopId"))).isEmpty());
        type(form, R.id.etPrice, "39");
        type(form, R.id.etStock, "100");
        type(form, R.id.etWeight, "0.5");
        click(form, R.id.tvClassifyName);
        // Confirming the category dialog without turning any wheel keeps the first rows, 图书/文学/小说,
        // which is saved as typeId3 "111".
        clickInDialog(R.id.tvConfirm);
        assertEquals("图书/文学/小说", text(form, R.id.tvClassifyName));
        // Groups of two values and one value give 2 × 1 = 2 combinations. That is why the table
        // loop fills rows 0 and 1 and the stored skuList has two entries.
        spec(form, "版本", "平装", "精装");
        spec(form, "语言", "中文");

        click(form, R.id.tvGgpz);
        // The intent is kept so the table's result can be delivered back to the form.
        Intent toTable = shadowOf(form).getNextStartedActivityForResult().intent;
        Activity table = TestApp.next();
        for (int i = 0; i < 2; i++) {
            // Each row gets a thumbnail, and its price, stock, weight and sales are all set to
            // "39" in row 0 and "59" in row 1.
            pickPictures(table, inRow(root(table), R.id.rvGg, i, R.id.ivThumbnail), 1);
            for (int id : new int[]{R.id.etPrice, R.id.etStock, R.id.etWeight, R.id.etSales}) {
                ((EditText) inRow(root(table), R.id.rvGg, i, id)).setText(i == 0 ? "39" : "59");
            }
        }
        click(table, R.id.tvSave);
        shadowOf(form).receiveResult(toTable, shadowOf(table).getResultCode(), shadowOf(table).getResultIntent());

        pickPictures(form, R.id.llImage, 1);
        // Two pictures are picked for base_iv_image, matching the two stored imgs.
        pickPictures(form, R.id.base_iv_image, 2);
        type(form, R.id.richEditText, "科幻小说");
        pickPictures(form, R.id.ivAddWebImage, 1);
        pickPictures(form, R.id.ivAddWebImage, 1);
        click(form, R.id.tvSave);
        until(form::isFinishing);
        Map<String, Object> g = backend().where("goods", x -> shop.get("id").equals(x.get("shopId"))).get(0);
        assertEquals("111", g.get("typeId3"));
        assertEquals(2, ((List<?>) g.get("imgs")).size());
        assertEquals(2, ((List<?>) g.get("skuList")).size());
        String content = (String) g.get("content");
        assertTrue(Html.fromHtml(content, 0).toString().contains("科幻小说"));
        // Splitting on the files URL gives one more piece than it has occurrences, so length − 1 =
        // 2 counts the two pictures added through ivAddWebImage.
        assertEquals(2, content.split(backend().base() + "/files/").length - 1);
        // The new goods then appear in the list on page 1 of the manager.
        until(() -> rowTexts(page(manager, 1), R.id.recyclerView).contains("三体"));
    }

    @Test
    public void specTableKeptWhenOpenedAgain() {
        TestApp.loginShop("1");
        Activity form = TestApp.open(AddGoodsFra.class, new Bundle());
        spec(form, "版本", "平装");
        click(form, R.id.tvGgpz);
        Intent toTable = shadowOf(form).getNextStartedActivityForResult().intent;
        Activity table = TestApp.next();
        pickPictures(table, inRow(root(table), R.id.rvGg, 0, R.id.ivThumbnail), 1);
        for (int id : new int[]{R.id.etPrice, R.id.etStock, R.id.etWeight, R.id.etSales}) {
            ((EditText) inRow(root(table), R.id.rvGg, 0, id)).setText("39");
        }
        click(table, R.id.tvSave);
        // After the result reaches the form, reopening the table shows the saved price "39", so
        // the form holds the table data it got back.
        shadowOf(form).receiveResult(toTable, shadowOf(table).getResultCode(), shadowOf(table).getResultIntent());
        click(form, R.id.tvGgpz);
        Activity again = TestApp.next();
        assertEquals("39", ((EditText) inRow(root(again), R.id.rvGg, 0, R.id.etPrice)).getText().toString());
    }

    /** Adds a spec group with its values on the goods form. */
    static void spec(Activity form, String name, String... values) {
        int group = rows(root(form), R.id.rvGg);
        click(form, R.id.tvAddGg);
        fill(R.id.etContent, name);
        clickInDialog(R.id.tvConfirm);
        for (String v : values) {
            clickRow(root(form), R.id.rvGg, group, R.id.tvAddCs);
            fill(R.id.etContent, v);
            clickInDialog(R.id.tvConfirm);
        }
    }

    @Test
    public void goodsManager() {
        manageGoods(GoodsManagerFra.class, "goods", "1");
    }

    @Test
    public void editGoods() {
        Map<String, Object> shop = TestApp.loginShop("1");
        Map<String, Object> g = seedGoods(shop);
        Activity manager = TestApp.open(GoodsManagerFra.class, new Bundle());
        // Waits until the seeded goods is listed on page 1 before clicking its edit button.
        until(() -> rows(page(manager, 1), R.id.recyclerView) == 1);
        clickRow(page(manager, 1), R.id.recyclerView, 0, R.id.tvEdit);
        Activity form = TestApp.next();
        until(() -> !waiting());
        assertEquals("三体", text(form, R.id.etName));
        assertEquals("图书/文学/小说", text(form, R.id.tvClassifyName));
        // Compared after trim, so only surrounding whitespace may differ from the seeded
        // paragraph's text.
        assertEquals("科幻小说", text(form, R.id.richEditText).trim());
        type(form, R.id.etPrice, "45");
        click(form, R.id.tvGgpz);
        Intent toTable = shadowOf(form).getNextStartedActivityForResult().intent;
        Activity table = TestApp.next();
        // The table is filled from the seeded skuList, whose price is "39".
        assertEquals("39", ((EditText) inRow(root(table), R.id.rvGg, 0, R.id.etPrice)).getText().toString());
        click(table, R.id.tvSave);
        shadowOf(form).receiveResult(toTable, shadowOf(table).getResultCode(), shadowOf(table).getResultIntent());
        click(form, R.id.tvSave);
        until(() -> rowTexts(page(manager, 1), R.id.recyclerView).contains("45"));
        // g is the seeded record, read after the save. The price becomes "45", while the single
        // sku keeps stock "100" and its 平装 content, because the table was saved unchanged.
        assertEquals("45", g.get("price"));
        List<?> skus = (List<?>) g.get("skuList");
        assertEquals(1, skus.size());
        assertEquals("100", ((Map<?, ?>) skus.get(0)).get("stock"));
        assertTrue(((Map<?, ?>) skus.get(0)).get("content").toString().contains("平装"));
    }

    @Test
    public void editGoodsToCategoryWithoutThirdLevel() {
        Map<String, Object> shop = TestApp.loginShop("1");
        Map<String, Object> g = seedGoods(shop);
        Bundle id = new Bundle();
        id.putString("id", (String) g.get("id"));
        Activity form = TestApp.open(AddGoodsFra.class, id);
        click(form, R.id.tvClassifyName);
        // Row 2 of the first wheel and row 1 of the second give 服装/男装. The wait between them lets
        // the second level load before it is turned.
        turn(dialog().findViewById(R.id.wheelViewFirst), 2);
        until(() -> !waiting());
        turn(dialog().findViewById(R.id.wheelViewSecond), 1);
        clickInDialog(R.id.tvConfirm);
        assertEquals("服装/男装", text(form, R.id.tvClassifyName));
        click(form, R.id.tvSave);
        until(form::isFinishing);
        // With no third level, the save stores typeId2 "32" and leaves typeId3 unset.
        assertEquals("32", g.get("typeId2"));
        assertNull(g.get("typeId3"));
    }

    @Test
    public void categoryWithoutSecondLevel() {
        TestApp.loginShop("1");
        // A top-level category with an empty items list is added, and the finally block removes it
        // so it does not stay in the backend's list if an assert fails.
        Map<String, Object> food = new HashMap<>(Map.of("id", "4", "name", "食品", "items", new ArrayList<>()));
        backend().dataList("dianshangGoodsType").add(food);
        try {
            Activity form = TestApp.open(AddGoodsFra.class, new Bundle());
            until(() -> !waiting());
            click(form, R.id.tvClassifyName);
            // Row 3 selects the added entry, which comes after the existing top-level ones.
            turn(dialog().findViewById(R.id.wheelViewFirst), 3);
            clickInDialog(R.id.tvConfirm);
            assertEquals("食品", text(form, R.id.tvClassifyName));
        } finally {
            backend().dataList("dianshangGoodsType").remove(food);
        }
    }

    @Test
    public void goodsDetail() {
        Map<String, Object> shop = TestApp.loginShop("1");
        Map<String, Object> g = seedGoods(shop);
        // A single review with pingfen "5" makes the detail show "(1条)" and "100%".
        TestApp.ok("/stub/reviewGoods", "goodsId", g.get("id"), "nickname", "读者", "content", "很好看", "pingfen", "5");
        Bundle id = new Bundle();
        id.putString("id", (String) g.get("id"));
        ActivitySwitcher.start(Robolectric.buildActivity(Activity.class).setup().get(), ShopGoodsDetailAct.class, id);
        Activity detail = TestApp.next();
        until(() -> rowTexts(root(detail), R.id.recyclerView).contains("很好看"));
        assertEquals("三体", text(detail, R.id.tvName));
        assertEquals("(1条)", text(detail, R.id.tvCommentCount));
        assertEquals("100%", text(detail, R.id.tvHaoping));
        // llBottom is visible while the seeded state is "0". Putting the goods on the shelf sets
        // state "1", shows flXj and hides llBottom, and flXj reverses this.
        assertTrue(detail.findViewById(R.id.llBottom).isShown());
        click(detail, R.id.flSj);
        confirm();
        until(() -> detail.findViewById(R.id.flXj).isShown() && !detail.findViewById(R.id.llBottom).isShown());
        assertEquals("1", g.get("state"));
        click(detail, R.id.flXj);
        confirm();
        until(() -> detail.findViewById(R.id.llBottom).isShown());
        click(detail, R.id.flEdit);
        // Edit starts AddGoodsFra through ActivitySwitcher, with the goods id in its ARGUMENTS
        // bundle.
        Intent edit = shadowOf(detail).getNextStartedActivity();
        assertEquals(AddGoodsFra.class.getName(), edit.getStringExtra(ActivitySwitcher.FRAGMENT));
        assertEquals(g.get("id"), edit.getBundleExtra(ActivitySwitcher.ARGUMENTS).getString("id"));
        click(detail, R.id.flDelete);
        confirm();
        // A confirmed delete removes the record, so find returns null.
        until(() -> backend().find("goods", (String) g.get("id")) == null);
    }

    @Test
    public void deletingGoodsClosesItsDetail() {
        Map<String, Object> g = seedGoods(TestApp.loginShop("1"));
        Bundle id = new Bundle();
        id.putString("id", (String) g.get("id"));
        ActivitySwitcher.start(Robolectric.buildActivity(Activity.class).setup().get(), ShopGoodsDetailAct.class, id);
        Activity detail = TestApp.next();
        until(() -> "三体".equals(text(detail, R.id.tvName)));
        click(detail, R.id.flDelete);
        confirm();
        // Once the record is gone and no request is pending, the detail screen is finishing.
        until(() -> backend().find("goods", (String) g.get("id")) == null && !waiting());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void reviews() {
        Map<String, Object> shop = TestApp.loginShop("1");
        Map<String, Object> g = seedGoods(shop);
        TestApp.ok("/stub/reviewGoods", "goodsId", g.get("id"), "nickname", "读者", "content", "很好看", "pingfen", "4");
        Bundle goods = new Bundle();
        goods.putString("goodsId", (String) g.get("id"));
        Activity ofGoods = TestApp.open(GoodsEvaluatFra.class, goods);
        until(() -> rowTexts(root(ofGoods), R.id.recyclerView).contains("很好看"));

        Activity ofShop = TestApp.open(ShopGoodsEvaluateFra.class, new Bundle());
        until(() -> rowTexts(root(ofShop), R.id.recyclerView).containsAll(List.of("很好看", "三体", "读者")));
        clickRow(root(ofShop), R.id.recyclerView, 0, R.id.tvSend);
        // Sending an empty reply is refused with a toast.
        assertEquals("请输入回复内容！", ShadowToast.getTextOfLatestToast());
        ((EditText) inRow(root(ofShop), R.id.recyclerView, 0, R.id.etContent)).setText("谢谢支持");
        clickRow(root(ofShop), R.id.recyclerView, 0, R.id.tvSend);
        until(() -> rowTexts(root(ofShop), R.id.recyclerView).contains("商家回复：谢谢支持"));
        Map<String, Object> pj = backend().where("pingjia", p -> g.get("id").equals(p.get("goodsId"))).get(0);
        // The shop's reply is stored in content1 of the goods' pingjia record.
        assertEquals("谢谢支持", pj.get("content1"));
        clickRow(root(ofShop), R.id.recyclerView, 0, R.id.tvSend);
        // A second send on a review that already has a reply is refused with the already-replied
        // toast.
        until(() -> "该评价已回复".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A goods in the shop's warehouse, as the goods form stores it. */
    static Map<String, Object> seedGoods(Map<String, Object> shop) {
        Map<String, Object> g = new HashMap<>();
        String[] kv = {"name", "三体", "price", "39", "stock", "100", "weight", "0.5", "state", "0", "sales", "0",
                "typeId1", "1", "typeId2", "11", "typeId3", "111", "typeId1Name", "图书", "typeId2Name", "文学",
                "typeId3Name", "小说", "thumbnail", backend().base() + "/files/cover.png", "content", "<p>科幻小说</p>"};
        // kv holds key and value pairs in turn, so it must have an even length; kv[i + 1] is the
        // value for kv[i].
        for (int i = 0; i < kv.length; i += 2) g.put(kv[i], kv[i + 1]);
        g.put("shopId", shop.get("id"));
        g.put("imgs", List.of(backend().base() + "/files/show.png"));
        // One spec group, 版本, with the single value 平装. The one sku's content is JSON naming that
        // value, which the edit test finds again.
        g.put("skuNameList", List.of(Map.of("id", "1", "name", "版本", "items", List.of("平装"))));
        g.put("skuList", List.of(Map.of("id", "2", "sort", "1", "price", "39", "stock", "100", "weight", "0.5",
                "sales", "0", "thumbnail", backend().base() + "/files/sku.png", "content", "[{\"id\":\"3\",\"value\":\"平装\"}]")));
        // insert returns the stored map, and the tests check that same map after the screens save.
        return backend().insert("goods", g);
    }
}
