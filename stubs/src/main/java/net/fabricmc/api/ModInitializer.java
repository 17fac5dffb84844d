// Stand-in for Fabric Loader (not the real loader): a mod's main entry point.
package net.fabricmc.api;

public interface ModInitializer {
	void onInitialize();
}
