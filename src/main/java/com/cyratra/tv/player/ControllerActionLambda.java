/*
 * Single click-action type whose kind field picks which player-controller action runs when
 * invoked, so one class serves several buttons.
 */
package com.cyratra.tv.player;

import l6.ClickAction;

import w5.Unit;

public final class ControllerActionLambda implements ClickAction {
    /**
     * Set at construction and read on every invoke; any value not matched by a case falls to the
     * default branch.
     */
    public final int kind;
    public final LunaPlayerController controller;

    public ControllerActionLambda(LunaPlayerController controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override // l6.ClickAction
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Unlike the other cases, the controller is passed on without a null check.
                return LunaPlayerViewKt.renderPlaybackErrorLayer$lambda$15$lambda$14(this.controller);
            case 1: {
                // Kinds 1–5 and the default do nothing on a null controller and still return Unit.
                // Kinds 2 and 4 both toggle play/pause.
                LunaPlayerController controller = this.controller;
                if (controller != null) {
                    controller.seekBack10();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                LunaPlayerController controller = this.controller;
                if (controller != null) {
                    controller.togglePlayPause();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                LunaPlayerController controller = this.controller;
                if (controller != null) {
                    controller.seekForward10();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                LunaPlayerController controller = this.controller;
                if (controller != null) {
                    controller.togglePlayPause();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                LunaPlayerController controller = this.controller;
                if (controller != null) {
                    controller.returnToLiveEdge();
                }
                return Unit.INSTANCE;
            }
            default: {
                LunaPlayerController controller = this.controller;
                if (controller != null) {
                    // Reads the current flag and writes its inverse, so each invocation flips the
                    // tech overlay on or off.
                    controller.setTechOverlayEnabled(!controller.getTechOverlayEnabled());
                }
                return Unit.INSTANCE;
            }
        }
    }
}
