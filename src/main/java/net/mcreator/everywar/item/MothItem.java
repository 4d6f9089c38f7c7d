/*
 * Registers a bow-style gun item and its projectile entity, and fires that projectile when the
 * player lets go of the use key. initElements queues suppliers for the item and the entity type;
 * Forge then fills the static block and arrow holders, which the client renderer setup, the packet
 * constructor and both shoot overloads read. On release, func_77615_a looks for BatteryItem ammo,
 * calls the first shoot overload, wears the gun and takes ammo unless the field_75098_d ability
 * flag is set. The projectile is drawn as a Lazer1Item stack, and when it hits a living entity it
 * runs LightloaderBulletHitsLivingEntityProcedure with that entity.
 */
package net.mcreator.everywar.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.mcreator.everywar.EveryWarModElements;
import net.mcreator.everywar.itemgroup.GunsItemGroup;
import net.mcreator.everywar.procedures.LightloaderBulletHitsLivingEntityProcedure;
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
public class MothItem extends EveryWarModElements.ModElement {
	/**
	 * Forge's ObjectHolder sets this to the registered item after registration, so it is null in
	 * any code that runs earlier.
	 */
	@ObjectHolder("every_war:moth")
	public static final Item block = null;
	/**
	 * Filled by Forge with the type built in initElements; its name must match the
	 * "entitybulletmoth" registry name, or it stays null for init, the packet constructor and both
	 * shoot overloads.
	 */
	@ObjectHolder("every_war:entitybulletmoth")
	public static final EntityType arrow = null;
	public MothItem(EveryWarModElements instance) {
		super(instance, 69);
	}

	@Override
	public void initElements() {
		// Each entry is a supplier, so nothing is built until the registration code calls it.
		elements.items.add(() -> new ItemRanged());
		// An update interval of 1 with velocity updates and a 64 tracking range keeps clients
		// following the projectile closely; the custom client factory sends client-side creation
		// to the packet constructor.
		elements.entities.add(() -> EntityType.Builder.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new, EntityClassification.MISC)
			 .setShouldReceiveVelocityUpdates(true)
			 .setTrackingRange(64)
			 .setUpdateInterval(1)
			 .setCustomClientFactory(ArrowCustomEntity::new)
			 .func_220321_a(0.5f, 0.5f)
			 .func_206830_a("entitybulletmoth")
			 .setRegistryName("entitybulletmoth"));
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public void init(FMLCommonSetupEvent event) {
		// Client only, and it needs arrow to be filled already; SpriteRenderer draws the entity
		// with the stack that func_184543_l returns.
		RenderingRegistry.registerEntityRenderingHandler(arrow, renderManager -> new SpriteRenderer(renderManager, Minecraft.func_71410_x().func_175599_af()));
	}
	public static class ItemRanged extends Item {
		public ItemRanged() {
			super(new Item.Properties().func_200916_a(GunsItemGroup.tab).func_200918_c(100000));
			setRegistryName("moth");
		}

		@Override
		public UseAction func_77661_b(ItemStack stack) {
			// Holding use shows the BOW action while the player holds the gun.
			return UseAction.BOW;
		}

		@Override
		public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) {
			// This only starts the hold and reports SUCCESS with the held stack; the shot is fired
			// in func_77615_a when the use ends.
			entity.func_184598_c(hand);
			return new ActionResult(ActionResultType.SUCCESS, entity.func_184586_b(hand));
		}

		@Override
		public void func_77624_a(ItemStack itemstack, World world, List<ITextComponent> list, ITooltipFlag flag) {
			super.func_77624_a(itemstack, world, list, flag);
			// Adds a fixed "battery" line after the default tooltip lines, naming the ammo the gun
			// uses.
			list.add(new StringTextComponent("battery"));
		}

		@Override
		public int func_77626_a(ItemStack itemstack) {
			// Fixed at 72000 for every stack; timeLeft is never read below, so release timing does
			// not change power, damage or knockback.
			return 72000;
		}

		@Override
		public void func_77615_a(ItemStack itemstack, World world, LivingEntity entityLiving, int timeLeft) {
			// Runs only when field_72995_K is false and the user is a ServerPlayerEntity; any
			// other holder gets no shot.
			if(!world.field_72995_K && entityLiving instanceof ServerPlayerEntity) {
				ServerPlayerEntity entity = (ServerPlayerEntity) entityLiving;
				double x = entity.func_226277_ct_();
				double y = entity.func_226278_cu_();
				double z = entity.func_226281_cx_();
				// The first lookup goes through ShootableItem.func_220005_a with a predicate that
				// compares items by identity against a one-item BatteryItem stack. A miss leaves
				// the sentinel ItemStack.field_190927_a, which is checked by reference below.
				ItemStack stack = ShootableItem.func_220005_a(entity, e -> e.func_77973_b() == new ItemStack(BatteryItem.block, (int) (1)).func_77973_b());
				// fall back to scanning the main inventory for ammo
				if(stack == ItemStack.field_190927_a) {
					// Takes the first field_70462_a slot holding BatteryItem; if no slot matches,
					// stack keeps the sentinel.
					for(int i = 0; i < entity.field_71071_by.field_70462_a.size(); i++) {
						ItemStack teststack = entity.field_71071_by.field_70462_a.get(i);
						if(teststack != null && teststack.func_77973_b() == new ItemStack(BatteryItem.block, (int) (1)).func_77973_b()) {
							stack = teststack;
							break;
						}
					}
				}
				// With field_75098_d set, the gun fires even when no ammo was found; otherwise a
				// found stack is needed. Example: no battery anywhere and the flag clear means
				// nothing happens.
				if(entity.field_71075_bZ.field_75098_d || stack != ItemStack.field_190927_a) {
					// Fixed shot values: power 1, which shoot turns into speed 2, damage 4.3 and
					// knockback 0.
					ArrowCustomEntity entityarrow = shoot(world, entity, field_77697_d, 1, 4.300000000000001, 0);
					// The gun stack takes 1 through func_222118_a; the lambda passes the player's
					// func_184600_cs hand to func_213334_d.
					itemstack.func_222118_a(1, entity, e -> e.func_213334_d(entity.func_184600_cs()));
					// With the flag set, no ammo is taken and the shot gets
					// PickupStatus.CREATIVE_ONLY.
					if(entity.field_71075_bZ.field_75098_d)
						entityarrow.field_70251_a = AbstractArrowEntity.PickupStatus.CREATIVE_ONLY;
					else {
						// The branch depends on func_77984_f of a fresh BatteryItem stack. When it
						// is true, a unit is removed and func_196085_b(0) runs only if
						// func_96631_a on the ammo returns true. When it is false, one unit goes
						// per shot. In both branches a stack that reports func_190926_b is passed
						// to func_184437_d.
						if(new ItemStack(BatteryItem.block, (int) (1)).func_77984_f()) {
							if(stack.func_96631_a(1, field_77697_d, entity)) {
								stack.func_190918_g(1);
								stack.func_196085_b(0);
								if(stack.func_190926_b()) {
									entity.field_71071_by.func_184437_d(stack);
								}
							}
						} else {
							stack.func_190918_g(1);
							if(stack.func_190926_b()) {
								entity.field_71071_by.func_184437_d(stack);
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
		 * Client construction path from the spawn packet; the packet is not read, and the type
		 * comes from the static arrow holder.
		 */
		public ArrowCustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			super(arrow, world);
		}

		/**
		 * The factory the EntityType builder in initElements uses.
		 */
		public ArrowCustomEntity(EntityType<? extends ArrowCustomEntity> type, World world) {
			super(type, world);
		}

		public ArrowCustomEntity(EntityType<? extends ArrowCustomEntity> type, double x, double y, double z, World world) {
			super(type, x, y, z, world);
		}

		/**
		 * Both shoot overloads use this one, with the shooter as entity.
		 */
		public ArrowCustomEntity(EntityType<? extends ArrowCustomEntity> type, LivingEntity entity, World world) {
			super(type, entity, world);
		}

		@Override
		public IPacket<?> func_213297_N() {
			// Forge's spawning packet lets the client rebuild the entity through the custom client
			// factory and the packet constructor.
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@OnlyIn(Dist.CLIENT)
		public ItemStack func_184543_l() {
			// Client-only sprite for SpriteRenderer, so the shot looks like a Lazer1Item and not
			// like its ammo.
			return new ItemStack(Lazer1Item.block, (int) (1));
		}

		@Override
		protected ItemStack func_184550_j() {
			// Returns a BatteryItem stack, the same item the gun uses up.
			return new ItemStack(BatteryItem.block, (int) (1));
		}

		@Override
		protected void func_184548_a(LivingEntity entity) {
			// After the default hit handling, the target's func_85035_bI value is lowered by one
			// through func_85034_r, then func_212360_k runs before the procedure is called.
			super.func_184548_a(entity);
			double x = this.func_226277_ct_();
			double y = this.func_226278_cu_();
			double z = this.func_226281_cx_();
			entity.func_85034_r(entity.func_85035_bI() - 1);
			this.func_212360_k();
			World world = this.field_70170_p;
			{
				// The procedure reads its inputs from this map, and only the "entity" key is
				// supplied.
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("entity", entity);
				LightloaderBulletHitsLivingEntityProcedure.executeProcedure($_dependencies);
			}
		}

		@Override
		public void func_70071_h_() {
			// The default tick runs first, so the field_70254_i check sees the result of this
			// tick's movement before func_70106_y is called.
			super.func_70071_h_();
			double x = this.func_226277_ct_();
			double y = this.func_226278_cu_();
			double z = this.func_226281_cx_();
			World world = this.field_70170_p;
			this.func_212360_k();
			if(this.field_70254_i) {
				this.func_70106_y();
			}
		}

	}

	/**
	 * Fires along the shooter's func_70040_Z vector at speed power * 2, with 0 as the last
	 * func_70186_c argument, spawns the shot and plays entity.bat.death at the shooter. The pitch
	 * is 1 / (r * 0.5 + 1) + power / 2 with r in [0, 1); for power 1, r = 0 gives 1.5 and r near 1
	 * gives about 1.17.
	 */
	public static ArrowCustomEntity shoot(World world, LivingEntity entity, Random random, float power, double damage, int knockback) {
		ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity, world);
		entityarrow.func_70186_c(entity.func_70040_Z().field_72450_a, entity.func_70040_Z().field_72448_b, entity.func_70040_Z().field_72449_c, power * 2, 0);
		entityarrow.func_174810_b(true);
		entityarrow.func_70243_d(false);
		entityarrow.func_70239_b(damage);
		entityarrow.func_70240_a(knockback);
		
		
		// The shot is added to the world here, so the caller's later PickupStatus change applies
		// to the spawned instance.
		world.func_217376_c(entityarrow);
		double x = entity.func_226277_ct_();
		double y = entity.func_226278_cu_();
		double z = entity.func_226281_cx_();
		world.func_184148_a((PlayerEntity) null, x, y, z, (SoundEvent)ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.bat.death")),
				SoundCategory.PLAYERS, (float) 1, 1 / ((float)random.nextFloat() * 0.5f + 1) + (power / 2));
		return entityarrow;
	}
	/**
	 * Aims from entity at target: d1 and d2 are the x and z offsets, and d0 is the target's y plus
	 * func_70047_e, less 1.1. The vertical term adds 0.2 of d3, which is computed from d1 * d1 +
	 * d2 * d2, so farther targets are aimed higher. Speed is 2.0f with 12.0f passed last, and
	 * damage 4.3 and knockback 0 are fixed.
	 */
	public static ArrowCustomEntity shoot(LivingEntity entity, LivingEntity target) {
		ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity, entity.field_70170_p);
		double d0 = target.func_226278_cu_() + target.func_70047_e() - 1.1;
				double d1 = target.func_226277_ct_() - entity.func_226277_ct_();
				double d2 = target.func_226281_cx_() - entity.func_226281_cx_();

				double d3 = (double) net.minecraft.util.math.MathHelper.func_76133_a(d1 * d1 + d2 * d2);

				entityarrow.func_70186_c(d1, d0 - entityarrow.func_226278_cu_() + d3 * 0.2F, d2, 2.0f, 12.0f);
		
		entityarrow.func_174810_b(true);
		entityarrow.func_70239_b(4.300000000000001);
		entityarrow.func_70240_a(0);
		entityarrow.func_70243_d(false);
		entity.field_70170_p.func_217376_c(entityarrow);
		double x = entity.func_226277_ct_();
		double y = entity.func_226278_cu_();
		double z = entity.func_226281_cx_();
		// This pitch has no power term, so it falls between about 0.67 (r near 1) and 1 (r = 0).
		entity.field_70170_p.func_184148_a((PlayerEntity) null, x, y, z, (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.bat.death")),
				SoundCategory.PLAYERS, (float) 1, 1 / ((float)new Random().nextFloat() * 0.5f + 1));
		return entityarrow;
	}
}
