// Stand-in for Forge's Event base class.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Type;

public class Event {
	/**
	 * The type argument a generic event carries (RegistryEvent.Register's registry type), or null.
	 */
	public Type getGenericType() {
		return null;
	}
}
