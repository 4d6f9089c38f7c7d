/*
 * Registers a bow-style ranged weapon and the projectile entity it fires. Releasing the use on the
 * server looks for rocket ammo, spawns a projectile through the first shoot overload, damages the
 * weapon and uses up ammo unless the player is in creative mode. On every tick where its flag
 * field_70254_i is set, the projectile runs the block-hit procedure at its position and then
 * removes itself. The second shoot overload aims at a given target instead of along a look vector.
 * Both static fields are filled by ObjectHolder after registration, so shoot and init work only
 * after that point.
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
public class CrusherItem extends EveryWarModElements.ModElement {
	@ObjectHolder("every_war:crusher")
	public static final Item block = null;
	/**
	 * Stays null until Forge injects the registered type. Every projectile constructor and the
	 * renderer registration read it.
	 */
	@ObjectHolder("every_war:entitybulletcrusher")
	public static final EntityType arrow = null;
	public CrusherItem(EveryWarModElements instance) {
		super(instance, 38);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new ItemRanged());
		// The tracking range is 64 and the update interval is 1, so the client gets velocity
		// updates on every tick. The hitbox is 0.5 by 0.5. The custom client factory lets the
		// client build the entity from the spawn packet.
		elements.entities.add(() -> (EntityType) EntityType.Builder.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new, EntityClassification.MISC)
				.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1)
				.setCustomClientFactory(ArrowCustomEntity::new).func_220321_a(0.5f, 0.5f).func_206830_a("entitybulletcrusher")
				.setRegistryName("entitybulletcrusher"));
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public void init(FMLCommonSetupEvent event) {
		// Client only. The projectile is drawn as a flat sprite of the stack returned by
		// func_184543_l.
		RenderingRegistry.registerEntityRenderingHandler(arrow, renderManager -> {
			return new SpriteRenderer(renderManager, Minecraft.func_71410_x().func_175599_af());
		});
	}
	public static class ItemRanged extends Item {
		public ItemRanged() {
			super(new Item.Properties().func_200916_a(GunsItemGroup.tab).func_200918_c(100000));
			setRegistryName("crusher");
		}

		@Override
		public UseAction func_77661_b(ItemStack stack) {
			return UseAction.BOW;
		}

		@Override
		public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) {
			// Starts using the item and returns SUCCESS with the held stack. This only begins the
			// draw; the shot is fired later in func_77615_a, when the use is released.
			entity.func_184598_c(hand);
			return new ActionResult(ActionResultType.SUCCESS, entity.func_184586_b(hand));
		}

		@Override
		public void func_77624_a(ItemStack itemstack, World world, List<ITextComponent> list, ITooltipFlag flag) {
			super.func_77624_a(itemstack, world, list, flag);
			list.add(new StringTextComponent("rocket"));
		}

		@Override
		public int func_77626_a(ItemStack itemstack) {
			// The use duration is long, so in normal play the use ends because the player releases
			// it, and firing happens only on that release.
			return 72000;
		}

		@Override
		public void func_77615_a(ItemStack itemstack, World world, LivingEntity entityLiving, int timeLeft) {
			// Runs only on the logical server and only for server players. Clients see the
			// projectile through its spawn packet.
			if (!world.field_72995_K && entityLiving instanceof ServerPlayerEntity) {
				ServerPlayerEntity entity = (ServerPlayerEntity) entityLiving;
				double x = entity.func_226277_ct_();
				double y = entity.func_226278_cu_();
				double z = entity.func_226281_cx_();
				// Tests each candidate by comparing its item with a new one-count rocket stack. A
				// miss returns the shared empty-stack constant, so the identity checks below can
				// detect it.
				ItemStack stack = ShootableItem.func_220005_a(entity,
						p -> p.func_77973_b() == (new ItemStack(RocketItem.block, (int) (1))).func_77973_b());
				// no ammo in hand: search the main inventory
				if (stack == ItemStack.field_190927_a) {
					// Scans the main inventory in slot order and takes the first rocket stack. The
					// null check skips null slots.
					for (int i = 0; i < entity.field_71071_by.field_70462_a.size(); i++) {
						ItemStack teststack = entity.field_71071_by.field_70462_a.get(i);
						if ((teststack != null
								&& teststack.func_77973_b() == (new ItemStack(RocketItem.block, (int) (1))).func_77973_b())) {
							stack = teststack;
							break;
						}
					}
				}
				// Fires when the player is in creative mode or ammo was found. In creative mode
				// with no ammo, the stack stays the empty constant, but the creative branch below
				// runs first, so nothing is taken from it.
				if (entity.field_71075_bZ.field_75098_d || stack != ItemStack.field_190927_a) {
					// The power of 0.5 is doubled inside shoot, giving a speed of 1.0. Damage is
					// 6.1 and knockback is 2.
					ArrowCustomEntity entityarrow = shoot(world, entity, field_77697_d, 0.5F, 6.1, 2);
					// Applies one point of damage to the weapon. The callback is invoked with the
					// shooter when that damage breaks the stack.
					itemstack.func_222118_a(1, entity, e -> {
						e.func_213334_d(entity.func_184600_cs());
					});
					// Creative shots can be picked up only in creative mode, so no rocket is
					// handed back.
					if (entity.field_71075_bZ.field_75098_d) {
						entityarrow.field_70251_a = AbstractArrowEntity.PickupStatus.CREATIVE_ONLY;
					} else if ((new ItemStack(RocketItem.block, (int) (1))).func_77984_f()) {
						if (stack.func_96631_a(1, field_77697_d, entity)) {
							stack.func_190918_g(1);
							stack.func_196085_b(0);
							if (stack.func_190926_b()) {
								entity.field_71071_by.func_184437_d(stack);
							}
						}
					} else {
						// Rockets that cannot be damaged lose one per shot. A stack that becomes
						// empty is removed from the inventory.
						stack.func_190918_g(1);
						if (stack.func_190926_b()) {
							entity.field_71071_by.func_184437_d(stack);
						}
					}
				}
			}
		}
	}
	/**
	 * The annotation removes the IRendersAsItem interface on the dedicated server, where sprite
	 * rendering does not exist.
	 */
	@OnlyIn(value = Dist.CLIENT, _interface = IRendersAsItem.class)
	public static class ArrowCustomEntity extends AbstractArrowEntity implements IRendersAsItem {
		/**
		 * Used by the custom client factory. It ignores the packet's contents and builds the
		 * entity from the registered type.
		 */
		public ArrowCustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			super(arrow, world);
		}

		public ArrowCustomEntity(EntityType<? extends ArrowCustomEntity> type, World world) {
			super((EntityType) type, world);
		}

		public ArrowCustomEntity(EntityType<? extends ArrowCustomEntity> type, double x, double y, double z, World world) {
			super((EntityType) type, x, y, z, world);
		}

		public ArrowCustomEntity(EntityType<? extends ArrowCustomEntity> type, LivingEntity entity, World world) {
			super((EntityType) type, entity, world);
		}

		@Override
		public IPacket<?> func_213297_N() {
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@OnlyIn(Dist.CLIENT)
		public ItemStack func_184543_l() {
			// The sprite shown on the client comes from RocItem's item. It is separate from the
			// rocket stack returned on pickup.
			return new ItemStack(RocItem.block, (int) (1));
		}

		@Override
		protected ItemStack func_184550_j() {
			// Picking up the projectile gives back one rocket.
			return new ItemStack(RocketItem.block, (int) (1));
		}

		@Override
		protected void func_184548_a(LivingEntity entity) {
			super.func_184548_a(entity);
			// After the base hit handling, sets a counter on the hit entity to its current value
			// from func_85035_bI minus one.
			entity.func_85034_r(entity.func_85035_bI() - 1);
		}

		@Override
		public void func_70071_h_() {
			// The position is read after the base update. When the flag field_70254_i is set, the
			// procedure receives this tick's coordinates and world, and the projectile is then
			// removed, so it fires at most once.
			super.func_70071_h_();
			double x = this.func_226277_ct_();
			double y = this.func_226278_cu_();
			double z = this.func_226281_cx_();
			World world = this.field_70170_p;
			this.func_212360_k();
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
	 * The direction is the shooter's look vector, the speed is power times 2 and the inaccuracy is
	 * 0. For example, a power of 0.5 gives a speed of 1.0.
	 */
	public static ArrowCustomEntity shoot(World world, LivingEntity entity, Random random, float power, double damage, int knockback) {
		ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity, world);
		entityarrow.func_70186_c(entity.func_70040_Z().field_72450_a, entity.func_70040_Z().field_72448_b,
				entity.func_70040_Z().field_72449_c, power * 2, 0);
		entityarrow.func_174810_b(true);
		entityarrow.func_70243_d(false);
		entityarrow.func_70239_b(damage);
		entityarrow.func_70240_a(knockback);
		// The projectile is added to the world before the sound plays.
		world.func_217376_c(entityarrow);
		double x = entity.func_226277_ct_();
		double y = entity.func_226278_cu_();
		double z = entity.func_226281_cx_();
		// Passing a null player lets everyone nearby, including the shooter, hear the sound at the
		// shooter's position. The pitch is 1/(r*0.5+1)+power/2 with r in [0,1). With a power of
		// 0.5 that gives roughly 0.92 to 1.25.
		world.func_184148_a((PlayerEntity) null, x, y, z,
				(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.grass.break")), SoundCategory.PLAYERS, 1,
				1 / (random.nextFloat() * 0.5f + 1f) + (power / 2));
		return entityarrow;
	}

	/**
	 * Aims from the shooter toward a target, for non-player shooters. It gets no random source
	 * passed in, so it uses a new Random for the pitch.
	 */
	public static ArrowCustomEntity shoot(LivingEntity entity, LivingEntity target) {
		ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity, entity.field_70170_p);
		double d0 = target.func_226278_cu_() + target.func_70047_e() - 1.1;
		double d1 = target.func_226277_ct_() - entity.func_226277_ct_();
		double d3 = target.func_226281_cx_() - entity.func_226281_cx_();
		// Horizontal aim is the x and z difference. Vertical aim targets the target's eye height
		// minus 1.1, plus 0.2 times the horizontal distance as lift. For example, d1=6 and d3=8
		// give a distance of 10, which adds 2.0. The speed is 1 and the inaccuracy is 12.
		entityarrow.func_70186_c(d1, d0 - entityarrow.func_226278_cu_() + MathHelper.func_76133_a(d1 * d1 + d3 * d3) * (double) 0.2f, d3, 1f, 12);
		entityarrow.func_174810_b(true);
		entityarrow.func_70239_b(6.1);
		entityarrow.func_70240_a(2);
		entityarrow.func_70243_d(false);
		entity.field_70170_p.func_217376_c(entityarrow);
		double x = entity.func_226277_ct_();
		double y = entity.func_226278_cu_();
		double z = entity.func_226281_cx_();
		entity.field_70170_p.func_184148_a((PlayerEntity) null, x, y, z,
				(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.grass.break")), SoundCategory.PLAYERS, 1,
				(float) (1 / (new Random().nextFloat() * 0.5f + 1f)));
		return entityarrow;
	}
}
