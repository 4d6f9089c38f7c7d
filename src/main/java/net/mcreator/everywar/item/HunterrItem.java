/*
 * Defines one armor material and registers a helmet, chestplate, leggings and boots made from it,
 * each with its own texture path. The chestplate and boots each run a procedure on every armor
 * tick, passing the wearer under the key entity, while the helmet and leggings only set the
 * texture. Forge fills the four static fields from the registered names.
 */
package net.mcreator.everywar.item;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.mcreator.everywar.EveryWarModElements;
import net.mcreator.everywar.itemgroup.ArmorItemGroup;
import net.mcreator.everywar.procedures.HunterrBodyTickEventProcedure;
import net.mcreator.everywar.procedures.SendBodyTickEventProcedure;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ArmorItem;
import net.minecraft.item.IArmorMaterial;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ObjectHolder;

@EveryWarModElements.ModElement.Tag
public class HunterrItem extends EveryWarModElements.ModElement {
	/**
	 * Null until Forge injects the items registered under these names below.
	 */
	@ObjectHolder("every_war:hunterr_helmet")
	public static final Item helmet = null;
	@ObjectHolder("every_war:hunterr_chestplate")
	public static final Item body = null;
	@ObjectHolder("every_war:hunterr_leggings")
	public static final Item legs = null;
	@ObjectHolder("every_war:hunterr_boots")
	public static final Item boots = null;
	public HunterrItem(EveryWarModElements instance) {
		super(instance, 230);
	}

	@Override
	public void initElements() {
		// One material is shared by all four pieces, so changing a value here changes every piece.
		IArmorMaterial armormaterial = new IArmorMaterial() {
			@Override
			public int func_200896_a(EquipmentSlotType slot) {
				// Durability is the slot's entry times 44, picked by slot index: index 0 gives 13
				// * 44 = 572 and index 2 gives 16 * 44 = 704.
				return (new int[]{13, 15, 16, 11})[slot.func_188454_b()] * 44;
			}

			@Override
			public int func_200902_b(EquipmentSlotType slot) {
				// Protection uses the same slot index, so index 1 gives 5 and index 2 gives 6.
				return (new int[]{2, 5, 6, 2})[slot.func_188454_b()];
			}

			@Override
			public int func_200900_a() {
				return 9;
			}

			@Override
			public SoundEvent func_200899_b() {
				return (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(""));
			}

			@Override
			public Ingredient func_200898_c() {
				return Ingredient.field_193370_a;
			}

			@OnlyIn(Dist.CLIENT)
			@Override
			public String func_200897_d() {
				return "hunterr";
			}

			@Override
			public float func_200901_e() {
				return 0f;
			}
		};
		elements.items.add(() -> new ArmorItem(armormaterial, EquipmentSlotType.HEAD, new Item.Properties().func_200916_a(ArmorItemGroup.tab)) {
			@Override
			public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlotType slot, String type) {
				// Uses layer 1 unless drawn in the legs slot, which uses layer 2; this returned
				// path replaces any texture built from the name hunterr.
				return "every_war:textures/models/armor/sss_layer_" + (slot == EquipmentSlotType.LEGS ? "2" : "1") + ".png";
			}
		}.setRegistryName("hunterr_helmet"));
		elements.items.add(() -> new ArmorItem(armormaterial, EquipmentSlotType.CHEST, new Item.Properties().func_200916_a(ArmorItemGroup.tab)) {
			@Override
			public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlotType slot, String type) {
				return "every_war:textures/models/armor/sss_layer_" + (slot == EquipmentSlotType.LEGS ? "2" : "1") + ".png";
			}

			// Forge calls this each tick the piece is worn, so the procedure repeats every tick
			// with a newly built one-key map.
			@Override
			public void onArmorTick(ItemStack itemstack, World world, PlayerEntity entity) {
double x = entity.func_226277_ct_();
double y = entity.func_226278_cu_();
double z = entity.func_226281_cx_();
				{ Map<String,Object> $_dependencies = new HashMap<>();
$_dependencies.put("entity", entity);
 HunterrBodyTickEventProcedure.executeProcedure($_dependencies); }
			}
		}.setRegistryName("hunterr_chestplate"));
		elements.items.add(() -> new ArmorItem(armormaterial, EquipmentSlotType.LEGS, new Item.Properties().func_200916_a(ArmorItemGroup.tab)) {
			@Override
			public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlotType slot, String type) {
				return "every_war:textures/models/armor/sss_layer_" + (slot == EquipmentSlotType.LEGS ? "2" : "1") + ".png";
			}
		}.setRegistryName("hunterr_leggings"));
		elements.items.add(() -> new ArmorItem(armormaterial, EquipmentSlotType.FEET, new Item.Properties().func_200916_a(ArmorItemGroup.tab)) {
			@Override
			public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlotType slot, String type) {
				return "every_war:textures/models/armor/sss_layer_" + (slot == EquipmentSlotType.LEGS ? "2" : "1") + ".png";
			}

			// The boots run SendBodyTickEventProcedure, not the chestplate's procedure, with the
			// same one-key map each tick.
			@Override
			public void onArmorTick(ItemStack itemstack, World world, PlayerEntity entity) {
double x = entity.func_226277_ct_();
double y = entity.func_226278_cu_();
double z = entity.func_226281_cx_();
				{ Map<String,Object> $_dependencies = new HashMap<>();
$_dependencies.put("entity", entity);
 SendBodyTickEventProcedure.executeProcedure($_dependencies); }
			}
		}.setRegistryName("hunterr_boots"));
	}
}
