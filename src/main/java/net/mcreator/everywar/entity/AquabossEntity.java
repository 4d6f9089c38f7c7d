/*
 * Registers the "aquaboss" monster type, its spawn egg and a client renderer that draws it with a
 * hand-built box model. CustomEntity sets the mob's AI goals, extra drop, sounds, damage
 * immunities and attribute values. The constructor subscribes the element to the mod event bus so
 * that registerModels receives ModelRegistryEvent on the client. registerModels and the
 * spawn-packet constructor both read the static entity field assigned in initElements, so they
 * depend on initElements having run first. Modelaqua builds nine parts, draws seven directly,
 * hangs bone8 and bone9 off bone7, and swings bone and bone2 opposite each other as the limbs
 * move.
 */
package net.mcreator.everywar.entity;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.mcreator.everywar.EveryWarModElements;
import net.mcreator.everywar.item.AaItem;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.RandomWalkingGoal;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.PotionEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.SpawnEggItem;
import net.minecraft.network.IPacket;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.MathHelper;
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
public class AquabossEntity extends EveryWarModElements.ModElement {
	/**
	 * Null until initElements builds the type; the spawn egg, the renderer registration and the
	 * packet constructor all read this one shared static.
	 */
	public static EntityType entity = null;
	public AquabossEntity(EveryWarModElements instance) {
		super(instance, 263);
		// Without this registration the @SubscribeEvent method registerModels would never be
		// called, and the type would have no renderer.
		FMLJavaModLoadingContext.get().getModEventBus().register(this);
	}

	@Override
	public void initElements() {
		// CustomEntity::new serves both as the normal factory and as the custom client factory, so
		// both sides build the same class. The type uses tracking range 64, update interval 3 and
		// velocity updates, and passes 1f and 2.2f to func_220321_a.
		entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MONSTER).setShouldReceiveVelocityUpdates(true)
				.setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new).func_220321_a(1f, 2.2f))
						.func_206830_a("aquaboss").setRegistryName("aquaboss");
		// The lambda reads entity only when the supplier is invoked, so it returns whatever
		// initElements assigned above.
		elements.entities.add(() -> entity);
		// The egg is built inside the supplier and reuses the name "aquaboss". That does not clash
		// with the entity, because items and entity types are kept in separate registries.
		elements.items.add(() -> new SpawnEggItem(entity, -10079488, -3355648, new Item.Properties().func_200916_a(ItemGroup.field_78026_f))
				.setRegistryName("aquaboss"));
	}

	@SubscribeEvent
	@OnlyIn(Dist.CLIENT)
	public void registerModels(ModelRegistryEvent event) {
		// Each render manager gets a new anonymous MobRenderer using a fresh Modelaqua and a
		// shadow size of 0.6f.
		RenderingRegistry.registerEntityRenderingHandler(entity, renderManager -> {
			return new MobRenderer(renderManager, new Modelaqua(), 0.6f) {
				@Override
				public ResourceLocation func_110775_a(Entity entity) {
					// Every instance uses this one fixed texture, whatever entity is passed in.
					return new ResourceLocation("every_war:textures/aqua.png");
				}
			};
		});
	}
	public static class CustomEntity extends MonsterEntity {
		/**
		 * The packet's contents are ignored; construction always falls through to the static type
		 * built in initElements.
		 */
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
			this.field_70728_aV = 0;
			this.func_94061_f(false);
			this.func_110163_bv();
		}

		@Override
		public IPacket<?> func_213297_N() {
			// The Forge spawning packet is what lets the client build this class through the
			// custom client factory set in initElements.
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@Override
		protected void func_184651_r() {
			// Targeting goals (HurtByTargetGoal, and NearestAttackableTargetGoal aimed at
			// PlayerEntity) go into field_70715_bh. Melee, wandering and looking goals go into
			// field_70714_bg, with numbers 1 to 5 spread across both.
			super.func_184651_r();
			this.field_70714_bg.func_75776_a(1, new MeleeAttackGoal(this, 1.2, false));
			this.field_70715_bh.func_75776_a(2, new HurtByTargetGoal(this, new Class[0]));
			this.field_70714_bg.func_75776_a(3, new RandomWalkingGoal(this, 0.8));
			this.field_70714_bg.func_75776_a(4, new LookRandomlyGoal(this));
			this.field_70715_bh.func_75776_a(5, new NearestAttackableTargetGoal(this, PlayerEntity.class, false, false));
		}

		@Override
		public CreatureAttribute func_70668_bt() {
			return CreatureAttribute.field_223222_a_;
		}

		@Override
		public boolean func_213397_c(double distanceToClosestPlayer) {
			// Returns false for every distance, because the argument is never read.
			return false;
		}

		@Override
		protected void func_213333_a(DamageSource source, int looting, boolean recentlyHitIn) {
			// After the inherited drops, exactly one AaItem.block stack is added every time,
			// whatever the looting level or recentlyHitIn. For example, looting 3 still adds just
			// one.
			super.func_213333_a(source, looting, recentlyHitIn);
			this.func_199701_a_(new ItemStack(AaItem.block, (int) (1)));
		}

		@Override
		public SoundEvent func_184601_bQ(DamageSource ds) {
			// The sound is looked up in the Forge registry by name on each call, and the
			// registry's value is cast to SoundEvent.
			return (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
		}

		@Override
		public SoundEvent func_184615_bR() {
			return (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.death"));
		}

		@Override
		public boolean func_70097_a(DamageSource source, float amount) {
			// Damage is refused when the source's func_76364_f is a thrown PotionEntity, or when
			// the source is one of three DamageSource constants. Those are compared by identity,
			// so only those exact instances match. Any other damage goes to the superclass.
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
		protected void func_110147_ax() {
			// super runs first so the base attributes exist. The first three values (0.2, 350, 0)
			// are set only if their attribute is present. field_111264_e is registered when
			// missing, so the unguarded set to 5 below cannot hit null.
			super.func_110147_ax();
			if (this.func_110148_a(SharedMonsterAttributes.field_111263_d) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.2);
			if (this.func_110148_a(SharedMonsterAttributes.field_111267_a) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(350);
			if (this.func_110148_a(SharedMonsterAttributes.field_188791_g) != null)
				this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(0);
			if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) == null)
				this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e);
			this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(5);
		}
	}

	/**
	 * Part positions and boxes are fixed in the constructor. Only bone and bone2 change
	 * afterwards, in func_225597_a_.
	 */
	public static class Modelaqua extends EntityModel<Entity> {
		private final ModelRenderer bone;
		private final ModelRenderer bone2;
		private final ModelRenderer bone3;
		private final ModelRenderer bone4;
		private final ModelRenderer bone5;
		private final ModelRenderer bone6;
		private final ModelRenderer bone7;
		private final ModelRenderer bone8;
		private final ModelRenderer bone9;

		public Modelaqua() {
			this.field_78090_t = 128;
			this.field_78089_u = 128;

			bone = new ModelRenderer(this);
			bone.func_78793_a(0.0F, 24.0F, 0.0F);
			// bone and bone2 share the same box and texture offset (0, 100), and differ only in
			// pivot x (0 versus -25). That gives a mirrored pair for the opposing swing below.
			bone.func_78784_a(0, 100).func_228303_a_(10.0F, -24.0F, -3.0F, 5.0F, 24.0F, 4.0F, 0.0F, false);

			bone2 = new ModelRenderer(this);
			bone2.func_78793_a(-25.0F, 24.0F, 0.0F);
			bone2.func_78784_a(0, 100).func_228303_a_(10.0F, -24.0F, -3.0F, 5.0F, 24.0F, 4.0F, 0.0F, false);

			bone3 = new ModelRenderer(this);
			bone3.func_78793_a(-25.0F, 24.0F, 0.0F);
			bone3.func_78784_a(0, 0).func_228303_a_(10.0F, -64.0F, -3.0F, 30.0F, 40.0F, 4.0F, 0.0F, false);

			bone4 = new ModelRenderer(this);
			bone4.func_78793_a(-25.0F, 24.0F, 0.0F);
			bone4.func_78784_a(32, 88).func_228303_a_(8.0F, -63.0F, -2.0F, 2.0F, 2.0F, 2.0F, 0.0F, false);
			// Both boxes of bone4 take the same texture offset (32, 88), so they sample the same
			// texture region.
			bone4.func_78784_a(32, 88).func_228303_a_(4.0F, -63.0F, -4.0F, 4.0F, 35.0F, 6.0F, 0.0F, false);

			bone5 = new ModelRenderer(this);
			bone5.func_78793_a(12.0F, 24.0F, 0.0F);
			bone5.func_78784_a(32, 87).func_228303_a_(3.0F, -63.0F, -2.0F, 2.0F, 2.0F, 2.0F, 0.0F, false);
			bone5.func_78784_a(32, 87).func_228303_a_(5.0F, -63.0F, -4.0F, 4.0F, 35.0F, 6.0F, 0.0F, false);

			bone6 = new ModelRenderer(this);
			bone6.func_78793_a(12.0F, 24.0F, 0.0F);
			bone6.func_78784_a(98, 112).func_228303_a_(-5.0F, -73.0F, -5.0F, 8.0F, 9.0F, 7.0F, 0.0F, false);

			bone7 = new ModelRenderer(this);
			bone7.func_78793_a(-3.0F, 24.0F, 0.0F);
			bone7.func_78784_a(76, 101).func_228303_a_(-7.0F, -78.0F, -8.0F, 13.0F, 14.0F, 13.0F, 0.0F, false);

			bone8 = new ModelRenderer(this);
			bone8.func_78793_a(0.0F, 0.0F, 0.0F);
			// bone8 and bone9 are handed to bone7.func_78792_a and are not drawn separately in
			// func_225598_a_. They depend on bone7 being drawn.
			bone7.func_78792_a(bone8);
			bone8.func_78784_a(111, 75).func_228303_a_(11.0F, -72.0F, -6.0F, 6.0F, 7.0F, 1.0F, 0.0F, false);

			bone9 = new ModelRenderer(this);
			bone9.func_78793_a(-15.0F, 0.0F, -3.0F);
			bone7.func_78792_a(bone9);
			bone9.func_78784_a(104, 74).func_228303_a_(9.0F, -77.0F, -6.0F, 11.0F, 12.0F, 1.0F, 0.0F, false);
		}

		@Override
		public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
			// Seven parts are drawn here. The red, green, blue and alpha arguments are not passed
			// on to the parts.
			bone.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			bone2.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			bone3.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			bone4.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			bone5.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			bone6.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			bone7.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
		}
		/**
		 * Writes x, y and z into the three rotation fields of the given part.
		 */
		public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
			modelRenderer.field_78795_f = x;
			modelRenderer.field_78796_g = y;
			modelRenderer.field_78808_h = z;
		}
		@Override
		public void func_225597_a_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
			// Both legs use the same func_76134_b value times limbSwingAmount, negated for bone so
			// the two swing opposite ways. For example, a value of 0.5 with amount 1 gives bone2
			// 0.5 and bone -0.5, and an amount of 0 leaves both at 0.
			this.bone2.field_78795_f = MathHelper.func_76134_b(limbSwing * 1.0F) * 1.0F * limbSwingAmount;
			this.bone.field_78795_f = MathHelper.func_76134_b(limbSwing * 1.0F) * -1.0F * limbSwingAmount;
		}
	}

}
