// Stand-in for the parent mod (net.minecraft.thetitans): a titan's status class.
package net.minecraft.thetitans.api;

public enum EnumTitanStatus {
    UTILITY
}
