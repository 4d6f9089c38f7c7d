/*
 * Registers a ranged item that fires automatically while held, plus its bullet entity type, and on
 * the client gives the bullet a sprite renderer. On every use tick on the server, it looks for a
 * Battery2Item stack; if one is found or the player's field_75098_d flag is set, it fires one
 * bullet at power 1.6 and damage 3.8. It then wears the item, takes one battery unless the flag is
 * set, and calls func_184597_cx. The target-aiming shoot overload uses fixed values. Bullets pass
 * any living entity they hit to LightloaderBulletHitsLivingEntityProcedure and are removed once
 * field_70254_i is true.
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
public class LightloderItem extends EveryWarModElements.ModElement {

	/**
	 * Filled by ObjectHolder injection once every_war:lightloder is registered, and null until
	 * then.
	 */
	@ObjectHolder("every_war:lightloder")
	public static final Item block = null;

	/**
	 * Injected the same way. The renderer, the packet constructor and both shoot overloads read
	 * it.
	 */
	@ObjectHolder("every_war:entitybulletlightloder")
	public static final EntityType arrow = null;

	public LightloderItem(EveryWarModElements instance) {

		super(instance, 20);

	}


	@Override

	public void initElements() {

		// Suppliers are queued so that construction happens only when the element lists run them.
		elements.items.add(() -> new ItemRanged());

		// Velocity updates every tick, tracking range 64, and the packet constructor as the client
		// factory for spawn packets from func_213297_N.
		elements.entities.add(() -> EntityType.Builder.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new, EntityClassification.MISC).setShouldReceiveVelocityUpdates(true)

				.setTrackingRange(64).setUpdateInterval(1).setCustomClientFactory(ArrowCustomEntity::new).func_220321_a(0.5f, 0.5f)

				.func_206830_a("entitybulletlightloder").setRegistryName("entitybulletlightloder"));

	}


	@Override

	@OnlyIn(Dist.CLIENT)

	public void init(FMLCommonSetupEvent event) {


		// Client only. The sprite comes from func_184543_l, which returns LightItem.
		RenderingRegistry.registerEntityRenderingHandler(arrow, renderManager

				-> new SpriteRenderer(renderManager, Minecraft.func_71410_x().func_175599_af()));


	}

	public static class ItemRanged extends Item {

		public ItemRanged() {

			// The 100000 given to func_200918_c is the wear budget, and each fired tick draws one
			// point from it.
			super(new Item.Properties().func_200916_a(GunsItemGroup.tab).func_200918_c(100000));

			setRegistryName("lightloder");

		}


		@Override

		public UseAction func_77661_b(ItemStack itemstack) {

			return UseAction.BOW;

		}


		@Override

		public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) {

			// This starts the hold. Shots then come from onUsingTick, not from this call.
			entity.func_184598_c(hand);

			return new ActionResult<>(ActionResultType.SUCCESS, entity.func_184586_b(hand));

		}


		@Override

		public void func_77624_a(ItemStack itemstack, World world, List<ITextComponent> list, ITooltipFlag flag) {

			super.func_77624_a(itemstack, world, list, flag);

			// The fixed line is appended after the base tooltip lines.
			list.add(new StringTextComponent("battery2"));

		}


		@Override

		public int func_77626_a(ItemStack itemstack) {

			// 72000 ticks is one hour at 20 ticks per second.
			return 72000;

		}


		@Override

		public void onUsingTick(ItemStack itemstack, LivingEntity entityLiving, int count) {

			World world = entityLiving.field_70170_p;

			// The server-side check keeps spawning and inventory edits to a single side.
			if (!world.field_72995_K && (entityLiving instanceof ServerPlayerEntity)) {

				ServerPlayerEntity entity = (ServerPlayerEntity) entityLiving;

				double x = entity.func_226277_ct_();

				double y = entity.func_226278_cu_();

				double z = entity.func_226281_cx_();


				// field_190927_a serves as the "not found" marker for this lookup and for the
				// checks after it.
				ItemStack stack = ShootableItem.func_220005_a(entity, e -> e.func_77973_b() == new ItemStack(Battery2Item.block, (int) (1)).func_77973_b());

				// fall back to scanning the main inventory for ammo
				if (stack == ItemStack.field_190927_a) {

					// The first matching Battery2Item stack in the main inventory list is used.
					for (int i = 0; i < entity.field_71071_by.field_70462_a.size(); i++) {

						ItemStack teststack = entity.field_71071_by.field_70462_a.get(i);

						if (teststack != null && teststack.func_77973_b() == new ItemStack(Battery2Item.block, (int) (1)).func_77973_b()) {

							stack = teststack;

							break;

						}

					}

				}

				// Because this runs every tick, a player who has batteries (or the flag) fires one
				// bullet per tick. With neither, the tick fires nothing.
				if ((entity.field_71075_bZ.field_75098_d) || (stack != ItemStack.field_190927_a)) {

					// Power 1.6 becomes speed 3.2 inside shoot, with damage 3.8 and knockback 0.
					ArrowCustomEntity entityarrow = shoot(world, entity, field_77697_d, 1.6F, 3.8d, 0);

					// Wears the held item by one point per shot. The lambda runs only if the item
					// breaks.
					itemstack.func_222118_a(1, entity, e -> e.func_213334_d(entity.func_184600_cs()));

					if (entity.field_71075_bZ.field_75098_d) {

						// On the flagged path the bullet is marked CREATIVE_ONLY and no battery is
						// taken.
						entityarrow.field_70251_a = AbstractArrowEntity.PickupStatus.CREATIVE_ONLY;

					} else {

						// If the battery item can take damage, a stack loses one battery only when
						// the damage call returns true, and its damage is then reset to 0.
						// Otherwise one battery is removed directly.
						if ((new ItemStack(Battery2Item.block, (int) (1))).func_77984_f()) {

							if (stack.func_96631_a(1, field_77697_d, entity)) {

								stack.func_190918_g(1);

								stack.func_196085_b(0);

								// An emptied stack is removed from the inventory.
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

				// This is called on every server tick with a server player, whether or not a
				// bullet was fired.
				entity.func_184597_cx();

			}

		}

	}


	/**
	 * Aims at a target: the upward term is 0.2 per block of horizontal distance, so an offset of 6
	 * and 8 (distance 10) adds 2.0. Speed is 3.2, spread is 12, and damage 3.8 with knockback 0 is
	 * fixed.
	 */
	public static ArrowCustomEntity shoot(LivingEntity entity, LivingEntity target) {

		ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity, entity.field_70170_p);

		double dx = target.func_226277_ct_() - entity.func_226277_ct_();

		double dy = target.func_226278_cu_() + target.func_70047_e() - 1.1;

		double dz = target.func_226281_cx_() - entity.func_226281_cx_();

		entityarrow.func_70186_c(dx, dy - entityarrow.func_226278_cu_() + MathHelper.func_76133_a(dx * dx + dz * dz) * 0.2F, dz, 3.2f, 12.0F);

		entityarrow.func_174810_b(true);

		entityarrow.func_70239_b(3.8);

		entityarrow.func_70240_a(0);

		entityarrow.func_70243_d(false);

		entity.field_70170_p.func_217376_c(entityarrow);

		double x = entity.func_226277_ct_();

		double y = entity.func_226278_cu_();

		double z = entity.func_226281_cx_();

		// The pitch is 1/(r*0.5+1) for r in [0,1), which lies in (0.667, 1].
		entity.field_70170_p.func_184148_a(null, x, y, z, (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.wool.step")), SoundCategory.PLAYERS, 1, 1f / (new Random().nextFloat() * 0.5f + 1));

		return entityarrow;

	}


	public static ArrowCustomEntity shoot(World world, LivingEntity entity, Random random, float power, double damage, int knockback) {

		ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity, world);

		// Fires along the shooter's look vector at speed power*2 with zero spread.
		entityarrow.func_70186_c(entity.func_70040_Z().field_72450_a, entity.func_70040_Z().field_72448_b, entity.func_70040_Z().field_72449_c, power * 2, 0);

		entityarrow.func_174810_b(true);

		entityarrow.func_70243_d(false);

		entityarrow.func_70239_b(damage);

		entityarrow.func_70240_a(knockback);

		world.func_217376_c(entityarrow);

		double x = entity.func_226277_ct_();

		double y = entity.func_226278_cu_();

		double z = entity.func_226281_cx_();

		// The pitch adds power/2. For power 1.6 that is 0.8, giving (1.467, 1.8].
		world.func_184148_a(null, x, y, z, (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.wool.step")), SoundCategory.PLAYERS, 1, 1f / (random.nextFloat() * 0.5f + 1) + (power / 2));

		return entityarrow;

	}


	/**
	 * Only the IRendersAsItem interface is client-only. The class is present on both sides.
	 */
	@OnlyIn(value = Dist.CLIENT, _interface = IRendersAsItem.class)

	public static class ArrowCustomEntity extends AbstractArrowEntity implements IRendersAsItem {

		/**
		 * The client factory constructor. It reads the static arrow field and ignores the packet
		 * contents.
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

			// A Forge spawn packet, rebuilt on the client by the factory constructor.
			return NetworkHooks.getEntitySpawningPacket(this);

		}


		@OnlyIn(Dist.CLIENT)

		@Override

		public ItemStack func_184543_l() {

			// The item drawn as this bullet's sprite.
			return new ItemStack(LightItem.block, (int) (1));

		}


		@Override

		protected ItemStack func_184550_j() {

			// The stack returned when this bullet is picked up.
			return new ItemStack(Battery2Item.block, (int) (1));

		}


		@Override

		protected void func_184548_a(LivingEntity entity) {

			super.func_184548_a(entity);

			// Lowers the value read by func_85035_bI on the hit entity by one, after the base hit
			// logic has run.
			entity.func_85034_r(entity.func_85035_bI() - 1);

			this.func_212360_k();

			double x = this.func_226277_ct_();

			double y = this.func_226278_cu_();

			double z = this.func_226281_cx_();

			World world = this.field_70170_p;

			{

				Map<String, Object> $_dependencies = new HashMap<>();

				$_dependencies.put("entity", entity);

				// Only the hit entity is passed, under the "entity" key.
				LightloaderBulletHitsLivingEntityProcedure.executeProcedure($_dependencies);

			}

		}


		@Override

		public void func_70071_h_() {

			super.func_70071_h_();

			double x = this.func_226277_ct_();

			double y = this.func_226278_cu_();

			double z = this.func_226281_cx_();

			World world = this.field_70170_p;

			this.func_212360_k();

			if (this.field_70254_i) {

				// Removes the bullet once field_70254_i is set, so it does not stay in the world.
				this.func_70106_y();

			}

		}

	}


}
