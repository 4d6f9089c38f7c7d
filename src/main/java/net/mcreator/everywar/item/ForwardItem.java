/*
 * Defines a ranged weapon registered as "forward" and its bullet entity type
 * "entitybulletforward", which are reached at runtime through the @ObjectHolder statics block and
 * arrow. Holding the item reports UseAction.BOW. On the server, func_77615_a looks for
 * Sniperammo3Item ammo, spawns an ArrowCustomEntity through the first shoot overload and then
 * takes one ammo item. The bullet hands each living entity it hits to
 * LightloaderBulletHitsLivingEntityProcedure. The second shoot overload fires at a given target
 * rather than along the shooter's func_70040_Z vector.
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
public class ForwardItem extends EveryWarModElements.ModElement {
	@ObjectHolder("every_war:forward")
	public static final Item block = null;
	@ObjectHolder("every_war:entitybulletforward")
	public static final EntityType arrow = null;

	public ForwardItem(EveryWarModElements instance) {
		super(instance, 265);
	}

	@Override
	public void initElements() {
		// Both entries are suppliers, so the item and the entity type are built only when the
		// suppliers are called, not when this element is constructed.
		elements.items.add(() -> new ItemRanged());
		// setCustomClientFactory routes spawn packets to the (SpawnEntity, World) constructor. The
		// registry name must stay "entitybulletforward" to match the holder on arrow, or arrow
		// remains null.
		elements.entities.add(() -> EntityType.Builder.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new, EntityClassification.MISC)
				.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).setCustomClientFactory(ArrowCustomEntity::new)
				.func_220321_a(0.5f, 0.5f).func_206830_a("entitybulletforward").setRegistryName("entitybulletforward"));
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public void init(FMLCommonSetupEvent event) {
		// This is client only. Each bullet is drawn as a flat sprite of the stack from
		// func_184543_l, so it looks like ElectrooItem and not like the ammo item.
		RenderingRegistry.registerEntityRenderingHandler(arrow, renderManager -> {
			return new SpriteRenderer(renderManager, Minecraft.func_71410_x().func_175599_af());
		});
	}
	public static class ItemRanged extends Item {
		public ItemRanged() {
			super(new Item.Properties().func_200916_a(GunsItemGroup.tab).func_200918_c(100000));
			setRegistryName("forward");
		}

		@Override
		public UseAction func_77661_b(ItemStack itemstack) {
			return UseAction.BOW;
		}

		@Override
		public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) {
			// Only func_184598_c is called for the hand, and SUCCESS is returned with that hand's
			// stack. No projectile is made here; firing happens in func_77615_a.
			entity.func_184598_c(hand);
			return new ActionResult(ActionResultType.SUCCESS, entity.func_184586_b(hand));
		}

		@Override
		public void func_77624_a(ItemStack itemstack, World world, List<ITextComponent> list, ITooltipFlag flag) {
			super.func_77624_a(itemstack, world, list, flag);
			// The literal text sniperammo3 is appended after whatever lines the parent tooltip
			// added.
			list.add(new StringTextComponent("sniperammo3"));
		}

		@Override
		public int func_77626_a(ItemStack itemstack) {
			return 72000;
		}

		@Override
		public void func_77615_a(ItemStack itemstack, World world, LivingEntity entityLiving, int timeLeft) {
			// The method fires only when world.field_72995_K is false and the user is a
			// ServerPlayerEntity. For any other caller it has no effect.
			if (!world.field_72995_K && entityLiving instanceof ServerPlayerEntity) {
				ServerPlayerEntity entity = (ServerPlayerEntity) entityLiving;
				double x = entity.func_226277_ct_();
				double y = entity.func_226278_cu_();
				double z = entity.func_226281_cx_();
				// The predicate matches by Item identity. Each test builds a throwaway one-item
				// Sniperammo3Item stack just to read its item, so the candidate's count and tags
				// never matter.
				ItemStack stack = ShootableItem.func_220005_a(entity,
						e -> e.func_77973_b() == new ItemStack(Sniperammo3Item.block, (int) (1)).func_77973_b());
				// fall back to searching the main inventory for ammo
				if (stack == ItemStack.field_190927_a) {
					// The loop takes the first matching slot in index order and skips null slots.
					// If nothing matches, stack keeps the identity of ItemStack.field_190927_a,
					// which the reference check below depends on.
					for (int i = 0; i < entity.field_71071_by.field_70462_a.size(); i++) {
						ItemStack teststack = entity.field_71071_by.field_70462_a.get(i);
						if (teststack != null && teststack.func_77973_b() == new ItemStack(Sniperammo3Item.block, (int) (1)).func_77973_b()) {
							stack = teststack;
							break;
						}
					}
				}
				// A shot goes out whenever field_71075_bZ.field_75098_d is set, even with no ammo
				// found. Otherwise it fires only when either search returned a stack other than
				// ItemStack.field_190927_a.
				if (entity.field_71075_bZ.field_75098_d || stack != ItemStack.field_190927_a) {
					// This gun's fixed values are power 1.2 (launched at 2.4 by shoot), damage 5.3
					// and knockback 0. The item's field_77697_d random feeds the sound pitch.
					ArrowCustomEntity entityarrow = shoot(world, (LivingEntity) entity, field_77697_d, 1.2f, 5.3, 0);
					// func_222118_a with amount 1 runs on the gun stack once per shot. This is
					// separate from the ammo taken below.
					itemstack.func_222118_a((int) 1, (LivingEntity) entity, i -> {
						i.func_213334_d(entity.func_184600_cs());
					});
					// With the flag set, no ammo is touched and the bullet gets
					// PickupStatus.CREATIVE_ONLY.
					if (entity.field_71075_bZ.field_75098_d) {
						entityarrow.field_70251_a = AbstractArrowEntity.PickupStatus.CREATIVE_ONLY;
					} else {
						// The test reads a fresh ammo stack, not the found one. If it is true, the
						// found stack loses one item and has func_196085_b reset to 0 only when
						// func_96631_a returns true; otherwise one item is always removed. In both
						// branches, a stack for which func_190926_b is true is dropped from the
						// inventory through func_184437_d.
						if (new ItemStack(Sniperammo3Item.block, (int) (1)).func_77984_f()) {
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
		 * The client factory uses this constructor; it ignores the packet and relies on the static
		 * arrow already being injected.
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
			// Forge's spawn packet makes the client build the bullet through the custom client
			// factory set in initElements.
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@OnlyIn(Dist.CLIENT)
		@Override
		public ItemStack func_184543_l() {
			return new ItemStack(ElectrooItem.block, (int) (1));
		}

		@Override
		protected ItemStack func_184550_j() {
			// This returns the same Sniperammo3Item that the gun consumes as ammo.
			return new ItemStack(Sniperammo3Item.block, (int) (1));
		}

		@Override
		protected void func_184548_a(LivingEntity entity) {
			super.func_184548_a(entity);
			// the projectile should not stay stuck in the hit entity
			entity.func_85034_r(entity.func_85035_bI() - 1);
			this.func_212360_k();
			World world = this.field_70170_p;
			double x = this.func_226277_ct_();
			double y = this.func_226278_cu_();
			double z = this.func_226281_cx_();
			{
				// The procedure receives a one-entry map whose only key is "entity", holding the
				// entity that was hit, not the shooter.
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("entity", entity);
				LightloaderBulletHitsLivingEntityProcedure.executeProcedure($_dependencies);
			}
		}

		@Override
		public void func_70071_h_() {
			// After the parent update and func_212360_k, the bullet is removed through
			// func_70106_y as soon as field_70254_i is true, so it stays only while that flag is
			// false.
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
	 * Velocity comes from the shooter's func_70040_Z components scaled by power*2, with 0 as the
	 * last func_70186_c argument; power 1.2 gives 2.4. The bullet is added to the world before the
	 * sound plays.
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
		// The sound is "entity.bat.death" at the shooter's position, with pitch 1/(r*0.5+1) +
		// power/2 for r in [0,1). For power 1.2, r=0 gives 1.6 and r near 1 gives about 0.667+0.6
		// = 1.267.
		world.func_184148_a((PlayerEntity) null, x, y, z,
				(net.minecraft.util.SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.bat.death")), SoundCategory.PLAYERS,
				1, 1f / (random.nextFloat() * 0.5f + 1f) + (power / 2));
		return entityarrow;
	}

	/**
	 * This overload uses the same launch value 2.4, damage 5.3 and knockback 0 as the player shot,
	 * but passes 12.0 as the last func_70186_c argument.
	 */
	public static ArrowCustomEntity shoot(LivingEntity entity, LivingEntity target) {
		ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity, entity.field_70170_p);
		// d0 is the target's y plus its func_70047_e() minus 1.1, while d1 and d3 are the x and z
		// offsets from shooter to target.
		double d0 = target.func_226278_cu_() + target.func_70047_e() - 1.1;
		double d1 = target.func_226277_ct_() - entity.func_226277_ct_();
		double d3 = target.func_226281_cx_() - entity.func_226281_cx_();
		// The vertical component adds 0.2 times MathHelper.func_76133_a(d1*d1 + d3*d3) to the
		// height gap. For example, d1=3 and d3=4 pass 25 to it.
		entityarrow.func_70186_c(d1, d0 - entityarrow.func_226278_cu_() + (double) MathHelper.func_76133_a(d1 * d1 + d3 * d3) * 0.2F, d3, 2.4f, 12.0F);
		entityarrow.func_174810_b(true);
		entityarrow.func_70239_b(5.3);
		entityarrow.func_70240_a(0);
		entityarrow.func_70243_d(false);
		entity.field_70170_p.func_217376_c(entityarrow);
		double x = entity.func_226277_ct_();
		double y = entity.func_226278_cu_();
		double z = entity.func_226281_cx_();
		entity.field_70170_p.func_184148_a((PlayerEntity) null, x, y, z,
				(net.minecraft.util.SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.bat.death")), SoundCategory.PLAYERS,
				1, 1f / (new Random().nextFloat() * 0.5f + 1f));
		return entityarrow;
	}
}
