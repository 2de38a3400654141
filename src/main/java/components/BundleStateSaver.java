package components;

import android.os.Bundle;

import com.cyratra.tv.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Kind 0 saves MainActivity registry state, kind 1 flattens a g1.c_2, any other kind saves j1.h_2
 * lists.
 */
public final class BundleStateSaver implements u4.d_2 {
   public final int kind;
   public final Object target;

   public BundleStateSaver(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Bundle a() {
      switch (this.kind) {
         case 0:
            c.i_2 activity = (MainActivity) this.target;
            Bundle state = new Bundle();
            c.h_2 registry = activity.k;
            LinkedHashMap keyToCode = registry.b;
            // RCS and KEYS come from the same LinkedHashMap, which iterates values and keys in one
            // order, so index i of each list pairs up. Keep both built from one map.
            state.putIntegerArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_RCS", new ArrayList(keyToCode.values()));
            state.putStringArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_KEYS", new ArrayList(keyToCode.keySet()));
            state.putStringArrayList("KEY_COMPONENT_ACTIVITY_LAUNCHED_KEYS", new ArrayList(registry.c));
            // Copied so later changes to registry.f don't alter the saved state.
            state.putBundle("KEY_COMPONENT_ACTIVITY_PENDING_RESULT", new Bundle(registry.f));
            return state;
         case 1:
            g1.c_2 saved = (g1.c_2) this.target;
            for (Map.Entry entry : (Set<Map.Entry>) x5.w_2.B((LinkedHashMap) saved.d).entrySet()) {
               String key = (String) entry.getKey();
               saved.m(((y6.f0_2) (y6.q_2) entry.getValue()).getValue(), key);
            }
            // Each u4.d_2 in b is asked for its Bundle at save time, after every entry of d has
            // gone through m.
            for (Map.Entry entry : (Set<Map.Entry>) x5.w_2.B((LinkedHashMap) saved.b).entrySet()) {
               String key = (String) entry.getKey();
               saved.m(((u4.d_2) entry.getValue()).a(), key);
            }
            LinkedHashMap values = (LinkedHashMap) saved.a;
            w5.g_2[] pairs;
            // An empty map still yields a zero-length array, so a result is always returned.
            if (values.isEmpty()) {
               pairs = new w5.g_2[0];
            } else {
               ArrayList list = new ArrayList(values.size());
               for (Map.Entry entry : (Set<Map.Entry>) values.entrySet()) {
                  String key = (String) entry.getKey();
                  Object value = entry.getValue();
                  list.add(new w5.g_2(key, value));
               }
               pairs = (w5.g_2[]) list.toArray(new w5.g_2[0]);
            }
            return u0.b_2.m(Arrays.copyOf(pairs, pairs.length));
         default:
            Map entries = ((j1.h_2) this.target).c();
            Bundle bundle = new Bundle();
            Set entrySet = entries.entrySet();
            for (Map.Entry entry : (Set<Map.Entry>) entrySet) {
               String key = (String) entry.getKey();
               List items = (List) entry.getValue();
               // putParcelableArrayList takes only an ArrayList, so other List types are copied.
               // ArrayLists are stored as they are.
               boolean isArrayList = items instanceof ArrayList;
               if (!isArrayList) {
                  items = new ArrayList(items);
               }
               bundle.putParcelableArrayList(key, (ArrayList) items);
            }
            return bundle;
      }
   }
}
