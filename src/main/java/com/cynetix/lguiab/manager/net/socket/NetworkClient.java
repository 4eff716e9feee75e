package com.cynetix.lguiab.manager.net.socket;

import android.util.Log;

import com.cynetix.lguiab.error.ResultCode;
import com.cynetix.lguiab.error.ServerConfig;
import com.cynetix.lguiab.manager.net.socket.auth.AuthConfig;
import com.cynetix.lguiab.manager.net.socket.auth.AuthKeyManager;
import com.cynetix.lguiab.manager.net.socket.state.ResultState;

/**
 * 서버측 접속을 관리하고 결과를 처리할 수 있는 클래스를 정의한다.
 */
public final class NetworkClient {
	public static boolean debugLog = true;
	public static String logTag = "";
	public static int retryCount = 0;
	
	/** SocketConnection 관련 멤버 변수 */
	private SocketConnection connection = null;
	/** 현재 구매과정에 대한 멤버 변수 */
	public int state = 0;
	/** 결과 값 관련 멤버 변수 */
	private byte responseBytes[];
	
	/** 사용자 인증키 저장 변수 */
	private String key = "";
	/* 사용자 인증키 유효성 검사 횟수 저장 변수 */
	private int keyRetries = 0;
	
	/** 실제 버전에 대한 멤버 변수 */
	private final int version = 1;
	/**
	 * Socket 통신 관련 예외 처리를 담당한다.
	 * @param code 예외처리의 원인이 되는 오류 코드
	 * @param message 자체적인 부가 설명
	 * @throws Exception 예외처리 정보
	 */
	private static void throwError(ResultCode code, String message) throws Exception {
		String m = code.getMessage();
		// An empty message leaves only the code's own text; a null message is appended as the text
		// "null".
		if (!"".equals(message)) {
			m = m + " / " + message;
		}
		throw new Exception("WIFI G/W SOCKET Exception:[" + m + "]");
	}
	/**
	 * 서버측으로 구매정보를 전송하는 메소드
	 */
	private void send() throws Exception {
		connection.send();
	}
	/**
	 * 서버 응답 결과를 처리하는 메소드
	 */
	private void receiveAndCheck() throws Exception {
		
		boolean valid = true;

		Packet packet = null;
		switch (state) {
		case 1:
		case 2:
			packet = connection.readResponse();
			break;
		case 3:
			packet = connection.readRemaining();
			break;
		case 0:
		default:
			break;
		}
		
		switch (state) {
		case 1: {
			//iabkey 체크
			// iabkey 체크숫자를 가져온다.
			if (keyRetries == 1) {
				ResultState.getInstance().setResult(ResultCode.ERR_KEUINAL_RE);
			}
			
			byte bodyData[] = packet.body;
			int keyFinalValidity = AuthKeyManager.getInstance().checkKeyFinalValidity(bodyData);

			// 실패시 세션키 만들고 한번 더 보낸다.
			if (keyFinalValidity < 0) {
				AuthKeyManager.getInstance().createSessionKey(key);
				
				send();
				
				receiveAndCheck();
				
				keyRetries++;
				
			}

			break;
		}
		case 2: {
			if (ResultState.getInstance().getResult() == ResultCode.ERR_RECV_HEADER_ERROR_CODE) {
				
				responseBytes = packet.body;
				// body를 String으로 바꾼다.
				String bodyText = getBodyText();
				// 머리부분에서 CODE를 추출한다.
				String regEx = "[^\uac00-\ud7a3xfe0-9a-zA-Z\\s]";
				// Every character other than Hangul, the letters x, f and e, digits, ASCII letters
				// and whitespace becomes a space, then the first 4 characters are taken as the
				// code. A body shorter than 4 characters throws, and a non-numeric code throws
				// NumberFormatException.
				bodyText = bodyText.replaceAll(regEx, " ");
				bodyText = bodyText.trim();
				bodyText = bodyText.substring(0, 4);
				Log.i("LGU_IAB", "[WIFI G/W][RESPONSE]CODE:" + bodyText);
	
				ServerConfig.sessionKey = ServerConfig.errorMessage(Integer.valueOf(bodyText));
				valid = false;
			}
			break;
		}
		case 3: {
			responseBytes = packet.body;
			
			// State 3 reads with readRemaining, so an empty body is reported as an error.
			if(responseBytes.length == 0) {
				ResultState.getInstance().setResult(ResultCode.ERR_RECV_BODY_BYTE_ISZERO_NOTINT_FAIL);
				valid = false;
			} else {
				String resultTotalString = new String(responseBytes, "UTF-8");
			}
			break;
		}
		}
		if (!valid) {
			throwError(ResultState.getInstance().getResult(), "");
		}
	}
	/**
	 * 구매요청 처리를 시작하는 시작점 메소드이다.
	 */
	public void start() throws Exception {
		try {

			ResultState.getInstance().setResult(ResultCode.AE_INIT);
			
			state = 1; // 1 = key, 2 = a1, 3 = a2
			connection.setMode(state);
			// The session key must exist before the key packet is built in send.
			AuthKeyManager.getInstance().createSessionKey(key);
			
			boolean isConnect = connection.connect(AuthConfig.serverIp);

			String result = "[WIFI G/W][CONNECT]is Socket Connect result(true/false) : " + isConnect;
			
			// A failed connection raises the code that connect stored in ResultState.
			if (isConnect == false) {
				throwError(ResultState.getInstance().getResult(), "");
			}
	
			send(); 								// 1 키 전송
			receiveAndCheck();
			
			
			// The steps always run in order 1, 2, 3, each setting the mode before send, because
			// receiveAndCheck chooses how to read by state.
			state = 2;
			connection.setMode(state);
			send();
			receiveAndCheck();
			
			
			state = 3;
			connection.setMode(state);
			send();
			receiveAndCheck();
			
			
			// close only runs on success; if an exception escapes, the shared socket stays open.
			connection.close();
		}
		catch (Exception exception) {	
			throw exception;
		}
	}
	/**
	 * 결과값을 반환하는 메소드
	 * @return String 결과값
	 */
	public String getBodyText() {
		String body = "";
		try {
			// If responseBytes is null or decoding fails, this returns an empty string instead of
			// throwing.
			body = new String(responseBytes, "UTF-8");
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		return body;
	}
	/**
	 * NetworkClient 생성자
	 * @param key 사용자 인증키
	 */
	public NetworkClient(String key) {
		this.connection = new SocketConnection();
		this.key = key;
	}
}
