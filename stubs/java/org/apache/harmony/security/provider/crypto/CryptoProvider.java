package org.apache.harmony.security.provider.crypto;

import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.SecureRandomSpi;

/**
 * Stand-in for the Android platform's security provider "Crypto", which the device carries and the
 * host's SDK does not. Its one service, SHA1PRNG, hands on to the JDK's SHA1PRNG: seeded before its
 * first use, it gives the same bytes for the same seed. The host registers it once per JVM.
 */
public final class CryptoProvider extends Provider {
	public CryptoProvider() {
		super("Crypto", "1.0", "SHA1PRNG, handing on to the JDK's");
		put("SecureRandom.SHA1PRNG", Sha1Prng.class.getName());
	}

	public static final class Sha1Prng extends SecureRandomSpi {
		private final SecureRandom jdk;

		public Sha1Prng() throws GeneralSecurityException {
			jdk = SecureRandom.getInstance("SHA1PRNG", "SUN");
		}

		@Override
		protected void engineSetSeed(byte[] seed) {
			jdk.setSeed(seed);
		}

		@Override
		protected void engineNextBytes(byte[] bytes) {
			jdk.nextBytes(bytes);
		}

		@Override
		protected byte[] engineGenerateSeed(int numBytes) {
			return jdk.generateSeed(numBytes);
		}
	}
}
