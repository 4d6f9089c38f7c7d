/*
 * Defines a bow-style gun item and the projectile it fires, and registers both through the mod
 * element lists plus a sprite renderer on the client. When the player releases use on the server,
 * the item looks for a battery in the hands and then in the main inventory. It spawns a projectile
 * through the first shoot method, wears the gun by one point and uses up ammo unless the player is
 * in creative mode. The projectile runs a hit procedure on the living entity it strikes and is
 * removed once it lands in a block. A second shoot method aims the same projectile from one living
 * entity at a target.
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
import net.minecraft.entity.Entity;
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
public class GreenItem extends EveryWarModElements.ModElement {
	/**
	 * Forge fills this in once the item with this registry name is registered, so it is null
	 * before that and must only be read after registration.
	 */
	@ObjectHolder("every_war:green")
	public static final Item block = null;
	@ObjectHolder("every_war:entitybulletgreen")
	public static final EntityType arrow = null;
	public GreenItem(EveryWarModElements instance) {
		super(instance, 315);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new ItemRanged());
		// The projectile type is tracked within 64 blocks and synced with its velocity every tick.
		// It has a 0.5 by 0.5 hitbox, and client copies are built through the spawn-packet
		// constructor.
		elements.entities.add(() -> EntityType.Builder.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new, EntityClassification.MISC).setShouldReceiveVelocityUpdates(true)
				.setTrackingRange(64).setUpdateInterval(1).setCustomClientFactory(ArrowCustomEntity::new)
				.func_220321_a(0.5f, 0.5f).func_206830_a("entitybulletgreen")
				.setRegistryName("entitybulletgreen"));
	}

	public static class ItemRanged extends Item {

		public ItemRanged() {
			// A max damage of 100000 is the gun's durability, and each shot removes one point in
			// the release handler.
			super(new Item.Properties().func_200916_a(GunsItemGroup.tab).func_200918_c(100000));
			setRegistryName("green");
		}

		@Override
		public UseAction func_77661_b(ItemStack itemstack) {
			return UseAction.BOW;
		}

		@Override
		public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) {
			// Starts using the item rather than firing, because the shot only happens when use
			// stops, in the release handler.
			entity.func_184598_c(hand);
			return new ActionResult(ActionResultType.SUCCESS, entity.func_184586_b(hand));
		}
		@Override
		public void func_77624_a(ItemStack itemstack, World world, List<ITextComponent> list, ITooltipFlag flag) {
			super.func_77624_a(itemstack, world, list, flag);
			list.add(new StringTextComponent("battery"));
		}


		@Override
		public int func_77626_a(ItemStack itemstack) {
			// With 72000 ticks of use, holding never ends on its own. timeLeft is not read on
			// release, so every hold length gives the same shot.
			return 72000;
		}

		@Override
		public void func_77615_a(ItemStack itemstack, World world, LivingEntity entityLiving, int timeLeft) {
			// Only the server fires, and only for players, so mobs and client-side calls do
			// nothing here.
			if (!world.field_72995_K && entityLiving instanceof ServerPlayerEntity) {
				ServerPlayerEntity entity = (ServerPlayerEntity) entityLiving;
				double x = entity.func_226277_ct_();
				double y = entity.func_226278_cu_();
				double z = entity.func_226281_cx_();
				// Held stacks are checked first. The empty stack comes back when neither hand
				// holds a battery, and the test below compares it by identity.
				ItemStack stack = ShootableItem.func_220005_a(entity,
						e -> e.func_77973_b() == new ItemStack(BatteryItem.block, (int) (1)).func_77973_b());
				// fall back to searching the main inventory for ammo
				if (stack == ItemStack.field_190927_a) {
					for (int i = 0; i < entity.field_71071_by.field_70462_a.size(); i++) {
						ItemStack teststack = entity.field_71071_by.field_70462_a.get(i);
						if (teststack != null && teststack.func_77973_b() == new ItemStack(BatteryItem.block, (int) (1)).func_77973_b()) {
							stack = teststack;
							break;
						}
					}
				}
				// A creative player fires even with no battery found, while anyone else needs a
				// non-empty stack.
				boolean viable = (entity.field_71075_bZ.field_75098_d || (stack != ItemStack.field_190927_a));
				if (viable) {
					// The power of 1.6 is doubled to a speed of 3.2 in shoot, with damage 6.4 and
					// no knockback.
					ArrowCustomEntity entityarrow = shoot(world, entity, field_77697_d, (1.6f), 6.3999999999999995, (int) 0);
					// Wears the gun by one point, and if that breaks it, the break animation plays
					// for the active hand.
					itemstack.func_222118_a(1, entity, e -> e.func_213334_d(entity.func_184600_cs()));
					// A creative shot uses no ammo, and only creative players can pick up its
					// projectile.
					if (entity.field_71075_bZ.field_75098_d)
						entityarrow.field_70251_a = AbstractArrowEntity.PickupStatus.CREATIVE_ONLY;
					else {
						// If a battery can take damage, each shot removes one durability point,
						// and only a battery that breaks loses an item; the stack that remains has
						// its damage reset to 0. Otherwise each shot removes one battery. Empty
						// stacks are then deleted from the inventory.
						if ((new ItemStack(BatteryItem.block, (int) (1))).func_77984_f()) {
							if (stack.func_96631_a(1, field_77697_d, entity)) {
								stack.func_190918_g(1);
								stack.func_196085_b(0);
								if (stack.func_190926_b()) {
									((PlayerEntity) entity).field_71071_by.func_184437_d(stack);
								}
							}
						} else {
							stack.func_190918_g(1);
							if (stack.func_190926_b()) {
								((PlayerEntity) entity).field_71071_by.func_184437_d(stack);
							}
						}
					}
				}
			}

		}


	}

	/**
	 * Launches along the shooter's look vector at power times 2 with zero spread, silent and
	 * critical, then plays the sound at the shooter. For example, with power 1.6 a random value of
	 * 0.5 gives a pitch of 1 / 1.25 + 0.8 = 1.6, and the full range runs from above 1.467 up to
	 * 1.8.
	 */
	public static ArrowCustomEntity shoot(World world, LivingEntity entity, Random random, float power, double damage, int knockback) {
		ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity, world);
		entityarrow.func_70186_c(entity.func_70040_Z().field_72450_a, entity.func_70040_Z().field_72448_b,
				entity.func_70040_Z().field_72449_c, power * 2, 0);
		entityarrow.func_174810_b(true);
		entityarrow.func_70243_d(true);
		entityarrow.func_70239_b(damage);
		entityarrow.func_70240_a(knockback);
		// The projectile is already in the world when it is returned, so callers change it after
		// it has spawned.
		world.func_217376_c(entityarrow);
		double x = entity.func_226277_ct_();
		double y = entity.func_226278_cu_();
		double z = entity.func_226281_cx_();
		world.func_184148_a((PlayerEntity) null, x, y, z, (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.bat.hurt")),
				SoundCategory.PLAYERS, 1, 1f / (random.nextFloat() * 0.5f + 1) + (power / 2));
		return entityarrow;
	}
	@OnlyIn(value = Dist.CLIENT, _interface = IRendersAsItem.class)
	public static class ArrowCustomEntity extends AbstractArrowEntity implements IRendersAsItem {
		public ArrowCustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			// Client copies built from the spawn packet take their type from the static field, so
			// that field must be filled before any projectile spawns.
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
			// The Forge spawning packet is what lets the client build this modded entity through
			// the custom client factory.
			return NetworkHooks.getEntitySpawningPacket(this);
		}
		@OnlyIn(Dist.CLIENT)
		@Override
		public ItemStack func_184543_l() {
			// The sprite renderer draws this stack as the projectile's look.
			return new ItemStack(Lazer1Item.block, (int) (1));
		}

		@Override
		protected ItemStack func_184550_j() {
			return new ItemStack(BatteryItem.block, (int) (1));
		}

		@Override
		protected void func_184548_a(LivingEntity entity) {
			super.func_184548_a(entity);
			// Takes back the stuck-arrow count that the base hit adds, so no arrow shows on the
			// struck entity.
			entity.func_85034_r(entity.func_85035_bI() - 1);
			Entity entity1 = this.func_212360_k();
			double x = func_226277_ct_();
			double y = func_226278_cu_();
			double z = func_226281_cx_();
			World world = this.field_70170_p;

			{
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("entity", entity);
				// The procedure receives only the struck entity, under the key "entity".
				LightloaderBulletHitsLivingEntityProcedure.executeProcedure($_dependencies);
			}
		}

		@Override
		public void func_70071_h_() {
			super.func_70071_h_();
			double x = func_226277_ct_();
			double y = func_226278_cu_();
			double z = func_226281_cx_();
			World world = this.field_70170_p;
			Entity entity = this.func_212360_k();
			// A projectile that lands in a block is removed in the same tick, so it never lies
			// there waiting to be picked up.
			if (this.field_70254_i)
			this.func_70106_y();
		}
	}

	/**
	 * Aims at the target's eye height minus 1.1 and adds 0.2 of the horizontal distance to the
	 * vertical part to allow for drop. For example, offsets of 6 and 8 give a distance of 10, so
	 * 2.0 is added. The speed is 3.2 with a spread of 12, damage 6.4 and no knockback. The pitch
	 * has no power term, so it runs from above 0.667 up to 1.
	 */
	public static ArrowCustomEntity shoot(LivingEntity entity, LivingEntity target) {
		ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity, entity.field_70170_p);
		double d0 = target.func_226278_cu_() + (double) target.func_70047_e() - 1.1;
		double d1 = target.func_226277_ct_() - entity.func_226277_ct_();
		double d3 = target.func_226281_cx_() - entity.func_226281_cx_();
		entityarrow.func_70186_c(d1, d0 - entityarrow.func_226278_cu_() + (double) MathHelper.func_76133_a(d1 * d1 + d3 * d3) * (double) 0.2f, d3, (float) (3.2f),
				12.0f);

		entityarrow.func_174810_b(true);
		entityarrow.func_70239_b(6.3999999999999995);
		entityarrow.func_70240_a((int) 0);
		entityarrow.func_70243_d(true);
		entity.field_70170_p.func_217376_c(entityarrow);
		double x = entity.func_226277_ct_();
		double y = entity.func_226278_cu_();
		double z = entity.func_226281_cx_();
		entity.field_70170_p.func_184148_a((PlayerEntity) null, x, y, z,
				(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.bat.hurt")), SoundCategory.PLAYERS, 1,
				1f / (new Random().nextFloat() * 0.5f + 1));
		return entityarrow;
	}


	@OnlyIn(Dist.CLIENT)
	@Override
	public void init(FMLCommonSetupEvent event) {
		// Client only; draws the projectile as a flat sprite using the game's item renderer.
		RenderingRegistry.registerEntityRenderingHandler(arrow, renderManager -> new SpriteRenderer(
				renderManager, Minecraft.func_71410_x().func_175599_af()));
	}


}
