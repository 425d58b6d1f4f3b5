// Stand-in for Minecraft's Level: client or server side, and its entities.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.Mob;

public class Level {
    public final List<Mob> entities = new ArrayList<>();
    private final boolean clientSide;

    public Level(boolean clientSide) { this.clientSide = clientSide; }

    public boolean isClientSide() { return clientSide; }

    public boolean addFreshEntity(Mob mob) { return entities.add(mob); }
}
