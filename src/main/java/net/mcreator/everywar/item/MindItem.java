/*
 * Defines a ranged item that fires a custom arrow-type projectile, and registers both the item and
 * the projectile's entity type as suppliers on the shared elements lists. When use is released on
 * the server, the item looks for a BatteryItem stack as ammunition, fires through the static shoot
 * helper, costs the gun one point and takes one battery, except when
 * entity.field_71075_bZ.field_75098_d is set. The projectile passes any living entity it hits to
 * LightloaderBulletHitsLivingEntityProcedure and removes itself once field_70254_i becomes true. A
 * second shoot overload aims at a target entity and does not use the shooter's facing.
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
public class MindItem extends EveryWarModElements.ModElement {
	/**
	 * Forge injects these holders after registration; the arrow holder is read by the client
	 * constructor and by both shoot overloads, so they need it to be set first.
	 */
	@ObjectHolder("every_war:mind")
	public static final Item block = null;
	@ObjectHolder("every_war:entitybulletmind")
	public static final EntityType arrow = null;
	public MindItem(EveryWarModElements instance) {
		super(instance, 110);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new ItemRanged());
		// Registers the projectile type with MISC classification, tracking range 64, update
		// interval 1, velocity updates and a 0.5 by 0.5 size. setCustomClientFactory makes the
		// client use the packet constructor.
		elements.entities.add(() -> EntityType.Builder.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new, EntityClassification.MISC)
				.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).setCustomClientFactory(ArrowCustomEntity::new)
				.func_220321_a(0.5f, 0.5f).func_206830_a("entitybulletmind").setRegistryName("entitybulletmind"));
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public void init(FMLCommonSetupEvent event) {
		// Client only: draws the projectile as a sprite of the stack returned by func_184543_l,
		// which works because ArrowCustomEntity implements IRendersAsItem.
		RenderingRegistry.registerEntityRenderingHandler(arrow, renderManager -> new SpriteRenderer(renderManager, Minecraft.func_71410_x().func_175599_af()));
	}
	public static class ItemRanged extends Item {
		public ItemRanged() {
			super(new Item.Properties().func_200916_a(GunsItemGroup.tab).func_200918_c(100000));
			setRegistryName("mind");
		}

		@Override
		public UseAction func_77661_b(ItemStack stack) {
			return UseAction.BOW;
		}

		@Override
		public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) {
			// Only marks the hand as in use and returns SUCCESS with the held stack; the shot
			// itself is fired later, by func_77615_a.
			entity.func_184598_c(hand);
			return new ActionResult<>(ActionResultType.SUCCESS, entity.func_184586_b(hand));
		}

		@Override
		public void func_77624_a(ItemStack itemstack, World world, List<ITextComponent> list, ITooltipFlag flag) {
			super.func_77624_a(itemstack, world, list, flag);
			list.add(new StringTextComponent("battery"));
		}

		@Override
		public int func_77626_a(ItemStack itemstack) {
			// Every stack returns the same 72000. Because shoot receives constant power and
			// damage, a shot is the same however long use was held.
			return 72000;
		}

		@Override
		public void func_77615_a(ItemStack itemstack, World world, LivingEntity entityLiving, int timeLeft) {
			// Fires only for a ServerPlayerEntity while world.field_72995_K is false; client calls
			// and non-player entities do nothing.
			if (entityLiving instanceof ServerPlayerEntity && !world.field_72995_K) {
				ServerPlayerEntity entity = (ServerPlayerEntity) entityLiving;
				double x = entity.func_226277_ct_();
				double y = entity.func_226278_cu_();
				double z = entity.func_226281_cx_();
				{
					// First asks ShootableItem.func_220005_a for a stack whose item matches
					// BatteryItem.block. A throwaway one-item ItemStack is built on each test just
					// to read its item.
					ItemStack stack = ShootableItem.func_220005_a(entity, (e) -> {
						return e.func_77973_b() == new ItemStack(BatteryItem.block, (int) (1)).func_77973_b();
					});
					// If that returns the field_190927_a sentinel, the code scans field_70462_a in
					// order and takes the first battery stack, so with two battery stacks the
					// lower index wins.
					if (stack == ItemStack.field_190927_a) {
						for (int i = 0; i < entity.field_71071_by.field_70462_a.size(); i++) {
							ItemStack teststack = entity.field_71071_by.field_70462_a.get(i);
							if (teststack != null && teststack.func_77973_b() == new ItemStack(BatteryItem.block, (int) (1)).func_77973_b()) {
								stack = teststack;
								break;
							}
						}
					}
					// If the flag is not set and no battery was found, nothing fires and neither
					// stack changes.
					if (entity.field_71075_bZ.field_75098_d || (stack != ItemStack.field_190927_a)) {
						// Passes power 1.6, damage 4.8 and knockback 0. shoot doubles the power,
						// so the launch velocity is 3.2, and field_77697_d becomes the random
						// source for the sound pitch.
						ArrowCustomEntity entityarrow = shoot(world, entity, field_77697_d, (float) 1.6, 4.800000000000001, 0);
						// Applies func_222118_a with amount 1 to the gun stack. Its callback
						// passes the shooter's func_184600_cs() hand to func_213334_d.
						itemstack.func_222118_a(1, (LivingEntity) entity, (e) -> {
							e.func_213334_d(entity.func_184600_cs());
						});
						if (entity.field_71075_bZ.field_75098_d) {
							// In this branch the pickup status is CREATIVE_ONLY and no battery is
							// taken.
							entityarrow.field_70251_a = AbstractArrowEntity.PickupStatus.CREATIVE_ONLY;
						} else {
							// If a fresh battery stack returns true from func_77984_f, the found
							// stack shrinks only when func_96631_a(1, ...) returns true, and then
							// func_196085_b(0) is applied; otherwise one battery is removed on
							// every shot.
							if (new ItemStack(BatteryItem.block, (int) (1)).func_77984_f()) {
								if (stack.func_96631_a(1, field_77697_d, entity)) {
									stack.func_190918_g(1);
									stack.func_196085_b(0);
									// An emptied stack is removed from the inventory through
									// func_184437_d.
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
	}
	@OnlyIn(value = Dist.CLIENT, _interface = net.minecraft.entity.IRendersAsItem.class)
	public static class ArrowCustomEntity extends AbstractArrowEntity implements IRendersAsItem {
		public ArrowCustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			// The client-factory path ignores the packet and uses the arrow holder type.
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
			// Forge's spawning packet is what lets the client rebuild this class through the
			// custom client factory.
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@OnlyIn(Dist.CLIENT)
		@Override
		public ItemStack func_184543_l() {
			// The rendered item is Lazer1Item's, while func_184550_j returns a battery stack.
			return new ItemStack(Lazer1Item.block, (int) (1));
		}

		@Override
		protected ItemStack func_184550_j() {
			return new ItemStack(BatteryItem.block, (int) (1));
		}

		@Override
		protected void func_184548_a(LivingEntity entity) {
			super.func_184548_a(entity);
			// After the superclass handling, lowers the hit entity's func_85035_bI() value by one,
			// calls func_212360_k, and then gives the hit entity, not the shooter, to the
			// procedure.
			entity.func_85034_r(entity.func_85035_bI() - 1);
			this.func_212360_k();
			double x = this.func_226277_ct_();
			double y = this.func_226278_cu_();
			double z = this.func_226281_cx_();
			World world = this.field_70170_p;
			{
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("entity", entity);
				LightloaderBulletHitsLivingEntityProcedure.executeProcedure($_dependencies);
			}
		}

		@Override
		public void func_70071_h_() {
			// Each tick runs the superclass update and then func_212360_k. The projectile is
			// removed by func_70106_y as soon as field_70254_i is true.
			super.func_70071_h_();
			double x = this.func_226277_ct_();
			double y = this.func_226278_cu_();
			double z = this.func_226281_cx_();
			World world = this.field_70170_p;
			{
				this.func_212360_k();
			}
			if (this.field_70254_i == true) {
				this.func_70106_y();
			}
		}
	}
	/**
	 * Launches along the shooter's func_70040_Z() vector at power * 2 with inaccuracy 0, sets the
	 * flags, damage and knockback, spawns the projectile, and plays entity.bat.hurt at the
	 * shooter. Pitch is 1/(r*0.5+1) + power/2 with r in [0,1); for power 1.6 that is greater than
	 * about 1.47 and at most 1.8.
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
		world.func_184148_a(null, (double) x, (double) y, (double) z,
				(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.bat.hurt")), SoundCategory.PLAYERS, 1,
				(float) (1 / (random.nextFloat() * 0.5f + 1) + (power / 2)));
		return entityarrow;
	}
	/**
	 * Aims from the x and z differences d1 and d3 to target y + func_70047_e() - 1.1, raised by
	 * 0.2 times the horizontal distance; a target 10 blocks away adds 2.0. Uses velocity 3.2,
	 * inaccuracy 12.0, damage 4.8 and knockback 0. A new Random gives a pitch greater than about
	 * 0.67 and at most 1.
	 */
	public static ArrowCustomEntity shoot(LivingEntity entity, LivingEntity target) {
		ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity, entity.field_70170_p);
		double d0 = target.func_226278_cu_() + (double) target.func_70047_e() - 1.1;
		double d1 = target.func_226277_ct_() - entity.func_226277_ct_();
		double d3 = target.func_226281_cx_() - entity.func_226281_cx_();
		entityarrow.func_70186_c(d1, d0 - entityarrow.func_226278_cu_() + (double) MathHelper.func_76133_a(d1 * d1 + d3 * d3) * 0.2F, d3, 3.2F, 12.0F);
		entityarrow.func_174810_b(true);
		entityarrow.func_70239_b((double) 4.800000000000001);
		entityarrow.func_70240_a(0);
		entityarrow.func_70243_d(false);
		entity.field_70170_p.func_217376_c(entityarrow);
		double x = entity.func_226277_ct_();
		double y = entity.func_226278_cu_();
		double z = entity.func_226281_cx_();
		entity.field_70170_p.func_184148_a(null, (double) x, (double) y, (double) z,
				(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.bat.hurt")), SoundCategory.PLAYERS, 1,
				1 / (new Random().nextFloat() * 0.5f + 1));
		return entityarrow;
	}
}
