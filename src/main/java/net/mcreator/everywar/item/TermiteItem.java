/*
 * Registers a gun item and its bullet entity, and provides two static ways to fire that bullet. On
 * each tick of an active use by a server-side player, the item looks for ammo (in the hands first,
 * then the main inventory) and fires through the first shoot method. When a shot goes out it wears
 * the gun and, outside creative mode, uses up ammo; after that first tick the use always ends. The
 * bullet is a custom arrow drawn on the client as a flat item sprite: on hitting a living entity
 * it passes that entity to a hit procedure, and once stuck in a block it removes itself. The
 * @ObjectHolder fields stay null until Forge fills them after registration, and the renderer
 * setup, the client factory and both shoot methods depend on that.
 */
package net.mcreator.everywar.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.mcreator.everywar.EveryWarModElements;
import net.mcreator.everywar.itemgroup.GunsItemGroup;
import net.mcreator.everywar.procedures.ToxicevertoryBulletHitsLivingEntityProcedure;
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
public class TermiteItem extends EveryWarModElements.ModElement {
	/**
	 * Forge fills this from the registry under this id once registration runs; the null
	 * initializer only covers the time before that.
	 */
	@ObjectHolder("every_war:termite")
	public static final Item block = null;
	@ObjectHolder("every_war:entitybullettermite")
	public static final EntityType arrow = null;
	public TermiteItem(EveryWarModElements instance) {
		super(instance, 174);
	}

	@Override
	public void initElements() {
		elements.items
				.add(() -> new ItemRanged());
		// The bullet type is a 0.5 by 0.5 misc entity, tracked within 64 blocks and updated every
		// tick with velocity sync so fast shots stay smooth on clients; the custom client factory
		// lets the client build it from the spawn packet.
		elements.entities.add(() -> (EntityType<?>)EntityType.Builder.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new, EntityClassification.MISC).setShouldReceiveVelocityUpdates(true)
				.setTrackingRange(64).setUpdateInterval(1).setCustomClientFactory(ArrowCustomEntity::new).func_220321_a(0.5F, 0.5F)
				.func_206830_a("entitybullettermite").setRegistryName("entitybullettermite"));
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public void init(FMLCommonSetupEvent event) {
		// Draws the bullet as a flat sprite of whatever stack the entity reports for rendering,
		// using the game's item renderer; it is client-only because these renderer classes do not
		// exist on a dedicated server.
		RenderingRegistry.registerEntityRenderingHandler(arrow,
				renderManager -> new SpriteRenderer(renderManager, Minecraft.func_71410_x().func_175599_af()));
	}
	public static class ItemRanged extends Item {
		public ItemRanged() {
			// Puts the gun in the guns tab and gives it 100000 durability, which the one-point
			// wear per shot in onUsingTick draws down.
			super(new Item.Properties().func_200916_a(GunsItemGroup.tab).func_200918_c(100000));
			setRegistryName("termite");
		}

		/**
		 * The bow use action makes the client show the drawing pose while the use is active.
		 */
		public net.minecraft.item.UseAction func_77661_b(ItemStack stack) {
			return net.minecraft.item.UseAction.BOW;
		}

		/**
		 * Starting a use only marks the hand as active and always reports success; the shot itself
		 * happens in onUsingTick on the server.
		 */
		public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) {
			entity.func_184598_c(hand);
			return new ActionResult(ActionResultType.SUCCESS, entity.func_184586_b(hand));
		}
		@Override
		public void func_77624_a(ItemStack itemstack, World world, List<ITextComponent> list, ITooltipFlag flag) {
			super.func_77624_a(itemstack, world, list, flag);
			// The tooltip line names the ammo item that this gun consumes.
			list.add(new StringTextComponent("battery2"));
		}

		/**
		 * 72000 ticks matches the bow's use length, so the use ends only when the player lets go
		 * or the code stops it.
		 */
		public int func_77626_a(ItemStack itemstack) {
			return 72000;
		}
		public void onUsingTick(ItemStack itemstack, LivingEntity entityLiving, int count) {
			World world = entityLiving.field_70170_p;
			// Firing stays on the server and is limited to players, because only a
			// ServerPlayerEntity has the inventory and abilities read below.
			if (world.field_72995_K || !(entityLiving instanceof ServerPlayerEntity))
				return;
			ServerPlayerEntity entity = (ServerPlayerEntity) entityLiving;
			double x = entity.func_226277_ct_();
			double y = entity.func_226278_cu_();
			double z = entity.func_226281_cx_();
			{
				// Looks for matching ammo in either hand first; when neither hand matches, the
				// helper returns the shared EMPTY stack, which the identity checks below test for.
				ItemStack stack = ShootableItem
						.func_220005_a(
								entity, e -> e.func_77973_b() == new ItemStack(Battery2Item.block, (int) (1)).func_77973_b());
				// The fallback scans the main inventory slots in order and takes the first stack
				// whose item is the ammo item.
				if (stack == ItemStack.field_190927_a)
					for (int i = 0; i < entity.field_71071_by.field_70462_a.size(); i++) {
						ItemStack teststack = (ItemStack) entity.field_71071_by.field_70462_a.get(i);
						if (teststack != null && teststack.func_77973_b() == new ItemStack(Battery2Item.block, (int) (1)).func_77973_b()) {
							stack = teststack;
							break;
						}
					}
				// Creative players fire even with no ammo; anyone else fires only when a stack was
				// found above.
				if (entity.field_71075_bZ.field_75098_d || (stack != ItemStack.field_190927_a)) {
					// Power 120/100 = 1.2 becomes launch velocity 2.4 inside shoot, with damage
					// 0.7 and knockback 3.
					ArrowCustomEntity entityarrow = shoot(world, entity, field_77697_d, (float) (120F) / 100,
							0.7000000000000001, (int) (3));
					// Wears the gun by one point; if that breaks it, the break animation plays for
					// the hand in use.
					itemstack.func_222118_a((int) 1, entity, e -> e.func_213334_d(entity.func_184600_cs()));
					// A creative shot can only be picked up by creative players and leaves the
					// ammo untouched.
					if (entity.field_71075_bZ.field_75098_d) {
						entityarrow.field_70251_a = AbstractArrowEntity.PickupStatus.CREATIVE_ONLY;
					} else {
						// Damageable ammo loses one durability per shot, and one item goes only
						// when that damage breaks it, after which the damage resets to 0 for the
						// next item in the stack; other ammo loses one item per shot. A stack that
						// ends up empty is deleted from the inventory.
						if (new ItemStack(Battery2Item.block, (int) (1)).func_77984_f()) {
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
				// Ends the use after this first tick whether or not a shot went out, so this
				// method fires at most one bullet per started use.
				entity.func_184597_cx();
			}
		}
	}
	/**
	 * The IRendersAsItem interface is stripped outside the client, so a dedicated server can load
	 * the class without client types.
	 */
	@OnlyIn(value = Dist.CLIENT, _interface = IRendersAsItem.class)
	public static class ArrowCustomEntity extends AbstractArrowEntity implements IRendersAsItem {
		/**
		 * The client factory for the spawn packet ignores the packet and uses the registered
		 * bullet type, so that holder must already be filled.
		 */
		public ArrowCustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			super(arrow, world);
		}

		public ArrowCustomEntity(EntityType<? extends ArrowCustomEntity> type, World world) {
			super((EntityType<? extends AbstractArrowEntity>) type, world);
		}

		public ArrowCustomEntity(EntityType<? extends ArrowCustomEntity> type, double x, double y, double z, World world) {
			super((EntityType<? extends AbstractArrowEntity>) type, x, y, z, world);
		}

		public ArrowCustomEntity(EntityType<? extends ArrowCustomEntity> type, LivingEntity entity, World world) {
			super((EntityType<? extends AbstractArrowEntity>) type, entity, world);
		}

		/**
		 * Uses Forge's spawn packet so the client rebuilds this custom entity through the client
		 * factory rather than as a vanilla arrow.
		 */
		public IPacket<?> func_213297_N() {
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@OnlyIn(Dist.CLIENT)
		public ItemStack func_184543_l() {
			return new ItemStack(ToxItem.block, (int) (1));
		}

		/**
		 * This is the stack a player gets back on picking the bullet up: the ammo item.
		 */
		protected ItemStack func_184550_j() {
			return new ItemStack(Battery2Item.block, (int) (1));
		}

		@Override
		protected void func_184548_a(LivingEntity entity) {
			super.func_184548_a(entity);
			entity.func_85034_r(entity.func_85035_bI() - 1);
			this.func_212360_k();
			double x = this.func_226277_ct_();
			double y = this.func_226278_cu_();
			double z = this.func_226281_cx_();
			World world = this.field_70170_p;
			{
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("entity", entity);
				ToxicevertoryBulletHitsLivingEntityProcedure.executeProcedure($_dependencies);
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
				this.func_70106_y();
			}
		}
	}
	/**
	 * Fires along the shooter's look vector with no spread, at velocity power * 2. The bullet is
	 * silenced so that its own arrow sounds do not play, and it is marked critical.
	 */
	public static ArrowCustomEntity shoot(World world, LivingEntity entity, Random random, float power, double damage, int knockback) {
		ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity, world);
		entityarrow.func_70186_c(entity.func_70040_Z().field_72450_a, entity.func_70040_Z().field_72448_b, entity.func_70040_Z().field_72449_c,
				power * 2, 0);
		entityarrow.func_174810_b(true);
		entityarrow.func_70243_d(true);
		entityarrow.func_70239_b(damage);
		entityarrow.func_70240_a(knockback);
		// Spawns the bullet before playing the sound; the null player argument sends the sound to
		// every nearby player, the shooter included.
		world.func_217376_c(entityarrow);
		double x = entity.func_226277_ct_();
		double y = entity.func_226278_cu_();
		double z = entity.func_226281_cx_();
		world.func_184148_a(null, x, y, z,
				(SoundEvent) ForgeRegistries.SOUND_EVENTS
						.getValue(new ResourceLocation(("entity.arrow.shoot"))),
				SoundCategory.PLAYERS, 1, 1f / (random.nextFloat() * 0.5f + 1) + (power / 2));
		return entityarrow;
	}

	/**
	 * Aims at a target instead of along a look vector, with the gun's velocity 2.4, damage 0.7 and
	 * knockback 3, but with a spread of 12.
	 */
	public static ArrowCustomEntity shoot(LivingEntity entity, LivingEntity target) {
		ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity, entity.field_70170_p);
		// Aims 1.1 below the target's eye height, and the vertical component adds 0.2 of the
		// horizontal distance to arc over the drop: dx 6 and dz 8 give a distance of 10, which
		// raises the aim by 2.
		double d0 = target.func_226278_cu_() + (double) target.func_70047_e() - 1.1;
		double d1 = target.func_226277_ct_() - entity.func_226277_ct_();
		double d3 = target.func_226281_cx_() - entity.func_226281_cx_();
		entityarrow.func_70186_c(d1, d0 - entityarrow.func_226278_cu_() + (double) MathHelper.func_76133_a(d1 * d1 + d3 * d3) * 0.2F, d3, 2.4F, 12.0F);
		entityarrow.func_174810_b(true);
		entityarrow.func_70239_b(0.7000000000000001);
		entityarrow.func_70240_a((int) 3);
		entityarrow.func_70243_d(true);
		entity.field_70170_p.func_217376_c(entityarrow);
		double x = entity.func_226277_ct_();
		double y = entity.func_226278_cu_();
		double z = entity.func_226281_cx_();
		entity.field_70170_p.func_184148_a(null, x, y, z,
				(net.minecraft.util.SoundEvent) ForgeRegistries.SOUND_EVENTS
						.getValue(new ResourceLocation(("entity.arrow.shoot"))),
				SoundCategory.PLAYERS, 1, 1f / (new Random().nextFloat() * 0.5f + 1));
		return entityarrow;
	}

}
