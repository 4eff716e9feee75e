/*
 * Builds one HTTP/1.0 POST from the request type's path and the XML, sends it either through the
 * Wi-Fi gateway or over a plain socket, then parses the reply by type. Each failure to connect,
 * send, read or parse comes back through failed as a response object of the same class a success
 * would have. The static gatewayRequest is shared state: request fills it before starting
 * NetworkClient, and Auth2Request reads it during the gateway exchange, so two requests in flight
 * at once would share it.
 */
package com.cynetix.lguiab.manager.net;

import android.content.Context;

import com.cynetix.lguiab.error.RequestType;
import com.cynetix.lguiab.error.ResultCode;
import com.cynetix.lguiab.error.ServerConfig;
import com.cynetix.lguiab.http.BuildFlags;
import com.cynetix.lguiab.http.HttpResponseReader;
import com.cynetix.lguiab.http.XmlResponseParser;
import com.cynetix.lguiab.manager.net.socket.NetworkClient;
import com.cynetix.lguiab.manager.net.socket.state.ResultState;
import com.cynetix.lguiab.model.BaseResponse;
import com.cynetix.lguiab.model.BuyCheckResponse;
import com.cynetix.lguiab.model.FinalVersionResponse;
import com.cynetix.lguiab.model.ItemInfoResponse;
import com.cynetix.lguiab.model.ItemListResponse;
import com.cynetix.lguiab.model.ProductInfoResponse;
import com.cynetix.lguiab.model.UseItemResponse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * Sends a request's XML to the billing server and reads its reply into the response class of the
 * request type. On Wi-Fi the request goes through the Wi-Fi gateway (NetworkClient), otherwise
 * straight to the server's HTTP port. Failing to connect answers status 9001, failing to read
 * 9002. The server is the host that the system property "lguiab.server.host" names, by default
 * ServerConfig.serverHost.
 */
public final class ApiClient {
	/** The HTTP request that the gateway carries for the request in flight (Auth2Request). */
	public static byte[] gatewayRequest;

	public static String serverHost() {
		return System.getProperty("lguiab.server.host", ServerConfig.serverHost);
	}

	public static BaseResponse request(Context context, RequestType type, String xml) {
		String path = pathOf(type);
		// The path packs the port and the HTTP path: the first character is skipped, the digits up
		// to the first '/' are the port, and everything from that '/' is the request path, so a
		// path whose first character is followed by 8080/buy/check gives port 8080 and the request
		// line POST /buy/check.
		int port = Integer.parseInt(path.substring(1, path.indexOf('/')));
		byte[] body = xml.getBytes(StandardCharsets.UTF_8);
		ByteArrayOutputStream http = new ByteArrayOutputStream();
		String head = "POST " + path.substring(path.indexOf('/')) + " HTTP/1.0\r\nHost: " + serverHost() + "\r\n"
				+ "Content-Type: text/xml; charset=utf-8\r\nContent-Length: " + body.length + "\r\n\r\n";
		http.write(head.getBytes(StandardCharsets.UTF_8), 0, head.length());
		http.write(body, 0, body.length);

		String reply;
		if (BuildFlags.isWifiConnected(context)) {
			// Must be set before client.start, because the gateway's last step sends these bytes.
			gatewayRequest = http.toByteArray();
			NetworkClient client = new NetworkClient(context.getPackageName());
			try {
				client.start();
			} catch (Exception e) {
				ResultCode code = ResultState.getInstance().getResult();
				// Only the two connect failure codes count as 9001; any other gateway failure is
				// reported as a read failure, 9002.
				return failed(type, code == ResultCode.ERR_CONNECT_EXCEPTION_FAIL || code == ResultCode.ERR_CONNECT_ARREDY_FAIL ? 9001 : 9002);
			}
			reply = client.getBodyText();
		} else {
			Socket socket = new Socket();
			try {
				// Waits at most 5000 ms for the connection.
				socket.connect(new InetSocketAddress(serverHost(), port), 5000);
			} catch (IOException e) {
				return failed(type, 9001);
			}
			try {
				OutputStream out = socket.getOutputStream();
				http.writeTo(out);
				out.flush();
				reply = new String(HttpResponseReader.readResponse(socket.getInputStream()), StandardCharsets.UTF_8);
			} catch (Exception e) {
				return failed(type, 9002);
			} finally {
				try {
					socket.close();
				} catch (IOException e) {
					// closed already
				}
			}
		}
		// A reply that the type's parser cannot turn into a response, which gives null, is treated
		// like a failed read.
		BaseResponse response = parse(type, reply.trim());
		return response != null ? response : failed(type, 9002);
	}

	private static String pathOf(RequestType type) {
		switch (type) {
		case AUTH_ALL:
			return ServerConfig.authAllPath;
		case BUY_CHECK:
			return ServerConfig.buyCheckPath;
		case BUY_CONFIRM:
			return ServerConfig.buyConfirmPath;
		case PRODUCT_INFO:
			return ServerConfig.productInfoPath;
		case USE_ITEM:
			return ServerConfig.useItemPath;
		// Covers FEE_CHARGING, the only type without its own case.
		default:
			return ServerConfig.feeChargingPath;
		}
	}

	private static BaseResponse parse(RequestType type, String xml) {
		switch (type) {
		case AUTH_ALL:
			return XmlResponseParser.parseAuthAll(xml);
		case BUY_CHECK:
			return XmlResponseParser.parseBuyCheck(xml);
		case BUY_CONFIRM:
			return XmlResponseParser.parseBuyConfirm(xml);
		case PRODUCT_INFO:
			return XmlResponseParser.parseProductInfo(xml);
		case USE_ITEM:
			return XmlResponseParser.parseUseItem(xml);
		default:
			return XmlResponseParser.parseFeeCharging(xml);
		}
	}

	/** A failure, in the request type's own response class, which its task casts to. */
	private static BaseResponse failed(RequestType type, int status) {
		BaseResponse response;
		switch (type) {
		case AUTH_ALL:
			response = new ItemListResponse();
			break;
		case BUY_CHECK:
			response = new BuyCheckResponse();
			break;
		case BUY_CONFIRM:
			response = new ItemInfoResponse();
			break;
		case PRODUCT_INFO:
			response = new ProductInfoResponse();
			break;
		case USE_ITEM:
			response = new UseItemResponse();
			break;
		default:
			response = new FinalVersionResponse();
			break;
		}
		// Every failure gets type 1 and the 9001 or 9002 status.
		response.setType(1);
		response.setStatus(status);
		return response;
	}
}
