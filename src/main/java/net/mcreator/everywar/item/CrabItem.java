/*
 * Defines a bow-style ranged weapon and the projectile entity it fires, and registers both through
 * the mod's element system. Use in a hand starts a draw. Releasing it, for a ServerPlayerEntity,
 * looks for a SniperammoItem stack, spawns an ArrowCustomEntity through the static shoot helper,
 * then charges the weapon and the ammo. The two @ObjectHolder fields stay null until Forge injects
 * the objects registered under the names set in initElements, and shoot and the renderer setup
 * both read the arrow holder. A second shoot overload aims the same projectile from one living
 * entity at another.
 */
package net.mcreator.everywar.item;

import com.google.common.collect.Multimap;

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
public class CrabItem extends EveryWarModElements.ModElement {
	@ObjectHolder("every_war:crab")
	public static final Item block = null;
	/**
	 * Read by shoot and by the packet constructor of ArrowCustomEntity, so both only work once
	 * Forge has injected the type registered as entitybulletcrab.
	 */
	@ObjectHolder("every_war:entitybulletcrab")
	public static final EntityType arrow = null;
	public CrabItem(EveryWarModElements instance) {
		super(instance, 79);
	}

	@Override
	public void initElements() {
		// Items and entities are added as suppliers, so the objects are only built when the
		// element lists are consumed at registration.
		elements.items.add(() -> new ItemRanged());
		// The (type, world) constructor is the normal factory, and the packet constructor is the
		// custom client factory; tracking range 64, update interval 1 and velocity updates are set
		// on the type.
		elements.entities.add(() -> (EntityType) EntityType.Builder.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new, EntityClassification.MISC).setShouldReceiveVelocityUpdates(true)
				.setTrackingRange(64).setUpdateInterval(1).setCustomClientFactory(ArrowCustomEntity::new).func_220321_a(0.5f, 0.5f).func_206830_a("entitybulletcrab")
				.setRegistryName("entitybulletcrab"));
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public void init(FMLCommonSetupEvent event) {
		// Every entity of the arrow type is drawn as a flat sprite, through the game's item
		// renderer, of the stack its public func_184543_l returns.
		RenderingRegistry.registerEntityRenderingHandler(arrow, renderManager -> {
			return new SpriteRenderer(renderManager, Minecraft.func_71410_x().func_175599_af());
		});
	}
	/**
	 * The weapon item, registered as crab in GunsItemGroup with func_200918_c(100000).
	 */
	public static class ItemRanged extends Item {
		public ItemRanged() {
			super(new Item.Properties().func_200916_a(GunsItemGroup.tab).func_200918_c(100000));
			setRegistryName("crab");
		}

		@Override
		public UseAction func_77661_b(ItemStack itemstack) {
			return UseAction.BOW;
		}

		@Override
		public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) {
			// No ammo is checked here, so the draw starts even when the player has none; the ammo
			// lookup happens in func_77615_a.
			entity.func_184598_c(hand);

			return new ActionResult(ActionResultType.SUCCESS, entity.func_184586_b(hand));
		}

		@Override
		public void func_77624_a(ItemStack itemstack, World world, List<ITextComponent> list, ITooltipFlag flag) {
			super.func_77624_a(itemstack, world, list, flag);
			list.add(new StringTextComponent("sniperammo"));
		}

		@Override
		public int func_77626_a(ItemStack itemstack) {
			// Any stack reports 72000; func_77615_a does not read timeLeft, so the shot is the
			// same however long it was drawn.
			return 72000;
		}

		@Override
		public Multimap<String, AttributeModifier> func_111205_h(EquipmentSlotType slot) {
			Multimap<String, AttributeModifier> multimap = super.func_111205_h(slot);
			// Two additive modifiers, +0.1 as ranged_item_damage and -2.4 as
			// ranged_item_attack_speed, are added only for the main hand; other slots get the
			// superclass map as returned.
			if (slot == EquipmentSlotType.MAINHAND) {
				multimap.put(SharedMonsterAttributes.field_111264_e.func_111108_a(),
						new AttributeModifier(field_111210_e, "ranged_item_damage", (double) 0.1, AttributeModifier.Operation.ADDITION));
				multimap.put(SharedMonsterAttributes.field_188790_f.func_111108_a(),
						new AttributeModifier(field_185050_h, "ranged_item_attack_speed", (double) -2.4, AttributeModifier.Operation.ADDITION));
			}
			return multimap;
		}

		@Override
		public void func_77615_a(ItemStack itemstack, World world, LivingEntity entityLiving, int timeLeft) {
			// Acts only when world.field_72995_K is false and the user is a ServerPlayerEntity;
			// any other release does nothing.
			if (!world.field_72995_K && entityLiving instanceof ServerPlayerEntity) {

				ServerPlayerEntity entity = (ServerPlayerEntity) entityLiving;
				double x = entity.func_226277_ct_();
				double y = entity.func_226278_cu_();
				double z = entity.func_226281_cx_();
				// Ammo is matched by item identity against a fresh SniperammoItem stack; if
				// ShootableItem.func_220005_a returns the field_190927_a sentinel, the loop scans
				// the main inventory list in slot order and takes the first match.
				ItemStack stack = ShootableItem.func_220005_a(entity, s -> s.func_77973_b() == new ItemStack(SniperammoItem.block, (int) (1)).func_77973_b());
				if (stack == ItemStack.field_190927_a) {
					for (int i = 0; i < entity.field_71071_by.field_70462_a.size(); i++) {
						ItemStack teststack = entity.field_71071_by.field_70462_a.get(i);
						if (teststack != null && teststack.func_77973_b() == new ItemStack(SniperammoItem.block, (int) (1)).func_77973_b()) {
							stack = teststack;
							break;
						}
					}
				}
				// Fires when field_75098_d is set on the player's field_71075_bZ or an ammo stack
				// was found; with neither, the release ends here.
				if ((entity.field_71075_bZ.field_75098_d) || (stack != ItemStack.field_190927_a)) {
					ArrowCustomEntity entityarrow;

					{
						// Power 1.0, damage 5, knockback 0; field_77697_d, the item's Random, only
						// feeds the sound pitch in shoot.
						entityarrow = shoot(world, entity, field_77697_d, 1.0F, (double) 5, 0);

						// Charges 1 to the weapon stack; the callback calls func_213334_d on the
						// player with its func_184600_cs.
						itemstack.func_222118_a(1, entity, e -> e.func_213334_d(entity.func_184600_cs()));
					}

					// With that flag set, the projectile gets CREATIVE_ONLY pickup and no ammo is
					// taken, even if a stack was found.
					if (entity.field_71075_bZ.field_75098_d) {
						entityarrow.field_70251_a = AbstractArrowEntity.PickupStatus.CREATIVE_ONLY;
					} else {
						// A fresh SniperammoItem stack is probed with func_77984_f to pick the
						// branch: if true, the found stack loses one item only when
						// func_96631_a(1, ...) returns true, and func_196085_b(0) then resets it;
						// otherwise it just loses one item.
						if (new ItemStack(SniperammoItem.block, (int) (1)).func_77984_f()) {
							if (stack.func_96631_a(1, field_77697_d, entity)) {
								stack.func_190918_g(1);
								stack.func_196085_b(0);
								// A stack for which func_190926_b is true afterwards is removed
								// from the inventory with func_184437_d.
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
		 * Client factory constructor: the spawn packet is not read, and the type comes from the
		 * static arrow holder.
		 */
		public ArrowCustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			super(CrabItem.arrow, world);
		}

		public ArrowCustomEntity(EntityType<? extends ArrowCustomEntity> type, World world) {
			super((EntityType) type, world);
		}

		public ArrowCustomEntity(EntityType<? extends ArrowCustomEntity> type, double x, double y, double z, World world) {
			super((EntityType) type, x, y, z, world);
		}

		public ArrowCustomEntity(EntityType<? extends ArrowCustomEntity> type, LivingEntity entity, World world) {
			super((EntityType) type, entity, world);
		}

		@Override
		public IPacket<?> func_213297_N() {
			// Forge's spawning packet makes the client build this entity through the custom client
			// factory set in initElements.
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@OnlyIn(Dist.CLIENT)
		@Override
		public ItemStack func_184543_l() {
			// The sprite shows a MoomItem, while func_184550_j below returns a SniperammoItem
			// stack.
			return new ItemStack(MoomItem.block, 1);
		}
		@Override
		protected ItemStack func_184550_j() {
			return new ItemStack(SniperammoItem.block, (int) (1));
		}

		@Override
		protected void func_184548_a(LivingEntity entity) {
			super.func_184548_a(entity);
			// After the base handling, the LivingEntity passed in has its func_85035_bI count
			// lowered by one through func_85034_r, so 3 becomes 2.
			entity.func_85034_r(entity.func_85035_bI() - 1);
		}

		@Override
		public void func_70071_h_() {
			// Order per tick: the base tick, then func_212360_k, then func_70106_y on this
			// projectile once field_70254_i is true.
			super.func_70071_h_();
			double x = this.func_226277_ct_();
			double y = this.func_226278_cu_();
			double z = this.func_226281_cx_();
			World world = this.field_70170_p;
			func_212360_k();

			if (this.field_70254_i) {
				this.func_70106_y();
			}
		}
	}

	/**
	 * Launches along the shooter's func_70040_Z vector; the fourth launch argument is power*2 and
	 * the last is 0, so power 1.0 gives 2.0. Damage and knockback go to func_70239_b and
	 * func_70240_a, and func_70015_d gets 100.
	 */
	public static ArrowCustomEntity shoot(World world, LivingEntity entity, Random random, float power, double damage, int knockback) {
		ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity, world);
		entityarrow.func_70186_c(entity.func_70040_Z().field_72450_a, entity.func_70040_Z().field_72448_b, entity.func_70040_Z().field_72449_c, power * 2, 0);
		entityarrow.func_174810_b(true);
		entityarrow.func_70243_d(false);
		entityarrow.func_70239_b(damage);
		entityarrow.func_70240_a(knockback);
		entityarrow.func_70015_d(100);
		world.func_217376_c(entityarrow);
		double x = entity.func_226277_ct_();
		double y = entity.func_226278_cu_();
		double z = entity.func_226281_cx_();
		// Pitch is 1/(r*0.5+1) + power/2 with r = random.nextFloat() in [0,1): at power 1.0, r=0
		// gives 1.5 and r near 1 gives about 1.17; the sound plays at the shooter's position with
		// a null player argument.
		world.func_184148_a((PlayerEntity) null, x, y, z, (net.minecraft.util.SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.arrow.shoot")),
				SoundCategory.PLAYERS, 1, (float) (1 / (random.nextFloat() * 0.5f + 1) + power / 2));
		return entityarrow;
	}

	/**
	 * Mob variant with the item shot's fixed damage 5 and knockback 0, passing 2f and 12.0F as the
	 * last two launch arguments.
	 */
	public static ArrowCustomEntity shoot(LivingEntity entity, LivingEntity target) {
		ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity, entity.field_70170_p);
		double dx = target.func_226277_ct_() - entity.func_226277_ct_();
		// dy is absolute rather than relative: target y plus its func_70047_e minus 1.1; the
		// projectile's own y is subtracted in the launch call.
		double dy = target.func_226278_cu_() + target.func_70047_e() - 1.1;
		double dz = target.func_226281_cx_() - entity.func_226281_cx_();
		// The vertical component adds 0.2 times func_76133_a of dx*dx+dz*dz; for dx=6 and dz=8
		// that argument is 100.
		entityarrow.func_70186_c(dx, dy - entityarrow.func_226278_cu_() + MathHelper.func_76133_a(dx * dx + dz * dz) * 0.2F, dz, 2f, 12.0F);
		entityarrow.func_174810_b(true);
		entityarrow.func_70239_b((double) 5);
		entityarrow.func_70240_a(0);
		entityarrow.func_70243_d(false);
		entityarrow.func_70015_d(100);
		entity.field_70170_p.func_217376_c(entityarrow);
		double x = entity.func_226277_ct_();
		double y = entity.func_226278_cu_();
		double z = entity.func_226281_cx_();
		entity.field_70170_p.func_184148_a(null, x, y, z,
				(net.minecraft.util.SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.arrow.shoot")), SoundCategory.PLAYERS, 1,
				(float) (1 / (new Random().nextFloat() * 0.5f + 1)));
		return entityarrow;
	}
}
