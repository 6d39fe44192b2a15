// Stand-in for Bukkit's PluginManager: calls the @EventHandler methods by event type, in priority order.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

	private record Handler(EventPriority priority, Listener listener, Method method) {
	}

	private final List<Handler> handlers = new ArrayList<>();

	/** A listener registered twice has its handlers run twice. */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method method : listener.getClass().getDeclaredMethods()) {
			EventHandler eventHandler = method.getAnnotation(EventHandler.class);
			if (eventHandler != null) {
				method.setAccessible(true);
				handlers.add(new Handler(eventHandler.priority(), listener, method));
			}
		}
		handlers.sort(Comparator.comparing(Handler::priority));
	}

	public void callEvent(Object event) {
		for (Handler handler : handlers) {
			if (handler.method().getParameterTypes()[0].isInstance(event)) {
				try {
					handler.method().invoke(handler.listener(), event);
				} catch (ReflectiveOperationException e) {
					// A failing handler stops the event here, whereas Bukkit logs the error and
					// goes on to the next handler.
					throw new RuntimeException(e.getCause());
				}
			}
		}
	}
}
