/*
 * Registers a ranged item and a custom projectile entity type with the mod's element lists, plus a
 * client sprite renderer for that projectile. When the item's func_77615_a hook runs on the server
 * for a ServerPlayerEntity, it finds a SniperammoItem stack, fires an ArrowCustomEntity through
 * the first static shoot overload with fixed power, damage and knockback, damages the item, and
 * uses up one round. The second shoot overload aims at a given target instead of along the
 * shooter's look vector. The static holders block and arrow are filled by @ObjectHolder from the
 * registry names set in initElements, so they read null until the registries populate them.
 */
package net.mcreator.everywar.item;

import java.util.List;
import java.util.Random;
import java.util.function.Supplier;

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
public class EchoItem extends EveryWarModElements.ModElement {
	/**
	 * Matches the registry name "echo" that the ItemRanged constructor sets.
	 */
	@ObjectHolder("every_war:echo")
	public static final Item block = null;
	@ObjectHolder("every_war:entitybulletecho")
	public static final EntityType arrow = null;
	public EchoItem(EveryWarModElements instance) {
		super(instance, 356);
	}

	@Override
	public void initElements() {
		// Suppliers defer construction until the element lists are consumed, so nothing is built
		// when this method runs.
		elements.items.add(() -> new ItemRanged());
		// The registry name entitybulletecho must match the @ObjectHolder on arrow; the custom
		// client factory lets the spawn-packet constructor build the entity on the client.
		elements.entities.add(() -> (EntityType) EntityType.Builder.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new, EntityClassification.MISC)
				.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1)
				.setCustomClientFactory(ArrowCustomEntity::new).func_220321_a(0.5f, 0.5F).func_206830_a("entitybulletecho")
				.setRegistryName("entitybulletecho"));
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public void init(FMLCommonSetupEvent event) {
		// Reads the injected arrow holder, so this must run after registration has filled it.
		RenderingRegistry.registerEntityRenderingHandler(arrow,
				renderManager -> new SpriteRenderer(renderManager, Minecraft.func_71410_x().func_175599_af()));
	}
	public static class ItemRanged extends Item {
		public ItemRanged() {
			super(new Item.Properties().func_200916_a(GunsItemGroup.tab).func_200918_c(100000));
			setRegistryName("echo");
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
			// Adds one fixed tooltip line after whatever the base class adds.
			list.add(new StringTextComponent("sniperammo"));
		}

		@Override
		public int func_77626_a(ItemStack itemstack) {
			return 72000;
		}

		@Override
		public void func_77615_a(ItemStack itemstack, World world, LivingEntity entityLiving, int timeLeft) {
			// Does nothing unless field_72995_K is false and the user is a ServerPlayerEntity, so
			// other living entities never fire or use ammo.
			if (!world.field_72995_K && entityLiving instanceof ServerPlayerEntity) {
				ServerPlayerEntity entity = ((ServerPlayerEntity) entityLiving);
				double x = entity.func_226277_ct_();
				double y = entity.func_226278_cu_();
				double z = entity.func_226281_cx_();

				// Ammo is matched by comparing the item against that of a fresh SniperammoItem
				// stack; if func_220005_a returns the empty-stack constant, the loop below scans
				// field_70462_a in slot order and takes the first match.
				ItemStack stack = ShootableItem
						.func_220005_a(entity, (itemstack1) -> itemstack1.func_77973_b() == new ItemStack(SniperammoItem.block, (int) 1).func_77973_b());
				// This is a reference comparison against the shared ItemStack.field_190927_a
				// constant.
				if (stack == ItemStack.field_190927_a) {
					for (int i = 0; i < entity.field_71071_by.field_70462_a.size(); i++) {
						ItemStack teststack = entity.field_71071_by.field_70462_a.get(i);
						if (teststack != null && teststack.func_77973_b() == new ItemStack(SniperammoItem.block, (int) 1).func_77973_b()) {
							stack = teststack;
							break;
						}
					}
				}
				// With field_75098_d true a shot fires even with no ammo; with it false and no
				// Sniperammo anywhere, stack stays field_190927_a and nothing is fired or
				// consumed.
				if (entity.field_71075_bZ.field_75098_d || stack != ItemStack.field_190927_a) {
					// Power 1.8 becomes speed 3.6 inside shoot, with damage 6.5 and knockback 1;
					// field_77697_d supplies the random sound pitch.
					ArrowCustomEntity entityarrow = shoot(world, entity, field_77697_d, (float) 1.8, (double) 6.5, 1);
					// Costs one point of damage on the gun per shot.
					itemstack.func_222118_a(1, entity, (entity1) -> entity1.func_213334_d(entity.func_184600_cs()));
					// In this branch no ammo is removed and pickup is limited to CREATIVE_ONLY.
					if (entity.field_71075_bZ.field_75098_d) {
						entityarrow.field_70251_a = AbstractArrowEntity.PickupStatus.CREATIVE_ONLY;
					} else if (new ItemStack(SniperammoItem.block, (int) (1)).func_77984_f()) {
						if (stack.func_96631_a(1, field_77697_d, entity)) {
							stack.func_190918_g(1);
							stack.func_196085_b(0);
							if (stack.func_190926_b()) {
								// Removes the emptied stack so no zero-count stack stays in the
								// inventory.
								entity.field_71071_by.func_184437_d(stack);
							}
						}
					} else {
						// Otherwise exactly one round is removed per shot.
						stack.func_190918_g(1);
						if (stack.func_190926_b()) {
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
		 * Ignores the packet and uses the static arrow type, so arrow must be filled on the client
		 * as well.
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
			// Uses the Forge spawn packet so the client builds the entity through the custom
			// client factory.
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@OnlyIn(Dist.CLIENT)
		public ItemStack func_184543_l() {
			// The client draws a BulletItem sprite, while func_184550_j yields SniperammoItem, so
			// the picture and the item returned differ.
			return new ItemStack(BulletItem.block, (int) 1);
		}

		@Override
		protected ItemStack func_184550_j() {
			return new ItemStack(SniperammoItem.block, (int) 1);
		}

		@Override
		protected void func_184548_a(LivingEntity entity) {
			super.func_184548_a(entity);
			// Keep the hit entity from showing a stuck arrow
			entity.func_85034_r(entity.func_85035_bI() - 1);
		}

		@Override
		public void func_70071_h_() {
			// The base tick runs first, then func_212360_k; the entity is removed as soon as
			// field_70254_i reads true.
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
	 * Fires along the shooter's look vector at power × 2 with zero spread. Sound pitch is 1/(r ×
	 * 0.5 + 1) + power/2 for r in [0, 1); with power 1.8 that gives a pitch from about 1.57 up to
	 * 1.9.
	 */
	public static ArrowCustomEntity shoot(World world, LivingEntity entity, Random random, float power, double damage, int knockback) {
		ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity, world);
		entityarrow.func_70186_c(entity.func_70040_Z().field_72450_a, entity.func_70040_Z().field_72448_b, entity.func_70040_Z().field_72449_c,
				power * 2, 0);
		entityarrow.func_174810_b(true);
		entityarrow.func_70243_d(false);
		entityarrow.func_70239_b(damage);
		entityarrow.func_70240_a(knockback);
		// Spawns the entity before playing the sound and returns it, so the caller can still set
		// its pickup status.
		world.func_217376_c(entityarrow);
		double x = entity.func_226277_ct_();
		double y = entity.func_226278_cu_();
		double z = entity.func_226281_cx_();
		world.func_184148_a((PlayerEntity) null, x, y, z,
				(net.minecraft.util.SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.firework_rocket.shoot")),
				SoundCategory.PLAYERS, 1F, 1F / (random.nextFloat() * 0.5F + 1F) + (power / 2));
		return entityarrow;
	}

	/**
	 * Targeted overload with fixed speed 3.6, spread 12, damage 6.5 and knockback 1; its pitch has
	 * no power term and uses a new Random each call.
	 */
	public static ArrowCustomEntity shoot(LivingEntity entity, LivingEntity target) {
		ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity, entity.field_70170_p);
		double dx = target.func_226277_ct_() - entity.func_226277_ct_();
		// dy is an absolute height (target y plus func_70047_e() minus 1.1), not a difference; the
		// arrow's own y is subtracted on the next line.
		double dy = target.func_226278_cu_() + (double) target.func_70047_e() - 1.1;
		double dz = target.func_226281_cx_() - entity.func_226281_cx_();
		// Adds 0.2 × horizontal distance to the vertical aim as an arc; for example dx = 6 and dz
		// = 8 give distance 10, raising the aim by 2.0.
		entityarrow.func_70186_c(dx, dy - entityarrow.func_226278_cu_() + (double) MathHelper.func_76133_a(dx * dx + dz * dz) * 0.2F, dz, 3.6F, 12.0F);
		entityarrow.func_174810_b(true);
		entityarrow.func_70239_b((double) 6.5);
		entityarrow.func_70240_a(1);

		entityarrow.func_70243_d(false);

		entity.field_70170_p.func_217376_c(entityarrow);
		double x = entity.func_226277_ct_();
		double y = entity.func_226278_cu_();
		double z = entity.func_226281_cx_();
		entity.field_70170_p.func_184148_a((PlayerEntity) null, x, y, z,
				(net.minecraft.util.SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.firework_rocket.shoot")),
				SoundCategory.PLAYERS, 1F, 1F / (new Random().nextFloat() * 0.5F + 1F));
		return entityarrow;
	}
}
