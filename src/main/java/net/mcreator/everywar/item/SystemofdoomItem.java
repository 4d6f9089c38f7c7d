/*
 * Registers a bow-style gun item and its bullet entity, and defines how the bullet is fired and
 * what it does when it lands. Right-click only starts use. When use is released on the server,
 * ammo is looked up in the hands and then in the main inventory, and the static shoot method
 * spawns a burning bullet and plays a sound. Once the bullet sticks in a block it hands its
 * position to RocketlauncherBulletHitsBlockProcedure and removes itself. The block and arrow
 * holders are shared by the item, the entity and the renderer, and they hold values only after
 * registration fills them.
 */
package net.mcreator.everywar.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.mcreator.everywar.EveryWarModElements;
import net.mcreator.everywar.itemgroup.GunsItemGroup;
import net.mcreator.everywar.procedures.RocketlauncherBulletHitsBlockProcedure;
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
public class SystemofdoomItem extends EveryWarModElements.ModElement {

	/**
	 * Forge's object holder injection fills this once the item with this id is registered. It is
	 * null before that, so nothing may read it during construction.
	 */
	@ObjectHolder("every_war:systemofdoom")
	public static final Item block = null;

	/**
	 * Holds the bullet entity type after registration. The packet constructor, the renderer and
	 * both shoot methods depend on it being set.
	 */
	@ObjectHolder("every_war:entitybulletsystemofdoom")
	public static final EntityType arrow = null;

	public SystemofdoomItem(EveryWarModElements instance) {
		super(instance, 71);

	}

	@Override
	public void initElements() {
		// Registration goes through suppliers, so the item and the entity type are built only when
		// each supplier is called.
		elements.items.add(() -> new ItemRanged());
		// The bullet has a 0.5 by 0.5 box, is tracked within 64 blocks and is updated with
		// velocity every tick. On the client it is built through the packet constructor given as
		// the custom client factory.
		elements.entities.add(() -> EntityType.Builder
				.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new, EntityClassification.MISC).setShouldReceiveVelocityUpdates(true)
				.setTrackingRange(64).setUpdateInterval(1).setCustomClientFactory(ArrowCustomEntity::new).func_220321_a(0.5f, 0.5f)
				.func_206830_a("entitybulletsystemofdoom").setRegistryName("entitybulletsystemofdoom"));
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public void init(FMLCommonSetupEvent event) {
		// Client only: draws the bullet as a flat sprite of the item stack the entity supplies for
		// rendering, which here is a MoomItem stack.
		RenderingRegistry.registerEntityRenderingHandler(arrow,
				renderManager -> new SpriteRenderer(renderManager, Minecraft.func_71410_x().func_175599_af()));
	}

	public static class ItemRanged extends Item {
		public ItemRanged() {
			// Placed in the guns tab with 100000 durability. Each shot costs one point, so the gun
			// lasts about 100000 shots.
			super(new Item.Properties().func_200916_a(GunsItemGroup.tab).func_200918_c(100000));
			setRegistryName("systemofdoom");
		}

		@Override
		public UseAction func_77661_b(ItemStack itemstack) {
			return UseAction.BOW;
		}

		@Override
		public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) {
			// Only marks the hand as in use; nothing fires until use stops, which the release
			// method below handles.
			entity.func_184598_c(hand);
			return new ActionResult(ActionResultType.SUCCESS, entity.func_184586_b(hand));
		}

		@Override
		public void func_77624_a(ItemStack itemstack, World world, List<ITextComponent> list, ITooltipFlag flag) {
			super.func_77624_a(itemstack, world, list, flag);
			// Tooltip line naming the ammo this gun consumes.
			list.add(new StringTextComponent("crashammo"));
		}

		@Override
		public int func_77626_a(ItemStack itemstack) {
			// 72000 ticks is the longest one use can run, so in practice use ends when the player
			// lets go.
			return 72000;
		}

		@Override
		public void func_77615_a(ItemStack itemstack, World world, LivingEntity entityLiving, int timeLeft) {
			// Firing happens only on the server. The client returns early and learns of the bullet
			// through the spawn packet.
			if (world.field_72995_K)
				return;
			if (entityLiving instanceof ServerPlayerEntity) {
				ServerPlayerEntity entity = (ServerPlayerEntity) entityLiving;
				double x = entity.func_226277_ct_();
				double y = entity.func_226278_cu_();
				double z = entity.func_226281_cx_();
				// Ammo is searched in a fixed order. First comes a matching stack in either hand,
				// which the helper returns, or else the empty stack. After that comes the first
				// matching slot of the main inventory. Matching compares the item only, so any
				// crash ammo stack counts.
				ItemStack stack = ShootableItem.func_220005_a(entity,
						e -> e.func_77973_b() == new ItemStack(CrashammoItem.block, (int) (1)).func_77973_b());
				// The shared empty stack marks that no ammo was found, which is why identity
				// comparison works here.
				if (stack == ItemStack.field_190927_a) {
					for (int i = 0; i < entity.field_71071_by.field_70462_a.size(); i++) {
						ItemStack teststack = entity.field_71071_by.field_70462_a.get(i);
						if (teststack != null && teststack.func_77973_b() == new ItemStack(CrashammoItem.block, (int) (1)).func_77973_b()) {
							stack = teststack;
							break;
						}
					}
				}
				// Creative players fire without ammo. Anyone else needs a found stack; with none,
				// nothing happens.
				if (entity.field_71075_bZ.field_75098_d || stack != ItemStack.field_190927_a) {
					// Power 1.3 becomes a launch speed of 2.6 inside shoot, with 4.8 damage and
					// knockback 2.
					ArrowCustomEntity entityarrow = shoot(world, entity, field_77697_d, 1.3f, 4.8, 2);
					// Wears the gun by one point. If it breaks, the break animation plays for the
					// hand in use.
					itemstack.func_222118_a(1, entity, e -> e.func_213334_d(entity.func_184600_cs()));
					if (entity.field_71075_bZ.field_75098_d) {
						// Creative shots use no ammo and can be picked up only by creative
						// players.
						entityarrow.field_70251_a = AbstractArrowEntity.PickupStatus.CREATIVE_ONLY;
					} else {
						// If the ammo item has durability, each shot wears it by a point and a
						// unit is used up only when that breaks it. The unit then loses one count
						// and damage resets to 0 for the rest of the stack. Ammo without
						// durability loses one count per shot.
						if (new ItemStack(CrashammoItem.block, (int) (1)).func_77984_f()) {
							if (stack.func_96631_a(1, field_77697_d, entity)) {
								stack.func_190918_g(1);
								stack.func_196085_b(0);
								if (stack.func_190926_b()) {
									// An emptied stack is taken out of the inventory.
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
	/**
	 * The rendering interface is stripped on the dedicated server, where only the arrow behaviour
	 * remains.
	 */
	@OnlyIn(value = Dist.CLIENT, _interface = IRendersAsItem.class)
	public static class ArrowCustomEntity extends AbstractArrowEntity implements IRendersAsItem {
		/**
		 * Client-side construction from the spawn packet. The packet contents are ignored and the
		 * static bullet type is used.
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
			// Forge's spawn packet lets the client build the entity through the custom client
			// factory registered above.
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@OnlyIn(Dist.CLIENT)
		public ItemStack func_184543_l() {
			// Item the sprite renderer draws for this bullet on the client.
			return new ItemStack(MoomItem.block, (int) (1));
		}

		@Override
		protected ItemStack func_184550_j() {
			// Stack given back when the bullet is picked up: one crash ammo.
			return new ItemStack(CrashammoItem.block, (int) (1));
		}

		@Override
		protected void func_184548_a(LivingEntity entity) {
			super.func_184548_a(entity);
			// After the normal hit handling, lowers by one the count of arrows shown stuck in the
			// hit entity.
			entity.func_85034_r(entity.func_85035_bI() - 1);
		}

		@Override
		public void func_70071_h_() {
			super.func_70071_h_();
			// Position is read after the parent tick has moved the bullet, so it is where the
			// bullet came to rest.
			double x = this.func_226277_ct_();
			double y = this.func_226278_cu_();
			double z = this.func_226281_cx_();
			World world = this.field_70170_p;
			this.func_212360_k();
			// Once lodged in a block, the impact procedure runs with that position and world. The
			// bullet is then removed, so the procedure runs once and the bullet cannot be picked
			// up.
			if (this.field_70254_i) {
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("x", x);
				$_dependencies.put("y", y);
				$_dependencies.put("z", z);
				$_dependencies.put("world", world);
				RocketlauncherBulletHitsBlockProcedure.executeProcedure($_dependencies);
				this.func_70106_y();
			}
		}

	}

	/**
	 * Fires along the shooter's look vector with no spread at speed power times 2. The bullet is
	 * silent, never critical and set burning for 100 seconds. Sound pitch is 1/(r*0.5+1)+power/2
	 * with r in [0,1); for power 1.3 it lies between about 1.32 and 1.65.
	 */
	public static ArrowCustomEntity shoot(World world, LivingEntity entity, Random random, float power, double damage, int knockback) {
		ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity, world);
		entityarrow.func_70186_c(entity.func_70040_Z().field_72450_a, entity.func_70040_Z().field_72448_b, entity.func_70040_Z().field_72449_c,
				power * 2, 0);
		entityarrow.func_174810_b(true);
		entityarrow.func_70243_d(false);
		entityarrow.func_70239_b(damage);
		entityarrow.func_70240_a(knockback);
		entityarrow.func_70015_d(100);
		world.func_217376_c(entityarrow);
		double x = entity.func_226277_ct_();
		double y = entity.func_226278_cu_();
		double z = entity.func_226281_cx_();
		// A null player makes the sound go to every nearby listener, the shooter included.
		world.func_184148_a((PlayerEntity) null, x, y, z,
				ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.iron_golem.damage")), SoundCategory.PLAYERS, 1,
				1f / (random.nextFloat() * 0.5f + 1) + (power / 2));
		return entityarrow;
	}

	/**
	 * Variant aimed at a target, with the same damage, knockback and fire as the player shot, at
	 * speed 2.6 with spread 12.
	 */
	public static ArrowCustomEntity shoot(LivingEntity entity, LivingEntity target) {
		ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity, entity.field_70170_p);
		// Aims 1.1 below the target's eye level.
		double d0 = target.func_226278_cu_() + (double) target.func_70047_e() - 1.1;
		double d1 = target.func_226277_ct_() - entity.func_226277_ct_();
		double d3 = target.func_226281_cx_() - entity.func_226281_cx_();
		// Raises the aim by 0.2 per block of horizontal distance to make up for the drop. For a
		// target 10 blocks away, the vertical component gains 2.
		entityarrow.func_70186_c(d1, d0 - entityarrow.func_226278_cu_() + (double) MathHelper.func_76133_a(d1 * d1 + d3 * d3) * 0.2F, d3, 2.6f, 12.0F);
		entityarrow.func_174810_b(true);
		entityarrow.func_70239_b(4.8);
		entityarrow.func_70240_a(2);
		entityarrow.func_70243_d(false);
		entityarrow.func_70015_d(100);
		entity.field_70170_p.func_217376_c(entityarrow);
		double x = entity.func_226277_ct_();
		double y = entity.func_226278_cu_();
		double z = entity.func_226281_cx_();
		entity.field_70170_p.func_184148_a((PlayerEntity) null, x, y, z,
				ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.iron_golem.damage")), SoundCategory.PLAYERS, 1F,
				1f / (new Random().nextFloat() * 0.5f + 1));
		return entityarrow;
	}

}
