/*
 * Registers a hostile mob type and its spawn egg and, on the client, a renderer that draws the mob
 * with the six-part model defined below and one fixed texture. The constructor puts the element on
 * the mod event bus so registerModels receives the model event. initElements must run before
 * anything reads the static entity field, because the suppliers, the renderer registration and the
 * packet constructor of CustomEntity all read it. CustomEntity sets its goals, attribute base
 * values, sounds and an extra drop, and keeps a server boss bar. The bar's player list follows the
 * tracking calls, and its fill is refreshed from the entity's own getters on each call of
 * func_70619_bc.
 */
package net.mcreator.everywar.entity;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.mcreator.everywar.EveryWarModElements;
import net.mcreator.everywar.item.ApiceItem;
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
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.SpawnEggItem;
import net.minecraft.network.IPacket;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.BossInfo;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerBossInfo;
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
public class R0bot1zeEntity extends EveryWarModElements.ModElement {
	/**
	 * Stays null until initElements runs; the egg and entity suppliers, the renderer registration
	 * and CustomEntity's packet constructor all read it after that, not at class load.
	 */
	public static EntityType entity = null;
	public R0bot1zeEntity(EveryWarModElements instance) {
		super(instance, 170);
		// Registering this instance on the mod bus is what lets the @SubscribeEvent method
		// registerModels receive ModelRegistryEvent.
		FMLJavaModLoadingContext.get().getModEventBus().register(this);
	}

	@Override
	public void initElements() {
		// Builds the type with CustomEntity::new as both the server factory and the custom client
		// factory, so a client spawn goes through the packet constructor; tracking range 64 and
		// update interval 3 go to the builder, and the type is stored here before any supplier
		// below can be called.
		entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MONSTER)
				.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
				.setCustomClientFactory(CustomEntity::new).func_220321_a(0.7f, 2.1f)).func_206830_a("r_0bot_1ze")
						.setRegistryName("r_0bot_1ze");
		// The lambda reads the static field when it is invoked, so it hands out the type built
		// above rather than the null the field held earlier.
		elements.entities.add(() -> entity);
		// The egg takes the same registry name as the entity; items and entity types are kept in
		// separate registries, so the names don't clash.
		elements.items
				.add(() -> new SpawnEggItem(entity, -13421773, -10066330, new Item.Properties().func_200916_a(ItemGroup.field_78026_f))
						.setRegistryName("r_0bot_1ze"));
	}

	@SubscribeEvent
	@OnlyIn(Dist.CLIENT)
	public void registerModels(ModelRegistryEvent event) {
		// Each renderer made by this factory gets a fresh Modelboss123 and resolves the same
		// texture path for every entity it draws.
		RenderingRegistry.registerEntityRenderingHandler(entity, renderManager -> {
			return new MobRenderer(renderManager, new Modelboss123(), 0.7f) {
				@Override
				public ResourceLocation func_110775_a(Entity entity) {
					return new ResourceLocation("every_war:textures/qwertfghjk.png");
				}
			};
		});
	}
	public static class CustomEntity extends MonsterEntity {
		/**
		 * Client-side constructor reached through the custom client factory; the packet is ignored
		 * and the type comes from the static field, so initElements must have run first.
		 */
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
			field_70728_aV = 0;
			func_110163_bv();
			func_94061_f(false);
		}

		/**
		 * Returns Forge's spawning packet, which is what lets the client build this entity through
		 * the packet constructor above.
		 */
		@Override
		public IPacket<?> func_213297_N() {
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		/**
		 * Goals are added after the inherited ones; movement goals go into one selector and
		 * targeting goals into the other, and within a selector a lower number takes precedence,
		 * so melee at 1 outranks wandering at 3 and looking around at 4.
		 */
		@Override
		protected void func_184651_r() {
			super.func_184651_r();
			this.field_70714_bg.func_75776_a(1, new MeleeAttackGoal(this, 1.2, false));
			this.field_70715_bh.func_75776_a(2, new HurtByTargetGoal(this, new Class[]{}));
			this.field_70714_bg.func_75776_a(3, new RandomWalkingGoal(this, 0.8));
			this.field_70714_bg.func_75776_a(4, new LookRandomlyGoal(this));
			// Player targeting sits at priority 5, behind retaliation at 2, so a mob that was hit
			// goes for its attacker before seeking the nearest player.
			this.field_70715_bh.func_75776_a(5, new NearestAttackableTargetGoal(this, PlayerEntity.class, false, false));
		}

		@Override
		public CreatureAttribute func_70668_bt() {
			return CreatureAttribute.field_223222_a_;
		}

		/**
		 * Returns false for any distance passed in, whatever players are near.
		 */
		@Override
		public boolean func_213397_c(double distanceToClosestPlayer) {
			return false;
		}

		/**
		 * After the inherited drops, adds one stack holding a single ApiceItem.block on every
		 * call, independent of source, looting and recentlyHitIn.
		 */
		@Override
		protected void func_213333_a(DamageSource source, int looting, boolean recentlyHitIn) {
			super.func_213333_a(source, looting, recentlyHitIn);
			
				func_199701_a_(new ItemStack(ApiceItem.block, (int) (1)));
		}

		/**
		 * Both sound getters look their sound up by name in the Forge registry on every call
		 * instead of caching it.
		 */
		@Override
		public net.minecraft.util.SoundEvent func_184601_bQ(DamageSource ds) {
			return (net.minecraft.util.SoundEvent) ForgeRegistries.SOUND_EVENTS
					.getValue(new ResourceLocation("entity.generic.hurt"));
		}

		@Override
		public net.minecraft.util.SoundEvent func_184615_bR() {
			return (net.minecraft.util.SoundEvent) ForgeRegistries.SOUND_EVENTS
					.getValue(new ResourceLocation("entity.generic.death"));
		}

		/**
		 * Sets base values on attributes; the first three are set only when present, while the
		 * fourth is registered first if missing, so the unguarded call at the end cannot hit null.
		 * The values set are 0.2, 290, 4.8999999999999995 and 4.
		 */
		@Override
		protected void func_110147_ax() {
			super.func_110147_ax();
			if (this.func_110148_a(SharedMonsterAttributes.field_111263_d) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.2);
			if (this.func_110148_a(SharedMonsterAttributes.field_111267_a) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(290);
			if (this.func_110148_a(SharedMonsterAttributes.field_188791_g) != null)
				this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(4.8999999999999995);
			if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) == null)
				this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e);
			this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(4);
		}

		@Override
		public boolean func_184222_aU() {
			return false;
		}

		/**
		 * Built during field initialisation, after the superclass constructor, so the bar is
		 * labelled with whatever func_145748_c_ returns at that moment; this class never pushes a
		 * later name to it.
		 */
		private final ServerBossInfo bossInfo = new ServerBossInfo(this.func_145748_c_(), BossInfo.Color.BLUE,
				BossInfo.Overlay.NOTCHED_12);
		/**
		 * Adds the player to the bar after the inherited handling; the override below removes them
		 * again, so the bar's audience follows these two calls.
		 */
		@Override
		public void func_184178_b(ServerPlayerEntity player) {
			super.func_184178_b(player);
			this.bossInfo.func_186760_a(player);
		}

		@Override
		public void func_184203_c(ServerPlayerEntity player) {
			super.func_184203_c(player);
			this.bossInfo.func_186761_b(player);
		}

		/**
		 * Refreshes the bar's fill from the quotient of the two getters after the inherited call;
		 * if they return 145 and 290, the fill becomes 0.5.
		 */
		@Override
		public void func_70619_bc() {
			super.func_70619_bc();
			this.bossInfo.func_186735_a(this.func_110143_aJ() / this.func_110138_aP());
			
		}
	}
	/**
	 * Holds six parts on one texture; bone6 is attached under bone5, which is why the render
	 * method draws only five parts.
	 */
	public static class Modelboss123 extends EntityModel<Entity> {
		private final ModelRenderer bone;
		private final ModelRenderer bone2;
		private final ModelRenderer bone3;
		private final ModelRenderer bone4;
		private final ModelRenderer bone5;
		private final ModelRenderer bone6;

		public Modelboss123() {
			// Assigned before the parts are built, since each ModelRenderer below is constructed
			// from this model.
			field_78090_t = 128;
			field_78089_u = 128;
			bone = new ModelRenderer(this);
			bone.func_78793_a(8.0F, -5.0F, -4.0F);
			bone.func_78784_a(0, 113).func_228303_a_(-3.0F, 28.0F, -9.0F, 7.0F, 1.0F, 14.0F, 0.0F, false);
			bone.func_78784_a(0, 113).func_228303_a_(-3.0F, -1.0F, -3.0F, 7.0F, 29.0F, 8.0F, 0.0F, false);

			bone2 = new ModelRenderer(this);
			bone2.func_78793_a(-12.0F, -5.0F, -2.0F);
			bone2.func_78784_a(0, 113).func_228303_a_(-2.0F, 28.0F, -11.0F, 7.0F, 1.0F, 14.0F, 0.0F, false);
			bone2.func_78784_a(0, 113).func_228303_a_(-2.0F, -1.0F, -5.0F, 7.0F, 29.0F, 8.0F, 0.0F, false);

			bone3 = new ModelRenderer(this);
			bone3.func_78793_a(0.0F, 24.0F, 0.0F);
			bone3.func_78784_a(0, 0).func_228303_a_(-14.0F, -78.0F, -7.0F, 26.0F, 48.0F, 8.0F, 0.0F, false);

			bone4 = new ModelRenderer(this);
			bone4.func_78793_a(14.0F, -49.0F, -1.0F);
			bone4.func_78784_a(0, 0).func_228303_a_(-2.0F, -5.0F, -6.0F, 10.0F, 6.0F, 8.0F, 0.0F, false);
			bone4.func_78784_a(26, 58).func_228303_a_(8.0F, -5.0F, -41.0F, 8.0F, 6.0F, 43.0F, 0.0F, false);

			bone5 = new ModelRenderer(this);
			bone5.func_78793_a(-17.0F, -49.0F, -4.0F);
			bone5.func_78784_a(92, 93).func_228303_a_(-7.0F, -5.0F, -3.0F, 10.0F, 6.0F, 8.0F, 0.0F, false);
			bone5.func_78784_a(92, 93).func_228303_a_(-15.0F, -5.0F, -38.0F, 8.0F, 6.0F, 43.0F, 0.0F, false);

			bone6 = new ModelRenderer(this);
			bone6.func_78793_a(0.0F, 0.0F, 0.0F);
			// bone6 becomes a child of bone5 with a zero offset, so it is positioned relative to
			// bone5 and drawn along with it.
			bone5.func_78792_a(bone6);
			bone6.func_78784_a(88, 0).func_228303_a_(9.0F, -16.0F, -3.0F, 12.0F, 11.0F, 8.0F, 0.0F, false);
		}

		@Override
		public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay,
				float red, float green, float blue, float alpha) {
			bone.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			bone2.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			bone3.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			bone4.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			bone5.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
		}

		/**
		 * Copies the three angles straight onto the part's rotation fields, replacing any previous
		 * values.
		 */
		public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
			modelRenderer.field_78795_f = x;
			modelRenderer.field_78796_g = y;
			modelRenderer.field_78808_h = z;
		}
		@Override
		public void func_225597_a_(Entity e, float f, float f1, float f2, float f3, float f4) {
			// bone2 and bone get the same MathHelper value of f scaled by f1 but with opposite
			// signs, so they swing against each other: if that value is 1 and f1 is 0.5, bone2
			// gets 0.5 and bone gets -0.5.
			this.bone2.field_78795_f = MathHelper.func_76134_b(f * 1.0f) * 1.0f * f1;
			this.bone.field_78795_f = MathHelper.func_76134_b(f * 1.0f) * -1.0f * f1;
		}
	}
}
