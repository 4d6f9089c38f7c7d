/*
 * Registers a handheld gun item and the projectile entity it fires, and adds a client-side sprite
 * renderer for that projectile. While a server player keeps using the item, ItemRanged looks for a
 * Pistolammo2Item stack and fires one projectile through the static shoot method. Each shot costs
 * the gun one point of durability, and it also spends one round unless the player is in creative
 * mode. A second shoot overload aims at a target entity with fixed stats. Both shoot methods and
 * the packet constructor of ArrowCustomEntity rely on the static arrow type having been filled in
 * by the registry.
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
public class RedeagleItem extends EveryWarModElements.ModElement {
	@ObjectHolder("every_war:redeagle")
	public static final Item block = null;
	@ObjectHolder("every_war:entitybulletredeagle")
	public static final EntityType arrow = null;

	public RedeagleItem(EveryWarModElements instance) {
		super(instance, 123);
	}

	@Override
	public void initElements() {
		// Suppliers are added instead of instances, so the item and the entity type are built only
		// when the element lists are used. The projectile type is MISC, sized 0.5 by 0.5 and
		// tracked within 64 with updates every tick, and it uses the packet constructor as its
		// client factory.
		elements.items.add(() -> new ItemRanged());
		elements.entities.add(() -> (EntityType<?>) EntityType.Builder
				.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new, EntityClassification.MISC).setShouldReceiveVelocityUpdates(true)
				.setTrackingRange(64).setUpdateInterval(1).setCustomClientFactory(ArrowCustomEntity::new).func_220321_a(0.5f, 0.5f)
				.func_206830_a("entitybulletredeagle").setRegistryName("entitybulletredeagle"));
	}

	@SuppressWarnings("unchecked")
	@OnlyIn(Dist.CLIENT)
	@Override
	public void init(FMLCommonSetupEvent event) {
		// The cast is unchecked because arrow is declared as a raw type. The sprite renderer draws
		// whatever stack func_184543_l returns.
		RenderingRegistry.registerEntityRenderingHandler((EntityType<? extends ArrowCustomEntity>) arrow,
				renderManager -> new SpriteRenderer(renderManager, Minecraft.func_71410_x().func_175599_af()));
	}
	public static class ItemRanged extends Item {
		public ItemRanged() {
			// Puts the item in the guns tab and gives it a durability limit of 100000, which each
			// shot lowers by one.
			super(new Item.Properties().func_200916_a(GunsItemGroup.tab).func_200918_c(100000));
			setRegistryName("redeagle");
		}

		@Override
		public UseAction func_77661_b(ItemStack par1ItemStack) {
			// The bow use action and the 72000 use duration below keep the item in use while the
			// player holds the button, so onUsingTick keeps running.
			return UseAction.BOW;
		}

		@Override
		public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) {
			// This only starts the use, and all firing happens in onUsingTick. That is why it
			// returns SUCCESS even when the player has no ammo.
			entity.func_184598_c(hand);
			return new ActionResult(ActionResultType.SUCCESS, entity.func_184586_b(hand));
		}

		@Override
		public void func_77624_a(ItemStack itemstack, World world, List<ITextComponent> list, ITooltipFlag flag) {
			super.func_77624_a(itemstack, world, list, flag);
			list.add(new StringTextComponent("pistolammo2"));
		}

		@Override
		public int func_77626_a(ItemStack itemstack) {
			return 72000;
		}

		/**
		 * Runs on every tick of use, but does work only on the server and only for server players.
		 * Each pass looks for ammo and fires if the player is in creative or has ammo. It then
		 * calls func_184597_cx whether or not a shot was fired.
		 */
		@Override
		public void onUsingTick(ItemStack itemstack, LivingEntity entityLiving, int count) {
			World world = entityLiving.field_70170_p;
			if (!world.field_72995_K) {
				if ((entityLiving instanceof ServerPlayerEntity)) {
					ServerPlayerEntity entity = (ServerPlayerEntity) entityLiving;
					double x = entity.func_226277_ct_();
					double y = entity.func_226278_cu_();
					double z = entity.func_226281_cx_();
					// The library lookup is tried first. If it returns the shared empty constant,
					// the main inventory list is scanned in slot order and the first
					// Pistolammo2Item stack found is used. Items are compared by identity against
					// a freshly built stack's item.
					ItemStack stack = ShootableItem.func_220005_a(entity,
							(TestStack) -> TestStack.func_77973_b() == new ItemStack(Pistolammo2Item.block, (int) (1)).func_77973_b());
					if (stack == ItemStack.field_190927_a) {
						for (int i = 0; i < entity.field_71071_by.field_70462_a.size(); i++) {
							ItemStack teststack = entity.field_71071_by.field_70462_a.get(i);
							if (teststack != null && teststack.func_77973_b() == new ItemStack(Pistolammo2Item.block, (int) (1)).func_77973_b()) {
								stack = teststack;
								break;
							}
						}
					}
					// A creative player fires even when no ammo was found. In that case stack is
					// still the empty constant, but it is never touched because the creative
					// branch is checked first.
					if ((entity.field_71075_bZ.field_75098_d || stack != ItemStack.field_190927_a)) {
						// Fires with power 1.6, damage of about 0.7 and knockback 1. The item's
						// own random source sets the sound pitch.
						ArrowCustomEntity entityarrow = (ArrowCustomEntity) shoot(world, (LivingEntity) entity, field_77697_d, 1.6f, 0.7000000000000001, 1);
						// Costs one point of the gun's durability. If the gun breaks, the callback
						// passes the player's active hand to func_213334_d.
						itemstack.func_222118_a((int) 1, (LivingEntity) entity, (e) -> e.func_213334_d(entity.func_184600_cs()));
						if (entity.field_71075_bZ.field_75098_d) {
							// A shot fired in creative can be picked up only in creative, so free
							// shots cannot be turned into ammo.
							entityarrow.field_70251_a = AbstractArrowEntity.PickupStatus.CREATIVE_ONLY;
						} else if (new ItemStack(Pistolammo2Item.block, (int) (1)).func_77984_f()) {
							if (stack.func_96631_a(1, field_77697_d, entity)) {
								stack.func_190918_g(1);
								stack.func_196085_b(0);
								if (stack.func_190926_b()) {
									entity.field_71071_by.func_184437_d(stack);
								}
							}
						} else {
							// Plain ammo loses one item per shot, and an emptied stack is removed
							// from the inventory.
							stack.func_190918_g(1);
							if (stack.func_190926_b()) {
								entity.field_71071_by.func_184437_d(stack);
							}
						}
					}
					entity.func_184597_cx();
				}
			}
		}
	}

	/**
	 * Spawns the projectile at the shooter and sends it along the look vector at twice the given
	 * power with zero spread, then plays the gravel break sound at the shooter. Pitch is
	 * 1/(r*0.5+1)+power/2 with r in [0,1). For power 1.6 that gives about 1.8 when r is 0 and
	 * about 1.47 as r nears 1.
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
		world.func_184148_a((PlayerEntity) null, x, y, z,
				(net.minecraft.util.SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.gravel.break")),
				SoundCategory.PLAYERS, 1, 1 / (random.nextFloat() * 0.5f + 1) + (power / 2));
		return entityarrow;
	}

	/**
	 * Aims at a target for a non-player shooter, using fixed stats: speed 3.2, spread 12, damage
	 * of about 0.7 and knockback 1.
	 */
	public static ArrowCustomEntity shoot(LivingEntity entity, LivingEntity target) {
		ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity, entity.field_70170_p);
		// Aims at 1.1 below the target's eye level. The vertical component gains 0.2 of the
		// horizontal distance to arc the shot, so with dx 6 and dz 8 the distance is 10 and 2 is
		// added.
		double d0 = target.func_226278_cu_() + (double) target.func_70047_e() - 1.1;
		double d1 = target.func_226277_ct_() - entity.func_226277_ct_();
		double d3 = target.func_226281_cx_() - entity.func_226281_cx_();
		entityarrow.func_70186_c(d1, d0 - entityarrow.func_226278_cu_() + (double) MathHelper.func_76133_a(d1 * d1 + d3 * d3) * 0.20000000298023224D,
				d3, 3.2f, 12.0F);
		entityarrow.func_174810_b(true);
		entityarrow.func_70239_b(0.7000000000000001);
		entityarrow.func_70240_a(1);
		entityarrow.func_70243_d(false);
		entity.field_70170_p.func_217376_c(entityarrow);
		double x = entity.func_226277_ct_();
		double y = entity.func_226278_cu_();
		double z = entity.func_226281_cx_();
		// The pitch has no power term here, so it falls between about 0.67 and 1.
		entity.field_70170_p.func_184148_a((PlayerEntity) null, x, y, z,
				(net.minecraft.util.SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.gravel.break")),
				SoundCategory.PLAYERS, 1, 1 / (new Random().nextFloat() * 0.5F + 1));
		return entityarrow;
	}

	@OnlyIn(value = Dist.CLIENT, _interface = IRendersAsItem.class)
	public static class ArrowCustomEntity extends AbstractArrowEntity implements IRendersAsItem {
		/**
		 * Client constructor used by the custom client factory. It ignores the packet and uses the
		 * static arrow type, so that field must be filled before any projectile appears on a
		 * client.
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
			// The Forge spawn packet lets clients build this entity through the custom client
			// factory.
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@OnlyIn(Dist.CLIENT)
		@Override
		public ItemStack func_184543_l() {
			// The sprite shows a GdfItem, not the ammo item.
			return new ItemStack(GdfItem.block, (int) (1));
		}

		@Override
		protected ItemStack func_184550_j() {
			// Picking up the projectile gives back one Pistolammo2Item.
			return new ItemStack(Pistolammo2Item.block, (int) (1));
		}

		@Override
		protected void func_184548_a(LivingEntity entity) {
			// After the superclass has handled the hit, the value read by func_85035_bI on the hit
			// entity is lowered by one.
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
			func_212360_k();
			// Once the superclass marks the projectile as stuck in a block, the projectile removes
			// itself and does not stay lying there.
			if (this.field_70254_i) {
				{
					this.func_70106_y();
				}
			}
		}
	}
}
