/*
 * Runs OkUtil against a local JDK HttpServer under Robolectric: the server records each request's
 * method, Content-Type and body in received and answers with answer, while the callbacks append to
 * events. Tests wait for onFinish on the main looper, then check the callback order, the wire form
 * of GET, form POST and JSON POST, the progress dialog, and that nothing is sent without a
 * network.
 */
package com.alvetec.mobileSale.utils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class OkUtilTest {
    /**
     * Shape of the BEAN answer, expected back as name tea and count 3.
     */
    static class Bean {
        String name;
        int count;
    }

    private static final String BEAN = "{\"name\":\"tea\",\"count\":3}";
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> events = new ArrayList<>();
    private HttpServer server;
    private String url;
    /**
     * Volatile because the server thread reads answer and writes received while the test thread
     * sets and checks them.
     */
    private volatile String answer = BEAN;
    private volatile String received;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which url reads back from the bound address.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // A GET has no Content-Type, so getFirst gives null and the record reads "GET null "
            // with an empty body.
            received = exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("Content-Type")
                    + " " + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/api";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * The tests expect isShow true to show a progress dialog and false to show none.
     */
    private DialogCallback<Bean> callback(boolean isShow) {
        return new DialogCallback<Bean>(activity, isShow) {
            @Override
            public void onSuccess(Response<Bean> response) {
                events.add("success " + response.body().name + " " + response.body().count);
            }

            @Override
            public void onError(Response<Bean> response) {
                events.add("error");
            }

            @Override
            public void onFinish() {
                // Keeps DialogCallback's own onFinish, which the tests expect to close the dialog
                // before "finish" is recorded.
                super.onFinish();
                events.add("finish");
            }
        };
    }

    private void awaitFinish() throws InterruptedException {
        // Up to 500 rounds of 10 ms, about five seconds, idling the main looper each round because
        // answers are posted there; a timeout shows up only as a failed assertion.
        for (int i = 0; i < 500 && !events.contains("finish"); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void getShowsTheDialogWhileTheBeanArrives() throws Exception {
        OkUtil.getRequet(url, this, callback(true));
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("请求网络中...", shadowOf(dialog).getMessage().toString());
        awaitFinish();
        assertEquals(Arrays.asList("success tea 3", "finish"), events);
        assertFalse(dialog.isShowing());
        assertEquals("GET null ", received);
    }

    @Test
    public void postSendsTheMapAsFormFieldsWithoutADialog() throws Exception {
        // The LinkedHashMap's insertion order fixes the form body as user=admin&page=2.
        Map<String, String> data = new LinkedHashMap<>();
        data.put("user", "admin");
        data.put("page", "2");
        OkUtil.postRequest(url, this, data, callback(false));
        awaitFinish();
        assertEquals("POST application/x-www-form-urlencoded user=admin&page=2", received);
        assertEquals(Arrays.asList("success tea 3", "finish"), events);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void postSendsSetParamsAsJson() throws Exception {
        Object body = OkUtil.setParams("someFunc", Collections.singletonMap("shop", "01"));
        OkUtil.postRequest(url, this, body, callback(false));
        awaitFinish();
        assertEquals("POST application/json; charset=utf-8 {\"funcid\":\"someFunc\",\"funcparam\":{\"shop\":\"01\"}}", received);
    }

    @Test
    public void aPlainAbsCallbackGetsItsOwnConversion() throws Exception {
        // Not a DialogCallback: its own convertResponse returns the raw body, so onSuccess carries
        // the BEAN text unchanged.
        OkUtil.getRequet(url, this, new AbsCallback<String>() {
            @Override
            public String convertResponse(okhttp3.Response response) throws Exception {
                return response.body().string();
            }

            @Override
            public void onSuccess(Response<String> response) {
                events.add(response.body());
            }

            @Override
            public void onFinish() {
                events.add("finish");
            }
        });
        awaitFinish();
        assertEquals(Arrays.asList(BEAN, "finish"), events);
    }

    @Test
    public void withoutANetworkNothingIsSent() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the connectivity check fail, so nothing may be sent or
        // called back.
        shadowOf(manager).setActiveNetworkInfo(null);
        OkUtil.getRequet(url, this, callback(true));
        // No finish arrives to wait on, so the test sleeps once and idles before checking.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(received);
        assertTrue(events.isEmpty());
    }

    @Test
    public void anAnswerThatIsNotTheJsonEndsInErrorAndClosesTheDialog() throws Exception {
        // A non-JSON answer cannot be read as a Bean, so the test expects onError, then onFinish
        // with the dialog closed.
        answer = "<html>busy</html>";
        OkUtil.getRequet(url, this, callback(true));
        awaitFinish();
        assertEquals(Arrays.asList("error", "finish"), events);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
