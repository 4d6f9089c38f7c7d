/*
 * Registers a bow-style ranged weapon item and the projectile entity it fires, both handed to the
 * mod's element lists as suppliers. While use is held nothing happens; on release, and only on the
 * server, the item looks for a RocketpackItem stack in the hands or main inventory. It then fires
 * through the static shoot helper, wears the weapon by one point and spends one ammo unless the
 * player is in creative mode. The projectile reaches clients through Forge's spawn packet and is
 * drawn as a flat item sprite. Once it lands in a block it runs
 * RocketlauncherBulletHitsBlockProcedure at its position and removes itself; a second shoot
 * overload aims at a target entity instead of along a look direction.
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
public class GetoffItem extends EveryWarModElements.ModElement {
	/**
	 * Forge fills this with the registered item of this id once registries are built; until then
	 * it is null.
	 */
	@ObjectHolder("every_war:getoff")
	public static final Item block = null;
	/**
	 * Injected projectile type; the renderer in init and the packet constructor of
	 * ArrowCustomEntity both read it, so neither works before injection.
	 */
	@ObjectHolder("every_war:entitybulletgetoff")
	public static final EntityType arrow = null;
	public GetoffItem(EveryWarModElements instance) {
		super(instance, 303);
	}

	@Override
	public void initElements() {
		// Suppliers are handed over so the item and entity type are only built when registration
		// runs.
		elements.items.add(() -> new ItemRanged());
		// Projectile type: 0.5 by 0.5 in size, tracked up to 64 blocks, with velocity sent every
		// tick and a client factory that uses the packet constructor.
		elements.entities
				.add(() -> (EntityType) EntityType.Builder.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new, EntityClassification.MISC)
						.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1)
						.setCustomClientFactory(ArrowCustomEntity::new).func_220321_a(0.5f, 0.5f).func_206830_a("entitybulletgetoff")
						.setRegistryName("entitybulletgetoff"));
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public void init(FMLCommonSetupEvent event) {
		// Client side only: the sprite renderer draws whatever stack the projectile reports as its
		// item.
		RenderingRegistry.registerEntityRenderingHandler(arrow, renderManager -> new SpriteRenderer(renderManager, Minecraft.func_71410_x().func_175599_af()));
	}
	public static class ItemRanged extends Item {
		public ItemRanged() {
			// Durability of 100000 with one point spent per shot gives about that many shots
			// before the weapon breaks.
			super(new Item.Properties().func_200916_a(GunsItemGroup.tab).func_200918_c(100000));
			setRegistryName("getoff");
		}

		@Override
		public UseAction func_77661_b(ItemStack itemstack) {
			// Bow action keeps the player in the draw pose while use is held.
			return UseAction.BOW;
		}

		@Override
		public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) {
			// Only starts the use; firing happens later in the release handler.
			entity.func_184598_c(hand);
			return new ActionResult(ActionResultType.SUCCESS, entity.func_184586_b(hand));
		}

		@Override
		public void func_77624_a(ItemStack itemstack, World world, List<ITextComponent> list, ITooltipFlag flag) {
			super.func_77624_a(itemstack, world, list, flag);
			list.add(new StringTextComponent("rocketpack"));
		}

		@Override
		public int func_77626_a(ItemStack itemstack) {
			// 72000 ticks is an hour at 20 ticks per second, so a normal hold ends by release
			// rather than by running out.
			return 72000;
		}

		@Override
		public void func_77615_a(ItemStack itemstack, World world, LivingEntity entityLiving, int timeLeft) {
			// Client calls and non-player users fall through and do nothing.
			if (!world.field_72995_K && entityLiving instanceof ServerPlayerEntity) {
				ServerPlayerEntity entity = (ServerPlayerEntity) entityLiving;
				double x = entity.func_226277_ct_();
				double y = entity.func_226278_cu_();
				double z = entity.func_226281_cx_();
				// Checks the hands first; when nothing matches, the shared empty stack comes back,
				// which the identity tests below rely on.
				ItemStack stack = ShootableItem
						.func_220005_a(entity, e -> (e.func_77973_b() == new ItemStack(RocketpackItem.block, (int) (1)).func_77973_b()));
				if (stack == ItemStack.field_190927_a) {
 {						int i = 0;
						ItemStack teststack;
						// Fallback scan of main inventory slots in order, taking the first stack
						// of the ammo item.
						while (i < entity.field_71071_by.field_70462_a.size()) {
							teststack = (ItemStack) entity.field_71071_by.field_70462_a.get(i);
							if (teststack != null
									&& teststack.func_77973_b() == new ItemStack(RocketpackItem.block, (int) (1)).func_77973_b()) {
								stack = teststack;
								break;
							}
							i = i + 1;
						}
					}
				}
				// Creative players fire even without ammo; everyone else needs a stack found
				// above.
				if (entity.field_71075_bZ.field_75098_d || stack != ItemStack.field_190927_a) {
					// Power 1.1 becomes launch speed 2.2 inside shoot, with damage 5.6 and
					// knockback 3.
					ArrowCustomEntity entityarrow = GetoffItem.shoot(world, entity, field_77697_d, (float) 1.1,
							5.6, (int) 3);
					// Wears the weapon by one point; if that breaks it, the break animation plays
					// for the hand in use.
					itemstack.func_222118_a(1, entity, e -> e.func_213334_d(entity.func_184600_cs()));
					if (entity.field_71075_bZ.field_75098_d) {
						// Creative shots cost nothing and only creative players can pick them up.
						entityarrow.field_70251_a = AbstractArrowEntity.PickupStatus.CREATIVE_ONLY;
					} else {
						// Damageable ammo loses one point and is consumed only when that breaks
						// it, its damage then reset to 0 for the next item in the stack; other
						// ammo loses one item outright. Stacks left empty are deleted from the
						// inventory.
						if (new ItemStack(RocketpackItem.block, (int) (1)).func_77984_f()) {
							if (stack.func_96631_a(1, field_77697_d, entity)) {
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
	@OnlyIn(value = Dist.CLIENT, _interface = IRendersAsItem.class)
	public static class ArrowCustomEntity extends AbstractArrowEntity implements IRendersAsItem {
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
			// A modded entity type needs Forge's spawn packet so clients build it with the custom
			// client factory.
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@OnlyIn(Dist.CLIENT)
		@Override
		public ItemStack func_184543_l() {
			// Stack the sprite renderer draws: a RocItem, not the ammo item.
			return new ItemStack(RocItem.block, (int) (1));
		}

		@Override
		protected ItemStack func_184550_j() {
			// Stack returned when the projectile is picked up: one RocketpackItem.
			return new ItemStack(RocketpackItem.block, (int) (1));
		}

		@Override
		protected void func_184548_a(LivingEntity entity) {
			super.func_184548_a(entity);
			// After the base hit handling, lowers the hit entity's count of stuck arrows by one.
			entity.func_85034_r(entity.func_85035_bI() - 1);
		}

		@Override
		public void func_70071_h_() {
			super.func_70071_h_();
			// Read after the base tick, so this is the position where the projectile came to rest.
			double x = this.func_226277_ct_();
			double y = this.func_226278_cu_();
			double z = this.func_226281_cx_();
			World world = this.field_70170_p;
			func_212360_k();
			// Resting in a block triggers the procedure with x, y, z and world under those keys,
			// then removal makes sure it runs just once.
			if (this.field_70254_i) {
				{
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
	 * Fires along the shooter's look direction at speed power times 2 with no spread, silent,
	 * critical, and set alight for 100 seconds, then plays the blaze hurt sound at the shooter.
	 * Pitch is 1/(r*0.5+1) plus power/2 for r in [0,1): with power 1.1 it runs from about 1.22 up
	 * to 1.55.
	 */
	public static ArrowCustomEntity shoot(World world, LivingEntity entity, Random random, float power, double damage, int knockback) {
		ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity, world);
		entityarrow.func_70186_c(entity.func_70040_Z().field_72450_a, entity.func_70040_Z().field_72448_b, entity.func_70040_Z().field_72449_c,
				power * 2, 0);
		entityarrow.func_174810_b(true);
		entityarrow.func_70243_d(true);
		entityarrow.func_70239_b(damage);
		entityarrow.func_70240_a(knockback);
		entityarrow.func_70015_d(100);
		world.func_217376_c(entityarrow);
		double x = entity.func_226277_ct_();
		double y = entity.func_226278_cu_();
		double z = entity.func_226281_cx_();
		world.func_184148_a(null, x, y, z,
				(net.minecraft.util.SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.blaze.hurt")),
				SoundCategory.PLAYERS, 1.0F, 1.0F / (random.nextFloat() * 0.5F + 1.0F) + (power / 2));
		return entityarrow;
	}

	/**
	 * Aims at a target instead: height is the target's eyes minus 1.1 minus the projectile's own
	 * height, raised by 0.2 of the horizontal distance to arc over it. For offsets 3 and 4 that
	 * distance is 5 and adds 1.0. Speed 2.2, spread 12, damage 5.6 and knockback 3 are fixed, and
	 * the pitch has no power term.
	 */
	public static ArrowCustomEntity shoot(LivingEntity entity, LivingEntity target) {
		ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity, entity.field_70170_p);
		double d0 = target.func_226278_cu_() + target.func_70047_e() - 1.1;
		double d1 = target.func_226277_ct_() - entity.func_226277_ct_();
		double d3 = target.func_226281_cx_() - entity.func_226281_cx_();
		entityarrow.func_70186_c(d1, d0 - entityarrow.func_226278_cu_() + (double) MathHelper.func_76133_a(d1 * d1 + d3 * d3) * 0.20000000298023224, d3, (float) 2.2, (float) (12.0F));
		entityarrow.func_174810_b(true);
		entityarrow.func_70239_b((double) 5.6);
		entityarrow.func_70240_a((int) 3);
		entityarrow.func_70243_d(true);
		entityarrow.func_70015_d(100);
		entity.field_70170_p.func_217376_c(entityarrow);
		double x = entity.func_226277_ct_();
		double y = entity.func_226278_cu_();
		double z = entity.func_226281_cx_();
		entity.field_70170_p.func_184148_a(null, x, y, z,
				(net.minecraft.util.SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.blaze.hurt")),
				SoundCategory.PLAYERS, 1.0F, 1.0F / (new Random().nextFloat() * 0.5F + 1.0F));
		return entityarrow;
	}
}
