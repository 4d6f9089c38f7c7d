/*
 * Defines a bow-style ranged item and its projectile entity, registered together as one mod
 * element that passes 128 to the ModElement constructor. initElements queues suppliers for the
 * item and for an entity type built around ArrowCustomEntity. Forge then fills the two
 * @ObjectHolder fields, and the client-only init uses the filled arrow type to attach a
 * SpriteRenderer. When a server player releases the item, ItemRanged looks for one Sniperammo3Item
 * stack, calls the first shoot overload to spawn the projectile and play a sound, then takes one
 * unit of ammo unless field_75098_d is set. The second shoot overload aims at a given target
 * instead of along the shooter's look vector.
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
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ObjectHolder;

@EveryWarModElements.ModElement.Tag
public class LordItem extends EveryWarModElements.ModElement {

    /**
     * Forge's ObjectHolder injection fills this with the item registered as every_war:lord; it is
     * null until registration has run.
     */
    @ObjectHolder("every_war:lord")
    public static final Item block = null;
    /**
     * Filled the same way with the entitybulletlord type. The packet constructor, both shoot
     * overloads and the renderer registration all read it, so they need registration done first.
     */
    @ObjectHolder("every_war:entitybulletlord")
    public static final EntityType arrow = null;

    public LordItem(EveryWarModElements instance) {
	super(instance, 128);
    }

    @Override
    public void initElements() {
	elements.items.add(() -> new ItemRanged());
	// The entity type is built lazily: a 0.5 by 0.5 box, tracking range 64, update interval 1,
	// velocity updates on, and the packet constructor as the client factory, which pairs with the
	// Forge spawn packet from func_213297_N.
	elements.entities.add(() -> EntityType.Builder.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new, EntityClassification.MISC)
		.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).setCustomClientFactory(ArrowCustomEntity::new)
		.func_220321_a(0.5f, 0.5f).func_206830_a("entitybulletlord").setRegistryName("entitybulletlord"));
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void init(FMLCommonSetupEvent event) {
	// Client only. It reads the arrow holder, so it depends on entity registration having filled
	// it; the SpriteRenderer draws the stack returned by func_184543_l.
	RenderingRegistry.registerEntityRenderingHandler(arrow,
		renderManager -> new SpriteRenderer(renderManager, Minecraft.func_71410_x().func_175599_af()));
    }

    /**
     * The use path is split: func_77659_a only begins use, and the shot happens in func_77615_a
     * when use stops.
     */
    public static class ItemRanged extends Item {

	public ItemRanged() {
	    super(new Item.Properties().func_200916_a(GunsItemGroup.tab).func_200918_c(100000));
	    setRegistryName("lord");
	}

	public int func_77626_a(ItemStack itemstack) {
	    // Fixed at 72000 whatever stack is passed.
	    return 72000;
	}

	public UseAction func_77661_b(ItemStack itemstack) {
	    return UseAction.BOW;
	}

	public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) {
	    // Calls func_184598_c on the hand and returns SUCCESS with the stack held in that hand; no
	    // projectile is spawned here.
	    entity.func_184598_c(hand);
	    return new ActionResult(ActionResultType.SUCCESS, entity.func_184586_b(hand));
	}

	@Override
	public void func_77624_a(ItemStack itemstack, World world, List<ITextComponent> list, ITooltipFlag flag) {
	    super.func_77624_a(itemstack, world, list, flag);
	    // The literal line goes after any lines the superclass added.
	    list.add(new StringTextComponent("sniperammo3"));
	}
	
	@Override
	public void func_77615_a(ItemStack itemstack, World world, LivingEntity entityLiving, int timeLeft) {
	    // When world.field_72995_K is true the method returns with no effect, and only
	    // ServerPlayerEntity users get past the next check.
	    if (world.field_72995_K)
		return;
	    if (!(entityLiving instanceof ServerPlayerEntity))
		return;
	    ServerPlayerEntity entity = (ServerPlayerEntity) entityLiving;
	    double x = entity.func_226277_ct_();
	    double y = entity.func_226278_cu_();
	    double z = entity.func_226281_cx_();
	    // The predicate compares against the item of a fresh one-unit Sniperammo3Item stack. If
	    // the helper returns the shared empty instance ItemStack.field_190927_a (checked by
	    // identity), the loop scans field_70462_a in index order and keeps the first match.
	    ItemStack stack = ShootableItem.func_220005_a(entity, e -> e.func_77973_b() == new ItemStack(Sniperammo3Item.block, (int) (1)).func_77973_b());
	    if (stack == ItemStack.field_190927_a) {
	    	for (int i = 0; i < entity.field_71071_by.field_70462_a.size(); i++) {
	    		ItemStack teststack = entity.field_71071_by.field_70462_a.get(i);
	    		if (teststack != null && teststack.func_77973_b() == new ItemStack(Sniperammo3Item.block, (int) (1)).func_77973_b()) {
	    			stack = teststack;
	    			break;
	    		}
	    	}
	    }
	    // Fires when field_75098_d is set even with no ammo found; otherwise a matching stack is
	    // required. Power 3.1 becomes a launch speed of 6.2 inside shoot, with damage 3.9 and
	    // knockback 1.
	    if (entity.field_71075_bZ.field_75098_d || stack != ItemStack.field_190927_a) {
	    	ArrowCustomEntity entityarrow = shoot(world, entity, field_77697_d, 3.1f, 3.9, 1);
	    	// Costs the gun one point through func_222118_a; the callback passes the active hand
	    	// to func_213334_d.
	    	itemstack.func_222118_a(1, entity, e -> e.func_213334_d(entity.func_184600_cs()));
	    	// With field_75098_d set, no ammo is taken and the projectile's pickup status is
	    	// CREATIVE_ONLY.
	    	if (entity.field_71075_bZ.field_75098_d) {
	    		entityarrow.field_70251_a = AbstractArrowEntity.PickupStatus.CREATIVE_ONLY;
	    	} else if (new ItemStack(Sniperammo3Item.block, (int) (1)).func_77984_f()) {
	    		if (stack.func_96631_a(1, field_77697_d, entity)) {
	    			stack.func_190918_g(1);
	    			stack.func_196085_b(0);
		    		if (stack.func_190926_b()) {
		    			// A stack emptied by the shrink is passed to the inventory's
		    			// func_184437_d.
		    			entity.field_71071_by.func_184437_d(stack);
	    			}
	    		}
	    	} else {
	    		// For ammo that is not damageable, one unit is always removed.
	    		stack.func_190918_g(1);
	    		if (stack.func_190926_b()) {
	    			entity.field_71071_by.func_184437_d(stack);
	    		}
	    	}
	    }
	}
    }

    /**
     * On the server side the IRendersAsItem interface is stripped, so func_184543_l exists only
     * for the client.
     */
    @OnlyIn(value = Dist.CLIENT, _interface = IRendersAsItem.class)
    public static class ArrowCustomEntity extends AbstractArrowEntity implements IRendersAsItem {

	/**
	 * Client factory form: the packet is ignored and the type is taken from the arrow holder.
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
	    // Returns Forge's spawn packet, which lets the client build the entity through the custom
	    // client factory.
	    return NetworkHooks.getEntitySpawningPacket(this);
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public ItemStack func_184543_l() {
	    // The sprite shows a BulletItem stack, not the ammo item that was consumed.
	    return new ItemStack(BulletItem.block, (int) (1));
	}

	@Override
	protected ItemStack func_184550_j() {
	    // A fresh one-unit stack of the same item that func_77615_a searches for.
	    return new ItemStack(Sniperammo3Item.block, (int) (1));
	}

	@Override
	protected void func_184548_a(LivingEntity entity) {
	    super.func_184548_a(entity);
	    // After the superclass hit handling, the hit entity's func_85034_r value is set to its
	    // current func_85035_bI() minus one, so 3 becomes 2.
	    entity.func_85034_r(entity.func_85035_bI() - 1);
	}

	@Override
	public void func_70071_h_() {
	    // Runs the normal tick first, then calls func_212360_k, and calls func_70106_y once
	    // field_70254_i is true.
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
     * Launches along the shooter's look vector at speed power*2 with inaccuracy 0. The sound pitch
     * is 1/(r*0.5+1)+power/2 for r in [0,1), so with power 3.1 it lies between about 2.22 and
     * 2.55.
     */
    public static ArrowCustomEntity shoot(World world, LivingEntity entity, Random random, float power, double damage, int knockback) {
    	ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity, world);
    	entityarrow.func_70186_c(entity.func_70040_Z().field_72450_a, entity.func_70040_Z().field_72448_b, entity.func_70040_Z().field_72449_c, power * 2,
    			0);
    	entityarrow.func_174810_b(true);
    	entityarrow.func_70243_d(false);
    	entityarrow.func_70239_b(damage);
    	entityarrow.func_70240_a(knockback);
    	// The entity joins the world before the sound plays at the shooter's position.
    	world.func_217376_c(entityarrow);
    	double x = entity.func_226277_ct_();
    	double y = entity.func_226278_cu_();
    	double z = entity.func_226281_cx_();
    	world.func_184148_a(null, (double) x, (double) y, (double) z,
    			ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(("block.iron_door.open"))), SoundCategory.PLAYERS,
    			1, 1f / (random.nextFloat() * 0.5f + 1) + (power / 2));
    	return entityarrow;
    }

    /**
     * dx and dz are the horizontal offsets to the target. dy is the target's y plus its eye height
     * minus 1.1, and the call subtracts the projectile's own y. It adds a lift of 0.2 per block of
     * horizontal distance, so dx=3, dz=4 gives a distance of 5 and a lift of 1.0. The speed is 6.2
     * with inaccuracy 12, and damage and knockback are the same fixed values as on release.
     */
    public static ArrowCustomEntity shoot(LivingEntity entity, LivingEntity target) {
    	ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity, entity.field_70170_p);
    	double dx = target.func_226277_ct_() - entity.func_226277_ct_();
    	double dy = target.func_226278_cu_() + target.func_70047_e() - 1.1;
    	double dz = target.func_226281_cx_() - entity.func_226281_cx_();
    	entityarrow.func_70186_c(dx, dy - entityarrow.func_226278_cu_() + (double) MathHelper.func_76133_a(dx * dx + dz * dz) * 0.2F, dz, 3.1F * 2, 12.0F);
    	entityarrow.func_174810_b(true);
    	entityarrow.func_70239_b(3.9);
    	entityarrow.func_70240_a(1);
    	entityarrow.func_70243_d(false);
    	entity.field_70170_p.func_217376_c(entityarrow);
    	double x = entity.func_226277_ct_();
    	double y = entity.func_226278_cu_();
    	double z = entity.func_226281_cx_();
    	// The pitch has no power term here, so it stays between about 0.67 and 1.
    	entity.field_70170_p.func_184148_a(null, (double) x, (double) y, (double) z,
    			ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(("block.iron_door.open"))), SoundCategory.PLAYERS,
    			1, 1f / (new Random().nextFloat() * 0.5f + 1));
    	return entityarrow;
    }
}
