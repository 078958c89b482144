// Stand-in for the parent mod (net.minecraft.thetitans): the titans a spirit can stand for, by key.
package net.minecraft.thetitans.entity.titan;

import java.util.HashMap;
import java.util.Map;

public class TitanSpiritManager {
    public static final Map<String, TitanInfo> TITAN_MAPPING = new HashMap<>();
}
