/*
 * Defines a battery-fed ranged weapon item and its projectile entity, registered through the mod's
 * element lists. ItemRanged.func_77659_a calls func_184598_c and always reports SUCCESS.
 * func_77615_a then finds a Battery stack, fires through the static shoot helper, and takes a
 * battery unless field_75098_d is set. When the projectile hits a living entity, that entity goes
 * to XenoBulletHitsLivingEntityProcedure. Both shoot helpers and the packet constructor read the
 * static arrow type, which Forge injects after registration.
 */
package net.mcreator.everywar.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.mcreator.everywar.EveryWarModElements;
import net.mcreator.everywar.itemgroup.GunsItemGroup;
import net.mcreator.everywar.procedures.XenoBulletHitsLivingEntityProcedure;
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
public class XenoItem extends EveryWarModElements.ModElement {
	/**
	 * Injected by Forge from the item registered as "xeno"; it is null before that.
	 */
	@ObjectHolder("every_war:xeno")
	public static final Item block = null;
	/**
	 * Read by the packet constructor and both shoot helpers, none of which can work until Forge
	 * has injected it.
	 */
	@ObjectHolder("every_war:entitybulletxeno")
	public static final EntityType arrow = null;

	public XenoItem(EveryWarModElements instance) {
		super(instance, 34);

	}

	@Override
	public void initElements() {

		elements.items.add(() -> new ItemRanged());

		// "entitybulletxeno" must match the arrow ObjectHolder id. The custom client factory
		// routes client spawns to the packet constructor.
		elements.entities.add(() -> EntityType.Builder.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new, EntityClassification.MISC).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1)
				.setCustomClientFactory(ArrowCustomEntity::new).func_220321_a(0.5f, 0.5f).func_206830_a("entitybulletxeno").setRegistryName("entitybulletxeno"));

	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public void init(FMLCommonSetupEvent event) {

		// Client only. SpriteRenderer shows the projectile as the LightItem stack returned by
		// func_184543_l.
		RenderingRegistry.registerEntityRenderingHandler(arrow,
				renderManager -> new SpriteRenderer(renderManager, Minecraft.func_71410_x().func_175599_af()));
	}

	public static class ItemRanged extends Item {

		public ItemRanged() {

			// 100000 is passed to func_200918_c, and each shot calls func_222118_a(1, ...) on this
			// stack.
			super((new Item.Properties()).func_200916_a(GunsItemGroup.tab).func_200918_c(100000));

			setRegistryName("xeno");

		}

		@Override
		public UseAction func_77661_b(ItemStack itemstack) {

			return UseAction.BOW;

		}

		@Override
		public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) {

			// Reports SUCCESS even with no battery; the ammo check happens only in func_77615_a.
			entity.func_184598_c(hand);

			return new ActionResult(ActionResultType.SUCCESS, ((PlayerEntity) entity).func_184586_b(hand));

		}

		@Override

		public void func_77624_a(ItemStack itemstack, World world, List<ITextComponent> list, ITooltipFlag flag) {

			super.func_77624_a(itemstack, world, list, flag);

			list.add(new StringTextComponent("battery"));

		}

		@Override

		public int func_77626_a(ItemStack itemstack) {

			// Because func_77615_a ignores timeLeft, every shot uses the fixed power 1.3 whatever
			// this returns.
			return 72000;

		}

		@Override

		public void func_77615_a(ItemStack itemstack, World world, LivingEntity entityLiving, int timeLeft) {

			// Fires only when field_72995_K is false and the user is a ServerPlayerEntity.
			if (!world.field_72995_K && entityLiving instanceof ServerPlayerEntity) {

				ServerPlayerEntity entity = (ServerPlayerEntity) entityLiving;

				double x = (double) entity.func_226277_ct_();

				double y = (double) entity.func_226278_cu_();

				double z = (double) entity.func_226281_cx_();

				// Matches Battery stacks by item identity against a freshly built one-item stack.
				ItemStack stack = ShootableItem.func_220005_a(entity, e -> e.func_77973_b() == new ItemStack(BatteryItem.block, (int) (1)).func_77973_b());

				// The inventory scan is a fallback used only when the lookup returned the
				// ItemStack.field_190927_a instance itself. It picks the first matching non-null
				// entry of field_70462_a.
				if (stack == ItemStack.field_190927_a)

					for (int i = 0; i < entity.field_71071_by.field_70462_a.size(); i++) {

						ItemStack teststack = ((ItemStack) entity.field_71071_by.field_70462_a.get(i));

						if (teststack != null && teststack.func_77973_b() == new ItemStack(BatteryItem.block, (int) (1)).func_77973_b()) {

							stack = teststack;

							break;

						}

					}

				// field_75098_d allows a shot with no battery found.
				if (entity.field_71075_bZ.field_75098_d || stack != ItemStack.field_190927_a) {

					// Power 1.3 is doubled to a launch value of 2.6 in shoot, with damage
					// 3.9999999999999996 and knockback 0.
					ArrowCustomEntity entityarrow = shoot(world, entity, field_77697_d, 1.3f, 3.9999999999999996, 0);

					itemstack.func_222118_a(1, entity, e -> e.func_213334_d(entity.func_184600_cs()));

					// Tested before the consuming branches, so field_75098_d means CREATIVE_ONLY
					// pickup and no battery spent.
					if (entity.field_71075_bZ.field_75098_d)

						entityarrow.field_70251_a = AbstractArrowEntity.PickupStatus.CREATIVE_ONLY;

					else if (new ItemStack(BatteryItem.block, (int) (1)).func_77984_f()) {

						// Used when the Battery item reports func_77984_f. One item is removed and
						// the stack reset with func_196085_b(0) only when func_96631_a(1, ...)
						// returns true, and the stack is deleted once func_190926_b holds.
						if (stack.func_96631_a(1, field_77697_d, (ServerPlayerEntity) entity)) {

							stack.func_190918_g(1);

							stack.func_196085_b(0);

							if (stack.func_190926_b())

								((PlayerEntity) entity).field_71071_by.func_184437_d(stack);

						}

					} else {

						// Otherwise one battery per shot, with the emptied stack deleted from the
						// inventory.
						stack.func_190918_g(1);

						if (stack.func_190926_b())

							((PlayerEntity) entity).field_71071_by.func_184437_d(stack);

					}

				}

			}

		}

	}

	/**
	 * Only the IRendersAsItem interface is client-only; the entity class exists on both sides.
	 */
	@OnlyIn(value = Dist.CLIENT, _interface = IRendersAsItem.class)
	public static class ArrowCustomEntity extends AbstractArrowEntity implements IRendersAsItem {

		/**
		 * The spawn packet is not read; the type comes from the static arrow field.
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

			// Forge's spawning packet lets the client construct the entity through the custom
			// client factory.
			return NetworkHooks.getEntitySpawningPacket(this);

		}

		@OnlyIn(Dist.CLIENT)
		@Override
		public ItemStack func_184543_l() {

			return new ItemStack(LightItem.block, (int) (1));

		}

		@Override

		protected ItemStack func_184550_j() {

			return new ItemStack(BatteryItem.block, (int) (1));

		}

		@Override

		protected void func_184548_a(LivingEntity entity) {

			super.func_184548_a(entity);

			// Runs after the base hit handling and lowers the struck entity's func_85035_bI value
			// by one via func_85034_r.
			entity.func_85034_r(entity.func_85035_bI() - 1);

			Entity sourceentity = this.func_212360_k();

			double x = func_226277_ct_();

			double y = func_226278_cu_();

			double z = func_226281_cx_();

			World world = this.field_70170_p;

			Map<String, Object> $_dependencies = new HashMap<>();

			// The only key given to the procedure is "entity", the entity that was hit.
			$_dependencies.put("entity", entity);

			XenoBulletHitsLivingEntityProcedure.executeProcedure($_dependencies);

		}

		@Override

		public void func_70071_h_() {

			super.func_70071_h_();

			double x = func_226277_ct_();

			double y = func_226278_cu_();

			double z = func_226281_cx_();

			Entity entity = this.func_212360_k();

			World world = this.field_70170_p;

			// Evaluated after the base tick; once field_70254_i is set, func_70106_y is called on
			// this projectile.
			if (this.field_70254_i)

				this.func_70106_y();

		}

	}

	/**
	 * Spawns the projectile from the shooter, adds it with func_217376_c, plays entity.bat.death
	 * at the shooter and returns it so func_77615_a can set its pickup status.
	 */
	public static ArrowCustomEntity shoot(World world, LivingEntity entity, Random random, float power, double damage, int knockback) {

		ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity, world);

		// Aims along func_70040_Z with speed power * 2 (1.3 gives 2.6) and 0 in the last argument.
		entityarrow.func_70186_c(entity.func_70040_Z().field_72450_a, entity.func_70040_Z().field_72448_b, entity.func_70040_Z().field_72449_c, power * 2, 0);

		entityarrow.func_174810_b(true);

		entityarrow.func_70243_d(false);

		entityarrow.func_70239_b(damage);

		entityarrow.func_70240_a(knockback);

		world.func_217376_c(entityarrow);

		double x = entity.func_226277_ct_();

		double y = entity.func_226278_cu_();

		double z = entity.func_226281_cx_();

		// Pitch is 1/(r*0.5+1) + power/2. With power 1.3 it is 1.65 at r = 0 and approaches about
		// 1.32 as r nears 1.
		world.func_184148_a((PlayerEntity) null, x, y, z, (net.minecraft.util.SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.bat.death")), SoundCategory.PLAYERS, 1,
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

		// The vertical aim is the target's y plus func_70047_e minus 1.1, relative to the
		// projectile's y.
		double y = (target.func_226278_cu_() + (double) target.func_70047_e() - (double) 1.1) - entityarrow.func_226278_cu_();

		double z = target.func_226281_cx_() - entity.func_226281_cx_();

		// Lift is 0.2 of the horizontal distance: a target 6 across and 8 along is 10 away, adding
		// 2.0. The 2.6f speed equals the held shot's 1.3 * 2, and 12 is passed where the held shot
		// passes 0.
		entityarrow.func_70186_c(x, y + MathHelper.func_76133_a(x * x + z * z) * (double) 0.2f, z, 2.6f, (float) 12);

		entityarrow.func_174810_b(true);

		entityarrow.func_70239_b(3.9999999999999996);

		entityarrow.func_70240_a(0);

		entityarrow.func_70243_d(false);

		entity.field_70170_p.func_217376_c(entityarrow);

		double x2 = entity.func_226277_ct_();

		double y2 = entity.func_226278_cu_();

		double z2 = entity.func_226281_cx_();

		// Without the power term the pitch stays in (0.67, 1].
		entity.field_70170_p.func_184148_a((PlayerEntity) null, x2, y2, z2, (net.minecraft.util.SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.bat.death")), SoundCategory.PLAYERS,
				1, 1f / (new Random().nextFloat() * 0.5f + 1f));

		return entityarrow;

	}

}
