/*
 * Registers a held ranged weapon and the projectile it fires, and holds the firing logic.
 * initElements queues suppliers for the ItemRanged item and an ArrowCustomEntity type, and Forge
 * fills the two @ObjectHolder fields once those entries are registered. On the client, init then
 * attaches a sprite renderer to that type. While the item is in use, ItemRanged.onUsingTick on the
 * server looks for an Ammobag stack, calls the first shoot overload and spends ammo; the second
 * overload aims at a given target instead. Both overloads read the static arrow field, so they
 * work only after registration has filled it.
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
public class PitchItem extends EveryWarModElements.ModElement {
	/**
	 * Injected by Forge from the registry entry every_war:pitch and null until registration has
	 * run.
	 */
	@ObjectHolder("every_war:pitch")
	public static final Item block = null;
	/**
	 * Filled from every_war:entitybulletpitch, the name the entity supplier below registers; the
	 * renderer, the packet constructor and both shoot methods depend on it being non-null.
	 */
	@ObjectHolder("every_war:entitybulletpitch")
	public static final EntityType arrow = null;
	public PitchItem(EveryWarModElements instance) {
		super(instance, 162);
	}

	@Override
	public void initElements() {
		// Suppliers rather than instances are queued, so the item and the entity type are built
		// only when the element lists ask for them.
		elements.items.add(() -> new ItemRanged());
		// Velocity updates with an update interval of 1 inside a tracking range of 64 keep clients
		// in step with a fast projectile; the custom client factory sends client spawning to the
		// packet constructor, and the registry name must stay equal to the path in the arrow
		// holder.
		elements.entities.add(() -> EntityType.Builder.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new, EntityClassification.MISC)
				.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).setCustomClientFactory(ArrowCustomEntity::new)
				.func_220321_a(0.5f, 0.5f).func_206830_a("entitybulletpitch").setRegistryName("entitybulletpitch"));
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public void init(FMLCommonSetupEvent event) {
		// Client-only; runs after registration, so arrow is filled, and draws each projectile as
		// the item stack its entity reports.
		RenderingRegistry.registerEntityRenderingHandler(arrow,
				renderManager -> new SpriteRenderer(renderManager, Minecraft.func_71410_x().func_175599_af()));
	}

	/**
	 * A right-click only starts use, and the firing happens in onUsingTick on each server tick of
	 * that use.
	 */
	public static class ItemRanged extends Item {
		public ItemRanged() {
			super(new Item.Properties().func_200916_a(GunsItemGroup.tab).func_200918_c(100000));
			setRegistryName("pitch");
		}

		@Override
		public UseAction func_77661_b(ItemStack stack) {
			return UseAction.BOW;
		}

		/**
		 * Calls func_184598_c with the hand and reports SUCCESS with that hand's stack; no ammo is
		 * checked and nothing is fired here.
		 */
		@Override
		public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) {
			entity.func_184598_c(hand);
			return new ActionResult(ActionResultType.SUCCESS, entity.func_184586_b(hand));
		}

		@Override
		public void func_77624_a(ItemStack itemstack, World world, List<ITextComponent> list, ITooltipFlag flag) {
			super.func_77624_a(itemstack, world, list, flag);
			list.add(new StringTextComponent("ammobag"));
		}

		@Override
		public int func_77626_a(ItemStack itemstack) {
			return 72000;
		}

		/**
		 * Acts only on the server and only for a ServerPlayerEntity, so a client tick or a
		 * non-player user does nothing.
		 */
		@Override
		public void onUsingTick(ItemStack itemstack, LivingEntity entityLiving, int count) {
			World world = entityLiving.field_70170_p;
			if (!world.field_72995_K && entityLiving instanceof ServerPlayerEntity) {
				ServerPlayerEntity entity = (ServerPlayerEntity) entityLiving;
				double x = entity.func_226277_ct_();
				double y = entity.func_226278_cu_();
				double z = entity.func_226281_cx_();
				// ShootableItem.func_220005_a is asked first; the predicate compares Item
				// references, so stack count and other stack data play no part in the match.
				ItemStack stack = ShootableItem
						.func_220005_a(entity, e -> e.func_77973_b() == new ItemStack(AmmobagItem.block, (int) (1)).func_77973_b());
				// The empty sentinel is compared by reference; only then is the main inventory
				// list scanned in order, and the first Ammobag stack is taken, leaving the
				// sentinel if none exists.
				if (stack == ItemStack.field_190927_a) {
					for (int i = 0; i < entity.field_71071_by.field_70462_a.size(); i++) {
						ItemStack teststack = (ItemStack) entity.field_71071_by.field_70462_a.get(i);
						if (teststack != null && teststack.func_77973_b() == new ItemStack(AmmobagItem.block, (int) (1)).func_77973_b()) {
							stack = teststack;
							break;
						}
					}
				}
				// 0.9 is passed both as power and as damage; shoot doubles power, so the
				// projectile's speed argument is 1.8.
				float pow = 0.9f;
				// Fires when the field_75098_d flag on field_71075_bZ is set, even with no ammo,
				// or when an Ammobag stack was found.
				if (entity.field_71075_bZ.field_75098_d || stack != ItemStack.field_190927_a) {
					ArrowCustomEntity entityarrow = PitchItem.shoot(world, entity, field_77697_d, (float) pow * 1f, (0.9) * 1, 1);
					itemstack.func_222118_a(1, entity, e -> e.func_213334_d(entity.func_184600_cs()));
					// With the flag set, pickup becomes CREATIVE_ONLY and no ammo is taken, so
					// stack may still be the empty sentinel on this path.
					if (entity.field_71075_bZ.field_75098_d) {
						entityarrow.field_70251_a = AbstractArrowEntity.PickupStatus.CREATIVE_ONLY;
					} else if (new ItemStack(AmmobagItem.block, (int) (1)).func_77984_f()) {
						if (stack.func_96631_a(1, field_77697_d, entity)) {
							stack.func_190918_g(1);
							stack.func_196085_b(0);
							if (stack.func_190926_b()) {
								entity.field_71071_by.func_184437_d(stack);
							}
						}
					} else {
						// Otherwise exactly one unit is taken per shot.
						stack.func_190918_g(1);
						if (stack.func_190926_b()) {
							entity.field_71071_by.func_184437_d(stack);
						}
					}
				}
				// Runs on every server tick of use that reaches this point, whether or not a shot
				// was fired.
				entity.func_184597_cx();
			}
		}
	}
	/**
	 * The interface restriction keeps IRendersAsItem on the client, while the class itself exists
	 * on both sides.
	 */
	@OnlyIn(value = Dist.CLIENT, _interface = IRendersAsItem.class)
	public static class ArrowCustomEntity extends AbstractArrowEntity implements IRendersAsItem {
		/**
		 * The packet is not read; the type always comes from the static arrow field.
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
		/**
		 * Forge's spawn packet lets clients build the entity through the custom client factory
		 * registered in initElements.
		 */
		@Override
		public IPacket<?> func_213297_N() {
			return NetworkHooks.getEntitySpawningPacket(this);
		}
		/**
		 * The stack the sprite renderer draws is a single Bullet item, not the Ammobag the weapon
		 * spends.
		 */
		@OnlyIn(Dist.CLIENT)
		@Override
		public ItemStack func_184543_l() {
			return new ItemStack(BulletItem.block, (int) (1));
		}

		@Override
		protected ItemStack func_184550_j() {
			return new ItemStack(AmmobagItem.block, (int) (1));
		}

		/**
		 * After the parent's hit handling, passes the struck entity's func_85035_bI value minus
		 * one to func_85034_r.
		 */
		@Override
		protected void func_184548_a(LivingEntity entity) {
			super.func_184548_a(entity);
			entity.func_85034_r(entity.func_85035_bI() - 1);
		}

		/**
		 * After the parent tick and func_212360_k, the projectile calls func_70106_y on the first
		 * tick that field_70254_i is true.
		 */
		@Override
		public void func_70071_h_() {
			super.func_70071_h_();
			double x = this.func_226277_ct_();
			double y = this.func_226278_cu_();
			double z = this.func_226281_cx_();
			World world = this.field_70170_p;
			this.func_212360_k();
			if (this.field_70254_i) {
				this.func_70106_y();
			}
		}
	}

	/**
	 * Sends the projectile along the shooter's func_70040_Z vector at power*2 with 0 inaccuracy,
	 * adds it to the world, and plays a grass fall sound at the shooter.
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
		// Pitch is 1/(r*0.5+1) + power/2 with r from random in [0,1); for power 0.9 that is above
		// about 1.12 and up to 1.45.
		world.func_184148_a((PlayerEntity) null, x, y, z,
				ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.grass.fall")), SoundCategory.PLAYERS,
				(float) (1.0F), (float) (1 / (random.nextFloat() * 0.5F + 1.0F) + (power / 2)));
		return entityarrow;
	}

	/**
	 * Aims at a target with fixed stats: damage 0.9, knockback 1, speed 1.8F, spread 12.0F; a
	 * fresh Random sets the sound pitch, and with no power term it stays above 0.67 and up to 1.
	 */
	public static ArrowCustomEntity shoot(LivingEntity entity, LivingEntity target) {
		ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity, entity.field_70170_p);
		// Aims 1.1 below the target's eye height; d1 and d3 are horizontal offsets, e.g. 6 and 8,
		// whose squared sum, 100, passes through MathHelper.func_76133_a and, times 0.2, is added
		// to the vertical component.
		double d0 = target.func_226278_cu_() + (double) target.func_70047_e() - 1.1;
		double d1 = target.func_226277_ct_() - entity.func_226277_ct_();
		double d3 = target.func_226281_cx_() - entity.func_226281_cx_();
		entityarrow.func_70186_c(d1, d0 - entityarrow.func_226278_cu_() + (double) MathHelper.func_76133_a(d1 * d1 + d3 * d3) * 0.2F, d3, 1.8F, 12.0F);
		entityarrow.func_174810_b(true);
		entityarrow.func_70239_b(0.9);
		entityarrow.func_70240_a(1);
		entityarrow.func_70243_d(false);
		entity.field_70170_p.func_217376_c(entityarrow);
		double x = entity.func_226277_ct_();
		double y = entity.func_226278_cu_();
		double z = entity.func_226281_cx_();
		entity.field_70170_p.func_184148_a((PlayerEntity) null, x, y, z,
				ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.grass.fall")), SoundCategory.PLAYERS, (float) (1.0F),
				(float) (1 / (new Random().nextFloat() * 0.5F + 1.0F)));
		return entityarrow;
	}
}
