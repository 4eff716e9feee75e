package com.cynetix.lguiab.model;

/**
 * 서버로 Request 를 보냈을 때, PayloadResponse 가 없는 경우나,
 * Error 가 발생했을 때의 Response 를 받기 위한 Class.
 */
public final class EmptyResponse extends BaseResponse {
	
}
