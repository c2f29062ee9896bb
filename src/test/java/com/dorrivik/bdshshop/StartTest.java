package com.dorrivik.bdshshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.dorrivik.bdshshop.ui.act.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * The program's start (README): launches MainActivity as the launcher does, with the backend stand-in on loopback,
 * prints the texts of the first screen and draws it to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
    @Test
    public void startShowsTheLoginScreenToNobody() throws Exception {
        TestApp.backend();
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(main.isFinishing());
        Activity first = TestApp.next();
        TestApp.until(() -> true);
        View decor = first.getWindow().getDecorView();
        System.out.println("First screen: " + String.join(" | ", TestApp.texts(decor)));
        assertEquals(List.of("验证码登录", "密码登录", "获取验证码", "登录", "我已阅读并同意", "《用户协议》", "《隐私政策》", "忘记密码", "注册"),
                TestApp.texts(decor));

        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
