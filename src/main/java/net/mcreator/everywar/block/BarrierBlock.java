/*
 * Registers one block named "barrier" and a BlockItem for it, both as suppliers that initElements
 * adds and the registry events call later.
 */
package net.mcreator.everywar.block;

import net.mcreator.everywar.EveryWarModElements;
import net.mcreator.everywar.itemgroup.BlocksItemGroup;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraftforge.registries.ObjectHolder;

@EveryWarModElements.ModElement.Tag
public class BarrierBlock extends EveryWarModElements.ModElement {
	@ObjectHolder("every_war:barrier")
	public static final Block block = null;

	public BarrierBlock(EveryWarModElements instance) {
		// 85 is this element's sortid; elements with lower values add their suppliers earlier.
		super(instance, 85);
	}

	@Override
	public void initElements() {
		elements.blocks.add(() -> new CustomBlock());
		// The item supplier reads the static block field, so it only works once the block is
		// registered and injected; run earlier, block is null and getRegistryName throws. The item
		// takes the block's registry name.
		elements.items.add(() -> new BlockItem(block, new Item.Properties().func_200916_a(BlocksItemGroup.tab)).setRegistryName(block.getRegistryName()));
	}

	public static class CustomBlock extends Block {
		public CustomBlock() {
			super(Block.Properties.func_200945_a(Material.field_151576_e));
			setRegistryName("barrier");
		}
	}
}
