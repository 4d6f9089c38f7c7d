/*
 * Registers a ranged gun item and its bullet entity with the mod's element lists, then binds a
 * sprite renderer to the bullet type during client setup. Holding right-click draws the gun like a
 * bow. On release on the server, the gun looks for a battery item (hands first, then main
 * inventory), spawns a bullet through the first shoot overload, wears the gun by one point and
 * uses up one battery unless the player is in creative mode. The bullet removes itself once it
 * lands in the ground, and when it strikes a living entity it passes that entity to a hit
 * procedure. The second shoot overload aims a bullet from one living entity at another with fixed
 * stats.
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
public class TimerItem extends EveryWarModElements.ModElement {
	/**
	 * Forge fills both holders from these registry names after registration and they are null
	 * until then, so the renderer binding, the shoot methods and the packet constructor must run
	 * only after registries load.
	 */
	@ObjectHolder("every_war:timer")
	public static final Item block = null;
	@ObjectHolder("every_war:entitybullettimer")
	public static final EntityType arrow = null;

	public TimerItem(EveryWarModElements instance) {
		super(instance, 108);
		
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new ItemRanged());
		// Suppliers are queued so the item and entity type are built only when the element lists
		// register them; the registry name given here must match the holder string on the arrow
		// field.
		elements.entities
				.add(() -> (EntityType) EntityType.Builder.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new, EntityClassification.MISC)
						.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1)
						.setCustomClientFactory(ArrowCustomEntity::new).func_220321_a(0.5f, 0.5f).func_206830_a("entitybullettimer")
						.setRegistryName("entitybullettimer"));
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public void init(FMLCommonSetupEvent event) {
		// Draws the bullet as a flat sprite of whatever stack the entity's render-item method
		// returns, using the game's item renderer.
		RenderingRegistry.registerEntityRenderingHandler(arrow, renderManager -> {
			return new SpriteRenderer(renderManager, Minecraft.func_71410_x().func_175599_af());
		});
	}
	public static class ItemRanged extends Item {
		public ItemRanged() {
			// A maximum damage of 100000 gives the gun that many shots, since each shot costs one
			// durability point.
			super(new Item.Properties().func_200916_a(GunsItemGroup.tab).func_200918_c(100000));
			setRegistryName("timer");
		}

		@Override
		public UseAction func_77661_b(ItemStack itemstack) {
			return UseAction.BOW;
		}

		@Override
		public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) {
			// Starting to use the item only makes the game count use ticks; the shot happens on
			// release.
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
			// 72000 ticks is long enough that holding the draw never runs out on its own, so
			// firing depends on the player letting go.
			return 72000;
		}

		@Override
		public void func_77615_a(ItemStack itemstack, World world, LivingEntity entityLiving, int timeLeft) {
			// Runs only on the server and only for players, so clients never spawn duplicate
			// bullets or spend ammo.
			if (!world.field_72995_K && entityLiving instanceof ServerPlayerEntity) {
				ServerPlayerEntity entity = (ServerPlayerEntity) entityLiving;
				double x = entity.func_226277_ct_();
				double y = entity.func_226278_cu_();
				double z = entity.func_226281_cx_();

				// Hand slots are checked first, and the shared empty-stack constant comes back
				// when neither hand holds a battery.
				ItemStack stack = ShootableItem
						.func_220005_a(entity, e -> e.func_77973_b() == new ItemStack(BatteryItem.block, (int) (1)).func_77973_b());
				if (stack == ItemStack.field_190927_a) {
					// Falls back to the first battery in the main inventory in slot order. The
					// reference comparison above works because the hand lookup returns that shared
					// empty instance.
					for (int i = 0; i < entity.field_71071_by.field_70462_a.size(); i++) {
						ItemStack teststack = entity.field_71071_by.field_70462_a.get(i);
						if (teststack != null && teststack.func_77973_b() == new ItemStack(BatteryItem.block, (int) (1)).func_77973_b()) {
							stack = teststack;
							break;
						}
					}
				}
				// Creative players fire even without a battery; otherwise a found stack is
				// required, so in the non-creative branch below the stack is never empty.
				if (entity.field_71075_bZ.field_75098_d || stack != ItemStack.field_190927_a) {
					// Power 1.5 becomes a launch speed of 3.0 with no spread, damage 4.5 and no
					// knockback.
					ArrowCustomEntity entityarrow = shoot(world, entity, field_77697_d, 1.5f, 4.5, 0);

					// Costs the gun one durability point, and plays the break animation for the
					// hand in use if that breaks it.
					itemstack.func_222118_a(1, entity, e -> e.func_213334_d(entity.func_184600_cs()));
					if (entity.field_71075_bZ.field_75098_d) {
						// Creative shots spend nothing, so their bullet can only be picked up in
						// creative.
						entityarrow.field_70251_a = ArrowCustomEntity.PickupStatus.CREATIVE_ONLY;
					} else {
						// Damageable ammo first loses durability and only shrinks by one, with its
						// damage reset, when that damage breaks it. Other ammo shrinks by one per
						// shot. An emptied stack is deleted from the inventory.
						if (new ItemStack(BatteryItem.block, (int) (1)).func_77984_f()) {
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
		 * Client-side constructor used by the custom client factory when the spawn packet arrives;
		 * it takes the type from the injected holder.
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
			// Forge's spawning packet carries the modded entity to clients so the packet
			// constructor above can rebuild it there.
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@OnlyIn(Dist.CLIENT)
		@Override
		public ItemStack func_184543_l() {
			// Stack drawn by the sprite renderer; it differs from the pickup stack below.
			return new ItemStack(ElectrooItem.block, (int) (1));
		}

		@Override
		protected ItemStack func_184550_j() {
			// Stack handed back when the bullet is picked up.
			return new ItemStack(BatteryItem.block, (int) (1));
		}

		@Override
		protected void func_184548_a(LivingEntity entity) {
			// After the base hit handling, the target's stuck-arrow count drops by one so the
			// bullet does not show as lodged in it. The hit procedure then receives the struck
			// entity under the key entity.
			super.func_184548_a(entity);
			entity.func_85034_r(entity.func_85035_bI() - 1);
			this.func_212360_k();
				double x = this.func_226277_ct_();
				double y = this.func_226278_cu_();
				double z = this.func_226281_cx_();
				World world = this.field_70170_p;
			
			Map<String, Object> $_dependencies = new HashMap<>();
			$_dependencies.put("entity", entity);
			LightloaderBulletHitsLivingEntityProcedure.executeProcedure($_dependencies);
		
		} 
		
		@Override
		public void func_70071_h_() {
			super.func_70071_h_();
			double x = this.func_226277_ct_();
			double y = this.func_226278_cu_();
			double z = this.func_226281_cx_();
			World world = this.field_70170_p;
			this.func_212360_k();
			// After the base movement tick, a bullet that has come to rest in the ground is
			// removed instead of staying stuck.
			if(this.field_70254_i) {
			
			this.func_70106_y();															
			}
		}
	}

	

	/**
	 * Fires along the shooter's look vector at twice the given power with zero inaccuracy, marks
	 * the bullet silent and non-critical, spawns it and plays a launch sound at the shooter. The
	 * pitch is 1/(r*0.5+1) + power/2 with r in [0,1), so for power 1.5 it falls between about 1.42
	 * and 1.75.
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
		world.func_184148_a(null, x, y, z, (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.iron_trapdoor.open")),
				SoundCategory.PLAYERS, 1, 1f / (random.nextFloat() * 0.5f + 1) + (power / 2));
		return entityarrow;
	}

	/**
	 * Aims at a target with fixed stats: speed 3, inaccuracy 12, damage 4.5 and no knockback, with
	 * no ammo or durability spent.
	 */
	public static ArrowCustomEntity shoot(LivingEntity entity, LivingEntity target) {
		ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity, entity.field_70170_p);
		double dx = target.func_226277_ct_() - entity.func_226277_ct_();
		double dz = target.func_226281_cx_() - entity.func_226281_cx_();
		// The vertical component aims 1.1 below the target's eye height and adds 0.2 per block of
		// horizontal distance to lift the arc. For example, dx 3 and dz 4 give a distance of 5,
		// which adds 1.0.
		entityarrow.func_70186_c(dx,
				target.func_226278_cu_() + (double) target.func_70047_e() - (double) 1.1 - entityarrow.func_226278_cu_()
						+ (double) MathHelper.func_76133_a(dx * dx + dz * dz) * 0.2f,
				dz, 3, 12);
		entityarrow.func_174810_b(true);
		entityarrow.func_70239_b((double)4.5);
		entityarrow.func_70240_a((int) 0);
		entityarrow.func_70243_d(false);
		entity.field_70170_p.func_217376_c(entityarrow);
		double x = entity.func_226277_ct_();
		double y = entity.func_226278_cu_();
		double z = entity.func_226281_cx_();
		// Without a power term the pitch stays between about 0.67 and 1.
		entity.field_70170_p.func_184148_a(null, x, y, z,
				(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.iron_trapdoor.open")), SoundCategory.PLAYERS,
				(float) 1, 1f / (new Random().nextFloat() * 0.5f + 1));
		return entityarrow;
	}
	}
