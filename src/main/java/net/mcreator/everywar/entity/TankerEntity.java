/*
 * Registers a mod element that defines the "tanker" entity type, a spawn egg for it and, on the
 * client only, a MobRenderer that draws Modeltanker1 with one fixed texture. The constructor
 * registers the instance on the mod event bus so that registerModels receives ModelRegistryEvent.
 * initElements fills the static entity field, and the suppliers it adds to elements.entities and
 * elements.items read that field only when they are called. CustomEntity refuses some damage
 * sources, answers a player's interaction by calling func_184220_m on that player, and, while
 * func_184207_aI is true, takes its heading and forward input from the first entry of its
 * func_184188_bt list.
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
public class TankerEntity extends EveryWarModElements.ModElement {
	/**
	 * Shared by the two registration suppliers, the renderer registration and the packet
	 * constructor of CustomEntity; it stays null until initElements assigns it, so none of those
	 * may run earlier.
	 */
	public static EntityType entity = null;
	public TankerEntity(EveryWarModElements instance) {
		super(instance, 215);
		// Without this registration the @SubscribeEvent method registerModels would never receive
		// ModelRegistryEvent, and no renderer would be set up for the type.
		FMLJavaModLoadingContext.get().getModEventBus().register(this);
	}

	@Override
	public void initElements() {
		// CustomEntity::new serves both as the builder factory and as the custom client factory,
		// so a client spawning this entity from a network packet goes through the packet
		// constructor; "tanker" is used both as the func_206830_a id and as the registry name.
		entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.CREATURE)
				.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
				.setCustomClientFactory(CustomEntity::new).func_220320_c().func_220321_a(0.6F, 1.8F)).func_206830_a("tanker")
						.setRegistryName("tanker");
		// The lambda reads the static field when it is called, not when it is added, so it returns
		// the type assigned just above.
		elements.entities.add(() -> entity);
		// Unlike the worker_2 egg, this one passes -1 for both colour arguments and null to
		// func_200916_a; it shares the registry name "tanker" with the entity type, which works
		// because items and entity types live in separate Forge registries.
		elements.items.add(() -> new SpawnEggItem(entity, -1, -1, new Item.Properties().func_200916_a(null))
				.setRegistryName("tanker"));
	}

	@SubscribeEvent
	@OnlyIn(Dist.CLIENT)
	public void registerModels(ModelRegistryEvent event) {
		// Every renderer the factory creates builds its own Modeltanker1, and func_110775_a
		// ignores its argument, so each tanker is drawn with the same texture.
		RenderingRegistry.registerEntityRenderingHandler(entity,
				renderManager -> new MobRenderer(renderManager, new Modeltanker1(), 0.5f) {
					@Override
					public ResourceLocation func_110775_a(Entity entity) {
						return new ResourceLocation("every_war:textures/1.png");
					}
				});
	}
	/**
	 * A CreatureEntity with no goals of its own; its movement comes from its first passenger when
	 * func_184207_aI is true, and from the dir passed to func_213352_e otherwise.
	 */
	public static class CustomEntity extends CreatureEntity {
		/**
		 * Client-side path set through setCustomClientFactory: the packet is not read, and the
		 * static type is used instead, so initElements must have run first.
		 */
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(entity, world);
		}
		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
			// Runs for every instance, whether it is built from a packet or from the type factory.
			field_70728_aV = 0;
			func_94061_f(false);
			func_110163_bv();
		}
		@Override
		public IPacket<?> func_213297_N() {
			// Uses the Forge spawning packet so that the client builds its copy through the custom
			// client factory registered in initElements.
			return NetworkHooks.getEntitySpawningPacket(this);
		}
		@Override
		protected void func_184651_r() {
			// Only defers to super, so no goals are added here, unlike Worker2Entity, which adds
			// five in the same override.
			super.func_184651_r();
		}
		@Override
		public CreatureAttribute func_70668_bt() {
			return CreatureAttribute.field_223222_a_;
		}
		@Override
		public boolean func_213397_c(double distanceToClosestPlayer) {
			// Returns false for any distance.
			return false;
		}
		@Override
		protected void func_213333_a(DamageSource source, int looting, boolean recentlyHitIn) {
			super.func_213333_a(source, looting, recentlyHitIn);
		}
		@Override
		public SoundEvent func_184601_bQ(DamageSource ds) {
			// Looks the sound up by its ResourceLocation in the Forge registry on each call; the
			// cast narrows the registry's value type.
			return (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
		}
		@Override
		public SoundEvent func_184615_bR() {
			return (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.death"));
		}
		@Override
		public boolean func_70097_a(DamageSource source, float amount) {
			// Damage is refused by returning false before super is reached when func_76364_f
			// yields a PotionEntity, or when the source is one of the two DamageSource constants
			// checked below by identity; every other source goes to super.
			if (source.func_76364_f() instanceof PotionEntity)
				return false;
			if (source == DamageSource.field_76379_h)
				return false;
			if (source == DamageSource.field_76367_g)
				return false;
			return super.func_70097_a(source, amount);
		}
		@Override
		public boolean func_184645_a(PlayerEntity sourceentity, Hand hand) {
			ItemStack itemstack = sourceentity.func_184586_b(hand);
			// super's result is not used; retval is true on every path, so the override reports
			// true for each interaction.
			boolean retval = true;
			super.func_184645_a(sourceentity, hand);
			double x = func_226277_ct_();
			double y = func_226278_cu_();
			double z = func_226281_cx_();
			Entity entity = this;
			// The hand and the item it holds play no part, so a player holding anything, or
			// nothing, reaches this call.
			sourceentity.func_184220_m(this);
			retval = true;
			return retval;
		}
		@Override
		protected void func_110147_ax() {
			// Each base value is set only if the attribute exists after super, except
			// field_111264_e, which is registered when missing so that the unconditional set on
			// its last line cannot hit null.
			super.func_110147_ax();
			if (this.func_110148_a(SharedMonsterAttributes.field_111263_d) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.3);
			if (this.func_110148_a(SharedMonsterAttributes.field_111267_a) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(127);
			if (this.func_110148_a(SharedMonsterAttributes.field_188791_g) != null)
				this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(8);
			if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) == null)
				this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e);
			this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(3);
		}
		@Override
		public void func_213352_e(Vec3d dir) {
			// the first passenger steers the tanker
			Entity entity = this.func_184188_bt().isEmpty() ? null : this.func_184188_bt().get(0);
			// In this branch the entity copies the first passenger's field_70177_z into its own
			// yaw fields and halves the passenger's field_70125_A.
			if (this.func_184207_aI()) {
				this.field_70177_z = entity.field_70177_z;
				this.field_70126_B = this.field_70177_z;
				this.field_70125_A = entity.field_70125_A * 0.5F;
				this.func_70101_b(this.field_70177_z, this.field_70125_A);
				// The else branch sets this field to 0.02F instead, and field_70138_W is 1 here
				// against 0.5F there.
				this.field_70747_aH = this.func_70689_ay() * 0.15F;
				this.field_70761_aq = entity.field_70177_z;
				this.field_70759_as = entity.field_70177_z;
				this.field_70138_W = 1;
				// Only a LivingEntity passenger gives input: the field_111263_d value (0.3 from
				// func_110147_ax) goes to func_70659_e, and the passenger's field_191988_bg
				// becomes the z part of the vector, with x and y zero, so no sideways input
				// reaches super.
				if (entity instanceof LivingEntity) {
					this.func_70659_e((float) this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e());
					float forward = ((LivingEntity) entity).field_191988_bg;
					float strafe = 0;
					super.func_213352_e(new Vec3d(strafe, 0, forward));
				}
				// f1 is four times the horizontal distance moved since the previous position,
				// capped at 1, and field_70721_aZ moves 40% of the way towards it; moving 0.1 in x
				// and 0 in z gives f1 = 0.4, so from 0 it becomes 0.16 and field_184619_aG grows
				// by 0.16.
				this.field_184618_aE = this.field_70721_aZ;
				double d1 = this.func_226277_ct_() - this.field_70169_q;
				double d0 = this.func_226281_cx_() - this.field_70166_s;
				float f1 = MathHelper.func_76133_a(d1 * d1 + d0 * d0) * 4;
				if (f1 > 1.0F)
					f1 = 1.0F;
				this.field_70721_aZ += (f1 - this.field_70721_aZ) * 0.4F;
				this.field_184619_aG += this.field_70721_aZ;
			} else {
				this.field_70138_W = 0.5F;
				this.field_70747_aH = 0.02F;
				// Here the original dir is passed to super unchanged.
				super.func_213352_e(dir);
			}
		}
		
	}
	/**
	 * bone holds the hull and a stack of one-unit-wide pillars at x = -11 and x = 9; bone2 to
	 * bone5 are children of bone tilted by -0.5236 radians about x; bone6 holds six 1 by 7 by 7
	 * boxes at x = -12 and x = 10.
	 */
	public static class Modeltanker1 extends EntityModel<Entity> {
		private final ModelRenderer bone;
		private final ModelRenderer bone2;
		private final ModelRenderer bone3;
		private final ModelRenderer bone4;
		private final ModelRenderer bone5;
		private final ModelRenderer bone6;
		public Modeltanker1() {
			// The texture is 128 by 128; a 1 by 7 by 7 box at offset (0, 114) needs depth plus
			// height, 7 + 7 = 14 rows, so bone6's boxes end exactly at row 128.
			field_78090_t = 128;
			field_78089_u = 128;
			bone = new ModelRenderer(this);
			bone.func_78793_a(0.0F, 24.0F, 0.0F);
			bone.func_78784_a(0, 0).func_228303_a_(-11.0F, -18.0F, -32.0F, 21.0F, 15.0F, 66.0F, 0.0F, false);
			bone.func_78784_a(0, 0).func_228303_a_(-11.0F, -45.0F, -17.0F, 21.0F, 1.0F, 50.0F, 0.0F, false);
			bone.func_78784_a(0, 0).func_228303_a_(-11.0F, -44.0F, 33.0F, 21.0F, 26.0F, 1.0F, 0.0F, false);
			bone.func_78784_a(0, 0).func_228303_a_(9.0F, -44.0F, -18.0F, 1.0F, 26.0F, 52.0F, 0.0F, false);
			bone.func_78784_a(0, 0).func_228303_a_(-11.0F, -44.0F, -18.0F, 1.0F, 26.0F, 51.0F, 0.0F, false);
			bone.func_78784_a(0, 0).func_228303_a_(9.0F, -40.0F, -19.0F, 1.0F, 22.0F, 1.0F, 0.0F, false);
			bone.func_78784_a(0, 0).func_228303_a_(-11.0F, -40.0F, -19.0F, 1.0F, 22.0F, 1.0F, 0.0F, false);
			bone.func_78784_a(0, 0).func_228303_a_(9.0F, -37.0F, -21.0F, 1.0F, 19.0F, 1.0F, 0.0F, false);
			bone.func_78784_a(0, 0).func_228303_a_(-11.0F, -37.0F, -21.0F, 1.0F, 19.0F, 1.0F, 0.0F, false);
			bone.func_78784_a(0, 0).func_228303_a_(9.0F, -33.0F, -23.0F, 1.0F, 15.0F, 1.0F, 0.0F, false);
			bone.func_78784_a(0, 0).func_228303_a_(-11.0F, -33.0F, -23.0F, 1.0F, 15.0F, 1.0F, 0.0F, false);
			bone.func_78784_a(0, 0).func_228303_a_(-11.0F, -29.0F, -25.0F, 1.0F, 11.0F, 1.0F, 0.0F, false);
			bone.func_78784_a(0, 0).func_228303_a_(9.0F, -29.0F, -25.0F, 1.0F, 11.0F, 1.0F, 0.0F, false);
			bone.func_78784_a(0, 0).func_228303_a_(9.0F, -26.0F, -27.0F, 1.0F, 8.0F, 1.0F, 0.0F, false);
			bone.func_78784_a(0, 0).func_228303_a_(-11.0F, -26.0F, -27.0F, 1.0F, 8.0F, 1.0F, 0.0F, false);
			bone.func_78784_a(0, 0).func_228303_a_(9.0F, -25.0F, -28.0F, 1.0F, 7.0F, 1.0F, 0.0F, false);
			bone.func_78784_a(0, 0).func_228303_a_(-11.0F, -25.0F, -28.0F, 1.0F, 7.0F, 1.0F, 0.0F, false);
			bone.func_78784_a(0, 0).func_228303_a_(9.0F, -24.0F, -29.0F, 1.0F, 6.0F, 1.0F, 0.0F, false);
			bone.func_78784_a(0, 0).func_228303_a_(-11.0F, -24.0F, -29.0F, 1.0F, 6.0F, 1.0F, 0.0F, false);
			bone.func_78784_a(0, 0).func_228303_a_(9.0F, -21.0F, -30.0F, 1.0F, 3.0F, 1.0F, 0.0F, false);
			bone.func_78784_a(0, 0).func_228303_a_(-11.0F, -21.0F, -30.0F, 1.0F, 3.0F, 1.0F, 0.0F, false);
			bone.func_78784_a(0, 0).func_228303_a_(9.0F, -19.0F, -31.0F, 1.0F, 1.0F, 1.0F, 0.0F, false);
			bone.func_78784_a(0, 0).func_228303_a_(-11.0F, -19.0F, -31.0F, 1.0F, 1.0F, 1.0F, 0.0F, false);
			bone.func_78784_a(0, 0).func_228303_a_(9.0F, -28.0F, -26.0F, 1.0F, 10.0F, 1.0F, 0.0F, false);
			bone.func_78784_a(0, 0).func_228303_a_(-11.0F, -28.0F, -26.0F, 1.0F, 10.0F, 1.0F, 0.0F, false);
			bone.func_78784_a(0, 0).func_228303_a_(9.0F, -31.0F, -24.0F, 1.0F, 13.0F, 1.0F, 0.0F, false);
			bone.func_78784_a(0, 0).func_228303_a_(-11.0F, -31.0F, -24.0F, 1.0F, 13.0F, 1.0F, 0.0F, false);
			bone.func_78784_a(0, 0).func_228303_a_(9.0F, -36.0F, -22.0F, 1.0F, 18.0F, 1.0F, 0.0F, false);
			bone.func_78784_a(0, 0).func_228303_a_(-11.0F, -36.0F, -22.0F, 1.0F, 18.0F, 1.0F, 0.0F, false);
			bone.func_78784_a(0, 0).func_228303_a_(9.0F, -39.0F, -20.0F, 1.0F, 21.0F, 1.0F, 0.0F, false);
			bone.func_78784_a(0, 0).func_228303_a_(-11.0F, -39.0F, -20.0F, 1.0F, 21.0F, 1.0F, 0.0F, false);
			bone2 = new ModelRenderer(this);
			bone2.func_78793_a(0.0F, 5.0F, -5.0F);
			// As a child, bone2 is drawn inside bone's render call with bone's pivot applied
			// first, which is why func_225598_a_ never renders bone2 to bone5 itself.
			bone.func_78792_a(bone2);
			setRotationAngle(bone2, -0.5236F, 0.0F, 0.0F);
			bone2.func_78784_a(0, 0).func_228303_a_(-11.0F, -36.9545F, -35.2943F, 8.0F, 31.0F, 1.0F, 0.0F, false);
			bone3 = new ModelRenderer(this);
			bone3.func_78793_a(13.0F, 5.0F, -5.0F);
			bone.func_78792_a(bone3);
			setRotationAngle(bone3, -0.5236F, 0.0F, 0.0F);
			bone3.func_78784_a(0, 0).func_228303_a_(-11.0F, -36.9545F, -35.2943F, 8.0F, 31.0F, 1.0F, 0.0F, false);
			bone4 = new ModelRenderer(this);
			bone4.func_78793_a(6.0F, 5.0F, -5.0F);
			bone.func_78792_a(bone4);
			setRotationAngle(bone4, -0.5236F, 0.0F, 0.0F);
			bone4.func_78784_a(0, 0).func_228303_a_(-9.0F, -36.9545F, -35.2943F, 5.0F, 9.0F, 1.0F, 0.0F, false);
			bone5 = new ModelRenderer(this);
			bone5.func_78793_a(6.0F, 15.25F, -11.0F);
			bone.func_78792_a(bone5);
			setRotationAngle(bone5, -0.5236F, 0.0F, 0.0F);
			bone5.func_78784_a(0, 0).func_228303_a_(-9.0F, -31.9545F, -35.2943F, 5.0F, 14.0F, 1.0F, 0.0F, false);
			bone6 = new ModelRenderer(this);
			// bone6 is not attached to bone, so func_225598_a_ has to render it on its own.
			bone6.func_78793_a(0.0F, 24.0F, 0.0F);
			bone6.func_78784_a(0, 114).func_228303_a_(10.0F, -8.0F, -24.0F, 1.0F, 7.0F, 7.0F, 0.0F, false);
			bone6.func_78784_a(0, 114).func_228303_a_(-12.0F, -8.0F, -24.0F, 1.0F, 7.0F, 7.0F, 0.0F, false);
			bone6.func_78784_a(0, 114).func_228303_a_(-12.0F, -8.0F, -5.0F, 1.0F, 7.0F, 7.0F, 0.0F, false);
			bone6.func_78784_a(0, 114).func_228303_a_(10.0F, -8.0F, -5.0F, 1.0F, 7.0F, 7.0F, 0.0F, false);
			bone6.func_78784_a(0, 114).func_228303_a_(10.0F, -8.0F, 15.0F, 1.0F, 7.0F, 7.0F, 0.0F, false);
			bone6.func_78784_a(0, 114).func_228303_a_(-12.0F, -8.0F, 15.0F, 1.0F, 7.0F, 7.0F, 0.0F, false);
		}
		/**
		 * Empty, so the model's pose never changes with the entity or with any of the angles
		 * passed in.
		 */
		@Override
		public void func_225597_a_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks,
				float netHeadYaw, float headPitch) {
		}
		@Override
		public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay,
				float red, float green, float blue, float alpha) {
			// red, green, blue and alpha are not passed on; the parts are drawn with only the
			// stack, buffer, light and overlay.
			bone.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			bone6.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
		}
		/**
		 * Writes the three angles straight into the part's rotation fields; the constructor passes
		 * a non-zero value only for x.
		 */
		public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
			modelRenderer.field_78795_f = x;
			modelRenderer.field_78796_g = y;
			modelRenderer.field_78808_h = z;
		}
	
	}
}
