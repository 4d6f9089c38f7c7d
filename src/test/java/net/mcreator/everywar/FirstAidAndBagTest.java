/*
 * Tests the first aid kit and the bag in a test world. A counting helper sums the stack sizes of
 * one item across the player's main inventory, and the tests drive the items' use paths directly,
 * ticking the world until eating finishes, then compare food, health, stack sizes, granted items
 * and dropped item entities.
 */
package net.mcreator.everywar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;

import org.junit.Test;

import net.mcreator.everywar.item.Ammo3Item;
import net.mcreator.everywar.item.AmmobagItem;
import net.mcreator.everywar.item.BagItem;
import net.mcreator.everywar.item.FirstaidkitItem;
import net.mcreator.everywar.item.PistolammoItem;
import net.mcreator.everywar.procedures.BagRightClickedOnBlockProcedure;
import net.mcreator.everywar.procedures.FirstaidkitFoodEatenProcedure;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.util.Hand;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public class FirstAidAndBagTest extends Host {
	private static int count(ServerPlayerEntity player, Item item) {
		// Sums over every main inventory slot, so stacks split across slots add up, and an item
		// that is absent gives 0.
		return player.field_71071_by.field_70462_a.stream().filter(stack -> stack.func_77973_b() == item).mapToInt(ItemStack::func_190916_E).sum();
	}

	@Test
	public void eatingTheKitFeedsAndHeals() {
		World world = new World();
		ServerPlayerEntity player = player(world, null);
		player.func_184611_a(Hand.MAIN_HAND, new ItemStack(FirstaidkitItem.block, 3));
		assertEquals(3, FirstaidkitItem.block.func_77639_j());
		player.func_70606_j(5);
		player.func_71024_bL().func_75114_a(10);
		// Eating starts with health 5 and food 10; food is still 10 after 45 ticks and becomes 14
		// on the 46th, when health reaches 15 and one kit of the three is used.
		FirstaidkitItem.block.func_77659_a(world, player, Hand.MAIN_HAND);
		tick(world, 45);
		assertEquals(10, player.func_71024_bL().func_75116_a());
		tick(world, 1);
		assertEquals(14, player.func_71024_bL().func_75116_a());
		assertEquals(15, player.func_110143_aJ(), 1e-6);
		assertEquals(2, player.func_184614_ca().func_190916_E());
		player.func_71024_bL().func_75114_a(20);
		// At full food (20) the kit can still be started, as the in-use check shows.
		FirstaidkitItem.block.func_77659_a(world, player, Hand.MAIN_HAND);
		assertTrue(player.func_184587_cr());
	}

	@Test
	public void openingABagHandsOutItsGrants() {
		World world = new World();
		ServerPlayerEntity player = player(world, null);
		player.func_184611_a(Hand.MAIN_HAND, new ItemStack(BagItem.block, 2));
		player.func_184614_ca().func_196084_a(new ItemUseContext(player, Hand.MAIN_HAND, Vec3d.field_186680_a));
		assertEquals(5, count(player, PistolammoItem.block));
		assertEquals(25, count(player, AmmobagItem.block));
		assertEquals(40, count(player, Ammo3Item.block));
		assertEquals(1, count(player, BagItem.block));
		// The one bag left in hand is subtracted, so 273 is everything the opened bag gave: 70
		// from the three counted ammo items and 203 from other items.
		int given = player.field_71071_by.field_70462_a.stream().mapToInt(ItemStack::func_190916_E).sum() - 1;
		assertEquals(273, given);

		// Slot 0 keeps the last bag while slots 1 to 35 get full three-kit stacks, leaving no
		// room, so all 273 granted items must appear as dropped item entities and the last bag is
		// used up.
		for (int slot = 1; slot < 36; slot++)
			player.field_71071_by.field_70462_a.set(slot, new ItemStack(FirstaidkitItem.block, 3));
		player.func_184614_ca().func_196084_a(new ItemUseContext(player, Hand.MAIN_HAND, Vec3d.field_186680_a));
		assertEquals(273, world.func_217357_a(ItemEntity.class).stream().mapToInt(item -> ((ItemEntity) item).func_92059_d().func_190916_E()).sum());
		assertEquals(0, count(player, BagItem.block));
	}

	@Test
	public void proceduresWithoutEntitySaySoAndGiveNothing() {
		String said = errorsOf(() -> {
			BagRightClickedOnBlockProcedure.executeProcedure(new HashMap<>());
			FirstaidkitFoodEatenProcedure.executeProcedure(new HashMap<>());
		});
		assertEquals("Failed to load dependency entity for procedure BagRightClickedOnBlock!" + System.lineSeparator()
				+ "Failed to load dependency entity for procedure FirstaidkitFoodEaten!", said);
	}
}
