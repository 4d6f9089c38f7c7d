/*
 * Builds the "tabitems" creative tab, using one pistol ammo item as its icon and showing no search
 * box; initElements creates it and fills the static field.
 */
package net.mcreator.everywar.itemgroup;

import net.mcreator.everywar.EveryWarModElements;
import net.mcreator.everywar.item.PistolammoItem;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@EveryWarModElements.ModElement.Tag
public class ItemsItemGroup extends EveryWarModElements.ModElement {
	/**
	 * Null until initElements runs; any earlier read sees null rather than the tab.
	 */
	public static ItemGroup tab;

	public ItemsItemGroup(EveryWarModElements instance) {
		super(instance, 1);
	}

	@Override
	public void initElements() {
		tab = new ItemGroup("tabitems") {
			@OnlyIn(Dist.CLIENT)
			@Override
			public ItemStack func_78016_d() {
				return new ItemStack(PistolammoItem.block, (int) (1));
			}

			@OnlyIn(Dist.CLIENT)
			public boolean hasSearchBar() {
				return false;
			}
		};
	}
}
