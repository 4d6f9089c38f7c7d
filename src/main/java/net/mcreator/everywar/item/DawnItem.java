/*
 * Provides a held ranged item that fires a custom projectile, together with that projectile's
 * entity type and two static shoot helpers. initElements queues both the item and the entity type,
 * and on the client init registers a SpriteRenderer for the type stored in the arrow field. Using
 * the item only starts the use action. The firing happens in onUsingTick on the server, which
 * looks for an AmmobagItem stack, calls shoot with fixed power and damage, wears the held item,
 * spends ammo, and then calls func_184597_cx. The second shoot overload aims from one living
 * entity at another and does no ammo handling.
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
import net.minecraft.util.SoundEvent;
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
public class DawnItem extends EveryWarModElements.ModElement {
    /**
     * Forge fills both fields from the registry. arrow must be set before any ArrowCustomEntity is
     * created through the packet constructor or either shoot method, since all of them pass it as
     * the entity type.
     */
    @ObjectHolder("every_war:dawn")
    public static final Item block = null;
    @ObjectHolder("every_war:entitybulletdawn")
    public static final EntityType arrow = null;
    public DawnItem(EveryWarModElements instance) {
        super(instance, 269);
    }

    @Override
    public void initElements() {
        elements.items.add(() -> new ItemRanged());
        // ArrowCustomEntity::new serves twice: as the normal factory, and through
        // setCustomClientFactory as the client factory, which resolves to the constructor taking a
        // FMLPlayMessages.SpawnEntity. The type also sets velocity updates on, a tracking range of
        // 64 and an update interval of 1.
        elements.entities.add(() -> (EntityType) EntityType.Builder.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new, EntityClassification.MISC)
                .setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).setCustomClientFactory(ArrowCustomEntity::new)
                .func_220321_a(0.5f, 0.5f).func_206830_a("entitybulletdawn").setRegistryName("entitybulletdawn"));
    }
    /**
     * The CLIENT-only annotation strips this override from the server distribution, so the
     * renderer, which uses the client-side Minecraft and SpriteRenderer classes, is registered
     * only on the client. The renderer draws the projectile as the item from
     * ArrowCustomEntity.func_184543_l.
     */
    @OnlyIn(Dist.CLIENT)
    @Override
    public void init(FMLCommonSetupEvent event) {
        RenderingRegistry.registerEntityRenderingHandler(arrow,
                renderManager -> new SpriteRenderer(renderManager, Minecraft.func_71410_x().func_175599_af()));
    }
    /**
     * Registered as "dawn". The item keeps no ammo state of its own; ammo is read from the
     * player's inventory each time onUsingTick fires.
     */
    public static class ItemRanged extends Item {
        public ItemRanged() {
            super(new Item.Properties().func_200916_a(GunsItemGroup.tab).func_200918_c(100000));
            setRegistryName("dawn");
        }
        @Override
        public UseAction func_77661_b(ItemStack stack) {
            return UseAction.BOW;
        }
        @Override
        public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) {
            // Only marks the hand as in use and returns SUCCESS with the held stack. No projectile
            // is created here; shooting waits for onUsingTick.
            entity.func_184598_c(hand);
            return new ActionResult(ActionResultType.SUCCESS, entity.func_184586_b(hand));
        }
        @Override
        public void func_77624_a(ItemStack itemstack, World world, List<ITextComponent> list, ITooltipFlag flag) {
            super.func_77624_a(itemstack, world, list, flag);
            // Appends the fixed line "ammobag" after whatever the base class put in the tooltip.
            list.add(new StringTextComponent("ammobag"));
        }
        @Override
        public int func_77626_a(ItemStack itemstack) {
            return 72000;
        }
        @Override
        public void onUsingTick(ItemStack itemstack, LivingEntity entityLiving, int count) {
            World world = entityLiving.field_70170_p;
            // Runs only when world.field_72995_K is false and the user is a ServerPlayerEntity, so
            // non-player users and client-side copies never fire or spend ammo.
            if (!world.field_72995_K && entityLiving instanceof ServerPlayerEntity) {
                ServerPlayerEntity entity = (ServerPlayerEntity) entityLiving;
                double x = entity.func_226277_ct_();
                double y = entity.func_226278_cu_();
                double z = entity.func_226281_cx_();
                // The first search goes through ShootableItem.func_220005_a with a predicate that
                // matches the AmmobagItem item. Each time the predicate runs, it builds a new
                // one-item stack only to read its item.
                ItemStack stack = ShootableItem.func_220005_a(entity, e -> e.func_77973_b() == new ItemStack(AmmobagItem.block, (int) (1)).func_77973_b());
                // fall back to searching the main inventory for ammo
                if (stack == ItemStack.field_190927_a) {
                    // Reached only when the first search returned the shared
                    // ItemStack.field_190927_a instance, compared by reference. The loop takes the
                    // first slot of field_70462_a whose item matches, and leaves stack unchanged
                    // if no slot does.
                    for (int i = 0; i < entity.field_71071_by.field_70462_a.size(); i++) {
                        ItemStack teststack = entity.field_71071_by.field_70462_a.get(i);
                        if (teststack != null && teststack.func_77973_b() == new ItemStack(AmmobagItem.block, (int) (1)).func_77973_b()) {
                            stack = teststack;
                            break;
                        }
                    }
                }
                // A shot fires when field_75098_d is set on field_71075_bZ, even without ammo.
                // Otherwise one of the two searches must have found a matching stack.
                if (entity.field_71075_bZ.field_75098_d || stack != ItemStack.field_190927_a) {
                    // Uses the item's own Random field_77697_d with power 1.3, damage 0.8 and
                    // knockback 0. The returned projectile is used here only for the CREATIVE_ONLY
                    // case.
                    ArrowCustomEntity entityarrow = DawnItem.shoot(world, entity, field_77697_d, 1.3f, 0.8, 0);
                    // The held stack, not the ammo, receives 1 through func_222118_a. The callback
                    // hands the player's func_184600_cs() hand to func_213334_d.
                    itemstack.func_222118_a(1, entity, e -> e.func_213334_d(entity.func_184600_cs()));
                    // When field_75098_d is set, the ammo stack is never touched and the
                    // projectile gets PickupStatus.CREATIVE_ONLY.
                    if (entity.field_71075_bZ.field_75098_d)
                        entityarrow.field_70251_a = AbstractArrowEntity.PickupStatus.CREATIVE_ONLY;
                    else if (new ItemStack(AmmobagItem.block, (int) (1)).func_77984_f()) {
                        // The found stack first gets func_96631_a(1, ...). Only when that returns
                        // true is it reduced by one and given func_196085_b(0), and it is removed
                        // through func_184437_d if func_190926_b() then holds.
                        if (stack.func_96631_a(1, field_77697_d, entity)) {
                            stack.func_190918_g(1);
                            stack.func_196085_b(0);
                            if (stack.func_190926_b())
                                entity.field_71071_by.func_184437_d(stack);
                        }
                    }
                    else {
                        // In this branch one is taken from the found stack on every shot, and the
                        // stack is removed from the inventory once func_190926_b() reports true.
                        stack.func_190918_g(1);
                        if (stack.func_190926_b())
                            entity.field_71071_by.func_184437_d(stack);
                    }
                }
                // Called at the end of every server-side pass that got past the player check,
                // whether or not a shot was fired.
                entity.func_184597_cx();
            }
        }
    }

    /**
     * The _interface argument limits the CLIENT stripping to the IRendersAsItem implementation, so
     * the class itself still loads on a dedicated server.
     */
    @OnlyIn(value = Dist.CLIENT, _interface = IRendersAsItem.class)
    public static class ArrowCustomEntity extends AbstractArrowEntity implements IRendersAsItem {
        public ArrowCustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
            // The packet argument is not read. The type comes from the static arrow field, so that
            // field must already be populated when the client factory builds the entity.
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
            // Forge's spawning packet makes clients create this entity through the custom client
            // factory set on the entity type.
            return NetworkHooks.getEntitySpawningPacket(this);
        }
        @OnlyIn(Dist.CLIENT)
        @Override
        public ItemStack func_184543_l() {
            // This is the item that IRendersAsItem exposes, so the projectile is drawn as a
            // LightItem sprite, while func_184550_j below returns an AmmobagItem stack.
            return new ItemStack(LightItem.block, (int) (1));
        }
        @Override
        protected ItemStack func_184550_j() {
            return new ItemStack(AmmobagItem.block, (int) (1));
        }
        @Override
        protected void func_184548_a(LivingEntity entity) {
            super.func_184548_a(entity);
            // After the base behavior, sets the hit entity's func_85034_r to its func_85035_bI()
            // minus one.
            entity.func_85034_r(entity.func_85035_bI() - 1);
        }
        @Override
        public void func_70071_h_() {
            super.func_70071_h_();
            double x = this.func_226277_ct_();
            double y = this.func_226278_cu_();
            double z = this.func_226281_cx_();
            World world = this.field_70170_p;
            // After the base update and func_212360_k, the projectile removes itself with
            // func_70106_y as soon as field_70254_i is true.
            this.func_212360_k();
            if (this.field_70254_i)
                this.func_70106_y();
        }
    }
    public static ArrowCustomEntity shoot(World world, LivingEntity entity, Random random, float pullingPower, double damage, int knockback) {
        ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity, world);
        // The direction comes from the shooter's func_70040_Z() vector with a spread of 0, and the
        // speed is pullingPower * 2, so the 1.3 passed by onUsingTick gives 2.6.
        entityarrow.func_70186_c(entity.func_70040_Z().field_72450_a, entity.func_70040_Z().field_72448_b, entity.func_70040_Z().field_72449_c, pullingPower * 2, 0);
        entityarrow.func_174810_b(true);
        entityarrow.func_70243_d(false);
        entityarrow.func_70239_b(damage);
        entityarrow.func_70240_a(knockback);
        // The projectile is added to the world before the sound plays, and it is returned so
        // callers can adjust it further.
        world.func_217376_c(entityarrow);
        double x = entity.func_226277_ct_();
        double y = entity.func_226278_cu_();
        double z = entity.func_226281_cx_();
        // Passes a null player to func_184148_a. Pitch is 1 / (r * 0.5 + 1) + pullingPower / 2
        // with r in [0, 1); with pullingPower 1.3 it ranges from just above 1.32 up to 1.65.
        world.func_184148_a(
                (PlayerEntity) null, x, y, z, (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.bat.hurt")),
                SoundCategory.PLAYERS, 1, 1 / (random.nextFloat() * 0.5f + 1) + (pullingPower / 2));
        return entityarrow;
    }
    /**
     * The targeted overload uses a fixed speed of 2.6, a spread of 12.0, damage 0.8 and knockback
     * 0, and draws a new Random for its sound.
     */
    public static ArrowCustomEntity shoot(LivingEntity entity, LivingEntity target) {
        ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity, entity.field_70170_p);
        double dx = target.func_226277_ct_() - entity.func_226277_ct_();
        double dy = target.func_226278_cu_() + target.func_70047_e() - 1.1;
        double dz = target.func_226281_cx_() - entity.func_226281_cx_();
        // The vertical component is the aim height (target y plus target.func_70047_e(), minus
        // 1.1), minus the projectile's own y, plus 0.2 times the horizontal distance, so the aim
        // rises as the target gets farther away. For example, dx = 3 and dz = 4 give a distance of
        // 5 and add 1.0.
        entityarrow.func_70186_c(dx, dy - entityarrow.func_226278_cu_() + (double) MathHelper.func_76133_a(dx * dx + dz * dz) * 0.2F, dz, 2.6F, 12.0F);
        entityarrow.func_174810_b(true);
        entityarrow.func_70239_b(0.8);
        entityarrow.func_70240_a(0);
        entityarrow.func_70243_d(false);
        entity.field_70170_p.func_217376_c(entityarrow);
        double x = entity.func_226277_ct_();
        double y = entity.func_226278_cu_();
        double z = entity.func_226281_cx_();
        // There is no pullingPower term here, so the pitch stays between about 0.67 and 1.
        entity.field_70170_p.func_184148_a(
                (PlayerEntity) null, x, y, z, (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.bat.hurt")),
                SoundCategory.PLAYERS, 1, 1 / (new Random().nextFloat() * 0.5f + 1));
        return entityarrow;
    }
}
