package com.dorrivik.bdshshop.account;

import static com.dorrivik.bdshshop.TestApp.click;
import static com.dorrivik.bdshshop.TestApp.type;
import static com.dorrivik.bdshshop.TestApp.until;
import static com.dorrivik.bdshshop.account.Steps.dialog;
import static com.dorrivik.bdshshop.account.Steps.shows;
import static com.dorrivik.bdshshop.account.Steps.turn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import com.contrarywind.view.WheelView;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.TestApp;
import com.dorrivik.bdshshop.ui.fragment.shop.DpzxFra;
import com.dorrivik.bdshshop.ui.fragment.shop.ShopInfoFra;
import com.dorrivik.bdshshop.ui.fragment.user.UserInfoFra;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Test
    public void shopInfoDecorationAndPersonalInfo() {
        Map<String, Object> shop = TestApp.loginShop("1");
        shop.put("name", "张三");
        Activity info = TestApp.open(ShopInfoFra.class, new Bundle());
        shows(info, R.id.tvname, "张三");
        shows(info, R.id.tvshopname, (String) shop.get("shopname"));
        TestApp.pickPictures(info, R.id.ivbusinessPhoto, 1);
        until(() -> !TestApp.waiting());
        assertTrue(String.valueOf(shop.get("logo")).contains("/files/"));

        Activity dpzx = TestApp.open(DpzxFra.class, new Bundle());
        until(() -> !TestApp.waiting());
        TestApp.pickPictures(dpzx, R.id.llImage, 1);
        TestApp.pickPictures(dpzx, R.id.ivLogo, 1);
        type(dpzx, R.id.etName, "雪域小馆");
        click(dpzx, R.id.tvCity);
        Dialog region = dialog();
        List<WheelView> wheels = Steps.views(region.getWindow().getDecorView(), WheelView.class);
        turn(wheels.get(0), 2);
        turn(wheels.get(1), 1);
        turn(wheels.get(2), 2);
        Steps.clickText(region, "确定");
        shows(dpzx, R.id.tvCity, "广东省深圳市南山区");
        type(dpzx, R.id.etAddress, "科技园1号");
        click(dpzx, R.id.tvSubmit);
        until(dpzx::isFinishing);
        assertEquals("雪域小馆", shop.get("shopname"));
        assertEquals("广东省深圳市南山区", shop.get("shopArea"));
        assertEquals("科技园1号", shop.get("address"));
        assertTrue(((List<?>) shop.get("imgs")).get(0).toString().contains("/files/"));

        Activity user = TestApp.open(UserInfoFra.class, new Bundle());
        until(() -> !TestApp.waiting());
        type(user, R.id.etnickname, "小卓玛");
        click(user, R.id.rbNv);
        click(user, R.id.llBirthday);
        Dialog date = dialog();
        turn(Steps.views(date.getWindow().getDecorView(), WheelView.class).get(0), 90);
        Steps.clickText(date, "确定");
        String birthday = (LocalDate.now().getYear() - 10) + "-";
        until(() -> TestApp.texts(user.findViewById(R.id.tvBrithday)).get(0).startsWith(birthday));
        TestApp.pickPictures(user, R.id.llHead, 1);
        click(user, R.id.base_right);
        until(user::isFinishing);
        assertEquals("小卓玛", shop.get("nickname"));
        assertEquals("女", shop.get("sex"));
        assertTrue(((String) shop.get("birthday")).startsWith(birthday));
        assertTrue(((String) shop.get("headimg")).contains("/files/"));
    }
}
