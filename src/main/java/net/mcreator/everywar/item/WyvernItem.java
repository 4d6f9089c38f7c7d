/*
 * Defines a ranged weapon item and the projectile entity it fires, and registers both through the
 * mod's element lists. ItemRanged.func_77659_a calls func_184598_c and always reports SUCCESS. Its
 * func_77615_a then looks for a Toxicammo stack, fires through the static shoot helper, and takes
 * ammo unless field_75098_d is set. When the projectile hits a living entity, the hook passes that
 * entity to ToxicevertoryBulletHitsLivingEntityProcedure, and each tick it calls func_70106_y once
 * field_70254_i is set. Both shoot helpers and the client packet constructor read the static arrow
 * type, which Forge injects after registration.
 */
package net.mcreator.everywar.item;

import com.google.common.collect.Multimap;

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
import net.minecraft.entity.Entity;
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
public class WyvernItem extends EveryWarModElements.ModElement {
	/**
	 * Forge's ObjectHolder injection fills this with the item registered under this id, which
	 * matches the "wyvern" registry name set in ItemRanged. It is null until then.
	 */
	@ObjectHolder("every_war:wyvern")
	public static final Item block = null;
	/**
	 * The same entity type is used for every projectile here. The packet constructor and both
	 * shoot helpers read it, so they need it injected first; before that it is null.
	 */
	@ObjectHolder("every_war:entitybulletwyvern")
	public static final EntityType arrow = null;

	public WyvernItem(EveryWarModElements instance) {
		super(instance, 129);

	}

	@Override
	public void initElements() {

		// Both registrations are wrapped in suppliers, so ItemRanged and the entity type are built
		// when those suppliers are called, not when initElements runs.
		elements.items.add(() -> new ItemRanged());

		// The name "entitybulletwyvern" must match the arrow ObjectHolder id for injection to find
		// the type. The custom client factory sends client-side spawns to the packet constructor.
		// Tracking range 64, update interval 1 and velocity updates apply to a 0.5 by 0.5 entity.
		elements.entities.add(() -> EntityType.Builder.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new, EntityClassification.MISC).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1)
				.setCustomClientFactory(ArrowCustomEntity::new).func_220321_a(0.5f, 0.5f).func_206830_a("entitybulletwyvern").setRegistryName("entitybulletwyvern"));

	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public void init(FMLCommonSetupEvent event) {

		// Client only. SpriteRenderer draws the projectile as the item stack the entity returns
		// from func_184543_l, which is why ArrowCustomEntity implements IRendersAsItem.
		RenderingRegistry.registerEntityRenderingHandler(arrow,
				renderManager -> new SpriteRenderer(renderManager, Minecraft.func_71410_x().func_175599_af()));
	}

	public static class ItemRanged extends Item {

		public ItemRanged() {

			// Listed under GunsItemGroup.tab, with 100000 passed to func_200918_c. Each shot later
			// calls func_222118_a(1, ...) on the weapon stack.
			super((new Item.Properties()).func_200916_a(GunsItemGroup.tab).func_200918_c(100000));

			setRegistryName("wyvern");

		}

		@Override
		public UseAction func_77661_b(ItemStack itemstack) {

			return UseAction.BOW;

		}

		@Override
		public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) {

			// Succeeds whether or not any ammo is held; the ammo check happens only in
			// func_77615_a.
			entity.func_184598_c(hand);

			return new ActionResult(ActionResultType.SUCCESS, ((PlayerEntity) entity).func_184586_b(hand));

		}

		@Override

		public void func_77624_a(ItemStack itemstack, World world, List<ITextComponent> list, ITooltipFlag flag) {

			super.func_77624_a(itemstack, world, list, flag);

			list.add(new StringTextComponent("toxicammo"));

		}

		@Override

		public int func_77626_a(ItemStack itemstack) {

			// The same constant is returned for every stack. Because func_77615_a never reads
			// timeLeft, a shot always uses power 1.6, however long use lasted.
			return 72000;

		}

		@Override

		public Multimap<String, AttributeModifier> func_111205_h(EquipmentSlotType slot) {

			Multimap<String, AttributeModifier> multimap = super.func_111205_h(slot);

			// Only MAINHAND gets the two flat ADDITION modifiers added to the base map: -1.3 on
			// field_111264_e and -2.4 on field_188790_f. Other slots get the base map unchanged.
			if (slot == EquipmentSlotType.MAINHAND) {

				multimap.put(SharedMonsterAttributes.field_111264_e.func_111108_a(), new AttributeModifier(field_111210_e, "ranged_item_damage", (double) (-1.3), AttributeModifier.Operation.ADDITION));

				multimap.put(SharedMonsterAttributes.field_188790_f.func_111108_a(),
						new AttributeModifier(field_185050_h, "ranged_item_attack_speed", (double) (-2.4), AttributeModifier.Operation.ADDITION));

			}

			return multimap;

		}

		@Override

		public void func_77615_a(ItemStack itemstack, World world, LivingEntity entityLiving, int timeLeft) {

			// Nothing fires unless the world's field_72995_K is false and the user is a
			// ServerPlayerEntity.
			if (!world.field_72995_K && entityLiving instanceof ServerPlayerEntity) {

				ServerPlayerEntity entity = (ServerPlayerEntity) entityLiving;

				double x = (double) entity.func_226277_ct_();

				double y = (double) entity.func_226278_cu_();

				double z = (double) entity.func_226281_cx_();

				// The predicate compares items by identity with the item of a freshly built
				// one-item Toxicammo stack.
				ItemStack stack = ShootableItem.func_220005_a(entity, e -> e.func_77973_b() == new ItemStack(ToxicammoItem.block, (int) (1)).func_77973_b());

				// The fallback scan runs only when the lookup returned the exact
				// ItemStack.field_190927_a instance (== comparison). It takes the first matching
				// entry of field_70462_a in index order and skips null entries.
				if (stack == ItemStack.field_190927_a)

					for (int i = 0; i < entity.field_71071_by.field_70462_a.size(); i++) {

						ItemStack teststack = ((ItemStack) entity.field_71071_by.field_70462_a.get(i));

						if (teststack != null && teststack.func_77973_b() == new ItemStack(ToxicammoItem.block, (int) (1)).func_77973_b()) {

							stack = teststack;

							break;

						}

					}

				// Fires with no ammo found if field_75098_d is set; otherwise a Toxicammo stack is
				// required.
				if (entity.field_71075_bZ.field_75098_d || stack != ItemStack.field_190927_a) {

					// Power 1.6 becomes a launch value of 3.2 inside shoot, with damage 3.2 and
					// knockback 0.
					ArrowCustomEntity entityarrow = shoot(world, entity, field_77697_d, 1.6f, 3.2, 0);

					itemstack.func_222118_a(1, entity, e -> e.func_213334_d(entity.func_184600_cs()));

					// This check comes before both consuming branches, so with field_75098_d set
					// no ammo is taken and the projectile gets CREATIVE_ONLY pickup.
					if (entity.field_71075_bZ.field_75098_d)

						entityarrow.field_70251_a = AbstractArrowEntity.PickupStatus.CREATIVE_ONLY;

					else if (new ItemStack(ToxicammoItem.block, (int) (1)).func_77984_f()) {

						// Used when the Toxicammo item reports func_77984_f. Ammo is taken only if
						// func_96631_a(1, ...) returns true: one item is removed, func_196085_b(0)
						// resets the stack, and the stack is deleted from the inventory once
						// func_190926_b holds.
						if (stack.func_96631_a(1, field_77697_d, (ServerPlayerEntity) entity)) {

							stack.func_190918_g(1);

							stack.func_196085_b(0);

							if (stack.func_190926_b())

								((PlayerEntity) entity).field_71071_by.func_184437_d(stack);

						}

					} else {

						// Otherwise exactly one item goes per shot, and an emptied stack is
						// deleted from the inventory.
						stack.func_190918_g(1);

						if (stack.func_190926_b())

							((PlayerEntity) entity).field_71071_by.func_184437_d(stack);

					}

				}

			}

		}

	}

	/**
	 * IRendersAsItem is marked client-only, while the class itself is present on both sides.
	 */
	@OnlyIn(value = Dist.CLIENT, _interface = IRendersAsItem.class)
	public static class ArrowCustomEntity extends AbstractArrowEntity implements IRendersAsItem {

		/**
		 * Client factory path: the packet is ignored, and the type comes from the static arrow
		 * field.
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

			// The client needs Forge's spawning packet to build this entity through the custom
			// client factory set in initElements.
			return NetworkHooks.getEntitySpawningPacket(this);

		}

		@OnlyIn(Dist.CLIENT)
		@Override
		public ItemStack func_184543_l() {

			// SpriteRenderer draws this Lazer1Item stack, which differs from the Toxicammo stack
			// returned by func_184550_j.
			return new ItemStack(Lazer1Item.block, (int) (1));

		}

		@Override

		protected ItemStack func_184550_j() {

			return new ItemStack(ToxicammoItem.block, (int) (1));

		}

		@Override

		protected void func_184548_a(LivingEntity entity) {

			super.func_184548_a(entity);

			// After the base hit handling, the struck entity's func_85035_bI value is lowered by
			// one through func_85034_r.
			entity.func_85034_r(entity.func_85035_bI() - 1);

			Entity sourceentity = this.func_212360_k();

			double x = func_226277_ct_();

			double y = func_226278_cu_();

			double z = func_226281_cx_();

			World world = this.field_70170_p;

			Map<String, Object> $_dependencies = new HashMap<>();

			// The procedure map holds only the "entity" key, set to the entity that was hit.
			$_dependencies.put("entity", entity);

			ToxicevertoryBulletHitsLivingEntityProcedure.executeProcedure($_dependencies);

		}

		@Override

		public void func_70071_h_() {

			super.func_70071_h_();

			double x = func_226277_ct_();

			double y = func_226278_cu_();

			double z = func_226281_cx_();

			Entity entity = this.func_212360_k();

			World world = this.field_70170_p;

			// Checked after super.func_70071_h_() has run for this tick. Once the flag is set,
			// func_70106_y is called on this projectile.
			if (this.field_70254_i)

				this.func_70106_y();

		}

	}

	/**
	 * Spawns the projectile from the shooter, adds it with func_217376_c, plays entity.arrow.shoot
	 * at the shooter's position and returns it. func_77615_a uses the returned projectile to
	 * change its pickup status.
	 */
	public static ArrowCustomEntity shoot(World world, LivingEntity entity, Random random, float power, double damage, int knockback) {

		ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity, world);

		// Aims along the shooter's func_70040_Z vector. The speed argument is power * 2 (1.6 gives
		// 3.2), and the last argument is 0.
		entityarrow.func_70186_c(entity.func_70040_Z().field_72450_a, entity.func_70040_Z().field_72448_b, entity.func_70040_Z().field_72449_c, power * 2, 0);

		entityarrow.func_174810_b(true);

		entityarrow.func_70243_d(false);

		entityarrow.func_70239_b(damage);

		entityarrow.func_70240_a(knockback);

		world.func_217376_c(entityarrow);

		double x = entity.func_226277_ct_();

		double y = entity.func_226278_cu_();

		double z = entity.func_226281_cx_();

		// Pitch is 1/(r*0.5+1) + power/2, where r comes from random.nextFloat() in [0,1). With
		// power 1.6 that is 1.8 at r = 0, dropping toward about 1.47 as r nears 1.
		world.func_184148_a((PlayerEntity) null, x, y, z, (net.minecraft.util.SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.arrow.shoot")), SoundCategory.PLAYERS, 1,
				1f / (random.nextFloat() * 0.5f + 1f) + (power / 2));

		return entityarrow;

	}

	/**
	 * 
	 * Fires a projectile from an entity aimed at the given target.
	 * 
	 */

	public static ArrowCustomEntity shoot(LivingEntity entity, LivingEntity target) {

		ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity, entity.field_70170_p);

		double x = target.func_226277_ct_() - entity.func_226277_ct_();

		// Aims 1.1 below the target's y plus func_70047_e, measured from the projectile's own y
		// rather than the shooter's.
		double y = (target.func_226278_cu_() + (double) target.func_70047_e() - (double) 1.1) - entityarrow.func_226278_cu_();

		double z = target.func_226281_cx_() - entity.func_226281_cx_();

		// Lifts the aim by 0.2 of the horizontal distance: a target 3 across and 4 along is 5
		// away, so 1.0 is added to y. The 3.2f speed matches the held shot's 1.6 * 2, but 12 is
		// passed where the held shot passes 0.
		entityarrow.func_70186_c(x, y + MathHelper.func_76133_a(x * x + z * z) * (double) 0.2f, z, 3.2f, (float) 12);

		entityarrow.func_174810_b(true);

		entityarrow.func_70239_b(3.2);

		entityarrow.func_70240_a(0);

		entityarrow.func_70243_d(false);

		entity.field_70170_p.func_217376_c(entityarrow);

		double x2 = entity.func_226277_ct_();

		double y2 = entity.func_226278_cu_();

		double z2 = entity.func_226281_cx_();

		// There is no power term here, so the pitch lies in (0.67, 1].
		entity.field_70170_p.func_184148_a((PlayerEntity) null, x2, y2, z2, (net.minecraft.util.SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.arrow.shoot")), SoundCategory.PLAYERS,
				1, 1f / (new Random().nextFloat() * 0.5f + 1f));

		return entityarrow;

	}

}
