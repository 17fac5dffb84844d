/*
 * Initializes the mod by writing one line to a logger named after MOD_ID; no other setup happens
 * here.
 */
package com.belnezo;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Shift2offhand implements ModInitializer {
	public static final String MOD_ID = "shift2offhand";

	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		LOGGER.info("Shift2Offhand initialized.");
	}
}
