/*
 * Data-generation hooks: the server and client gather events each write the datapack structure and
 * structure-set entries from ModStructures.BOOTSTRAP.
 */
package com.zaltelor.datagen;

import com.zaltelor.worldgen.ModStructures;

import net.neoforged.neoforge.data.event.GatherDataEvent;

public final class ModDataGen {

    public static void onGatherDataServer(GatherDataEvent.Server event) {
        event.createDatapackRegistryObjects(ModStructures.BOOTSTRAP);
    }

    public static void onGatherDataClient(GatherDataEvent.Client event) {
        event.createDatapackRegistryObjects(ModStructures.BOOTSTRAP);
    }

    /**
     * Only holds static handlers, so it is never instantiated.
     */
    private ModDataGen() {}
}
