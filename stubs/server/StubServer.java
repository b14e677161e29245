/*
 * Stand-in for the SDK server and the customer-service server, which can't be had here: one small
 * HTTP server on 127.0.0.1 that keeps logins, phone numbers and orders in memory and serves the
 * questions and pay data of a data file. The SDK's made-up hosts reach it through the JVM's
 * http.proxyHost and http.proxyPort settings.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * Answers requests by path after merging query and form-body parameters, with body values
 * overriding duplicate keys. Logins give each new snsid the next uid from 1, orders are numbered
 * from 1, and pay data, question lists and messages come from the data file, filtered by uid and
 * appid. Unknown paths get 404, and the synchronized handle updates the maps and counter one
 * request at a time.
 */
public class StubServer implements HttpHandler {
	private final JsonObject data;
	private final HttpServer http;
	private final Map<String, Integer> uids = new HashMap<String, Integer>();
	/** the bound phone number of each uid */
	public final Map<String, String> mobiles = new HashMap<String, String>();
	private int orders = 0;

	private StubServer(int port, String dataFile) throws IOException {
		data = JsonParser.parseString(Files.readString(Paths.get(dataFile))).getAsJsonObject();
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/", this);
		http.start();
	}

	/** Starts the server on 127.0.0.1; port 0 takes any free port. */
	public static StubServer start(int port, String dataFile) throws IOException {
		return new StubServer(port, dataFile);
	}

	public int getPort() {
		return http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
	}

	/** Usage: StubServer PORT DATA_FILE */
	public static void main(String[] args) throws IOException {
		System.out.println("stub server on 127.0.0.1:" + start(Integer.parseInt(args[0]), args[1]).getPort());
	}

	@Override
	public synchronized void handle(HttpExchange exchange) throws IOException {
		Map<String, String> p = params(exchange.getRequestURI().getRawQuery());
		p.putAll(params(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
		String path = exchange.getRequestURI().getPath();
		JsonObject out = new JsonObject();
		if (path.equals("/v1/user/snslogin")) {
			if (!uids.containsKey(p.get("snsid"))) {
				uids.put(p.get("snsid"), uids.size() + 1);
			}
			out.addProperty("uid", uids.get(p.get("snsid")));
		} else if (path.equals("/v1/user/bindmobile")) {
			mobiles.put(p.get("uid"), p.get("mobile"));
			out.addProperty("retcode", 0);
		} else if (path.equals("/v1/pay/order")) {
			JsonObject result = new JsonObject();
			result.addProperty("orderPlatformId", String.valueOf(++orders));
			result.addProperty("charge", p.get("charge"));
			result.addProperty("goodsName", p.get("goodsName"));
			result.add("payData", data.getAsJsonObject("payData").get(p.get("payType")));
			out.add("result", result);
		} else if (path.equals("/api/userList") || path.equals("/api/questionInfo")) {
			JsonArray list = new JsonArray();
			for (JsonElement e : data.getAsJsonArray("questions")) {
				JsonObject q = e.getAsJsonObject();
				if (q.get("uid").getAsString().equals(p.get("uid")) && q.get("appid").getAsString().equals(p.get("appid"))) {
					if (path.equals("/api/userList")) {
						list.add(q);
					} else if (q.get("Id").getAsString().equals(p.get("id"))) {
						list = q.getAsJsonArray("messages");
					}
				}
			}
			out.addProperty("retcode", 0);
			out.addProperty("retmsg", "ok");
			out.add("data", list);
		} else {
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		byte[] body = out.toString().getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(200, body.length);
		exchange.getResponseBody().write(body);
		exchange.close();
	}

	private static Map<String, String> params(String query) {
		Map<String, String> map = new HashMap<String, String>();
		if (query != null && !query.isEmpty()) {
			for (String pair : query.split("&")) {
				String[] kv = pair.split("=", 2);
				map.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
						kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
			}
		}
		return map;
	}
}
