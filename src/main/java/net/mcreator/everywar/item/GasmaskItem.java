/*
 * Registers one armor item, a helmet for the head slot, whose material is an anonymous
 * IArmorMaterial made inside initElements and whose worn model comes from the nested Modelsteve.
 * Registration is deferred: initElements only adds a supplier to elements.items, so the ArmorItem
 * is built when that list is consumed. When the helmet is drawn, getArmorModel builds a fresh
 * BipedModel, swaps in the Head part of a new Modelsteve and copies pose values from the wearer
 * and the default model. The static fields are Forge object holders keyed by registry name.
 */
package net.mcreator.everywar.item;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.mcreator.everywar.EveryWarModElements;
import net.mcreator.everywar.itemgroup.ArmorItemGroup;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ArmorItem;
import net.minecraft.item.IArmorMaterial;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ObjectHolder;

@EveryWarModElements.ModElement.Tag
public class GasmaskItem extends EveryWarModElements.ModElement {
	/**
	 * Forge's ObjectHolder injection sets these static final fields to the registered objects with
	 * the given names; until it runs they read null.
	 */
	@ObjectHolder("every_war:gasmask_helmet")
	public static final Item helmet = null;
	@ObjectHolder("every_war:gasmask_chestplate")
	public static final Item body = null;
	@ObjectHolder("every_war:gasmask_leggings")
	public static final Item legs = null;
	@ObjectHolder("every_war:gasmask_boots")
	public static final Item boots = null;
	public GasmaskItem(EveryWarModElements instance) {
		super(instance, 209);
	}

	@Override
	public void initElements() {
		IArmorMaterial armormaterial = new IArmorMaterial() {
			public int func_200896_a(EquipmentSlotType slot) {
				// Indexes a four-entry table by the int that slot.func_188454_b() returns, so that
				// value must lie in 0 to 3 or an ArrayIndexOutOfBoundsException follows; 0 gives
				// 13 * 29 = 377 and 3 gives 11 * 29 = 319.
				return new int[]{13, 15, 16, 11}[slot.func_188454_b()] * 29;
			}

			public int func_200902_b(EquipmentSlotType slot) {
				// Same slot indexing without a multiplier, so 0 and 3 both give 2 and 2 gives 6.
				return new int[]{2, 5, 6, 2}[slot.func_188454_b()];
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

			@OnlyIn(Dist.CLIENT)
			public String func_200897_d() {
				// Exists only on the client, since the OnlyIn annotation strips it from server
				// builds.
				return "gasmask";
			}

			public float func_200901_e() {
				return 0f;
			}
		};
		// The registry name gasmask_helmet matches the holder on the helmet field, which is how
		// that field gets this item.
		elements.items.add(() -> new ArmorItem(armormaterial, EquipmentSlotType.HEAD, new Item.Properties().func_200916_a(ArmorItemGroup.tab)) {
			@OnlyIn(Dist.CLIENT)
			@Override
			public BipedModel getArmorModel(LivingEntity entityLiving, ItemStack itemstack, EquipmentSlotType armorSlot, BipedModel _default) {
				// A new BipedModel per call keeps these changes out of _default and out of any
				// earlier call's model.
				BipedModel armorModel = new BipedModel(1.0f);
				// Head is private to Modelsteve but readable here because both sit in one
				// top-level class; a whole Modelsteve is built just to take this part.
				armorModel.field_78116_c = new Modelsteve().Head;
				armorModel.field_228270_o_ = entityLiving.func_225608_bj_();
				armorModel.field_217113_d = _default.field_217113_d;
				armorModel.field_217114_e = entityLiving.func_70631_g_();
				return armorModel;
			}

			@Override
			public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlotType slot, String type) {
				// The same texture path is returned whatever the slot, entity or type.
				return "every_war:textures/steve.png";
			}
		}.setRegistryName("gasmask_helmet"));
	}

	public static class Modelsteve extends EntityModel<Entity> {
		private final ModelRenderer Head;
		public Modelsteve() {
			// The texture is treated as 32x16, the area the 8x8x8 cube below unfolds to from the
			// UV offset (0, 0).
			field_78090_t = 32;
			field_78089_u = 16;
			Head = new ModelRenderer(this);
			Head.func_78793_a(0.0F, 0.0F, 0.0F);
			// With corner offsets -4, -8, -4 and size 8, the cube spans -4 to 4 on x and z and -8
			// to 0 on y.
			Head.func_78784_a(0, 0).func_228303_a_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, 0.0F, false);
		}

		@Override
		public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue,
				float alpha) {
			// Only Head is drawn, and the color and alpha arguments are not applied.
			Head.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
		}

		public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
			modelRenderer.field_78795_f = x;
			modelRenderer.field_78796_g = y;
			modelRenderer.field_78808_h = z;
		}

		@Override
		public void func_225597_a_(Entity entity, float f, float f1, float f2, float f3, float f4) {
		}
	}
}
