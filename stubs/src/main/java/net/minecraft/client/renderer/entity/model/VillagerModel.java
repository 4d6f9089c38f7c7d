// Stand-in for Minecraft's VillagerModel: builds vanilla's villager parts; rendering only walks the parts.
package net.minecraft.client.renderer.entity.model;

import java.util.List;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class VillagerModel<T extends Entity> extends EntityModel<T> {
	protected final ModelRenderer field_78191_a;
	protected final ModelRenderer field_217151_b;
	protected final ModelRenderer field_217152_c;
	protected final ModelRenderer field_78189_b;
	protected final ModelRenderer field_217153_d;
	protected final ModelRenderer field_78190_c;
	protected final ModelRenderer field_78187_d;
	protected final ModelRenderer field_78188_e;
	protected final ModelRenderer field_78186_f;

	public VillagerModel(float scale) {
		this(scale, 64, 64);
	}

	public VillagerModel(float scale, int textureWidth, int textureHeight) {
		this.field_78191_a = new ModelRenderer(this).func_78787_b(textureWidth, textureHeight);
		this.field_78191_a.func_78784_a(0, 0).func_228301_a_(-4.0F, -10.0F, -4.0F, 8.0F, 10.0F, 8.0F, scale);
		this.field_217151_b = new ModelRenderer(this).func_78787_b(textureWidth, textureHeight);
		this.field_217151_b.func_78784_a(32, 0).func_228301_a_(-4.0F, -10.0F, -4.0F, 8.0F, 10.0F, 8.0F, scale + 0.5F);
		this.field_78191_a.func_78792_a(this.field_217151_b);
		this.field_217152_c = new ModelRenderer(this).func_78787_b(textureWidth, textureHeight);
		this.field_217152_c.func_78784_a(30, 47).func_228301_a_(-8.0F, -8.0F, -6.0F, 16.0F, 16.0F, 1.0F, scale);
		this.field_217152_c.field_78795_f = -(float) Math.PI / 2F;
		this.field_217151_b.func_78792_a(this.field_217152_c);
		this.field_78186_f = new ModelRenderer(this).func_78787_b(textureWidth, textureHeight);
		this.field_78186_f.func_78793_a(0.0F, -2.0F, 0.0F);
		this.field_78186_f.func_78784_a(24, 0).func_228301_a_(-1.0F, -1.0F, -6.0F, 2.0F, 4.0F, 2.0F, scale);
		this.field_78191_a.func_78792_a(this.field_78186_f);
		this.field_78189_b = new ModelRenderer(this).func_78787_b(textureWidth, textureHeight);
		this.field_78189_b.func_78784_a(16, 20).func_228301_a_(-4.0F, 0.0F, -3.0F, 8.0F, 12.0F, 6.0F, scale);
		this.field_217153_d = new ModelRenderer(this).func_78787_b(textureWidth, textureHeight);
		this.field_217153_d.func_78784_a(0, 38).func_228301_a_(-4.0F, 0.0F, -3.0F, 8.0F, 18.0F, 6.0F, scale + 0.5F);
		this.field_78189_b.func_78792_a(this.field_217153_d);
		this.field_78190_c = new ModelRenderer(this).func_78787_b(textureWidth, textureHeight);
		this.field_78190_c.func_78793_a(0.0F, 2.0F, 0.0F);
		this.field_78190_c.func_78784_a(44, 22).func_228301_a_(-8.0F, -2.0F, -2.0F, 4.0F, 8.0F, 4.0F, scale);
		this.field_78190_c.func_78784_a(44, 22).func_228303_a_(4.0F, -2.0F, -2.0F, 4.0F, 8.0F, 4.0F, scale, true);
		this.field_78190_c.func_78784_a(40, 38).func_228301_a_(-4.0F, 2.0F, -2.0F, 8.0F, 4.0F, 4.0F, scale);
		this.field_78187_d = new ModelRenderer(this, 0, 22).func_78787_b(textureWidth, textureHeight);
		this.field_78187_d.func_78793_a(-2.0F, 12.0F, 0.0F);
		this.field_78187_d.func_228301_a_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, scale);
		this.field_78188_e = new ModelRenderer(this, 0, 22).func_78787_b(textureWidth, textureHeight);
		this.field_78188_e.field_78809_i = true;
		this.field_78188_e.func_78793_a(2.0F, 12.0F, 0.0F);
		this.field_78188_e.func_228301_a_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, scale);
	}

	public Iterable<ModelRenderer> func_225601_a_() {
		return List.of(field_78191_a, field_78189_b, field_78187_d, field_78188_e, field_78190_c);
	}

	/**
	 * Never shakes the head; Minecraft's villager model tilts and wags the head from ageInTicks
	 * while a villager entity has head-shake ticks left.
	 */
	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		this.field_78191_a.field_78796_g = netHeadYaw * ((float) Math.PI / 180F);
		this.field_78191_a.field_78795_f = headPitch * ((float) Math.PI / 180F);
		this.field_78190_c.field_78797_d = 3.0F;
		this.field_78190_c.field_78798_e = -1.0F;
		this.field_78190_c.field_78795_f = -0.75F;
		this.field_78187_d.field_78795_f = (float) Math.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount * 0.5F;
		this.field_78188_e.field_78795_f = (float) Math.cos(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount * 0.5F;
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		for (ModelRenderer part : func_225601_a_())
			part.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
