/*
 * Keeps one static set of copied text lines for the client. copyFrom replaces it with four lines
 * read from a class_2625, hasText and getLinesOrNull let callers test and read it, and clear
 * empties it again.
 */
package com.belnezo;

import java.util.Arrays;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1657;
import net.minecraft.class_2561;
import net.minecraft.class_2625;

@Environment(EnvType.CLIENT)
public final class SignClipboard {
   /**
    * Null means nothing is stored; otherwise it is a four-element array that is replaced as a
    * whole and never edited in place.
    */
   private static String[] lines;

   private SignClipboard() {
   }

   public static void copyFrom(class_2625 sign, class_1657 player) {
      // When method_68878 is true for the player, nothing is read and any earlier lines stay
      // stored.
      if (!player.method_68878()) {
         boolean front = sign.method_49834(player);
         String[] copied = new String[4];

         for(int i = 0; i < 4; ++i) {
            copied[i] = sign.method_49843(front).method_49859(i, false).getString();
         }

         lines = copied;
      }
   }

   public static boolean hasText() {
      return lines != null;
   }

   public static String[] getLinesOrNull() {
      // Hands out a copy so callers such as the edit-screen mixin cannot change the stored lines.
      return lines == null ? null : Arrays.copyOf(lines, lines.length);
   }

   public static class_2561 getTextLine(int index) {
      // With no stored lines or an index outside 0..3, method_43473's text is returned instead of
      // throwing.
      if (lines != null && index >= 0 && index < lines.length) {
         return class_2561.method_43470(lines[index]);
      }
      return class_2561.method_43473();
   }

   public static void clear() {
      lines = null;
   }
}
