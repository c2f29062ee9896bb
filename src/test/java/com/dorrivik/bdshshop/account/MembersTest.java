package com.dorrivik.bdshshop.account;

import static com.dorrivik.bdshshop.TestApp.backend;
import static com.dorrivik.bdshshop.TestApp.click;
import static com.dorrivik.bdshshop.TestApp.texts;
import static com.dorrivik.bdshshop.TestApp.until;
import static com.dorrivik.bdshshop.account.Steps.dialog;
import static com.dorrivik.bdshshop.account.Steps.shows;
import static com.dorrivik.bdshshop.account.Steps.toast;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.TestApp;
import com.dorrivik.bdshshop.ui.act.SignAct;
import com.dorrivik.bdshshop.ui.act.UserJfAct;
import com.dorrivik.bdshshop.ui.fragment.user.CztcFra;
import com.dorrivik.bdshshop.ui.fragment.user.ShopHyFra;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MembersTest {

    private static int rows(Activity screen) {
        return ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    private static void addPackage(Activity cztc, String money, String bonus) {
        click(cztc, R.id.base_right);
        Dialog d = dialog();
        Steps.type(d, R.id.etMoney, money);
        Steps.type(d, R.id.etZsMoney, bonus);
        Steps.click(d, R.id.tvConfirm);
    }

    @Test
    public void rechargePackagesMembersAndPointsRecord() {
        Map<String, Object> shop = TestApp.loginShop("1");
        Activity cztc = TestApp.open(CztcFra.class, new Bundle());
        addPackage(cztc, "100", "20");
        until(() -> rows(cztc) == 1);
        addPackage(cztc, "200", "50");
        until(() -> texts(cztc.findViewById(R.id.recyclerView)).contains("充值¥200"));
        RecyclerView list = cztc.findViewById(R.id.recyclerView);
        list.getChildAt(1).findViewById(R.id.tvDelete).performClick();
        Steps.click(dialog(), R.id.base_dialog_right);
        until(() -> rows(cztc) == 1);
        List<Map<String, Object>> left = backend().where("taocan", t -> shop.get("id").equals(t.get("shopId")));
        assertEquals(1, left.size());
        assertEquals("200", left.get(0).get("money"));

        TestApp.call("/stub/buyChongzhi", "id", left.get(0).get("id"), "phone", "13800000001", "nickname", "小王");
        Activity members = TestApp.open(ShopHyFra.class, new Bundle());
        until(() -> texts(members.findViewById(R.id.recyclerView)).contains("余额¥250"));
        assertEquals("1", shop.get("vipNum"));

        TestApp.call("/portal/api/shop/my/signin", "shopId", shop.get("id"));
        Bundle integral = new Bundle();
        integral.putString("Integral", (String) shop.get("integral"));
        Activity points = Steps.start(UserJfAct.class, integral);
        shows(points, R.id.tvIntegral, "1");
        until(() -> texts(points.findViewById(R.id.recyclerView)).contains("签到第1天"));
    }

    @Test
    public void signInOnceADay() {
        Map<String, Object> shop = TestApp.loginShop("1");
        shop.put("signinDay", "3"); // signed in the three days up to yesterday
        shop.put("signinDate", LocalDate.now().minusDays(1).toString());
        Activity sign = Steps.start(SignAct.class, new Bundle());
        shows(sign, R.id.tvIntegral7, "+10");
        click(sign, R.id.flDay4);
        toast("签到成功！");
        assertEquals("4", shop.get("integral")); // the streak's fourth day
        click(sign, R.id.flDay5);
        toast("今日已签到");
        assertEquals("4", shop.get("integral"));
    }
}
