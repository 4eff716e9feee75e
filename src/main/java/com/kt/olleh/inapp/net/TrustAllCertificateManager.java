/*
 * Passes client and server certificate checks to the platform's default X509 trust manager, which
 * defaultManager builds anew on each call from the default algorithm and the system key store.
 * getAcceptedIssuers returns an empty array rather than the default manager's issuers.
 */
package com.kt.olleh.inapp.net;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

final class TrustAllCertificateManager implements X509TrustManager
{
	@Override
	public final void checkClientTrusted(X509Certificate[] chain,
			String authType) throws CertificateException
	{
		defaultManager().checkClientTrusted(chain, authType);
	}

	@Override
	public final void checkServerTrusted(X509Certificate[] chain,
			String authType) throws CertificateException
	{
		defaultManager().checkServerTrusted(chain, authType);
	}

	@Override
	public final X509Certificate[] getAcceptedIssuers()
	{
		return new X509Certificate[0];
	}

	// Platform trust manager backed by the system key store
	private static X509TrustManager defaultManager()
			throws CertificateException
	{
		try
		{
			TrustManagerFactory factory = TrustManagerFactory
					.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			// A null KeyStore makes the factory load the platform's default trust store.
			factory.init((KeyStore) null);
			for (TrustManager manager : factory.getTrustManagers())
			{
				if (manager instanceof X509TrustManager)
				{
					return (X509TrustManager) manager;
				}
			}
		}
		catch (GeneralSecurityException e)
		{
			// Factory errors are rewrapped so they surface through the CertificateException
			// declared by the check methods.
			throw new CertificateException(e);
		}
		throw new CertificateException("No default X509TrustManager");
	}
}
