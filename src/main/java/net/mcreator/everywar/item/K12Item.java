/*
 * Registers a sniper-ammo ranged weapon and its projectile entity. Holding use draws it like a
 * bow, and while it is in the main hand it lowers melee damage and attack speed. On release, the
 * server-side handler finds SniperammoItem ammo, or skips that in creative, then launches an
 * ArrowCustomEntity through the static shoot helper, wears the weapon and spends the ammo. When a
 * shot strikes a living entity it runs IceBulletHitsLivingEntityProcedure on that entity. The
 * block and arrow fields are injected at registration and stay null until then.
 */
package net.mcreator.everywar.item;

import com.google.common.collect.Multimap;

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
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.inventory.EquipmentSlotType;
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
public class K12Item extends EveryWarModElements.ModElement {
	/**
	 * Injected by Forge's object holder once the item registers; null before that.
	 */
	@ObjectHolder("every_war:k_12")
	public static final Item block = null;
	@ObjectHolder("every_war:entitybulletk_12")
	public static final EntityType arrow = null;
	public K12Item(EveryWarModElements instance) {
		super(instance, 72);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new ItemRanged());
		// Built lazily. The client factory is the packet constructor, which reads its type from
		// arrow, so that field must be set before spawn packets arrive. A range of 64, an update
		// interval of 1 and velocity updates keep the fast projectile synced.
		elements.entities
				.add(() -> (EntityType) EntityType.Builder.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new, EntityClassification.MISC)
						.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1)
						.setCustomClientFactory(ArrowCustomEntity::new).func_220321_a(0.5f, 0.5f).func_206830_a("entitybulletk_12")
						.setRegistryName("entitybulletk_12"));
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public void init(FMLCommonSetupEvent event) {
		// Client only: the projectile renders as a flat sprite of the entity's render item.
		RenderingRegistry.registerEntityRenderingHandler(arrow, renderManager -> new SpriteRenderer(renderManager, Minecraft.func_71410_x().func_175599_af()));
	}
	public static class ItemRanged extends Item {
		public ItemRanged() {
			super(new Item.Properties().func_200916_a(GunsItemGroup.tab).func_200918_c(100000));
			setRegistryName("k_12");
		}

		@Override
		public UseAction func_77661_b(ItemStack stack) {
			return UseAction.BOW;
		}

		/**
		 * Just begins the use action; the shot is fired by the release handler when the player
		 * lets go.
		 */
		@Override
		public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) {
			entity.func_184598_c(hand);
			return new ActionResult(ActionResultType.SUCCESS, entity.func_184586_b(hand));
		}
		@Override
	   public void func_77624_a(ItemStack itemstack, World world, List<ITextComponent> list, ITooltipFlag flag) {
	   super.func_77624_a(itemstack, world, list, flag);
	  list.add(new StringTextComponent("sniperammo"));
	  }
		/**
		 * 72000 ticks matches the vanilla bow's draw window. The release handler ignores timeLeft,
		 * so holding longer does not strengthen the shot.
		 */
		@Override
		public int func_77626_a(ItemStack itemstack) {
			return 72000;
		}
		/**
		 * The returned map is built by the base Item; modifiers are only added for the main hand,
		 * so the weapon changes nothing when held elsewhere.
		 */
		@Override
		public Multimap<String, AttributeModifier> func_111205_h(EquipmentSlotType slot) {
			Multimap<String, AttributeModifier> multimap = super.func_111205_h(slot);
			// Adds -1.7 attack damage and -2.4 attack speed under the base Item class's shared
			// modifier ids. With the default player attack speed of 4, holding this leaves 1.6.
			if(slot == EquipmentSlotType.MAINHAND) {
				multimap.put(SharedMonsterAttributes.field_111264_e.func_111108_a(), new AttributeModifier(field_111210_e, "ranged_item_damage", -1.7d, AttributeModifier.Operation.ADDITION));
				multimap.put(SharedMonsterAttributes.field_188790_f.func_111108_a(), new AttributeModifier(field_185050_h, "ranged_item_attack_speed", -2.4d, AttributeModifier.Operation.ADDITION));
			}
			return multimap;
		}
		@Override
		public void func_77615_a(ItemStack itemstack, World world, LivingEntity entityLiving, int timeLeft) {
			// Runs only on the logical server and only for players; other living users fire
			// nothing.
			if (!world.field_72995_K && entityLiving instanceof ServerPlayerEntity) {
				ServerPlayerEntity entity = (ServerPlayerEntity) entityLiving;
				double x = entity.func_226277_ct_();
				double y = entity.func_226278_cu_();
				double z = entity.func_226281_cx_();
				// The predicate compares Items through a throwaway one-item stack. The lookup
				// returns the shared empty stack on no match, which the identity comparisons below
				// depend on.
				ItemStack stack = ShootableItem.func_220005_a(entity, e -> e.func_77973_b() == new ItemStack(SniperammoItem.block, (int) (1)).func_77973_b());
				// Fallback: walk the main inventory in slot order and take the first sniper-ammo
				// stack.
				if (stack == ItemStack.field_190927_a) {
					for (int i = 0; i < entity.field_71071_by.field_70462_a.size(); i++) {
						ItemStack teststack = entity.field_71071_by.field_70462_a.get(i);
						if (teststack != null && teststack.func_77973_b() == new ItemStack(SniperammoItem.block, (int) (1)).func_77973_b()) {
							stack = teststack;
							break;
						}
					}
				}
				// Creative players fire without ammo; stack can then be the empty stack, which the
				// creative branch never shrinks.
				if (entity.field_71075_bZ.field_75098_d || stack != ItemStack.field_190927_a) {
					// Power 1.4 gives a launch speed of 2.8 in shoot, with damage
					// 2.1999999999999997, about 2.2, and knockback 1.
					ArrowCustomEntity entityarrow = shoot(world, entity, field_77697_d, 1.4f, 2.1999999999999997d, 1);
					// Costs the weapon one durability per shot; the callback plays the break
					// effect for the active hand if it breaks.
					itemstack.func_222118_a(1, entity, e -> e.func_213334_d(entity.func_184600_cs()));
					// Creative shots are pickup-restricted to creative players, so firing without
					// ammo cannot create ammo.
					if (entity.field_71075_bZ.field_75098_d) {
						entityarrow.field_70251_a = AbstractArrowEntity.PickupStatus.CREATIVE_ONLY;
					} else if ((new ItemStack(SniperammoItem.block, (int) (1))).func_77984_f()) {
						if (stack.func_96631_a(1, field_77697_d, (ServerPlayerEntity) entity)) {
							stack.func_190918_g(1);
							stack.func_196085_b(0);
							if (stack.func_190926_b())
								entity.field_71071_by.func_184437_d(stack);
						}
					} else {
						// Non-damageable ammo: one round per shot, and an emptied stack is removed
						// from the inventory.
						stack.func_190918_g(1);
						if (stack.func_190926_b())
							entity.field_71071_by.func_184437_d(stack);
					}
				}
			}
		}

	}
	@OnlyIn(value = Dist.CLIENT, _interface = IRendersAsItem.class)
	public static class ArrowCustomEntity extends AbstractArrowEntity implements IRendersAsItem {
		/**
		 * Client-side construction from a spawn packet; the packet's contents are not used.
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
		 * Forge's spawning packet is what lets the client create this modded entity via the custom
		 * client factory.
		 */
		@Override
		public IPacket<?> func_213297_N() {
			return NetworkHooks.getEntitySpawningPacket(this);
		}
		@OnlyIn(Dist.CLIENT)
		@Override
		public ItemStack func_184543_l() {
			// Clients draw the shot as a BulletItem sprite.
			return new ItemStack(BulletItem.block, (int) (1));
		}
		@Override
		protected ItemStack func_184550_j() {
			// A picked-up shot returns one sniper-ammo round.
			return new ItemStack(SniperammoItem.block, (int) (1));
		}
		/**
		 * The base hit handling raises the target's stuck-arrow count by one; this lowers it again
		 * before running the hit procedure.
		 */
		@Override
		protected void func_184548_a(LivingEntity entity) {
			super.func_184548_a(entity);
			entity.func_85034_r(entity.func_85035_bI() - 1);
			{
				this.func_212360_k();
				// The dependency map passed to the procedure carries only the struck entity, under
				// the key "entity".
				Map<String, Object> $_dependencies = new HashMap<>();
				 double x = this.func_226277_ct_();
				 double y = this.func_226278_cu_();
				 double z = this.func_226281_cx_();
				 World world = this.field_70170_p;
				$_dependencies.put("entity", entity);
				// Runs on every hit against a living entity, after the base damage has been
				// applied.
				IceBulletHitsLivingEntityProcedure.executeProcedure($_dependencies);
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
			// A shot that has lodged in a block is deleted at once rather than left stuck there.
			if (this.field_70254_i) {
				this.func_70106_y();
			}
		}
	}
	/**
	 * Launches along the shooter's look vector with no inaccuracy at speed power * 2. Pitch is 1 /
	 * (r * 0.5 + 1) + power / 2 for r in [0, 1), so power 1.4 gives roughly 1.37 to 1.7.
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
		// The sound plays at the shooter's position after the projectile is already in the world.
		world.func_184148_a(
				null, x, y, z, (net.minecraft.util.SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.glass.fall")),
				SoundCategory.PLAYERS, 1, (float) (1 / (random.nextFloat() * 0.5f + 1) + (power / 2)));
		return entityarrow;
	}
	/**
	 * Aims from entity toward target at fixed speed 2.8 with 12 inaccuracy, and uses the same
	 * damage and knockback as the player path.
	 */
	public static ArrowCustomEntity shoot(LivingEntity entity, LivingEntity target) {
		ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity, entity.field_70170_p);
		// Aim height is 1.1 below the target's eye level.
		double d0 = target.func_226278_cu_() + (double) target.func_70047_e() - 1.1;
		double d1 = target.func_226277_ct_() - entity.func_226277_ct_();
		double d3 = target.func_226281_cx_() - entity.func_226281_cx_();
		// Lifts the vertical component by 0.2 of the horizontal distance to arc the shot; for
		// example, a target 20 blocks away adds 4.0.
		entityarrow.func_70186_c(d1, d0 - entityarrow.func_226278_cu_() + (double) MathHelper.func_76133_a(d1 * d1 + d3 * d3) * 0.2F, d3, 2.8f,
				12.0F);
		entityarrow.func_174810_b(true);
		entityarrow.func_70239_b(2.1999999999999997);
		entityarrow.func_70240_a(1);
		entityarrow.func_70243_d(false);
		entity.field_70170_p.func_217376_c(entityarrow);
		double x = entity.func_226277_ct_();
		double y = entity.func_226278_cu_();
		double z = entity.func_226281_cx_();
		// Pitch has no power term here, so it ranges from about 0.67 to 1.
		entity.field_70170_p.func_184148_a(null, x, y, z,
				(net.minecraft.util.SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.glass.fall")), SoundCategory.PLAYERS, 1,
				(float) (1 / (new Random().nextFloat() * 0.5F + 1)));
		return entityarrow;
	}
}
