/*
 * A first start without options.txt or a config file registers the mod's four keys in order under
 * `CATEGORY`, leaves them unbound and writes the default config. Reloading then keeps the values
 * of a partial file and fills in the rest, while a broken file falls back to the defaults and is
 * left untouched.
 */
package com.belnezo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belnezo.config.ModConfig;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.class_304;
import net.minecraft.class_310;

import org.junit.jupiter.api.Test;

class BetterPilechartLoadTest {
	private static final Path CONFIG = Path.of("config/better-pilechart.json");

	/**
	 * The file is reread on each call, so each assertion sees what was last written to disk.
	 */
	private static JsonObject configFile() throws Exception {
		return JsonParser.parseString(Files.readString(CONFIG)).getAsJsonObject();
	}

	@Test
	void loadsWithUnboundKeysAndWritesTheConfig() throws Exception {
		// Both files are deleted before the client is built, so no earlier run can bind the keys
		// or override the defaults.
		Files.deleteIfExists(Path.of("options.txt"));
		Files.deleteIfExists(CONFIG);
		class_310 client = new class_310();

		// Filtering by category keeps only the mod's bindings among all the option keys, in the
		// order they were added.
		List<class_304> keys = client.field_1690.keys.stream().filter(key -> key.category.equals(BetterPileChartClient.CATEGORY)).toList();
		assertEquals(List.of("key.better-pilechart.lock", "key.better-pilechart.reset", "key.better-pilechart.toggle-piechart",
				"key.better-pilechart.edit-piechart"), keys.stream().map(key -> key.translationKey).toList());
		keys.forEach(key -> assertEquals("key.keyboard.unknown", key.method_1428()));
		assertEquals(500, configFile().get("toggleCooldownMs").getAsInt());
		assertTrue(configFile().get("resetDataOnChunkChange").getAsBoolean());

		// An older file with one field is read, and written back with the missing fields filled
		Files.writeString(CONFIG, "{\"toggleCooldownMs\": 100}");
		ModConfig.reload();
		assertEquals(100, ModConfig.get().toggleCooldownMs);
		// `pieChartScale` now appears in the file, which shows the file was rewritten after
		// reading, with 100 kept.
		assertEquals(1.0f, configFile().get("pieChartScale").getAsFloat());
		assertEquals(100, configFile().get("toggleCooldownMs").getAsInt());

		// A broken file gives way to the defaults and is left as it is
		Files.writeString(CONFIG, "{ broken");
		ModConfig.reload();
		assertEquals(500, ModConfig.get().toggleCooldownMs);
		assertEquals("{ broken", Files.readString(CONFIG));
	}
}
