/*
 * Produces a Bundle for saved-state restoration from one of three sources chosen by kind: an
 * activity's result registry, a SavedStateHandleImpl, or a Compose SaveableStateRegistry. Each
 * case reads the current state from its target and copies it into a new Bundle.
 */
package components;

import android.os.Bundle;

import com.cyratra.tv.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class BundleStateSaver implements androidx.savedstate.SavedStateRegistry.SavedStateProvider {
   public final int kind;
   public final Object target;

   public BundleStateSaver(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Bundle saveState() {
      switch (this.kind) {
         case 0:
            androidx.activity.ComponentActivity activity = (MainActivity) this.target;
            Bundle state = new Bundle();
            androidx.activity.result.ActivityResultRegistry registry = activity.getActivityResultRegistry();
            LinkedHashMap keyToCode = registry.b;
            // Both lists come from the same LinkedHashMap and follow its iteration order, so the
            // code at index i of the RCS list belongs to the key at index i of the KEYS list.
            state.putIntegerArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_RCS", new ArrayList(keyToCode.values()));
            state.putStringArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_KEYS", new ArrayList(keyToCode.keySet()));
            state.putStringArrayList("KEY_COMPONENT_ACTIVITY_LAUNCHED_KEYS", new ArrayList(registry.c));
            state.putBundle("KEY_COMPONENT_ACTIVITY_PENDING_RESULT", new Bundle(registry.f));
            return state;
         case 1:
            androidx.lifecycle.internal.SavedStateHandleImpl saved = (androidx.lifecycle.internal.SavedStateHandleImpl) this.target;
            // Iterates a toMap copy, so the set calls that write into the handle cannot disturb
            // the map being walked. Flow values and provider results are written first so that the
            // regular map read below already holds them.
            for (Map.Entry entry : (Set<Map.Entry>) kotlin.collections.MapsKt.toMap((LinkedHashMap) saved.getMutableFlows()).entrySet()) {
               String key = (String) entry.getKey();
               saved.set(key, ((kotlinx.coroutines.flow.MutableStateFlow) entry.getValue()).getValue());
            }
            for (Map.Entry entry : (Set<Map.Entry>) kotlin.collections.MapsKt.toMap((LinkedHashMap) saved.b).entrySet()) {
               String key = (String) entry.getKey();
               saved.set(key, ((androidx.savedstate.SavedStateRegistry.SavedStateProvider) entry.getValue()).saveState());
            }
            LinkedHashMap values = (LinkedHashMap) saved.getRegular();
            kotlin.Pair[] pairs;
            // An empty regular map yields an empty Pair array, and bundleOf then returns an empty
            // Bundle.
            if (values.isEmpty()) {
               pairs = new kotlin.Pair[0];
            } else {
               ArrayList list = new ArrayList(values.size());
               for (Map.Entry entry : (Set<Map.Entry>) values.entrySet()) {
                  String key = (String) entry.getKey();
                  Object value = entry.getValue();
                  list.add(new kotlin.Pair(key, value));
               }
               pairs = (kotlin.Pair[]) list.toArray(new kotlin.Pair[0]);
            }
            return androidx.core.os.BundleKt.bundleOf(Arrays.copyOf(pairs, pairs.length));
         default:
            Map entries = ((androidx.compose.runtime.saveable.SaveableStateRegistry) this.target).performSave();
            Bundle bundle = new Bundle();
            Set entrySet = entries.entrySet();
            for (Map.Entry entry : (Set<Map.Entry>) entrySet) {
               String key = (String) entry.getKey();
               List items = (List) entry.getValue();
               // putParcelableArrayList takes only an ArrayList, so any other List, such as an
               // immutable one, is copied into one first; an ArrayList is passed as is.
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
