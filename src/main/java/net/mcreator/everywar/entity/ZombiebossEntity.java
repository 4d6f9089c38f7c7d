/*
 * Defines a hostile boss mob type and wires up its spawn egg, client renderer, behaviour and block
 * model. The constructor subscribes the element to the mod event bus. initElements builds the
 * EntityType into a static field and queues suppliers that read that field later. registerModels
 * binds a renderer that uses Modelzboss and a fixed texture. CustomEntity sets up AI goals,
 * attribute bases, an extra drop, a green boss bar that follows tracking players, and particles on
 * every living tick. Modelzboss builds its boxes once and swings two pairs of parts in opposite
 * phase.
 */
package net.mcreator.everywar.entity;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.util.Random;

import net.mcreator.everywar.EveryWarModElements;
import net.mcreator.everywar.item.AItem;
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
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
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
public class ZombiebossEntity extends EveryWarModElements.ModElement {
    /**
     * Filled in only by initElements; the suppliers, the packet constructor and the renderer
     * registration all read it, so any of them run earlier would see null.
     */
    public static EntityType entity = null;

    public ZombiebossEntity(EveryWarModElements instance) {
        super(instance, 208);
        // Registering this instance on the mod event bus is what delivers ModelRegistryEvent to
        // registerModels below.
        FMLJavaModLoadingContext.get().getModEventBus().register(this);
    }

    @Override
    public void initElements() {
        // The hitbox is 0.6 wide by 1.8 tall, with tracking range 64 and updates every 3 ticks
        // including velocity; CustomEntity::new resolves to the packet constructor as the custom
        // client factory, so client-side spawns go through it.
        entity = (EntityType) EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MONSTER)
                .setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new)
                .func_220321_a(0.6f, 1.8f).func_206830_a("zombieboss").setRegistryName("zombieboss");
        // Each supplier returns the static field when it is invoked, not when it is added, so
        // registration must call them after this method has assigned entity.
        elements.entities.add(() -> entity);
        elements.items
                .add(() -> new SpawnEggItem(entity, -16738048, -10066330, new Item.Properties().func_200916_a(ItemGroup.field_78026_f))
                        .setRegistryName("zombieboss"));
    }

    @SubscribeEvent
    @OnlyIn(Dist.CLIENT)
    public void registerModels(ModelRegistryEvent event) {
        // The anonymous MobRenderer uses a shadow size of 0.5 and returns the same texture
        // location for every entity it draws.
        RenderingRegistry.registerEntityRenderingHandler(entity,
                renderManager -> new MobRenderer(renderManager, new Modelzboss(), 0.5f) {
                    public ResourceLocation func_110775_a(Entity entity) {
                        return new ResourceLocation("every_war:textures/zboss.png");
                    }
                });
    }

    public static class CustomEntity extends MonsterEntity {
        /**
         * The packet's contents are ignored; the type always comes from the static field, so this
         * only works once initElements has run.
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
            // This Forge spawn packet is what the client answers through the custom client factory
            // registered in initElements.
            return NetworkHooks.getEntitySpawningPacket(this);
        }

        @Override
        protected void func_184651_r() {
            super.func_184651_r();
            // Goals go into two selectors, but the priority numbers run 1 to 5 across both; within
            // a selector a lower number ranks higher, so melee attack outranks wandering and
            // looking around.
            this.field_70714_bg.func_75776_a(1, new MeleeAttackGoal(this, (double) 1.2, false));
            this.field_70715_bh.func_75776_a(2, new HurtByTargetGoal(this));
            this.field_70714_bg.func_75776_a(3, new RandomWalkingGoal(this, 0.8));
            this.field_70714_bg.func_75776_a(4, new LookRandomlyGoal(this));
            // The last two false arguments are passed as given; targets are limited to
            // PlayerEntity.
            this.field_70715_bh.func_75776_a(5,
                    new NearestAttackableTargetGoal<>(this, PlayerEntity.class, false, false));
        }

        @Override
        public CreatureAttribute func_70668_bt() {
            return CreatureAttribute.field_223222_a_;
        }

        @Override
        public boolean func_213397_c(double distanceToClosestPlayer) {
            // Returns false whatever the distance passed in.
            return false;
        }

        @Override
        protected void func_213333_a(DamageSource source, int looting, boolean recentlyHitIn) {
            super.func_213333_a(source, looting, recentlyHitIn);
            // After the inherited drops, each call adds exactly one stack of AItem.block with
            // count 1.
            this.func_199701_a_(new ItemStack(AItem.block, (int) (1)));
        }

        public SoundEvent func_184601_bQ(DamageSource damagesource) {
            // The sound is looked up in the Forge registry by key on every call instead of being
            // cached.
            return (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
        }

        public SoundEvent func_184615_bR() {
            return (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.death"));
        }

        @Override
        protected void func_110147_ax() {
            super.func_110147_ax();
            // Base values are 0.2, 230 and 0 for the first three attributes; each is set only if
            // present, so a missing one is skipped silently.
            if (this.func_110148_a(SharedMonsterAttributes.field_111263_d) != null)
                this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a((double) 0.2);
            if (this.func_110148_a(SharedMonsterAttributes.field_111267_a) != null)
                this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a((double) 230);
            if (this.func_110148_a(SharedMonsterAttributes.field_188791_g) != null)
                this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(0);
            if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) == null)
                this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e);
            this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a((double) 4);
        }

        @Override
        public boolean func_184222_aU() {
            return false;
        }

        /**
         * Created in a field initializer, so the display name is read when the object is
         * constructed; colour green, progress-style bar.
         */
        private final ServerBossInfo bossInfo = new ServerBossInfo(this.func_145748_c_(), BossInfo.Color.GREEN,
                BossInfo.Overlay.PROGRESS);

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

        @Override
        public void func_70619_bc() {
            super.func_70619_bc();
            // The bar fraction is the ratio of the two values; for example 115 over 230 gives 0.5,
            // so the bar shows half.
            this.bossInfo.func_186735_a(this.func_110143_aJ() / this.func_110138_aP());
        }

        @Override
        public void func_70636_d() {
            super.func_70636_d();
            {
                double x = this.func_226277_ct_();
                double y = this.func_226278_cu_();
                double z = this.func_226281_cx_();
                World world = this.field_70170_p;
                Random random = this.field_70146_Z;
                Entity entity = this;
                // Four particles per call, each placed at the entity position plus a random offset
                // in [0, 1) on every axis.
                for (int l = 0; l < 4; ++l) {
                    double dx = x + random.nextFloat();
                    double dy = y + random.nextFloat();
                    double dz = z + random.nextFloat();
                    int signum = random.nextInt(2) * 2 - 1;
                    // Each velocity part is (nextFloat - 0.5) * 0.5, in [-0.25, 0.25); a draw of
                    // 0.9 gives 0.2.
                    world.func_195594_a(ParticleTypes.field_197612_e, dx, dy, dz, (random.nextFloat() - 0.5D) * 0.5,
                            (random.nextFloat() - 0.5D) * 0.5, (random.nextFloat() - 0.5D) * 0.5);
                }
            }
        }
    }

    public static class Modelzboss extends EntityModel<Entity> {
        private final ModelRenderer bone;
        private final ModelRenderer bone2;
        private final ModelRenderer bone3;
        private final ModelRenderer bone4;
        private final ModelRenderer bone5;
        private final ModelRenderer bone6;
        private final ModelRenderer bone7;

        public Modelzboss() {
            // The texture is treated as 128 by 128, so every texture offset used below, up to
            // (114, 120), has to fit inside that grid.
            this.field_78090_t = 128;
            this.field_78089_u = 128;

            // bone and bone2 are matching limbs pivoted at y 15, x -5 and x 3: a 2 by 9 by 2
            // column plus a 2 by 1 by 2 piece at its bottom shifted 2 toward negative z.
            bone = new ModelRenderer(this);
            bone.func_78793_a(-5.0F, 15.0F, 0.0F);
            bone.func_78784_a(0, 117).func_228303_a_(-1.0F, 0.0F, -1.0F, 2.0F, 9.0F, 2.0F, 0, false);
            bone.func_78784_a(0, 117).func_228303_a_(-1.0F, 8.0F, -3.0F, 2.0F, 1.0F, 2.0F, 0, false);

            bone2 = new ModelRenderer(this);
            bone2.func_78793_a(3.0F, 15.0F, 0.0F);
            bone2.func_78784_a(0, 117).func_228303_a_(-1.0F, 0.0F, -1.0F, 2.0F, 9.0F, 2.0F, 0, false);
            bone2.func_78784_a(0, 117).func_228303_a_(-1.0F, 8.0F, -3.0F, 2.0F, 1.0F, 2.0F, 0, false);

            bone3 = new ModelRenderer(this);
            bone3.func_78793_a(8.0F, 24.0F, 0.0F);
            // Three 10 by 5 by 2 slabs, each higher than the last (y -14, -18, -21) and 2 further
            // toward negative z, form a stepped, leaning block.
            bone3.func_78784_a(64, 120).func_228303_a_(-14.0F, -14.0F, -1.0F, 10.0F, 5.0F, 2.0F, 0, false);
            bone3.func_78784_a(64, 120).func_228303_a_(-14.0F, -18.0F, -3.0F, 10.0F, 5.0F, 2.0F, 0, false);
            bone3.func_78784_a(64, 120).func_228303_a_(-14.0F, -21.0F, -5.0F, 10.0F, 5.0F, 2.0F, 0, false);

            bone4 = new ModelRenderer(this);
            bone4.func_78793_a(8.0F, 24.0F, 0.0F);
            bone4.func_78784_a(114, 120).func_228303_a_(-11.0F, -25.0F, -7.0F, 4.0F, 4.0F, 3.0F, 0, false);

            bone5 = new ModelRenderer(this);
            // bone5's pivot is given relative to bone4 because it is attached under bone4 on the
            // next line rather than drawn on its own.
            bone5.func_78793_a(-7.0F, -21.0F, -6.0F);
            bone4.func_78792_a(bone5);
            bone5.func_78784_a(0, 88).func_228303_a_(-1.25F, -3.0F, -1.25F, 1.0F, 1.0F, 1.0F, 0, false);
            bone5.func_78784_a(0, 88).func_228303_a_(-3.5F, -3.0F, -1.25F, 1.0F, 1.0F, 1.0F, 0, false);

            bone6 = new ModelRenderer(this);
            bone6.func_78793_a(-1.5F, 1.0F, -7.25F);
            bone6.func_78784_a(29, 114).func_228303_a_(5.5F, 3.0F, -8.0F, 2.0F, 2.0F, 12.0F, 0, false);

            bone7 = new ModelRenderer(this);
            bone7.func_78793_a(5.0F, 6.0F, -4.25F);
            bone7.func_78784_a(28, 114).func_228303_a_(-13.0F, -2.0F, -11.0F, 2.0F, 2.0F, 12.0F, 0, false);
        }

        @Override
        public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red,
                                   float green, float blue, float alpha) {
            bone.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
            bone2.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
            bone3.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
            bone4.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
            // bone5 is not drawn separately here because it hangs under bone4.
            bone6.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
            bone7.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
        }

        /**
         * Writes the three rotation fields directly, replacing whatever values the part had.
         */
        public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
            modelRenderer.field_78795_f = x;
            modelRenderer.field_78796_g = y;
            modelRenderer.field_78808_h = z;
        }

        @Override
        public void func_225597_a_(Entity e, float f, float f1, float f2, float f3, float f4) {
            // bone and bone2 use the same cosine with opposite signs; with f 0 and f1 1, bone gets
            // 1 and bone2 gets -1, and f1 0 leaves both at 0.
            this.bone2.field_78795_f = MathHelper.func_76134_b(f * 1.0F) * -1F * f1;
            this.bone.field_78795_f = MathHelper.func_76134_b(f * 1.0F) * 1.0F * f1;
            // These bars swing at 0.6662 times f rather than 1.0 times f, so they drift out of
            // step with the first pair; adding pi makes bone7 opposite to bone6, so at f 0 and f1
            // 1 bone6 gets 1 and bone7 gets -1.
            this.bone7.field_78795_f = MathHelper.func_76134_b(f * 0.6662F + (float) Math.PI) * f1;
            this.bone6.field_78795_f = MathHelper.func_76134_b(f * 0.6662F) * f1;
        }
    }
}
