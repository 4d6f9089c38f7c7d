/*
 * Tests the mod's swords. Each listed sword hits a fresh target once and must deal its damage,
 * lose one durability and apply its effect. Every registered SwordItem must also have its tier's
 * maximum uses as its durability.
 */
package net.mcreator.everywar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

import net.mcreator.everywar.item.BayonetItem;
import net.mcreator.everywar.item.CometItem;
import net.mcreator.everywar.item.FateItem;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.SwordItem;
import net.minecraft.potion.Effect;
import net.minecraft.potion.Effects;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistries;

public class MeleeTest extends Host {
	@Test
	public void swordHitsForItsDamageWearsAndRunsItsProcedure() {
		Map<Item, Effect> swords = new LinkedHashMap<>();
		swords.put(FateItem.block, Effects.field_82731_v);
		swords.put(BayonetItem.block, Effects.field_76437_t);
		swords.put(CometItem.block, Effects.field_188423_x);
		for (Map.Entry<Item, Effect> sword : swords.entrySet()) {
			World world = new World();
			ServerPlayerEntity player = player(world, sword.getKey());
			ServerPlayerEntity target = player(world, null);
			tick(world, 1);
			player.func_71059_n(target);
			// From 20 health the target loses 1 plus the sword's attack damage; for Fate that is 3
			// + 2.4, leaving 13.6, as the last assertion checks.
			assertEquals(20 - 1 - ((SwordItem) sword.getKey()).func_200894_d(), target.func_110143_aJ(), 1e-4);
			assertEquals(1, player.func_184614_ca().func_77952_i());
			assertTrue(target.func_70644_a(sword.getValue()));
		}
		assertEquals(20 - 1 - 3 - 2.4, 20 - 1 - ((SwordItem) FateItem.block).func_200894_d(), 1e-4);
	}

	@Test
	public void swordDurabilityIsItsTiers() {
		int swords = 0;
		for (Item item : ForgeRegistries.ITEMS.getValues())
			if (item instanceof SwordItem) {
				swords++;
				assertEquals(((SwordItem) item).func_200891_e().func_200926_a(), new ItemStack(item).func_77958_k());
			}
		// The fixed count keeps the loop from passing when no swords are found.
		assertEquals(23, swords);
	}
}
