/*
 * Registers a hostile mob type named dr_0ne, its spawn egg and a projectile type, and on the
 * client binds a hand-built four-part model and a sprite renderer to them. initElements must run
 * first: it fills the static entity field that the spawn egg, the packet constructor and the
 * renderer registration all read. The projectile type is only handed over inside a supplier, and
 * later code reaches it through the arrow holder field. The mob's goals include a ranged attack
 * whose callback builds one projectile, aims it from the position gap to the target and adds it to
 * the world, and the projectile draws itself as a bullet item.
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
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.IRangedAttackMob;
import net.minecraft.entity.IRendersAsItem;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.RandomWalkingGoal;
import net.minecraft.entity.ai.goal.RangedAttackGoal;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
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
import net.minecraftforge.registries.ObjectHolder;

@EveryWarModElements.ModElement.Tag
public class Dr0neEntity extends EveryWarModElements.ModElement {
	/**
	 * Null until initElements assigns the built type; the spawn-egg supplier, the packet
	 * constructor of CustomEntity and registerModels all read it, so they only work after that
	 * call.
	 */
	public static EntityType entity = null;
	/**
	 * Forge fills this holder once a type with the same registry path as the projectile built in
	 * initElements is registered; it is the only handle on that type, because the builder result
	 * is not stored.
	 */
	@ObjectHolder("every_war:entitybulletdr_0ne")
	public static final EntityType arrow = null;
	public Dr0neEntity(EveryWarModElements instance) {
		super(instance, 180);
		// Registering this instance on the mod event bus is what lets registerModels receive
		// ModelRegistryEvent.
		FMLJavaModLoadingContext.get().getModEventBus().register(this);
	}

	@Override
	public void initElements() {
		// The constructor reference and the custom client factory both point at CustomEntity, so
		// instances built on the server and instances built from a packet share one class; the 0.6
		// by 1.8 size and the tracking values go to the builder as given.
		entity = EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MONSTER).setShouldReceiveVelocityUpdates(true)
				.setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new).func_220321_a(0.6f, 1.8f)
				.func_206830_a("dr_0ne").setRegistryName("dr_0ne");
		// The supplier reads the static field when it is called, so it returns the value assigned
		// just above.
		elements.entities.add(() -> entity);
		// The two negative ints are passed to SpawnEggItem unchanged; the egg reuses the mob's
		// registry path, which works because items and entity types are kept in separate
		// registries.
		elements.items.add(() -> new SpawnEggItem(entity, -13421773, -3407872, new Item.Properties().func_200916_a(ItemGroup.field_78026_f))
				.setRegistryName("dr_0ne"));
		// Built only when the supplier is called, with an update interval of 1 where the mob uses
		// 3.
		elements.entities.add(() -> EntityType.Builder.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new, EntityClassification.MISC)
				.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1)
				.setCustomClientFactory(ArrowCustomEntity::new).func_220321_a(0.5f, 0.5f).func_206830_a("entitybulletdr_0ne")
				.setRegistryName("entitybulletdr_0ne"));
	}

	@SubscribeEvent
	@OnlyIn(Dist.CLIENT)
	public void registerModels(ModelRegistryEvent event) {
		// The anonymous MobRenderer only overrides the texture lookup and returns the same texture
		// for every instance.
		RenderingRegistry.registerEntityRenderingHandler(entity, renderManager -> {
			return new MobRenderer(renderManager, new Modeldrone(), 0.5f) {
				@Override
				public ResourceLocation func_110775_a(Entity entity) {
					return new ResourceLocation("every_war:textures/asd.png");
				}
			};
		});
		// Uses the game's item renderer, which draws the projectile from the stack returned by its
		// IRendersAsItem method.
		RenderingRegistry.registerEntityRenderingHandler(arrow, renderManager -> new SpriteRenderer(renderManager, Minecraft.func_71410_x().func_175599_af()));
	}

	public static class Modeldrone extends EntityModel<Entity> {
		private final ModelRenderer bone;
		private final ModelRenderer bone2;
		private final ModelRenderer bone4;
		private final ModelRenderer bone3;

		public Modeldrone() {
			field_78090_t = 16;
			field_78089_u = 16;
			// bone receives five boxes, all after the same (0, 0) call to func_78784_a; each of
			// the other three parts receives a single 1x1x1 box with different first arguments.
			bone = new ModelRenderer(this);
			bone.func_78793_a(0.0F, 24.0F, 0.0F);
			bone.func_78784_a(0, 0).func_228303_a_(-2.0F, -5.0F, -3.0F, 4.0F, 1.0F, 4.0F, 0.0F, false);
			bone.func_78784_a(0, 0).func_228303_a_(-2.0F, -7.0F, -3.0F, 4.0F, 1.0F, 4.0F, 0.0F, false);
			bone.func_78784_a(0, 0).func_228303_a_(0.0F, -10.0F, -2.0F, 1.0F, 3.0F, 1.0F, 0.0F, false);
			bone.func_78784_a(0, 0).func_228303_a_(0.0F, -7.0F, -6.0F, 1.0F, 1.0F, 3.0F, 0.0F, false);
			bone.func_78784_a(0, 0).func_228303_a_(-3.0F, -6.0F, -4.0F, 6.0F, 1.0F, 6.0F, 0.0F, false);
			bone2 = new ModelRenderer(this);
			bone2.func_78793_a(-2.0F, 18.0F, -1.0F);
			bone2.func_78784_a(0, 14).func_228303_a_(1.0F, -1.0F, -3.0F, 1.0F, 1.0F, 1.0F, 0.0F, false);
			bone4 = new ModelRenderer(this);
			bone4.func_78793_a(-3.0F, 18.0F, -1.0F);
			bone4.func_78784_a(8, 14).func_228303_a_(4.0F, -1.0F, -3.0F, 1.0F, 1.0F, 1.0F, 0.0F, false);
			bone3 = new ModelRenderer(this);
			bone3.func_78793_a(-2.0F, 18.0F, -1.0F);
			bone3.func_78784_a(12, 14).func_228303_a_(0.0F, -1.0F, -3.0F, 1.0F, 1.0F, 1.0F, 0.0F, false);
		}

		@Override
		public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
			// Draws the parts in the order bone, bone2, bone4, bone3, passing only the light and
			// overlay values; the colour and alpha arguments are not forwarded.
			bone.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			bone2.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			bone4.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			bone3.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
		}

		public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
			modelRenderer.field_78795_f = x;
			modelRenderer.field_78796_g = y;
			modelRenderer.field_78808_h = z;
		}

		/**
		 * Empty, so the parts keep the placement set in the constructor whatever the entity's
		 * state.
		 */
		@Override
		public void func_225597_a_(Entity entity, float f, float f1, float f2, float f3, float f4) {
		}
	}

	public static class CustomEntity extends MonsterEntity implements IRangedAttackMob {
		/**
		 * Client-side path from the spawn packet; it depends on the static entity field already
		 * being set.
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

		@Override
		public IPacket<?> func_213297_N() {
			// Forge's spawning packet makes the client build the mob through the custom client
			// factory rather than through the vanilla packet.
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@Override
		protected void func_184651_r() {
			super.func_184651_r();
			// The melee goal here and the ranged goal added last share priority 1 in the same
			// selector; the target selector gets the hurt-by goal at 2 and the player-targeting
			// goal at 5.
			this.field_70714_bg.func_75776_a(1, new MeleeAttackGoal(this, (double) 1.2, false));
			this.field_70715_bh.func_75776_a(2, new HurtByTargetGoal(this));
			this.field_70714_bg.func_75776_a(3, new RandomWalkingGoal(this, 0.8));
			this.field_70714_bg.func_75776_a(4, new LookRandomlyGoal(this));
			this.field_70715_bh.func_75776_a(5, new NearestAttackableTargetGoal(this, PlayerEntity.class, false, false));
			this.field_70714_bg.func_75776_a(1, new RangedAttackGoal(this, 1.25, 20, 10) {
				@Override
				public boolean func_75253_b() {
					// The continue check reuses the start check, so the goal keeps running only
					// while its start condition still holds each time it is checked.
					return func_75250_a();
				}
			});
		}

		@Override
		public CreatureAttribute func_70668_bt() {
			return CreatureAttribute.field_223222_a_;
		}

		@Override
		public boolean func_213397_c(double distanceToClosestPlayer) {
			// Returns false for every distance.
			return false;
		}

		@Override
		protected void func_213333_a(DamageSource source, int looting, boolean recentlyHitIn) {
			super.func_213333_a(source, looting, recentlyHitIn);
		}

		@Override
		public SoundEvent func_184601_bQ(DamageSource ds) {
			// Looked up by name in Forge's sound registry on each call; the cast assumes the
			// registry value is a SoundEvent.
			return (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
		}

		@Override
		public SoundEvent func_184615_bR() {
			return (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.death"));
		}

		@Override
		public boolean func_70097_a(DamageSource source, float amount) {
			// Damage is refused when the immediate source entity is a PotionEntity or when the
			// source is the DamageSource.field_76367_g instance, returning false before the parent
			// method can apply it; all other damage goes to super unchanged.
			Entity immediatesourceentity = source.func_76364_f();
			if (immediatesourceentity instanceof PotionEntity)
				return false;
			if (source == DamageSource.field_76367_g)
				return false;
			return super.func_70097_a(source, amount);
		}

		@Override
		protected void func_110147_ax() {
			// Each base value is written only when its attribute lookup returns non-null;
			// field_111264_e is registered first if it is absent, so the unconditional write at
			// the end finds an instance.
			super.func_110147_ax();
			if (this.func_110148_a(SharedMonsterAttributes.field_111263_d) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.3);
			if (this.func_110148_a(SharedMonsterAttributes.field_111267_a) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(35);
			if (this.func_110148_a(SharedMonsterAttributes.field_188791_g) != null)
				this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(0);
			if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) == null)
				this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e);
			this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(3);
		}

		public void func_82196_d(LivingEntity target, float flval) {
			// Builds one projectile owned by this mob in this mob's world, then aims and spawns
			// it. d1 and d3 are target-minus-self gaps from the same two getters, and the vertical
			// argument is d0 minus the projectile's own func_226278_cu_ value plus 0.2f times
			// MathHelper.func_76133_a(d1*d1 + d3*d3); for gaps of 3 and 4 that call receives 25.
			// The last two arguments, 1.6f and 12.0f, are fixed.
			Dr0neEntity.ArrowCustomEntity entityarrow = new Dr0neEntity.ArrowCustomEntity(arrow, this, this.field_70170_p);
			// Adds the target's func_70047_e value to its func_226278_cu_ value and lowers the sum
			// by 1.1.
			double d0 = target.func_226278_cu_() + (double) target.func_70047_e() - 1.1;
			double d1 = target.func_226277_ct_() - this.func_226277_ct_();
			double d3 = target.func_226281_cx_() - this.func_226281_cx_();
			entityarrow.func_70186_c(d1, d0 - entityarrow.func_226278_cu_() + (double) MathHelper.func_76133_a(d1 * d1 + d3 * d3) * 0.2f, d3, 1.6f,
					12.0f);
			this.field_70170_p.func_217376_c(entityarrow);
		}
	}

	/**
	 * The _interface setting keeps IRendersAsItem only on the client distribution, so the server
	 * never has to load that client-only interface.
	 */
	@OnlyIn(value = Dist.CLIENT, _interface = IRendersAsItem.class)
	private static class ArrowCustomEntity extends AbstractArrowEntity implements IRendersAsItem {
		public ArrowCustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			// A projectile built from a packet uses the holder field, so the registered type must
			// already be injected when the packet arrives.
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

		@OnlyIn(Dist.CLIENT)
		public ItemStack func_184543_l() {
			// Both this method and the one below return a new one-item stack of BulletItem.block;
			// this one is the stack the sprite renderer draws.
			return new ItemStack(BulletItem.block, (int) (1));
		}

		@Override
		protected ItemStack func_184550_j() {
			return new ItemStack(BulletItem.block, (int) (1));
		}
	}
}
