/*
 * Registers a bow-style musket item and its bullet entity, and fires the bullet when the player
 * lets go of the use key. initElements queues suppliers for the item and the entity type; Forge
 * fills the static block and arrow holders that the renderer setup, the packet constructor and
 * both shoot overloads rely on. On release, func_77615_a finds BullettItem ammo, calls the first
 * shoot overload with power 1.5, wears the musket and takes ammo unless the field_75098_d ability
 * flag is set. Bullets are drawn as a BulletItem stack, and a hit lowers a counter on the struck
 * entity.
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
import net.minecraft.util.SoundEvent;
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
public class MusketItem extends EveryWarModElements.ModElement {
	/**
	 * Set by Forge's ObjectHolder once the "musket" item is registered, and null before that.
	 */
	@ObjectHolder("every_war:musket")
	public static final Item block = null;
	/**
	 * Must match the "entitybulletmusket" registry name in initElements, or it stays null for the
	 * renderer, the packet constructor and shoot.
	 */
	@ObjectHolder("every_war:entitybulletmusket")
	public static final EntityType arrow = null;
	public MusketItem(EveryWarModElements instance) {
		super(instance, 239);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new ItemRanged());
		// An update interval of 1 with velocity updates keeps clients tracking the bullet within
		// range 64; the custom client factory sends client creation to the packet constructor.
		elements.entities.add(() -> EntityType.Builder.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new, EntityClassification.MISC)
			 .setShouldReceiveVelocityUpdates(true)
			 .setTrackingRange(64)
			 .setUpdateInterval(1)
			 .setCustomClientFactory(ArrowCustomEntity::new)
			 .func_220321_a(0.5f, 0.5f)
			 .func_206830_a("entitybulletmusket")
			 .setRegistryName("entitybulletmusket"));
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public void init(FMLCommonSetupEvent event) {
		// Client only, and it needs arrow to be filled; the sprite comes from func_184543_l.
		RenderingRegistry.registerEntityRenderingHandler(arrow, renderManager -> new SpriteRenderer(renderManager, Minecraft.func_71410_x().func_175599_af()));
	}
	public static class ItemRanged extends Item {
		public ItemRanged() {
			super(new Item.Properties().func_200916_a(GunsItemGroup.tab).func_200918_c(100000));
			setRegistryName("musket");
		}

		@Override
		public UseAction func_77661_b(ItemStack stack) {
			return UseAction.BOW;
		}

		@Override
		public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) {
			// This only starts the hold; the bullet is fired in func_77615_a once the use ends.
			entity.func_184598_c(hand);
			return new ActionResult(ActionResultType.SUCCESS, entity.func_184586_b(hand));
		}

		@Override
		public void func_77624_a(ItemStack itemstack, World world, List<ITextComponent> list, ITooltipFlag flag) {
			super.func_77624_a(itemstack, world, list, flag);
			// Adds a fixed "bullet" line after the default tooltip lines.
			list.add(new StringTextComponent("bullet"));
		}

		@Override
		public int func_77626_a(ItemStack itemstack) {
			// The same for every stack; since timeLeft is not read, the length of the hold has no
			// effect on the shot.
			return 72000;
		}

		@Override
		public void func_77615_a(ItemStack itemstack, World world, LivingEntity entityLiving, int timeLeft) {
			// Only a ServerPlayerEntity fires, and only when field_72995_K is false.
			if(!world.field_72995_K && entityLiving instanceof ServerPlayerEntity) {
				ServerPlayerEntity entity = (ServerPlayerEntity) entityLiving;
				double x = entity.func_226277_ct_();
				double y = entity.func_226278_cu_();
				double z = entity.func_226281_cx_();
				// Matches BullettItem, not BulletItem, by item identity; a miss leaves the
				// sentinel field_190927_a, which the scan below checks by reference.
				ItemStack stack = ShootableItem.func_220005_a(entity, e -> e.func_77973_b() == new ItemStack(BullettItem.block, (int) (1)).func_77973_b());
				// fall back to scanning the main inventory for ammo
				if(stack == ItemStack.field_190927_a) {
					// Takes the first field_70462_a slot holding BullettItem and stops there.
					for(int i = 0; i < entity.field_71071_by.field_70462_a.size(); i++) {
						ItemStack teststack = entity.field_71071_by.field_70462_a.get(i);
						if(teststack != null && teststack.func_77973_b() == new ItemStack(BullettItem.block, (int) (1)).func_77973_b()) {
							stack = teststack;
							break;
						}
					}
				}
				// The field_75098_d flag allows a shot with no ammo; otherwise a found stack is
				// required.
				if(entity.field_71075_bZ.field_75098_d || stack != ItemStack.field_190927_a) {
					// Power 1.5 becomes speed 3 in shoot, with damage 4.6 and knockback 1.
					ArrowCustomEntity entityarrow = shoot(world, entity, field_77697_d, 1.5F, 4.6000000000000005, 1);
					itemstack.func_222118_a(1, entity, e -> e.func_213334_d(entity.func_184600_cs()));
					if(entity.field_71075_bZ.field_75098_d)
						entityarrow.field_70251_a = AbstractArrowEntity.PickupStatus.CREATIVE_ONLY;
					else {
						// When func_77984_f is true for BullettItem, a unit goes only once
						// func_96631_a returns true, and func_196085_b(0) then runs; otherwise one
						// unit goes per shot. A stack that reports func_190926_b is then passed to
						// func_184437_d.
						if(new ItemStack(BullettItem.block, (int) (1)).func_77984_f()) {
							if(stack.func_96631_a(1, field_77697_d, entity)) {
								stack.func_190918_g(1);
								stack.func_196085_b(0);
								if(stack.func_190926_b()) {
									entity.field_71071_by.func_184437_d(stack);
								}
							}
						} else {
							stack.func_190918_g(1);
							if(stack.func_190926_b()) {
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
		 * Built from the spawn packet on the client; the packet is ignored and the static arrow
		 * type is used.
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
			// Pairs with the custom client factory so the client builds the bullet through the
			// packet constructor.
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@OnlyIn(Dist.CLIENT)
		public ItemStack func_184543_l() {
			// The sprite uses BulletItem, while func_184550_j and the ammo lookup use BullettItem.
			return new ItemStack(BulletItem.block, (int) (1));
		}

		@Override
		protected ItemStack func_184550_j() {
			return new ItemStack(BullettItem.block, (int) (1));
		}

		@Override
		protected void func_184548_a(LivingEntity entity) {
			// After the default hit, the target's func_85035_bI value drops by one; this bullet
			// starts no procedure.
			super.func_184548_a(entity);
			entity.func_85034_r(entity.func_85035_bI() - 1);
		}

		@Override
		public void func_70071_h_() {
			// The default tick runs before the field_70254_i check, so func_70106_y follows the
			// movement done this tick.
			super.func_70071_h_();
			double x = this.func_226277_ct_();
			double y = this.func_226278_cu_();
			double z = this.func_226281_cx_();
			World world = this.field_70170_p;
			this.func_212360_k();
			if(this.field_70254_i) {
				this.func_70106_y();
			}
		}

	}

	/**
	 * Unlike the Moth version, this passes true to func_70243_d and plays block.sand.place. For
	 * power 1.5 the pitch, 1 / (r * 0.5 + 1) + 0.75, lies between about 1.42 and 1.75.
	 */
	public static ArrowCustomEntity shoot(World world, LivingEntity entity, Random random, float power, double damage, int knockback) {
		ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity, world);
		entityarrow.func_70186_c(entity.func_70040_Z().field_72450_a, entity.func_70040_Z().field_72448_b, entity.func_70040_Z().field_72449_c, power * 2, 0);
		entityarrow.func_174810_b(true);
		entityarrow.func_70243_d(true);
		entityarrow.func_70239_b(damage);
		entityarrow.func_70240_a(knockback);
		
		
		world.func_217376_c(entityarrow);
		double x = entity.func_226277_ct_();
		double y = entity.func_226278_cu_();
		double z = entity.func_226281_cx_();
		world.func_184148_a((PlayerEntity) null, x, y, z, (SoundEvent)ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.sand.place")),
				SoundCategory.PLAYERS, (float) 1, 1 / ((float)random.nextFloat() * 0.5f + 1) + (power / 2));
		return entityarrow;
	}
	/**
	 * Aims from entity at target with d1 and d2 as the x and z offsets and d0 at the target's y
	 * plus func_70047_e, less 1.1. It adds 0.2 of d3, computed from d1 * d1 + d2 * d2, for height,
	 * and uses speed 3.0f with 12.0f passed last, fixed damage 4.6 and knockback 1.
	 */
	public static ArrowCustomEntity shoot(LivingEntity entity, LivingEntity target) {
		ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity, entity.field_70170_p);
		double d0 = target.func_226278_cu_() + target.func_70047_e() - 1.1;
				double d1 = target.func_226277_ct_() - entity.func_226277_ct_();
				double d2 = target.func_226281_cx_() - entity.func_226281_cx_();

				double d3 = (double) net.minecraft.util.math.MathHelper.func_76133_a(d1 * d1 + d2 * d2);

				entityarrow.func_70186_c(d1, d0 - entityarrow.func_226278_cu_() + d3 * 0.2F, d2, 3.0f, 12.0f);
		
		entityarrow.func_174810_b(true);
		entityarrow.func_70239_b(4.6000000000000005);
		entityarrow.func_70240_a(1);
		entityarrow.func_70243_d(true);
		entity.field_70170_p.func_217376_c(entityarrow);
		double x = entity.func_226277_ct_();
		double y = entity.func_226278_cu_();
		double z = entity.func_226281_cx_();
		// The pitch has no power term here and stays between about 0.67 and 1.
		entity.field_70170_p.func_184148_a((PlayerEntity) null, x, y, z, (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.sand.place")),
				SoundCategory.PLAYERS, (float) 1, 1 / ((float)new Random().nextFloat() * 0.5f + 1));
		return entityarrow;
	}
}
