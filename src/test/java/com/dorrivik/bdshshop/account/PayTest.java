package com.dorrivik.bdshshop.account;

import static com.dorrivik.bdshshop.TestApp.backend;
import static com.dorrivik.bdshshop.TestApp.click;
import static com.dorrivik.bdshshop.TestApp.until;
import static com.dorrivik.bdshshop.account.Steps.dialog;
import static com.dorrivik.bdshshop.account.Steps.shows;
import static com.dorrivik.bdshshop.account.Steps.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.baselibrary.AppConsts;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.TestApp;
import com.dorrivik.bdshshop.ui.act.BzjAct;
import com.dorrivik.bdshshop.ui.fragment.user.VipFra;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class PayTest {

    private static Map<String, Object> richShop() {
        Map<String, Object> shop = TestApp.loginShop("1");
        shop.put("balance", "600");
        shop.put("payPassword", Backend.md5("123456"));
        AppConsts.userPhone = (String) shop.get("phone");
        return shop;
    }

    private static List<Map<String, Object>> orders(String table, Map<String, Object> shop) {
        return backend().where(table, o -> shop.get("id").equals(o.get("shopId")));
    }

    @Test
    public void vipPlansBoughtWithTheBalanceAndLeftUnpaidByAlipayAndWeChat() {
        Map<String, Object> shop = richShop();
        Activity vip = TestApp.open(VipFra.class, new Bundle());
        RecyclerView plans = vip.findViewById(R.id.rvItems);
        until(() -> TestApp.texts(plans).contains("季卡"));
        click(vip, R.id.cb_Alipay);
        click(vip, R.id.tvOpenVip);
        toast("支付失败！");
        click(vip, R.id.cb_WeChat);
        click(vip, R.id.tvOpenVip);
        until(() -> orders("vipOrder", shop).size() == 2);
        assertTrue(orders("vipOrder", shop).stream().allMatch(o -> "0".equals(o.get("state"))));
        assertEquals("0", shop.get("isVip"));

        plans.getChildAt(1).performClick();
        click(vip, R.id.cb_Balance);
        click(vip, R.id.tvOpenVip);
        Steps.type(dialog(), R.id.base_et_psw, "000000");
        toast("支付密码错误");
        assertEquals("600", shop.get("balance"));
        click(vip, R.id.tvOpenVip);
        Steps.type(dialog(), R.id.base_et_psw, "123456");
        toast("购买成功！");
        assertEquals("1", shop.get("isVip"));
        assertEquals("520", shop.get("balance"));

        Activity again = TestApp.open(VipFra.class, new Bundle());
        shows(again, R.id.tvTime, "会员到期时间：" + java.time.LocalDate.now().plusDays(90));
        click(again, R.id.tvCharge);
        Activity recharge = TestApp.next();
        ((RecyclerView) recharge.findViewById(R.id.rvMoney)).getChildAt(1).performClick();
        click(recharge, R.id.tvConfirm);
        until(recharge::isFinishing);
        Activity pay = TestApp.next();
        shows(pay, R.id.tvMoney, "100");
        click(pay, R.id.llBalance);
        click(pay, R.id.tvPay);
        toast("请使用微信或支付宝支付"); // a recharge can't be paid from the balance it fills
        click(pay, R.id.llAlipay);
        click(pay, R.id.tvPay);
        toast("支付失败！");
        assertEquals("520", shop.get("balance"));
        assertEquals("0", orders("chongzhiOrder", shop).get(0).get("state"));
    }

    @Test
    public void vipPlanAboveTheBalanceAsksForNoPassword() {
        richShop().put("balance", "50");
        Activity vip = TestApp.open(VipFra.class, new Bundle());
        RecyclerView plans = vip.findViewById(R.id.rvItems);
        until(() -> TestApp.texts(plans).contains("季卡"));
        plans.getChildAt(1).performClick();
        click(vip, R.id.cb_Balance);
        click(vip, R.id.tvOpenVip);
        toast("账户余额不足");
    }

    @Test
    public void depositLeftUnpaidByAlipayThenAskedBackOncePaid() {
        Map<String, Object> shop = richShop();
        Activity bzj = Steps.start(BzjAct.class, new Bundle());
        shows(bzj, R.id.tvBottom, "立即缴纳¥500");
        click(bzj, R.id.tvBottom);
        until(() -> !TestApp.waiting() && !orders("bzjOrder", shop).isEmpty());
        Activity pay = TestApp.next();
        shows(pay, R.id.tvMoney, "500");
        assertFalse(pay.findViewById(R.id.llBalance).isShown());
        click(pay, R.id.llAlipay);
        click(pay, R.id.tvPay);
        toast("支付失败！");
        assertEquals("0", shop.get("ifBaozhengjin"));
        assertEquals("0", orders("bzjOrder", shop).get(0).get("state"));
        assertEquals("600", shop.get("balance"));
        shop.put("ifBaozhengjin", "1"); // as the billing service's report would (it never comes here)
        shop.put("baozhengjinMoney", "500");

        Activity paid = Steps.start(BzjAct.class, new Bundle());
        shows(paid, R.id.tvBottom, "申请退还");
        shows(paid, R.id.tvMoney, "500");
        click(paid, R.id.tvBottom);
        Steps.click(dialog(), R.id.base_dialog_right);
        toast("申请成功，请耐心等待审核！");
        assertEquals(1, orders("bzjTuihuan", shop).size());
    }
}
