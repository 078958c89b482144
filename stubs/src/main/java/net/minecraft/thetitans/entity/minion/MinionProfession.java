// Stand-in for the parent mod (net.minecraft.thetitans): minion professions, ids rising with rank.
package net.minecraft.thetitans.entity.minion;

import java.util.Locale;

public enum MinionProfession {
    Loyalist, Priest, Zealot, Bishop, Guardian, Templar, Arbitrator, Grandmaster, Lord;

    public int getId() {
        return ordinal();
    }

    // Lower case, as texture paths and translation keys are built from it.
    public String getName() {
        return name().toLowerCase(Locale.ROOT);
    }

    public static MinionProfession byId(int id) {
        MinionProfession[] all = values();
        return id >= 0 && id < all.length ? all[id] : Loyalist;
    }
}
