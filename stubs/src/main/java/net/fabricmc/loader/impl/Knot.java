// Stand-in for Fabric Loader (not the real loader): finds the mods, boots Mixin with their configs,
// loads game and mod classes through Mixin's transformer and calls the mods' entry points.
package net.fabricmc.loader.impl;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

public final class Knot {
	private static final Logger LOGGER = LoggerFactory.getLogger("Knot");
	private static final List<JsonObject> MODS = new ArrayList<>();
	static HostClassLoader loader;
	private static IMixinTransformer transformer;

	/** The start: boots the loader, then runs the game's main through the transforming class loader. */
	public static void main(String[] args) throws Throwable {
		Class.forName("net.minecraft.client.main.Main", true, boot()).getMethod("main", String[].class).invoke(null, (Object) args);
	}

	/** Once per JVM: mods from the class path and from mods/ in the game folder, their mixin configs applied. */
	public static synchronized ClassLoader boot() throws ReflectiveOperationException, IOException {
		if (loader != null) {
			return loader;
		}
		loader = new HostClassLoader(Knot.class.getClassLoader());
		Path modsDir = Path.of("mods");
		if (Files.isDirectory(modsDir)) {
			try (Stream<Path> jars = Files.list(modsDir)) {
				for (Path jar : (Iterable<Path>) jars.filter(p -> p.toString().endsWith(".jar"))::iterator) {
					loader.addURL(jar.toUri().toURL());
				}
			}
		}
		MixinBootstrap.init();
		MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
		for (URL url : Collections.list(loader.getResources("fabric.mod.json"))) {
			try (InputStream in = url.openStream()) {
				JsonObject mod = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
				LOGGER.info("Loading mod {}", mod.get("id").getAsString());
				MODS.add(mod);
				for (JsonElement config : mod.getAsJsonArray("mixins")) {
					Mixins.addConfiguration(config.getAsString());
				}
			}
		}
		Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
		gotoPhase.setAccessible(true);
		gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
		transformer = ((KnotMixinService) MixinService.getService()).createTransformer();
		Thread.currentThread().setContextClassLoader(loader);
		return loader;
	}

	/** Creates and calls every mod's main entry points, then its client ones; the client does this as it starts. */
	public static void invokeEntrypoints() throws ReflectiveOperationException {
		for (String kind : new String[] {"main", "client"}) {
			for (JsonObject mod : MODS) {
				JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
				if (entrypoints == null || !entrypoints.has(kind)) {
					continue;
				}
				for (JsonElement name : entrypoints.getAsJsonArray(kind)) {
					Object entrypoint = Class.forName(name.getAsString(), true, loader).getDeclaredConstructor().newInstance();
					if (kind.equals("main")) {
						((ModInitializer) entrypoint).onInitialize();
					} else {
						((ClientModInitializer) entrypoint).onInitializeClient();
					}
				}
			}
		}
	}

	static byte[] classBytes(String name) throws IOException {
		try (InputStream in = loader.getResourceAsStream(name.replace('.', '/') + ".class")) {
			return in == null ? null : in.readAllBytes();
		}
	}

	/**
	 * Defines the game's classes, the mods' and the Fabric API events that name game classes itself,
	 * passing their bytes through Mixin; all else comes from the parent.
	 */
	static final class HostClassLoader extends URLClassLoader {
		HostClassLoader(ClassLoader parent) {
			super(new URL[0], parent);
		}

		@Override
		protected void addURL(URL url) {
			super.addURL(url);
		}

		@Override
		protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
			if (!name.startsWith("net.minecraft.") && !name.startsWith("com.belnezo.") && !name.startsWith("net.fabricmc.fabric.")) {
				return super.loadClass(name, resolve);
			}
			synchronized (getClassLoadingLock(name)) {
				Class<?> c = findLoadedClass(name);
				if (c == null) {
					byte[] bytes;
					try {
						bytes = classBytes(name);
					} catch (IOException e) {
						throw new ClassNotFoundException(name, e);
					}
					if (bytes == null) {
						throw new ClassNotFoundException(name);
					}
					bytes = transformer.transformClassBytes(name, name, bytes);
					c = defineClass(name, bytes, 0, bytes.length);
				}
				return c;
			}
		}
	}
}
