// Stand-in for Minecraft's HolderSet: here only a tag's.
package net.minecraft.core;

import net.minecraft.tags.TagKey;

public record HolderSet<T>(TagKey<T> tag) {}
