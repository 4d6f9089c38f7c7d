/*
 * Registers a mob called "meh" and a spawn egg for it, and on the client binds the mob to a
 * six-part box model and one fixed texture. The constructor joins the mod event bus so that
 * registerModels receives the model registry event. initElements builds the entity type and stores
 * it in the static field. Both entity constructors, the egg supplier, the renderer and
 * func_90011_a read that field, so initElements must run before any of them. CustomEntity sets its
 * attributes, refuses four kinds of damage and, while func_184207_aI() holds, steers from the
 * first entity in func_184188_bt().
 */
package net.mcreator.everywar.entity;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.mcreator.everywar.EveryWarModElements;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.AgeableEntity;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.passive.AnimalEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.PotionEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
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

@EveryWarModElements.ModElement.Tag
public class MehEntity extends EveryWarModElements.ModElement {

	/**
	 * Raw static type, null until initElements assigns it; every reader in this file goes through
	 * this one shared field.
	 */
	public static EntityType entity = null;

	public MehEntity(EveryWarModElements instance) {

		super(instance, 213);

		// Registering the instance rather than the class is what lets the non-static
		// @SubscribeEvent method registerModels receive events.
		FMLJavaModLoadingContext.get().getModEventBus().register(this);

	}

	@Override
	public void initElements() {

		// The builder sets tracking range 64, update interval 3 and a 0.6 by 1.8 size, and routes
		// client-side creation to the packet constructor; the chained func_ calls are kept as they
		// stand.
		entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.CREATURE).setShouldReceiveVelocityUpdates(true)
				.setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new).func_220320_c().func_220321_a(0.6f, 1.8f)
				.func_206830_a("meh").setRegistryName("meh"));
		// The supplier reads the field when the list is consumed, which is after the assignment
		// just above.
		elements.entities.add(() -> entity);
		// Both egg colours are -1, and the egg shares the registry name "meh" with the entity.
		elements.items.add(() -> new SpawnEggItem(entity, -1, -1, new Item.Properties().func_200916_a(ItemGroup.field_78026_f)).setRegistryName("meh"));

	}

	@SubscribeEvent
	@OnlyIn(Dist.CLIENT)
	public void registerModels(ModelRegistryEvent event) {

		RenderingRegistry.registerEntityRenderingHandler(entity, (renderManager) -> {

			// The third MobRenderer argument, 1.9f, is the shadow size.
			return new MobRenderer(renderManager, new Modelmeh(), 1.9f) {



				@Override

				public ResourceLocation func_110775_a(Entity entity) {

					// The argument is ignored, so every instance gets the same texture path.
					return new ResourceLocation("every_war:textures/meh.png");

				}

			};

		});

	}

	public static class CustomEntity extends AnimalEntity {

		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {

			// The packet's contents are not read; the static type from initElements is used, so
			// this throws nothing only once that field is set.
			this(entity, world);

		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {

			super(type, world);

			// These three calls run after super, so they replace whatever super set for the same
			// state.
			field_70728_aV = 0;

			func_94061_f(false);

			func_110163_bv();

		}

		@Override
		public IPacket<?> func_213297_N() {

			// The Forge spawn packet is what lets the client build the entity through the packet
			// constructor given to setCustomClientFactory.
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

			// Returns false whatever the distance.
			return false;

		}



		@Override

		protected void func_213333_a(DamageSource source, int looting, boolean recentlyHitIn) {

			super.func_213333_a(source, looting, recentlyHitIn);

		}



		@Override

		public SoundEvent func_184601_bQ(DamageSource ds) {

			// The sound is looked up by registry key on each call rather than held in a field.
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

			// Returning false before super means no damage is applied: first for any source whose
			// func_76364_f() is a PotionEntity, then for the three constant sources below.
			// Anything else falls through to super.
			if (source.func_76364_f() instanceof PotionEntity)

				return false;

			if (source == DamageSource.field_76379_h)

				return false;

			if (source == DamageSource.field_76367_g)

				return false;

			if (source == DamageSource.field_180137_b)

				return false;

			return super.func_70097_a(source, amount);

		}



		@Override

		public boolean func_184645_a(PlayerEntity sourceentity, Hand hand) {

			ItemStack itemstack = sourceentity.func_184586_b(hand);

			boolean retval = true;

			// The super result is discarded, so the method returns true on every call.
			super.func_184645_a(sourceentity, hand);

			// This entity is passed to the interacting player's func_184220_m.
			sourceentity.func_184220_m(this);

			this.func_226277_ct_();

			this.func_226278_cu_();

			this.func_226281_cx_();

			Entity entity = this;

			return retval;

		}



		@Override

		protected void func_110147_ax() {

			// super runs first so the attributes exist; the null checks skip any that are still
			// absent.
			super.func_110147_ax();

			if (this.func_110148_a(SharedMonsterAttributes.field_111263_d) != null)

				this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.1);

			if (this.func_110148_a(SharedMonsterAttributes.field_111267_a) != null)

				this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(47.0);

			if (this.func_110148_a(SharedMonsterAttributes.field_188791_g) != null)

				this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(8.2);

			// field_111264_e is registered when missing, so the next line cannot see null.
			if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) == null)

				this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e);

			this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(5.0);

		}



		@Override

		public AgeableEntity func_90011_a(AgeableEntity ageable) {

			// Builds a new instance from the static type in this entity's world; the ageable
			// argument is not used.
			CustomEntity retval = (CustomEntity) entity.func_200721_a(this.field_70170_p);



			return retval;

		}



		@Override

		public boolean func_70877_b(ItemStack stack) {

			// Both paths return false, so no stack, null or not, is accepted.
			if (stack == null)

				return false;

			return false;

		}



		@Override

		public void func_213352_e(Vec3d dir) {

			// Takes the first element of func_184188_bt(), or null when the list is empty.
			Entity entity = this.func_184188_bt().isEmpty() ? null : (Entity) this.func_184188_bt().get(0);

			// This branch dereferences entity, so it relies on func_184207_aI() being true only
			// when that list is non-empty.
			if (this.func_184207_aI()) {

				this.field_70177_z = entity.field_70177_z;

				this.field_70126_B = this.field_70177_z;

				// Copies the first entity's field_70125_A at half its value, so 40 becomes 20.
				this.field_70125_A = entity.field_70125_A * 0.5F;

				this.func_70101_b(this.field_70177_z, this.field_70125_A);

				this.field_70747_aH = this.func_70689_ay() * 0.15F;

				this.field_70761_aq = entity.field_70177_z;

				this.field_70759_as = entity.field_70177_z;

				this.field_70138_W = 1.0F;

				if (entity instanceof LivingEntity) {

					// Speed comes from field_111263_d, set to 0.1 in func_110147_ax.
					this.func_70659_e((float) this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e());

					float forward = ((LivingEntity) entity).field_191988_bg;

					// Strafe is fixed at 0, so only the first entity's forward value moves this
					// one; the vector (0, 0, forward) goes to super.
					float strafe = 0.0F;

					super.func_213352_e(new Vec3d(strafe, 0, forward));

				}

				this.field_184618_aE = this.field_70721_aZ;

				// f1 is four times the distance moved between the current and previous values,
				// capped at 1. For differences of 0.1 and 0, f1 is 0.4; with field_70721_aZ at 0
				// it becomes 0 + (0.4 - 0) * 0.4 = 0.16. For 0.3 and 0.4 the distance is 0.5, so
				// f1 = 2, capped to 1.
				double d1 = this.func_226277_ct_() - this.field_70169_q;

				double d0 = this.func_226281_cx_() - this.field_70166_s;

				float f1 = MathHelper.func_76133_a(d1 * d1 + d0 * d0) * 4.0F;

				if (f1 > 1.0F)

					f1 = 1.0F;

				this.field_70721_aZ += (f1 - this.field_70721_aZ) * 0.4F;

				// field_184619_aG accumulates the smoothed value on each call.
				this.field_184619_aG += this.field_70721_aZ;

			} else {

				// In this branch field_70138_W drops from 1.0 to 0.5, and dir goes to super
				// unchanged.
				this.field_70138_W = 0.5F;

				this.field_70747_aH = 0.02F;

				super.func_213352_e(dir);

			}

		}

	}



	public static class Modelmeh extends EntityModel<Entity> {

		private final ModelRenderer bone;

		private final ModelRenderer bone2;

		private final ModelRenderer bone3;

		private final ModelRenderer bone4;

		private final ModelRenderer bone5;

		private final ModelRenderer bone6;



		public Modelmeh() {

			// Both are set before any part is created from this model.
			field_78090_t = 256;

			field_78089_u = 256;



			// bone and bone2 have identical box lists and differ only in the first func_78793_a
			// argument, 9 against 30, so the same shape appears twice, 21 units apart.
			bone = new ModelRenderer(this);

			bone.func_78793_a(9.0F, 24.0F, 0.0F);

			bone.func_78784_a(0, 0).func_228303_a_(-22.0F, -1.0F, -9.0F, 6.0F, 1.0F, 10.0F, 0.0F, false);

			bone.func_78784_a(0, 0).func_228303_a_(-21.0F, -11.0F, -3.0F, 4.0F, 10.0F, 4.0F, 0.0F, false);

			bone.func_78784_a(0, 0).func_228303_a_(-21.0F, -14.0F, -2.0F, 4.0F, 3.0F, 4.0F, 0.0F, false);

			bone.func_78784_a(0, 0).func_228303_a_(-21.0F, -17.0F, 0.0F, 4.0F, 3.0F, 4.0F, 0.0F, false);

			bone.func_78784_a(0, 0).func_228303_a_(-21.0F, -31.0F, -1.0F, 4.0F, 14.0F, 4.0F, 0.0F, false);



			bone2 = new ModelRenderer(this);

			bone2.func_78793_a(30.0F, 24.0F, 0.0F);

			bone2.func_78784_a(0, 0).func_228303_a_(-22.0F, -1.0F, -9.0F, 6.0F, 1.0F, 10.0F, 0.0F, false);

			bone2.func_78784_a(0, 0).func_228303_a_(-21.0F, -11.0F, -3.0F, 4.0F, 10.0F, 4.0F, 0.0F, false);

			bone2.func_78784_a(0, 0).func_228303_a_(-21.0F, -14.0F, -2.0F, 4.0F, 3.0F, 4.0F, 0.0F, false);

			bone2.func_78784_a(0, 0).func_228303_a_(-21.0F, -17.0F, 0.0F, 4.0F, 3.0F, 4.0F, 0.0F, false);

			bone2.func_78784_a(0, 0).func_228303_a_(-21.0F, -31.0F, -1.0F, 4.0F, 14.0F, 4.0F, 0.0F, false);



			bone3 = new ModelRenderer(this);

			bone3.func_78793_a(9.0F, 24.0F, 0.0F);

			// A single 25 by 22 by 14 box, textured from offset 178, 220.
			bone3.func_78784_a(178, 220).func_228303_a_(-21.0F, -53.0F, -5.0F, 25.0F, 22.0F, 14.0F, 0.0F, false);



			// bone4 and bone5 carry the same four box sizes under different pivots and texture
			// offsets.
			bone4 = new ModelRenderer(this);

			bone4.func_78793_a(30.0F, 24.0F, 0.0F);

			bone4.func_78784_a(119, 248).func_228303_a_(-17.0F, -52.0F, 0.0F, 2.0F, 4.0F, 4.0F, 0.0F, false);

			bone4.func_78784_a(119, 248).func_228303_a_(-14.0F, -52.0F, -14.0F, 4.0F, 4.0F, 14.0F, 0.0F, false);

			bone4.func_78784_a(119, 248).func_228303_a_(-14.0F, -51.0F, -25.0F, 4.0F, 4.0F, 11.0F, 0.0F, false);

			bone4.func_78784_a(119, 248).func_228303_a_(-15.0F, -52.0F, 0.0F, 10.0F, 4.0F, 4.0F, 0.0F, false);



			bone5 = new ModelRenderer(this);

			bone5.func_78793_a(-10.0F, 24.0F, 0.0F);

			bone5.func_78784_a(136, 241).func_228303_a_(-4.0F, -52.0F, 0.0F, 2.0F, 4.0F, 4.0F, 0.0F, false);

			bone5.func_78784_a(136, 241).func_228303_a_(-7.0F, -52.0F, -14.0F, 4.0F, 4.0F, 14.0F, 0.0F, false);

			bone5.func_78784_a(136, 241).func_228303_a_(-7.0F, -51.0F, -25.0F, 4.0F, 4.0F, 11.0F, 0.0F, false);

			bone5.func_78784_a(136, 241).func_228303_a_(-14.0F, -52.0F, 0.0F, 10.0F, 4.0F, 4.0F, 0.0F, false);



			bone6 = new ModelRenderer(this);

			bone6.func_78793_a(30.0F, 24.0F, 0.0F);

			// Seven boxes; the four that are 1 deep sit at successive z from 1 to 4, with heights
			// shrinking 9, 8, 6, 4.
			bone6.func_78784_a(0, 219).func_228303_a_(-35.0F, -63.0F, -14.0F, 12.0F, 10.0F, 15.0F, 0.0F, false);

			bone6.func_78784_a(0, 219).func_228303_a_(-35.0F, -62.0F, 1.0F, 12.0F, 9.0F, 1.0F, 0.0F, false);

			bone6.func_78784_a(0, 219).func_228303_a_(-35.0F, -61.0F, 2.0F, 12.0F, 8.0F, 1.0F, 0.0F, false);

			bone6.func_78784_a(0, 219).func_228303_a_(-35.0F, -59.0F, 3.0F, 12.0F, 6.0F, 1.0F, 0.0F, false);

			bone6.func_78784_a(0, 219).func_228303_a_(-35.0F, -57.0F, 4.0F, 12.0F, 4.0F, 1.0F, 0.0F, false);

			bone6.func_78784_a(0, 219).func_228303_a_(-35.0F, -53.0F, -14.0F, 12.0F, 26.0F, 11.0F, 0.0F, false);

			bone6.func_78784_a(0, 219).func_228303_a_(-35.0F, -61.0F, -19.0F, 12.0F, 18.0F, 5.0F, 0.0F, false);

		}



		/**
		 * The empty body means no part is ever moved, so the model keeps its built pose.
		 */
		@Override

		public void func_225597_a_(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks,

				float netHeadYaw, float headPitch) {



		}



		@Override

		public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay,

				float red, float green, float blue, float alpha) {



			// The six parts are drawn in this order; the red, green, blue and alpha arguments are
			// not passed on.
			bone.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);

			bone2.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);

			bone3.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);

			bone4.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);

			bone5.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);

			bone6.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);

		}



		/**
		 * Assigns x, y and z directly to the part's three fields, without any conversion.
		 */
		public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {

			modelRenderer.field_78795_f = x;

			modelRenderer.field_78796_g = y;

			modelRenderer.field_78808_h = z;

		}



	}



}
