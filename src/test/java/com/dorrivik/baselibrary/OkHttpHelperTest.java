/*
 * Checks under Robolectric how OkHttpHelper.post_json routes a reply. A result of "1" should reach
 * onSuccess with the parsed bean. A result of "0" should reach onError and show its resultNote as
 * a toast. A local HttpServer answers the login path, and the bdsh.server system property is set
 * to its address before the calls; stop() shuts the server and clears the property after the test.
 * login posts one request and then pumps the main looper until a callback records an outcome.
 */
package com.dorrivik.baselibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dorrivik.baselibrary.bean.BaseBean;
import com.dorrivik.baselibrary.http.BaseCallback;
import com.dorrivik.baselibrary.http.OkHttpHelper;
import com.dorrivik.baselibrary.utils.ToastUtil;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class OkHttpHelperTest {
    /**
     * Smallest bean the login reply needs: BaseBean plus the uid that the success branch reads.
     */
    public static class ShopBean extends BaseBean {
        public String uid;
    }

    private HttpServer server;

    @After
    public void stop() {
        // Stops the server at once and removes the property, so later tests do not see it.
        server.stop(0);
        System.clearProperty("bdsh.server");
    }

    @Test
    public void successGoesToOnSuccessAndRefusalShowsItsNote() throws Exception {
        // Port 0 lets the system choose a free port; the real one is read back from getAddress().
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/portal/api/login", exchange -> {
            String request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // Replies by matching the raw JSON body. Only a psw of "right" gets result "1" with
            // uid 7; anything else gets result "0" with a resultNote.
            byte[] reply = (request.contains("\"psw\":\"right\"")
                    ? "{\"result\":\"1\",\"uid\":\"7\"}"
                    : "{\"result\":\"0\",\"resultNote\":\"密码错误\"}").getBytes(StandardCharsets.UTF_8);
            // The content length is the byte count, not the character count, which differs for the
            // multi-byte characters in the note.
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        System.setProperty("bdsh.server", "http://127.0.0.1:" + server.getAddress().getPort());
        // ToastUtil needs the application before the error path can show its toast.
        ToastUtil.init(RuntimeEnvironment.getApplication());

        assertEquals("success 7", login("right"));
        // A successful call must not have shown any toast.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals("error", login("wrong"));
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
    }

    private String login(String psw) throws InterruptedException {
        // A one-element array lets the anonymous callback write the result that the method
        // returns.
        String[] outcome = new String[1];
        Map<String, Object> params = new HashMap<>();
        params.put("psw", psw);
        OkHttpHelper.getInstance().post_json(RuntimeEnvironment.getApplication(),
                "https://app.backend.example/portal/api/login", params, new BaseCallback<ShopBean>() {
                    @Override
                    public void onBeforeRequest(Request request) {
                    }

                    @Override
                    public void onFailure(Request request, Exception e) {
                        outcome[0] = "failure";
                    }

                    @Override
                    public void onResponse(Response response) {
                    }

                    @Override
                    public void onSuccess(Response response, ShopBean bean) {
                        outcome[0] = "success " + bean.uid;
                    }

                    @Override
                    public void onError(Response response, int code, Exception e) {
                        outcome[0] = "error";
                    }
                });
        // Waits at most 100 rounds of 50 ms, about five seconds, idling the main looper each round
        // so callbacks posted there run. A null return means no callback arrived in time.
        for (int i = 0; i < 100 && outcome[0] == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return outcome[0];
    }
}
