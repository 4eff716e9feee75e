/*
 * Keeps one TCP connection to a server on port 7788 and moves the bytes of a numbered request step
 * over it. The caller picks a step with setMode (1, 2 or 3) and calls send, which builds that
 * step's request. The reply is then read with readResponse, which is framed by a 24-byte header,
 * or with readRemaining. connect must run before any of these because it opens the streams they
 * use, and close releases them. Failures write a ResultCode into the shared ResultState singleton
 * before the method returns null or false or rethrows, so callers read the cause from there.
 */
package com.cynetix.lguiab.manager.net.socket;

import android.util.Log;

import com.cynetix.lguiab.error.ResultCode;
import com.cynetix.lguiab.http.HttpResponseReader;
import com.cynetix.lguiab.manager.net.socket.request.Auth1Request;
import com.cynetix.lguiab.manager.net.socket.request.Auth2Request;
import com.cynetix.lguiab.manager.net.socket.request.KeyRequest;
import com.cynetix.lguiab.manager.net.socket.state.ResultState;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 실질적인 Socket 접속을 관리하는 클래스
 */
public final class SocketConnection 
{
	/**
	 * Static, so every instance shares one socket: a later connect replaces it and any instance's
	 * close nulls it for all.
	 */
	private static Socket socket = null;
	private InputStream input = null;
	private OutputStream output = null;
	
	/**
	 * Stays -1 until setMode runs; with any value other than 1, 2 or 3, data2 stays null and the
	 * write step fails with ERR_SEND_WRITE_FAIL.
	 */
	private int mode = -1;
	/**
	 * 생성자
	 */
	SocketConnection() {
	}
	/**
	 * 구매정보 데이터를 전송하는 행위자(Action)를 설정 메소드.
	 * @param mode 전송 단계 (1, 2, 3)
	 */
	public void setMode(int mode) {
		this.mode = mode;
	}
	/**
	 * 현재 단계의 패킷 데이터를 서버에 전송한다.
	 * @return 전송 성공 여부
	 * @throws Exception 
	 */
	public boolean send() throws Exception
	{
		try {
			byte data2[] = null;
			if (mode == 1) {
				data2 = (new KeyRequest()).build();
			} else if (mode == 2) {
				data2 = (new Auth1Request()).build();
			} else if (mode == 3) {
				byte data3[] = (new Auth2Request()).buildBody();
				// data2 has exactly data3's length, so the copy overwrites the whole zero fill and
				// both arrays end up holding the same bytes.
				data2 = new byte[data3.length];
				for(int i = 0; i < data2.length; i++)
					data2[i] = 0x00;
				System.arraycopy(data3, 0, data2, 0, data3.length);
				
				String title = "[WIFI G/W][REQUEST]Request Print(Body/Total) byte length : " + data3.length + "/" + data2.length;
				String body = "[WIFI G/W][REQUEST]Request *Body* Print(body.length) : " + data3.length;
				
				if(NetworkClient.debugLog) {
					HttpResponseReader.dumpPacket(data3, data3.length);
				}
			}
			
			try {
				// This needs connect to have run first; without it output is null and the write
				// throws.
				output.write(data2, 0, data2.length);
				output.flush();
			} catch (Exception exception) {
				ResultState.getInstance().setResult(ResultCode.ERR_SEND_WRITE_FAIL);
				throw exception;
			}
				
			return true;
			
			
		} finally { }
	}
	/** 
	 * 실제 서버와 Socket 접속을 시도한다.
	 * @param ip 접속할 서버 주소
	 * @return 접속 성공 여부
	 */
	public boolean connect(String ip) throws Exception
	{
		boolean connected = false;
		try {
			socket = new Socket();
			// The connect attempt is bounded by a 5000 ms timeout; a timeout or unreachable host
			// throws into the catch below.
			SocketAddress remoteAddr = new InetSocketAddress(ip, 7788);
			socket.connect(remoteAddr, 5000);
	
			if (socket.isConnected() == false) {
				String title = "[WIFI G/W][CONNECT]ERROR: is connect result(true/false) : " + socket.isConnected();
				ResultState.getInstance().setResult(ResultCode.ERR_CONNECT_ARREDY_FAIL);
				return connected;
			}
	
			input = socket.getInputStream();
			output = socket.getOutputStream();
			
				connected = socket.isConnected();
		}
	    catch (Exception exception) 
	    {
	    	// The code is stored before rethrowing, so the caller gets the exception rather than a
	    	// false return.
	    	ResultState.getInstance().setResult(ResultCode.ERR_CONNECT_EXCEPTION_FAIL);
			throw exception;
	    }
	    return connected;
	}
	/**
	 * 서버로 부터의 응답 정보를 읽어 Packet 객체로 반환한다.
	 * @return 수신된 Packet 객체, 수신 실패 시 null
	 */
	public Packet readResponse() throws Exception
	{
		Packet packet = null;
		byte[] bHeader = new byte[24];		
		byte bSelectState = (byte) 0xff;
		int intDataLen = -1;
		int intReadCount = 0;
		
		// read may return fewer bytes than asked, so the loop keeps reading until all 24 header
		// bytes arrive; end of stream (-1) ends with a null packet.
		for (int i = 0; i < 24; i += intReadCount) 
		{
			intReadCount = input.read(bHeader, i, bHeader.length - i);
			
			if (intReadCount == -1) {
				ResultState.getInstance().setResult(ResultCode.ERR_RECV_HEADER_READ_FAIL);
				
				return packet;
			}
		}
		
		String title = "[WIFI G/W][RESPONSE]Response *Header* Print(header.length) : " + bHeader.length;
		if(NetworkClient.debugLog) {
			HttpResponseReader.dumpPacket(bHeader, bHeader.length);
		}
		
		bSelectState = bHeader[1];
		// Only the result code is set here; reading goes on so the body with the server's error
		// text is still returned.
		if(bSelectState == 0x02) {
			Log.e("LGU_IAB", "[WIFI G/W][RESPONSE]Header == 0x02 [ERROR]");
			ResultState.getInstance().setResult(ResultCode.ERR_RECV_HEADER_ERROR_CODE);
		}
		
		try {
			byte[] dataLen = new byte[4];
			// Header bytes 20 to 23 hold the body length as a big-endian int, e.g. 00 00 01 2C
			// gives 300.
			System.arraycopy(bHeader, 20, dataLen, 0, dataLen.length);
		
			ByteBuffer dataLen_Buffer = ByteBuffer.allocate(4);
			dataLen_Buffer = ByteBuffer.wrap(dataLen);
			dataLen_Buffer.order(ByteOrder.BIG_ENDIAN);
			
			intDataLen = dataLen_Buffer.getInt();
			// A zero length returns a header-only packet whose body stays null.
			if(intDataLen == 0) {
				byte[] bodyTmp = new byte[bHeader.length];
				System.arraycopy(bHeader, 0, bodyTmp, 0, bHeader.length);
				packet = new Packet(this);
				packet.header = bHeader;
				return packet;
				}
			else if (intDataLen < 0) {
				ResultState.getInstance().setResult(ResultCode.ERR_RECV_DATA_LENGTH_NOTINT_FAIL);
				
				return packet;
			}
		} catch (Exception exception) {
			
			ResultState.getInstance().setResult(ResultCode.ERR_RECV_DATA_LENGTH_EXCEPTION_FAIL);
			return packet;
		}	
		
		
		ByteArrayOutputStream bodyStream = new ByteArrayOutputStream(Math.min(intDataLen, 8192));
		byte chunk[] = new byte[8192];
		// Each read asks for at most 8192 bytes and never more than what is left; for 300 it asks
		// for 300 and loops if fewer arrive.
		for (int offset = 0; offset < intDataLen; offset += intReadCount) {
			intReadCount = input.read(chunk, 0, Math.min(chunk.length, intDataLen
					- offset));
			if (intReadCount == -1) {
				ResultState.getInstance().setResult(ResultCode.ERR_RECV_BODY_READ_FAIL);
				
				// Ending early keeps the partial body, so the returned packet can be shorter than
				// the header's length.
				break;
			}
			bodyStream.write(chunk, 0, intReadCount);
		}
		byte bBody[] = bodyStream.toByteArray();
		
		byte resultView[] = new byte[bHeader.length + bBody.length];
		System.arraycopy(bHeader, 0, resultView, 0, bHeader.length);
		System.arraycopy(bBody, 0, resultView, bHeader.length,
				Math.max(bBody.length - 1, 0));
		
		
		
		if(NetworkClient.debugLog) {
			HttpResponseReader.dumpPacket(bBody, bBody.length);
		}
					
		packet = new Packet(this);
		packet.header = bHeader;
		packet.body = bBody;
		
		return packet; 
	}
	/**
	 * 잔여 수신 데이터를 읽는다
	 * @return 수신 데이터를 포함한 Packet 객체
	 */
	public Packet readRemaining() {
		byte[] remaining = null;
		
		// The rest of the stream is read by HttpResponseReader; the packet's header stays null.
		remaining = HttpResponseReader.readResponse(input);
		
		Packet packet = new Packet(this);
		packet.body = remaining;
		
		return packet;	
	}
	/**
	 * 서버와의 접속을 종료한다.
	 * @return 항상 0
	 */
	public int close() 
	{
		// Each close runs in its own try so one failure does not skip the rest; nulling the fields
		// afterwards means send needs a new connect.
		try {
			if (input != null) {
				input.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			if (output != null) {
				output.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			if (socket != null) {
				socket.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		input = null;
		output = null;
		socket = null;
		
		return 0;
	}
}
