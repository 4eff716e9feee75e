package com.elrelia.shezpet.s1;

import java.security.Security;
import org.apache.harmony.security.provider.crypto.CryptoProvider;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * RobolectricTestRunner whose sandbox leaves org.apache.http.* to the normal class path, so
 * httpclient 4.5's classes are used instead of the few legacy copies inside android-all, and that
 * keeps the classes of the native library "snowleopard" out of the sandbox: a JNI library loads
 * into one class loader per JVM, and each test configuration gets a sandbox of its own. The
 * game-server and LG billing stand-ins stay outside too, so that one server serves every sandbox. As the host,
 * it registers the stand-in for the platform's security provider "Crypto", once per JVM.
 */
public class AppTestRunner extends RobolectricTestRunner {
	static {
		// Security.addProvider does nothing when a provider of that name is already installed, so
		// repeated runs add nothing twice.
		Security.addProvider(new CryptoProvider());
	}

	public AppTestRunner(Class<?> testClass) throws InitializationError {
		super(testClass);
	}

	@Override
	protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
		// Starts from the default configuration, so Robolectric's own exclusions still hold. The
		// trailing dots make each package name match only that package and the ones below it.
		return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
				.doNotAcquirePackage("org.apache.http.")
				.doNotAcquirePackage("gameserver.")
				.doNotAcquirePackage("lgserver.")
				.doNotAcquireClass("com.dalmera.pet.s1.snowleopard.SnowLeopard")
				.doNotAcquireClass("com.dalmera.pet.s1.snowleopard.SnowLeopardCrypto")
				.build();
	}
}
