/*
 * Defines the "matriarch" ranged weapon, which fires a projectile entity that calls
 * RocketlauncherBulletHitsBlockProcedure at its final position when field_70254_i becomes set.
 * Holding the item starts a bow-style use. On release, on the server and only for a
 * ServerPlayerEntity, the item finds a BatteryItem stack, spawns a projectile through the static
 * shoot method and takes one battery unless field_75098_d is set on the player. A second shoot
 * overload aims at a given living target. The entity type and item are built from suppliers in the
 * element lists, and a client-only sprite renderer is attached in init. The @ObjectHolder fields
 * are filled by Forge after registration; both shoot methods, init and the packet constructor read
 * arrow and rely on that.
 */
package net.mcreator.everywar.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.mcreator.everywar.EveryWarModElements;
import net.mcreator.everywar.itemgroup.GunsItemGroup;
import net.mcreator.everywar.procedures.RocketlauncherBulletHitsBlockProcedure;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.SpriteRenderer;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.IRendersAsItem;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ShootableItem;
import net.minecraft.item.UseAction;
import net.minecraft.network.IPacket;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ObjectHolder;

@EveryWarModElements.ModElement.Tag
public class MatriarchItem extends EveryWarModElements.ModElement {
	/**
	 * Filled by Forge once every_war:matriarch is registered; it is null before that.
	 */
	@ObjectHolder("every_war:matriarch")
	public static final Item block = null;
	/**
	 * Shared entity type for this weapon's projectiles, read by both shoot overloads, the packet
	 * constructor and the renderer.
	 */
	@ObjectHolder("every_war:entitybulletmatriarch")
	public static final EntityType arrow = null;

	public MatriarchItem(EveryWarModElements instance) {
		super(instance, 143);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new ItemRanged());
		// Same tracking setup as a plain arrow-like projectile: range 64, update interval 1,
		// velocity updates on and a 0.5 by 0.5 box. The packet constructor serves as the client
		// factory for the spawn packet made in func_213297_N.
		elements.entities.add(() -> EntityType.Builder.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new, EntityClassification.MISC)
				.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1)
				.setCustomClientFactory(ArrowCustomEntity::new).func_220321_a(0.5f, 0.5f).func_206830_a("entitybulletmatriarch")
				.setRegistryName("entitybulletmatriarch"));
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public void init(FMLCommonSetupEvent event) {
		((Runnable) () -> {
			// The sprite shows the ElItem stack the entity reports through IRendersAsItem, not the
			// battery it consumes.
			RenderingRegistry.registerEntityRenderingHandler(arrow, renderManager -> {
				return new SpriteRenderer(renderManager, Minecraft.func_71410_x().func_175599_af());
			});
		}).run();
	}

	public static class ItemRanged extends Item {
		public ItemRanged() {
			super(new Item.Properties().func_200916_a(GunsItemGroup.tab).func_200918_c(100000));
			setRegistryName("matriarch");
		}

		@Override
		public UseAction func_77661_b(ItemStack stack) {
			return UseAction.BOW;
		}

		@Override
		public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) {
			// No projectile here: the hand is put into use and SUCCESS is returned with that
			// hand's stack, so firing waits for func_77615_a.
			entity.func_184598_c(hand);
			return new ActionResult(ActionResultType.SUCCESS, entity.func_184586_b(hand));
		}

		@Override
		public void func_77624_a(ItemStack itemstack, World world, List<ITextComponent> list, ITooltipFlag flag) {
			super.func_77624_a(itemstack, world, list, flag);
			// Literal tooltip text naming the ammo, shown untranslated.
			list.add(new StringTextComponent("battery"));
		}

		@Override
		public int func_77626_a(ItemStack itemstack) {
			return 72000;
		}

		/**
		 * One shot per release regardless of hold time, since power 0.9, damage 5.2 and knockback
		 * 0 are constants.
		 */
		@Override
		public void func_77615_a(ItemStack itemstack, World world, LivingEntity entityLiving, int timeLeft) {
			if (!world.field_72995_K && entityLiving instanceof ServerPlayerEntity) {
				ServerPlayerEntity entity = (ServerPlayerEntity) entityLiving;
				double x = entity.func_226277_ct_();
				double y = entity.func_226278_cu_();
				double z = entity.func_226281_cx_();
				// Batteries are matched by item alone, compared against the item of a fresh
				// one-count BatteryItem stack, so count and other data on a stack are ignored.
				ItemStack stack = ShootableItem.func_220005_a(entity, (e) -> e.func_77973_b() == new ItemStack(BatteryItem.block, (int) (1)).func_77973_b());
				// If ShootableItem returns the empty stack, the main inventory is scanned in slot
				// order and the first battery found is used; null slots are skipped.
				if (stack == ItemStack.field_190927_a) {
					for (int i = 0; i < entity.field_71071_by.field_70462_a.size(); i++) {
						ItemStack teststack = entity.field_71071_by.field_70462_a.get(i);
						if (teststack != null && teststack.func_77973_b() == new ItemStack(BatteryItem.block, (int) (1)).func_77973_b()) {
							stack = teststack;
							break;
						}
					}
				}
				// Firing requires field_75098_d or a battery; otherwise the release does nothing,
				// and neither the weapon nor any stack changes.
				if ((entity.field_71075_bZ.field_75098_d || (stack != ItemStack.field_190927_a))) {
					// Power 0.9 gives a launch speed of 1.8 in shoot, much slower than a power
					// near 2.6 would give.
					ArrowCustomEntity entityarrow = shoot(world, entity, field_77697_d, 0.9F, 5.199999999999999, 0);
					// Charged before the ammo branch, so the weapon stack loses one unit even on a
					// creative shot.
					itemstack.func_222118_a(1, entity, (e) -> {
						e.func_213334_d(entity.func_184600_cs());
					});
					// Creative shots spend no battery, so the projectile is limited to
					// CREATIVE_ONLY pickup.
					if (entity.field_71075_bZ.field_75098_d) {
						entityarrow.field_70251_a = AbstractArrowEntity.PickupStatus.CREATIVE_ONLY;
					} else {
						// If the battery item reports func_77984_f, a unit is removed only when
						// func_96631_a(1, ...) returns true; func_196085_b(0) then resets the
						// stack and an empty stack is removed.
						if (new ItemStack(BatteryItem.block, (int) (1)).func_77984_f()) {
							if (stack.func_96631_a(1, field_77697_d, entity)) {
								stack.func_190918_g(1);
								stack.func_196085_b(0);
								if (stack.func_190926_b()) {
									entity.field_71071_by.func_184437_d(stack);
								}
							}
						} else {
							// Plain batteries lose one unit per shot, and the emptied stack is
							// removed from the inventory.
							stack.func_190918_g(1);
							if (stack.func_190926_b()) {
								entity.field_71071_by.func_184437_d(stack);
							}
						}
					}
				}
			}
		}
	}
	/**
	 * IRendersAsItem is removed from the class outside the client, keeping the client-only
	 * interface off the server.
	 */
	@OnlyIn(value = Dist.CLIENT, _interface = IRendersAsItem.class)
	public static class ArrowCustomEntity extends AbstractArrowEntity implements IRendersAsItem {
		/**
		 * Used on the client by the custom client factory; the packet's contents are not read and
		 * the type is taken from arrow.
		 */
		public ArrowCustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			super(arrow, world);
		}

		public ArrowCustomEntity(EntityType<? extends ArrowCustomEntity> type, World world) {
			super(type, world);
		}

		public ArrowCustomEntity(EntityType<? extends ArrowCustomEntity> type, double x, double y, double z, World world) {
			super(type, x, y, z, world);
		}

		public ArrowCustomEntity(EntityType<? extends ArrowCustomEntity> type, LivingEntity entity, World world) {
			super(type, entity, world);
		}

		@Override
		public IPacket<?> func_213297_N() {
			// Forge's spawning packet lets the client construct this entity through
			// setCustomClientFactory instead of vanilla spawning.
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@OnlyIn(Dist.CLIENT)
		@Override
		public ItemStack func_184543_l() {
			return new ItemStack(ElItem.block, (int) (1));
		}

		@Override
		protected ItemStack func_184550_j() {
			// Battery stack tied to this projectile, matching the pickup status chosen in
			// func_77615_a.
			return new ItemStack(BatteryItem.block, (int) (1));
		}

		@Override
		protected void func_184548_a(LivingEntity entity) {
			super.func_184548_a(entity);
			// After base processing, the struck entity's func_85035_bI counter is lowered by one
			// through func_85034_r.
			entity.func_85034_r(entity.func_85035_bI() - 1);
		}

		@Override
		public void func_70071_h_() {
			// The base tick runs first, so the captured x, y and z are where the projectile stands
			// after this tick's movement.
			super.func_70071_h_();
			double x = this.func_226277_ct_();
			double y = this.func_226278_cu_();
			double z = this.func_226281_cx_();
			World world = this.field_70170_p;
			this.func_212360_k();
			// When field_70254_i is set, the procedure gets the position and world as a name-keyed
			// map; those four keys are all it is given.
			if (this.field_70254_i) {
				{
					Map<String, Object> $_dependencies = new HashMap<>();
					$_dependencies.put("x", x);
					$_dependencies.put("y", y);
					$_dependencies.put("z", z);
					$_dependencies.put("world", world);
					RocketlauncherBulletHitsBlockProcedure.executeProcedure($_dependencies);
				}
				// Removing the projectile right after the call stops the procedure from running
				// again on later ticks at the same spot.
				this.func_70106_y();
			}
		}
	}

	/**
	 * The pitch is 1 / (r * 0.5 + 1) + power / 2 with r in [0, 1). For power 0.9 that is 1.45 at r
	 * = 0, falling toward about 1.12 as r nears 1.
	 */
	public static ArrowCustomEntity shoot(World world, LivingEntity entity, Random random, float power, double damage, int knockback) {
		ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity, world);
		// The look vector is the direction, the speed is power * 2, and the spread is 0.
		entityarrow.func_70186_c(entity.func_70040_Z().field_72450_a, entity.func_70040_Z().field_72448_b, entity.func_70040_Z().field_72449_c,
				power * 2, 0);
		entityarrow.func_174810_b(true);
		entityarrow.func_70243_d(false);
		entityarrow.func_70239_b(damage);
		entityarrow.func_70240_a(knockback);
		// Spawned before the sound plays; the sound comes from the shooter's position.
		world.func_217376_c(entityarrow);
		{
			double x = entity.func_226277_ct_();
			double y = entity.func_226278_cu_();
			double z = entity.func_226281_cx_();
			// The shot sound is entity.bat.loop, looked up in the Forge sound registry.
			world.func_184148_a(null, x, y, z,
					(net.minecraft.util.SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.bat.loop")),
					net.minecraft.util.SoundCategory.PLAYERS, 1, 1 / (random.nextFloat() * 0.5f + 1) + (power / 2));
		}
		return entityarrow;
	}

	/**
	 * Aimed shot at a target with fixed speed 1.8, spread 12.0, damage 5.2 and knockback 0, the
	 * same as the item's own shot values.
	 */
	public static ArrowCustomEntity shoot(LivingEntity entity, LivingEntity target) {
		ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity, entity.field_70170_p);
		// Target aim height is its y plus func_70047_e, lowered by 1.1.
		double d0 = target.func_226278_cu_() + (double) target.func_70047_e() - 1.1;
		double d1 = target.func_226277_ct_() - entity.func_226277_ct_();
		double d3 = target.func_226281_cx_() - entity.func_226281_cx_();
		// Upward aim grows by 0.2 times the horizontal distance to offset the drop. A target 10
		// blocks away (d1 = 6, d3 = 8) adds 2.0, which matters more at this low speed.
		entityarrow.func_70186_c(d1, d0 - entityarrow.func_226278_cu_() + (double) MathHelper.func_76133_a(d1 * d1 + d3 * d3) * 0.20000000298023224D,
				d3, (float) 1.8, (float) 12.0);
		entityarrow.func_174810_b(true);
		entityarrow.func_70239_b(5.199999999999999);
		entityarrow.func_70240_a(0);
		entityarrow.func_70243_d(false);
		entity.field_70170_p.func_217376_c(entityarrow);
		{
			double x = entity.func_226277_ct_();
			double y = entity.func_226278_cu_();
			double z = entity.func_226281_cx_();
			// No power term here, so the pitch stays between about 0.67 and 1, using a new Random
			// each call.
			entity.field_70170_p.func_184148_a(null, x, y, z,
					(net.minecraft.util.SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.bat.loop")),
					net.minecraft.util.SoundCategory.PLAYERS, 1, 1 / (new Random().nextFloat() * 0.5f + 1));
		}
		return entityarrow;
	}

}
