// Stand-in for the game's online highscore server: a small HTTP server on loopback that keeps the
// submitted scores in memory per mode. POST /submit (name, score, mode) answers "ok"; GET /position
// (score, mode) answers "position#total", position = 1 + the stored scores higher than the score,
// total = the stored scores, with the score counted when it is not among them (only ranked).
package de.belladex.scoreserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class HighscoreServerStandIn {
	private static final Map<String, List<Integer>> scores = new ConcurrentHashMap<>();
	private static HttpServer server;

	public static void main(String[] args) throws IOException {
		start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
	}

	public static synchronized void start(int port) throws IOException {
		stop();
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/submit", HighscoreServerStandIn::handle);
		server.createContext("/position", HighscoreServerStandIn::handle);
		server.start();
	}

	/** Stops the server and forgets the stored scores. */
	public static synchronized void stop() {
		if (server != null) server.stop(0);
		server = null;
		scores.clear();
	}

	private static void handle(HttpExchange exchange) throws IOException {
		String query = exchange.getRequestURI().getRawQuery();
		if ("POST".equals(exchange.getRequestMethod()))
			query = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		Map<String, String> params = new HashMap<>();
		if (query != null) for (String pair : query.split("&")) {
			String[] kv = pair.split("=", 2);
			params.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
		}
		String mode = params.getOrDefault("mode", "");
		String answer = "scores_error";
		try {
			int score = Integer.parseInt(params.getOrDefault("score", ""));
			if (mode.equals("normal") || mode.equals("gravity")) {
				List<Integer> list = scores.computeIfAbsent(mode, m -> new CopyOnWriteArrayList<>());
				if (exchange.getHttpContext().getPath().equals("/position")) {
					int higher = 0;
					for (int s : list) if (s > score) higher++;
					answer = (higher + 1) + "#" + (list.size() + (list.contains(score) ? 0 : 1));
				} else if (!params.getOrDefault("name", "").trim().isEmpty()) {
					list.add(score);
					answer = "ok";
				}
			}
		} catch (NumberFormatException e) {
			// answered as an error
		}
		byte[] body = answer.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
