/*
 * Tests the mod's mobs in a test world. One helper creates a mob of a given type at a z position
 * and adds it to the world, and another lists its AI goals as priority and class name. The tests
 * tick the world and read health, attributes, targets, projectiles, drops, boss bars, riding and
 * renderers, each case starting from a fresh world.
 */
package net.mcreator.everywar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

import net.mcreator.everywar.entity.*;
import net.mcreator.everywar.item.AItem;
import net.mcreator.everywar.item.AaItem;
import net.mcreator.everywar.item.ApiceItem;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.LivingRenderer;
import net.minecraft.client.renderer.entity.SpriteRenderer;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.goal.*;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.entity.projectile.PotionEntity;
import net.minecraft.item.Item;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.world.BossInfo;
import net.minecraft.world.World;
import net.minecraftforge.fml.client.registry.RenderingRegistry;

public class MobsTest extends Host {
	private static MobEntity spawn(World world, EntityType<?> type, double z) {
		// The cast fails for any type whose entities are not MobEntity.
		MobEntity mob = (MobEntity) type.func_200721_a(world);
		mob.func_70107_b(0, 0, z);
		world.func_217376_c(mob);
		return mob;
	}

	private static List<String> goals(GoalSelector selector) {
		// A goal written as an anonymous subclass is named by its superclass, so an inline
		// MeleeAttackGoal at priority 1 still shows as "1 MeleeAttackGoal".
		return selector.getGoals().stream().map(g -> g.getPriority() + " " + (g.getGoal().getClass().isAnonymousClass() ? g.getGoal().getClass().getSuperclass() : g.getGoal().getClass()).getSimpleName()).collect(Collectors.toList());
	}

	@Test
	public void mobsHaveTheirAttributesAndGoals() {
		World world = new World();
		MobEntity cowet = spawn(world, CowetEntity.entity, 0);
		assertEquals(28, cowet.func_110143_aJ(), 0);
		assertEquals(28, cowet.func_110138_aP(), 0);
		assertEquals(0.3, cowet.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e(), 1e-9);
		assertEquals(0, cowet.func_70658_aO());
		assertEquals(2, cowet.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e(), 0);
		assertEquals(Arrays.asList("1 MeleeAttackGoal", "3 RandomWalkingGoal", "4 LookRandomlyGoal"), goals(cowet.field_70714_bg));
		// Targeting goals sit in a separate selector from the movement goals.
		assertEquals(Arrays.asList("2 HurtByTargetGoal", "5 NearestAttackableTargetGoal"), goals(cowet.field_70715_bh));
		MobEntity boss = spawn(world, AquabossEntity.entity, 5);
		assertEquals(350, boss.func_110143_aJ(), 0);
		assertEquals(5, boss.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e(), 0);
		MobEntity car = spawn(world, CarEntity.entity, 9);
		assertEquals(6, car.func_70658_aO());
		assertTrue(goals(car.field_70714_bg).isEmpty());
		assertEquals(Arrays.asList("1 RangedAttackGoal"), goals(spawn(world, RaiderEntity.entity, 12).field_70714_bg));
	}

	@Test
	public void mobsFightInMeleeAndShootAtTheirInterval() {
		World world = new World();
		ServerPlayerEntity player = Host.player(world, null);
		MobEntity cowet = spawn(world, CowetEntity.entity, 3);
		// Ticks until the player loses health or 400 ticks pass; the cowet at z 3 must then target
		// the player and have dealt exactly 2, its attack damage above.
		for (int tick = 0; tick < 400 && player.func_110143_aJ() == 20; tick++)
			world.tick();
		assertSame(player, cowet.func_70638_az());
		assertEquals(18, player.func_110143_aJ(), 0);

		for (EntityType<?> type : new EntityType<?>[]{AquamenEntity.entity, Dr0neEntity.entity, Gunner2Entity.entity, RaiderEntity.entity}) {
			world = new World();
			player = Host.player(world, null);
			MobEntity mob = spawn(world, type, -1.6);
			mob.func_70624_b(player);
			// No bullet within 20 ticks and exactly one on the 21st shows that the first shot
			// comes after 20 ticks; the mob must own that bullet.
			Host.tick(world, 20);
			assertTrue(world.func_217357_a(AbstractArrowEntity.class).isEmpty());
			Host.tick(world, 1);
			List<AbstractArrowEntity> bullets = world.func_217357_a(AbstractArrowEntity.class);
			assertEquals(1, bullets.size());
			assertSame(mob, bullets.get(0).func_212360_k());
			// Expected damage rounds speed times damage up, the same rule the gun tests use.
			double damage = Math.ceil(bullets.get(0).func_213322_ci().func_72433_c() * bullets.get(0).func_70242_d());
			// Over the next 19 ticks the bullet hits, health drops by that damage and the bullet
			// is gone; one more tick brings the second shot, 20 ticks after the first.
			Host.tick(world, 19);
			assertEquals(type.func_210760_d(), 20 - damage, player.func_110143_aJ(), 0);
			assertTrue(world.func_217357_a(AbstractArrowEntity.class).isEmpty());
			Host.tick(world, 1);
			assertEquals(1, world.func_217357_a(AbstractArrowEntity.class).size());
		}
	}

	@Test
	public void mobsRefuseTheDamageTheirRulesRefuse() {
		World world = new World();
		ServerPlayerEntity player = Host.player(world, null);
		MobEntity car = spawn(world, CarEntity.entity, 2);
		// The car refuses damage from a thrown potion and from field_76367_g but accepts
		// field_76379_h, dropping to 75; the aqua boss refuses that same source and
		// field_180137_b, yet a player's 4 takes it from 350 to 346.
		assertFalse(car.func_70097_a(DamageSource.func_76354_b(new PotionEntity(world, player), player), 4));
		assertFalse(car.func_70097_a(DamageSource.field_76367_g, 4));
		assertTrue(car.func_70097_a(DamageSource.field_76379_h, 4));
		assertEquals(75, car.func_110143_aJ(), 0);
		MobEntity boss = spawn(world, AquabossEntity.entity, 4);
		assertFalse(boss.func_70097_a(DamageSource.field_76379_h, 4));
		assertFalse(boss.func_70097_a(DamageSource.field_180137_b, 4));
		assertTrue(boss.func_70097_a(DamageSource.func_76365_a(player), 4));
		assertEquals(346, boss.func_110143_aJ(), 0);
		MobEntity cowet = spawn(world, CowetEntity.entity, 6);
		assertTrue(cowet.func_70097_a(DamageSource.func_76365_a(player), 4));
		assertEquals("minecraft:entity.generic.hurt", world.sounds.get(world.sounds.size() - 1).getRegistryName().toString());
	}

	@Test
	public void bossesDropTheirItemAndShowTheirBar() throws ReflectiveOperationException {
		EntityType<?>[] bosses = {ZombiebossEntity.entity, AquabossEntity.entity, R0bot1zeEntity.entity};
		Item[] drops = {AItem.block, AaItem.block, ApiceItem.block};
		for (int i = 0; i < 3; i++) {
			World world = new World();
			ServerPlayerEntity player = Host.player(world, null);
			MobEntity boss = spawn(world, bosses[i], 20);
			// 1000 damage kills each boss at once, after which exactly one item entity holding
			// that boss's drop must exist.
			boss.func_70097_a(DamageSource.func_76365_a(player), 1000);
			List<ItemEntity> items = world.func_217357_a(ItemEntity.class);
			assertEquals(1, items.size());
			assertSame(drops[i], items.get(0).func_92059_d().func_77973_b());
		}
		for (EntityType<?> type : new EntityType<?>[]{ZombiebossEntity.entity, R0bot1zeEntity.entity}) {
			World world = new World();
			ServerPlayerEntity player = Host.player(world, null);
			player.field_71075_bZ.field_75098_d = true;
			MobEntity boss = spawn(world, type, 20);
			// bossInfo is private, so reflection reads it; the player present at spawn must be its
			// only viewer.
			Field field = boss.getClass().getDeclaredField("bossInfo");
			field.setAccessible(true);
			BossInfo bar = (BossInfo) field.get(boss);
			assertEquals(Arrays.asList(player), ((net.minecraft.world.server.ServerBossInfo) bar).func_186757_c());
			// After a quarter of max health is taken and one tick passes, the bar must read 0.75;
			// removing the player and ticking again must clear the viewers.
			boss.func_70097_a(DamageSource.func_76365_a(player), boss.func_110138_aP() / 4);
			Host.tick(world, 1);
			assertEquals(0.75, bar.func_186738_f(), 1e-6);
			player.func_70106_y();
			Host.tick(world, 1);
			assertTrue(((net.minecraft.world.server.ServerBossInfo) bar).func_186757_c().isEmpty());
		}
	}

	@Test
	public void playersRideAndSteerVehicles() {
		for (EntityType<?> type : new EntityType<?>[]{CarEntity.entity, MehEntity.entity, RaiderEntity.entity, TankerEntity.entity}) {
			World world = new World();
			ServerPlayerEntity player = Host.player(world, null);
			MobEntity mob = spawn(world, type, 1);
			assertTrue(player.func_190775_a(mob, Hand.MAIN_HAND));
			assertSame(mob, player.func_184187_bx());
			// With the rider facing 90 and moving forward at 1, after five ticks the vehicle must
			// face 90, have moved past -0.1 on func_226277_ct_ and keep its spawn z of 1.
			player.field_70177_z = 90;
			player.field_191988_bg = 1;
			Host.tick(world, 5);
			assertEquals(90, mob.field_70177_z, 0);
			assertTrue(type.func_210760_d(), mob.func_226277_ct_() < -0.1);
			assertEquals(1, mob.func_226281_cx_(), 1e-6);
		}
		MehEntity.CustomEntity meh = (MehEntity.CustomEntity) MehEntity.entity.func_200721_a(new World());
		// The child a meh produces with itself must be of the meh type.
		assertSame(MehEntity.entity, meh.func_90011_a(meh).func_200600_R());
	}

	@Test
	public void renderersAreRegisteredAndBuildTheirModels() {
		EntityType<?>[] types = {AquabossEntity.entity, AquamenEntity.entity, CarEntity.entity, CowetEntity.entity, Dr0neEntity.entity,
				Gunner2Entity.entity, MehEntity.entity, R0bot1zeEntity.entity, R0botEntity.entity, RaiderEntity.entity, TankerEntity.entity,
				Worker2Entity.entity, ZombiebossEntity.entity};
		World world = new World();
		for (EntityType type : types) {
			// Each mob type must have a registered renderer with a model and a texture path under
			// every_war:textures/.
			EntityRenderer renderer = RenderingRegistry.createRenderer(type, new EntityRendererManager());
			LivingEntity mob = (LivingEntity) type.func_200721_a(world);
			assertTrue(((LivingRenderer) renderer).func_217764_d() != null);
			assertTrue(renderer.func_110775_a(mob).toString().startsWith("every_war:textures/"));
		}
		// A null manager is enough here; Aquaboss must use Modelaqua and Aquamen exactly one
		// layer.
		assertTrue(((LivingRenderer<?, ?>) RenderingRegistry.createRenderer(AquabossEntity.entity, null)).func_217764_d() instanceof AquabossEntity.Modelaqua);
		assertEquals(1, ((LivingRenderer<?, ?>) RenderingRegistry.createRenderer(AquamenEntity.entity, null)).field_177097_h.size());
		for (EntityType type : new EntityType[]{Dr0neEntity.arrow, Gunner2Entity.arrow, RaiderEntity.arrow})
			assertTrue(RenderingRegistry.createRenderer(type, null) instanceof SpriteRenderer);
	}
}
