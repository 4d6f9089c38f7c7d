/*
 * Builds a creative inventory tab labelled "tabarmor" with one vanilla item as its icon and no
 * search box; initElements creates it and stores it in the shared static field.
 */
package net.mcreator.everywar.itemgroup;

import net.mcreator.everywar.EveryWarModElements;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@EveryWarModElements.ModElement.Tag
public class ArmorItemGroup extends EveryWarModElements.ModElement {
	/**
	 * Null until initElements assigns it, so any code that reads this tab before then gets null.
	 */
	public static ItemGroup tab;

	public ArmorItemGroup(EveryWarModElements instance) {
		super(instance, 31);
	}

	@Override
	public void initElements() {
		tab = new ItemGroup("tabarmor") {
			@OnlyIn(Dist.CLIENT)
			@Override
			public ItemStack func_78016_d() {
				return new ItemStack(Items.field_151028_Y, (int) (1));
			}

			@OnlyIn(Dist.CLIENT)
			public boolean hasSearchBar() {
				return false;
			}
		};
	}
}
