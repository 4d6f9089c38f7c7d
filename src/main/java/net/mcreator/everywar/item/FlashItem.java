/*
 * Registers a rocket-firing gun item and its projectile, following the same firing flow as
 * FirepointItem but using RocketItem as ammo. On the server, the timeLeft handler finds a Rocket
 * stack and fires through the first shoot overload. It then applies 1 to the gun and spends one
 * rocket unless the field_75098_d flag is set. The projectile runs
 * LightloaderBulletHitsLivingEntityProcedure on each living entity it hits, and
 * RocketlauncherBulletHitsBlockProcedure once field_70254_i becomes set, after which it removes
 * itself. Both shoot overloads also pass 100 to func_70015_d and play a blaze sound.
 */
package net.mcreator.everywar.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.mcreator.everywar.EveryWarModElements;
import net.mcreator.everywar.itemgroup.GunsItemGroup;
import net.mcreator.everywar.procedures.LightloaderBulletHitsLivingEntityProcedure;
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
public class FlashItem extends EveryWarModElements.ModElement {

	/**
	 * Forge injects the registered item here by name; the field stays null before registration.
	 */
	@ObjectHolder("every_war:flash")
	public static final Item block = null;

	/**
	 * Read by the client spawn constructor, both shoot overloads and the renderer registration, so
	 * it must be filled before any of them runs.
	 */
	@ObjectHolder("every_war:entitybulletflash")
	public static final EntityType arrow = null;

	public FlashItem(EveryWarModElements instance) {
		super(instance, 283);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new ItemRanged());
		// Same entity setup as the Firepoint bullet: 64-block tracking, updates every tick and a
		// 0.5 box. The client factory resolves to the packet constructor.
		elements.entities.add(
				() -> EntityType.Builder.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new, EntityClassification.MISC)
						.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1)
						.setCustomClientFactory(ArrowCustomEntity::new).func_220321_a(0.5f, 0.5f)
						.func_206830_a("entitybulletflash").setRegistryName("entitybulletflash"));
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	@SuppressWarnings("unchecked")
	public void init(FMLCommonSetupEvent event) {
		// Renders the projectile as the flat item sprite from func_184543_l.
		RenderingRegistry.registerEntityRenderingHandler(arrow, renderManager -> {
			return new SpriteRenderer(renderManager, Minecraft.func_71410_x().func_175599_af());
		});
	}

	public static class ItemRanged extends Item {

		public ItemRanged() {
			// Places the gun in the Guns tab with 100000 passed to func_200918_c; each shot
			// applies 1 through func_222118_a.
			super(new Item.Properties().func_200916_a(GunsItemGroup.tab).func_200918_c(100000));
			setRegistryName("flash");
		}

		public UseAction func_77661_b(ItemStack stack) {
			return UseAction.BOW;
		}

		/**
		 * Only starts using the held stack; firing happens in func_77615_a.
		 */
		public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) {
			entity.func_184598_c(hand);
			return new ActionResult<ItemStack>(ActionResultType.SUCCESS, entity.func_184586_b(hand));
		}

		@Override
		public void func_77624_a(ItemStack itemstack, World world, List<ITextComponent> list, ITooltipFlag flag) {
			super.func_77624_a(itemstack, world, list, flag);
			// Adds a fixed line naming the ammo after the default tooltip lines.
			list.add(new StringTextComponent("rocket"));
		}

		@Override
		public int func_77626_a(ItemStack itemstack) {
			return 72000;
		}

		@Override
		public void func_77615_a(ItemStack itemstack, World world, LivingEntity entityLiving, int timeLeft) {
			// Returns without any effect on the client world or for users that are not
			// ServerPlayerEntity instances.
			if (!world.field_72995_K && entityLiving instanceof ServerPlayerEntity) {
				ServerPlayerEntity entity = (ServerPlayerEntity) entityLiving;
				double x = entity.func_226277_ct_();
				double y = entity.func_226278_cu_();
				double z = entity.func_226281_cx_();
				{
					// Looks for the Rocket item by identity; only a result that is the same
					// reference as ItemStack.field_190927_a counts as not found.
					ItemStack stack = ShootableItem.func_220005_a(
							entity, e -> e.func_77973_b() == new ItemStack(RocketItem.block, (int) (1)).func_77973_b());
					if (stack == ItemStack.field_190927_a) {
						// Fallback: takes the first Rocket stack in the main inventory list.
						for (int i = 0; i < ((PlayerEntity) entity).field_71071_by.field_70462_a.size(); i++) {
							ItemStack teststack = entity.field_71071_by.field_70462_a.get(i);
							if (teststack != null && teststack
									.func_77973_b() == new ItemStack(RocketItem.block, (int) (1)).func_77973_b()) {
								stack = teststack;
								break;
							}
						}
					}
					// A found stack or the field_75098_d flag allows the shot; with the flag set,
					// no rocket is spent and pickup is CREATIVE_ONLY.
					if (((PlayerEntity) entity).field_71075_bZ.field_75098_d || stack != ItemStack.field_190927_a) {
						// Power 1.4 becomes speed 2.8 in shoot, with 5.8 damage and knockback 3.
						ArrowCustomEntity entityarrow = shoot(world, entity, field_77697_d, 1.4F, 5.8, 3);
						itemstack.func_222118_a(1, entity, e -> e.func_213334_d(entity.func_184600_cs()));
						if (((PlayerEntity) entity).field_71075_bZ.field_75098_d) {
							entityarrow.field_70251_a = AbstractArrowEntity.PickupStatus.CREATIVE_ONLY;
						} else {
							// Damageable rockets are damaged first and lose an item only when
							// func_96631_a returns true; other rockets lose one item directly.
							// Emptied stacks are removed from the inventory.
							if (new ItemStack(RocketItem.block, (int) (1)).func_77984_f()) {
								if (stack.func_96631_a(1, field_77697_d, (ServerPlayerEntity) entity)) {
									stack.func_190918_g(1);
									stack.func_196085_b(0);
									if (stack.func_190926_b()) {
										entity.field_71071_by.func_184437_d(stack);
									}
								}
							} else {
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
	}

	@OnlyIn(value = Dist.CLIENT, _interface = IRendersAsItem.class)
	public static class ArrowCustomEntity extends AbstractArrowEntity implements IRendersAsItem {

		/**
		 * Builds the client copy from the spawn packet by reading the static arrow type.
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
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@Override
		@OnlyIn(Dist.CLIENT)
		public ItemStack func_184543_l() {
			// The client draws a RocItem sprite, while func_184550_j returns a RocketItem stack,
			// so the drawn item and the returned stack differ.
			return new ItemStack(RocItem.block, (int) (1));
		}

		@Override
		protected ItemStack func_184550_j() {
			return new ItemStack(RocketItem.block, (int) (1));
		}

		@Override
		protected void func_184548_a(LivingEntity entity) {
			// Runs the base hit logic, lowers the hit entity's func_85035_bI count by one and
			// calls func_212360_k. Only then does it pass the hit entity, under the key "entity",
			// to LightloaderBulletHitsLivingEntityProcedure.
			super.func_184548_a(entity);
			entity.func_85034_r(entity.func_85035_bI() - 1);
			this.func_212360_k();
			double x = this.func_226277_ct_();
			double y = this.func_226278_cu_();
			double z = this.func_226281_cx_();
			World world = this.field_70170_p;
			{
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("entity", entity);
				LightloaderBulletHitsLivingEntityProcedure.executeProcedure($_dependencies);
			}
		}

		@Override
		public void func_70071_h_() {
			super.func_70071_h_();
			double x = this.func_226277_ct_();
			double y = this.func_226278_cu_();
			double z = this.func_226281_cx_();
			World world = this.field_70170_p;
			this.func_212360_k();
			// x, y and z are read after the base tick, so the block procedure receives the
			// position the tick left. The procedure runs before func_70106_y, so the removal
			// follows the effect.
			if (this.field_70254_i) {
				{
					Map<String, Object> $_dependencies = new HashMap<>();
					$_dependencies.put("x", x);
					$_dependencies.put("y", y);
					$_dependencies.put("z", z);
					$_dependencies.put("world", world);
					RocketlauncherBulletHitsBlockProcedure.executeProcedure($_dependencies);
				}
				this.func_70106_y();
			}
		}

	}

	/**
	 * The player path: speed is power * 2 with zero spread, and func_70015_d(100) is applied
	 * before the projectile is added to the world. The pitch is 1 / (r * 0.5 + 1) + 0.7 for power
	 * 1.4, with r in [0, 1), so it falls above 1.367 and up to 1.7.
	 */
	public static ArrowCustomEntity shoot(World world, LivingEntity entity, Random random, float power, double damage, int knockback) {
		ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity, world);
		entityarrow.func_70186_c(entity.func_70040_Z().field_72450_a, entity.func_70040_Z().field_72448_b,
				entity.func_70040_Z().field_72449_c, power * 2, 0);
		entityarrow.func_174810_b(true);
		entityarrow.func_70243_d(false);
		entityarrow.func_70239_b(damage);
		entityarrow.func_70240_a(knockback);
		entityarrow.func_70015_d(100);
		world.func_217376_c(entityarrow);
		double x = entity.func_226277_ct_();
		double y = entity.func_226278_cu_();
		double z = entity.func_226281_cx_();
		world.func_184148_a((PlayerEntity) null, x, y, z,
				(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.blaze.burn")),
				SoundCategory.PLAYERS, 1, 1f / (random.nextFloat() * 0.5f + 1) + (power / 2));
		return entityarrow;
	}

	/**
	 * Aims at the target's y plus func_70047_e minus 1.1, and lifts the vertical aim by 0.2 of the
	 * horizontal distance. For example, offsets 3 and 4 give a distance of 5 and add 1. It uses
	 * speed 2.8 and spread 12, keeps damage 5.8 and knockback 3, and plays the sound with no power
	 * term.
	 */
	public static ArrowCustomEntity shoot(LivingEntity entity, LivingEntity target) {
		ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity, entity.field_70170_p);
		double d0 = target.func_226278_cu_() + target.func_70047_e() - 1.1;
		double d1 = target.func_226277_ct_() - entity.func_226277_ct_();
		double d3 = target.func_226281_cx_() - entity.func_226281_cx_();
		entityarrow.func_70186_c(d1, d0 - entityarrow.func_226278_cu_() + (double) MathHelper.func_76133_a(d1 * d1 + d3 * d3) * 0.2F, d3,
				2.8f, 12.0F);
		entityarrow.func_174810_b(true);
		entityarrow.func_70239_b(5.8);
		entityarrow.func_70240_a(3);
		entityarrow.func_70243_d(false);
		entityarrow.func_70015_d(100);
		entity.field_70170_p.func_217376_c(entityarrow);
		double x = entity.func_226277_ct_();
		double y = entity.func_226278_cu_();
		double z = entity.func_226281_cx_();
		entity.field_70170_p.func_184148_a((PlayerEntity) null, x, y, z,
				(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.blaze.burn")),
				SoundCategory.PLAYERS, 1, 1f / (new Random().nextFloat() * 0.5f + 1));
		return entityarrow;
	}

}
