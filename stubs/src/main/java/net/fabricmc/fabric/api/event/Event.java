// Stand-in for Fabric API (not the real one): the handlers registered for one event, in order.
package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.List;

public final class Event<T> {
	private final List<T> handlers = new ArrayList<>();

	public void register(T handler) {
		handlers.add(handler);
	}

	/** The game fires the event by calling each of these. */
	public List<T> handlers() {
		return handlers;
	}
}
