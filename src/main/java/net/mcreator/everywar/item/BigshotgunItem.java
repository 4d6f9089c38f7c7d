/*
 * Registers a ranged item and its projectile entity type, and draws the projectile as a flat
 * sprite on the client. When a server player stops using the item, ItemRanged looks for a ShotItem
 * stack, then calls the first shoot overload, which spawns an ArrowCustomEntity along the player's
 * look vector and plays a blaze death sound. The second shoot overload aims from one living entity
 * at another with fixed values. Every part reads the static arrow field, so the entity type must
 * be registered before any projectile is built.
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
public class BigshotgunItem extends EveryWarModElements.ModElement {
	@ObjectHolder("every_war:bigshotgun")
	public static final Item block = null;
	@ObjectHolder("every_war:entitybulletbigshotgun")
	public static final EntityType arrow = null;
	public BigshotgunItem(EveryWarModElements instance) {
		super(instance, 28);
	}

	@Override
	public void initElements() {
		// Suppliers are queued instead of objects, so the item and the entity type are only built
		// when the elements lists are consumed.
		elements.items.add(() -> new ItemRanged());
		// setCustomClientFactory sends client-side spawns to the packet constructor, which pairs
		// with the packet that func_213297_N returns.
		elements.entities.add(() -> (EntityType<?>) EntityType.Builder.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new, EntityClassification.MISC)
				.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).setCustomClientFactory(ArrowCustomEntity::new)
				.func_220321_a(0.5f, 0.5f).func_206830_a("entitybulletbigshotgun").setRegistryName("entitybulletbigshotgun"));
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public void init(FMLCommonSetupEvent event) {
		RenderingRegistry.registerEntityRenderingHandler(arrow,
				renderManager -> new SpriteRenderer(renderManager, Minecraft.func_71410_x().func_175599_af()));
	}

	public static class ItemRanged extends Item {
		public ItemRanged() {
			super(new Item.Properties().func_200916_a(GunsItemGroup.tab).func_200918_c(100000));
			setRegistryName("bigshotgun");
		}

		@Override
		public UseAction func_77661_b(ItemStack itemstack) {
			return UseAction.BOW;
		}

		@Override
		public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
			// Only starts use in the given hand and reports SUCCESS. Firing waits for
			// func_77615_a, when use stops.
			player.func_184598_c(hand);
			return new ActionResult(ActionResultType.SUCCESS, player.func_184586_b(hand));
		}

		@Override
		public void func_77624_a(ItemStack itemstack, World world, List<ITextComponent> list, ITooltipFlag flag) {
			super.func_77624_a(itemstack, world, list, flag);
			list.add(new StringTextComponent("shot"));
		}

		@Override
		public int func_77626_a(ItemStack itemstack) {
			// The same 72000 is returned for every stack, and func_77615_a never reads timeLeft,
			// so how long use was held does not change the shot.
			return 72000;
		}

		@Override
		public void func_77615_a(ItemStack itemstack, World world, LivingEntity entityLiving, int timeLeft) {
			// All firing and ammo handling needs world.field_72995_K to be false and a
			// ServerPlayerEntity user. Any other user does nothing.
			if (!world.field_72995_K && entityLiving instanceof ServerPlayerEntity) {
				ServerPlayerEntity entity = (ServerPlayerEntity) entityLiving;
				double x = entity.func_226277_ct_();
				double y = entity.func_226278_cu_();
				double z = entity.func_226281_cx_();
				ItemStack stack = ShootableItem.func_220005_a(entity, i -> i.func_77973_b() == new ItemStack(ShotItem.block, (int) (1)).func_77973_b());
				// If the helper returns the field_190927_a instance, field_70462_a is scanned from
				// index 0 and the first ShotItem stack is taken. With no match, stack stays
				// field_190927_a.
				if (stack == ItemStack.field_190927_a) {
					for (int i = 0; i < entity.field_71071_by.field_70462_a.size(); i++) {
						ItemStack teststack = entity.field_71071_by.field_70462_a.get(i);
						if ((teststack != null) && (teststack.func_77973_b() == new ItemStack(ShotItem.block, (int) (1)).func_77973_b())) {
							stack = teststack;
							break;
						}
					}
				}
				// Fires when field_75098_d is set even with no ammo, or when an ammo stack was
				// found.
				if (entity.field_71075_bZ.field_75098_d || stack != ItemStack.field_190927_a) {
					// field_77697_d is the item's Random. Power 0.7 becomes speed 1.4 inside
					// shoot, with damage 4.6000000000000005 and knockback 0.
					ArrowCustomEntity entityarrow = shoot(world, entity, field_77697_d, 0.7f, 4.6000000000000005, 0);
					itemstack.func_222118_a(1, entity, i -> i.func_213334_d(entity.func_184600_cs()));
					// With field_75098_d set, the projectile gets CREATIVE_ONLY and no ammo is
					// taken.
					if (entity.field_71075_bZ.field_75098_d) {
						entityarrow.field_70251_a = AbstractArrowEntity.PickupStatus.CREATIVE_ONLY;
					} else {
						// Ammo whose item reports func_77984_f loses a point through func_96631_a.
						// Only when that returns true does the stack shrink by one, with damage
						// reset to 0. Other ammo shrinks by one on every shot. An emptied stack is
						// removed through func_184437_d.
						if (new ItemStack(ShotItem.block, (int) (1)).func_77984_f()) {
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
		public ArrowCustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			// The packet is ignored and the type comes from the static arrow field, so that field
			// must be filled before clients spawn projectiles.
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
			// The sprite shows BolletItem, while func_184550_j below returns ShotItem, so the item
			// drawn and the item returned there differ.
			return new ItemStack(BolletItem.block, (int) (1));
		}

		@Override
		protected ItemStack func_184550_j() {
			return new ItemStack(ShotItem.block, (int) (1));
		}

		@Override
		protected void func_184548_a(LivingEntity entity) {
			super.func_184548_a(entity);
			// After the base handling, the hit entity's func_85035_bI value drops by one. Nothing
			// clamps it, so 0 becomes -1.
			entity.func_85034_r((int) (entity.func_85035_bI() - 1));
		}

		@Override
		public void func_70071_h_() {
			super.func_70071_h_();
			double x = this.func_226277_ct_();
			double y = this.func_226278_cu_();
			double z = this.func_226281_cx_();
			World world = this.field_70170_p;
			// func_212360_k runs every tick. Once field_70254_i is set, the projectile calls
			// func_70106_y on itself.
			func_212360_k();
			if (this.field_70254_i)
				this.func_70106_y();
		}
	}

	public static ArrowCustomEntity shoot(World world, LivingEntity entity, Random random, float power, double damage, int knockback) {
		ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity, world);
		// Launches along the shooter's look vector at speed power * 2 with spread 0.
		entityarrow.func_70186_c(entity.func_70040_Z().field_72450_a, entity.func_70040_Z().field_72448_b, entity.func_70040_Z().field_72449_c, power * 2, 0);
		entityarrow.func_174810_b(true);
		entityarrow.func_70243_d(true);
		entityarrow.func_70239_b(damage);
		entityarrow.func_70240_a(knockback);
		world.func_217376_c(entityarrow);
		double x = entity.func_226277_ct_();
		double y = entity.func_226278_cu_();
		double z = entity.func_226281_cx_();
		// The pitch is 1/(r*0.5+1)+power/2, where r is in [0,1). At power 0.7 this is 1.35 for r =
		// 0 and falls toward about 1.017 as r nears 1.
		world.func_184148_a((PlayerEntity) null, x, y, z,
				(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.blaze.death")), SoundCategory.PLAYERS, 1,
				1f / (random.nextFloat() * 0.5f + 1) + (power / 2));
		return entityarrow;
	}

	/**
	 * Aims at a target without a Random argument. Speed is fixed at 1.4 and spread at 12, the same
	 * damage and knockback as a player shot.
	 */
	public static ArrowCustomEntity shoot(LivingEntity entity, LivingEntity target) {
		ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity, entity.field_70170_p);
		// d0 is the target's y plus func_70047_e(), less 1.1. d1 and d3 are the horizontal offsets
		// from the shooter.
		double d0 = target.func_226278_cu_() + target.func_70047_e() - 1.1;
		double d1 = target.func_226277_ct_() - entity.func_226277_ct_();
		double d3 = target.func_226281_cx_() - entity.func_226281_cx_();
		// The vertical part is d0 minus the projectile's own y, raised by func_76133_a(d1*d1 +
		// d3*d3) * 0.2, so the aim rises with horizontal distance. For example, d1 = 3 and d3 = 4
		// pass 25.
		entityarrow.func_70186_c(d1, d0 - entityarrow.func_226278_cu_() + (double) MathHelper.func_76133_a(d1 * d1 + d3 * d3) * 0.2F, d3, 1.4F, (float) (12.0F));
		entityarrow.func_174810_b(true);
		entityarrow.func_70239_b(4.6000000000000005);
		entityarrow.func_70240_a(0);
		entityarrow.func_70243_d(true);
		entity.field_70170_p.func_217376_c(entityarrow);
		double x = entity.func_226277_ct_();
		double y = entity.func_226278_cu_();
		double z = entity.func_226281_cx_();
		// With no power term, the pitch 1/(r*0.5+1) lies between about 0.667 and 1. Here r comes
		// from a new Random on each call.
		entity.field_70170_p.func_184148_a((PlayerEntity) null, x, y, z,
				(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.blaze.death")), SoundCategory.PLAYERS, 1,
				1f / (new Random().nextFloat() * 0.5f + 1));
		return entityarrow;
	}
}
