/*
 * Registers a battery-fed ranged weapon and the projectile it fires. Holding use starts a
 * bow-style draw. On release, the server looks for a battery in the hands and then in the main
 * inventory, fires one projectile, and spends a battery unless the player is in creative mode. The
 * projectile is drawn as a beam item sprite, passes any living entity it strikes to a shared hit
 * procedure, and is removed once it lands in a block. The static item and entity-type fields are
 * filled by the registry after registration, so both are null until then.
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
public class BandittItem extends EveryWarModElements.ModElement {
	/**
	 * Forge injects this once the item named banditt is registered, so reading it earlier gives
	 * null.
	 */
	@ObjectHolder("every_war:banditt")
	public static final Item block = null;
	@ObjectHolder("every_war:entitybulletbanditt")
	public static final EntityType arrow = null;

	public BandittItem(EveryWarModElements instance) {
		super(instance, 326);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new ItemRanged());
		// The entity type is built lazily with a 0.5 by 0.5 box, tracked within 64 blocks and
		// synced every tick with velocity updates so fast shots move smoothly on clients, which
		// build it through the packet constructor.
		elements.entities.add(() -> (EntityType<?>) EntityType.Builder.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new, EntityClassification.MISC)
				.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).setCustomClientFactory(ArrowCustomEntity::new)
				.func_220321_a(0.5F, 0.5F).func_206830_a("entitybulletbanditt").setRegistryName("entitybulletbanditt"));
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public void init(FMLCommonSetupEvent event) {
		// Client only: draws the projectile as a flat sprite of the stack its item getter returns.
		RenderingRegistry.registerEntityRenderingHandler(arrow,
				renderManager -> new SpriteRenderer(renderManager, Minecraft.func_71410_x().func_175599_af()));
	}

	public static class ItemRanged extends Item {
		public ItemRanged() {
			// Max damage 100000 with one point lost per shot allows about 100000 shots before the
			// weapon breaks.
			super(new Item.Properties().func_200916_a(GunsItemGroup.tab).func_200918_c((int) 100000));
			setRegistryName("banditt");
		}

		@Override
		public UseAction func_77661_b(ItemStack itemstack) {
			return UseAction.BOW;
		}

		@Override
		public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) {
			// This only starts the use, and firing waits for release, so right-click always
			// succeeds and keeps the held stack.
			entity.func_184598_c(hand);
			return new ActionResult<ItemStack>(ActionResultType.SUCCESS, entity.func_184586_b(hand));
		}

		@Override
		public void func_77624_a(ItemStack itemstack, World world, List<ITextComponent> list, ITooltipFlag flag) {
			super.func_77624_a(itemstack, world, list, flag);
			list.add(new StringTextComponent("battery"));
		}

		@Override
		public int func_77626_a(ItemStack itemstack) {
			// A use of 72000 ticks, one hour, practically never ends by itself, so the player must
			// release to fire.
			return 72000;
		}

		@Override
		public void func_77615_a(ItemStack itemstack, World world, LivingEntity entityLiving, int timeLeft) {
			// Runs only on the server and only for players, so other living users release without
			// firing.
			if (!world.field_72995_K && entityLiving instanceof ServerPlayerEntity) {
				ServerPlayerEntity entity = (ServerPlayerEntity) entityLiving;
				entity.func_226277_ct_();
				entity.func_226278_cu_();
				entity.func_226281_cx_();
				// The hands are searched first; if that gives the empty stack, the first
				// main-inventory slot holding a battery is taken instead.
				ItemStack stack = ShootableItem.func_220005_a(entity, e -> e.func_77973_b() == new ItemStack(BatteryItem.block, (int) (1)).func_77973_b());
				if (stack == ItemStack.field_190927_a) {
					for (int i = 0; i < entity.field_71071_by.field_70462_a.size(); i++) {
						ItemStack teststack = entity.field_71071_by.field_70462_a.get(i);
						if (teststack != null && teststack.func_77973_b() == new ItemStack(BatteryItem.block, (int) (1)).func_77973_b()) {
							stack = teststack;
							break;
						}
					}
				}
				// Creative players fire even with no battery, while everyone else needs the one
				// found above.
				if (entity.field_71075_bZ.field_75098_d || stack != ItemStack.field_190927_a) {
					// Velocity is 1.5 times 2 = 3.0 with no spread, base damage is 3.0, and there
					// is no extra knockback.
					ArrowCustomEntity entityarrow = shoot(world, (LivingEntity) entity, field_77697_d, 1.5F, 3.0, 0);
					// The gun loses one durability per shot, and if it breaks, the break animation
					// plays for the hand in use.
					itemstack.func_222118_a(1, entity, e -> e.func_213334_d(entity.func_184600_cs()));
					if (entity.field_71075_bZ.field_75098_d) {
						// Creative shots spend no battery.
						entityarrow.field_70251_a = AbstractArrowEntity.PickupStatus.CREATIVE_ONLY;
					} else {
						if (new ItemStack(BatteryItem.block, (int) (1)).func_77984_f()) {
							// A damageable battery wears one point per shot; only when that wear
							// breaks it is one taken from the stack and the damage reset for the
							// next one.
							if (stack.func_96631_a(1, field_77697_d, (ServerPlayerEntity) entity)) {
								stack.func_190918_g(1);
								stack.func_196085_b(0);
								if (stack.func_190926_b())
									entity.field_71071_by.func_184437_d(stack);
							}
						} else {
							// A plain battery is spent one per shot, and an emptied stack is
							// deleted from the inventory.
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
		 * Client factory constructor: it ignores the packet and uses the registered type.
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
			// A Forge spawn packet lets clients create this modded entity through the custom
			// factory.
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@OnlyIn(Dist.CLIENT)
		public ItemStack func_184543_l() {
			// In flight, the sprite shows a beam item, not the battery.
			return new ItemStack(BeamItem.block, (int) (1));
		}

		@Override
		protected ItemStack func_184550_j() {
			// Picking up this projectile would yield one battery.
			return new ItemStack(BatteryItem.block, (int) (1));
		}

		@Override
		protected void func_184548_a(LivingEntity entity) {
			super.func_184548_a(entity);
			// Cancels the stuck-arrow count that the base entity-hit handling adds, so no arrow is
			// left showing in the target.
			entity.func_85034_r(entity.func_85035_bI() - 1);
			this.func_212360_k();
			this.func_226277_ct_();
			this.func_226278_cu_();
			this.func_226281_cx_();
			World world = this.field_70170_p;
			{
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("entity", entity);
				// The struck entity is the only dependency handed to the shared hit procedure.
				LightloaderBulletHitsLivingEntityProcedure.executeProcedure($_dependencies);
			}
		}

		@Override
		public void func_70071_h_() {
			super.func_70071_h_();
			this.func_226277_ct_();
			this.func_226278_cu_();
			this.func_226281_cx_();
			World world = this.field_70170_p;
			this.func_212360_k();
			// Removed as soon as it rests in a block, so it never lies on the ground to be picked
			// up.
			if (this.field_70254_i)
				this.func_70106_y();
		}
	}

	/**
	 * Player shot: fires along the shooter's look vector, silenced so that only the sound below
	 * plays, and marked critical. Pitch is 1/(r*0.5+1) + power/2, so with power 1.5 and r from 0
	 * up to 1 it runs from about 1.42 to 1.75.
	 */
	public static ArrowCustomEntity shoot(World world, LivingEntity entity, Random random, float power, double damage, int knockback) {
		ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity, world);
		entityarrow.func_70186_c(entity.func_70040_Z().field_72450_a, entity.func_70040_Z().field_72448_b, entity.func_70040_Z().field_72449_c, power * 2, 0);
		entityarrow.func_174810_b(true);
		entityarrow.func_70243_d(true);
		entityarrow.func_70239_b(damage);
		entityarrow.func_70240_a(knockback);
		world.func_217376_c(entityarrow);
		world.func_184148_a(null, (entity.func_226277_ct_()), (entity.func_226278_cu_()), (entity.func_226281_cx_()),
				(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.blaze.burn")), SoundCategory.PLAYERS, 1,
				1 / (random.nextFloat() * 0.5f + 1) + (power / 2));
		return entityarrow;
	}

	/**
	 * Aimed shot at a target with velocity 3, spread 12, damage 3 and no knockback. Vertical aim
	 * adds a fifth of the horizontal distance, so a target 10 blocks away gets 2 blocks of lift
	 * against the drop.
	 */
	public static ArrowCustomEntity shoot(LivingEntity entity, LivingEntity target) {
		ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity, entity.field_70170_p);
		double dx = target.func_226277_ct_() - entity.func_226277_ct_();
		double dy = target.func_226281_cx_() - entity.func_226281_cx_();
		// dy holds the Z offset, and dz holds an aim height 1.1 below the target's eyes, from
		// which the arrow's own Y is taken away next.
		double dz = target.func_226278_cu_() + (double) target.func_70047_e() - 1.1;
		entityarrow.func_70186_c(dx, dz - entityarrow.func_226278_cu_() + (double) MathHelper.func_76133_a(dx * dx + dy * dy) * 0.2F, dy, 3, 12.0F);
		entityarrow.func_174810_b(true);
		entityarrow.func_70239_b((double) 3);
		entityarrow.func_70240_a(0);
		entityarrow.func_70243_d(true);
		entity.field_70170_p.func_217376_c(entityarrow);
		// This pitch has no power term: 1/(r*0.5+1) falls between about 0.67 and 1.
		entity.field_70170_p.func_184148_a(null, (entity.func_226277_ct_()), (entity.func_226278_cu_()), (entity.func_226281_cx_()),
				(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.blaze.burn")), SoundCategory.PLAYERS, 1,
				1 / (new Random().nextFloat() * 0.5f + 1));
		return entityarrow;
	}
}
