package net.mcreator.everywar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import net.mcreator.everywar.block.BarrierBlock;
import net.mcreator.everywar.item.AmmoItem;
import net.mcreator.everywar.item.CarrItem;
import net.mcreator.everywar.item.Sniperammo2Item;
import net.mcreator.everywar.itemgroup.BlocksItemGroup;
import net.mcreator.everywar.itemgroup.CarsItemGroup;
import net.mcreator.everywar.itemgroup.ItemsItemGroup;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class LoadingTest extends Host {
	@Test
	public void registersEveryElementAndFillsTheHolders() {
		assertTrue(ForgeRegistries.ITEMS.getKeys().stream().allMatch(key -> key.func_110624_b().equals("every_war")));
		assertTrue(ForgeRegistries.ENTITIES.getKeys().stream().allMatch(key -> key.func_110624_b().equals("every_war")));
		assertSame(ForgeRegistries.ITEMS.getValue(new ResourceLocation("every_war:ammo")), AmmoItem.block);
		assertSame(ForgeRegistries.ITEMS.getValue(new ResourceLocation("every_war:sniperammo_2")), Sniperammo2Item.block);
		assertSame(ForgeRegistries.BLOCKS.getValue(new ResourceLocation("every_war:barrier")), BarrierBlock.block);
		assertNotNull(BarrierBlock.block.func_199767_j().getRegistryName());
	}

	@Test
	public void tabsShowTheirIconsAndHoldTheirItems() {
		assertEquals("tabcars", CarsItemGroup.tab.func_78013_b());
		assertEquals(new ResourceLocation("every_war:carr"), CarsItemGroup.tab.func_151244_d().func_77973_b().getRegistryName());
		assertSame(BarrierBlock.block.func_199767_j(), BlocksItemGroup.tab.func_151244_d().func_77973_b());
		assertSame(ItemsItemGroup.tab, AmmoItem.block.func_77640_w());
		assertSame(CarsItemGroup.tab, CarrItem.block.func_77640_w());
	}
}
