/*
 * Builds the "tabpiece" creative tab, using a single ApieceoflItem stack as its icon and hiding
 * the search box; initElements creates it and stores it in the static field.
 */
package net.mcreator.everywar.itemgroup;

import net.mcreator.everywar.EveryWarModElements;
import net.mcreator.everywar.item.ApieceoflItem;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@EveryWarModElements.ModElement.Tag
public class PieceItemGroup extends EveryWarModElements.ModElement {
	/**
	 * Null until initElements assigns it, so every reader must come after that call.
	 */
	public static ItemGroup tab;

	public PieceItemGroup(EveryWarModElements instance) {
		super(instance, 145);
	}

	@Override
	public void initElements() {
		tab = new ItemGroup("tabpiece") {
			@OnlyIn(Dist.CLIENT)
			@Override
			public ItemStack func_78016_d() {
				return new ItemStack(ApieceoflItem.block, (int) (1));
			}

			@OnlyIn(Dist.CLIENT)
			public boolean hasSearchBar() {
				return false;
			}
		};
	}
}
