package com.dorrivik.bdshshop.account;

import static com.dorrivik.bdshshop.TestApp.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorrivik.bdshshop.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.Map;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class PaymentRulesTest {

    private static String orderId(String answer) {
        return answer.replaceAll(".*\"orderId\":\"(\\d+)\".*", "$1");
    }

    private static void refused(String answer, String note) {
        assertTrue(answer, answer.contains("\"result\":\"0\"") && answer.contains(note));
    }

    @Test
    public void balancePaymentNeedsThePayPasswordAndTheMoney() {
        Map<String, Object> shop = TestApp.loginShop("1");
        Object id = shop.get("id");
        String vip = orderId(call("/portal/api/my/buyVipCreateOrder", "uid", id, "vipId", "2"));
        refused(call("/portal/api/my/buyVipOrderPay", "uid", id, "orderId", vip, "payType", "1", "payPassword", Backend.md5("123456")), "请先设置支付密码");
        shop.put("payPassword", Backend.md5("123456"));
        refused(call("/portal/api/my/buyVipOrderPay", "uid", id, "orderId", vip, "payType", "1", "payPassword", Backend.md5("000000")), "支付密码错误");
        shop.put("balance", "50");
        refused(call("/portal/api/my/buyVipOrderPay", "uid", id, "orderId", vip, "payType", "1", "payPassword", Backend.md5("123456")), "账户余额不足");
        shop.put("balance", "200");
        call("/portal/api/my/buyVipOrderPay", "uid", id, "orderId", vip, "payType", "1", "payPassword", Backend.md5("123456"));
        assertEquals("120", shop.get("balance"));
        assertEquals(LocalDate.now().plusDays(90).toString(), shop.get("vipEndTime"));
        refused(call("/portal/api/my/buyVipOrderPay", "uid", id, "orderId", vip, "payType", "1", "payPassword", Backend.md5("123456")), "订单已支付");

        String month = orderId(call("/portal/api/my/buyVipCreateOrder", "uid", id, "vipId", "1"));
        call("/portal/api/my/buyVipOrderPay", "uid", id, "orderId", month, "payType", "1", "payPassword", Backend.md5("123456"));
        assertEquals(LocalDate.now().plusDays(120).toString(), shop.get("vipEndTime"));

        String recharge = orderId(call("/portal/api/my/chongzhiCreateOrder", "shopId", id, "money", "100"));
        refused(call("/portal/api/shop/caigou/orderPay", "shopId", id, "orderId", recharge, "paytype", "3", "payPassword", Backend.md5("123456")), "请使用微信或支付宝支付");
        assertEquals("90", shop.get("balance"));
    }

    @Test
    public void depositRefundOnlyOnceAndOnlyWhenPaid() {
        Map<String, Object> shop = TestApp.loginShop("1");
        Object id = shop.get("id");
        refused(call("/portal/api/shop/my/baozhengjinTuihuan", "shopId", id), "未缴纳保证金");
        shop.put("payPassword", Backend.md5("123456"));
        shop.put("balance", "600");
        String deposit = orderId(call("/portal/api/shop/my/baozhengjinCreateOrder", "shopId", id));
        call("/portal/api/shop/my/baozhengjinOrderPay", "shopId", id, "orderId", deposit, "paytype", "3", "payPassword", Backend.md5("123456"));
        assertEquals("1", shop.get("ifBaozhengjin"));
        refused(call("/portal/api/shop/my/baozhengjinCreateOrder", "shopId", id), "已缴纳保证金");
        call("/portal/api/shop/my/baozhengjinTuihuan", "shopId", id);
        refused(call("/portal/api/shop/my/baozhengjinTuihuan", "shopId", id), "已申请退还");
    }
}
