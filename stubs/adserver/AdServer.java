/*
 * Stands in for the ad network's server, which can't be had here: the offer-wall SDK asks it for a
 * device's points, gives points and shows offers. It keeps each device_id's points in memory, 0 for
 * a new one, and signs nothing. Run alone: java stubs/adserver/AdServer.java
 */
package adserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AdServer {
	private final Map<String, Long> points = new ConcurrentHashMap<>();
	private final HttpServer server;
	/**
	 * The raw query of the last request, for a test to read what the SDK sent.
	 */
	public volatile String lastQuery;

	private AdServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 18086), 0);
		server.createContext("/", this::answer);
	}

	/**
	 * Listens on 127.0.0.1:18086, with every device at 0 points.
	 */
	public static AdServer start() throws IOException {
		AdServer adServer = new AdServer();
		adServer.server.start();
		return adServer;
	}

	public void stop() {
		server.stop(0);
	}

	private void answer(HttpExchange exchange) throws IOException {
		Map<String, String> query = new HashMap<>();
		String raw = exchange.getRequestURI().getRawQuery();
		lastQuery = raw;
		for (String pair : raw == null ? new String[0] : raw.split("&")) {
			String[] kv = pair.split("=", 2);
			query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
					kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
		}
		String device = query.getOrDefault("device_id", "");
		String body;
		int status = 200;
		switch (exchange.getRequestURI().getPath()) {
		case "/points":
			body = "{\"points\":" + points.getOrDefault(device, 0L) + "}";
			break;
		case "/give_points":
			body = "{\"points\":" + points.merge(device, Long.parseLong(query.get("give_point")), Long::sum) + "}";
			break;
		case "/offers":
			String user = query.getOrDefault("publisher_user_id", device);
			body = "<html><body><h1>Offers for " + user + "</h1><p>Points: "
					+ points.getOrDefault(user, 0L) + "</p></body></html>";
			break;
		default:
			status = 404;
			body = "not found";
		}
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	public static void main(String[] args) throws IOException {
		start();
		System.out.println("AdServer on http://127.0.0.1:18086/");
	}
}
