/*
 * Registers a bow-style ranged item and its projectile entity type, and fires that projectile.
 * initElements queues suppliers for both; Forge then fills the @ObjectHolder fields, which init,
 * both shoot overloads and the entity read. Using the item only starts use. On release, the
 * server-side player path looks for a SniperammoItem.block stack, fires through the look-direction
 * shoot overload, and consumes one unit unless the field_75098_d flag is set. The second shoot
 * overload aims one living entity at another, and every projectile runs
 * IceBulletHitsLivingEntityProcedure on each living entity it hits.
 */
package net.mcreator.everywar.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.mcreator.everywar.EveryWarModElements;
import net.mcreator.everywar.itemgroup.GunsItemGroup;
import net.mcreator.everywar.procedures.IceBulletHitsLivingEntityProcedure;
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
public class IceItem extends EveryWarModElements.ModElement {
	/**
	 * Both holders start null and are filled by Forge once the names "ice" and "entitybulletice"
	 * set below are registered under every_war. Every other member reads them, so none of it may
	 * run before registration.
	 */
	@ObjectHolder("every_war:ice")
	public static final Item block = null;
	@ObjectHolder("every_war:entitybulletice")
	public static final EntityType arrow = null;

	public IceItem(EveryWarModElements instance) {
		super(instance, 35);
	}

	@Override
	public void initElements() {
		// Only suppliers are queued here, so the item and entity type are built when the mod's
		// elements are registered. The builder names the type "entitybulletice", the same path the
		// arrow holder waits for.
		elements.items.add(() -> new ItemRanged());
		// Velocity updates with interval 1 and tracking range 64 keep clients in step with the
		// moving projectile. The custom client factory sends spawn packets to the packet
		// constructor of ArrowCustomEntity.
		elements.entities.add(() -> (EntityType<ArrowCustomEntity>) EntityType.Builder.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new, EntityClassification.MISC)
				.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).setCustomClientFactory(ArrowCustomEntity::new)
				.func_220321_a(0.5f, 0.5f).func_206830_a("entitybulletice").setRegistryName("entitybulletice"));
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public void init(FMLCommonSetupEvent event) {
		// Client-only: the projectile is drawn as a flat sprite of the stack from
		// ArrowCustomEntity.func_184543_l. It reads the arrow holder, so registration must already
		// have filled it.
		RenderingRegistry.registerEntityRenderingHandler(arrow, renderManager -> new SpriteRenderer(renderManager, Minecraft.func_71410_x().func_175599_af()));
	}
	public static class ItemRanged extends Item {
		public ItemRanged() {
			super(new Item.Properties().func_200916_a(GunsItemGroup.tab).func_200918_c(100000));
			setRegistryName("ice");
		}

		@Override
		public UseAction func_77661_b(ItemStack stack) {
			return UseAction.BOW;
		}

		@Override
		public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) {
			// Only starts use with this hand and fires nothing. The shot happens in func_77615_a
			// when use is released, which fits func_77661_b returning BOW and func_77626_a
			// returning a fixed 72000.
			entity.func_184598_c(hand);
			return new ActionResult(ActionResultType.SUCCESS, entity.func_184586_b(hand));
		}

		@Override
		public void func_77624_a(ItemStack itemstack, World world, List<ITextComponent> list, ITooltipFlag flag) {
			super.func_77624_a(itemstack, world, list, flag);
			list.add(new StringTextComponent("sniperammo"));
		}

		@Override
		public int func_77626_a(ItemStack stack) {
			return 72000;
		}

		@Override
		public void func_77615_a(ItemStack itemstack, World world, LivingEntity entityLiving, int timeLeft) {
			// Acts only for a ServerPlayerEntity while field_72995_K is false. timeLeft is never
			// read, so the shot is the same however long use was held.
			if (!world.field_72995_K && entityLiving instanceof ServerPlayerEntity) {
				ServerPlayerEntity entity = (ServerPlayerEntity) entityLiving;
				double i = entity.func_226277_ct_();
				double j = entity.func_226278_cu_();
				double k = entity.func_226281_cx_();
				// The predicate matches the item of a one-count SniperammoItem.block stack. A
				// result identical to field_190927_a means nothing matched, and that triggers the
				// scan below.
				ItemStack stack = ShootableItem.func_220005_a(entity,
						(current) -> (current.func_77973_b() == (new ItemStack(SniperammoItem.block, (int) (1))).func_77973_b()));
				// fall back to scanning the main inventory for ammo
				if (stack == ItemStack.field_190927_a) {
					// Takes the first match by index in field_70462_a and stops there; null
					// entries are skipped.
					for (int index = 0; (index) < (int) (entity.field_71071_by.field_70462_a.size()); (index)++) {
						ItemStack teststack = (ItemStack) entity.field_71071_by.field_70462_a.get(index);
						if (teststack != null && teststack.func_77973_b() == (new ItemStack(SniperammoItem.block, (int) (1))).func_77973_b()) {
							stack = teststack;
							break;
						}
					}
				}
				// Fires when the field_75098_d ability flag is set, even with no ammo found;
				// otherwise it fires only when a stack was found.
				if (entity.field_71075_bZ.field_75098_d || stack != ItemStack.field_190927_a) {
					// Power 1.4 becomes speed 2.8 inside shoot. Damage 4.5 and knockback 1 match
					// the targeted overload, and the item's field_77697_d Random feeds the pitch.
					ArrowCustomEntity entityarrow = shoot(world, entity, field_77697_d, 1.4f, (double) 4.5, 1);
					// Charges 1 to the held gun stack. The callback gets the owner and passes it
					// func_184600_cs, the hand in use.
					itemstack.func_222118_a(1, entity, (owner) -> {
						owner.func_213334_d(entity.func_184600_cs());
					});
					// With the flag set, the projectile only gets CREATIVE_ONLY pickup and no ammo
					// is touched, so the sentinel stack is never decremented.
					if (entity.field_71075_bZ.field_75098_d) {
						entityarrow.field_70251_a = AbstractArrowEntity.PickupStatus.CREATIVE_ONLY;
					} else {
						// If a one-count ammo stack reports func_77984_f, one unit is removed only
						// when func_96631_a(1, random, player) returns true, followed by
						// func_196085_b(0). Otherwise exactly one unit is removed. In both cases a
						// stack that func_190926_b reports is taken out of the inventory.
						if ((new ItemStack(SniperammoItem.block, (int) (1))).func_77984_f()) {
							if (stack.func_96631_a((int) 1, field_77697_d, entity)) {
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
	/**
	 * Launches along the func_70040_Z vector of entity at speed power * 2 with zero spread; for
	 * example, 1.4 gives 2.8. The pitch is 1 / (r * 0.5 + 1) + power / 2 with r in [0, 1), so
	 * power 1.4 gives just over 1.37 up to 1.7. The entity is returned so callers can change it
	 * further, as the release path does with pickup.
	 */
	public static ArrowCustomEntity shoot(World world, LivingEntity entity, Random random, float power, double damage, int knockback) {
		ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity, world);
		entityarrow.func_70186_c(entity.func_70040_Z().field_72450_a, entity.func_70040_Z().field_72448_b, entity.func_70040_Z().field_72449_c, power * 2, 0);
		entityarrow.func_174810_b(true);
		entityarrow.func_70243_d(false);
		entityarrow.func_70239_b(damage);
		entityarrow.func_70240_a(knockback);
		world.func_217376_c(entityarrow);
		double i = entity.func_226277_ct_();
		double j = entity.func_226278_cu_();
		double k = entity.func_226281_cx_();
		world.func_184148_a((PlayerEntity) null, i, j, k, (net.minecraft.util.SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("")),
				SoundCategory.PLAYERS, (float) 1, (float) (1 / (random.nextFloat() * (float) 0.5 + (float) 1) + (power / 2)));
		return entityarrow;
	}

	/**
	 * Aims at target instead of along the shooter's look. Horizontal offsets d1 and d3 give x and
	 * z. The vertical part is d0 minus the projectile's height, plus 0.2 of the horizontal
	 * distance to lift the shot; for example, d1 = 3 and d3 = 4 give distance 5 and add 1.0. Speed
	 * 2.8 and damage 4.5 equal the player path, but spread is 12 and the pitch has no power term.
	 */
	public static ArrowCustomEntity shoot(LivingEntity entity, LivingEntity target) {
	
		ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity, entity.field_70170_p);
		// The aim height is the target's func_226278_cu_ plus its func_70047_e, lowered by 1.1.
		double d0 = target.func_226278_cu_() + target.func_70047_e() - 1.1;
		double d1 = target.func_226277_ct_() - entity.func_226277_ct_();
		double d3 = target.func_226281_cx_() - entity.func_226281_cx_();
		entityarrow.func_70186_c(d1, d0 - entityarrow.func_226278_cu_() + (double) MathHelper.func_76133_a(d1 * d1 + d3 * d3) * 0.2F, d3, 2.8f, (float) 12);
		entityarrow.func_174810_b(true);
		entityarrow.func_70239_b((double) 4.5);
		entityarrow.func_70240_a(1);
		entityarrow.func_70243_d(false);
		entity.field_70170_p.func_217376_c(entityarrow);
		double i = entity.func_226277_ct_();
		double j = entity.func_226278_cu_();
		double k = entity.func_226281_cx_();
		entity.field_70170_p.func_184148_a((PlayerEntity) null, i, j, k, (net.minecraft.util.SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("")),
				SoundCategory.PLAYERS, (float) 1, (float) (1 / (new Random().nextFloat() * (float) 0.5 + (float) 1)));
		return entityarrow;
	}
	@OnlyIn(value = Dist.CLIENT, _interface = IRendersAsItem.class)
	public static class ArrowCustomEntity extends AbstractArrowEntity implements IRendersAsItem {
		/**
		 * Used by the custom client factory: the packet is not read, and the type always comes
		 * from the arrow holder.
		 */
		public ArrowCustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			super(arrow, world);
		}

		public ArrowCustomEntity(EntityType<? extends ArrowCustomEntity> type, World world) {
			super(type, world);}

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
			// This is only the client's sprite: it shows a BulletItem stack, not the ammo the gun
			// consumes.
			return new ItemStack(BulletItem.block, (int) (1));
		}

		@Override
		protected ItemStack func_184550_j() {
			// Returns one unit of the same item the release path consumes as ammo.
			return new ItemStack(SniperammoItem.block, (int) (1));
		}

		@Override
		protected void func_184548_a(LivingEntity entity) {
			// Base hit handling runs first. Then func_85035_bI on the struck entity drops by one
			// through func_85034_r, and the procedure receives only the struck entity, under the
			// key "entity".
			super.func_184548_a(entity);
			entity.func_85034_r(entity.func_85035_bI() - 1);
			this.func_212360_k();
			double i = this.func_226277_ct_();
			double j = this.func_226278_cu_();
			double k = this.func_226281_cx_();
			World world = this.field_70170_p;
			{
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("entity", entity);
				IceBulletHitsLivingEntityProcedure.executeProcedure($_dependencies);
			}
		}

		@Override
		public void func_70071_h_() {
			// After the base tick, func_212360_k runs on every tick, and func_70106_y is called as
			// soon as field_70254_i is true.
			super.func_70071_h_();
			double i = this.func_226277_ct_();
			double j = this.func_226278_cu_();
			double k = this.func_226281_cx_();
			World world = this.field_70170_p;
			this.func_212360_k();
			if (this.field_70254_i) {
				this.func_70106_y();
			}
		}
	}
}
