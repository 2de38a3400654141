/*
 * Save action for a source form: it reads the form's MutableState fields, builds a SourceConfig
 * and, when that config reports itself configured, launches a SourceSaveTask in the given scope.
 * Nothing happens while loadingState holds true. An incomplete config puts a Portuguese prompt in
 * messageState instead of launching, asking for server, user and password for XTREAM sources and
 * for a valid M3U URL otherwise.
 */
package app.ui;

import com.cyratra.tv.data.SourceConfig;
import com.cyratra.tv.data.SourceType;

import kotlin.jvm.functions.Function0;
import app.screen.HomeViewModel;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class SourceSaveAction implements Function0 {

   public final CoroutineScope scope;
   public final MutableState loadingState;
   public final MutableState typeState;
   public final MutableState nameState;
   public final MutableState firstInputState;
   public final MutableState secondInputState;
   public final MutableState thirdInputState;
   public final MutableState fourthInputState;
   public final MutableState fifthInputState;
   public final MutableState messageState;
   public final HomeViewModel browseState;

   public SourceSaveAction(CoroutineScope scope, MutableState loadingState, MutableState typeState, MutableState nameState, MutableState firstInputState, MutableState secondInputState, MutableState thirdInputState, MutableState fourthInputState, MutableState fifthInputState, MutableState messageState, HomeViewModel browseState) {
      this.scope = scope;
      this.loadingState = loadingState;
      this.typeState = typeState;
      this.nameState = nameState;
      this.firstInputState = firstInputState;
      this.secondInputState = secondInputState;
      this.thirdInputState = thirdInputState;
      this.fourthInputState = fourthInputState;
      this.fifthInputState = fifthInputState;
      this.messageState = messageState;
      this.browseState = browseState;
   }

   @Override
   public final Object invoke() {
      State loading = this.loadingState;
      // Loading guard: a tap while loadingState is true returns Unit at once; this method never
      // sets the flag itself, and the task is handed loadingState along with the message state.
      if (!(Boolean)loading.getValue()) {
         State type = this.typeState;
         SourceType sourceType = (SourceType)type.getValue();
         // Example: type XTREAM with name "  " saves as "Xtream"; a non-blank name such as " Home
         // " is kept untrimmed.
         String name = (String)this.nameState.getValue();
         // A blank name falls back to the source type's label.
         if (kotlin.text.StringsKt.isBlank(name)) {
            if ((SourceType)type.getValue() == SourceType.XTREAM) {
               name = "Xtream";
            } else {
               name = "M3U";
            }
         }
         // Inputs one, two, four and five are trimmed; the third is kept verbatim, so " abc "
         // reaches SourceConfig as " abc ".
         String firstInput = kotlin.text.StringsKt.trim((CharSequence)(String)this.firstInputState.getValue()).toString();
         String secondInput = kotlin.text.StringsKt.trim((CharSequence)(String)this.secondInputState.getValue()).toString();
         String thirdInput = (String)this.thirdInputState.getValue();
         String fourthInput = kotlin.text.StringsKt.trim((CharSequence)(String)this.fourthInputState.getValue()).toString();
         String fifthInput = kotlin.text.StringsKt.trim((CharSequence)(String)this.fifthInputState.getValue()).toString();
         SourceConfig config = new SourceConfig(sourceType, name, firstInput, secondInput, thirdInput, fourthInput, fifthInput);
         // The message is set only on this failure path; a successful launch leaves messageState
         // for the task.
         boolean configured = config.isConfigured();
         MutableState message = this.messageState;
         if (!configured) {
            message.setValue((SourceType)type.getValue() == SourceType.XTREAM ? "Preencha servidor, usu\u00e1rio e senha."
                  : "Informe uma URL M3U v\u00e1lida.");
         } else {
            SourceSaveTask task = new SourceSaveTask(this.browseState, config, this.loadingState, message);
            // Launched with no extra context and default start, so the task runs in the scope's
            // own context and this invoke returns without waiting for it.
            kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, task);
         }
      }
      return Unit.INSTANCE;
   }
}
