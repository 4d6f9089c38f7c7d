// Stand-in for Minecraft's ItemRenderer: a plain object passed to sprite renderers; nothing is drawn.
package net.minecraft.client.renderer;

public class ItemRenderer {
}
