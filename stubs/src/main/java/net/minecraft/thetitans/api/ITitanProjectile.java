// Stand-in for the parent mod (net.minecraft.thetitans): marks a titan's projectile.
package net.minecraft.thetitans.api;

public interface ITitanProjectile {
}
