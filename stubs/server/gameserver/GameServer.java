package gameserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

/**
 * Stand-in for the game's servers (a game's server is not rebuilt): one HTTP server on 127.0.0.1
 * that answers every /pet1_5_tw/api/*.php endpoint the app calls, in the format its handler
 * parses, from the state it keeps in memory (users, their statuses and ranking, gifts, events,
 * invoices), and serves the patch and movie files as placeholders. The app's host names reach it
 * through the hosts file stubs/hosts (-Djdk.net.hosts.file). Port: -Dgameserver.port, default 80.
 */
public final class GameServer {
	static final String BASE = "http://pet01.example/pet1_5_tw/";
	/** The app version the server expects; older ones are asked to upgrade. */
	static final int LATEST_VERSION_CODE = 1;
	static final int PATCH_VERSION = 1;
	/** Size of every movie placeholder, as the app's download lists give it. */
	static final int MOVIE_SIZE = 1024;
	static final String OTHER_APP = "market://details?id=com.example.pet2";

	private static HttpServer server;

	static final class User {
		int idx, loginIdx, level = 1, exp, gold, heart;
		String androidId, gcmRegId;
		boolean allMovies;
		final Map<Integer, Map<String, Object>> gifts = new LinkedHashMap<>();
		final Set<String> rewardedEvents = new HashSet<>();
	}

	private final Map<Integer, User> users = new LinkedHashMap<>();
	private final List<Map<String, String>> invoices = new ArrayList<>();
	private int nextIdx = 1, nextLogin = 1, nextGift = 1, nextPreIdx = 1;

	/** Starts the server once per JVM. */
	public static synchronized void start() throws IOException {
		if (server != null) {
			return;
		}
		GameServer state = new GameServer();
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.getInteger("gameserver.port", 80)), 0);
		server.createContext("/", exchange -> {
			try {
				state.handle(exchange);
			} catch (RuntimeException e) {
				send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
			}
		});
		server.start();
	}

	/** Stops the server, so that the app finds no server (a test's own call). */
	public static synchronized void stop() {
		if (server != null) {
			server.stop(0);
			server = null;
		}
	}

	public static void main(String[] args) throws IOException {
		start();
	}

	private synchronized void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		Map<String, String> p = new HashMap<>();
		parse(exchange.getRequestURI().getRawQuery(), p);
		parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), p);
		String name = path.substring(path.lastIndexOf('/') + 1);

		if (path.startsWith("/pet1_5_tw/movie/")) {
			send(exchange, 200, "application/octet-stream", new byte[MOVIE_SIZE]);
		} else if (path.startsWith("/pet1_5_tw/patch/")) {
			send(exchange, 200, "image/png", png(name));
		} else if (path.endsWith("/ending_ad/index.php") || path.endsWith("/more_games/index.php")) {
			html(exchange, "<html><body><h1>More games</h1><a href=\"" + OTHER_APP + "\">Pet Two</a></body></html>");
		} else if (!path.startsWith("/pet1_5_tw/api/")) {
			send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
		} else {
			Object body = api(name, p);
			if (body instanceof String) {
				html(exchange, (String) body);
			} else {
				json(exchange, body);
			}
		}
	}

	private Object api(String endpoint, Map<String, String> p) {
		User user = users.get(num(p.get("user_idx")));
		switch (endpoint) {
			case "account.php": {
				if (user == null) {
					user = findByAndroidId(p.get("android_id"));
				}
				if (user == null) {
					user = new User();
					user.idx = nextIdx++;
					user.androidId = p.get("android_id");
					users.put(user.idx, user);
					gift(user, "Welcome", "A welcome gift of 10 hearts.", 10, 0);
				}
				user.loginIdx = nextLogin++;
				return map("idx", user.idx, "rank", rank(user), "login_idx", user.loginIdx);
			}
			case "user_gift.php":
				return user == null ? new ArrayList<>() : new ArrayList<>(user.gifts.values());
			case "user_gift_check.php":
				if (user != null) {
					user.gifts.remove(num(p.get("user_gift_idx")));
				}
				return ok("success");
			case "logout.php":
				return ok("success");
			case "gcm_register.php":
				if (user == null) {
					return map("code", "404", "message", "no such user");
				}
				user.gcmRegId = p.get("gcm_regid");
				return ok("success");
			case "launch.php":
				return ok(user == null ? "no such user" : "success");
			case "status.php": {
				if (user != null) {
					user.level = num(p.get("user_lv"));
					user.exp = num(p.get("user_exp"));
					user.gold = num(p.get("user_gold"));
					user.heart = num(p.get("user_heart"));
				}
				return map("app_status", num(p.get("version_code")) < LATEST_VERSION_CODE ? "upgrade" : "pass");
			}
			case "ranking.php": {
				List<User> ranked = ranking();
				List<Object> list = new ArrayList<>();
				int pos = num(p.get("pos")), limit = p.containsKey("limit") ? num(p.get("limit")) : 50;
				for (int i = pos; i < ranked.size() && i < pos + limit; i++) {
					list.add(map("ranking", i + 1, "idx", ranked.get(i).idx, "lv", ranked.get(i).level));
				}
				return map("users", list);
			}
			case "notice.php":
				return "Welcome! The servers run as usual.";
			case "marketing_event_from_client.php": {
				if (user == null) {
					return map("code", "404", "message", "no such user");
				}
				boolean first = user.rewardedEvents.add(p.get("event_code"));
				return ok(first ? "rewarded" : "already");
			}
			case "patch_check.php":
				return patch(num(p.get("client_patch_version")));
			case "invoice_pre.php":
				return map("code", "200", "pre_idx", nextPreIdx++);
			case "invoice.php":
				invoices.add(new HashMap<>(p));
				return ok("success");
			case "buy_all_movie.php":
				if (user != null) {
					user.allMovies = true;
				}
				return ok("success");
			case "buy_all_movie_verify.php":
				return map("buy_all_movie", user != null && user.allMovies ? "1" : "0");
			default:
				return map("code", "404", "message", "unknown endpoint " + endpoint);
		}
	}

	private Object patch(int clientVersion) {
		String banner = BASE + "patch/ending_ad.png";
		String appBanner = BASE + "patch/app_1.png";
		List<Object> files = new ArrayList<>();
		files.add(banner);
		files.add(appBanner);
		List<Object> apps = new ArrayList<>();
		apps.add(map("thumb_img", appBanner, "title", "Pet Two",
				"subtitle", "Another pet to raise", "link", OTHER_APP, "event_code", "101"));
		return map("message", "success", "version_code", LATEST_VERSION_CODE, "ending_ad_use", 1, "more_apps_use", 1,
				"client_patch_version", clientVersion, "server_patch_version", PATCH_VERSION,
				"data", map("file_list", files, "ending_ad_data", map("back_image", banner, "link", OTHER_APP),
						"more_apps_data", apps));
	}

	private void gift(User user, String title, String msg, int cash, int gold) {
		int giftIdx = nextGift++;
		user.gifts.put(giftIdx, map("user_gift_idx", giftIdx, "title", title, "msg", msg, "cash", cash, "gold", gold));
	}

	private User findByAndroidId(String androidId) {
		for (User u : users.values()) {
			if (u.androidId != null && u.androidId.equals(androidId)) {
				return u;
			}
		}
		return null;
	}

	private List<User> ranking() {
		List<User> ranked = new ArrayList<>(users.values());
		ranked.sort((a, b) -> a.level != b.level ? b.level - a.level : b.exp - a.exp);
		return ranked;
	}

	private int rank(User user) {
		return ranking().indexOf(user) + 1;
	}

	private static Map<String, Object> ok(String message) {
		return map("code", "200", "message", message);
	}

	private static Map<String, Object> map(Object... kv) {
		Map<String, Object> m = new LinkedHashMap<>();
		for (int i = 0; i < kv.length; i += 2) {
			m.put((String) kv[i], kv[i + 1]);
		}
		return m;
	}

	private static int num(String s) {
		try {
			return Integer.parseInt(s.trim());
		} catch (RuntimeException e) {
			return 0;
		}
	}

	private static void parse(String form, Map<String, String> into) {
		if (form == null || form.isEmpty()) {
			return;
		}
		for (String pair : form.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
	}

	/** JSON text of maps, lists, strings and numbers. */
	static String toJson(Object o) {
		if (o instanceof Map) {
			StringBuilder b = new StringBuilder("{");
			for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
				b.append(b.length() > 1 ? "," : "").append(toJson(e.getKey())).append(':').append(toJson(e.getValue()));
			}
			return b.append('}').toString();
		}
		if (o instanceof List) {
			StringBuilder b = new StringBuilder("[");
			for (Object item : (List<?>) o) {
				b.append(b.length() > 1 ? "," : "").append(toJson(item));
			}
			return b.append(']').toString();
		}
		if (o instanceof Number) {
			return o.toString();
		}
		return '"' + String.valueOf(o).replace("\\", "\\\\").replace("\"", "\\\"") + '"';
	}

	private static void json(HttpExchange exchange, Object body) throws IOException {
		send(exchange, 200, "application/json; charset=utf-8", toJson(body).getBytes(StandardCharsets.UTF_8));
	}

	private static void html(HttpExchange exchange, String page) throws IOException {
		send(exchange, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
	}

	/** A small solid placeholder picture, its colour taken from the name. */
	private static byte[] png(String name) throws IOException {
		BufferedImage img = new BufferedImage(240, 120, BufferedImage.TYPE_INT_RGB);
		int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.5f, 0.9f);
		for (int y = 0; y < img.getHeight(); y++) {
			for (int x = 0; x < img.getWidth(); x++) {
				img.setRGB(x, y, rgb);
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, "png", out);
		return out.toByteArray();
	}

	private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
