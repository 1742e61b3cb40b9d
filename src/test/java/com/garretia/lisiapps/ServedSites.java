package com.garretia.lisiapps;

import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Serves test pages on 127.0.0.1 under "/HOST/PATH" and points the parsers at them.
 */
public class ServedSites {

    /**
     * Shared by every call to serve; nothing removes a page once it is put.
     */
    static final Map<String, String> pages = new HashMap<>();
    static HttpServer server;

    static void serve(String path, String html) throws IOException {
        if (server == null) {
            // Port 0 lets the system pick a free port, which the sites.root property then carries.
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", exchange -> {
                final String page = pages.get(exchange.getRequestURI().getPath());
                // A path with no page gets the four bytes of "null" as its body, with status 404.
                final byte[] body = String.valueOf(page).getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
                exchange.sendResponseHeaders(page == null ? 404 : 200, body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            });
            server.start();
        }
        // Set on every call, not only when the server starts, so a test that changed sites.root is
        // re-pointed here.
        System.setProperty("sites.root", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        pages.put(path, html);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
