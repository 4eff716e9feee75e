package com.kt.olleh.inapp.net;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

final class AcceptAllHostnameVerifier implements HostnameVerifier
{
	// Captured when the class is loaded, before any instance can be installed as the default
	private static final HostnameVerifier DEFAULT_VERIFIER = HttpsURLConnection
			.getDefaultHostnameVerifier();

	@Override
	public final boolean verify(String host, SSLSession session)
	{
		// Reads the verifier captured at class load, so a default installed later is not consulted
		// here.
		return DEFAULT_VERIFIER.verify(host, session);
	}
}
