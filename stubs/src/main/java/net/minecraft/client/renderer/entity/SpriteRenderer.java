// Stand-in for Minecraft's SpriteRenderer: draws a projectile as its item sprite in the game; here it only keeps the ItemRenderer.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.IRendersAsItem;
import net.minecraft.util.ResourceLocation;

public class SpriteRenderer<T extends Entity & IRendersAsItem> extends EntityRenderer<T> {
	public final ItemRenderer field_217783_a;
	public final float field_217784_f;

	public SpriteRenderer(EntityRendererManager renderManager, ItemRenderer itemRenderer, float scale) {
		super(renderManager);
		this.field_217783_a = itemRenderer;
		this.field_217784_f = scale;
	}

	public SpriteRenderer(EntityRendererManager renderManager, ItemRenderer itemRenderer) {
		this(renderManager, itemRenderer, 1.0F);
	}

	@Override
	public ResourceLocation func_110775_a(T entity) {
		return new ResourceLocation("textures/atlas/blocks.png");
	}
}
