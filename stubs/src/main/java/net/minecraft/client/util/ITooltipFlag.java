// Stand-in for Minecraft's ITooltipFlag: tells whether advanced (F3+H) tooltips are on.
package net.minecraft.client.util;

public interface ITooltipFlag {
	enum TooltipFlags implements ITooltipFlag {
		NORMAL, ADVANCED
	}
}
