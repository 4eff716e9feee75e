package lgserver;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the LG carrier's billing server (a billing service, not rebuilt), on 127.0.0.1:
 * the HTTP port its paths name (5000, /if/*.app) and its Wi-Fi gateway's port (7788). It answers
 * each request in the XML the library's parser reads, from what it keeps: the products it is
 * told of (addProduct) and the items bought and used. Every purchase answers that it was not
 * paid; only a test's own call (setPaid) makes purchases paid. The gateway takes the key packet
 * and the first auth packet (24-byte header, body length in bytes 20 to 23) and answers each
 * with the session key it accepted, then carries the HTTP request itself and sends back the
 * answer; it counts the requests it carried.
 */
public final class LgBillingServer {
	static final int HTTP_PORT = 5000;
	static final int GATEWAY_PORT = 7788;

	private static ServerSocket http;
	private static ServerSocket gateway;
	private static boolean paid;
	private static int gatewayRequests;
	private static final Map<String, String[]> products = new LinkedHashMap<>();
	private static final Map<String, Integer> owned = new LinkedHashMap<>();

	public static synchronized void start() throws IOException {
		if (http != null) {
			return;
		}
		http = listen(HTTP_PORT, false);
		gateway = listen(GATEWAY_PORT, true);
	}

	/** Stops the server, so that the library finds none (a test's own call). */
	public static synchronized void stop() throws IOException {
		if (http != null) {
			http.close();
			http = null;
			gateway.close();
			gateway = null;
		}
	}

	/** Tells the server of a product: its id, name, price and the date its use ends (yyyyMMdd). */
	public static synchronized void addProduct(String pid, String name, int price, String endDate) {
		products.put(pid, new String[] { name, String.valueOf(price), endDate });
	}

	/** For a test's own call only: purchases are paid from now on, or unpaid again (nothing owned). */
	public static synchronized void setPaid(boolean paid) {
		LgBillingServer.paid = paid;
		owned.clear();
	}

	public static synchronized int gatewayRequests() {
		return gatewayRequests;
	}

	static synchronized String answer(String path, String request) {
		String service = field(request, "service_name");
		String pid = field(request, "pid");
		String[] product = products.get(pid);
		StringBuilder reply = new StringBuilder();
		int status;
		String msg;
		switch (path) {
			case "/if/buyCheck.app":
			case "/if/productInfo.app":
				status = product == null ? 9 : 0;
				msg = product == null ? "등록되지 않은 상품입니다." : "정상";
				if (product != null) {
					reply.append(product(pid, product));
				}
				break;
			case "/if/buyConfirm.app":
			case "/if/feeCharging.app":
				if (product == null) {
					status = 9;
					msg = "등록되지 않은 상품입니다.";
				} else if (!paid) {
					status = 8;
					msg = "결제가 되지 않았습니다.";
				} else {
					status = 0;
					msg = "결제가 완료되었습니다.";
					owned.merge(pid, 1, Integer::sum);
					reply.append(product(pid, product).replace("<product>", "<product><aid>" + pid + "</aid>"));
				}
				break;
			case "/if/authAll.app":
				status = 0;
				msg = "정상";
				reply.append("<tot>").append(owned.size()).append("</tot>");
				for (String id : owned.keySet()) {
					String[] p = products.get(id);
					reply.append("<pt><n>").append(p[0]).append("</n><d>").append(id).append(";;").append(p[1])
							.append(";;;;").append(p[2]).append("</d></pt>");
				}
				break;
			case "/if/useItem.app":
				Integer count = owned.get(pid);
				if (count == null || count == 0) {
					status = 10;
					msg = "사용할 아이템이 없습니다.";
				} else {
					status = 0;
					msg = "정상";
					owned.put(pid, count - 1);
					reply.append("<pid>").append(pid).append("</pid><productName>").append(product[0])
							.append("</productName><cnt>").append(count - 1).append("</cnt>");
				}
				break;
			default:
				status = 99;
				msg = "알 수 없는 요청입니다.";
		}
		return "<response><service_name>" + service + "</service_name><response_time>"
				+ LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + "</response_time><result_code>"
				+ (status == 0 ? 0 : 2) + "</result_code><status>" + status + "</status><msg>" + msg + "</msg>" + reply
				+ "</response>";
	}

	private static String product(String pid, String[] p) {
		return "<product><pid>" + pid + "</pid><productName>" + p[0] + "</productName><productType>1</productType>"
				+ "<productKind>0</productKind><price>" + p[1] + "</price><endDate>" + p[2] + "</endDate></product>";
	}

	private static String field(String xml, String name) {
		Matcher m = Pattern.compile("<" + name + ">(.*?)</" + name + ">", Pattern.DOTALL).matcher(xml);
		return m.find() ? m.group(1).trim() : null;
	}

	/** Serves the port on a thread of its own: the HTTP port, or the gateway. */
	private static ServerSocket listen(int port, boolean viaGateway) throws IOException {
		ServerSocket server = new ServerSocket();
		server.bind(new InetSocketAddress("127.0.0.1", port));
		Thread accept = new Thread(() -> {
			while (!server.isClosed()) {
				try (Socket socket = server.accept()) {
					DataInputStream in = new DataInputStream(socket.getInputStream());
					if (viaGateway) {
						packets(in, socket.getOutputStream());
					}
					carry(in, socket.getOutputStream(), viaGateway);
				} catch (IOException e) {
					// the client went away, or the server closed
				}
			}
		}, "lg-billing-" + port);
		accept.setDaemon(true);
		accept.start();
		return server;
	}

	/** The gateway's key and auth packets, each answered with its body. */
	private static void packets(DataInputStream in, OutputStream out) throws IOException {
		for (int step = 1; step <= 2; step++) {
			byte[] header = new byte[24];
			in.readFully(header);
			byte[] body = new byte[ByteBuffer.wrap(header, 20, 4).getInt()];
			in.readFully(body);
			out.write(header);
			out.write(body);
			out.flush();
		}
	}

	/** An HTTP request and its answer. */
	private static void carry(DataInputStream in, OutputStream out, boolean viaGateway) throws IOException {
		String head = readHead(in);
		Matcher length = Pattern.compile("Content-Length: (\\d+)").matcher(head);
		byte[] body = new byte[length.find() ? Integer.parseInt(length.group(1)) : 0];
		in.readFully(body);
		String path = head.substring(head.indexOf(' ') + 1, head.indexOf(' ', head.indexOf(' ') + 1));
		byte[] reply = answer(path, new String(body, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
		if (viaGateway) {
			synchronized (LgBillingServer.class) {
				gatewayRequests++;
			}
		}
		out.write(("HTTP/1.0 200 OK\r\nContent-Type: text/xml; charset=utf-8\r\nContent-Length: " + reply.length + "\r\n\r\n")
				.getBytes(StandardCharsets.UTF_8));
		out.write(reply);
		out.flush();
	}

	private static String readHead(InputStream in) throws IOException {
		ByteArrayOutputStream head = new ByteArrayOutputStream();
		for (int b; !head.toString(StandardCharsets.UTF_8).endsWith("\r\n\r\n") && (b = in.read()) != -1; ) {
			head.write(b);
		}
		return head.toString(StandardCharsets.UTF_8);
	}
}
