// Stand-in for Minecraft's MatrixStack: an empty transform stack handed to render calls; nothing is drawn.
package com.mojang.blaze3d.matrix;

public class MatrixStack {
}
