/*
 * Builds the "tabcars" creative tab, using a single CarrItem stack as its icon and hiding the
 * search box; initElements creates it and publishes it through the static field.
 */
package net.mcreator.everywar.itemgroup;

import net.mcreator.everywar.EveryWarModElements;
import net.mcreator.everywar.item.CarrItem;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@EveryWarModElements.ModElement.Tag
public class CarsItemGroup extends EveryWarModElements.ModElement {
	/**
	 * Null until initElements assigns it, so readers must run after that call.
	 */
	public static ItemGroup tab;

	public CarsItemGroup(EveryWarModElements instance) {
		super(instance, 211);
	}

	@Override
	public void initElements() {
		tab = new ItemGroup("tabcars") {
			@OnlyIn(Dist.CLIENT)
			@Override
			public ItemStack func_78016_d() {
				return new ItemStack(CarrItem.block, (int) (1));
			}

			@OnlyIn(Dist.CLIENT)
			public boolean hasSearchBar() {
				return false;
			}
		};
	}
}
