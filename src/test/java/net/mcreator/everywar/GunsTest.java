/*
 * Tests the gun path end to end in a test world. A player holding a gun uses and releases it,
 * which spends ammo from the inventory, wears the gun and spawns a bullet. Ticking the world moves
 * the bullets so they hit targets or blocks, run their hit procedures and vanish. Other tests call
 * hit procedures directly with dependency maps, check a landed grenade's explosion and read the
 * tooltip.
 */
package net.mcreator.everywar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.junit.Test;

import net.mcreator.everywar.item.GranedlauncherItem;
import net.mcreator.everywar.item.IceItem;
import net.mcreator.everywar.item.SniperammoItem;
import net.mcreator.everywar.procedures.BbbProcedure;
import net.mcreator.everywar.procedures.ClockBulletHitsLivingEntityProcedure;
import net.mcreator.everywar.procedures.FateLivingEntityIsHitWithToolProcedure;
import net.mcreator.everywar.procedures.GrimriperBulletHitsLivingEntityProcedure;
import net.mcreator.everywar.procedures.IceBulletHitsLivingEntityProcedure;
import net.mcreator.everywar.procedures.LightloaderBulletHitsLivingEntityProcedure;
import net.mcreator.everywar.procedures.RocketlauncherBulletHitsBlockProcedure;
import net.mcreator.everywar.procedures.ToxicevertoryBulletHitsLivingEntityProcedure;
import net.mcreator.everywar.procedures.XenoBulletHitsLivingEntityProcedure;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public class GunsTest extends Host {
	@Test
	public void firingSpendsAmmoAndWearsTheGun() {
		World world = new World();
		ServerPlayerEntity player = Host.player(world, IceItem.block);
		// Two sniper ammo in slot 5 allow two shots; the third use finds none.
		player.field_71071_by.field_70462_a.set(5, new ItemStack(SniperammoItem.block, 2));
		ItemStack gun = player.func_184614_ca();
		Host.useAndRelease(world, player, 3);
		List<IceItem.ArrowCustomEntity> bullets = world.func_217357_a(IceItem.ArrowCustomEntity.class);
		assertEquals(1, bullets.size());
		// The bullet leaves along z at 2.8 with no x motion; that speed also sets the hit damage
		// checked in the next test.
		assertEquals(2.8, bullets.get(0).func_213322_ci().field_72449_c, 1e-6);
		assertEquals(0, bullets.get(0).func_213322_ci().field_72450_a, 1e-6);
		assertEquals(1, player.field_71071_by.field_70462_a.get(5).func_190916_E());
		// Each shot costs the gun one point of damage, so two shots leave it at 2, and the dry
		// shot adds nothing.
		assertEquals(1, gun.func_77952_i());
		// The shot records exactly one sound entry, and that entry is null.
		assertEquals(Arrays.asList((SoundEvent) null), world.sounds);
		Host.useAndRelease(world, player, 1);
		assertTrue(player.field_71071_by.field_70462_a.get(5).func_190926_b());
		// Twenty ticks give the earlier bullets time to be gone, so an empty list after the dry
		// shot shows that nothing new was spawned.
		Host.tick(world, 20);
		Host.useAndRelease(world, player, 1);
		assertTrue(world.func_217357_a(IceItem.ArrowCustomEntity.class).isEmpty());
		assertEquals(2, gun.func_77952_i());

		// With this abilities flag set, the gun fires without any ammo, and the bullet may be
		// picked up only in creative mode.
		player.field_71075_bZ.field_75098_d = true;
		Host.useAndRelease(world, player, 1);
		bullets = world.func_217357_a(IceItem.ArrowCustomEntity.class);
		assertEquals(1, bullets.size());
		assertSame(AbstractArrowEntity.PickupStatus.CREATIVE_ONLY, bullets.get(0).field_70251_a);
	}

	@Test
	public void bulletHurtsWhatItHitsAndRunsTheHitProcedure() {
		World world = new World();
		ServerPlayerEntity shooter = Host.player(world, IceItem.block);
		shooter.field_71075_bZ.field_75098_d = true;
		ServerPlayerEntity target = Host.player(world, null);
		target.func_70107_b(0, 0, 2);
		Host.useAndRelease(world, shooter, 1);
		Host.tick(world, 1);
		// The bullet reaches the target at z 2 within a tick; damage rounds speed times damage up,
		// ceil(2.8 * 4.5) = 13, which leaves 7 health, and the hit leaves no arrows stuck in the
		// target.
		assertEquals(20 - Math.ceil(2.8 * 4.5), target.func_110143_aJ(), 1e-6);
		assertEquals(0, target.func_85035_bI());
		// This is the effect the ice hit procedure gives, so its presence shows the procedure ran.
		assertNotNull(target.func_70660_b(Effects.field_76421_d));
		assertTrue(world.func_217357_a(IceItem.ArrowCustomEntity.class).isEmpty());

		// Aimed at 90, the next bullet misses the target and disappears within a tick, so health
		// stays at 7.
		shooter.field_70125_A = 90;
		Host.useAndRelease(world, shooter, 1);
		Host.tick(world, 1);
		assertTrue(world.func_217357_a(IceItem.ArrowCustomEntity.class).isEmpty());
		assertEquals(20 - Math.ceil(2.8 * 4.5), target.func_110143_aJ(), 1e-6);
	}

	@Test
	public void grenadeThatLandsExplodesOnce() {
		World world = new World();
		ServerPlayerEntity shooter = Host.player(world, GranedlauncherItem.block);
		shooter.field_71075_bZ.field_75098_d = true;
		shooter.field_70125_A = 90;
		Host.useAndRelease(world, shooter, 1);
		Host.tick(world, 5);
		assertEquals(1, world.explosions.size());
		// There must be one explosion of size 2, and it also hurts the shooter standing where it
		// lands.
		assertEquals(2, world.explosions.get(0).size, 1e-6);
		assertTrue(world.func_217357_a(GranedlauncherItem.ArrowCustomEntity.class).isEmpty());
		assertTrue(shooter.func_110143_aJ() < 20);
	}

	@Test
	public void hitProceduresGiveTheirEffectsOrSayWhatIsMissing() {
		// A LinkedHashMap keeps the procedures in the listed order; each maps to the effect it
		// must apply with a 100-tick duration and its amplifier, e.g. the clock bullet gives
		// amplifier 2.
		Map<Consumer<Map<String, Object>>, EffectInstance> effects = new LinkedHashMap<>();
		effects.put(IceBulletHitsLivingEntityProcedure::executeProcedure, new EffectInstance(Effects.field_76421_d, 100, 0));
		effects.put(ClockBulletHitsLivingEntityProcedure::executeProcedure, new EffectInstance(Effects.field_76421_d, 100, 2));
		effects.put(ToxicevertoryBulletHitsLivingEntityProcedure::executeProcedure, new EffectInstance(Effects.field_76436_u, 100, 0));
		effects.put(GrimriperBulletHitsLivingEntityProcedure::executeProcedure, new EffectInstance(Effects.field_82731_v, 100, 1));
		effects.put(FateLivingEntityIsHitWithToolProcedure::executeProcedure, new EffectInstance(Effects.field_82731_v, 100, 0));
		effects.put(XenoBulletHitsLivingEntityProcedure::executeProcedure, new EffectInstance(Effects.field_76437_t, 100, 0));
		effects.put(LightloaderBulletHitsLivingEntityProcedure::executeProcedure, new EffectInstance(Effects.field_188423_x, 100, 0));
		effects.put(BbbProcedure::executeProcedure, new EffectInstance(Effects.field_76440_q, 100, 0));
		for (Map.Entry<Consumer<Map<String, Object>>, EffectInstance> entry : effects.entrySet()) {
			// Each procedure gets a fresh player and world and a map holding only "entity", so no
			// effect carries over between cases.
			ServerPlayerEntity target = Host.player(new World(), null);
			Map<String, Object> dependencies = new HashMap<>();
			dependencies.put("entity", target);
			entry.getKey().accept(dependencies);
			Effect effect = entry.getValue().func_188419_a();
			assertEquals(entry.getValue().func_76459_b(), target.func_70660_b(effect).func_76459_b());
			assertEquals(entry.getValue().func_76458_c(), target.func_70660_b(effect).func_76458_c());
		}

		World world = new World();
		Map<String, Object> dependencies = new HashMap<>();
		dependencies.put("x", 0.0);
		dependencies.put("y", 0.0);
		dependencies.put("world", world);
		// The ice procedure gets an empty map and the rocket one lacks "z"; each must print one
		// missing-dependency line, joined by the line separator, and the rocket procedure must not
		// explode in the given world.
		String said = errorsOf(() -> {
			IceBulletHitsLivingEntityProcedure.executeProcedure(new HashMap<>());
			RocketlauncherBulletHitsBlockProcedure.executeProcedure(dependencies);
		});
		assertTrue(world.explosions.isEmpty());
		assertEquals("Failed to load dependency entity for procedure IceBulletHitsLivingEntity!" + System.lineSeparator()
				+ "Failed to load dependency z for procedure RocketlauncherBulletHitsBlock!", said);
	}

	@Test
	public void tooltipNamesTheAmmo() {
		List<ITextComponent> tooltip = new ArrayList<>();
		IceItem.block.func_77624_a(new ItemStack(IceItem.block), new World(), tooltip, ITooltipFlag.TooltipFlags.NORMAL);
		// The tooltip's first line must be the ammo item's registry path.
		assertEquals(SniperammoItem.block.getRegistryName().func_110623_a(), tooltip.get(0).getString());
	}
}
