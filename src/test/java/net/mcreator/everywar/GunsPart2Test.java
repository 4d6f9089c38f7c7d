/*
 * Checks gun behaviour across all guns and over several ticks. Every registered item with the bow
 * use action is fired dry and then with ammo, and its bullets are matched to the entity type its
 * enclosing class holds. Single guns are checked for a landing explosion, an effect on the shooter
 * and melee damage.
 */
package net.mcreator.everywar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import net.mcreator.everywar.item.CrabItem;
import net.mcreator.everywar.item.ParadizeItem;
import net.mcreator.everywar.item.RocketlauncherItem;
import net.mcreator.everywar.itemgroup.ItemsItemGroup;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.UseAction;
import net.minecraft.potion.Effects;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistries;

public class GunsPart2Test extends Host {
	@Test
	public void everyGunFiresItsOwnBullet() throws ReflectiveOperationException {
		// Names of failing guns are gathered so one run reports all of them instead of stopping at
		// the first.
		List<String> wrong = new ArrayList<>();
		int guns = 0;
		for (Item item : ForgeRegistries.ITEMS.getValues()) {
			// Only items whose use action is BOW count as guns, and exactly 110 are expected.
			if (item.func_77661_b(new ItemStack(item)) != UseAction.BOW)
				continue;
			guns++;
			World world = new World();
			ServerPlayerEntity player = player(world, item);
			useAndRelease(world, player, 2);
			boolean firedWithoutAmmo = !world.func_217357_a(AbstractArrowEntity.class).isEmpty();
			int slot = 1;
			// Two of every item in the items tab go into slots from 1 upward, so after one shot
			// exactly one stack should be down to 1.
			for (Item ammo : ForgeRegistries.ITEMS.getValues())
				if (ammo.func_77640_w() == ItemsItemGroup.tab)
					player.field_71071_by.field_70462_a.set(slot++, new ItemStack(ammo, 2));
			useAndRelease(world, player, 2);
			int spent = player.field_71071_by.field_70462_a.stream().filter(stack -> stack.func_190916_E() == 1 && stack.func_77973_b().func_77640_w() == ItemsItemGroup.tab).mapToInt(stack -> 1).sum();
			// The entity type is read from the public static field "arrow" of the item's enclosing
			// class; its registry path must be "entitybullet" plus the gun's path, e.g. a gun at
			// "ice" needs "entitybulletice".
			EntityType<?> holder = (EntityType<?>) item.getClass().getEnclosingClass().getField("arrow").get(null);
			List<AbstractArrowEntity> bullets = world.func_217357_a(AbstractArrowEntity.class);
			if (firedWithoutAmmo || spent != 1 || bullets.isEmpty() || holder == null || !bullets.stream().allMatch(bullet -> bullet.func_200600_R() == holder)
					|| !holder.getRegistryName().func_110623_a().equals("entitybullet" + item.getRegistryName().func_110623_a()))
				wrong.add(item.getRegistryName().func_110623_a());
		}
		assertEquals(110, guns);
		assertEquals(new ArrayList<>(), wrong);
	}

	@Test
	public void rocketThatLandsExplodesOnce() {
		World world = new World();
		ServerPlayerEntity shooter = player(world, RocketlauncherItem.block);
		// With this abilities flag set, the launcher fires without ammo, as the creative shots in
		// GunsTest show; 90 on field_70125_A makes the rocket land within five ticks.
		shooter.field_71075_bZ.field_75098_d = true;
		shooter.field_70125_A = 90;
		useAndRelease(world, shooter, 1);
		tick(world, 5);
		assertEquals(1, world.explosions.size());
		assertTrue(world.func_217357_a(RocketlauncherItem.ArrowCustomEntity.class).isEmpty());
	}

	@Test
	public void paradizeBulletRegeneratesItsShooter() {
		World world = new World();
		ServerPlayerEntity shooter = player(world, ParadizeItem.block);
		shooter.field_71075_bZ.field_75098_d = true;
		useAndRelease(world, shooter, 1);
		// The first recorded sound must be the ghast shoot sound, and the effect appears only
		// after a tick has passed.
		assertEquals("minecraft:entity.ghast.shoot", world.sounds.get(0).getRegistryName().toString());
		assertFalse(shooter.func_70644_a(Effects.field_76428_l));
		tick(world, 1);
		assertNotNull(shooter.func_70660_b(Effects.field_76428_l));
	}

	@Test
	public void heldGunChangesMeleeDamage() {
		World world = new World();
		ServerPlayerEntity player = player(world, CrabItem.block);
		ServerPlayerEntity target = player(world, null);
		tick(world, 1);
		player.func_71059_n(target);
		// Holding the Crab gun, one hit must take exactly 1.1 from the target's 20 health.
		assertEquals(20 - 1.1, target.func_110143_aJ(), 1e-4);
	}
}
