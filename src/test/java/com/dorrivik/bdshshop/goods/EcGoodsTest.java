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
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.EditText;

import com.dorrivik.baselibrary.AppConsts;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.TestApp;
import com.dorrivik.bdshshop.ui.fragment.shop.GoodsManagerFra;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class EcGoodsTest {

    @Test
    public void addGoods() {
        Map<String, Object> shop = TestApp.loginShop("1");
        AppConsts.shopType = "1";
        Activity manager = TestApp.open(GoodsManagerFra.class, new Bundle());
        click(manager, R.id.base_right);
        Activity form = TestApp.next();
        until(() -> !waiting());
        type(form, R.id.etPrice, "39");
        click(form, R.id.tvSave);
        assertEquals("请输入商品名称", ShadowToast.getTextOfLatestToast());
        type(form, R.id.etName, "三体");
        type(form, R.id.etPrice, "");
        click(form, R.id.tvSave);
        assertEquals("请输入商品价格", ShadowToast.getTextOfLatestToast());
        assertFalse(backend().log.contains("/shop/index/dianshangSaveGoods"));
        type(form, R.id.etPrice, "39");
        type(form, R.id.etStock, "100");
        type(form, R.id.etWeight, "0.5");
        click(form, R.id.tvClassifyName);
        clickInDialog(R.id.tvConfirm);
        assertEquals("图书/文学/小说", text(form, R.id.tvClassifyName));
        spec(form, "版本", "平装", "精装");
        spec(form, "语言", "中文");

        click(form, R.id.tvGgpz);
        Intent toTable = shadowOf(form).getNextStartedActivityForResult().intent;
        Activity table = TestApp.next();
        for (int i = 0; i < 2; i++) {
            pickPictures(table, inRow(root(table), R.id.rvGg, i, R.id.ivThumbnail), 1);
            for (int id : new int[]{R.id.etPrice, R.id.etStock, R.id.etWeight, R.id.etSales}) {
                ((EditText) inRow(root(table), R.id.rvGg, i, id)).setText(i == 0 ? "39" : "59");
            }
        }
        click(table, R.id.tvSave);
        shadowOf(form).receiveResult(toTable, shadowOf(table).getResultCode(), shadowOf(table).getResultIntent());

        pickPictures(form, R.id.llImage, 1);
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
        assertEquals(2, content.split(backend().base() + "/files/").length - 1);
        until(() -> rowTexts(page(manager, 1), R.id.recyclerView).contains("三体"));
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
}
