// Stand-in for the parent mod (net.minecraft.thetitans): marks a titan's minion.
package net.minecraft.thetitans.api;

public interface IMinion {
}
