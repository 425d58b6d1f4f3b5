// Stand-in for DataFixerUpper's MapCodec (not served here): a value to JSON fields and back.
package com.mojang.serialization;

import com.google.gson.JsonObject;

import java.util.function.Function;

public record MapCodec<A>(Function<JsonObject, A> decoder, Function<A, JsonObject> encoder) {}
