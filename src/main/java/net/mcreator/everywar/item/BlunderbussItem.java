/*
 * Defines a ranged item, the projectile entity it fires and the registration of both. initElements
 * queues the item and a 0.5 by 0.5 entity type, and the client init binds a sprite renderer to
 * that type. When the item's func_77615_a runs on the server for a ServerPlayerEntity, it looks
 * for a stack of BullettItem.block, fires through the static shoot method, damages the weapon by 1
 * and uses up one bullet unless field_75098_d is set. A second shoot overload aims at a target
 * entity instead of along the shooter's func_70040_Z vector. ArrowCustomEntity's packet
 * constructor and the renderer both read the static arrow field, which ObjectHolder fills only
 * after registration.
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
public class BlunderbussItem extends EveryWarModElements.ModElement {
	@ObjectHolder("every_war:blunderbuss")
	public static final Item block = null;
	@ObjectHolder("every_war:entitybulletblunderbuss")
	public static final EntityType arrow = null;
	public BlunderbussItem(EveryWarModElements instance) {
		super(instance, 240);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new ItemRanged());
		// The builder sets velocity updates on, a tracking range of 64 and an update interval of
		// 1, and uses one name for both the type id and the registry name.
		elements.entities.add(() -> (EntityType<?>) EntityType.Builder.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new, EntityClassification.MISC).setShouldReceiveVelocityUpdates(true)
			.setTrackingRange(64).setUpdateInterval(1).setCustomClientFactory(ArrowCustomEntity::new).func_220321_a(0.5f, 0.5f)
			.func_206830_a("entitybulletblunderbuss").setRegistryName("entitybulletblunderbuss"));
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public void init(FMLCommonSetupEvent event) {
		// The renderer draws the projectile as a sprite of the stack that
		// ArrowCustomEntity.func_184543_l returns.
		RenderingRegistry.registerEntityRenderingHandler(arrow, renderManager -> new SpriteRenderer<ArrowCustomEntity>(renderManager,
				Minecraft.func_71410_x().func_175599_af()));
	}
	public static class ItemRanged extends Item {
		public ItemRanged() {
			super(new Item.Properties().func_200916_a(GunsItemGroup.tab).func_200918_c(100000));
			setRegistryName("blunderbuss");
		}
		@Override
		public UseAction func_77661_b(ItemStack itemstack) {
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
			list.add(new StringTextComponent("bullet"));
		}
		@Override
		public int func_77626_a(ItemStack itemstack) {
			return 72000;
		}
		@Override
		public void func_77615_a(ItemStack itemstack, World world, LivingEntity entityLiving, int timeLeft) {
			if (!world.field_72995_K && entityLiving instanceof ServerPlayerEntity) {
				ServerPlayerEntity entity = (ServerPlayerEntity) entityLiving;
				double x = entity.func_226277_ct_();
				double y = entity.func_226278_cu_();
				double z = entity.func_226281_cx_();
				// The predicate compares only the Item. The fresh one-count stack exists only to
				// read its item, so its count plays no part.
				ItemStack stack = ShootableItem
						.func_220005_a(entity, e -> e.func_77973_b() == new ItemStack(BullettItem.block, (int) (1)).func_77973_b());
				// When the first lookup returns the shared empty stack (compared by reference), a
				// linear scan of field_70462_a takes the first matching stack.
				if (stack == ItemStack.field_190927_a)
					for (int i = 0; i < entity.field_71071_by.field_70462_a.size(); i++) {
						ItemStack teststack = entity.field_71071_by.field_70462_a.get(i);
						if (teststack != null && teststack.func_77973_b() == new ItemStack(BullettItem.block, (int) (1)).func_77973_b()) {
							stack = teststack;
							break;
						}
					}
				// The shot also fires when field_75098_d is set and no bullet was found; that path
				// never touches the empty stack.
				if (entity.field_71075_bZ.field_75098_d || stack != ItemStack.field_190927_a) {
					// Passes power 1.7, damage 3.6 and knockback 1; shoot doubles the power to 3.4
					// for the launch call.
					ArrowCustomEntity entityarrow = shoot(world, entity, field_77697_d, 1.7000000000000001F, 3.6, 1);
					itemstack.func_222118_a(1, entity, e -> e.func_213334_d(entity.func_184600_cs()));
					if (entity.field_71075_bZ.field_75098_d)
						entityarrow.field_70251_a = AbstractArrowEntity.PickupStatus.CREATIVE_ONLY;
					else {
						// Two ways of using up ammo, chosen by func_77984_f on a fresh bullet
						// stack. In the first, one bullet is removed and func_196085_b(0) applied
						// only when func_96631_a returns true. In the second, one is always
						// removed. In both, a stack that ends up func_190926_b is removed from the
						// inventory.
						if (new ItemStack(BullettItem.block, (int) (1)).func_77984_f()) {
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
		/**
		 * Ignores the packet and always uses the static arrow type, so that type must be
		 * registered before a client spawns one.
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
		@Override
		public ItemStack func_184543_l() {
			// The rendered stack uses BulletItem.block, while func_184550_j below returns
			// BullettItem.block; these are two different item classes.
			return new ItemStack(BulletItem.block, (int) (1));
		}
		@Override
		protected ItemStack func_184550_j() {
			return new ItemStack(BullettItem.block, (int) (1));
		}
		@Override
		protected void func_184548_a(LivingEntity entity) {
			// After the superclass handling, the hit entity's func_85034_r is set to its current
			// func_85035_bI() minus one.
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
			// After the superclass tick and func_212360_k, the projectile removes itself once
			// field_70254_i is true. The local position and world values are not used.
			this.func_212360_k();
			if (this.field_70254_i)
				this.func_70106_y();
		}
	}
	/**
	 * Launches along the shooter's func_70040_Z vector with speed power * 2 and 0 as the last
	 * argument, then plays block.wood.hit. With power 1.7 and nextFloat r in [0,1), pitch =
	 * 1/(0.5r + 1) + 0.85, which ranges from 1.85 at r = 0 down toward about 1.517.
	 */
	public static ArrowCustomEntity shoot(World world, LivingEntity entity, Random random, float power, double damage, int knockback) {
		ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity, world);
		entityarrow.func_70186_c(entity.func_70040_Z().field_72450_a, entity.func_70040_Z().field_72448_b, entity.func_70040_Z().field_72449_c,
				power * 2, 0);
		entityarrow.func_174810_b(true);
		entityarrow.func_70243_d(false);
		entityarrow.func_70239_b(damage);
		entityarrow.func_70240_a(knockback);
		world.func_217376_c(entityarrow);
		double x = entity.func_226277_ct_();
		double y = entity.func_226278_cu_();
		double z = entity.func_226281_cx_();
		world.func_184148_a((PlayerEntity) null, x, y, z,
				(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.wood.hit")), SoundCategory.PLAYERS, 1, 1f /
						(random.nextFloat() * 0.5f + 1) + (power / 2));
		return entityarrow;
	}

	public static ArrowCustomEntity shoot(LivingEntity entity, LivingEntity target) {
		ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity, entity.field_70170_p);

		// Aim height is the target's Y plus func_70047_e() minus 1.1. The vertical component adds
		// 0.2 times the horizontal distance, so dX = 3 and dZ = 4 give a distance of 5 and a lift
		// of 1.0.
		double aY = target.func_226278_cu_() + (double) target.func_70047_e() - 1.1;
		double dX = target.func_226277_ct_() - entity.func_226277_ct_();
		double dZ = target.func_226281_cx_() - entity.func_226281_cx_();
		// Speed 3.4 and spread 12.0 are fixed here; the damage of 3.6 and knockback of 1 below
		// match the player path.
		entityarrow.func_70186_c(dX, aY - entityarrow.func_226278_cu_() + MathHelper.func_76133_a(dX * dX + dZ * dZ) * 0.2F, dZ, 3.4F, 12.0F);

		entityarrow.func_174810_b(true);
		entityarrow.func_70239_b(3.6);
		entityarrow.func_70240_a(1);
		entityarrow.func_70243_d(false);
		entity.field_70170_p.func_217376_c(entityarrow);
		double x = entity.func_226277_ct_();
		double y = entity.func_226278_cu_();
		double z = entity.func_226281_cx_();
		// The pitch has no power term and uses a fresh Random, so it lies in (0.667, 1].
		entity.field_70170_p.func_184148_a((PlayerEntity) null, x, y, z,
				(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.wood.hit")), SoundCategory.PLAYERS, 1,
				1f / (new Random().nextFloat() * 0.5f + 1));
		return entityarrow;
	}

}
