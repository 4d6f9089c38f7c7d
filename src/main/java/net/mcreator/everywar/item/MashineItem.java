/*
 * Defines a hold-and-release ranged weapon item, "mashine", and the projectile entity it fires.
 * Both are registered through the mod element lists, and a sprite renderer is attached to the
 * projectile on the client. Holding the item starts a bow-style use. On release, on the server and
 * only for a ServerPlayerEntity, the item looks for a Sniperammo stack, spawns a projectile
 * through the shared static shoot method and spends one unit of ammo unless field_75098_d is set
 * on the player. The second shoot overload aims at a given target instead of along the shooter's
 * look vector. The @ObjectHolder fields are filled by Forge only after registration; shoot, init
 * and the packet constructor all read arrow, so they depend on that having happened.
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
public class MashineItem extends EveryWarModElements.ModElement {
	/**
	 * Forge injects the registered item here, so the field stays null until the every_war:mashine
	 * entry has been registered.
	 */
	@ObjectHolder("every_war:mashine")
	public static final Item block = null;
	/**
	 * Entity type read by both shoot overloads, the packet constructor and the client renderer
	 * registration.
	 */
	@ObjectHolder("every_war:entitybulletmashine")
	public static final EntityType arrow = null;

	public MashineItem(EveryWarModElements instance) {
		super(instance, 337);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new ItemRanged());
		// Supplier only; the type is built when the element lists are registered. It uses tracking
		// range 64, update interval 1, velocity updates on and a 0.5 by 0.5 box. The packet
		// constructor is the client factory, so the spawn packet from func_213297_N can be rebuilt
		// on the client.
		elements.entities.add(() -> EntityType.Builder.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new, EntityClassification.MISC)
				.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1)
				.setCustomClientFactory(ArrowCustomEntity::new).func_220321_a(0.5f, 0.5f).func_206830_a("entitybulletmashine")
				.setRegistryName("entitybulletmashine"));
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public void init(FMLCommonSetupEvent event) {
		((Runnable) () -> {
			// SpriteRenderer draws the projectile as a flat image of the stack it reports through
			// IRendersAsItem, which for this entity is a BulletItem stack.
			RenderingRegistry.registerEntityRenderingHandler(arrow, renderManager -> {
				return new SpriteRenderer(renderManager, Minecraft.func_71410_x().func_175599_af());
			});
		}).run();
	}

	public static class ItemRanged extends Item {
		public ItemRanged() {
			super(new Item.Properties().func_200916_a(GunsItemGroup.tab).func_200918_c(100000));
			setRegistryName("mashine");
		}

		@Override
		public UseAction func_77661_b(ItemStack stack) {
			return UseAction.BOW;
		}

		@Override
		public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) {
			entity.func_184598_c(hand);
			return new ActionResult(ActionResultType.SUCCESS, entity.func_184586_b(hand));
		}

		@Override
		public void func_77624_a(ItemStack itemstack, World world, List<ITextComponent> list, ITooltipFlag flag) {
			super.func_77624_a(itemstack, world, list, flag);
			// Literal text, not a translation key, so the tooltip line reads the same in every
			// language.
			list.add(new StringTextComponent("sniperammo"));
		}

		@Override
		public int func_77626_a(ItemStack itemstack) {
			return 72000;
		}

		/**
		 * Fires one shot when the hold ends, however long it lasted, because power 2.6, damage 5.6
		 * and knockback 1 are constants.
		 */
		@Override
		public void func_77615_a(ItemStack itemstack, World world, LivingEntity entityLiving, int timeLeft) {
			if (!world.field_72995_K && entityLiving instanceof ServerPlayerEntity) {
				ServerPlayerEntity entity = (ServerPlayerEntity) entityLiving;
				double x = entity.func_226277_ct_();
				double y = entity.func_226278_cu_();
				double z = entity.func_226281_cx_();
				// Matches ammo by item identity only: a fresh one-count Sniperammo stack is built
				// just to read its item, so the count and other data on the player's stacks play
				// no part.
				ItemStack stack = ShootableItem
						.func_220005_a(entity, (e) -> e.func_77973_b() == new ItemStack(SniperammoItem.block, (int) (1)).func_77973_b());
				// Fallback when ShootableItem finds nothing: scans the main inventory list in slot
				// order and takes the first Sniperammo stack, skipping null slots.
				if (stack == ItemStack.field_190927_a) {
					for (int i = 0; i < entity.field_71071_by.field_70462_a.size(); i++) {
						ItemStack teststack = entity.field_71071_by.field_70462_a.get(i);
						if (teststack != null && teststack.func_77973_b() == new ItemStack(SniperammoItem.block, (int) (1)).func_77973_b()) {
							stack = teststack;
							break;
						}
					}
				}
				// A shot needs either field_75098_d on field_71075_bZ or a found ammo stack; with
				// neither, nothing happens at all, and neither the weapon nor any stack is
				// touched.
				if ((entity.field_71075_bZ.field_75098_d || (stack != ItemStack.field_190927_a))) {
					// Power 2.6 becomes a launch speed of 5.2 inside shoot, which fires straight
					// along the look vector with zero spread.
					ArrowCustomEntity entityarrow = shoot(world, entity, field_77697_d, 2.6F, 5.6, 1);
					// Runs before the ammo branch, so the weapon stack is charged one unit in both
					// the creative and the normal case.
					itemstack.func_222118_a(1, entity, (e) -> {
						e.func_213334_d(entity.func_184600_cs());
					});
					// A creative shot consumes no ammo, so the projectile is marked CREATIVE_ONLY.
					if (entity.field_71075_bZ.field_75098_d) {
						entityarrow.field_70251_a = AbstractArrowEntity.PickupStatus.CREATIVE_ONLY;
					} else {
						// When the ammo item reports func_77984_f, one unit is removed only if
						// func_96631_a(1, ...) returns true; the stack is then reset to 0 with
						// func_196085_b and dropped from the inventory if empty.
						if (new ItemStack(SniperammoItem.block, (int) (1)).func_77984_f()) {
							if (stack.func_96631_a(1, field_77697_d, entity)) {
								stack.func_190918_g(1);
								stack.func_196085_b(0);
								if (stack.func_190926_b()) {
									entity.field_71071_by.func_184437_d(stack);
								}
							}
						} else {
							// Plain ammo loses one unit per shot; an emptied stack is also removed
							// from the inventory.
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
	 * Forge strips the IRendersAsItem interface from this class outside the client, so the server
	 * never loads the client-only interface.
	 */
	@OnlyIn(value = Dist.CLIENT, _interface = IRendersAsItem.class)
	public static class ArrowCustomEntity extends AbstractArrowEntity implements IRendersAsItem {
		/**
		 * Client-side constructor used by the custom client factory; the packet is ignored and the
		 * type comes from the injected arrow field.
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
			// Forge's spawning packet, rather than the vanilla one, is what lets the client build
			// the entity through setCustomClientFactory.
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@OnlyIn(Dist.CLIENT)
		@Override
		public ItemStack func_184543_l() {
			return new ItemStack(BulletItem.block, (int) (1));
		}

		@Override
		protected ItemStack func_184550_j() {
			// Sniperammo stack tied to this projectile; it pairs with the pickup status chosen in
			// func_77615_a.
			return new ItemStack(SniperammoItem.block, (int) (1));
		}

		@Override
		protected void func_184548_a(LivingEntity entity) {
			super.func_184548_a(entity);
			// After the base handling, lowers the struck entity's func_85035_bI counter by one via
			// func_85034_r.
			entity.func_85034_r(entity.func_85035_bI() - 1);
		}

		@Override
		public void func_70071_h_() {
			// The base tick runs first so that field_70254_i reflects this tick's movement before
			// it is checked.
			super.func_70071_h_();
			double x = this.func_226277_ct_();
			double y = this.func_226278_cu_();
			double z = this.func_226281_cx_();
			World world = this.field_70170_p;
			this.func_212360_k();
			// As soon as field_70254_i is set the projectile removes itself in the same tick,
			// rather than staying where it stopped.
			if (this.field_70254_i) {
				this.func_70106_y();
			}
		}
	}

	/**
	 * The pitch is 1 / (r * 0.5 + 1) + power / 2 with r in [0, 1). For power 2.6, r = 0 gives 2.3
	 * and r near 1 gives about 1.97.
	 */
	public static ArrowCustomEntity shoot(World world, LivingEntity entity, Random random, float power, double damage, int knockback) {
		ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity, world);
		// The launch speed is power * 2 and the spread is 0, so player shots have no random
		// deviation.
		entityarrow.func_70186_c(entity.func_70040_Z().field_72450_a, entity.func_70040_Z().field_72448_b, entity.func_70040_Z().field_72449_c,
				power * 2, 0);
		entityarrow.func_174810_b(true);
		entityarrow.func_70243_d(false);
		entityarrow.func_70239_b(damage);
		entityarrow.func_70240_a(knockback);
		// Spawned before the sound plays; the sound is placed at the shooter's position, not the
		// projectile's.
		world.func_217376_c(entityarrow);
		{
			double x = entity.func_226277_ct_();
			double y = entity.func_226278_cu_();
			double z = entity.func_226281_cx_();
			world.func_184148_a(null, x, y, z, (net.minecraft.util.SoundEvent) ForgeRegistries.SOUND_EVENTS
					.getValue(new ResourceLocation("entity.arrow.shoot")), net.minecraft.util.SoundCategory.PLAYERS, 1, 1 / (random.nextFloat() * 0.5f + 1) + (power / 2));
		}
		return entityarrow;
	}

	/**
	 * Aimed shot at a target: fixed speed 5.2 with spread 12.0, damage 5.6 and knockback 1,
	 * independent of the item's own shot values.
	 */
	public static ArrowCustomEntity shoot(LivingEntity entity, LivingEntity target) {
		ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity, entity.field_70170_p);
		// Aim height is the target's y plus func_70047_e, lowered by 1.1.
		double d0 = target.func_226278_cu_() + (double) target.func_70047_e() - 1.1;
		double d1 = target.func_226277_ct_() - entity.func_226277_ct_();
		double d3 = target.func_226281_cx_() - entity.func_226281_cx_();
		// Vertical aim gains 0.2 times the horizontal distance to offset the drop. With d1 = 6 and
		// d3 = 8 that distance is 10, so the aim is raised by 2.0.
		entityarrow.func_70186_c(d1, d0 - entityarrow.func_226278_cu_() + (double) MathHelper.func_76133_a(d1 * d1 + d3 * d3) * 0.20000000298023224D,
				d3, (float) 5.2, (float) 12.0);
		entityarrow.func_174810_b(true);
		entityarrow.func_70239_b(5.6);
		entityarrow.func_70240_a(1);
		entityarrow.func_70243_d(false);
		entity.field_70170_p.func_217376_c(entityarrow);
		{
			double x = entity.func_226277_ct_();
			double y = entity.func_226278_cu_();
			double z = entity.func_226281_cx_();
			// Unlike the player overload, the pitch has no power term, so it stays between about
			// 0.67 and 1, drawn from a new Random on each call.
			entity.field_70170_p.func_184148_a(null, x, y, z, (net.minecraft.util.SoundEvent) ForgeRegistries.SOUND_EVENTS
					.getValue(new ResourceLocation("entity.arrow.shoot")), net.minecraft.util.SoundCategory.PLAYERS, 1, 1 / (new Random().nextFloat() * 0.5f + 1));
		}
		return entityarrow;
	}

}
