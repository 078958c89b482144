// Stand-in for the parent mod (net.minecraft.thetitans): marks a minion that belongs to a titan.
package net.minecraft.thetitans.api;

public interface ITitanMinion {
}
