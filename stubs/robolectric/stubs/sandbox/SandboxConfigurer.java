/*
 * Robolectric's sandbox configuration for the start and every test (META-INF/services beside it):
 * android-all carries a few old org.apache.http classes (SSLSocketFactory) that the app's httpclient
 * 4.x cannot use for https (the JSON search), so the sandbox takes that package from the class path;
 * the stub server is one per JVM, shared by every sandbox.
 */
package stubs.sandbox;

import javax.inject.Inject;

import org.robolectric.config.AndroidConfigurer;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Interceptors;
import org.robolectric.internal.bytecode.ShadowProviders;

public class SandboxConfigurer extends AndroidConfigurer {

	@Inject
	public SandboxConfigurer(ShadowProviders shadowProviders) {
		super(shadowProviders);
	}

	@Override
	public void configure(InstrumentationConfiguration.Builder builder, Interceptors interceptors) {
		super.configure(builder, interceptors);
		builder.doNotAcquirePackage("org.apache.http");
		builder.doNotAcquirePackage("stubs.server");
	}
}
