// Stand-in for DataFixerUpper's DynamicOps (not the real library): the format a Dynamic's value is in (e.g. NBT).
package com.mojang.serialization;

public interface DynamicOps<T> {
}
