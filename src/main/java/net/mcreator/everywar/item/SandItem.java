/*
 * Registers a bow-style ranged item and a projectile entity type, and supplies two shoot helpers
 * that launch that projectile. initElements queues suppliers for both; Forge then fills the
 * @ObjectHolder fields, and init on the client binds a SpriteRenderer to the entity type. When a
 * server player finishes using the item, func_77615_a looks for a BigammoItem stack, fires through
 * the first shoot helper and spends ammo unless field_75098_d is set. Any living entity the
 * projectile hits is passed to IceBulletHitsLivingEntityProcedure.
 */
package net.mcreator.everywar.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.mcreator.everywar.EveryWarModElements;
import net.mcreator.everywar.itemgroup.GunsItemGroup;
import net.mcreator.everywar.procedures.IceBulletHitsLivingEntityProcedure;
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
public class SandItem extends EveryWarModElements.ModElement {
	/**
	 * Filled by Forge with the item registered as every_war:sand; it reads null until registration
	 * has run.
	 */
	@ObjectHolder("every_war:sand")
	public static final Item block = null;
	/**
	 * Holds the projectile type registered as entitybulletsand; shoot, init and the packet
	 * constructor all read it, so none of them may run before registration fills it.
	 */
	@ObjectHolder("every_war:entitybulletsand")
	public static final EntityType arrow = null;

	public SandItem(EveryWarModElements instance) {
		super(instance, 254);
	}

	@Override
	public void initElements() {
		// Suppliers are queued, not run here. The entity type uses ArrowCustomEntity::new both as
		// its factory and as its custom client factory, where it resolves to the packet
		// constructor.
		elements.items.add(() -> new ItemRanged());
		elements.entities.add(() -> EntityType.Builder.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new, EntityClassification.MISC)
				.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1)
				.setCustomClientFactory(ArrowCustomEntity::new).func_220321_a(0.5f, 0.5f).func_206830_a("entitybulletsand").setRegistryName("entitybulletsand"));
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public void init(FMLCommonSetupEvent event) {
		// Stripped from non-client sides. SpriteRenderer needs an entity implementing
		// IRendersAsItem, which ArrowCustomEntity does on the client.
		RenderingRegistry.registerEntityRenderingHandler(arrow,
				renderManager -> new SpriteRenderer(renderManager, Minecraft.func_71410_x().func_175599_af()));
	}

	/**
	 * Item that fires the projectile: use begins in func_77659_a and the shot is taken in
	 * func_77615_a.
	 */
	public static class ItemRanged extends Item {
		public ItemRanged() {
			// Placed in GunsItemGroup.tab; the registry name set below is what fills the block
			// holder.
			super(new Item.Properties().func_200916_a(GunsItemGroup.tab).func_200918_c(100000));
			setRegistryName("sand");
		}

		public UseAction func_77661_b(ItemStack itemstack) {
			return UseAction.BOW;
		}

		/**
		 * No side or ammo check here, so it returns SUCCESS with the held stack even when the
		 * player has no BigammoItem; the ammo test waits until func_77615_a.
		 */
		public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) {
			entity.func_184598_c(hand);
			return new ActionResult(ActionResultType.SUCCESS, entity.func_184586_b(hand));
		}

		@Override
		public void func_77624_a(ItemStack itemstack, World world, List<ITextComponent> list, ITooltipFlag flag) {
			super.func_77624_a(itemstack, world, list, flag);
			// Appends the fixed text after whatever the superclass added.
			list.add(new StringTextComponent("bigammo"));
		}

		public int func_77626_a(ItemStack itemstack) {
			return 72000;
		}

		/**
		 * timeLeft is never read, so the shot always has power 1.2, damage 5.9 and knockback 1
		 * however long the item was held.
		 */
		public void func_77615_a(ItemStack itemstack, World world, LivingEntity entityLiving, int timeLeft) {
			// Only a ServerPlayerEntity in a world whose field_72995_K is false fires, so the
			// projectile is spawned once rather than on the client as well.
			if (!world.field_72995_K && entityLiving instanceof ServerPlayerEntity) {
				ServerPlayerEntity entity = (ServerPlayerEntity) entityLiving;
				// These three reads discard their results.
				entity.func_226277_ct_();
				entity.func_226278_cu_();
				entity.func_226281_cx_();
				// Ammo is matched by item, compared against a fresh one-count BigammoItem stack on
				// each test.
				ItemStack stack = ShootableItem.func_220005_a(entity,
						(e) -> e.func_77973_b() == new ItemStack(BigammoItem.block, (int) (1)).func_77973_b());
				// Identity check against ItemStack.field_190927_a; when that came back, the main
				// inventory list is scanned in index order and the first matching stack wins.
				if (stack == ItemStack.field_190927_a) {
					for (int i = 0; i < entity.field_71071_by.field_70462_a.size(); ++i) {
						ItemStack teststack = entity.field_71071_by.field_70462_a.get(i);
						if (teststack != null && teststack.func_77973_b() == new ItemStack(BigammoItem.block, (int) (1)).func_77973_b()) {
							stack = teststack;
							break;
						}
					}
				}
				// Fires when field_75098_d is set even if no ammo was found; otherwise a found
				// stack is required.
				if (entity.field_71075_bZ.field_75098_d || stack != ItemStack.field_190927_a) {
					ArrowCustomEntity entityarrow = shoot(world, entity, field_77697_d, 1.2f, 5.9, 1);
					// Takes 1 from the fired item's stack through func_222118_a; the callback only
					// runs func_213334_d on the player.
					itemstack.func_222118_a(1, entity, (e) -> {
						e.func_213334_d(entity.func_184600_cs());
					});
					// With field_75098_d set no ammo is spent and the projectile gets
					// CREATIVE_ONLY pickup status.
					if (entity.field_71075_bZ.field_75098_d) {
						entityarrow.field_70251_a = AbstractArrowEntity.PickupStatus.CREATIVE_ONLY;
					} else if (new ItemStack(BigammoItem.block, (int) (1)).func_77984_f()) {
						// A unit is removed and func_196085_b set to 0 only when func_96631_a
						// returns true for one unit.
						if (stack.func_96631_a(1, field_77697_d, entity)) {
							stack.func_190918_g(1);
							stack.func_196085_b(0);
							if (stack.func_190926_b())
								entity.field_71071_by.func_184437_d(stack);
						}
					} else {
						// Plain path: a stack of 5 ammo drops to 4; at 1 it drops to 0 and, now
						// empty, is handed to the inventory's func_184437_d.
						stack.func_190918_g(1);
						if (stack.func_190926_b())
							entity.field_71071_by.func_184437_d(stack);
					}
				}
			}
		}
	}

	/**
	 * IRendersAsItem is stripped from the class on non-client sides, so the server never loads the
	 * render interface.
	 */
	@OnlyIn(value = Dist.CLIENT, _interface = IRendersAsItem.class)
	public static class ArrowCustomEntity extends AbstractArrowEntity implements IRendersAsItem {
		/**
		 * Client factory path: the packet's contents are ignored and the type comes from the arrow
		 * holder.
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
		 * Returns Forge's NetworkHooks spawn packet, so the client builds the entity through the
		 * custom client factory.
		 */
		public IPacket<?> func_213297_N() {
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@OnlyIn(Dist.CLIENT)
		public ItemStack func_184543_l() {
			return new ItemStack(RghtItem.block, (int) (1));
		}

		/**
		 * Returns a fresh one-count BigammoItem stack on each call.
		 */
		protected ItemStack func_184550_j() {
			return new ItemStack(BigammoItem.block, (int) (1));
		}

		@Override
		protected void func_184548_a(LivingEntity entity) {
			super.func_184548_a(entity);
			entity.func_85034_r(entity.func_85035_bI() - 1);
			this.func_212360_k();
			World world = this.field_70170_p;
			double x = (double) func_226277_ct_();
			double y = (double) func_226278_cu_();
			double z = (double) func_226281_cx_();
			Map<String, Object> $_dependencies = new HashMap<>();
			$_dependencies.put("entity", entity);
			IceBulletHitsLivingEntityProcedure.executeProcedure($_dependencies);
		}

		@Override
		public void func_70071_h_() {
			super.func_70071_h_();
			double x = (double) func_226277_ct_();
			double y = (double) func_226278_cu_();
			double z = (double) func_226281_cx_();
			World world = this.field_70170_p;
			this.func_212360_k();
			if (this.field_70254_i)
				this.func_70106_y();
		}
	}

	/**
	 * Direction comes from the three components of entity.func_70040_Z(), passed with power * 2
	 * and 0, so the item's power 1.2 gives 2.4. Pitch is 1 / (r * 0.5 + 1) + power / 2 with r in
	 * [0, 1), so for power 1.2 it falls in (1.267, 1.6]; volume stays 1.
	 */
	public static ArrowCustomEntity shoot(World world, LivingEntity entity, Random random, float power, double damage, int knockback) {
		ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity, world);
		entityarrow.func_70186_c(entity.func_70040_Z().field_72450_a, entity.func_70040_Z().field_72448_b, entity.func_70040_Z().field_72449_c,
				power * 2, 0);
		entityarrow.func_174810_b(true);
		entityarrow.func_70243_d(false);
		entityarrow.func_70239_b(damage);
		entityarrow.func_70240_a(knockback);
		// Spawned before the sound, which plays at the shooter's position, not the projectile's.
		world.func_217376_c(entityarrow);
		double x = entity.func_226277_ct_();
		double y = entity.func_226278_cu_();
		double z = entity.func_226281_cx_();
		world.func_184148_a(null, x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.sand.hit")), SoundCategory.PLAYERS, 1,
				1 / (random.nextFloat() * 0.5f + 1) + (power / 2));
		return entityarrow;
	}

	/**
	 * Aims at a target instead of using the shooter's func_70040_Z() vector, with fixed damage 5.9
	 * and knockback 1.
	 */
	public static ArrowCustomEntity shoot(LivingEntity entity, LivingEntity target) {
		ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity, entity.field_70170_p);
		// Aim height is 1.1 below the target's y plus func_70047_e().
		double d0 = target.func_226278_cu_() + (double) target.func_70047_e() - 1.1;
		double d1 = target.func_226277_ct_() - entity.func_226277_ct_();
		double d3 = target.func_226281_cx_() - entity.func_226281_cx_();
		// The vertical part subtracts the projectile's own y and adds 0.2 times
		// MathHelper.func_76133_a of the squared horizontal offsets, e.g. offsets 6 and 8 give
		// func_76133_a(100) * 0.2. The last two arguments are 2.4 and 12, against 2.4 and 0 from
		// the item shot.
		entityarrow.func_70186_c(d1, d0 - entityarrow.func_226278_cu_() + (double) MathHelper.func_76133_a(d1 * d1 + d3 * d3) * 0.2F, d3, 1.6F * 1.5f,
				12.0F);
		entityarrow.func_174810_b(true);
		entityarrow.func_70239_b((double) 5.9);
		entityarrow.func_70240_a(1);
		entityarrow.func_70243_d(false);
		entity.field_70170_p.func_217376_c(entityarrow);
		double x = entity.func_226277_ct_();
		double y = entity.func_226278_cu_();
		double z = entity.func_226281_cx_();
		entity.field_70170_p.func_184148_a(null, x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.sand.hit")), SoundCategory.PLAYERS,
				1, 1 / (new Random().nextFloat() * 0.5f + 1));
		return entityarrow;
	}
}
