/*
 * Empty class with no annotations, fields or methods; it changes nothing.
 */
package com.belnezo.mixin;

public class MinecraftClientMixin {
}
