// Stand-in for Minecraft's client singleton: only hands out the shared ItemRenderer.
package net.minecraft.client;

import net.minecraft.client.renderer.ItemRenderer;

public class Minecraft {
	private static Minecraft field_71432_P;
	private final ItemRenderer field_175621_X = new ItemRenderer();

	private Minecraft() {
	}

	public static synchronized Minecraft func_71410_x() {
		if (field_71432_P == null)
			field_71432_P = new Minecraft();
		return field_71432_P;
	}

	public ItemRenderer func_175599_af() {
		return field_175621_X;
	}
}
