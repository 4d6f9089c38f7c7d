/*
 * Provides a ranged weapon item that fires its own arrow-like projectile, and queues both with the
 * mod's element lists. Holding use draws the item like a bow. Releasing it on the server finds
 * PistolammoItem ammo, spawns a projectile through the first shoot overload, wears the weapon and
 * spends ammo unless the player is in creative mode. The second shoot overload aims the same
 * projectile at a given target from any living shooter. The projectile renders as a MoomItem
 * sprite, is picked up as PistolammoItem and removes itself once stuck in a block.
 */
package net.mcreator.everywar.item;

import java.util.List;
import java.util.Random;

import net.mcreator.everywar.EveryWarModElements;
import net.mcreator.everywar.itemgroup.GunsItemGroup;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.SpriteRenderer;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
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
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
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
public class StarItem extends EveryWarModElements.ModElement {
	/**
	 * Forge fills this by registry injection once every_war:star is registered; it is null until
	 * then, so read it only after registration.
	 */
	@ObjectHolder("every_war:star")
	public static final Item block = null;
	/**
	 * The projectile's entity type, injected the same way; shoot and the packet constructor both
	 * read it, so neither may run before registration.
	 */
	@ObjectHolder("every_war:entitybulletstar")
	public static final EntityType arrow = null;
	public StarItem(EveryWarModElements instance) {
		super(instance, 156);
	}

	@Override
	public void initElements() {
		// Both entries are queued as suppliers, so nothing is built until the mod's element lists
		// are drained.
		elements.items.add(() -> new ItemRanged());
		// The entity type sends velocity updates every tick (interval 1), uses a tracking range of
		// 64 and a 0.5 by 0.5 size, and builds client copies through the packet constructor.
		elements.entities
				.add(() -> (EntityType<ArrowCustomEntity>) EntityType.Builder.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new, EntityClassification.MISC)
						.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).setCustomClientFactory(ArrowCustomEntity::new)
						.func_220321_a(0.5f, 0.5f).func_206830_a("entitybulletstar").setRegistryName("entitybulletstar"));
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public void init(FMLCommonSetupEvent event) {
		// Client-only: draws the projectile as a flat item sprite with the game's item renderer.
		// This relies on arrow already being injected.
		RenderingRegistry.registerEntityRenderingHandler(arrow,
				renderManager -> new SpriteRenderer(renderManager, Minecraft.func_71410_x().func_175599_af()));
	}
	public static class ItemRanged extends Item {
		public ItemRanged() {
			// The durability of 100000 is worn one point per shot in the release handler.
			super(new Item.Properties().func_200916_a(GunsItemGroup.tab).func_200918_c(100000));
			setRegistryName("star");
		}

		@Override
		public UseAction func_77661_b(ItemStack itemstack) {
			return UseAction.BOW;
		}

		@Override
		public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) {
			// This only starts the draw; the shot is fired in the release handler, never here.
			entity.func_184598_c(hand);
			return new ActionResult(ActionResultType.SUCCESS, entity.func_184586_b(hand));
		}

		@Override
		public void func_77624_a(ItemStack itemstack, World world, List<ITextComponent> list, ITooltipFlag flag) {
			super.func_77624_a(itemstack, world, list, flag);
			list.add(new StringTextComponent("pistolammo"));
		}

		@Override
		public int func_77626_a(ItemStack itemstack) {
			// A use time of 72000 ticks means release, not timeout, ends the draw. timeLeft is not
			// read on release, so draw time never changes the shot.
			return 72000;
		}

		@Override
		public void func_77615_a(ItemStack itemstack, World world, LivingEntity entityLiving, int timeLeft) {
			// Only server-side players fire; clients and other living entities release without
			// effect.
			if (!world.field_72995_K && entityLiving instanceof ServerPlayerEntity) {
				ServerPlayerEntity entity = (ServerPlayerEntity) entityLiving;
				double x = entity.func_226277_ct_();
				double y = entity.func_226278_cu_();
				double z = entity.func_226281_cx_();
				// The held hands are checked first. When nothing matches, the shared empty
				// constant comes back, and the identity checks below depend on that.
				ItemStack stack = ShootableItem.func_220005_a(entity, e -> e.func_77973_b() == new ItemStack(PistolammoItem.block, (int) (1)).func_77973_b());
				// no ammo in hand: look for it in the main inventory
				if (stack == ItemStack.field_190927_a) {
					// Takes the first matching slot in inventory order and stops there.
					for (int i = 0; i < entity.field_71071_by.field_70462_a.size(); i++) {
						ItemStack teststack = entity.field_71071_by.field_70462_a.get(i);
						if (teststack != null && teststack.func_77973_b() == new ItemStack(PistolammoItem.block, (int) (1)).func_77973_b()) {
							stack = teststack;
							break;
						}
					}
				}
				// Creative players fire even when no ammo was found; everyone else needs a real
				// stack.
				if (entity.field_71075_bZ.field_75098_d || stack != ItemStack.field_190927_a) {
					// Power 1.1 becomes a launch speed of 2.2 inside shoot, with damage 3.3 and
					// knockback 1.
					ArrowCustomEntity entityarrow = shoot(world, entity, field_77697_d, 1.1f, 3.3, 1);
					// Wears the weapon by one point; if it breaks, the callback plays the break
					// effect for the hand in use.
					itemstack.func_222118_a(1, entity, (e) -> {
						e.func_213334_d(entity.func_184600_cs());
					});
					if (entity.field_71075_bZ.field_75098_d) {
						// Creative shots can be picked up only by creative players, and they spend
						// no ammo.
						entityarrow.field_70251_a = AbstractArrowEntity.PickupStatus.CREATIVE_ONLY;
					} else {
						// Damageable ammo loses durability rather than count. Only when that
						// damage breaks it is one item removed and the damage reset to 0 for the
						// rest of the stack. An emptied stack is then taken out of the inventory.
						if (new ItemStack(PistolammoItem.block, (int) (1)).func_77984_f()) {
							if (stack.func_96631_a(1, field_77697_d, entity)) {
								stack.func_190918_g(1);
								stack.func_196085_b(0);
								if (stack.func_190926_b()) {
									entity.field_71071_by.func_184437_d(stack);
								}
							}
						} else {
							// Plain ammo loses one item per shot. An emptied stack is deleted so
							// that no zero-size stack stays in the slot.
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
	 * The interface is stripped on a dedicated server, where its client-only method does not
	 * exist.
	 */
	@OnlyIn(value = Dist.CLIENT, _interface = IRendersAsItem.class)
	public static class ArrowCustomEntity extends AbstractArrowEntity implements IRendersAsItem {
		/**
		 * Used by the custom client factory: the packet contents are ignored, and the type comes
		 * from the injected arrow field.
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
			// Forge's spawn packet lets the client build this class through the custom factory.
			return NetworkHooks.getEntitySpawningPacket(this);
		}
		@OnlyIn(Dist.CLIENT)
		@Override
		public ItemStack func_184543_l() {
			return new ItemStack(MoomItem.block, (int) (1));
		}
		@Override
		protected ItemStack func_184550_j() {
			// The item returned when the projectile is picked up; it is the same item the weapon
			// spends.
			return new ItemStack(PistolammoItem.block, (int) 1);
		}
		@Override
		protected void func_184548_a(LivingEntity entity) {
			super.func_184548_a(entity);
			// keep the projectile from staying visibly stuck in the target
			entity.func_85034_r(entity.func_85035_bI() - 1);
		}
		@Override
		public void func_70071_h_() {
			// After the normal arrow update, a projectile lodged in a block is removed at once, so
			// missed shots disappear rather than lie around as pickups.
			super.func_70071_h_();
			double x = this.func_226277_ct_();
			double y = this.func_226278_cu_();
			double z = this.func_226281_cx_();
			World world = this.field_70170_p;
			Entity entity = this.func_212360_k();
			if (this.field_70254_i) {
				this.func_70106_y();
			}
		}
	}

	/**
	 * Fires straight along the shooter's look vector at speed power × 2 with no spread, then plays
	 * a launch sound at the shooter.
	 */
	public static ArrowCustomEntity shoot(World world, LivingEntity entity, Random random, float power, double damage, int knockback) {
		ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity, world);
		entityarrow.func_70186_c(entity.func_70040_Z().field_72450_a, entity.func_70040_Z().field_72448_b, entity.func_70040_Z().field_72449_c, power * 2, 0);
		entityarrow.func_174810_b(true);
		entityarrow.func_70243_d(false);
		entityarrow.func_70239_b(damage);
		entityarrow.func_70240_a(knockback);
		entityarrow.func_70015_d(100);
		// The projectile is spawned before returning, so callers change it while it is already
		// live, as the release handler does with pickup status.
		world.func_217376_c(entityarrow);
		double x = entity.func_226277_ct_();
		double y = entity.func_226278_cu_();
		double z = entity.func_226281_cx_();
		// Pitch is 1/(r·0.5+1) + power/2 for r in [0,1). With power 1.1 it runs from about 1.22 (r
		// near 1) up to 1.55 (r = 0). A null player excludes no one from hearing it.
		world.func_184148_a((PlayerEntity) null, x, y, z,
				(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.blaze.death")), SoundCategory.PLAYERS, 1,
				1f / (random.nextFloat() * 0.5f + 1) + (power / 2));
		return entityarrow;
	}
	/**
	 * Aims at a target. The horizontal offset runs from shooter to target; the vertical offset
	 * runs from the projectile's start height to 1.1 below the target's eye level.
	 */
	public static ArrowCustomEntity shoot(LivingEntity entity, LivingEntity target) {
		ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity, entity.field_70170_p);
		double dx = target.func_226277_ct_() - entity.func_226277_ct_();
		double dy = target.func_226278_cu_() + target.func_70047_e() - 1.1 - entityarrow.func_226278_cu_();
		double dz = target.func_226281_cx_() - entity.func_226281_cx_();
		// Adds 0.2 × horizontal distance to dy to offset the drop. A target 3 and 4 blocks away
		// (distance 5) gets 1.0 added. Speed 2.2 matches the player's shot, and inaccuracy 12 adds
		// spread.
		entityarrow.func_70186_c(dx, dy + MathHelper.func_76133_a(dx * dx + dz * dz) * 0.2f, dz, 2.2f, 12.0F);
		entityarrow.func_174810_b(true);
		entityarrow.func_70239_b(3.3);
		entityarrow.func_70240_a(1);
		entityarrow.func_70243_d(false);
		entityarrow.func_70015_d(100);
		entity.field_70170_p.func_217376_c(entityarrow);
		double ax = entity.func_226277_ct_();
		double ay = entity.func_226278_cu_();
		double az = entity.func_226281_cx_();
		// Same sound as the player's shot but without the power term, so the pitch stays between
		// about 0.67 and 1.0. A new Random is made on every call.
		entity.field_70170_p.func_184148_a((PlayerEntity) null, ax, ay, az,
				(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.blaze.death")), SoundCategory.PLAYERS, 1,
				1f / (new Random().nextFloat() * 0.5f + 1));
		return entityarrow;
	}
}
