package com.dorrivik.bdshshop.goods;

import static com.dorrivik.bdshshop.TestApp.backend;
import static com.dorrivik.bdshshop.TestApp.click;
import static com.dorrivik.bdshshop.TestApp.pickPictures;
import static com.dorrivik.bdshshop.TestApp.type;
import static com.dorrivik.bdshshop.TestApp.until;
import static com.dorrivik.bdshshop.TestApp.waiting;
import static com.dorrivik.bdshshop.goods.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;

import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.TestApp;
import com.dorrivik.bdshshop.ui.fragment.shop.AddWmGoodsFra;
import com.dorrivik.bdshshop.ui.fragment.shop.FlglFra;
import com.dorrivik.bdshshop.ui.fragment.shop.WmGoodsManagerFra;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class WmGoodsTest {

    @Test
    public void takeawayCategories() {
        Map<String, Object> shop = TestApp.loginShop("2");
        Activity flgl = TestApp.open(FlglFra.class, new Bundle());
        addCategory(flgl, "热菜", "1");
        addCategory(flgl, "凉菜", "2");
        until(() -> rows(root(flgl), R.id.recyclerView) == 2);
        clickRow(root(flgl), R.id.recyclerView, 0, 0);
        fill(R.id.etName, "招牌菜");
        fill(R.id.etSort, "1");
        clickInDialog(R.id.tvConfirm);
        until(() -> rowTexts(root(flgl), R.id.recyclerView).contains("招牌菜"));
        clickRow(root(flgl), R.id.recyclerView, 1, R.id.tvDelete);
        until(() -> rows(root(flgl), R.id.recyclerView) == 1);
        assertEquals("招牌菜", backend().where("waimaiGoodsType", t -> shop.get("id").equals(t.get("shopId"))).get(0).get("name"));
    }

    @Test
    public void addAndEditTakeawayGoods() {
        Map<String, Object> shop = TestApp.loginShop("2");
        Activity form = TestApp.open(AddWmGoodsFra.class, new Bundle());
        until(() -> !waiting());
        click(form, R.id.tvClassifyName);
        clickInDialog(R.id.rightTv);
        Activity flgl = TestApp.next();
        addCategory(flgl, "主食", "1");
        until(() -> rows(root(flgl), R.id.recyclerView) == 1);
        flgl.finish();
        form.finish();

        form = TestApp.open(AddWmGoodsFra.class, new Bundle());
        until(() -> !waiting());
        type(form, R.id.etName, "牛肉面");
        click(form, R.id.tvSave);
        assertEquals("请输入商品价格", ShadowToast.getTextOfLatestToast());
        type(form, R.id.etPrice, "18");
        click(form, R.id.tvClassifyName);
        clickRow(dialogRoot(), R.id.rvItem, 0, 0);
        clickInDialog(R.id.tvConfirm);
        pickPictures(form, R.id.llImage, 1);
        pickPictures(form, R.id.base_iv_image, 1);
        type(form, R.id.richEditText, "手工拉面");
        pickPictures(form, R.id.ivAddWebImage, 1);
        click(form, R.id.tvSave);
        until(form::isFinishing);
        List<Map<String, Object>> goods = backend().where("waimaiGoods", g -> shop.get("id").equals(g.get("shopId")));
        Map<String, Object> g = goods.get(0);
        assertEquals("18", g.get("price"));
        assertEquals(1, ((List<?>) g.get("imgs")).size());
        assertTrue(((String) g.get("content")).contains(backend().base() + "/files/"));
        assertFalse(((String) g.get("content")).contains(form.getCacheDir().getPath()));

        Bundle id = new Bundle();
        id.putString("id", (String) g.get("id"));
        Activity edit = TestApp.open(AddWmGoodsFra.class, id);
        until(() -> !waiting());
        assertEquals("牛肉面", text(edit, R.id.etName));
        assertEquals("主食", text(edit, R.id.tvClassifyName));
        type(edit, R.id.etPrice, "20");
        click(edit, R.id.tvSave);
        until(edit::isFinishing);
        assertEquals("20", g.get("price"));
        assertEquals(1, goods.size());
    }

    @Test
    public void takeawayGoodsManager() {
        manageGoods(WmGoodsManagerFra.class, "waimaiGoods", "2");
    }

    @Test
    public void takeawayGoodsManagerOutlivesRecreation() {
        Map<String, Object> shop = TestApp.loginShop("2");
        backend().insert("waimaiGoods", new HashMap<>(Map.of("shopId", shop.get("id"), "name", "炒饭", "price", "18",
                "state", "1", "sales", "0")));
        Activity m = TestApp.open(WmGoodsManagerFra.class, new Bundle());
        ActivityController<? extends Activity> host = Robolectric.buildActivity(m.getClass(), m.getIntent()).setup();
        host.recreate();
        until(() -> !waiting() && TestApp.texts(host.get().getWindow().getDecorView()).contains("炒饭"));
    }

    @Test
    public void categoryRefusals() {
        Map<String, Object> shop = TestApp.loginShop("2");
        Activity flgl = TestApp.open(FlglFra.class, new Bundle());
        addCategory(flgl, "主食", "1");
        until(() -> rows(root(flgl), R.id.recyclerView) == 1);
        addCategory(flgl, "主食", "2");
        until(() -> "分类名称已存在".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> type = backend().where("waimaiGoodsType", t -> shop.get("id").equals(t.get("shopId"))).get(0);
        backend().insert("waimaiGoods", new HashMap<>(Map.of("shopId", shop.get("id"), "typeId", type.get("id"),
                "name", "炒饭", "state", "1")));
        clickRow(root(flgl), R.id.recyclerView, 0, R.id.tvDelete);
        until(() -> "该分类下还有商品，不能删除".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, rows(root(flgl), R.id.recyclerView));
        assertEquals(1, backend().where("waimaiGoodsType", t -> shop.get("id").equals(t.get("shopId"))).size());
    }

    static void addCategory(Activity flgl, String name, String sort) {
        click(flgl, R.id.tvAdd);
        fill(R.id.etName, name);
        fill(R.id.etSort, sort);
        clickInDialog(R.id.tvConfirm);
    }
}
