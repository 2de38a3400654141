package app.capture;

import j3.k_2;
import m2.h1_2;
import u2.p_2;

/**
 * Immutable record of one scroll-capture candidate: its node, depth, viewport bounds in window
 * space and coordinates.
 */
public final class ScrollCaptureCandidate {
   public final p_2 node;
   public final int depth;
   public final k_2 viewportBoundsInWindow;
   public final h1_2 coordinates;

   public ScrollCaptureCandidate(p_2 node, int depth, k_2 viewportBoundsInWindow, h1_2 coordinates) {
      this.node = node;
      this.depth = depth;
      this.viewportBoundsInWindow = viewportBoundsInWindow;
      this.coordinates = coordinates;
   }

   @Override
   public final String toString() {
      return "ScrollCaptureCandidate(node=" + this.node + ", depth=" + this.depth + ", viewportBoundsInWindow=" + this.viewportBoundsInWindow + ", coordinates=" + this.coordinates + ")";
   }
}
