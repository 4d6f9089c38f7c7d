/*
 * Defines a ridable ground creature that shoots projectiles, along with its spawn egg, its
 * projectile type and how both are drawn on the client. The constructor subscribes this element to
 * the mod event bus. initElements then builds both entity types and queues suppliers for the
 * registries, and registerModels attaches a box-model renderer to the creature and a sprite
 * renderer to the projectile. The static fields entity and arrow are shared by every nested class,
 * so the types must be built and injected before any creature, bullet or renderer is created.
 * CustomEntity fires ArrowCustomEntity through its ranged goal, and while carrying a rider it
 * steers by that rider's facing and forward input.
 */
package net.mcreator.everywar.entity;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.mcreator.everywar.EveryWarModElements;
import net.mcreator.everywar.item.BulletItem;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.SpriteRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.IRangedAttackMob;
import net.minecraft.entity.IRendersAsItem;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.goal.RangedAttackGoal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.entity.projectile.PotionEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.SpawnEggItem;
import net.minecraft.network.IPacket;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ObjectHolder;

@EveryWarModElements.ModElement.Tag
public class RaiderEntity extends EveryWarModElements.ModElement {
	/**
	 * Assigned in initElements and read later by the spawn-packet constructor, the spawn egg and
	 * the renderer, so it stays null until initElements has run.
	 */
	public static EntityType entity = null;
	/**
	 * Filled in by Forge's ObjectHolder with the type registered under the name built in
	 * initElements, so it is null until registry injection runs.
	 */
	@ObjectHolder("every_war:entitybulletraider")
	public static final EntityType arrow = null;
	public RaiderEntity(EveryWarModElements instance) {
		super(instance, 210);
		// Without this registration the @SubscribeEvent method registerModels would never receive
		// ModelRegistryEvent.
		FMLJavaModLoadingContext.get().getModEventBus().register(this);
	}

	@Override
	public void initElements() {
		// The creature type is built eagerly and kept in the static field so the egg and renderer
		// suppliers below can refer to it; the bounding box is 0.6 by 1.8.
		entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.CREATURE)
				.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
				.setCustomClientFactory(CustomEntity::new).func_220321_a(0.6f, 1.8f)).func_206830_a("raider")
						.setRegistryName("raider");
		// Registries get suppliers, so each object is created only when the element system calls
		// them.
		elements.entities.add(() -> entity);
		elements.items.add(
				() -> new SpawnEggItem(entity, -1, -1, new Item.Properties().func_200916_a(null)).setRegistryName("raider"));
		// The projectile type is built inside its supplier and not stored here; other code reaches
		// it through the injected arrow field.
		elements.entities.add(() -> (EntityType.Builder.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new, EntityClassification.MISC)
				.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1)
				.setCustomClientFactory(ArrowCustomEntity::new).func_220321_a(0.5f, 0.5f)).func_206830_a("entitybulletraider")
						.setRegistryName("entitybulletraider"));
	}

	@SubscribeEvent
	@OnlyIn(Dist.CLIENT)
	public void registerModels(ModelRegistryEvent event) {
		// The anonymous MobRenderer uses ModelBBB with a 0.5 shadow and returns one fixed texture
		// for every instance.
		RenderingRegistry.registerEntityRenderingHandler(entity, renderManager -> {
			return new MobRenderer(renderManager, new ModelBBB(), 0.5f) {
				@Override
				public ResourceLocation func_110775_a(Entity entity) {
					return new ResourceLocation("every_war:textures/sssss.png");
				}
			};
		});
		// SpriteRenderer draws the projectile as a flat item, using the stack that
		// ArrowCustomEntity supplies through IRendersAsItem.
		RenderingRegistry.registerEntityRenderingHandler(arrow, renderManager -> {
			return new SpriteRenderer(renderManager, Minecraft.func_71410_x().func_175599_af());
		});
	}
	public static class CustomEntity extends CreatureEntity implements IRangedAttackMob {
		/**
		 * Client-side spawn path: ignores the packet contents and delegates with the shared static
		 * type, so entity must already be set.
		 */
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(entity, world);
		}
		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
			field_70728_aV = 0;
			func_94061_f(false);
			func_110163_bv();
		}
		/**
		 * Forge's spawning packet lets the client build this modded entity through the custom
		 * client factory.
		 */
		@Override
		public IPacket<?> func_213297_N() {
			return NetworkHooks.getEntitySpawningPacket(this);
		}
		@Override
		protected void func_184651_r() {
			super.func_184651_r();
			// Ranged goal at priority 1 with the numeric settings 1.25, 20 and 10; the override
			// makes its continue check reuse its start check, so the goal is reevaluated against
			// the same condition on every tick it runs.
			this.field_70714_bg.func_75776_a(1, new RangedAttackGoal(this, 1.25, 20, 10) {
				@Override
				public boolean func_75253_b() {
					return this.func_75250_a();
				}

			});
		}
		@Override
		public CreatureAttribute func_70668_bt() {
			return CreatureAttribute.field_223222_a_;
		}
		/**
		 * Returns false for every distance, ignoring the player distance argument.
		 */
		@Override
		public boolean func_213397_c(double distanceToClosestPlayer) {
			return false;
		}
		@Override
		protected void func_213333_a(DamageSource source, int looting, boolean recentlyHitIn) {
			super.func_213333_a(source, looting, recentlyHitIn);
		}
		@Override
		public SoundEvent func_184601_bQ(DamageSource ds) {
			// Both sounds are looked up in Forge's registry by vanilla names, so a missing entry
			// gives whatever the registry returns for an unknown key.
			return (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
		}
		@Override
		public SoundEvent func_184615_bR() {
			return (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.death"));
		}
		/**
		 * Three cases return false before the superclass sees them: a source whose func_76364_f
		 * result is a PotionEntity, and the two DamageSource constants compared by identity; every
		 * other source goes to the superclass.
		 */
		@Override
		public boolean func_70097_a(DamageSource source, float amount) {
			if (source.func_76364_f() instanceof PotionEntity)
				return false;
			if (source == DamageSource.field_76379_h)
				return false;
			if (source == DamageSource.field_76367_g)
				return false;
			return super.func_70097_a(source, amount);
		}
		/**
		 * Forwards to the superclass, then calls func_184220_m on the player with this entity, and
		 * returns true whatever the superclass returned.
		 */
		@Override
		public boolean func_184645_a(PlayerEntity sourceentity, Hand hand) {
			ItemStack itemstack = sourceentity.func_184586_b(hand);
			boolean retval = true;
			super.func_184645_a(sourceentity, hand);
			sourceentity.func_184220_m(this);
			double x = this.func_226277_ct_();
			double y = this.func_226278_cu_();
			double z = this.func_226281_cx_();
			Entity entity = this;
			return retval;
		}
		/**
		 * The first three attributes are set only if already present; field_111264_e is registered
		 * first when missing, which keeps the unconditional set on the last line from hitting
		 * null.
		 */
		@Override
		protected void func_110147_ax() {
			super.func_110147_ax();
			if (this.func_110148_a(SharedMonsterAttributes.field_111263_d) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.2);
			if (this.func_110148_a(SharedMonsterAttributes.field_111267_a) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(103);
			if (this.func_110148_a(SharedMonsterAttributes.field_188791_g) != null)
				this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(6);
			if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) == null)
				this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e);
			this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(4D);
		}
		/**
		 * Aims at a point 1.1 below target height plus eye height and raises the vertical
		 * component by 0.2 times the horizontal distance. Example: offsets d1 = 6 and d3 = 8 give
		 * a distance of 10, adding 2 to the vertical component; 1.6F and 12.0F are passed as the
		 * last two arguments.
		 */
		public void func_82196_d(LivingEntity target, float flval) {
			// The shooter is passed in so the bullet is created from this creature's position.
			ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, this, this.field_70170_p);
			double d0 = target.func_226278_cu_() + (double) target.func_70047_e() - 1.1;
			double d1 = target.func_226277_ct_() - this.func_226277_ct_();
			double d3 = target.func_226281_cx_() - this.func_226281_cx_();
			entityarrow.func_70186_c(d1,
					d0 - entityarrow.func_226278_cu_() + (double) MathHelper.func_76133_a(d1 * d1 + d3 * d3) * (double) 0.2F, d3,
					1.6F, 12.0F);
			// Until it is added to the world, the bullet exists only locally and never moves or
			// hits anything.
			this.field_70170_p.func_217376_c(entityarrow);
		}
		@Override
		public void func_213352_e(Vec3d dir) {
			// Only the first passenger is used as the rider; with no passengers this is null.
			Entity entity = this.func_184188_bt().isEmpty() ? null : this.func_184188_bt().get(0);
			// while ridden, the rider steers: follow its facing and forward input
			if (this.func_184207_aI()) {
				// Yaw follows the rider exactly and pitch is halved, so the body, head and
				// previous yaw all stay aligned with the rider's facing.
				this.field_70177_z = entity.field_70177_z;
				this.field_70126_B = this.field_70177_z;
				this.field_70125_A = entity.field_70125_A * 0.5f;
				this.func_70101_b(this.field_70177_z, this.field_70125_A);
				// Ridden value is 0.15 times func_70689_ay(); the unridden branch resets it to
				// 0.02.
				this.field_70747_aH = this.func_70689_ay() * 0.15f;
				this.field_70761_aq = this.field_70177_z;
				this.field_70759_as = entity.field_70177_z;
				// Set to 1 while ridden and back to 0.5 otherwise.
				this.field_70138_W = 1;
				// Movement input is read only from a living rider; strafe is fixed at 0, so the
				// creature only moves forward or back along its yaw.
				if (entity instanceof LivingEntity) {
					this.func_70659_e((float) this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e());
					float forward = ((LivingEntity) entity).field_191988_bg;
					float strafe = 0;
					super.func_213352_e(new Vec3d(strafe, 0, forward));
				}
				// Limb animation is recomputed by hand because the ridden branch drives movement
				// itself.
				this.field_184618_aE = this.field_70721_aZ;
				double d0 = this.func_226277_ct_() - this.field_70169_q;
				double d1 = this.func_226281_cx_() - this.field_70166_s;
				// Horizontal distance since the previous tick, times 4 and capped at 1. Example:
				// moving 0.1 gives 0.4, while moving 0.3 gives 1.2, which is cut to 1.
				float f1 = MathHelper.func_76133_a(d0 * d0 + d1 * d1) * 4.0f;
				if (f1 > 1.0f)
					f1 = 1.0f;
				// Moves the swing amount 40% of the way toward f1 each tick, e.g. from 0 toward 1
				// gives 0.4, then 0.64.
				this.field_70721_aZ += (f1 - this.field_70721_aZ) * 0.4f;
				this.field_184619_aG += this.field_70721_aZ;
			} else {
				this.field_70138_W = 0.5f;
				this.field_70747_aH = 0.02f;
				super.func_213352_e(dir);
			}
		}
	}
	/**
	 * Forge strips IRendersAsItem from this class outside the client, so the server never needs
	 * the client-only interface.
	 */
	@OnlyIn(value = Dist.CLIENT, _interface = IRendersAsItem.class)
	private static class ArrowCustomEntity extends AbstractArrowEntity implements IRendersAsItem {
		/**
		 * Client spawn path, like CustomEntity's: the packet is ignored and the injected arrow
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
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		/**
		 * Client-only item stack used by the sprite renderer, so the bullet looks like one
		 * BulletItem.block.
		 */
		@OnlyIn(Dist.CLIENT)
		@Override
		public ItemStack func_184543_l() {
			return new ItemStack(BulletItem.block, (int) (1));
		}

		/**
		 * Returns a new one-item stack of the same item on each call.
		 */
		@Override
		protected ItemStack func_184550_j() {
			return new ItemStack(BulletItem.block, (int) (1));
		}
	}
	/**
	 * Static box model on a 128 by 128 texture: five parts, none animated, all drawn in a fixed
	 * order.
	 */
	public static class ModelBBB extends EntityModel<Entity> {
		private final ModelRenderer bone;
		private final ModelRenderer bone2;
		private final ModelRenderer bone3;
		private final ModelRenderer bone4;
		private final ModelRenderer bone5;

		public ModelBBB() {
			field_78090_t = 128;
			field_78089_u = 128;

			bone = new ModelRenderer(this);
			bone.func_78793_a(0.0F, 24.0F, 0.0F);
			bone.func_78784_a(0, 53).func_228303_a_(-17.0F, -12.0F, -30.0F, 33, 11, 64, 0.0F, false);
			bone.func_78784_a(0, 53).func_228303_a_(-17.0F, -33.0F, 33.0F, 33, 21, 1, 0.0F, false);
			bone.func_78784_a(0, 53).func_228303_a_(-17.0F, -33.0F, 27.0F, 3, 21, 6, 0.0F, false);
			bone.func_78784_a(0, 53).func_228303_a_(13.0F, -33.0F, 27.0F, 3, 21, 6, 0.0F, false);
			bone.func_78784_a(0, 53).func_228303_a_(-17.0F, -16.0F, -16.0F, 33, 4, 6, 0.0F, false);
			bone.func_78784_a(0, 53).func_228303_a_(-23.0F, -2.0F, -42.0F, 3, 1, 6, 0.0F, false);
			bone.func_78784_a(0, 53).func_228303_a_(19.0F, -2.0F, -42.0F, 3, 1, 6, 0.0F, false);
			bone.func_78784_a(0, 53).func_228303_a_(-2.0F, -10.0F, -42.0F, 2, 1, 6, 0.0F, false);
			bone.func_78784_a(0, 53).func_228303_a_(-17.0F, -33.0F, -16.0F, 33, 4, 6, 0.0F, false);
			bone.func_78784_a(0, 53).func_228303_a_(4.0F, -29.0F, -16.0F, 12, 13, 6, 0.0F, false);
			bone.func_78784_a(0, 53).func_228303_a_(-1.0F, -43.0F, -15.0F, 2, 10, 3, 0.0F, false);
			bone.func_78784_a(61, 99).func_228303_a_(-3.0F, -47.0F, -29.0F, 7, 4, 25, 0.0F, false);
			bone.func_78784_a(0, 53).func_228303_a_(0.0F, -47.0F, -41.0F, 1, 3, 12, 0.0F, false);
			bone.func_78784_a(0, 53).func_228303_a_(-17.0F, -29.0F, -16.0F, 12, 13, 6, 0.0F, false);

			bone2 = new ModelRenderer(this);
			bone2.func_78793_a(0.0F, 23.0F, 0.0F);
			bone2.func_78784_a(0, 0).func_228303_a_(16.0F, -6.0F, -26.0F, 1, 7, 7, 0.0F, false);
			bone2.func_78784_a(0, 0).func_228303_a_(-18.0F, -6.0F, -26.0F, 1, 7, 7, 0.0F, false);
			bone2.func_78784_a(0, 0).func_228303_a_(16.0F, -6.0F, 24.0F, 1, 7, 7, 0.0F, false);
			bone2.func_78784_a(0, 0).func_228303_a_(-18.0F, -6.0F, 24.0F, 1, 7, 7, 0.0F, false);

			bone3 = new ModelRenderer(this);
			bone3.func_78793_a(30.0F, -25.0F, -6.0F);
			// -1.0472 radians is about -60 degrees about the X axis; bone4 below gets the same
			// tilt and box, with a pivot 30 units over on X.
			setRotationAngle(bone3, -1.0472F, 0.0F, 0.0F);
			bone3.func_78784_a(118, 80).func_228303_a_(-17.0F, -21.0F, 30.0F, 3, 46, 2, 0.0F, false);

			bone4 = new ModelRenderer(this);
			bone4.func_78793_a(0.0F, -25.0F, -6.0F);
			setRotationAngle(bone4, -1.0472F, 0.0F, 0.0F);
			bone4.func_78784_a(118, 80).func_228303_a_(-17.0F, -21.0F, 30.0F, 3, 46, 2, 0.0F, false);

			bone5 = new ModelRenderer(this);
			bone5.func_78793_a(30.0F, 16.0F, -68.0F);
			bone5.func_78784_a(26, 0).func_228303_a_(-53.0F, -9.0F, 32.0F, 45, 16, 6, 0.0F, false);
		}
		/**
		 * The colour and alpha arguments are not forwarded, so every part renders with the default
		 * tint.
		 */
		@Override
		public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue,
				float alpha) {
			bone.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			bone2.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			bone3.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			bone4.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			bone5.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
		}
		/**
		 * Sets the rotation fields directly; call it before rendering, as the constructor does,
		 * for the tilt to take effect.
		 */
		public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
			modelRenderer.field_78795_f = x;
			modelRenderer.field_78796_g = y;
			modelRenderer.field_78808_h = z;
		}
		/**
		 * Left empty, so limb swing and head angles never move any part.
		 */
		@Override
		public void func_225597_a_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		}
	}
}
