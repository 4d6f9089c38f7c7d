/*
 * Registers a heavy ranged weapon item, its bullet entity type and a client sprite renderer
 * through the mod's element lists. The shot happens when the player releases the item, not during
 * use. On the server, the release handler finds a Bigammo stack in the inventory and spawns one
 * bullet through the static shoot helper. It then consumes one unit unless the player's
 * field_75098_d is set. The bullet entity removes itself once field_70254_i is set. All of this
 * reads the static block and arrow fields, which Forge injects after the suppliers from
 * initElements are registered.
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
import net.minecraftforge.registries.ObjectHolder;

@EveryWarModElements.ModElement.Tag
public class StrangeItem extends EveryWarModElements.ModElement {
    /**
     * Injected by Forge from the item registered as "strange"; null until registration has run.
     */
    @ObjectHolder("every_war:strange")
    public static final Item block = null;
    /**
     * Must match the "entitybulletstrange" name set in initElements, or init, the packet
     * constructor and both shoot methods see null.
     */
    @ObjectHolder("every_war:entitybulletstrange")
    public static final EntityType arrow = null;

    public StrangeItem(EveryWarModElements instance) {
        super(instance, 196);
    }

    @Override
    public void initElements() {
        elements.items.add(() -> new ItemRanged());
        // The builder uses the (EntityType, World) constructor and the client factory the
        // (SpawnEntity, World) one; tracking range 64 with per-tick velocity updates.
        elements.entities
                .add(() -> (EntityType) (EntityType.Builder.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new, EntityClassification.MISC)
                        .setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1)
                        .setCustomClientFactory(ArrowCustomEntity::new).func_220321_a(0.5f, 0.5f).func_206830_a("entitybulletstrange")
                        .setRegistryName("entitybulletstrange")));
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void init(FMLCommonSetupEvent event) {
        // Client only; relies on arrow having been injected before this setup event.
        RenderingRegistry.registerEntityRenderingHandler(arrow,
                renderManager -> new SpriteRenderer(renderManager, Minecraft.func_71410_x().func_175599_af()));
    }

    public static class ItemRanged extends Item {
        public ItemRanged() {
            super(new Item.Properties().func_200916_a(GunsItemGroup.tab).func_200918_c(100000));
            setRegistryName("strange");
        }

        @Override
        public UseAction func_77661_b(ItemStack itemstack) {
            return UseAction.BOW;
        }

        @Override
        public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) {
            entity.func_184598_c(hand);
            return new ActionResult<ItemStack>(ActionResultType.SUCCESS, entity.func_184586_b(hand));
        }

        @Override
        public void func_77624_a(ItemStack itemstack, World world, List<ITextComponent> list, ITooltipFlag flag) {
            super.func_77624_a(itemstack, world, list, flag);
            // Appends the literal "bigammo" after the superclass lines.
            list.add(new StringTextComponent("bigammo"));
        }

        @Override
        public int func_77626_a(ItemStack itemstack) {
            return 72000;
        }

        // Fires when the player releases the item
        @Override
        public void func_77615_a(ItemStack itemstack, World world, LivingEntity entityLiving, int timeLeft) {
            // Nothing happens unless world.field_72995_K is false and the user is a
            // ServerPlayerEntity; timeLeft is ignored, so release timing does not change the shot.
            if (!world.field_72995_K && entityLiving instanceof ServerPlayerEntity) {
                ServerPlayerEntity entity = (ServerPlayerEntity) entityLiving;
                double xpos = entity.func_226277_ct_();
                double ypos = entity.func_226278_cu_();
                double zpos = entity.func_226281_cx_();
                // Bigammo is matched by item identity through a throwaway one-item stack.
                ItemStack stack = ShootableItem.func_220005_a(entity,
                        e -> e.func_77973_b() == new ItemStack(BigammoItem.block, (int) (1)).func_77973_b());
                // The ItemStack.field_190927_a sentinel means no match, so field_70462_a is
                // scanned in order and the first Bigammo stack is used.
                if (stack == ItemStack.field_190927_a) {
                    for (int i = 0; i < entity.field_71071_by.field_70462_a.size(); i++) {
                        ItemStack teststack = entity.field_71071_by.field_70462_a.get(i);
                        if (teststack != null && teststack.func_77973_b() == new ItemStack(BigammoItem.block, (int) (1)).func_77973_b()) {
                            stack = teststack;
                            break;
                        }
                    }
                }
                // Creative players fire without ammo; otherwise a found stack is required and
                // nothing happens without one.
                if (entity.field_71075_bZ.field_75098_d || stack != ItemStack.field_190927_a) {
                    // Power 0.7 becomes velocity 1.4 in shoot, far slower than the Storm, with
                    // damage 5.3 and knockback 1.
                    ArrowCustomEntity entityarrow = shoot(world, entity, field_77697_d, 0.7f, 5.3d, 1);
                    // Hits the gun stack once per shot, before ammo handling, in creative as well.
                    itemstack.func_222118_a(1, entity, e -> e.func_213334_d(entity.func_184600_cs()));
                    // stack may be the sentinel here, so only the bullet's field_70251_a is
                    // changed.
                    if (entity.field_71075_bZ.field_75098_d) {
                        entityarrow.field_70251_a = AbstractArrowEntity.PickupStatus.CREATIVE_ONLY;
                    } else if (new ItemStack(BigammoItem.block, (int) (1)).func_77984_f()) {
                        // One unit is removed, and func_196085_b(0) applied, only when
                        // func_96631_a returns true; a stack that then reports func_190926_b goes
                        // to func_184437_d.
                        if (stack.func_96631_a(1, field_77697_d, entity)) {
                            stack.func_190918_g(1);
                            stack.func_196085_b(0);
                            if (stack.func_190926_b()) {
                                entity.field_71071_by.func_184437_d(stack);
                            }
                        }
                    } else {
                        // Plain one-unit consumption when func_77984_f is false.
                        stack.func_190918_g(1);
                        if (stack.func_190926_b()) {
                            entity.field_71071_by.func_184437_d(stack);
                        }
                    }
                }
            }
        }
    }

    @OnlyIn(value = Dist.CLIENT, _interface = IRendersAsItem.class)
    public static class ArrowCustomEntity extends AbstractArrowEntity implements IRendersAsItem {
        public ArrowCustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
            // The packet carries nothing used here; the type comes from the static arrow field.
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
            // Forge's spawn packet routes client creation through the custom client factory.
            return NetworkHooks.getEntitySpawningPacket(this);
        }

        @OnlyIn(Dist.CLIENT)
        @Override
        public ItemStack func_184543_l() {
            // Drawn as a BolletItem, while func_184550_j returns Bigammo.
            return new ItemStack(BolletItem.block, (int) (1));
        }

        @Override
        protected ItemStack func_184550_j() {
            return new ItemStack(BigammoItem.block, (int) (1));
        }

        @Override
        protected void func_184548_a(LivingEntity entityLivingBaseIn) {
            super.func_184548_a(entityLivingBaseIn);
            // Lowers the func_85035_bI value by one through func_85034_r after the superclass
            // call.
            entityLivingBaseIn.func_85034_r(entityLivingBaseIn.func_85035_bI() - 1);
        }

        @Override
        public void func_70071_h_() {
            // Superclass ticking runs first, so field_70254_i reflects this tick before the
            // removal check.
            super.func_70071_h_();
            double x = this.func_226277_ct_();
            double y = this.func_226278_cu_();
            double z = this.func_226281_cx_();
            World world = this.field_70170_p;
            this.func_212360_k();
            // bullets vanish once stuck in a block
            if (this.field_70254_i) {
                this.func_70106_y();
            }
        }
    }

    public static ArrowCustomEntity shoot(World world, LivingEntity entity, Random random, float power, double damage, int knockback) {
        ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity, world);
        // Direction comes from func_70040_Z; velocity is power * 2 and inaccuracy is 0.
        entityarrow.func_70186_c(entity.func_70040_Z().field_72450_a, entity.func_70040_Z().field_72448_b, entity.func_70040_Z().field_72449_c,
                power * 2, 0);
        entityarrow.func_174810_b(true);
        entityarrow.func_70243_d(false);
        entityarrow.func_70239_b(damage);
        entityarrow.func_70240_a(knockback);
        // Spawned before the sound plays, and returned so the caller can set the pickup status.
        world.func_217376_c(entityarrow);
        double x = entity.func_226277_ct_();
        double y = entity.func_226278_cu_();
        double z = entity.func_226281_cx_();
        // With power 0.7 the pitch 1 / (r * 0.5 + 1) + 0.35 falls between about 1.02 and 1.35 for
        // r in [0, 1).
        world.func_184148_a((PlayerEntity) null, x, y, z,
                (net.minecraft.util.SoundEvent) net.minecraftforge.registries.ForgeRegistries.SOUND_EVENTS
                        .getValue(new ResourceLocation("block.slime_block.hit")),
                SoundCategory.PLAYERS, 1, 1 / (random.nextFloat() * 0.5F + 1F) + (power / 2));
        return entityarrow;
    }

    public static ArrowCustomEntity shoot(LivingEntity entity, LivingEntity target) {
        // Target-aimed shot with fixed velocity 1.4, inaccuracy 12, damage 5.3 and knockback 1.
        ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity, entity.field_70170_p);
        // d0 is the target's y plus func_70047_e minus 1.1; d1 and d3 are the x and z offsets.
        double d0 = target.func_226278_cu_() + (double) target.func_70047_e() - 1.1;
        double d1 = target.func_226277_ct_() - entity.func_226277_ct_();
        double d3 = target.func_226281_cx_() - entity.func_226281_cx_();
        // Lift is 0.2 times func_76133_a of the squared horizontal offset; d1 = 6 and d3 = 8 give
        // an argument of 100.
        entityarrow.func_70186_c(d1, d0 - entityarrow.func_226278_cu_() + (double) MathHelper.func_76133_a(d1 * d1 + d3 * d3) * 0.2F, d3, 1.4F,
                12.0f);
        entityarrow.func_174810_b(true);
        entityarrow.func_70239_b(5.3);
        entityarrow.func_70240_a(1);
        entityarrow.func_70243_d(false);
        entity.field_70170_p.func_217376_c(entityarrow);
        {
            // 放音效
            double x = entity.func_226277_ct_();
            double y = entity.func_226278_cu_();
            double z = entity.func_226281_cx_();
            // Pitch here lacks the power term and draws from a fresh Random, staying in (2/3, 1].
            entity.field_70170_p.func_184148_a((PlayerEntity) null, x, y, z,
                    (net.minecraft.util.SoundEvent) net.minecraftforge.registries.ForgeRegistries.SOUND_EVENTS
                            .getValue(new ResourceLocation("block.slime_block.hit")),
                    SoundCategory.PLAYERS, 1, 1 / (new Random().nextFloat() * 0.5F + 1F));
        }
        return entityarrow;
    }
}
