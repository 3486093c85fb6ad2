/*
 * Stand-in for the event report server that com.appsflyer.events.Events posts to: a small HTTP
 * server on 127.0.0.1 that hands out message ids per uid and keeps the event batches it accepts.
 * Start: ReportServer [port] (0 or none picks a free port).
 */
package reportserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReportServer {
    private final HttpServer server;
    /** The last message id accepted for each uid; ids only move forward. */
    private final Map<String, Long> lastIds = new HashMap<>();
    private final List<JSONObject> events = new ArrayList<>();

    public ReportServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/get_report_msgid", exchange -> handle(exchange, true));
        server.createContext("/report_client_events", exchange -> handle(exchange, false));
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public synchronized List<JSONObject> events() {
        return new ArrayList<>(events);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange, boolean msgIdRequest) throws IOException {
        int status = 200;
        String answer;
        try {
            if (!"POST".equals(exchange.getRequestMethod())) {
                status = 405;
                answer = "";
            } else {
                JSONObject body = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                answer = (msgIdRequest ? msgId(body) : report(body)).toString();
            }
        } catch (JSONException e) {
            status = 400;
            answer = "";
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private synchronized JSONObject msgId(JSONObject body) throws JSONException {
        return new JSONObject().put("code", 0).put("msgid", lastIds.getOrDefault(body.optString("uid"), 0L));
    }

    private synchronized JSONObject report(JSONObject body) throws JSONException {
        String uid = body.optString("uid");
        long last = lastIds.getOrDefault(uid, 0L);
        if (body.getLong("msgid") <= last) {
            System.out.println("uid " + uid + ": msgid " + body.getLong("msgid") + " already used, last " + last);
            return new JSONObject().put("code", -1);
        }
        JSONArray batch = body.getJSONArray("events");
        for (int i = 0; i < batch.length(); i++) {
            JSONObject event = batch.getJSONObject(i);
            events.add(event);
            last = Math.max(last, event.getLong("evid"));
            System.out.println("uid " + uid + ": " + event);
        }
        lastIds.put(uid, last);
        return new JSONObject().put("code", 0);
    }

    public static void main(String[] args) throws IOException {
        ReportServer server = new ReportServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("report server on http://127.0.0.1:" + server.port() + "/");
    }
}
