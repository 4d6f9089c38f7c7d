/*
 * Defines a rocket weapon item that draws RocketItem ammunition and fires one projectile per
 * func_77615_a call, along with the projectile's entity type, renderer and two spawn helpers.
 * initElements queues suppliers for the item and the entity type, and Forge fills the
 * @ObjectHolder fields block and arrow afterwards. Registering the renderer, the packet
 * constructor and both shoot overloads all read arrow, so they depend on the entity named
 * entitybulletpirat. Each tick, the projectile checks field_70254_i; once it is set, the
 * projectile hands its current position and world to RocketlauncherBulletHitsBlockProcedure and
 * then removes itself.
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
public class PiratItem extends EveryWarModElements.ModElement {
	/**
	 * Forge injects this by the name every_war:pirat; it is null before that injection.
	 */
	@ObjectHolder("every_war:pirat")
	public static final Item block = null;
	/**
	 * Must match the name given to the builder in initElements, or every reader of arrow gets
	 * null.
	 */
	@ObjectHolder("every_war:entitybulletpirat")
	public static final EntityType arrow = null;
	public PiratItem(EveryWarModElements instance) {
		super(instance, 314);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new ItemRanged());
		// The custom client factory receives Forge's spawn message and routes it to the packet
		// constructor, which pairs with func_213297_N below.
		elements.entities.add(() -> (EntityType) EntityType.Builder.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new, EntityClassification.MISC)
				.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).setCustomClientFactory(ArrowCustomEntity::new)
				.func_220321_a(0.5f, 0.5f).func_206830_a("entitybulletpirat").setRegistryName("entitybulletpirat"));
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public void init(FMLCommonSetupEvent event) {
		// The SpriteRenderer relies on ArrowCustomEntity implementing IRendersAsItem.
		RenderingRegistry.registerEntityRenderingHandler(arrow,
				renderManager -> new SpriteRenderer<ArrowCustomEntity>(renderManager, Minecraft.func_71410_x().func_175599_af()));
	}

	public static class ItemRanged extends Item {
		public ItemRanged() {
			super(new Item.Properties().func_200916_a(GunsItemGroup.tab).func_200918_c(100000));
			setRegistryName("pirat");
		}

		@Override
		public UseAction func_77661_b(ItemStack itemstack) {
			return UseAction.BOW;
		}

		@Override
		public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) {
			ItemStack itemstack = entity.func_184586_b(hand);
			entity.func_184598_c(hand);
			return new ActionResult(ActionResultType.SUCCESS, itemstack);
		}

		@Override
		public void func_77624_a(ItemStack itemstack, World world, List<ITextComponent> list, ITooltipFlag flag) {
			super.func_77624_a(itemstack, world, list, flag);
			// The literal text matches the RocketItem this weapon consumes, and it is appended
			// after the lines from super.
			list.add(new StringTextComponent("rocket"));
		}

		@Override
		public int func_77626_a(ItemStack itemstack) {
			return 72000;
		}

		@Override
		public void func_77615_a(ItemStack itemstack, World world, LivingEntity entityLiving, int timeLeft) {
			// This runs only when world.field_72995_K is false and the user is a
			// ServerPlayerEntity, and each call fires at most one projectile.
			if ((!world.field_72995_K) && (entityLiving instanceof ServerPlayerEntity)) {
				ServerPlayerEntity entity = (ServerPlayerEntity) entityLiving;
				double x = entity.func_226277_ct_();
				double y = entity.func_226278_cu_();
				double z = entity.func_226281_cx_();
				// The predicate matches by item identity against RocketItem.block, so the stack
				// count is ignored.
				ItemStack stack = ShootableItem.func_220005_a(entity,
						e -> e.func_77973_b() == new ItemStack(RocketItem.block, (int) (1)).func_77973_b());
				// The fallback triggers only on reference equality with ItemStack.field_190927_a.
				// It then scans the main inventory slots in order and keeps the first RocketItem
				// stack.
				if (stack == ItemStack.field_190927_a) {
					for (int i = 0; i < entity.field_71071_by.field_70462_a.size(); i++) {
						ItemStack teststack = entity.field_71071_by.field_70462_a.get(i);
						if (teststack != null && teststack.func_77973_b() == new ItemStack(RocketItem.block, (int) (1)).func_77973_b()) {
							stack = teststack;
							break;
						}
					}
				}
				// When field_75098_d is set, the shot fires without ammo; otherwise a found
				// RocketItem stack is required, and with none nothing happens.
				if (entity.field_71075_bZ.field_75098_d || stack != ItemStack.field_190927_a) {
					// Power 1.1 becomes speed 2.2 inside shoot; damage 6.3999999999999995 and
					// knockback 3 equal the targeted overload's fixed values.
					ArrowCustomEntity entityarrow = shoot(world, entity, field_77697_d, 1.1f, 6.3999999999999995, 3);
					// func_222118_a is applied to the weapon stack with amount 1 for each shot;
					// the callback passes the hand from func_184600_cs to func_213334_d.
					itemstack.func_222118_a(1, entity, e -> e.func_213334_d(entity.func_184600_cs()));
					if (entity.field_71075_bZ.field_75098_d) {
						// With field_75098_d set, no rocket is consumed and the projectile allows
						// only CREATIVE_ONLY pickup.
						entityarrow.field_70251_a = AbstractArrowEntity.PickupStatus.CREATIVE_ONLY;
					} else {
						// The branch depends on func_77984_f for a fresh RocketItem stack, so the
						// item type decides it, not the found stack.
						if (new ItemStack(RocketItem.block, (int) (1)).func_77984_f()) {
							// One unit is removed only when func_96631_a(1, ...) returns true;
							// func_196085_b(0) follows, and the stack leaves the inventory once
							// func_190926_b is true.
							if (stack.func_96631_a(1, field_77697_d, entity)) {
								stack.func_190918_g(1);
								stack.func_196085_b(0);
								if (stack.func_190926_b())
									entity.field_71071_by.func_184437_d(stack);
							}
						} else {
							// Otherwise exactly one rocket is removed per shot, and the stack is
							// removed once func_190926_b is true.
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
	 * The _interface attribute strips IRendersAsItem outside the client, while the class remains
	 * on both sides.
	 */
	@OnlyIn(value = Dist.CLIENT, _interface = IRendersAsItem.class)

	public static class ArrowCustomEntity extends AbstractArrowEntity implements IRendersAsItem {
		/**
		 * Used for the spawn message built by func_213297_N; it ignores the packet and takes its
		 * type from arrow.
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

		@OnlyIn(Dist.CLIENT)
		public ItemStack func_184543_l() {
			return new ItemStack(RocItem.block, (int) (1));
		}

		@Override
		protected ItemStack func_184550_j() {
			return new ItemStack(RocketItem.block, (int) (1));
		}

		@Override
		protected void func_184548_a(LivingEntity entity) {
			super.func_184548_a(entity);
			// After super runs, the hit entity's func_85035_bI value is reduced by one through
			// func_85034_r.
			entity.func_85034_r(entity.func_85035_bI() - 1);
		}

		@Override
		public void func_70071_h_() {
			super.func_70071_h_();
			// These coordinates are read after super's tick, so the procedure receives the
			// projectile's position on the tick field_70254_i is set.
			double x = this.func_226277_ct_();
			double y = this.func_226278_cu_();
			double z = this.func_226281_cx_();
			World world = this.field_70170_p;
			func_212360_k();
			if (this.field_70254_i) {
				{
					// The procedure receives x, y, z and world in a map keyed by those exact
					// strings, and it runs before func_70106_y removes the projectile.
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
	 * Aims along func_70040_Z at speed power*2 with no inaccuracy. Pitch is 1/(r*0.5+1)+power/2
	 * for r in [0,1); with power 1.1 it falls above 1.217 and up to 1.55.
	 */
	public static ArrowCustomEntity shoot(World world, LivingEntity entity, Random random, float power, double damage, int knockback) {
		ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity, world);
		entityarrow.func_70186_c(entity.func_70040_Z().field_72450_a, entity.func_70040_Z().field_72448_b, entity.func_70040_Z().field_72449_c, power * 2, 0);

		entityarrow.func_174810_b(true);
		entityarrow.func_70243_d(false);

		entityarrow.func_70239_b(damage);

		entityarrow.func_70240_a(knockback);

		// Both overloads pass 100 to func_70015_d before adding the projectile to the world.
		entityarrow.func_70015_d(100);
		world.func_217376_c(entityarrow);
		{
			double x = entity.func_226277_ct_();
			double y = entity.func_226278_cu_();
			double z = entity.func_226281_cx_();
			// The sound entity.blaze.burn is fetched from ForgeRegistries.SOUND_EVENTS by name and
			// played at the shooter's position after the spawn.
			world.func_184148_a((PlayerEntity) null, x, y, z,
					(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(("entity.blaze.burn"))), SoundCategory.PLAYERS, (float) 1,
					(float) (1 / (random.nextFloat() * 0.5f + 1)) + (power / 2));
		}
		return entityarrow;
	}

	/**
	 * This targeted variant for any LivingEntity fires at fixed speed 2.2 with inaccuracy 12 and
	 * the same damage and knockback as the item's shot.
	 */
	public static ArrowCustomEntity shoot(LivingEntity entity, LivingEntity target) {
		ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity, entity.field_70170_p);
		double dx = target.func_226277_ct_() - entity.func_226277_ct_();
		// dy is the target's y plus func_70047_e minus 1.1, an absolute height; the projectile's
		// own y is subtracted in the call below.
		double dy = target.func_226278_cu_() + target.func_70047_e() - 1.1;
		double dz = target.func_226281_cx_() - entity.func_226281_cx_();
		// The vertical aim adds 0.2 times MathHelper.func_76133_a of dx*dx+dz*dz; for example, dx
		// 6 and dz 8 add func_76133_a(100)*0.2.
		entityarrow.func_70186_c(dx, dy - entityarrow.func_226278_cu_() + MathHelper.func_76133_a(dx * dx + dz * dz) * 0.2F, dz, 2.2F, 12.0F);

		entityarrow.func_174810_b(true);

		entityarrow.func_70239_b(6.3999999999999995);

		entityarrow.func_70240_a(3);

		entityarrow.func_70243_d(false);

		entityarrow.func_70015_d(100);
		entity.field_70170_p.func_217376_c(entityarrow);

		{
			double x = entity.func_226277_ct_();
			double y = entity.func_226278_cu_();
			double z = entity.func_226281_cx_();
			// Without the power term and with a fresh Random, this pitch stays within (0.667, 1].
			entity.field_70170_p.func_184148_a((PlayerEntity) null, x, y, z,
					(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(("entity.blaze.burn"))), SoundCategory.PLAYERS, (float) 1,
					(float) (1 / (new Random().nextFloat() * 0.5f + 1)));
		}
		return entityarrow;
	}
}
