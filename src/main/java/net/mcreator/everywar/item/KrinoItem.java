/*
 * Registers a gun item and its bullet entity, and fires those bullets while the item is in use.
 * initElements queues suppliers for the item and the entity type, and Forge fills the two
 * @ObjectHolder fields once they register; the rest of the class reads those fields.
 * ItemRanged.onUsingTick is the server-side firing path: it looks up Ammo2Item ammo, calls the
 * look-vector shoot overload, and spends one ammo. ArrowCustomEntity is the projectile, drawn on
 * the client as a BulletItem sprite, and the second shoot overload aims one at a given target.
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
public class KrinoItem extends EveryWarModElements.ModElement {
	/**
	 * Null until Forge injects the item registered as every_war:krino; ItemRanged's constructor
	 * sets the registry path krino.
	 */
	@ObjectHolder("every_war:krino")
	public static final Item block = null;
	/**
	 * Injected from the entity type that initElements registers as entitybulletkrino; every bullet
	 * constructor call in this class and the client renderer read it, so it must be filled before
	 * any bullet is made.
	 */
	@ObjectHolder("every_war:entitybulletkrino")
	public static final EntityType arrow = null;
	public KrinoItem(EveryWarModElements instance) {
		super(instance, 22);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new ItemRanged());
		// The entity type is built lazily inside a supplier: tracking range 64, update interval 1
		// and velocity updates for the bullet, the packet constructor as the client factory, and a
		// 0.5 by 0.5 size.
		elements.entities.add(() -> EntityType.Builder.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new, EntityClassification.MISC)
				.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).setCustomClientFactory(ArrowCustomEntity::new)
				.func_220321_a(0.5f, 0.5f).func_206830_a("entitybulletkrino").setRegistryName("entitybulletkrino"));
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public void init(FMLCommonSetupEvent event) {
		// Client-only: renders each bullet as a flat sprite through the item renderer, using the
		// stack returned by ArrowCustomEntity.func_184543_l.
		RenderingRegistry.registerEntityRenderingHandler(arrow,
				renderManager -> new SpriteRenderer(renderManager, Minecraft.func_71410_x().func_175599_af()));
	}
	public static class ItemRanged extends Item {
		public ItemRanged() {
			super(new Item.Properties().func_200916_a(GunsItemGroup.tab).func_200918_c(100000));
			setRegistryName("krino");
		}

		public UseAction func_77661_b(ItemStack stack) {
			return UseAction.BOW;
		}

		public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) {
			// Passes the hand to func_184598_c and reports SUCCESS with that hand's stack; no
			// bullet is fired here, only in onUsingTick.
			entity.func_184598_c(hand);
			return new ActionResult(ActionResultType.SUCCESS, entity.func_184586_b(hand));
		}

		@Override
		public void func_77624_a(ItemStack itemstack, World world, List<ITextComponent> list, ITooltipFlag flag) {
			super.func_77624_a(itemstack, world, list, flag);
			// Appends the literal text ammo2 after the tooltip lines the superclass adds.
			list.add(new StringTextComponent("ammo2"));
		}

		public int func_77626_a(ItemStack itemstack) {
			// The same value for every stack, whatever ammo is held.
			return 72000;
		}

		/**
		 * Forge calls this on each tick the item is in use, so holding the item fires on every
		 * server tick that has ammo: one bullet and one ammo per tick, with no charge-up. Only the
		 * server side with a ServerPlayerEntity does anything.
		 */
		@Override
		public void onUsingTick(ItemStack itemstack, LivingEntity entityLiving, int count) {
			World world = entityLiving.field_70170_p;
			if (!world.field_72995_K && entityLiving instanceof ServerPlayerEntity) {
				ServerPlayerEntity entity = (ServerPlayerEntity) entityLiving;
				double x = entity.func_226277_ct_();
				double y = entity.func_226278_cu_();
				double z = entity.func_226281_cx_();
				// The predicate compares items only; a fresh one-count Ammo2Item stack is built
				// just to read its item.
				ItemStack stack = ShootableItem.func_220005_a(entity, s -> s.func_77973_b() == new ItemStack(Ammo2Item.block, (int) (1)).func_77973_b());
				// Fall back to searching the main inventory for ammo
				if (stack == ItemStack.field_190927_a) {
					// Walks the main inventory list in slot order and keeps the first Ammo2Item
					// stack; if none matches, stack stays the shared empty constant, which the
					// check below relies on by reference.
					for (int i = 0; i < entity.field_71071_by.field_70462_a.size(); i++) {
						ItemStack teststack = (ItemStack) entity.field_71071_by.field_70462_a.get(i);
						if (teststack != null && teststack.func_77973_b() == new ItemStack(Ammo2Item.block, (int) (1)).func_77973_b()) {
							stack = teststack;
							break;
						}
					}
				}
				// A shot fires when field_75098_d is set or ammo was found; otherwise nothing
				// spawns and nothing is spent.
				if (entity.field_71075_bZ.field_75098_d || stack != ItemStack.field_190927_a) {
					// Power 1.4 becomes velocity 2.8 inside shoot, the same speed the targeted
					// overload uses; damage 2.5 and knockback 0.
					ArrowCustomEntity entityarrow = (ArrowCustomEntity) shoot(world, entity, field_77697_d, 1.4F, (double) 2.5, 0);
					// Spends one point on the gun stack through func_222118_a, with a callback
					// that runs func_213334_d for the player's active hand.
					itemstack.func_222118_a(1, entity, e -> e.func_213334_d(entity.func_184600_cs()));
					// With field_75098_d set, the bullet is pickup-limited to CREATIVE_ONLY and no
					// ammo is taken.
					if (entity.field_71075_bZ.field_75098_d) {
						entityarrow.field_70251_a = AbstractArrowEntity.PickupStatus.CREATIVE_ONLY;
					} else {
						// The way ammo is spent depends on func_77984_f of a fresh Ammo2Item
						// stack. If it is true, the found stack takes one func_96631_a step, and
						// only when that returns true is it shrunk by one and reset to 0.
						// Otherwise the stack just shrinks by one. In both branches an emptied
						// stack is removed with func_184437_d.
						if (new ItemStack(Ammo2Item.block, (int) (1)).func_77984_f()) {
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
				// Runs on every server-side pass, whether or not a shot fired.
				entity.func_184597_cx();
			}
		}
	}
	@OnlyIn(value = Dist.CLIENT, _interface = IRendersAsItem.class)
	public static class ArrowCustomEntity extends AbstractArrowEntity implements IRendersAsItem {
		/**
		 * Client factory path: the packet is ignored and the type comes from the static arrow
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
			// Forge's spawning packet, so the client builds the entity through the custom client
			// factory.
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@OnlyIn(Dist.CLIENT)
		public ItemStack func_184543_l() {
			// The sprite drawn by the renderer registered in init: one BulletItem.
			return new ItemStack(BulletItem.block, (int) (1));
		}

		@Override
		protected ItemStack func_184550_j() {
			// Hands the superclass one Ammo2Item, the same item the gun consumes.
			return new ItemStack(Ammo2Item.block, (int) (1));
		}

		// Hits leave no stuck projectile on the target
		@Override
		protected void func_184548_a(LivingEntity entity) {
			// The count is read after super runs, so the decrement applies to the value super left
			// behind.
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
			// After the base tick, calls func_212360_k, then func_70106_y as soon as field_70254_i
			// is true.
			this.func_212360_k();
			if (this.field_70254_i)
				this.func_70106_y();
		}
	}

	/**
	 * Launches along the shooter's look vector with velocity power*2 and zero inaccuracy, spawns
	 * the bullet, and plays block.anvil.break at the shooter. Pitch is 1/(nextFloat*0.5+1) +
	 * power/2. Because nextFloat falls in [0,1), the first term is in (0.667,1], so with power 1.4
	 * the pitch falls in (1.367,1.7].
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
		world.func_184148_a((PlayerEntity) null, x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.anvil.break")), SoundCategory.PLAYERS, (float) 1,
				(float) (1 / (random.nextFloat() * 0.5f + 1)) + (power / 2));
		return entityarrow;
	}

	/**
	 * Aims at a target instead of along the look vector. It uses fixed velocity 2.8, inaccuracy
	 * 12, damage 2.5 and knockback 0, the same values the item passes to the other overload except
	 * for the spread.
	 */
	public static ArrowCustomEntity shoot(LivingEntity entity, LivingEntity target) {
		ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity, entity.field_70170_p);
		double dx = target.func_226277_ct_() - entity.func_226277_ct_();
		// dy is an absolute height, target y plus func_70047_e minus 1.1; the bullet's own y is
		// subtracted in the aim call below.
		double dy = target.func_226278_cu_() + target.func_70047_e() - 1.1;
		double dz = target.func_226281_cx_() - entity.func_226281_cx_();
		// The vertical aim adds 0.2 times func_76133_a of the squared horizontal offset; for
		// example, dx 3 and dz 4 feed it 25.
		entityarrow.func_70186_c(dx, dy - entityarrow.func_226278_cu_() + MathHelper.func_76133_a(dx * dx + dz * dz) * (double) 0.2F, dz, 2.8F, 12.0F);
		entityarrow.func_174810_b(true);
		entityarrow.func_70239_b((double) 2.5);
		entityarrow.func_70240_a(0);
		entityarrow.func_70243_d(false);
		entity.field_70170_p.func_217376_c(entityarrow);
		double x = entity.func_226277_ct_();
		double y = entity.func_226278_cu_();
		double z = entity.func_226281_cx_();
		// Pitch has no power term, so it stays in (0.667,1], and a new Random is created on each
		// call.
		entity.field_70170_p.func_184148_a((PlayerEntity) null, x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.anvil.break")), SoundCategory.PLAYERS, (float) 1,
				(float) (1 / (new Random().nextFloat() * 0.5f + 1)));
		return entityarrow;
	}
}
