package com.dorrivik.bdshshop.account;

import static com.dorrivik.bdshshop.TestApp.backend;
import static com.dorrivik.bdshshop.TestApp.click;
import static com.dorrivik.bdshshop.TestApp.type;
import static com.dorrivik.bdshshop.TestApp.until;
import static com.dorrivik.bdshshop.account.Steps.shows;
import static com.dorrivik.bdshshop.account.Steps.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dorrivik.baselibrary.AppConsts;
import com.dorrivik.baselibrary.utils.SharePrefUtil;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.TestApp;
import com.dorrivik.bdshshop.ui.act.MainActivity;
import com.dorrivik.bdshshop.ui.fragment.login.ChangeLanguageFra;
import com.dorrivik.bdshshop.ui.fragment.system.AboutUsFra;
import com.dorrivik.bdshshop.ui.fragment.system.FeedbackFra;
import com.dorrivik.bdshshop.ui.fragment.system.KfFra;
import com.dorrivik.bdshshop.ui.fragment.system.QuestionsFra;
import com.dorrivik.bdshshop.ui.fragment.system.VersionFra;
import com.dorrivik.bdshshop.ui.fragment.user.MessageFra;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class InfoTest {

    @Test
    public void aboutUsVersionAndLanguage() throws Exception {
        TestApp.loginShop("1");
        Activity about = TestApp.open(AboutUsFra.class, new Bundle());
        shows(about, R.id.tvAddress, "拉萨市城关区北京中路8号");
        shows(about, R.id.tvPhone, "0891-6330000");

        Activity version = TestApp.open(VersionFra.class, new Bundle());
        shows(version, R.id.tvHint, "发现新版本");
        assertEquals("当前版本V1.0", TestApp.texts(version.findViewById(R.id.tvVersionCode)).get(0));
        click(version, R.id.tvUpDate);
        File apk = new File(version.getCacheDir(), "versionchecklib/bdshshop-2.0.apk");
        until(apk::exists);
        assertEquals("published package bdshshop-2.0.apk", new String(Files.readAllBytes(apk.toPath()), "UTF-8"));
        @SuppressWarnings("unchecked")
        Map<String, Object> published = (Map<String, Object>) backend().data.get("version");
        published.put("number", 1);
        try {
            Activity same = TestApp.open(VersionFra.class, new Bundle());
            until(() -> !TestApp.waiting());
            shows(same, R.id.tvHint, "已是最新版本");
        } finally {
            published.put("number", 2);
        }

        Activity language = TestApp.open(ChangeLanguageFra.class, new Bundle());
        click(language, R.id.base_right);
        assertEquals("zh", SharePrefUtil.getString(language, AppConsts.LANGUAGE, null));
        language = TestApp.open(ChangeLanguageFra.class, new Bundle());
        click(language, R.id.ivYw);
        click(language, R.id.base_right);
        assertEquals("en", SharePrefUtil.getString(language, AppConsts.LANGUAGE, null));
        assertTrue(language.isFinishing());
        Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());
    }

    @Test
    public void feedbackQuestionsServiceAndMessages() {
        Map<String, Object> shop = TestApp.loginShop("1");
        Activity feedback = TestApp.open(FeedbackFra.class, new Bundle());
        click(feedback, R.id.tvSubmit);
        toast("请输入反馈内容");
        type(feedback, R.id.etContent, "希望增加夜间配送");
        click(feedback, R.id.tvSubmit);
        until(feedback::isFinishing);
        assertTrue(backend().where("feedback", f -> shop.get("id").equals(f.get("shopId"))
                && "希望增加夜间配送".equals(f.get("content"))).size() == 1);

        Activity questions = TestApp.open(QuestionsFra.class, new Bundle());
        until(() -> TestApp.texts(questions.findViewById(R.id.recyclerView)).contains("保证金可以退还吗？"));

        Activity kf = TestApp.open(KfFra.class, new Bundle());
        shows(kf, R.id.tvPhone, "400-800-6330");

        TestApp.call("/stub/shopMessage", "shopId", shop.get("id"), "title", "订单提醒", "content", "您有新的订单");
        TestApp.call("/stub/shopMessage", "shopId", shop.get("id"), "title", "平台公告", "content", "系统维护通知");
        Activity messages = TestApp.open(MessageFra.class, new Bundle());
        String day = (String) backend().where("message", m -> shop.get("id").equals(m.get("shopId"))).get(0).get("createDate");
        until(() -> TestApp.texts(messages.findViewById(R.id.recyclerView)).containsAll(List.of("订单提醒", "您有新的订单", "系统维护通知", day)));
    }
}
