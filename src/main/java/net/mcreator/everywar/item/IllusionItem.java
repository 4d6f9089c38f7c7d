/*
 * Registers a battery-fed ranged weapon and the projectile entity it fires. Holding use draws the
 * weapon like a bow. On release, the server-side handler looks for BatteryItem ammo, or skips that
 * check in creative. It then calls the static shoot helper to spawn and launch an
 * ArrowCustomEntity with a sound, wears the weapon by one and spends the ammo. The block and arrow
 * fields are filled by registry holders, so they stay null until registration, and the client
 * renderer and packet constructor both read arrow.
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
public class IllusionItem extends EveryWarModElements.ModElement {
	/**
	 * Forge's object holder injects this from the registry name after registration; reading it
	 * earlier yields null.
	 */
	@ObjectHolder("every_war:illusion")
	public static final Item block = null;
	@ObjectHolder("every_war:entitybulletillusion")
	public static final EntityType arrow = null;
	public IllusionItem(EveryWarModElements instance) {
		super(instance, 78);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new ItemRanged());
		// The type is built lazily. Its client factory is the packet constructor, which takes the
		// type from the arrow field, so arrow must already be populated when a spawn packet
		// arrives. A tracking range of 64 with an update interval of 1 and velocity updates keeps
		// fast shots in sync with clients.
		elements.entities
				.add(() -> (EntityType) EntityType.Builder.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new, EntityClassification.MISC)
						.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1)
						.setCustomClientFactory(ArrowCustomEntity::new).func_220321_a(0.5f, 0.5f).func_206830_a("entitybulletillusion")
						.setRegistryName("entitybulletillusion"));
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public void init(FMLCommonSetupEvent event) {
		// Client only: the projectile is drawn as a flat sprite of whatever item the entity's
		// render-item method returns.
		RenderingRegistry.registerEntityRenderingHandler(arrow, renderManager -> new SpriteRenderer(renderManager, Minecraft.func_71410_x().func_175599_af()));
	}
	public static class ItemRanged extends Item {
		public ItemRanged() {
			super(new Item.Properties().func_200916_a(GunsItemGroup.tab).func_200918_c(100000));
			setRegistryName("illusion");
		}

		@Override
		public UseAction func_77661_b(ItemStack stack) {
			return UseAction.BOW;
		}

		/**
		 * Only starts the use action and fires nothing; the shot comes from the release handler
		 * below when the player lets go.
		 */
		@Override
		public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) {
			entity.func_184598_c(hand);
			return new ActionResult(ActionResultType.SUCCESS, entity.func_184586_b(hand));
		}
		@Override
	   public void func_77624_a(ItemStack itemstack, World world, List<ITextComponent> list, ITooltipFlag flag) {
	   super.func_77624_a(itemstack, world, list, flag);
	  list.add(new StringTextComponent("battery"));
	  }
		/**
		 * This 72000-tick window is the same long draw time vanilla bows use. timeLeft is never
		 * read on release, so how long the player held use does not change the shot.
		 */
		@Override
		public int func_77626_a(ItemStack itemstack) {
			return 72000;
		}

		@Override
		public void func_77615_a(ItemStack itemstack, World world, LivingEntity entityLiving, int timeLeft) {
			// Fires only on the logical server and only for players; any other living entity that
			// stops using the weapon gets nothing.
			if (!world.field_72995_K && entityLiving instanceof ServerPlayerEntity) {
				ServerPlayerEntity entity = (ServerPlayerEntity) entityLiving;
				double x = entity.func_226277_ct_();
				double y = entity.func_226278_cu_();
				double z = entity.func_226281_cx_();
				// The predicate compares Items, building a one-item stack just to read its Item.
				// The lookup hands back the shared empty stack when nothing matches, which is why
				// the identity checks with == against it work.
				ItemStack stack = ShootableItem.func_220005_a(entity, e -> e.func_77973_b() == new ItemStack(BatteryItem.block, (int) (1)).func_77973_b());
				if (stack == ItemStack.field_190927_a) {
					// Fallback: scan the main inventory slots in order and take the first battery
					// stack found.
					for (int i = 0; i < entity.field_71071_by.field_70462_a.size(); i++) {
						ItemStack teststack = entity.field_71071_by.field_70462_a.get(i);
						if (teststack != null && teststack.func_77973_b() == new ItemStack(BatteryItem.block, (int) (1)).func_77973_b()) {
							stack = teststack;
							break;
						}
					}
				}
				// Creative players fire even without ammo; stack may then still be the empty
				// stack, and the creative branch below never touches it.
				if (entity.field_71075_bZ.field_75098_d || stack != ItemStack.field_190927_a) {
					// Power 1.2 becomes a launch speed of 1.2 * 2 = 2.4 inside shoot, with 4.7
					// damage, no knockback, and the item's random used for pitch.
					ArrowCustomEntity entityarrow = shoot(world, entity, field_77697_d, 1.2f, 4.7d, 0);
					// Wears the weapon by one per shot; if it breaks, the callback plays the break
					// effect for the hand in use.
					itemstack.func_222118_a(1, entity, e -> e.func_213334_d(entity.func_184600_cs()));
					// Creative shots are marked so only creative players can pick them up, so
					// firing without ammo cannot mint batteries.
					if (entity.field_71075_bZ.field_75098_d) {
						entityarrow.field_70251_a = AbstractArrowEntity.PickupStatus.CREATIVE_ONLY;
					} else if ((new ItemStack(BatteryItem.block, (int) (1))).func_77984_f()) {
						if (stack.func_96631_a(1, field_77697_d, (ServerPlayerEntity) entity)) {
							stack.func_190918_g(1);
							stack.func_196085_b(0);
							// An emptied stack is taken out of the inventory so no zero-count
							// stack lingers.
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
	/**
	 * The interface is stripped outside the client so the class still loads on a dedicated server;
	 * only the client-only render method relies on it.
	 */
	@OnlyIn(value = Dist.CLIENT, _interface = IRendersAsItem.class)
	public static class ArrowCustomEntity extends AbstractArrowEntity implements IRendersAsItem {
		/**
		 * Builds the entity on the client from a spawn packet; the packet's contents are not read
		 * here.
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
		 * Forge's spawning packet lets the client build this modded entity through the custom
		 * client factory.
		 */
		@Override
		public IPacket<?> func_213297_N() {
			return NetworkHooks.getEntitySpawningPacket(this);
		}
		/**
		 * The client draws the projectile as an ElectrooItem sprite.
		 */
		@OnlyIn(Dist.CLIENT)
		@Override
		public ItemStack func_184543_l() {
			return new ItemStack(ElectrooItem.block, (int) (1));
		}
		/**
		 * Picking the shot back up yields one battery.
		 */
		@Override
		protected ItemStack func_184550_j() {
			return new ItemStack(BatteryItem.block, (int) (1));
		}
		/**
		 * The base hit handling adds one to the target's stuck-arrow count; this takes it back
		 * off, so hits leave no visible arrows.
		 */
		@Override
		protected void func_184548_a(LivingEntity entity) {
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
			this.func_212360_k();
			// Once the projectile has lodged in a block it is deleted instead of lying there.
			if (this.field_70254_i) {
				this.func_70106_y();
			}
		}
	}
	/**
	 * Fires along the shooter's look vector with zero inaccuracy at speed power * 2. Pitch is 1 /
	 * (r * 0.5 + 1) + power / 2 with r in [0, 1), so power 1.2 gives a pitch between about 1.27
	 * and 1.6.
	 */
	public static ArrowCustomEntity shoot(World world, LivingEntity entity, Random random, float power, double damage, int knockback) {
		ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity, world);
		entityarrow.func_70186_c(entity.func_70040_Z().field_72450_a, entity.func_70040_Z().field_72448_b, entity.func_70040_Z().field_72449_c,
				power * 2, 0);
		entityarrow.func_174810_b(true);
		entityarrow.func_70243_d(false);
		entityarrow.func_70239_b(damage);
		entityarrow.func_70240_a(knockback);
		// The projectile is added to the world before the sound plays, and the spawned instance is
		// returned so callers can adjust it.
		world.func_217376_c(entityarrow);
		double x = entity.func_226277_ct_();
		double y = entity.func_226278_cu_();
		double z = entity.func_226281_cx_();
		world.func_184148_a(
				null, x, y, z, (net.minecraft.util.SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.bat.hurt")),
				SoundCategory.PLAYERS, 1, (float) (1 / (random.nextFloat() * 0.5f + 1) + (power / 2)));
		return entityarrow;
	}
	/**
	 * Aims from entity at target rather than along a look vector. Speed is fixed at 2.4 with 12
	 * inaccuracy, and damage is 4.7 with no knockback, matching the player path.
	 */
	public static ArrowCustomEntity shoot(LivingEntity entity, LivingEntity target) {
		ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity, entity.field_70170_p);
		// Aim height is 1.1 below the target's eye level.
		double d0 = target.func_226278_cu_() + (double) target.func_70047_e() - 1.1;
		double d1 = target.func_226277_ct_() - entity.func_226277_ct_();
		double d3 = target.func_226281_cx_() - entity.func_226281_cx_();
		// Adds 0.2 of the horizontal distance to the vertical component to arc over range; for
		// example, a target 10 blocks away horizontally raises the aim by 2.0.
		entityarrow.func_70186_c(d1, d0 - entityarrow.func_226278_cu_() + (double) MathHelper.func_76133_a(d1 * d1 + d3 * d3) * 0.2F, d3, 2.4f,
				12.0F);
		entityarrow.func_174810_b(true);
		entityarrow.func_70239_b(4.7);
		entityarrow.func_70240_a(0);
		entityarrow.func_70243_d(false);
		entity.field_70170_p.func_217376_c(entityarrow);
		double x = entity.func_226277_ct_();
		double y = entity.func_226278_cu_();
		double z = entity.func_226281_cx_();
		// Pitch has no power term here, so it stays between about 0.67 and 1.
		entity.field_70170_p.func_184148_a(null, x, y, z,
				(net.minecraft.util.SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.bat.hurt")), SoundCategory.PLAYERS, 1,
				(float) (1 / (new Random().nextFloat() * 0.5F + 1)));
		return entityarrow;
	}
}
