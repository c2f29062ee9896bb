package com.dorrivik.bdshshop.goods;

import static com.dorrivik.bdshshop.TestApp.backend;
import static com.dorrivik.bdshshop.TestApp.click;
import static com.dorrivik.bdshshop.TestApp.pickPictures;
import static com.dorrivik.bdshshop.TestApp.type;
import static com.dorrivik.bdshshop.TestApp.until;
import static com.dorrivik.bdshshop.TestApp.waiting;
import static com.dorrivik.bdshshop.goods.Ui.*;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.TestApp;
import com.dorrivik.bdshshop.ui.fragment.shop.JfxtHintFra;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class JfGoodsTest {

    @Test
    public void pointsGoods() {
        Map<String, Object> shop = TestApp.loginShop("1");
        Activity hint = TestApp.open(JfxtHintFra.class, new Bundle());
        click(hint, R.id.tvJoin);
        until(hint::isFinishing);
        assertEquals("1", shop.get("ifInIntegral"));
        Activity jf = TestApp.next();

        click(jf, R.id.base_right);
        Activity form = TestApp.next();
        type(form, R.id.etName, "积分兑换书签");
        click(form, R.id.tvShangjiaTime);
        clickText(dialogRoot(), "确定");
        type(form, R.id.etWeight, "0.1");
        type(form, R.id.etIntegral, "200");
        type(form, R.id.etStock, "50");
        pickPictures(form, R.id.llImage, 1);
        pickPictures(form, R.id.base_iv_image, 1);
        type(form, R.id.richEditText, "精美书签");
        click(form, R.id.tvSave);
        until(form::isFinishing);
        Map<String, Object> g = backend().where("jifenGoods", x -> shop.get("id").equals(x.get("shopId"))).get(0);
        assertEquals("0", g.get("price"));
        assertEquals("1", g.get("statu"));

        TestApp.ok("/stub/reviewJifenGoods", "goodsId", g.get("id"), "statu", "3");
        View refused = tab(jf, 1);
        until(() -> rowTexts(refused, R.id.recyclerView).contains("积分兑换书签"));
        clickRow(refused, R.id.recyclerView, 0, R.id.tvEdit);
        Activity edit = TestApp.next();
        until(() -> !waiting());
        assertEquals("积分兑换书签", text(edit, R.id.etName));
        type(edit, R.id.etIntegral, "150");
        click(edit, R.id.tvSave);
        until(() -> rows(refused, R.id.recyclerView) == 0);
        assertEquals("150", g.get("integral"));

        TestApp.ok("/stub/reviewJifenGoods", "goodsId", g.get("id"), "statu", "2");
        until(() -> rowTexts(tab(jf, 0), R.id.recyclerView).contains("150积分"));
        TestApp.ok("/stub/reviewJifenGoods", "goodsId", g.get("id"), "statu", "4");
        View ended = tab(jf, 2);
        until(() -> rows(ended, R.id.recyclerView) == 1);
        clickRow(ended, R.id.recyclerView, 0, R.id.tvDelete);
        confirm();
        until(() -> backend().find("jifenGoods", (String) g.get("id")) == null);
    }

    /** Switches to the tab and pulls its list to refresh; returns its page. */
    static View tab(Activity a, int index) {
        ((ViewPager) a.findViewById(R.id.viewPager)).setCurrentItem(index);
        until(() -> page(a, index) != null);
        ((SmartRefreshLayout) page(a, index).findViewById(R.id.refreshLayout)).autoRefresh();
        return page(a, index);
    }

    static void clickText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            root.performClick();
            return;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) clickText(((ViewGroup) root).getChildAt(i), text);
        }
    }
}
