/*
 * Adds a ranged weapon item that fires a custom projectile on the server and takes one unit of
 * SniperammoItem from the player's inventory per shot. ItemRanged starts using the item like a
 * bow, and when the use is released it finds ammo, calls the first shoot overload and then pays
 * the cost. ArrowCustomEntity is the projectile. Its entity type is registered here with a custom
 * client factory, and on the client it is drawn as a sprite using the stack it returns. A second
 * shoot overload aims at a target's body height and adds a distance-based arc, so another living
 * entity can fire the same projectile.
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
public class SnipermonsterItem extends EveryWarModElements.ModElement {
	
	/**
	 * Both holders stay null until Forge injects the registered item and entity type. The client
	 * renderer and every ArrowCustomEntity constructor depend on the entity type holder already
	 * being filled.
	 */
	@ObjectHolder("every_war:snipermonster")
	public static final Item block = null;
	@ObjectHolder("every_war:entitybulletsnipermonster")
	public static final EntityType arrow = null;
	public SnipermonsterItem(EveryWarModElements instance) {
		super(instance, 25);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new ItemRanged());
		// The type is tracked within 64 blocks and updated every tick, with velocity updates
		// turned on, so the fast projectile stays in sync on clients. Its hitbox is 0.5 by 0.5.
		elements.entities.add(() -> EntityType.Builder.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new, EntityClassification.MISC)
				.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1)
				.setCustomClientFactory(ArrowCustomEntity::new).func_220321_a(0.5f, 0.5f)
				.func_206830_a("entitybulletsnipermonster").setRegistryName("entitybulletsnipermonster"));
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public void init(FMLCommonSetupEvent event) {
		// The sprite renderer draws whatever stack the entity reports for rendering, which here is
		// the BulletItem stack rather than the ammo item.
		RenderingRegistry.registerEntityRenderingHandler(arrow,
				renderManager -> new SpriteRenderer(renderManager, Minecraft.func_71410_x().func_175599_af()));
	}

	public static class ItemRanged extends Item {
		public ItemRanged() {
			super(new Item.Properties().func_200916_a(GunsItemGroup.tab).func_200918_c(100000));
			setRegistryName("snipermonster");
		}

		@Override
		public UseAction func_77661_b(ItemStack stack) {
			return UseAction.BOW;
		}

		public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) {
			// Only starts the use. Nothing is fired here; the shot happens when the use is
			// released.
			entity.func_184598_c(hand);
			return new ActionResult(ActionResultType.SUCCESS, entity.func_184586_b(hand));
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
			if (!world.field_72995_K && entityLiving instanceof ServerPlayerEntity) {
					ServerPlayerEntity entity = (ServerPlayerEntity) entityLiving;
					entity.func_226277_ct_();
					entity.func_226278_cu_();
					entity.func_226281_cx_();
					// The library helper is tried first. If it returns the shared empty stack, the
					// main inventory is scanned in slot order and the first matching stack is
					// used.
					ItemStack stack = ShootableItem.func_220005_a(entity,
							e -> e.func_77973_b() == (new ItemStack(SniperammoItem.block, (int) (1))).func_77973_b());
					// The empty check compares by reference with the shared empty stack, which is
					// what both the helper and the fallback return when nothing is found.
					if (stack == ItemStack.field_190927_a) {
						for (int i = 0; i < entity.field_71071_by.field_70462_a.size(); i++) {
							ItemStack teststack = entity.field_71071_by.field_70462_a.get(i);
							if (teststack != null && teststack.func_77973_b() == (new ItemStack(SniperammoItem.block, (int) (1)))
									.func_77973_b()) {
								stack = teststack;
								break;
							}
						}
					}
					// A shot is fired either when the player ability flag checked here is set, or
					// when ammo was found. When that flag is set, no ammo is taken and the bullet
					// can only be picked up in creative mode.
					if (entity.field_71075_bZ.field_75098_d || stack != ItemStack.field_190927_a) {
						// Fires with power 1.5, damage 4.7 and knockback 0, then damages the
						// weapon stack by 1.
						ArrowCustomEntity entityarrow = shoot(world, entity, field_77697_d, (float) 1.5, 4.7, 0);
						itemstack.func_222118_a(1, entity, e -> e.func_213334_d(entity.func_184600_cs()));
						if (entity.field_71075_bZ.field_75098_d)
							entityarrow.field_70251_a = AbstractArrowEntity.PickupStatus.CREATIVE_ONLY;
						else {
							// If the ammo item can take damage, each shot damages it by 1, and one
							// unit is removed only when that damage breaks it; the damage is then
							// reset to 0 for the rest of the stack. Otherwise each shot removes
							// one unit. In both cases an emptied stack is removed from the
							// inventory.
							if ((new ItemStack(SniperammoItem.block, (int) (1))).func_77984_f()) {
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
		 * The spawn-packet constructor is the client factory. It takes its type from the static
		 * holder, so that holder must be set before any projectile reaches a client.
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
			// Spawning goes through the Forge network hook so that the client builds the entity
			// with the custom factory registered above.
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@OnlyIn(Dist.CLIENT)
		@Override
		public ItemStack func_184543_l() {
			return new ItemStack(BulletItem.block, (int) (1));
		}

		@Override
		protected ItemStack func_184550_j() {
			// Picking up a landed projectile gives back one SniperammoItem, not the BulletItem it
			// is drawn as.
			return new ItemStack(SniperammoItem.block, (int) (1));
		}

		@Override
		protected void func_184548_a(LivingEntity entity) {
			super.func_184548_a(entity);
			// After the base hit handling, the hit entity's counter is set one below its current
			// value.
			entity.func_85034_r(entity.func_85035_bI() - 1);
		}

		@Override
		public void func_70071_h_() {
			// After the base tick and the call below, the projectile is removed as soon as the
			// field tested here is true.
			super.func_70071_h_();
			double x = func_226277_ct_();
			double y = func_226278_cu_();
			double z = func_226281_cx_();
			World world = field_70170_p;
			func_212360_k();
			if (field_70254_i)
				func_70106_y();
		}


	}

	/**
	 * Speed is power * 2 with zero spread, so power 1.5 gives 3.0 along the shooter's look vector.
	 * The pitch is 1 / (r * 0.5 + 1) + power / 2 with r in [0, 1); for power 1.5 that is about
	 * 1.42 to 1.75.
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
		world.func_184148_a(null, x, y, z, (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.blaze.shoot")),
				SoundCategory.PLAYERS, 1, 1 / (random.nextFloat() * 0.5f + 1) + (power / 2));
		return entityarrow;
		
	}

	public static ArrowCustomEntity shoot(LivingEntity entity, LivingEntity target) {
		ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity, entity.field_70170_p);
		// The aim point is the target's eye height minus 1.1. Then 0.2 of the horizontal distance
		// is added to the vertical aim to arc the shot, so dx = 3 and dz = 4 give a distance of 5
		// and add 1.0 upward.
		double targetY = target.func_226278_cu_() + target.func_70047_e();
		targetY -= (double) 1.1;
		double dx = target.func_226277_ct_() - entity.func_226277_ct_();
		double dz = target.func_226281_cx_() - entity.func_226281_cx_();
		// It launches at speed 3 with spread 12, deals the same damage and knockback as the player
		// shot, and its pitch lies between about 0.67 and 1.
		entityarrow.func_70186_c(dx, targetY - entityarrow.func_226278_cu_() + MathHelper.func_76133_a(dx * dx + dz * dz) * 0.2F, dz, 3f, 12.0F);
		entityarrow.func_174810_b(true);
		entityarrow.func_70239_b(4.7);
		entityarrow.func_70240_a(0);
		entityarrow.func_70243_d(false);
		entity.field_70170_p.func_217376_c(entityarrow);
		double x = entity.func_226277_ct_();
		double y = entity.func_226278_cu_();
		double z = entity.func_226281_cx_();
		entity.field_70170_p.func_184148_a(null, x, y, z,
				(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.blaze.shoot")), SoundCategory.PLAYERS, 1,
				1 / (new Random().nextFloat() * 0.5f + 1));
		return entityarrow;
	}
}
