/*
 * Registers a bow-style ranged item that fires Shot2Item ammo, plus the projectile entity type it
 * spawns. initElements supplies both to the mod's element lists, and the registry then fills the
 * @ObjectHolder fields, which init reads on the client to bind a SpriteRenderer. On release,
 * ItemRanged.func_77615_a finds ammo, calls the static shoot with power 0.7 and damage 5.5, and
 * consumes one round unless field_75098_d is set. The second shoot overload aims an
 * ArrowCustomEntity at a target with the same damage and speed.
 */
package net.mcreator.everywar.item;

import java.util.List;
import java.util.Random;

import net.mcreator.everywar.EveryWarModElements;
import net.mcreator.everywar.itemgroup.GunsItemGroup;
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
public class TripleItem extends EveryWarModElements.ModElement {
	/**
	 * Stays null until the registry fills it for "triple".
	 */
	@ObjectHolder("every_war:triple")
	public static final Item block = null;
	/**
	 * Needed by the packet constructor, by init and by both shoot methods; it is filled only after
	 * "entitybullettriple" is registered.
	 */
	@ObjectHolder("every_war:entitybullettriple")
	public static final EntityType arrow = null;
	public TripleItem(EveryWarModElements instance) {
		super(instance, 241);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new ItemRanged());
		// The builder sets size 0.5 by 0.5 via func_220321_a, tracking range 64, update interval 1
		// and velocity updates. The client factory uses the packet constructor, which pairs with
		// the Forge spawning packet from func_213297_N.
		elements.entities.add(() -> (EntityType<?>) (EntityType.Builder.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new, EntityClassification.MISC)
				.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).setCustomClientFactory(ArrowCustomEntity::new)
				.func_220321_a(0.5f, 0.5f)).func_206830_a("entitybullettriple").setRegistryName("entitybullettriple"));
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public void init(FMLCommonSetupEvent event) {
		// Client-side only and depends on the arrow holder being filled; the sprite comes from
		// ArrowCustomEntity.func_184543_l.
		RenderingRegistry.registerEntityRenderingHandler(arrow,
				renderManager -> new SpriteRenderer(renderManager, Minecraft.func_71410_x().func_175599_af()));
	}
	public static class ItemRanged extends Item {
		public ItemRanged() {
			// The item is listed under GunsItemGroup.tab, and func_200918_c is given 100000.
			super(new Item.Properties().func_200916_a(GunsItemGroup.tab).func_200918_c(100000));
			setRegistryName("triple");
		}

		/**
		 * The BOW action and the 72000 from func_77626_a let the item stay in use until release,
		 * and func_77615_a then does the firing.
		 */
		@Override
		public UseAction func_77661_b(ItemStack itemstack) {
			return UseAction.BOW;
		}

		@Override
		public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) {
			// Always SUCCESS regardless of ammo; ammo is checked only on release.
			entity.func_184598_c(hand);
			return new ActionResult<>(ActionResultType.SUCCESS, entity.func_184586_b(hand));
		}

		@Override
		public void func_77624_a(ItemStack itemstack, World world, List<ITextComponent> list, ITooltipFlag flag) {
			super.func_77624_a(itemstack, world, list, flag);
			// A fixed literal added after the base tooltip lines.
			list.add(new StringTextComponent("shot2"));
		}

		@Override
		public int func_77626_a(ItemStack itemstack) {
			return 72000;
		}

		@Override
		public void func_77615_a(ItemStack itemstack, World world, LivingEntity entityLiving, int timeLeft) {
			// Nothing happens on the client side or for users that are not a ServerPlayerEntity.
			if (!world.field_72995_K && entityLiving instanceof ServerPlayerEntity) {
				ServerPlayerEntity entity = (ServerPlayerEntity) entityLiving;
				double x = entity.func_226277_ct_();
				double y = entity.func_226278_cu_();
				double z = entity.func_226281_cx_();
				// The primary lookup goes through ShootableItem.func_220005_a, matching stacks
				// whose item equals Shot2Item's.
				ItemStack stack = ShootableItem.func_220005_a(entity, e -> e.func_77973_b() == new ItemStack(Shot2Item.block, (int) (1)).func_77973_b());
				// On the ItemStack.field_190927_a sentinel, the main inventory is scanned and the
				// first Shot2Item slot is taken; if none is found, the sentinel is kept.
				if (stack == ItemStack.field_190927_a)
					for (int i = 0; i < entity.field_71071_by.field_70462_a.size(); i++) {
						ItemStack teststack = entity.field_71071_by.field_70462_a.get(i);
						if (teststack != null && teststack.func_77973_b() == new ItemStack(Shot2Item.block, (int) (1)).func_77973_b()) {
							stack = teststack;
							break;
						}
					}
				// With field_75098_d set, the shot goes ahead even without ammo; otherwise a found
				// stack is required.
				if (entity.field_71075_bZ.field_75098_d || stack != ItemStack.field_190927_a) {
					// Power 0.7 becomes a velocity of 1.4, with damage 5.5 and knockback 1.
					ArrowCustomEntity entityarrow = shoot(world, entity, field_77697_d, 0.7f, 5.5, 1);
					itemstack.func_222118_a((int) (1), entity, e -> {
						e.func_213334_d(entity.func_184600_cs());
					});
					// With field_75098_d the ammo stack is not touched, and pickup is set to
					// CREATIVE_ONLY.
					if (entity.field_71075_bZ.field_75098_d) {
						entityarrow.field_70251_a = AbstractArrowEntity.PickupStatus.CREATIVE_ONLY;
					} else {
						// Chosen by func_77984_f on a fresh one-item Shot2Item stack. If it is
						// true, one item is taken and func_196085_b is reset to 0, but only when
						// func_96631_a returns true.
						if ((new ItemStack(Shot2Item.block, (int) (1))).func_77984_f()) {
							if (stack.func_96631_a((int) 1, field_77697_d, entity)) {
								stack.func_190918_g(1);
								stack.func_196085_b(0);
								if (stack.func_190926_b())
									entity.field_71071_by.func_184437_d(stack);
							}
						} else {
							// Otherwise one item is taken every shot, and a stack that becomes
							// func_190926_b is removed from the inventory.
							stack.func_190918_g(1);
							if (stack.func_190926_b())
								entity.field_71071_by.func_184437_d(stack);
						}
					}
				}
			}
		}
	}

	/**
	 * Only the IRendersAsItem interface is client-only; the entity class is loaded on both sides.
	 */
	@OnlyIn(value = Dist.CLIENT, _interface = IRendersAsItem.class)
	public static class ArrowCustomEntity extends AbstractArrowEntity implements IRendersAsItem {
		/**
		 * The factory path ignores the packet and always uses the static arrow type.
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
			// The Forge spawning packet lets the client build this class through the custom
			// factory.
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@OnlyIn(Dist.CLIENT)
		public ItemStack func_184543_l() {
			// RghtItem is the item drawn as the flying sprite, which differs from the ammo item.
			return new ItemStack(RghtItem.block, (int) (1));
		}

		@Override
		protected ItemStack func_184550_j() {
			// The same Shot2Item the gun consumes, as a one-item stack.
			return new ItemStack(Shot2Item.block, (int) (1));
		}

		@Override
		protected void func_184548_a(LivingEntity entity) {
			super.func_184548_a(entity);
			// The projectile does not stay stuck in the target
			entity.func_85034_r(entity.func_85035_bI() - 1);
		}

		@Override
		public void func_70071_h_() {
			super.func_70071_h_();
			double x = this.func_226277_ct_();
			double y = this.func_226278_cu_();
			double z = this.func_226281_cx_();
			World world = this.field_70170_p;
			// func_212360_k runs every tick after the base tick, and the entity calls func_70106_y
			// on itself once field_70254_i becomes true.
			this.func_212360_k();
			if (this.field_70254_i) {
				this.func_70106_y();
			}
		}
	}

	public static ArrowCustomEntity shoot(World world, LivingEntity entity, Random random, float power, double damage, int knockback) {
		ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity, world);
		// Velocity is power * 2 along the look vector with no inaccuracy, so 0.7 gives 1.4.
		entityarrow.func_70186_c(entity.func_70040_Z().field_72450_a, entity.func_70040_Z().field_72448_b, entity.func_70040_Z().field_72449_c, power * 2, 0);
		entityarrow.func_174810_b(true);
		entityarrow.func_70243_d(false);
		entityarrow.func_70239_b(damage);
		entityarrow.func_70240_a(knockback);
		world.func_217376_c(entityarrow);
		double x = entity.func_226277_ct_();
		double y = entity.func_226278_cu_();
		double z = entity.func_226281_cx_();
		// Heard by all nearby players because the player argument is null. Pitch is
		// 1/(r*0.5+1)+power/2 with r in [0,1); for power 0.7 it falls between just above 1.017 and
		// 1.35.
		world.func_184148_a((PlayerEntity) null, x, y, z,
				(net.minecraft.util.SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.arrow.shoot")), SoundCategory.PLAYERS,
				(float) 1, (float) (1 / (random.nextFloat() * 0.5f + 1) + power / 2));
		return entityarrow;
	}

	/**
	 * Target-aimed variant that spawns in the shooter's world with damage 5.5 and knockback 1, the
	 * same as the player path.
	 */
	public static ArrowCustomEntity shoot(LivingEntity entity, LivingEntity target) {
		ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity, entity.field_70170_p);
		double dx = target.func_226277_ct_() - entity.func_226277_ct_();
		// Holds an absolute height, target y plus func_70047_e() minus 1.1; the arrow's y is
		// subtracted when the vector is built.
		double dy = target.func_226278_cu_() + target.func_70047_e() - 1.1;
		double dz = target.func_226281_cx_() - entity.func_226281_cx_();
		// Arcs upward by 0.2 times the horizontal distance; for example, a horizontal distance of
		// 10 adds 2.0 to the vertical component. Speed 1.4 matches the player path, but inaccuracy
		// is 12 instead of 0.
		entityarrow.func_70186_c(dx, dy - entityarrow.func_226278_cu_() + MathHelper.func_76133_a(dx * dx + dz * dz) * (double) 0.2F, dz, 1.4f, 12.0F);
		entityarrow.func_174810_b(true);
		entityarrow.func_70239_b(5.5);
		entityarrow.func_70240_a(1);
		entityarrow.func_70243_d(false);
		entity.field_70170_p.func_217376_c(entityarrow);
		double x = entity.func_226277_ct_();
		double y = entity.func_226278_cu_();
		double z = entity.func_226281_cx_();
		// Pitch has no power term and draws from a new Random, giving a value between just above
		// 0.667 and 1.
		entity.field_70170_p.func_184148_a((PlayerEntity) null, x, y, z,
				(net.minecraft.util.SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.arrow.shoot")), SoundCategory.PLAYERS,
				(float) 1, (float) (1 / (new Random().nextFloat() * 0.5f + 1)));
		return entityarrow;
	}

}
