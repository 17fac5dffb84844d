// Test glue for the stand-in host: boots the stand-in loader, so that JUnit loads the tests through its
// class loader, with the game, the mod and the mixins applied.
package net.fabricmc.loader.impl;

import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

public class HostSession implements LauncherSessionListener {
	@Override
	public void launcherSessionOpened(LauncherSession session) {
		try {
			Knot.boot();
		} catch (ReflectiveOperationException | java.io.IOException e) {
			throw new IllegalStateException("The stand-in loader did not boot", e);
		}
	}
}
