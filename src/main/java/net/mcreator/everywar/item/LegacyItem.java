/*
 * Registers a ranged item and its bullet entity type, and on the client gives the bullet a sprite
 * renderer. The item is held like a bow. When the hold is released on the server, it looks for a
 * SniperammoItem stack and, if one is found or the player's field_75098_d flag is set, fires one
 * bullet from the look-direction shoot overload at power 2.5 and damage 4.7. It then wears the
 * item by one point and takes one ammo unless the flag is set. The other shoot overload aims at a
 * target entity instead. A bullet that hits a living entity passes it to
 * LightloaderBulletHitsLivingEntityProcedure, and a bullet is removed once field_70254_i is true.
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
public class LegacyItem extends EveryWarModElements.ModElement {

	/**
	 * Forge's ObjectHolder injection fills this once every_war:legacy is registered. It stays null
	 * before that, so nothing here reads it during construction.
	 */
	@ObjectHolder("every_war:legacy")
	public static final Item block = null;

	/**
	 * Injected the same way. The renderer registration, the packet constructor and both shoot
	 * overloads depend on it being set.
	 */
	@ObjectHolder("every_war:entitybulletlegacy")
	public static final EntityType arrow = null;

	public LegacyItem(EveryWarModElements instance) {

		super(instance, 102);

	}


	@Override

	public void initElements() {

		// Suppliers are stored rather than instances, so the item and the entity type are built
		// only when the element lists run them.
		elements.items.add(() -> new ItemRanged());

		// Velocity updates are on, the tracking range is 64 and the update interval is 1 tick. The
		// packet constructor is set as the client factory, so spawn packets from func_213297_N can
		// be rebuilt on the client.
		elements.entities.add(() -> EntityType.Builder.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new, EntityClassification.MISC).setShouldReceiveVelocityUpdates(true)

				.setTrackingRange(64).setUpdateInterval(1).setCustomClientFactory(ArrowCustomEntity::new)

				.func_220321_a(0.5f, 0.5f).func_206830_a("entitybulletlegacy").setRegistryName("entitybulletlegacy"));

	}


	@Override

	@OnlyIn(Dist.CLIENT)

	public void init(FMLCommonSetupEvent event) {


		// Client only. The sprite drawn is the stack returned by func_184543_l.
		RenderingRegistry.registerEntityRenderingHandler(arrow, renderManager

				-> new SpriteRenderer(renderManager, Minecraft.func_71410_x().func_175599_af()));


	}

	public static class ItemRanged extends Item {

		public ItemRanged() {

			// The 100 passed to func_200918_c limits how far the one point of wear per shot in
			// func_77615_a can go.
			super(new Item.Properties().func_200916_a(GunsItemGroup.tab).func_200918_c(100));

			setRegistryName("legacy");

		}


		@Override

		public UseAction func_77661_b(ItemStack itemstack) {

			return UseAction.BOW;

		}


		@Override

		public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) {

			// This starts the hold. Nothing fires here; firing waits for the release callback, and
			// the hold can last up to the 72000 from func_77626_a.
			entity.func_184598_c(hand);

			return new ActionResult<>(ActionResultType.SUCCESS, entity.func_184586_b(hand));

		}


		@Override

		public void func_77624_a(ItemStack itemstack, World world, List<ITextComponent> list, ITooltipFlag flag) {

			super.func_77624_a(itemstack, world, list, flag);

			// The fixed text line is appended after whatever the base tooltip adds.
			list.add(new StringTextComponent("sniperammo"));

		}


		@Override

		public int func_77626_a(ItemStack itemstack) {

			// This hold limit is in ticks: 72000 ticks at 20 per second is one hour, so in
			// practice the hold ends when the player releases.
			return 72000;

		}


		@Override

		public void func_77615_a(ItemStack itemstack, World world, LivingEntity entityLiving, int timeLeft) {

			// Only the server with a server player acts, so the spawn and inventory changes happen
			// once and not also on the client.
			if (!world.field_72995_K && (entityLiving instanceof ServerPlayerEntity)) {

				ServerPlayerEntity entity = (ServerPlayerEntity) entityLiving;

				double x = entity.func_226277_ct_();

				double y = entity.func_226278_cu_();

				double z = entity.func_226281_cx_();


				// The code treats ItemStack.field_190927_a as "no ammo found", so both the
				// fallback and the fire check compare by identity against it.
				ItemStack stack = ShootableItem.func_220005_a(entity, e -> e.func_77973_b() == new ItemStack(SniperammoItem.block, (int) (1)).func_77973_b());

				// fall back to scanning the main inventory for ammo
				if (stack == ItemStack.field_190927_a) {

					// The first matching stack in the main inventory list wins, and the search
					// stops there.
					for (int i = 0; i < entity.field_71071_by.field_70462_a.size(); i++) {

						ItemStack teststack = entity.field_71071_by.field_70462_a.get(i);

						if (teststack != null && teststack.func_77973_b() == new ItemStack(SniperammoItem.block, (int) (1)).func_77973_b()) {

							stack = teststack;

							break;

						}

					}

				}

				// If the flag is clear and no ammo was found, the release does nothing at all: no
				// shot, no wear and no sound.
				if ((entity.field_71075_bZ.field_75098_d) || (stack != ItemStack.field_190927_a)) {

					// Power 2.5 becomes speed 5 inside shoot. Damage is 4.7 and knockback is 0.
					ArrowCustomEntity entityarrow = shoot(world, entity, field_77697_d, 2.5F, 4.7d, 0);

					// This wears the held item by one point. The lambda runs only if the item
					// breaks, and it is passed the player's active hand.
					itemstack.func_222118_a(1, entity, e -> e.func_213334_d(entity.func_184600_cs()));

					if (entity.field_71075_bZ.field_75098_d) {

						// On the flagged path the bullet is marked CREATIVE_ONLY and no ammo is
						// taken.
						entityarrow.field_70251_a = AbstractArrowEntity.PickupStatus.CREATIVE_ONLY;

					} else {

						// If the ammo item can take damage, one point is applied. A stack is
						// shrunk by one and its damage reset to 0 only when that call returns
						// true. Otherwise one ammo is removed outright.
						if ((new ItemStack(SniperammoItem.block, (int) (1))).func_77984_f()) {

							if (stack.func_96631_a(1, field_77697_d, entity)) {

								stack.func_190918_g(1);

								stack.func_196085_b(0);

								// An emptied stack is removed from the inventory rather than left
								// in its slot.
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


	/**
	 * Aims from the shooter at a target. dx and dz are the horizontal offsets, and dy is the
	 * target's eye height minus 1.1. The upward term adds 0.2 per block of horizontal distance:
	 * with dx 3 and dz 4 the distance is 5, which adds 1.0. Speed is 5 and spread is 12, and
	 * damage 4.7 with knockback 0 is fixed.
	 */
	public static ArrowCustomEntity shoot(LivingEntity entity, LivingEntity target) {

		ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity, entity.field_70170_p);

		double dx = target.func_226277_ct_() - entity.func_226277_ct_();

		double dy = target.func_226278_cu_() + target.func_70047_e() - 1.1;

		double dz = target.func_226281_cx_() - entity.func_226281_cx_();

		entityarrow.func_70186_c(dx, dy - entityarrow.func_226278_cu_() + MathHelper.func_76133_a(dx * dx + dz * dz) * 0.2F, dz, 5, 12.0F);

		entityarrow.func_174810_b(true);

		entityarrow.func_70239_b(4.7);

		entityarrow.func_70240_a(0);

		entityarrow.func_70243_d(false);

		entity.field_70170_p.func_217376_c(entityarrow);

		double x = entity.func_226277_ct_();

		double y = entity.func_226278_cu_();

		double z = entity.func_226281_cx_();

		// The pitch is 1/(r*0.5+1) with r in [0,1), which lies in (0.667, 1].
		entity.field_70170_p.func_184148_a(null, x, y, z, (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.bat.death")), SoundCategory.PLAYERS, 1, 1f / (new Random().nextFloat() * 0.5f + 1));

		return entityarrow;

	}


	public static ArrowCustomEntity shoot(World world, LivingEntity entity, Random random, float power, double damage, int knockback) {

		ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity, world);

		// The direction is the shooter's look vector at speed power*2 with zero spread.
		entityarrow.func_70186_c(entity.func_70040_Z().field_72450_a, entity.func_70040_Z().field_72448_b, entity.func_70040_Z().field_72449_c, power * 2, 0);

		entityarrow.func_174810_b(true);

		entityarrow.func_70243_d(false);

		entityarrow.func_70239_b(damage);

		entityarrow.func_70240_a(knockback);

		world.func_217376_c(entityarrow);

		double x = entity.func_226277_ct_();

		double y = entity.func_226278_cu_();

		double z = entity.func_226281_cx_();

		// The pitch adds power/2. For power 2.5 that is 1.25 on top of (0.667, 1], giving (1.917,
		// 2.25].
		world.func_184148_a(null, x, y, z, (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.bat.death")), SoundCategory.PLAYERS, 1, 1f / (random.nextFloat() * 0.5f + 1) + (power / 2));

		return entityarrow;

	}


	/**
	 * The _interface argument strips only IRendersAsItem off the server side. The class itself
	 * stays on both sides.
	 */
	@OnlyIn(value = Dist.CLIENT, _interface = IRendersAsItem.class)

	public static class ArrowCustomEntity extends AbstractArrowEntity implements IRendersAsItem {

		/**
		 * Used as the client factory. It ignores the packet and takes its type from the static
		 * arrow field, so arrow must already be injected.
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

			// A Forge spawn packet, which the client turns back into this class through the packet
			// constructor.
			return NetworkHooks.getEntitySpawningPacket(this);

		}


		@OnlyIn(Dist.CLIENT)

		@Override

		public ItemStack func_184543_l() {

			// The item that the sprite renderer draws for this bullet.
			return new ItemStack(ElectrooItem.block, (int) (1));

		}


		@Override

		protected ItemStack func_184550_j() {

			// The stack this bullet hands back when it is picked up.
			return new ItemStack(SniperammoItem.block, (int) (1));

		}


		@Override

		protected void func_184548_a(LivingEntity entity) {

			super.func_184548_a(entity);

			// Lowers the value read by func_85035_bI on the hit entity by one, after the base hit
			// handling has run.
			entity.func_85034_r(entity.func_85035_bI() - 1);

			this.func_212360_k();

			double x = this.func_226277_ct_();

			double y = this.func_226278_cu_();

			double z = this.func_226281_cx_();

			World world = this.field_70170_p;

			{

				Map<String, Object> $_dependencies = new HashMap<>();

				$_dependencies.put("entity", entity);

				// The procedure receives only the "entity" key, holding the entity that was hit.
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

			// Once field_70254_i becomes true the bullet removes itself, so it does not stay in
			// the world.
			if (this.field_70254_i) {

				this.func_70106_y();

			}

		}

	}


}
