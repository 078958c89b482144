// Stand-in for the parent mod (net.minecraft.thetitans): colour packing.
package net.minecraft.thetitans.util;

public class ColorUtil {
    // Components from 0 to 1, packed as 0xAARRGGBB.
    public static int toARGB(float red, float green, float blue, float alpha) {
        return Math.round(alpha * 255.0F) << 24 | Math.round(red * 255.0F) << 16 | Math.round(green * 255.0F) << 8 | Math.round(blue * 255.0F);
    }
}
