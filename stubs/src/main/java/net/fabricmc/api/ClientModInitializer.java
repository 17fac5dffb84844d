// Stand-in for Fabric Loader (not the real loader): a mod's client entry point.
package net.fabricmc.api;

public interface ClientModInitializer {
	void onInitializeClient();
}
