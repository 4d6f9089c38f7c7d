/*
 * Builds the "tabblocks" creative tab, using a one-item stack of the mod's barrier block as its
 * icon and showing no search box; initElements fills the static field.
 */
package net.mcreator.everywar.itemgroup;

import net.mcreator.everywar.EveryWarModElements;
import net.mcreator.everywar.block.BarrierBlock;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@EveryWarModElements.ModElement.Tag
public class BlocksItemGroup extends EveryWarModElements.ModElement {
	/**
	 * Null until initElements runs; every read before that point sees null rather than a tab.
	 */
	public static ItemGroup tab;

	public BlocksItemGroup(EveryWarModElements instance) {
		super(instance, 45);
	}

	@Override
	public void initElements() {
		tab = new ItemGroup("tabblocks") {
			@OnlyIn(Dist.CLIENT)
			@Override
			public ItemStack func_78016_d() {
				return new ItemStack(BarrierBlock.block, (int) (1));
			}

			@OnlyIn(Dist.CLIENT)
			public boolean hasSearchBar() {
				return false;
			}
		};
	}
}
