// Stand-in for Fabric Loader (not the real loader): the side a class belongs to.
package net.fabricmc.api;

public enum EnvType {
	CLIENT, SERVER
}
