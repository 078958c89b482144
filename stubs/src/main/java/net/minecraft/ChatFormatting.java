// Stand-in for Minecraft 1.21.4 (host, not rebuilt): the chat colours the callers use.
package net.minecraft;

public enum ChatFormatting {
    BLACK(0x000000),
    DARK_PURPLE(0xAA00AA),
    GRAY(0xAAAAAA),
    BLUE(0x5555FF),
    GREEN(0x55FF55),
    AQUA(0x55FFFF),
    RED(0xFF5555),
    YELLOW(0xFFFF55);

    private final Integer color;

    ChatFormatting(int color) {
        this.color = color;
    }

    public Integer getColor() {
        return color;
    }
}
