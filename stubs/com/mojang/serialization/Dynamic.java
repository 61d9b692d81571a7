// Stand-in for DataFixerUpper's Dynamic (not the real library): the type only; it holds nothing.
package com.mojang.serialization;

/** The type of the saved brain data Mob brains get (m_8075_ makeBrain); the stand-in always passes null. */
public class Dynamic<T> {
}
