/*
 * Builds the "tabclas" creative tab, using one PoitionItem as its icon and showing no search box;
 * initElements creates it and stores it in the static field.
 */
package net.mcreator.everywar.itemgroup;

import net.mcreator.everywar.EveryWarModElements;
import net.mcreator.everywar.item.PoitionItem;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@EveryWarModElements.ModElement.Tag
public class ClasItemGroup extends EveryWarModElements.ModElement {
	/**
	 * Null until initElements runs; any earlier read gets null instead of the tab.
	 */
	public static ItemGroup tab;

	public ClasItemGroup(EveryWarModElements instance) {
		super(instance, 134);
	}

	@Override
	public void initElements() {
		tab = new ItemGroup("tabclas") {
			@OnlyIn(Dist.CLIENT)
			@Override
			public ItemStack func_78016_d() {
				return new ItemStack(PoitionItem.block, (int) (1));
			}

			@OnlyIn(Dist.CLIENT)
			public boolean hasSearchBar() {
				return false;
			}
		};
	}
}
