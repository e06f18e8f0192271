/*
 * Checks that ZalbenixApi turns a card-item lookup into a ZalbenixException when the response
 * reports success but its data field is a plain string rather than a list. A loopback HttpServer
 * answers every path with that body and records the path requested. Setup points AppConfig's base
 * URL and port at this server, stores a device id in AppPrefs and initialises ZalbenixNetwork.
 * Teardown stops the server and restores the saved config values.
 */
package app.zalbenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;

import app.config4.AppConfig;
import app.util5.AppPrefs;

import com.mideren.zalbenix.cardservice.hce.ZalbenixException;
import com.mideren.zalbenix.cardservice.hce.network.ZalbenixNetwork;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A card server on the loopback answers the card-item lookup (inf-hce-01-0607) with success but a
 * body that is no list: ZalbenixApi fails with the code and message of that lookup.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZalbenixApiFailureTest {
    private HttpServer server;
    private String requestedPath;
    /**
     * Captured when JUnit builds the test instance, before startCardServer overwrites the static
     * config, so stopCardServer can put the prior values back.
     */
    private final String savedBaseUrl = AppConfig.mobBaseUrlFive;
    private final int savedPort = AppConfig.devPort;

    @Before
    public void startCardServer() throws Exception {
        // Port 0 lets the system pick any free port, which keeps runs from clashing.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The root context matches every path, so only the requestedPath assertion proves which
        // endpoint the client called.
        server.createContext("/", exchange -> {
            requestedPath = exchange.getRequestURI().getPath();
            byte[] body = "{\"rspCd\":\"0000000000\",\"rspMsg\":\"OK\",\"data\":\"no card items\"}"
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        AppConfig.mobBaseUrlFive = "http://127.0.0.1";
        // Read back after start so the client targets the port that was actually bound.
        AppConfig.devPort = server.getAddress().getPort();

        Context context = RuntimeEnvironment.getApplication();
        AppPrefs.setLocalImeiOrAdid(context, "358240051111110");
        // Initialised last, once the server address and the stored device id are in place.
        ZalbenixNetwork.INSTANCE.init(context);
    }

    @After
    public void stopCardServer() {
        server.stop(0);
        AppConfig.mobBaseUrlFive = savedBaseUrl;
        AppConfig.devPort = savedPort;
    }

    @Test
    public void unreadableCardItemListFailsWithItsCodeAndMessage() {
        ZalbenixApi api = new ZalbenixApi(RuntimeEnvironment.getApplication());
        try {
            api.getCardItemList("1040000000000000", "1000103988");
            // Reached only if getCardItemList returns normally, turning a quiet success into a
            // failure.
            fail("a card item list that is no list must fail");
        } catch (ZalbenixException e) {
            assertEquals("/inf-hce-01-0607", requestedPath);
            // The expected mode, code and message differ from the body's rspCd and rspMsg, so they
            // come from the client's own failure handling for this lookup.
            assertEquals("CE", e.getMode());
            assertEquals("CBAPP_01064", e.getResponseCode());
            assertEquals("카드목록 조회 실패 하였습니다.", e.getMessage());
        }
    }
}
