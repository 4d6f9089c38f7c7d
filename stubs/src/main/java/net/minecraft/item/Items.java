// Stand-in for Minecraft's Items: only the vanilla items the mod names, as plain items.
package net.minecraft.item;

public class Items {
	public static final Item field_190931_a = new Item(new Item.Properties()).setRegistryName("minecraft:air");
	public static final Item field_151028_Y = new Item(new Item.Properties().func_200916_a(ItemGroup.field_78037_j).func_200918_c(165))
			.setRegistryName("minecraft:iron_helmet");
}
