/*
 * Builds the XML request bodies for six services, each a request root whose child elements follow
 * a fixed order for that service. Every builder creates its own XmlSerializer over a StringWriter,
 * writes a declaration, then fills each element from its arguments or from fresh lookups in
 * BuildFlags and Timestamp and from the encrypted phone number. Those lookups include
 * getIpAddress, so building any request can do blocking network I/O. Any exception during
 * serialization is logged and the builder returns null instead of partial XML.
 */
package com.cynetix.lguiab.http;

import android.content.Context;
import android.util.Log;
import android.util.Xml;

import java.io.StringWriter;

import org.xmlpull.v1.XmlSerializer;

/**
 * 엘지단말 요청 XML 생성
 *
 */
public final class XmlRequestBuilder{

	/**
	 * Reads the phone number afresh and returns it encrypted as hex; any failure, including a null
	 * number, is caught and yields an empty string, so ctn is then written empty.
	 */
	private static String encryptPhoneNumber(Context context){

		String encrypted = "";
		try {
			String key = "AES_KEY_16_BYTES";
			String phoneNumber = BuildFlags.readPhoneNumber(context);
			encrypted = AesCipher.encrypt(key,phoneNumber);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return encrypted;
	}

	/**
	 * 아래 xml 형태로 java 코드 상에서 생성한다.
	 *<request>
	    <service_name>AuthAll</service_name>
	    <request_time></request_time>
	    <reponse_time></reponse_time>
	    <appid></appid>
	    <comtype></comtype>
	    <deviceip></deviceip>
	    <networktype></networktype>
	    <ctn></ctn>
	   </request>
	 */
	public static String buildAuthAllXml(Context context, String appId) {
		String requestXml = null;

		XmlSerializer serializer = Xml.newSerializer();
		StringWriter writer = new StringWriter();

		try {
			serializer.setOutput(writer);
			// With a null encoding the declaration carries no encoding attribute and is marked
			// standalone; the indent feature is set after it, so the elements that follow are
			// indented.
			serializer.startDocument(null, true);
			serializer.setFeature("http://xmlpull.org/v1/doc/features.html#indent-output", true);

			serializer.startTag(null, "request");

			serializer.startTag(null, "service_name");
			serializer.text("AuthAll");
			serializer.endTag(null, "service_name");

			serializer.startTag(null, "request_time");
			// The time is read at the moment this element is written, so requests built within the
			// same second carry the same value.
			serializer.text(Timestamp.formatCurrentTime());
			serializer.endTag(null, "request_time");

			serializer.startTag(null, "reponse_time");
			// Written with empty text, so the element is present but has no content.
			serializer.text("");
			serializer.endTag(null, "reponse_time");

			serializer.startTag(null, "appid");
			serializer.text(appId);
			serializer.endTag(null, "appid");

			serializer.startTag(null, "comtype");
			// Carrier letter derived from the SIM operator code: K, S, L or N.
			serializer.text(BuildFlags.getCarrierCode(context));
			serializer.endTag(null, "comtype");

			serializer.startTag(null, "deviceip");
			// May open a socket when not on Wi-Fi, and getNetworkType runs again for the next
			// element, so the network state is checked twice per request.
			serializer.text(BuildFlags.getIpAddress(context));
			serializer.endTag(null, "deviceip");

			serializer.startTag(null, "networktype");
			serializer.text(BuildFlags.getNetworkType(context));
			serializer.endTag(null, "networktype");

			serializer.startTag(null, "ctn");
			serializer.text(encryptPhoneNumber(context));
			serializer.endTag(null, "ctn");


			serializer.endTag(null, "request");

			// endDocument closes any open tags and flushes output, so the writer holds the
			// complete document only after this call.
			serializer.endDocument();

			// write xml data into the String
			StringBuilder sb = new StringBuilder();
			sb.append("[Request XML(AuthAll)]");
			sb.append("\n");
			sb.append(writer.toString());

			// Reached only when every step above succeeded; otherwise requestXml stays null.
			requestXml = writer.toString();
		} catch (Exception e) {
			Log.e("LGU_IAB","Creating xml file error : AUTHALL, " +e.toString());
		}

		return requestXml;
	}

	/**
	 * 아래의 xml 형태로 조합해야 한다.
	 *	<request>
		 	<service_name>BuyCheck</service_name>
			<request_time></request_time>
			<reponse_time></reponse_time>
			<pid></pid>
			<appid></appid>
			<comtype></comtype>
			<deviceip></deviceip>
			<networktype></networktype>
			<ctn></ctn>
		</request>
	 */
	public static String buildBuyCheckXml(Context context, String appId, String pId) {
		// Same shape as the AuthAll request, with pid added before appid.
		String requestXml = null;
		Log.i("LGU_IAB","!!buyCheck!!");
		StringBuilder sb = new StringBuilder();
		sb.append("pId: ");
		sb.append(pId);
		sb.append(", appId: ");
		sb.append(appId);

		XmlSerializer serializer = Xml.newSerializer();
		StringWriter writer = new StringWriter();
		try {
			serializer.setOutput(writer);
			serializer.startDocument(null, true);
			serializer.setFeature("http://xmlpull.org/v1/doc/features.html#indent-output", true);

			serializer.startTag(null, "request");

			serializer.startTag(null, "service_name");
			serializer.text("BuyCheck");
			serializer.endTag(null, "service_name");

			serializer.startTag(null, "request_time");
			serializer.text(Timestamp.formatCurrentTime());
			serializer.endTag(null, "request_time");

			serializer.startTag(null, "reponse_time");
			serializer.text("");
			serializer.endTag(null, "reponse_time");

			serializer.startTag(null, "pid");
			// The serializer escapes characters such as < and & in text, so ids containing them
			// still give well-formed XML.
			serializer.text(pId);
			serializer.endTag(null, "pid");

			serializer.startTag(null, "appid");
			serializer.text(appId);
			serializer.endTag(null, "appid");

			serializer.startTag(null, "comtype");
			serializer.text(BuildFlags.getCarrierCode(context));
			serializer.endTag(null, "comtype");

			serializer.startTag(null, "deviceip");
			serializer.text(BuildFlags.getIpAddress(context));
			serializer.endTag(null, "deviceip");

			serializer.startTag(null, "networktype");
			serializer.text(BuildFlags.getNetworkType(context));
			serializer.endTag(null, "networktype");

			serializer.startTag(null, "ctn");
			serializer.text(encryptPhoneNumber(context));
			serializer.endTag(null, "ctn");


			serializer.endTag(null, "request");

			serializer.endDocument();

			// write xml data into the String
			StringBuilder sb2 = new StringBuilder();
			sb2.append("[Request XML(BuyCheck)]");
			sb2.append("\n");
			sb2.append(writer.toString());

			requestXml = writer.toString();
		} catch (Exception e) {
			Log.e("LGU_IAB","Creating xml file error : BUYCHECK, " +e.toString());
		}

		return requestXml;
	}

	/**
	 * 아래의 xml과 같은 형식으로 조합해야 한다.
	 * <request>
		   <service_name>BuyConfirm</service_name>
		   <request_time></request_time>
		   <reponse_time></reponse_time>
		   <pid></pid>
		   <appid></appid>
		   <comtype></comtype>
		   <deviceip></deviceip>
		   <networktype></networktype>
		   <ctn></ctn>
		   <bp_ip></bp_ip>
		   <bp_port></bp_port>
		   <bp_uri></bp_uri>
		   <bp_data></bp_data>
		</request>
	 */
	public static String buildBuyConfirmXml(Context context, String pId,String appId,
				String bpIp, int bpPort, String bpUri, String bpData) {

		String requestXml = null;
		Log.i("LGU_IAB","!!buyConfirm!!");
		StringBuilder sb = new StringBuilder();
		sb.append("pId: ");
		sb.append(pId);
		sb.append(", appId: ");
		sb.append(appId);
		sb.append(", bpIp: ");
		sb.append(bpIp);

		StringBuilder sb2 = new StringBuilder();
		sb2.append("bpPort: ");
		sb2.append(bpPort);
		sb2.append(", bpUri: ");
		sb2.append(bpUri);
		sb2.append(", bpData: ");
		sb2.append(bpData);
		Log.i("LGU_IAB",sb2.toString());

		// Clearing bpIp makes the bp_ block below all-or-nothing: with bpUri or bpData null, no
		// bp_* element is written even if bpIp and bpPort were given.
		if(bpUri == null || bpData == null)
			bpIp = null;

		XmlSerializer serializer = Xml.newSerializer();
		StringWriter writer = new StringWriter();

		try {
			serializer.setOutput(writer);
			serializer.startDocument(null, true);
			serializer.setFeature("http://xmlpull.org/v1/doc/features.html#indent-output", true);

			serializer.startTag(null, "request");

			serializer.startTag(null, "service_name");
			serializer.text("BuyConfirm");
			serializer.endTag(null, "service_name");

			serializer.startTag(null, "request_time");
			serializer.text(Timestamp.formatCurrentTime());
			serializer.endTag(null, "request_time");

			serializer.startTag(null, "reponse_time");
			serializer.text("");
			serializer.endTag(null, "reponse_time");

			serializer.startTag(null, "pid");
			serializer.text(pId);
			serializer.endTag(null, "pid");

			serializer.startTag(null, "appid");
			serializer.text(appId);
			serializer.endTag(null, "appid");

			serializer.startTag(null, "comtype");
			serializer.text(BuildFlags.getCarrierCode(context));
			serializer.endTag(null, "comtype");

			serializer.startTag(null, "deviceip");
			serializer.text(BuildFlags.getIpAddress(context));
			serializer.endTag(null, "deviceip");

			serializer.startTag(null, "networktype");
			serializer.text(BuildFlags.getNetworkType(context));
			serializer.endTag(null, "networktype");

			serializer.startTag(null, "ctn");
			serializer.text(encryptPhoneNumber(context));
			serializer.endTag(null, "ctn");

			// All four bp_ elements are written together only when bpIp survived the check above
			// and bpPort is nonzero; a port of 0 drops the whole block.
			if(bpIp != null && bpPort != 0) {
				serializer.startTag(null, "bp_ip");

				serializer.text(bpIp);
				serializer.endTag(null, "bp_ip");

				serializer.startTag(null, "bp_port");
				serializer.text(Integer.toString(bpPort));
				serializer.endTag(null, "bp_port");

				serializer.startTag(null, "bp_uri");
				serializer.text(bpUri);
				serializer.endTag(null, "bp_uri");

				serializer.startTag(null, "bp_data");
				// bp_data goes in as escaped character data, so any markup inside it arrives as
				// text rather than as nested elements.
				serializer.text(bpData);
				serializer.endTag(null, "bp_data");

			}

			serializer.endTag(null, "request");
			serializer.endDocument();

			// write xml data into the String
			StringBuilder sb3 = new StringBuilder();
			sb3.append("[Request XML(BuyConfirm)]");
			sb3.append("\n");
			sb3.append(writer.toString());

			requestXml = writer.toString();
		} catch (Exception e) {
			Log.e("LGU_IAB","Creating xml file error : BUYCONFIRM, " +e.toString());
		}

		return requestXml;
	}

	/**
	 * 아래의 xml의 형태로 조합해야 한다.
	 * <request>
	    <service_name>ProductInfo</service_name>
	    <request_time></request_time>
	    <reponse_time></reponse_time>
	    <appid></appid>
	    <pid></pid>
	    <comtype></comtype>
	    <deviceip></deviceip>
	    <networktype></networktype>
	    <ctn></ctn>
	  </request>
	 */
	public static String buildProductInfoXml(Context context, String appId, String pId) {
		String requestXml = null;

		XmlSerializer serializer = Xml.newSerializer();
		StringWriter writer = new StringWriter();
		try {
			serializer.setOutput(writer);
			serializer.startDocument(null, true);
			serializer.setFeature("http://xmlpull.org/v1/doc/features.html#indent-output", true);

			serializer.startTag(null, "request");

			serializer.startTag(null, "service_name");
			serializer.text("ProductInfo");
			serializer.endTag(null, "service_name");

			serializer.startTag(null, "request_time");
			serializer.text(Timestamp.formatCurrentTime());
			serializer.endTag(null, "request_time");

			serializer.startTag(null, "reponse_time");
			serializer.text("");
			serializer.endTag(null, "reponse_time");

			serializer.startTag(null, "appid");
			serializer.text(appId);
			serializer.endTag(null, "appid");

			// Here appid comes before pid, the reverse of the BuyCheck, BuyConfirm and FeeCharging
			// requests.
			serializer.startTag(null, "pid");
			serializer.text(pId);
			serializer.endTag(null, "pid");

			serializer.startTag(null, "comtype");
			serializer.text(BuildFlags.getCarrierCode(context));
			serializer.endTag(null, "comtype");

			serializer.startTag(null, "deviceip");
			serializer.text(BuildFlags.getIpAddress(context));
			serializer.endTag(null, "deviceip");

			serializer.startTag(null, "networktype");
			serializer.text(BuildFlags.getNetworkType(context));
			serializer.endTag(null, "networktype");

			serializer.startTag(null, "ctn");
			serializer.text(encryptPhoneNumber(context));
			serializer.endTag(null, "ctn");

			serializer.endTag(null, "request");
			serializer.endDocument();

			// write xml data into the String
			StringBuilder sb = new StringBuilder();
			sb.append("[Request XML(ProductInfo)]");
			sb.append("\n");
			sb.append(writer.toString());

			requestXml = writer.toString();
		} catch (Exception e) {
			Log.e("LGU_IAB","Creating xml file error : PRODUCTINFO " +e.toString());
		}

		return requestXml;
	}

	/**
	 * 아래 xml형식으로 조합해야 한다.
	 * <request>
	    <service_name>FeeCharging</service_name>
	    <request_time></request_time>
	    <reponse_time></reponse_time>
	    <pid></pid>
	    <appid></appid>
	    <comtype></comtype>
	    <deviceip></deviceip>
	    <networktype></networktype>
	    <ctn></ctn>
	    <sdkversion></sdkversion>
	    <mac></mac>
	    <bp_ip></bp_ip>
	    <bp_port></bp_port>
	    <bp_uri></bp_uri>
	    <bp_data></bp_data>
	  </request>
	 */
	public static String buildFeeChargingXml(Context context, String pId,
				String appId, String bpIp, int bpPort, String bpUri,
				String bpData) {

		String requestXml = null;

		XmlSerializer serializer = Xml.newSerializer();
		StringWriter writer = new StringWriter();

		try {
			serializer.setOutput(writer);
			serializer.startDocument(null, true);
			serializer.setFeature("http://xmlpull.org/v1/doc/features.html#indent-output", true);

			serializer.startTag(null, "request");

			serializer.startTag(null, "service_name");
			serializer.text("FeeCharging");
			serializer.endTag(null, "service_name");

			serializer.startTag(null, "request_time");
			serializer.text(Timestamp.formatCurrentTime());
			serializer.endTag(null, "request_time");

			serializer.startTag(null, "reponse_time");
			serializer.text("");
			serializer.endTag(null, "reponse_time");

			serializer.startTag(null, "pid");
			serializer.text(pId);
			serializer.endTag(null, "pid");

			serializer.startTag(null, "appid");
			serializer.text(appId);
			serializer.endTag(null, "appid");

			serializer.startTag(null, "comtype");
			serializer.text(BuildFlags.getCarrierCode(context));
			serializer.endTag(null, "comtype");

			serializer.startTag(null, "deviceip");
			serializer.text(BuildFlags.getIpAddress(context));
			serializer.endTag(null, "deviceip");

			serializer.startTag(null, "networktype");
			serializer.text(BuildFlags.getNetworkType(context));
			serializer.endTag(null, "networktype");

			serializer.startTag(null, "ctn");
			serializer.text(encryptPhoneNumber(context));
			serializer.endTag(null, "ctn");

			serializer.startTag(null, "sdkversion");
			// The device's SDK level as an integer, written in decimal.
			int version = BuildFlags.getSdkVersion();
			String sVersion = Integer.toString(version);

			serializer.text(sVersion);
			serializer.endTag(null, "sdkversion");

			// 070 번호일 때만 MAC 주소를 넣는다
			serializer.startTag(null, "mac");
			// readPhoneNumber runs again here, and because it rewrites "+82" as "0", a number in
			// international form can also match "070"; substring(0,3) needs at least three
			// characters.
			String header = BuildFlags.readPhoneNumber(context).substring(0,3);
			String mac = null;
			if(header.equals("070")) {

				// Only numbers starting with 070 get the Wi-Fi MAC address; all others get an
				// empty mac element.
				mac = BuildFlags.getMacAddress(context);
				serializer.text(mac);

			} else {
				serializer.text("");
			}

			serializer.endTag(null, "mac");

			// No bpUri or bpData check precedes this, so only bpIp and bpPort decide whether the
			// bp_ block is written.
			if(bpIp != null && bpPort != 0) {
				serializer.startTag(null, "bp_ip");

				serializer.text(bpIp);
				serializer.endTag(null, "bp_ip");

				serializer.startTag(null, "bp_port");
				serializer.text(Integer.toString(bpPort));
				serializer.endTag(null, "bp_port");

				serializer.startTag(null, "bp_uri");
				serializer.text(bpUri);
				serializer.endTag(null, "bp_uri");

				serializer.startTag(null, "bp_data");
				serializer.text(bpData);
				serializer.endTag(null, "bp_data");

			}

			serializer.endTag(null, "request");
			serializer.endDocument();

			// write xml data into the String
			StringBuilder sb = new StringBuilder();
			sb.append("[Request XML(FeeCharging)]");
			sb.append("\n");
			sb.append(writer.toString());

			requestXml = writer.toString();
		} catch (Exception e) {
			Log.e("LGU_IAB","Creating xml file error : FREECHARGING, " +e.toString());
		}

		return requestXml;
	}

	/**
	 * 아래 xml형태로 만들어서 사용하자
	 * <request>
	    <service_name>UseItem</service_name>
	    <request_time></request_time>
	    <reponse_time></reponse_time>
	    <ctn></ctn>
	    <comtype></comtype>
	    <pid></pid>
	    <appid></appid>
	    <deviceip></deviceip>
	    <networktype></networktype>
	  </request>
	 */
	public static String buildUseItemXml(Context context, String pId,
			String appId) {
		String requestXml = null;

		XmlSerializer serializer = Xml.newSerializer();
		StringWriter writer = new StringWriter();
		try {
			serializer.setOutput(writer);
			serializer.startDocument(null, true);
			serializer.setFeature("http://xmlpull.org/v1/doc/features.html#indent-output", true);

			serializer.startTag(null, "request");

			serializer.startTag(null, "service_name");
			serializer.text("UseItem");
			serializer.endTag(null, "service_name");

			serializer.startTag(null, "request_time");
			serializer.text(Timestamp.formatCurrentTime());
			serializer.endTag(null, "request_time");

			serializer.startTag(null, "reponse_time");
			serializer.text("");
			serializer.endTag(null, "reponse_time");

			// This request puts ctn and comtype ahead of pid and appid, and carries no sdkversion,
			// mac or bp_ elements.
			serializer.startTag(null, "ctn");
			serializer.text(encryptPhoneNumber(context));
			serializer.endTag(null, "ctn");

			serializer.startTag(null, "comtype");
			serializer.text(BuildFlags.getCarrierCode(context));
			serializer.endTag(null, "comtype");

			serializer.startTag(null, "pid");
			serializer.text(pId);
			serializer.endTag(null, "pid");

			serializer.startTag(null, "appid");
			serializer.text(appId);
			serializer.endTag(null, "appid");

			serializer.startTag(null, "deviceip");
			serializer.text(BuildFlags.getIpAddress(context));
			serializer.endTag(null, "deviceip");

			serializer.startTag(null, "networktype");
			serializer.text(BuildFlags.getNetworkType(context));
			serializer.endTag(null, "networktype");

			serializer.endTag(null, "request");

			serializer.endDocument();

			// write xml data into the String
			StringBuilder sb = new StringBuilder();
			sb.append("[Request XML(UseItem)]");
			sb.append("\n");
			sb.append(writer.toString());

			requestXml = writer.toString();
		} catch (Exception e) {
			Log.e("LGU_IAB","Creating xml file error : USEITEM, " +e.toString());
		}

		return requestXml;
	}

}
