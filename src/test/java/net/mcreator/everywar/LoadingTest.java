/*
 * Checks what loading the mod registered. Every field carrying an object holder annotation in the
 * every_war mod file must hold the object registered under its id. All item and entity ids must
 * use the every_war namespace. The creative tabs must show the expected labels and icons and hold
 * the expected items.
 */
package net.mcreator.everywar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import net.mcreator.everywar.block.BarrierBlock;
import net.mcreator.everywar.item.AmmoItem;
import net.mcreator.everywar.item.CarrItem;
import net.mcreator.everywar.item.Sniperammo2Item;
import net.mcreator.everywar.itemgroup.BlocksItemGroup;
import net.mcreator.everywar.itemgroup.CarsItemGroup;
import net.mcreator.everywar.itemgroup.ItemsItemGroup;
import net.minecraft.block.Block;
import net.minecraft.entity.EntityType;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.forgespi.language.ModFileScanData;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.ObjectHolder;

public class LoadingTest extends Host {
	@Test
	public void registersEveryElementAndFillsTheHolders() throws ReflectiveOperationException {
		List<String> wrong = new ArrayList<>();
		// Only ObjectHolder annotations found by the mod file scan are checked.
		for (ModFileScanData.AnnotationData holder : ModList.get().getModFileById("every_war").getFile().getScanResult().getAnnotations())
			if (holder.getAnnotationType().getClassName().equals(ObjectHolder.class.getName())) {
				ResourceLocation id = new ResourceLocation((String) holder.getAnnotationData().get("value"));
				Field field = Class.forName(holder.getClassType().getClassName()).getField(holder.getMemberName());
				// The registry follows the field's type: Block fields use blocks, EntityType
				// fields use entities, and any other type uses items.
				IForgeRegistry<?> registry = field.getType() == Block.class ? ForgeRegistries.BLOCKS
						: field.getType() == EntityType.class ? ForgeRegistries.ENTITIES : ForgeRegistries.ITEMS;
				// Values are compared by identity, and each mismatching id is collected so that
				// all of them are reported together.
				if (field.get(null) != registry.getValue(id))
					wrong.add(id.toString());
			}
		assertEquals(new ArrayList<>(), wrong);
		assertTrue(ForgeRegistries.ITEMS.getKeys().stream().allMatch(key -> key.func_110624_b().equals("every_war")));
		assertTrue(ForgeRegistries.ENTITIES.getKeys().stream().allMatch(key -> key.func_110624_b().equals("every_war")));
		assertSame(ForgeRegistries.ITEMS.getValue(new ResourceLocation("every_war:ammo")), AmmoItem.block);
		assertNotNull(Sniperammo2Item.block);
		assertNotNull(BarrierBlock.block.func_199767_j().getRegistryName());
	}

	@Test
	public void tabsShowTheirIconsAndHoldTheirItems() {
		assertEquals("tabcars", CarsItemGroup.tab.func_78013_b());
		// The cars tab's icon must be the every_war:carr item.
		assertEquals(new ResourceLocation("every_war:carr"), CarsItemGroup.tab.func_151244_d().func_77973_b().getRegistryName());
		assertSame(BarrierBlock.block.func_199767_j(), BlocksItemGroup.tab.func_151244_d().func_77973_b());
		assertSame(ItemsItemGroup.tab, AmmoItem.block.func_77640_w());
		assertSame(CarsItemGroup.tab, CarrItem.block.func_77640_w());
	}
}
