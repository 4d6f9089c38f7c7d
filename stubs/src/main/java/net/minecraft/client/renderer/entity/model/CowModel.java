// Stand-in for Minecraft's CowModel: builds vanilla's cow head, body and four legs; rendering only walks the parts.
package net.minecraft.client.renderer.entity.model;

import java.util.List;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class CowModel<T extends Entity> extends EntityModel<T> {
	protected final ModelRenderer field_78150_a;
	protected final ModelRenderer field_78148_b;
	protected final ModelRenderer field_78149_c;
	protected final ModelRenderer field_78146_d;
	protected final ModelRenderer field_78147_e;
	protected final ModelRenderer field_78144_f;

	public CowModel() {
		this.field_78090_t = 64;
		this.field_78089_u = 32;
		this.field_78150_a = new ModelRenderer(this, 0, 0);
		this.field_78150_a.func_228301_a_(-4.0F, -4.0F, -6.0F, 8.0F, 8.0F, 6.0F, 0.0F);
		this.field_78150_a.func_78793_a(0.0F, 4.0F, -8.0F);
		this.field_78150_a.func_78784_a(22, 0).func_228301_a_(-5.0F, -5.0F, -4.0F, 1.0F, 3.0F, 1.0F, 0.0F);
		this.field_78150_a.func_78784_a(22, 0).func_228301_a_(4.0F, -5.0F, -4.0F, 1.0F, 3.0F, 1.0F, 0.0F);
		this.field_78148_b = new ModelRenderer(this, 18, 4);
		this.field_78148_b.func_228301_a_(-6.0F, -10.0F, -7.0F, 12.0F, 18.0F, 10.0F, 0.0F);
		this.field_78148_b.func_78793_a(0.0F, 5.0F, 2.0F);
		this.field_78148_b.func_78784_a(52, 0).func_228300_a_(-2.0F, 2.0F, -8.0F, 4.0F, 6.0F, 1.0F);
		this.field_78149_c = leg(-4.0F, 7.0F);
		this.field_78146_d = leg(4.0F, 7.0F);
		this.field_78147_e = leg(-4.0F, -6.0F);
		this.field_78144_f = leg(4.0F, -6.0F);
	}

	private ModelRenderer leg(float x, float z) {
		ModelRenderer leg = new ModelRenderer(this, 0, 16);
		leg.func_228301_a_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.0F);
		leg.func_78793_a(x, 12.0F, z);
		return leg;
	}

	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		this.field_78150_a.field_78795_f = headPitch * ((float) Math.PI / 180F);
		this.field_78150_a.field_78796_g = netHeadYaw * ((float) Math.PI / 180F);
		this.field_78148_b.field_78795_f = (float) Math.PI / 2F;
		float swing = (float) Math.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
		this.field_78149_c.field_78795_f = swing;
		this.field_78146_d.field_78795_f = -swing;
		this.field_78147_e.field_78795_f = -swing;
		this.field_78144_f.field_78795_f = swing;
	}

	/**
	 * Renders every part at full size whatever field_217114_e says; Minecraft's quadruped models
	 * shrink the body and move the head for children.
	 */
	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		for (ModelRenderer part : List.of(field_78150_a, field_78148_b, field_78149_c, field_78146_d, field_78147_e, field_78144_f))
			part.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
