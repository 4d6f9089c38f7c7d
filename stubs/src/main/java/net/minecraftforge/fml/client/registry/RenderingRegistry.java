// Stand-in for Forge's RenderingRegistry: records each entity type's render factory so tests can read it back.
package net.minecraftforge.fml.client.registry;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;

public class RenderingRegistry {
	private static final Map<EntityType<?>, IRenderFactory<?>> entityRenderers = new LinkedHashMap<>();

	private RenderingRegistry() {
	}

	public static synchronized <T extends Entity> void registerEntityRenderingHandler(EntityType<T> entityType, IRenderFactory<? super T> renderFactory) {
		entityRenderers.put(entityType, renderFactory);
	}

	/** The factory last registered for this type, or null. */
	@SuppressWarnings("unchecked")
	public static synchronized <T extends Entity> IRenderFactory<? super T> getFactory(EntityType<T> entityType) {
		return (IRenderFactory<? super T>) entityRenderers.get(entityType);
	}

	/** Builds the renderer for this type with its registered factory, or returns null if none is registered. */
	public static <T extends Entity> EntityRenderer<? super T> createRenderer(EntityType<T> entityType, EntityRendererManager manager) {
		IRenderFactory<? super T> factory = getFactory(entityType);
		return factory == null ? null : factory.createRenderFor(manager);
	}
}
