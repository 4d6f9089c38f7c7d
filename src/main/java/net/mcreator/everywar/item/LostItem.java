/*
 * Defines a second bow-style ranged item and its projectile, registered as one mod element that
 * passes 343 to the ModElement constructor. initElements queues the item and the entitybulletlost
 * type, Forge fills both @ObjectHolder fields, and the client init binds a SpriteRenderer to the
 * filled type. Releasing the item on a server player looks for a RevilverItem stack, fires through
 * shoot with power 2.9 and damage 5.8999999999999995, and removes one unit of ammo unless
 * field_75098_d is set. Each living entity the projectile hits is handed to
 * LightloaderBulletHitsLivingEntityProcedure through a dependency map.
 */
package net.mcreator.everywar.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.mcreator.everywar.EveryWarModElements;
import net.mcreator.everywar.itemgroup.GunsItemGroup;
import net.mcreator.everywar.procedures.LightloaderBulletHitsLivingEntityProcedure;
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
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ObjectHolder;

@EveryWarModElements.ModElement.Tag
public class LostItem extends EveryWarModElements.ModElement {

    /**
     * Forge's ObjectHolder injection fills this with the item registered as every_war:lost; it is
     * null until then.
     */
    @ObjectHolder("every_war:lost")
    public static final Item block = null;
    /**
     * Filled with the entitybulletlost type. The constructors, shoot overloads and renderer
     * registration read it, so registration must come first.
     */
    @ObjectHolder("every_war:entitybulletlost")
    public static final EntityType arrow = null;

    public LostItem(EveryWarModElements instance) {
	super(instance, 343);
    }

    @Override
    public void initElements() {
	elements.items.add(() -> new ItemRanged());
	// A 0.5 by 0.5 box, tracking range 64 and update interval 1, with the packet constructor as
	// the client factory to match the Forge spawn packet.
	elements.entities.add(() -> EntityType.Builder.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new, EntityClassification.MISC)
		.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).setCustomClientFactory(ArrowCustomEntity::new)
		.func_220321_a(0.5f, 0.5f).func_206830_a("entitybulletlost").setRegistryName("entitybulletlost"));
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void init(FMLCommonSetupEvent event) {
	// Client only, and it depends on the arrow holder already being filled.
	RenderingRegistry.registerEntityRenderingHandler(arrow,
		renderManager -> new SpriteRenderer(renderManager, Minecraft.func_71410_x().func_175599_af()));
    }

    /**
     * Use begins in func_77659_a; the shot is fired in func_77615_a when use stops.
     */
    public static class ItemRanged extends Item {

	public ItemRanged() {
	    super(new Item.Properties().func_200916_a(GunsItemGroup.tab).func_200918_c(100000));
	    setRegistryName("lost");
	}

	public int func_77626_a(ItemStack itemstack) {
	    // Always 72000, regardless of the stack.
	    return 72000;
	}

	public UseAction func_77661_b(ItemStack itemstack) {
	    return UseAction.BOW;
	}

	public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) {
	    // Calls func_184598_c on the hand and returns SUCCESS with the held stack, and nothing is
	    // fired yet.
	    entity.func_184598_c(hand);
	    return new ActionResult(ActionResultType.SUCCESS, entity.func_184586_b(hand));
	}

	@Override
	public void func_77624_a(ItemStack itemstack, World world, List<ITextComponent> list, ITooltipFlag flag) {
	    super.func_77624_a(itemstack, world, list, flag);
	    // Added after any lines from the superclass.
	    list.add(new StringTextComponent("revolver"));
	}
	
	@Override
	public void func_77615_a(ItemStack itemstack, World world, LivingEntity entityLiving, int timeLeft) {
	    // Returns with no effect when world.field_72995_K is true or the user is not a
	    // ServerPlayerEntity.
	    if (world.field_72995_K)
		return;
	    if (!(entityLiving instanceof ServerPlayerEntity))
		return;
	    ServerPlayerEntity entity = (ServerPlayerEntity) entityLiving;
	    double x = entity.func_226277_ct_();
	    double y = entity.func_226278_cu_();
	    double z = entity.func_226281_cx_();
	    // Ammo is any stack whose item equals that of a fresh RevilverItem stack. If the helper
	    // returns the shared empty instance (checked by identity), field_70462_a is scanned in
	    // index order and the first match is taken.
	    ItemStack stack = ShootableItem.func_220005_a(entity, e -> e.func_77973_b() == new ItemStack(RevilverItem.block, (int) (1)).func_77973_b());
	    if (stack == ItemStack.field_190927_a) {
	    	for (int i = 0; i < entity.field_71071_by.field_70462_a.size(); i++) {
	    		ItemStack teststack = entity.field_71071_by.field_70462_a.get(i);
	    		if (teststack != null && teststack.func_77973_b() == new ItemStack(RevilverItem.block, (int) (1)).func_77973_b()) {
	    			stack = teststack;
	    			break;
	    		}
	    	}
	    }
	    // Creative users (field_75098_d) fire with no ammo. Power 2.9 gives a launch speed of 5.8,
	    // with damage 5.8999999999999995 (about 5.9) and knockback 1.
	    if (entity.field_71075_bZ.field_75098_d || stack != ItemStack.field_190927_a) {
	    	ArrowCustomEntity entityarrow = shoot(world, entity, field_77697_d, 2.9f, 5.8999999999999995, 1);
	    	// One point is charged to the gun; the break callback receives the active hand.
	    	itemstack.func_222118_a(1, entity, e -> e.func_213334_d(entity.func_184600_cs()));
	    	// In the field_75098_d branch no ammo is taken and pickup is limited to CREATIVE_ONLY.
	    	if (entity.field_71075_bZ.field_75098_d) {
	    		entityarrow.field_70251_a = AbstractArrowEntity.PickupStatus.CREATIVE_ONLY;
	    	} else if (new ItemStack(RevilverItem.block, (int) (1)).func_77984_f()) {
	    		if (stack.func_96631_a(1, field_77697_d, entity)) {
	    			stack.func_190918_g(1);
	    			stack.func_196085_b(0);
		    		if (stack.func_190926_b()) {
		    			// An emptied stack is passed to func_184437_d on the inventory.
		    			entity.field_71071_by.func_184437_d(stack);
	    			}
	    		}
	    	} else {
	    		// Other ammo always loses exactly one unit.
	    		stack.func_190918_g(1);
	    		if (stack.func_190926_b()) {
	    			entity.field_71071_by.func_184437_d(stack);
	    		}
	    	}
	    }
	}
    }

    /**
     * IRendersAsItem is stripped outside the client, along with func_184543_l.
     */
    @OnlyIn(value = Dist.CLIENT, _interface = IRendersAsItem.class)
    public static class ArrowCustomEntity extends AbstractArrowEntity implements IRendersAsItem {

	/**
	 * The packet argument is unused; the type comes from the arrow holder.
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
	    // Forge's spawn packet, which makes the client use the custom factory.
	    return NetworkHooks.getEntitySpawningPacket(this);
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public ItemStack func_184543_l() {
	    // Drawn as a BulletItem stack regardless of the ammo used.
	    return new ItemStack(BulletItem.block, (int) (1));
	}

	@Override
	protected ItemStack func_184550_j() {
	    // Same item that the release handler searches for, as a one-unit stack.
	    return new ItemStack(RevilverItem.block, (int) (1));
	}

	@Override
	protected void func_184548_a(LivingEntity entity) {
	    super.func_184548_a(entity);
	    // Lowers the hit entity's func_85034_r value by one from func_85035_bI(), so 2 becomes 1.
	    entity.func_85034_r(entity.func_85035_bI() - 1);
	    // Also calls func_212360_k on the hit before running the procedure.
	    func_212360_k();
	    double x = func_226277_ct_();
	    double y = func_226278_cu_();
	    double z = func_226281_cx_();
	    World world = field_70170_p;

	    {
	    	// The procedure receives only the hit entity, under the key "entity"; the projectile
	    	// and the shooter are not passed.
	    	Map<String, Object> $_dependencies = new HashMap<>();
	    	$_dependencies.put("entity", entity);
	    	LightloaderBulletHitsLivingEntityProcedure.executeProcedure($_dependencies);
	    }
	}

	@Override
	public void func_70071_h_() {
	    // After the superclass tick it calls func_212360_k, then func_70106_y once field_70254_i
	    // is true.
	    super.func_70071_h_();
	    double x = func_226277_ct_();
	    double y = func_226278_cu_();
	    double z = func_226281_cx_();
	    World world = field_70170_p;
	    func_212360_k();

	    if (field_70254_i) {
	    	func_70106_y();
	    }
	}
    }

    /**
     * Aims along the shooter's look vector at speed power*2 with inaccuracy 0. Unlike the
     * entitybulletlord projectile, this one passes true to func_70243_d. With power 2.9 the pitch
     * 1/(r*0.5+1)+1.45 lies between about 2.12 and 2.45.
     */
    public static ArrowCustomEntity shoot(World world, LivingEntity entity, Random random, float power, double damage, int knockback) {
    	ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity, world);
    	entityarrow.func_70186_c(entity.func_70040_Z().field_72450_a, entity.func_70040_Z().field_72448_b, entity.func_70040_Z().field_72449_c, power * 2,
    			0);
    	entityarrow.func_174810_b(true);
    	entityarrow.func_70243_d(true);
    	entityarrow.func_70239_b(damage);
    	entityarrow.func_70240_a(knockback);
    	world.func_217376_c(entityarrow);
    	double x = entity.func_226277_ct_();
    	double y = entity.func_226278_cu_();
    	double z = entity.func_226281_cx_();
    	// The enderman hurt sound, looked up through ForgeRegistries, plays at the shooter's
    	// position after the spawn.
    	world.func_184148_a(null, (double) x, (double) y, (double) z,
    			ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(("entity.enderman.hurt"))), SoundCategory.PLAYERS,
    			1, 1f / (random.nextFloat() * 0.5f + 1) + (power / 2));
    	return entityarrow;
    }

    /**
     * Targets an entity: the vertical term is the target's y plus eye height minus 1.1, minus the
     * projectile's y, plus 0.2 per block of horizontal distance. For dx=6, dz=8 that distance is
     * 10, adding 2.0.
     */
    public static ArrowCustomEntity shoot(LivingEntity entity, LivingEntity target) {
    	ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity, entity.field_70170_p);
    	double dx = target.func_226277_ct_() - entity.func_226277_ct_();
    	double dy = target.func_226278_cu_() + target.func_70047_e() - 1.1;
    	double dz = target.func_226281_cx_() - entity.func_226281_cx_();
    	// The speed is 5.8 (2.9 times 2) with inaccuracy 12, looser than the release path's 0.
    	entityarrow.func_70186_c(dx, dy - entityarrow.func_226278_cu_() + (double) MathHelper.func_76133_a(dx * dx + dz * dz) * 0.2F, dz, 2.9F * 2, 12.0F);
    	entityarrow.func_174810_b(true);
    	entityarrow.func_70239_b(5.8999999999999995);
    	entityarrow.func_70240_a(1);
    	entityarrow.func_70243_d(true);
    	entity.field_70170_p.func_217376_c(entityarrow);
    	double x = entity.func_226277_ct_();
    	double y = entity.func_226278_cu_();
    	double z = entity.func_226281_cx_();
    	// The pitch here ignores power and stays between about 0.67 and 1.
    	entity.field_70170_p.func_184148_a(null, (double) x, (double) y, (double) z,
    			ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(("entity.enderman.hurt"))), SoundCategory.PLAYERS,
    			1, 1f / (new Random().nextFloat() * 0.5f + 1));
    	return entityarrow;
    }
}
