/*
 * Common entry point that only logs a startup message on initialization; MOD_ID also names the
 * shared logger.
 */
package com.belnezo;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SimpleSign implements ModInitializer {
	public static final String MOD_ID = "simple-sign";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);


	@Override
	public void onInitialize() {
		LOGGER.info("Hello Fabric world!");

		
	}
}
