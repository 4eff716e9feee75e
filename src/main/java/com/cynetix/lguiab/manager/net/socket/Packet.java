package com.cynetix.lguiab.manager.net.socket;

/**
 * 구매정보 전송과 응답을 위한 데이터 객체
 */
final class Packet {
	public byte[] header;
	public byte[] body;
	
	/**
	 * The connection this packet was read from; it is set once and never changed.
	 */
	final SocketConnection owner;
	
	Packet(SocketConnection connection) {
		this.owner = connection;
		this.header = null;
		this.body = null;
	}
}
