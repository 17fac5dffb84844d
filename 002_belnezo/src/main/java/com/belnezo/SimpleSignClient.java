/*
 * Polls the middle mouse button through GLFW at the end of each client tick and acts once per
 * press, but only while field_1755 is null. If the field_7477 flag is set, the press goes to
 * method_1511 through the accessor. A null or field_1333 hit clears SignClipboard. A shift-held
 * field_1332 hit on a class_2625 copies its lines, and each change is reported to the player.
 */
package com.belnezo;

import com.belnezo.mixin.client.MinecraftClientAccessor;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_239;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2625;
import net.minecraft.class_310;
import net.minecraft.class_3965;

import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class SimpleSignClient implements ClientModInitializer {
    /**
     * Edge flag: it stays true while the button is held, so holding it triggers handleMiddleClick
     * only once.
     */
    private boolean lastMiddleClickState = false;
    @Override
    public void onInitializeClient() {
        ClientTickEvents.END_CLIENT_TICK.register(this::onEndTick);
    }

    private void onEndTick(class_310 client){
        // Both fields are dereferenced later, so ticks without them are skipped.
        if(client.field_1724 == null || client.field_1687 == null){
            return;
        }
        
        // While field_1755 is set, the edge flag is not updated either.
        if(client.field_1755 != null){
            return;
        }

        long window = client.method_22683().method_4490();
        boolean isPressed = GLFW.glfwGetMouseButton(window, GLFW.GLFW_MOUSE_BUTTON_MIDDLE) == GLFW.GLFW_PRESS;

        // Example: held on ticks 1 to 3, it fires on tick 1 only; release on tick 4 resets the
        // flag, so a press on tick 5 fires again.
        if(isPressed && !lastMiddleClickState){
            this.lastMiddleClickState = true;
            this.handleMiddleClick(client, window);
        } else if(!isPressed){
            this.lastMiddleClickState = false;
        }
    }

    private void handleMiddleClick(class_310 client, long window){
        boolean hasShift = GLFW.glfwGetKey(window, GLFW.GLFW_KEY_LEFT_SHIFT) == GLFW.GLFW_PRESS || GLFW.glfwGetKey(window, GLFW.GLFW_KEY_RIGHT_SHIFT) == GLFW.GLFW_PRESS;

        // This check comes before the hit test, so with field_7477 set, even a shift click on a
        // sign picks an item instead of copying.
        if(client.field_1724.method_31549().field_7477){
            // Creative mode: fall back to the regular item pick
            ((MinecraftClientAccessor) client).simpleSign$doItemPick();
            return;
        }

        class_239 hitResult = client.field_1765;
        // The clipboard is cleared only when something is stored, so a miss with nothing stored
        // shows no message.
        if(hitResult == null || hitResult.method_17783() == class_239.class_240.field_1333){
            if(SignClipboard.hasText()){
                SignClipboard.clear();
                client.field_1724.method_7353(class_2561.method_43470("Sign-Text gelöscht."), true);
            }
            return;
        }

        // Any other hit type is ignored and leaves the clipboard as it is.
        if (hitResult.method_17783() != class_239.class_240.field_1332) {
            return;
        }

        // Without shift, a block hit does nothing; the cast below relies on the field_1332 check
        // above.
        if(!hasShift){
            return;
        }

        class_3965 blockHitResult = (class_3965) hitResult;
        class_2586 blockEntity = client.field_1687.method_8321(blockHitResult.method_17777());
        // Other block entity types leave the clipboard unchanged and send no message.
        if(blockEntity instanceof class_2625 signBlockEntity){
            SignClipboard.copyFrom(signBlockEntity, client.field_1724);
            client.field_1724.method_7353(class_2561.method_43470("Sign-Text kopiert."), true);
        }
    }
}
