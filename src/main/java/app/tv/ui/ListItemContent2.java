package app.tv.ui;

import app.ui.MediaItemCallback;
import app.ui.WatchNowContent;
import app.ui.SportsHubScreens;
import app.ui.SportEventClickAction;
import app.ui.MediaItemClickAction2;
import app.ui.MediaItemDetailsContent;
import app.ui.overlay.PlatformOverlayLambda;
import com.cyratra.tv.data.MediaItemData;
import com.cyratra.tv.sports.SportsEngine;

import java.util.List;

/**
 * Lazy list item content; kind 0 shows a streaming platform, 1 and 3 show media items and 2 a sport event.
 */
public final class ListItemContent2 implements l6.g_2 {
  /**
   * Picks the element cast and the click action built. Kind 3 and any value other than 0, 1 or 2
   * take the default branch.
   */
  public final int kind;
  /**
   * Elements must match kind: StreamingPlatform for 0, SportsEngine.SportEvent for 2,
   * MediaItemData otherwise. Any other type makes the cast after get() throw ClassCastException.
   */
  public final List items;
  public final l6.c_2 onItemClick;

  /**
   * Renders the element at indexArg. An index outside 0..items.size()-1 throws
   * IndexOutOfBoundsException from List.get. The four branches differ only in element type, action
   * and content.
   */
  @Override
  public final Object d(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
    switch (kind) {
      case 1:
      {
        a0.c_2 items;
        int index;
        v0.k_2 composer;
        int dynamicInt;
        items = (a0.c_2) scopeArg;
        index = ((Number) indexArg).intValue();
        composer = (v0.k_2) composerArg;
        dynamicInt = ((Number) changedArg).intValue();
        v0.g0_2 composerImpl = (v0.g0_2) composer;
        int flags = dynamicInt;
        // Mask 6 holds two bits for the scope argument and mask 48 two for the index. Each pair is
        // filled in (4 or 2, 32 or 16) only when the caller left it at 0. The local items here is
        // the scope; the list is read through this.items.
        if ((dynamicInt & 6) == 0) {
          flags = dynamicInt | (composerImpl.h(items) ? 4 : 2);
        }
        if ((dynamicInt & 48) == 0) {
          flags |= composerImpl.f(index) ? 32 : 16;
        }
        // 147 is 0b10010011. The test fails only for bit 0 clear with bits 1, 4 and 7 set (146).
        // This return comes before c0, so no q(false) is owed.
        if (!composerImpl.U(flags & 1, (flags & 147) != 146)) {
          composerImpl.X();
          return w5.n_2.a;
        }
        MediaItemData data = (MediaItemData) this.items.get(index);
        composerImpl.c0(317147630);

        // The non-short-circuit | runs both h and j on every pass. A new action is built only when
        // either returns true or R() gives v0.j_2.a; otherwise the object from R() is passed on.
        boolean changed = composerImpl.h(onItemClick) | composerImpl.j(data);
        Object callbackAction = composerImpl.R();
        if (changed || callbackAction == v0.j_2.a) {
          callbackAction = new MediaItemCallback(onItemClick, data);
          composerImpl.m0(callbackAction);
        }
        m1.q_2 rowModifier = y.u0_2.e(y.u0_2.c(m1.m_2.a, 1.0f), 40);

        l6.f_2 materialized = g1.o_2.d(-2028346668, new WatchNowContent(data), composer);
        // By the argument order ButtonContentLambda uses, 10 is the corner radius. Kind 0 uses 8
        // with a focus scale of 1.04f.
        FocusClickable.clickableFocusBorder((l6.a_2) callbackAction, rowModifier, 10, 0.0f, 0.0f, false, null, false, null, materialized, composer, 805503408, 472);
        // Pairs with the c0 call above; every path past c0 reaches it.
        composerImpl.q(false);
        return w5.n_2.a;
      }
      case 2: {
        a0.c_2 items;
        int index;
        v0.k_2 composer;
        int dynamicInt;
        items = (a0.c_2) scopeArg;
        index = ((Number) indexArg).intValue();
        composer = (v0.k_2) composerArg;
        dynamicInt = ((Number) changedArg).intValue();
        v0.g0_2 composerImpl = (v0.g0_2) composer;
        int flags = dynamicInt;
        if ((dynamicInt & 6) == 0) {
          flags = dynamicInt | (composerImpl.h(items) ? 4 : 2);
        }
        if ((dynamicInt & 48) == 0) {
          flags |= composerImpl.f(index) ? 32 : 16;
        }
        if (!composerImpl.U(flags & 1, (flags & 147) != 146)) {
          composerImpl.X();
          return w5.n_2.a;
        }
        SportsEngine.SportEvent event = (SportsEngine.SportEvent) this.items.get(index);
        composerImpl.c0(997184741);

        boolean changed = composerImpl.h(onItemClick) | composerImpl.j(event);
        Object callbackAction = composerImpl.R();
        if (changed || callbackAction == v0.j_2.a) {
          callbackAction = new SportEventClickAction(onItemClick, event);
          composerImpl.m0(callbackAction);
        }
        SportsHubScreens.eventButton(event, false, null, (l6.a_2) callbackAction, composer, SportsEngine.SportEvent.$stable | 48, 4);
        composerImpl.q(false);
        
        return w5.n_2.a;
      }
      case 0:
      {
        a0.c_2 items = (a0.c_2) scopeArg;
        int index = ((Number) indexArg).intValue();
        v0.k_2 composer = (v0.k_2) composerArg;
        int dynamicInt = ((Number) changedArg).intValue();
        v0.g0_2 composerImpl = (v0.g0_2) composer;
        int flags = dynamicInt;
        if ((dynamicInt & 6) == 0) {
          flags = dynamicInt | (composerImpl.h(items) ? 4 : 2);
        }
        if ((dynamicInt & 48) == 0) {
          flags |= composerImpl.f(index) ? 32 : 16;
        }
        if (!composerImpl.U(flags & 1, (flags & 147) != 146)) {
          composerImpl.X();
            return w5.n_2.a;
        }
        StreamingPlatform platform = (StreamingPlatform) this.items.get(index);
        composerImpl.c0(1320584439);

        boolean changed = composerImpl.h(onItemClick) | composerImpl.j(platform);
        Object callbackAction = composerImpl.R();
        if (changed || callbackAction == v0.j_2.a) {
          callbackAction = new CallbackAction(1, onItemClick, platform);
          composerImpl.m0(callbackAction);
        }
        m1.q_2 rowModifier = y.u0_2.e(y.u0_2.k(m1.m_2.a, 114), 44);
        l6.f_2 materialized = g1.o_2.d(870243467, new PlatformOverlayLambda(3, platform), composer);
        FocusClickable.clickableFocusBorder((l6.a_2) callbackAction, rowModifier, 8, 1.04f, 0.0f, false, null, false, null, materialized, composer, 805506480, 464);
        composerImpl.q(false);
        return w5.n_2.a;
      }
      default:
      {
        a0.c_2 items = (a0.c_2) scopeArg;
        int index = ((Number) indexArg).intValue();
        v0.k_2 composer = (v0.k_2) composerArg;
        int dynamicInt = ((Number) changedArg).intValue();
        v0.g0_2 composerImpl = (v0.g0_2) composer;
        int flags = dynamicInt;
        if ((dynamicInt & 6) == 0) {
          flags = dynamicInt | (composerImpl.h(items) ? 4 : 2);
        }
        if ((dynamicInt & 48) == 0) {
          flags |= composerImpl.f(index) ? 32 : 16;
        }
        if (!composerImpl.U(flags & 1, (flags & 147) != 146)) {
          composerImpl.X();
          return w5.n_2.a;
        }
        MediaItemData data = (MediaItemData) this.items.get(index);
        composerImpl.c0(-592759489);

        boolean changed = composerImpl.h(onItemClick) | composerImpl.j(data);
        Object callbackAction = composerImpl.R();
        if (changed || callbackAction == v0.j_2.a) {
          callbackAction = new MediaItemClickAction2(onItemClick, data);
          composerImpl.m0(callbackAction);
        }
        m1.q_2 rowModifier = y.u0_2.e(y.u0_2.c(m1.m_2.a, 1.0f), 42);
        l6.f_2 materialized = g1.o_2.d(294934207, new MediaItemDetailsContent(data), composer);
        FocusClickable.clickableFocusBorder((l6.a_2) callbackAction, rowModifier, 10, 0.0f, 0.0f, false, null, false, null, materialized, composer, 805503408, 472);
        composerImpl.q(false);
        return w5.n_2.a;
      }
    }
  }


  public ListItemContent2(List items, l6.c_2 onItemClick, int kind) {
    this.kind = kind;
    this.items = items;
    this.onItemClick = onItemClick;
  }
}
