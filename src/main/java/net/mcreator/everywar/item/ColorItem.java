/*
 * Builds four armor pieces on one shared inline armor material and adds each to the mod's item
 * list as a supplier. Four static holders pick up the registered items by id. Every piece picks
 * its model texture the same way. Only the helmet adds per-tick behaviour, passing the wearing
 * player to DarkBodyTickEventProcedure.
 */
package net.mcreator.everywar.item;

import java.util.HashMap;
import java.util.Map;

import net.mcreator.everywar.EveryWarModElements;
import net.mcreator.everywar.itemgroup.ArmorItemGroup;
import net.mcreator.everywar.procedures.DarkBodyTickEventProcedure;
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
public class ColorItem extends EveryWarModElements.ModElement {
	/**
	 * Forge fills each holder with the registered item whose id matches, so these stay null until
	 * registration has run.
	 */
	@ObjectHolder("every_war:color_helmet")
	public static final Item helmet = null;
	@ObjectHolder("every_war:color_chestplate")
	public static final Item body = null;
	@ObjectHolder("every_war:color_leggings")
	public static final Item legs = null;
	@ObjectHolder("every_war:color_boots")
	public static final Item boots = null;

	public ColorItem(EveryWarModElements instance) {
		super(instance, 286);
	}

	@Override
	public void initElements() {
		// One material instance is shared by all four pieces, so changing a value here changes
		// every piece.
		IArmorMaterial armormaterial = new IArmorMaterial() {
			public int func_200896_a(EquipmentSlotType slot) {
				// The slot's index picks one of four entries, scaled by 32: index 0 gives 13 * 32
				// = 416 and index 2 gives 16 * 32 = 512. An index outside 0..3 throws
				// ArrayIndexOutOfBoundsException.
				return new int[] { 13, 15, 16, 11 }[slot.func_188454_b()] * 32;
			}

			public int func_200902_b(EquipmentSlotType slot) {
				// Same indexing without scaling: index 1 gives 7 and index 2 gives 8.
				return new int[] { 4, 7, 8, 4 }[slot.func_188454_b()];
			}

			public int func_200900_a() {
				return 9;
			}

			public SoundEvent func_200899_b() {
				return (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(""));
			}

			public Ingredient func_200898_c() {
				return Ingredient.field_193370_a;
			}

			// OnlyIn keeps this method on the client distribution only.
			@OnlyIn(Dist.CLIENT)
			public String func_200897_d() {
				return "color";
			}

			public float func_200901_e() {
				return 0;
			}
		};
		// Each add passes a supplier, so the item object is built only when the supplier is
		// called, not here.
		elements.items.add(() -> new ArmorItem(armormaterial, EquipmentSlotType.HEAD,
				new Item.Properties().func_200916_a(ArmorItemGroup.tab)) {
			// Leggings get fg_layer_2.png and every other slot gets fg_layer_1.png. This body is
			// repeated in all four pieces, so a texture change must be made in each one.
			public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlotType slot, String type) {
				return "every_war:textures/models/armor/fg_layer_" + (slot == EquipmentSlotType.LEGS ? "2" : "1")
						+ ".png";
			}

			@Override
			public void onArmorTick(ItemStack itemstack, World world, PlayerEntity entity) {
				// The base tick runs first. Then the wearing player is passed to the procedure as
				// the map's only entry, under "entity", on every armor tick while the helmet is
				// worn.
				super.onArmorTick(itemstack, world, entity);
				double x = entity.func_226277_ct_();
				double y = entity.func_226278_cu_();
				double z = entity.func_226281_cx_();

				{
					Map<String, Object> $_dependencies = new HashMap<>();
					$_dependencies.put("entity", entity);
					DarkBodyTickEventProcedure.executeProcedure($_dependencies);
				}
			}
		}.setRegistryName("color_helmet"));
		elements.items.add(() -> new ArmorItem(armormaterial, EquipmentSlotType.CHEST,
				new Item.Properties().func_200916_a(ArmorItemGroup.tab)) {
			public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlotType slot, String type) {
				return "every_war:textures/models/armor/fg_layer_" + (slot == EquipmentSlotType.LEGS ? "2" : "1")
						+ ".png";
			}
		}.setRegistryName("color_chestplate"));
		elements.items.add(() -> new ArmorItem(armormaterial, EquipmentSlotType.LEGS,
				new Item.Properties().func_200916_a(ArmorItemGroup.tab)) {
			public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlotType slot, String type) {
				return "every_war:textures/models/armor/fg_layer_" + (slot == EquipmentSlotType.LEGS ? "2" : "1")
						+ ".png";
			}
		}.setRegistryName("color_leggings"));
		elements.items.add(() -> new ArmorItem(armormaterial, EquipmentSlotType.FEET,
				new Item.Properties().func_200916_a(ArmorItemGroup.tab)) {
			public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlotType slot, String type) {
				return "every_war:textures/models/armor/fg_layer_" + (slot == EquipmentSlotType.LEGS ? "2" : "1")
						+ ".png";
			}
		}.setRegistryName("color_boots"));
	}
}
