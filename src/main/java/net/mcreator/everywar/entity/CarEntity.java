/*
 * Registers an entity type with a spawn egg and a client renderer, and defines both the entity and
 * its box model. initElements fills the static entity field. The suppliers it adds to the element
 * lists, registerModels and the packet constructor all read that field later, so initElements must
 * run before any of them. When ridden, the movement override steers from the first passenger's
 * rotation and forward input instead of the vector it is given. Modelcar draws three fixed parts.
 */
package net.mcreator.everywar.entity;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.mcreator.everywar.EveryWarModElements;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.PotionEntity;
import net.minecraft.item.Item;
import net.minecraft.item.SpawnEggItem;
import net.minecraft.network.IPacket;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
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

@EveryWarModElements.ModElement.Tag
public class CarEntity extends EveryWarModElements.ModElement {
	/**
	 * Stays null until initElements runs, and every later reader depends on that order.
	 */
	public static EntityType entity = null;
	public CarEntity(EveryWarModElements instance) {
		super(instance, 133);
		// Registering this instance on the mod event bus lets Forge call the @SubscribeEvent
		// method registerModels below.
		FMLJavaModLoadingContext.get().getModEventBus().register(this);
	}

	@Override
	public void initElements() {
		entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MONSTER)
				.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
				.setCustomClientFactory(CustomEntity::new).func_220321_a(0.6f, 1.8f)).func_206830_a("car")
						.setRegistryName("car");
		// The lambda reads entity when the supplier is called, not when it is added, so it sees
		// the value assigned just above.
		elements.entities.add(() -> entity);
		// The two int colour arguments are passed to SpawnEggItem as they are, and the item shares
		// the registry name "car" with the entity type.
		elements.items
				.add(() -> new SpawnEggItem(entity, -10092544, -1, new Item.Properties().func_200916_a(null))
						.setRegistryName("car"));
	}

	@SubscribeEvent
	@OnlyIn(Dist.CLIENT)
	public void registerModels(ModelRegistryEvent event) {
		// The anonymous MobRenderer uses a new Modelcar with 0.5f, and every instance gets the
		// same fixed texture path.
		RenderingRegistry.registerEntityRenderingHandler(entity,
				renderManager -> new MobRenderer(renderManager, new Modelcar(), 0.5f) {
					@Override
					public ResourceLocation func_110775_a(Entity entity) {
						return new ResourceLocation("every_war:textures/car.png");
					}
				});
	}
	public static class CustomEntity extends CreatureEntity {
		/**
		 * The packet is ignored and the type comes from the static field, so this constructor
		 * works only after initElements has set it.
		 */
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(entity, world);
		}
		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
			// These three calls run for every instance, whether it is built from a packet or from
			// a type.
			field_70728_aV = 0;
			func_94061_f(false);
			func_110163_bv();
		}

		@Override
		public IPacket<?> func_213297_N() {
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@Override
		protected void func_184651_r() {
			super.func_184651_r();
		}

		@Override
		public CreatureAttribute func_70668_bt() {
			return CreatureAttribute.field_223222_a_;
		}

		@Override
		public boolean func_213397_c(double distanceToClosestPlayer) {
			// The result is false for any distance, so the argument has no effect.
			return false;
		}

		@Override
		protected void func_213333_a(DamageSource source, int looting, boolean recentlyHitIn) {
			super.func_213333_a(source, looting, recentlyHitIn);
		}

		@Override
		public SoundEvent func_184601_bQ(DamageSource ds) {
			return (net.minecraft.util.SoundEvent) ForgeRegistries.SOUND_EVENTS
					.getValue(new ResourceLocation("entity.generic.hurt"));
		}

		@Override
		public SoundEvent func_184615_bR() {
			return (net.minecraft.util.SoundEvent) ForgeRegistries.SOUND_EVENTS
					.getValue(new ResourceLocation("entity.generic.death"));
	}

		@Override
		public boolean func_70097_a(DamageSource source, float amount) {
			// The method returns false without calling super when the source's func_76364_f()
			// result is a PotionEntity. It also returns false when the source is the shared
			// DamageSource.field_76367_g instance, which is compared by identity. Either case
			// skips the superclass handling.
			if (source.func_76364_f() instanceof PotionEntity)
				return false;
			if (source == DamageSource.field_76367_g)
				return false;
			return super.func_70097_a(source, amount);
		}

		@Override
		public boolean func_184645_a(PlayerEntity sourceentity, Hand hand) {
			sourceentity.func_184586_b(hand);
			// The result is true whatever super returns, because super's return value is
			// discarded.
			boolean retval = true;
			super.func_184645_a(sourceentity, hand);
			// interacting with the car makes the player ride it
			sourceentity.func_184220_m(this);
			double x = this.func_226277_ct_();
			double y = this.func_226278_cu_();
			double z = this.func_226281_cx_();
			Entity entity = this;
			return retval;
		}

		@Override
		protected void func_110147_ax() {
			super.func_110147_ax();
			if (this.func_110148_a(SharedMonsterAttributes.field_111263_d) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.4);
			if (this.func_110148_a(SharedMonsterAttributes.field_111267_a) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(79);
			if (this.func_110148_a(SharedMonsterAttributes.field_188791_g) != null)
				this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(6.3);
			if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) == null)
				this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e);
			this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(3);
		}

		@Override
		public void func_213352_e(Vec3d p_213352_1_) {
			// Only the first passenger counts, and Rider is null when there are none.
			Entity Rider = func_184188_bt().isEmpty() ? null : (Entity) func_184188_bt().get(0);
			if (this.func_184207_aI()) {
				{
					Entity entity = Rider;
					this.field_70177_z = entity.field_70177_z;
					this.field_70126_B = this.field_70177_z;
					// The car's pitch is half the rider's, so a rider at 40 gives 20.
					this.field_70125_A = entity.field_70125_A * 0.5F;
					this.func_70101_b(this.field_70177_z, this.field_70125_A);
					this.field_70747_aH = this.func_70689_ay() * 0.15F;
					this.field_70761_aq = (float) entity.field_70177_z;
					this.field_70759_as = (float) entity.field_70177_z;
					// field_70138_W is 1 on this branch and 0.5 on the other, so whichever branch
					// runs resets it every tick.
					this.field_70138_W = 1;
				}
				if (Rider instanceof LivingEntity) {
					// The speed comes from the field_111263_d attribute, which func_110147_ax sets
					// to 0.4.
					this.func_70659_e((float) this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e());
					float forward = ((LivingEntity) Rider).field_191988_bg;
					// Strafe is fixed at 0, so only the rider's forward value moves the car and
					// any sideways input is dropped.
					float strafe = 0;
					super.func_213352_e(new Vec3d(strafe, 0, forward));
				}
				this.field_184618_aE = this.field_70721_aZ;
				double d0 = this.func_226277_ct_() - this.field_70169_q;
				double d1 = this.func_226281_cx_() - this.field_70166_s;
				// This is the horizontal distance moved since the previous position, times 4 and
				// capped at 1 below. Moving 0.1 gives 0.4, and moving 0.3 gives 1.2, which is
				// clamped to 1.
				float f4 = (float) ((1) * Math.sqrt(d0 * d0 + d1 * d1)) * 4;
				if (f4 > 1) {
					f4 = 1;
				}
				// The value moves 40% of the way toward f4 each tick. From 0 with f4 = 0.4 it
				// becomes 0.16, and field_184619_aG then adds that 0.16 to its running total.
				this.field_70721_aZ += (f4 - this.field_70721_aZ) * 0.4f;
				this.field_184619_aG += this.field_70721_aZ;
			} else {
				this.field_70138_W = 0.5F;
				this.field_70747_aH = 0.02F;
				// When not ridden, the caller's vector is passed on unchanged, after
				// field_70747_aH is set back to 0.02.
				super.func_213352_e(p_213352_1_);
			}
		}
	}

	public static class Modelcar extends EntityModel<Entity> {
		private final ModelRenderer bone;
		private final ModelRenderer bone2;
		private final ModelRenderer bone3;

		public Modelcar() {
			// Texture width and height are both 128, which matches offsets such as (110,112) and
			// (0,123) used below.
			field_78090_t = 128;
			field_78089_u = 128;

			bone = new ModelRenderer(this);
			bone.func_78793_a(0.0F, 24.0F, 0.0F);
			bone.func_78784_a(0, 0).func_228303_a_(-21.0F, -9.0F, -54.0F, 39.0F, 8.0F, 84.0F, 0.0F, false);
			bone.func_78784_a(0, 0).func_228303_a_(-21.0F, -17.0F, -54.0F, 39.0F, 8.0F, 39.0F, 0.0F, false);
			bone.func_78784_a(0, 0).func_228303_a_(-21.0F, -13.0F, -15.0F, 39.0F, 4.0F, 1.0F, 0.0F, false);
			bone.func_78784_a(0, 0).func_228303_a_(-21.0F, -27.0F, -15.0F, 39.0F, 4.0F, 1.0F, 0.0F, false);
			bone.func_78784_a(0, 0).func_228303_a_(-21.0F, -27.0F, 29.0F, 39.0F, 18.0F, 1.0F, 0.0F, false);
			bone.func_78784_a(0, 0).func_228303_a_(-21.0F, -27.0F, -14.0F, 1.0F, 18.0F, 43.0F, 0.0F, false);
			bone.func_78784_a(0, 0).func_228303_a_(17.0F, -27.0F, -14.0F, 1.0F, 18.0F, 43.0F, 0.0F, false);

			bone2 = new ModelRenderer(this);
			bone2.func_78793_a(3.0F, 15.0F, -13.0F);
			bone2.func_78784_a(0, 123).func_228303_a_(4.0F, -4.0F, -42.0F, 7.0F, 4.0F, 1.0F, 0.0F, false);
			bone2.func_78784_a(0, 123).func_228303_a_(-20.0F, -4.0F, -42.0F, 7.0F, 4.0F, 1.0F, 0.0F, false);

			bone3 = new ModelRenderer(this);
			bone3.func_78793_a(-10.0F, 15.0F, -55.0F);
			// All four boxes share texture offset (110,112) and the same sizes. They differ only
			// in the first coordinate (-12 or 28) and the third (5 or 71), which places one at
			// each combination.
			bone3.func_78784_a(110, 112).func_228303_a_(-12.0F, 1.0F, 5.0F, 1.0F, 8.0F, 8.0F, 0.0F, false);
			bone3.func_78784_a(110, 112).func_228303_a_(28.0F, 1.0F, 5.0F, 1.0F, 8.0F, 8.0F, 0.0F, false);
			bone3.func_78784_a(110, 112).func_228303_a_(28.0F, 1.0F, 71.0F, 1.0F, 8.0F, 8.0F, 0.0F, false);
			bone3.func_78784_a(110, 112).func_228303_a_(-12.0F, 1.0F, 71.0F, 1.0F, 8.0F, 8.0F, 0.0F, false);
		}

		@Override
		public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
			// The three parts are drawn in order, and the red, green, blue and alpha arguments are
			// not passed on.
			bone.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			bone2.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			bone3.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
		}

		public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
			modelRenderer.field_78795_f = x;
			modelRenderer.field_78796_g = y;
			modelRenderer.field_78808_h = z;
		}
		/**
		 * The body is empty, so the parts keep the values the constructor gave them on every
		 * frame.
		 */
		@Override
		public void func_225597_a_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		}
	}
}
