/*
 * Registers a bow-style ranged item and its projectile entity type, and fires one projectile when
 * the item is used. Using the item starts a use whose first server tick in onUsingTick looks for
 * AmmoItem ammo, calls the shared shoot helper, damages the held item, uses up ammo unless the
 * player is in creative mode, and then ends the use. The two static shoot overloads build,
 * configure and spawn an ArrowCustomEntity and play a sound: one aims along the shooter's look
 * vector, the other aims at a target entity. The block and arrow holders are filled from the
 * registry under the names set in initElements, so code that reads arrow needs that registration
 * done first.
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
public class ExoskeletonItem extends EveryWarModElements.ModElement {
	/**
	 * Filled in from the item registry under this name; it stays null until the registry injects
	 * it.
	 */
	@ObjectHolder("every_war:exoskeleton")
	public static final Item block = null;
	/**
	 * Projectile entity type read by both shoot overloads, the packet constructor and the renderer
	 * registration.
	 */
	@ObjectHolder("every_war:entitybulletexoskeleton")
	public static final EntityType arrow = null;

	public ExoskeletonItem(EveryWarModElements instance) {
		super(instance, 176);
	}

	@Override
	public void initElements() {
		// Suppliers are stored instead of instances, so the item and entity type are built only
		// when the element lists are consumed.
		elements.items.add(() -> new ItemRanged());
		// Velocity updates every tick and a tracking range of 64 keep the fast projectile in step
		// on clients. The custom client factory lets the client build the entity from the Forge
		// spawn packet through the packet constructor. The hitbox is 0.5 by 0.5.
		elements.entities.add(() -> (EntityType) EntityType.Builder
				.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new, EntityClassification.MISC).setShouldReceiveVelocityUpdates(true)
				.setTrackingRange(64).setUpdateInterval(1).setCustomClientFactory(ArrowCustomEntity::new).func_220321_a(0.5f, 0.5f)
				.func_206830_a("entitybulletexoskeleton").setRegistryName("entitybulletexoskeleton"));
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public void init(FMLCommonSetupEvent event) {
		// Draws the projectile as a flat sprite of the stack its getter returns, which is
		// GdfItem's item.
		RenderingRegistry.registerEntityRenderingHandler(arrow,
				renderManager -> new SpriteRenderer<ArrowCustomEntity>(renderManager, Minecraft.func_71410_x().func_175599_af()));
	}
	public static class ItemRanged extends Item {
		public ItemRanged() {
			// Maximum damage of 100000 lets the item take that many one-point shots in survival
			// before it breaks.
			super(new Item.Properties().func_200916_a(GunsItemGroup.tab).func_200918_c(100000));
			setRegistryName("exoskeleton");
		}

		@Override
		public UseAction func_77661_b(ItemStack par1ItemStack) {
			return UseAction.BOW;
		}

		@Override
		public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) {
			// Marks the hand as in use, so the game starts calling onUsingTick.
			entity.func_184598_c(hand);
			return new ActionResult(ActionResultType.SUCCESS, entity.func_184586_b(hand));
		}

		@Override
		public void func_77624_a(ItemStack itemstack, World world, List<ITextComponent> list, ITooltipFlag flag) {
			super.func_77624_a(itemstack, world, list, flag);
			list.add(new StringTextComponent("ammo"));
		}

		@Override
		public int func_77626_a(ItemStack itemstack) {
			// The use limit is 72000 ticks, but onUsingTick ends the use after its first server
			// tick.
			return 72000;
		}

		@Override
		public void onUsingTick(ItemStack itemstack, LivingEntity entityLiving, int count) {
			World world = entityLiving.field_70170_p;
			// Only the server spawns projectiles and changes the inventory, and only for players.
			if (!world.field_72995_K && entityLiving instanceof ServerPlayerEntity) {
				ServerPlayerEntity entity = (ServerPlayerEntity) entityLiving;
				double x = entity.func_226277_ct_();
				double y = entity.func_226278_cu_();
				double z = entity.func_226281_cx_();
				// The helper checks the off hand and then the main hand for ammo and returns the
				// shared empty stack when neither matches. A new stack is built only to read
				// AmmoItem's item for the comparison.
				ItemStack stack = ShootableItem
						.func_220005_a(entity, p -> p.func_77973_b() == new ItemStack(AmmoItem.block, (int) (1)).func_77973_b());
				// fall back to searching the main inventory for ammo
				if (stack == ItemStack.field_190927_a)
					for (int i = 0; i < entity.field_71071_by.field_70462_a.size(); i++) {
						ItemStack teststack = entity.field_71071_by.field_70462_a.get(i);
						// The first matching slot in index order is used.
						if (teststack != null && teststack.func_77973_b() == new ItemStack(AmmoItem.block, (int) (1)).func_77973_b()) {
							stack = teststack;
							break;
						}
					}
				// Creative players fire even without ammo; anyone else needs the non-empty stack
				// found above.
				if (entity.field_71075_bZ.field_75098_d || stack != ItemStack.field_190927_a) {
					// Power 1.3 becomes a speed of 2.6 in shoot, with damage 0.9 and knockback 1.
					// The item's own random drives the sound pitch.
					ArrowCustomEntity entityarrow = shoot(world, entity, field_77697_d, 1.3f, 0.9, 1);
					// Takes one durability from the held item. The callback plays the break effect
					// for the active hand if the item breaks.
					itemstack.func_222118_a(1, entity, player -> player.func_213334_d(entity.func_184600_cs()));
					if (entity.field_71075_bZ.field_75098_d) {
						// Creative shots can't be picked up again as ammo in survival.
						entityarrow.field_70251_a = AbstractArrowEntity.PickupStatus.CREATIVE_ONLY;
					} else {
						// Ammo that has durability loses one point per shot. Only when that breaks
						// does the stack shrink by one and the damage reset to 0 for the next
						// item, so a stack of 3 at its last point drops to 2 fresh items.
						if (new ItemStack(AmmoItem.block, (int) (1)).func_77984_f()) {
							if (stack.func_96631_a(1, field_77697_d, entity)) {
								stack.func_190918_g(1);
								stack.func_196085_b(0);
								// Removes an emptied stack from the inventory so no zero-count
								// stack is left behind.
								if (stack.func_190926_b()) {
									entity.field_71071_by.func_184437_d(stack);
								}
							}
						} else {
							// Ammo without durability costs one item per shot.
							stack.func_190918_g(1);
							if (stack.func_190926_b()) {
								entity.field_71071_by.func_184437_d(stack);
							}
						}
					}
				}
				// Ends the use right after this attempt, whether or not a shot was fired, so each
				// use fires at most once.
				entity.func_184597_cx();
			}
		}
	}

	/**
	 * Projectile spawned by shoot. IRendersAsItem is kept only on the client, where the sprite
	 * renderer uses it.
	 */
	@OnlyIn(value = Dist.CLIENT, _interface = IRendersAsItem.class)
	public static class ArrowCustomEntity extends AbstractArrowEntity implements IRendersAsItem {
		/**
		 * Client-side constructor used by the custom client factory; it ignores the packet and
		 * uses the injected arrow type.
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
			// Uses Forge's spawn packet so clients build this type through the client factory.
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@OnlyIn(Dist.CLIENT)
		@Override
		public ItemStack func_184543_l() {
			return new ItemStack(GdfItem.block, (int) (1));
		}

		@Override
		protected ItemStack func_184550_j() {
			// Stack given to a player who picks the projectile up.
			return new ItemStack(AmmoItem.block, (int) (1));
		}

		@Override
		protected void func_184548_a(LivingEntity entity) {
			super.func_184548_a(entity);
			// After the base hit handling, lowers the hit entity's count of stuck arrows by one.
			entity.func_85034_r((int) (entity.func_85035_bI() - 1));
		}

		@Override
		public void func_70071_h_() {
			super.func_70071_h_();
			double x = this.func_226277_ct_();
			double y = this.func_226278_cu_();
			double z = this.func_226281_cx_();
			World world = this.field_70170_p;
			func_212360_k();
			// Removes the projectile once it sticks in a block, so it never stays in the world
			// after landing.
			if (this.field_70254_i) {
				this.func_70106_y();
			}
		}
	}

	/**
	 * Fires along the shooter's look vector at power*2 with no spread, so power 1.3 gives 2.6. It
	 * only creates, spawns and sounds the projectile; ammo and durability are left to the caller.
	 */
	public static ArrowCustomEntity shoot(World world, LivingEntity entity, Random random, float power, double damage, int knockback) {
		ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity, world);
		entityarrow.func_70186_c(entity.func_70040_Z().field_72450_a, entity.func_70040_Z().field_72448_b, entity.func_70040_Z().field_72449_c,
				power * 2, 0);
		// The projectile is silent, non-critical, has the given damage and knockback, and is set
		// on fire for 100 seconds.
		entityarrow.func_174810_b(true);
		entityarrow.func_70243_d(false);
		entityarrow.func_70239_b(damage);
		entityarrow.func_70240_a(knockback);
		entityarrow.func_70015_d(100);
		world.func_217376_c(entityarrow);
		double x = entity.func_226277_ct_();
		double y = entity.func_226278_cu_();
		double z = entity.func_226281_cx_();
		// A null player lets everyone nearby hear it. The pitch is 1/(1+r*0.5)+power/2 with r in
		// [0,1), so power 1.3 gives about 1.32 to 1.65.
		world.func_184148_a((PlayerEntity) null, (double) x, (double) y, (double) z,
				(net.minecraft.util.SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.anvil.fall")),
				SoundCategory.PLAYERS, (float) (1), (float) (1 / ((random.nextFloat() * 0.5F) + 1)) + (power / 2));
		return entityarrow;
	}

	/**
	 * Aims at a target instead of the look vector, with a fixed speed of 2.6, inaccuracy 12,
	 * damage 0.9 and knockback 1.
	 */
	public static ArrowCustomEntity shoot(LivingEntity entity, LivingEntity target) {
		ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity, entity.field_70170_p);
		// The aim point is 1.1 below the target's eye height. The vertical component adds 0.2
		// times the horizontal distance to arc the shot, so a target 10 blocks away raises the aim
		// by 2.
		double d0 = target.func_226278_cu_() + (double) target.func_70047_e() - 1.1;
		double d1 = target.func_226277_ct_() - entity.func_226277_ct_();
		double d3 = target.func_226281_cx_() - entity.func_226281_cx_();
		entityarrow.func_70186_c(d1, d0 - entityarrow.func_226278_cu_() + (double) MathHelper.func_76133_a(d1 * d1 + d3 * d3) * 0.2F, d3, 2.6f,
				12.0f);
		entityarrow.func_174810_b(true);
		entityarrow.func_70239_b(0.9);
		entityarrow.func_70240_a(1);
		entityarrow.func_70243_d(false);
		entityarrow.func_70015_d(100);
		entity.field_70170_p.func_217376_c(entityarrow);
		double x = entity.func_226277_ct_();
		double y = entity.func_226278_cu_();
		double z = entity.func_226281_cx_();
		// The pitch is 1/(1+r*0.5), so it ranges from about 0.67 to 1.
		entity.field_70170_p.func_184148_a((PlayerEntity) null, (double) x, (double) y, (double) z,
				(net.minecraft.util.SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.anvil.fall")),
				SoundCategory.PLAYERS, 1, 1 / (new Random().nextFloat() * 0.5f + 1));
		return entityarrow;
	}
}
