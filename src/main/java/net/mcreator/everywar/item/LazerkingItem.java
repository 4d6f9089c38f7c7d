/*
 * Defines a second gun and its projectile, which fire once per func_77615_a call and spend
 * BatteryItem ammo. initElements queues suppliers for the item and entity type, and Forge injects
 * the registered objects into the two static holders that the rest of the class reads. On the
 * server, ItemRanged.func_77615_a finds a battery, calls the look-vector shoot overload and spends
 * one battery. ArrowCustomEntity renders on the client as a LazerItem sprite, and the targeted
 * shoot overload aims one at a given entity.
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
public class LazerkingItem extends EveryWarModElements.ModElement {
	/**
	 * Stays null until Forge injects the item registered as every_war:lazerking, the path set in
	 * ItemRanged's constructor.
	 */
	@ObjectHolder("every_war:lazerking")
	public static final Item block = null;
	/**
	 * Filled from the entitybulletlazerking type registered in initElements; bullet construction
	 * and the renderer depend on it being filled first.
	 */
	@ObjectHolder("every_war:entitybulletlazerking")
	public static final EntityType arrow = null;
	public LazerkingItem(EveryWarModElements instance) {
		super(instance, 12);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new ItemRanged());
		// Built lazily: velocity updates on, tracking range 64, update interval 1, a 0.5 by 0.5
		// size, and the packet constructor as the client-side factory.
		elements.entities.add(() -> EntityType.Builder.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new, EntityClassification.MISC)
				.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).setCustomClientFactory(ArrowCustomEntity::new)
				.func_220321_a(0.5f, 0.5f).func_206830_a("entitybulletlazerking").setRegistryName("entitybulletlazerking"));
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public void init(FMLCommonSetupEvent event) {
		// Client-only renderer: a SpriteRenderer that draws each bullet as the item from
		// func_184543_l.
		RenderingRegistry.registerEntityRenderingHandler(arrow,
				renderManager -> new SpriteRenderer(renderManager, Minecraft.func_71410_x().func_175599_af()));
	}
	public static class ItemRanged extends Item {
		public ItemRanged() {
			super(new Item.Properties().func_200916_a(GunsItemGroup.tab).func_200918_c(100000));
			setRegistryName("lazerking");
		}

		public UseAction func_77661_b(ItemStack stack) {
			return UseAction.BOW;
		}

		public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) {
			// Hands the hand to func_184598_c and returns SUCCESS with that hand's stack; this
			// method spawns no bullet.
			entity.func_184598_c(hand);
			return new ActionResult(ActionResultType.SUCCESS, entity.func_184586_b(hand));
		}

		@Override
		public void func_77624_a(ItemStack itemstack, World world, List<ITextComponent> list, ITooltipFlag flag) {
			super.func_77624_a(itemstack, world, list, flag);
			// Adds the literal text baterry below the superclass tooltip lines.
			list.add(new StringTextComponent("baterry"));
		}

		public int func_77626_a(ItemStack itemstack) {
			// Fixed for every stack.
			return 72000;
		}

		/**
		 * Does the work only on the server for a ServerPlayerEntity. Each call fires at most one
		 * bullet, and timeLeft is never read, so how long the item was held has no effect on the
		 * shot.
		 */
		@Override
		public void func_77615_a(ItemStack itemstack, World world, LivingEntity entityLiving, int timeLeft) {
			if (!world.field_72995_K && entityLiving instanceof ServerPlayerEntity) {
				ServerPlayerEntity entity = (ServerPlayerEntity) entityLiving;
				double x = entity.func_226277_ct_();
				double y = entity.func_226278_cu_();
				double z = entity.func_226281_cx_();
				// Matches by item only; a throwaway one-count BatteryItem stack supplies the item
				// to compare against.
				ItemStack stack = ShootableItem.func_220005_a(entity, s -> s.func_77973_b() == new ItemStack(BatteryItem.block, (int) (1)).func_77973_b());
				// Fall back to searching the main inventory for ammo
				if (stack == ItemStack.field_190927_a) {
					// Picks the first BatteryItem stack in main-inventory order; if none matches,
					// stack keeps the shared empty constant, which the check below tests by
					// reference.
					for (int i = 0; i < entity.field_71071_by.field_70462_a.size(); i++) {
						ItemStack teststack = (ItemStack) entity.field_71071_by.field_70462_a.get(i);
						if (teststack != null && teststack.func_77973_b() == new ItemStack(BatteryItem.block, (int) (1)).func_77973_b()) {
							stack = teststack;
							break;
						}
					}
				}
				// Fires if field_75098_d is set or a battery was found; with neither, the call
				// does nothing.
				if (entity.field_71075_bZ.field_75098_d || stack != ItemStack.field_190927_a) {
					// Power 1.2 doubles to velocity 2.4 in shoot, matching the targeted overload;
					// damage 2.6999999999999997 and knockback 1.
					ArrowCustomEntity entityarrow = (ArrowCustomEntity) shoot(world, entity, field_77697_d, 1.2F, (double) 2.6999999999999997, 1);
					// Takes one point from the gun stack via func_222118_a; the callback calls
					// func_213334_d with the player's active hand.
					itemstack.func_222118_a(1, entity, e -> e.func_213334_d(entity.func_184600_cs()));
					// In the field_75098_d case, the bullet's pickup status becomes CREATIVE_ONLY
					// and batteries are left alone.
					if (entity.field_71075_bZ.field_75098_d) {
						entityarrow.field_70251_a = AbstractArrowEntity.PickupStatus.CREATIVE_ONLY;
					} else {
						// func_77984_f on a fresh BatteryItem stack selects the branch. When it is
						// true, the found stack gets a func_96631_a step and, only if that returns
						// true, shrinks by one with its value reset to 0. When it is false, the
						// stack just shrinks by one. An empty result is removed from the inventory
						// in both branches.
						if (new ItemStack(BatteryItem.block, (int) (1)).func_77984_f()) {
							if (stack.func_96631_a(1, field_77697_d, entity)) {
								stack.func_190918_g(1);
								stack.func_196085_b(0);
								if (stack.func_190926_b())
									entity.field_71071_by.func_184437_d(stack);
							}
						} else {
							stack.func_190918_g(1);
							if (stack.func_190926_b())
								entity.field_71071_by.func_184437_d(stack);
						}
					}
				}
			}
		}
	}
	@OnlyIn(value = Dist.CLIENT, _interface = IRendersAsItem.class)
	public static class ArrowCustomEntity extends AbstractArrowEntity implements IRendersAsItem {
		/**
		 * Used by the client factory: the packet is not read, and the type comes from the arrow
		 * holder.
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
			// Forge's spawning packet makes the client create the bullet through
			// setCustomClientFactory.
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@OnlyIn(Dist.CLIENT)
		public ItemStack func_184543_l() {
			// The client sprite is one LazerItem.
			return new ItemStack(LazerItem.block, (int) (1));
		}

		@Override
		protected ItemStack func_184550_j() {
			// One BatteryItem, the same item the gun spends.
			return new ItemStack(BatteryItem.block, (int) (1));
		}

		// Hits leave no stuck projectile on the target
		@Override
		protected void func_184548_a(LivingEntity entity) {
			// The decrement reads the count after super has run, so the two calls must stay in
			// this order.
			super.func_184548_a(entity);
			entity.func_85034_r(entity.func_85035_bI() - 1);
		}

		@Override
		public void func_70071_h_() {
			super.func_70071_h_();
			double x = this.func_226277_ct_();
			double y = this.func_226278_cu_();
			double z = this.func_226281_cx_();
			World world = this.field_70170_p;
			// Calls func_212360_k after the base tick, then func_70106_y once field_70254_i
			// becomes true.
			this.func_212360_k();
			if (this.field_70254_i)
				this.func_70106_y();
		}
	}

	/**
	 * Launches along the shooter's look vector at power*2 with no spread, spawns the bullet, and
	 * plays block.anvil.step at the shooter. Pitch is 1/(nextFloat*0.5+1) + power/2: the first
	 * term lies in (0.667,1], so with power 1.2 the pitch lies in (1.267,1.6].
	 */
	public static ArrowCustomEntity shoot(World world, LivingEntity entity, Random random, float power, double damage, int knockback) {
		ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity, world);
		entityarrow.func_70186_c(entity.func_70040_Z().field_72450_a, entity.func_70040_Z().field_72448_b, entity.func_70040_Z().field_72449_c, power * 2, 0);
		entityarrow.func_174810_b(true);
		entityarrow.func_70243_d(false);
		entityarrow.func_70239_b(damage);
		entityarrow.func_70240_a(knockback);
		world.func_217376_c(entityarrow);
		double x = entity.func_226277_ct_();
		double y = entity.func_226278_cu_();
		double z = entity.func_226281_cx_();
		world.func_184148_a((PlayerEntity) null, x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.anvil.step")), SoundCategory.PLAYERS, (float) 1,
				(float) (1 / (random.nextFloat() * 0.5f + 1)) + (power / 2));
		return entityarrow;
	}

	/**
	 * Target-aimed version with fixed velocity 2.4, spread 12, damage 2.6999999999999997 and
	 * knockback 1, mirroring the item's values apart from the spread.
	 */
	public static ArrowCustomEntity shoot(LivingEntity entity, LivingEntity target) {
		ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity, entity.field_70170_p);
		double dx = target.func_226277_ct_() - entity.func_226277_ct_();
		// An absolute height, target y plus func_70047_e minus 1.1; the aim call subtracts the
		// bullet's y from it.
		double dy = target.func_226278_cu_() + target.func_70047_e() - 1.1;
		double dz = target.func_226281_cx_() - entity.func_226281_cx_();
		// Raises the aim by 0.2 times func_76133_a of dx*dx+dz*dz; for example, an offset of dx 6
		// and dz 8 passes 100.
		entityarrow.func_70186_c(dx, dy - entityarrow.func_226278_cu_() + MathHelper.func_76133_a(dx * dx + dz * dz) * (double) 0.2F, dz, 2.4F, 12.0F);
		entityarrow.func_174810_b(true);
		entityarrow.func_70239_b((double) 2.6999999999999997);
		entityarrow.func_70240_a(1);
		entityarrow.func_70243_d(false);
		entity.field_70170_p.func_217376_c(entityarrow);
		double x = entity.func_226277_ct_();
		double y = entity.func_226278_cu_();
		double z = entity.func_226281_cx_();
		// No power term here, so the pitch stays in (0.667,1], drawn from a new Random each call.
		entity.field_70170_p.func_184148_a((PlayerEntity) null, x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.anvil.step")), SoundCategory.PLAYERS, (float) 1,
				(float) (1 / (new Random().nextFloat() * 0.5f + 1)));
		return entityarrow;
	}
}
