/*
 * Registers a bow-style gun item and its bullet entity, and fires that bullet from two entry
 * points. For players, the stack handler that receives timeLeft runs on the server. It finds
 * Sniperammo, calls the first shoot overload, applies 1 to the gun through func_222118_a and
 * spends one ammo unless the player's field_75098_d flag is set. The second overload aims at a
 * target entity for shooters that are not players. Both overloads build, configure and spawn an
 * ArrowCustomEntity and play a dispenser sound, taking the entity type from the ObjectHolder field
 * arrow.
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
public class FirepointItem extends EveryWarModElements.ModElement {
	/**
	 * Forge fills these ObjectHolder fields with the registered item and entity type by registry
	 * name. They read null before registration, and both the client spawn constructor and the
	 * shoot overloads depend on arrow.
	 */
	@ObjectHolder("every_war:firepoint")
	public static final Item block = null;
	@ObjectHolder("every_war:entitybulletfirepoint")
	public static final EntityType arrow = null;

	public FirepointItem(EveryWarModElements instance) {
		super(instance, 92);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new ItemRanged());
		// The type is MISC, receives velocity updates, is tracked within 64 blocks, updates every
		// tick and has a 0.5 by 0.5 box. The client factory resolves to the packet constructor,
		// which builds the bullet from the spawn packet produced by func_213297_N.
		elements.entities.add(
				() -> EntityType.Builder.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new, EntityClassification.MISC)
						.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1)
						.setCustomClientFactory(ArrowCustomEntity::new).func_220321_a(0.5f, 0.5f).func_206830_a("entitybulletfirepoint")
						.setRegistryName("entitybulletfirepoint"));
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	@SuppressWarnings("unchecked")
	public void init(FMLCommonSetupEvent event) {
		// SpriteRenderer draws the bullet as the flat item returned by func_184543_l, using the
		// client's item renderer.
		RenderingRegistry.registerEntityRenderingHandler(arrow, renderManager -> {
			return new SpriteRenderer(renderManager, Minecraft.func_71410_x().func_175599_af());
		});
	}
	public static class ItemRanged extends Item {
		public ItemRanged() {
			super(new Item.Properties().func_200916_a(GunsItemGroup.tab)
					.func_200918_c(100000));
			setRegistryName("firepoint");
		}

		public UseAction func_77661_b(ItemStack stack) {
			return UseAction.BOW;
		}

		/**
		 * Only marks the hand as in use and returns SUCCESS with the held stack; the shot itself
		 * happens in func_77615_a.
		 */
		public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) {
			entity.func_184598_c(hand);
			return new ActionResult<ItemStack>(ActionResultType.SUCCESS, entity.func_184586_b(hand));
		}

		@Override
		public void func_77624_a(ItemStack itemstack, World world, List<ITextComponent> list, ITooltipFlag flag) {
			super.func_77624_a(itemstack, world, list, flag);
			list.add(new StringTextComponent("sniperammo"));
		}

		@Override
		public int func_77626_a(ItemStack itemstack) {
			return 72000;
		}

		@Override
		public void func_77615_a(ItemStack itemstack, World world, LivingEntity entityLiving, int timeLeft) {
			// On the client world, or for a user that is not a ServerPlayerEntity, this returns
			// without firing or spending ammo.
			if (!world.field_72995_K && entityLiving instanceof ServerPlayerEntity) {
				ServerPlayerEntity entity = (ServerPlayerEntity) entityLiving;
				double x = entity.func_226277_ct_();
				double y = entity.func_226278_cu_();
				double z = entity.func_226281_cx_();
				{
					// Items are compared by identity against the item of a fresh one-count
					// Sniperammo stack. A result that is the same reference as
					// ItemStack.field_190927_a means the lookup found nothing.
					ItemStack stack = ShootableItem.func_220005_a(
							entity, e -> e.func_77973_b() == new ItemStack(SniperammoItem.block, (int) (1)).func_77973_b());
					if (stack == ItemStack.field_190927_a) {
						// Fallback scan of the main inventory list in slot order; the first
						// Sniperammo stack found is used.
						for (int i = 0; i < entity.field_71071_by.field_70462_a.size(); i++) {
							ItemStack teststack = entity.field_71071_by.field_70462_a.get(i);
							if (teststack != null && teststack
									.func_77973_b() == new ItemStack(SniperammoItem.block, (int) (1)).func_77973_b()) {
								stack = teststack;
								break;
							}
						}
					}
					// Fires when ammo was found or the field_75098_d flag is set. That flag also
					// selects CREATIVE_ONLY pickup below, so a player with it shoots without
					// spending ammo.
					if (((PlayerEntity) entity).field_71075_bZ.field_75098_d || stack != ItemStack.field_190927_a) {
						// Power 1.8 becomes launch speed 3.6 inside shoot, with 3.9 damage and
						// knockback 2.
						ArrowCustomEntity entityarrow = shoot(world, entity, field_77697_d, 1.8f, 3.9, 2);
						itemstack.func_222118_a(1, entity, e -> e.func_213334_d(entity.func_184600_cs()));
						if (((PlayerEntity) entity).field_71075_bZ.field_75098_d) {
							entityarrow.field_70251_a = AbstractArrowEntity.PickupStatus.CREATIVE_ONLY;
						} else {
							// Damageable ammo is first damaged by one; one item is removed and its
							// damage reset to 0 only when func_96631_a returns true. Any other
							// ammo loses one item directly, and an emptied stack is deleted from
							// the inventory.
							if (new ItemStack(SniperammoItem.block, (int) (1)).func_77984_f()) {
								if (stack.func_96631_a(1, field_77697_d, (ServerPlayerEntity) entity)) {
									stack.func_190918_g(1);
									stack.func_196085_b(0);
									if (stack.func_190926_b()) {
										((PlayerEntity) entity).field_71071_by.func_184437_d(stack);
									}
								}
							} else {
								stack.func_190918_g(1);
								if (stack.func_190926_b()) {
									((PlayerEntity) entity).field_71071_by.func_184437_d(stack);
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
		 * Ignores the packet and takes the type from the static arrow field, so that field must be
		 * filled before a bullet reaches a client.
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
			return new ItemStack(ThrthItem.block, (int) (1));
		}

		@Override
		protected ItemStack func_184550_j() {
			return new ItemStack(SniperammoItem.block, (int) (1));
		}

		@Override
		protected void func_184548_a(LivingEntity entity) {
			super.func_184548_a(entity);
			// After the base hit handling, lowers the hit entity's func_85035_bI count by one.
			entity.func_85034_r(entity.func_85035_bI() - 1);
		}

		@Override
		public void func_70071_h_() {
			super.func_70071_h_();
			double x = this.func_226277_ct_();
			double y = this.func_226278_cu_();
			double z = this.func_226281_cx_();
			World world = this.field_70170_p;
			this.func_212360_k();
			// As soon as the base tick sets field_70254_i, the bullet is removed in that same
			// tick.
			if (this.field_70254_i) {
				this.func_70106_y();
			}
		}
	}
	/**
	 * Spawns a bullet owned by the shooter and aims it along the func_70040_Z look vector, with
	 * speed power * 2 and zero spread. The pitch is 1 / (r * 0.5 + 1) + power / 2, with r in [0,
	 * 1). For power 1.8 this gives a pitch above 1.567 and up to 1.9.
	 */
	public static ArrowCustomEntity shoot(World world, LivingEntity entity, Random random, float power, double damage, int knockback) {
		ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity, world);
		entityarrow.func_70186_c(entity.func_70040_Z().field_72450_a,
				entity.func_70040_Z().field_72448_b, entity.func_70040_Z().field_72449_c,
				power * 2, 0);
		entityarrow.func_174810_b(true);
		entityarrow.func_70243_d(false);
		entityarrow.func_70239_b(damage);
		entityarrow.func_70240_a(knockback);
		world.func_217376_c(entityarrow);
		double x = entity.func_226277_ct_();
		double y = entity.func_226278_cu_();
		double z = entity.func_226281_cx_();
		world.func_184148_a((PlayerEntity) null, x, y, z,
				(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.dispenser.dispense")),
				SoundCategory.PLAYERS, 1, (float) (1 / (random.nextFloat() * 0.5f + 1)) + (power / 2));
		return entityarrow;
	}

	/**
	 * d0 is the target's y plus func_70047_e minus 1.1, and d1 and d3 are the horizontal offsets.
	 * The vertical aim adds 0.2 of the horizontal distance: for example, d1 6 and d3 8 give a
	 * distance of 10 and add 2. Speed, damage and knockback match the player path, but the spread
	 * is 12 and the pitch has no power term.
	 */
	public static ArrowCustomEntity shoot(LivingEntity entity, LivingEntity target) {
		ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity, entity.field_70170_p);
		double d0 = target.func_226278_cu_() + target.func_70047_e() - 1.1;
		double d1 = target.func_226277_ct_() - entity.func_226277_ct_();
		double d3 = target.func_226281_cx_() - entity.func_226281_cx_();
		entityarrow.func_70186_c(d1, d0 - entityarrow.func_226278_cu_() + (double) MathHelper.func_76133_a(d1 * d1 + d3 * d3) * 0.2F, d3,
				3.6f, 12.0F);
		entityarrow.func_174810_b(true);
		entityarrow.func_70239_b(3.9);
		entityarrow.func_70240_a(2);
		entityarrow.func_70243_d(false);
		entity.field_70170_p.func_217376_c(entityarrow);
		double x = entity.func_226277_ct_();
		double y = entity.func_226278_cu_();
		double z = entity.func_226281_cx_();
		entity.field_70170_p.func_184148_a((PlayerEntity) null, x, y, z,
				(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.dispenser.dispense")),
				SoundCategory.PLAYERS, 1, (float) (1 / (new Random().nextFloat() * 0.5f + 1)));
		return entityarrow;
	}
}
