// Stand-in for Bukkit's ServicesManager: the providers that the server registered at its start.
package org.bukkit.plugin;

import java.util.Map;

public class ServicesManager {

	private final Map<Class<?>, Object> providers;

	public ServicesManager(Map<Class<?>, Object> providers) {
		this.providers = providers;
	}

	/** The provider of this service, or null. */
	public <T> T load(Class<T> service) {
		return service.cast(providers.get(service));
	}
}
